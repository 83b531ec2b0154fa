/*
 * Binds the city_top_layout layout: a LinearLayout root and one required RecyclerView,
 * hotRecyclerView. inflate creates the tree and passes it to bind. bind looks up the RecyclerView
 * by id and returns a binding holding it, or throws a NullPointerException carrying the id's
 * resource name when it is absent.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the city_top_layout layout.
 */
public final class CityTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hotRecyclerView;

  private CityTopLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hotRecyclerView) {
    this.rootView = rootView;
    this.hotRecyclerView = hotRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.city_top_layout, parent, false);
    if (attachToParent) {
      // Attaching after inflation, instead of inflating with attachToRoot true, keeps root
      // pointing at the LinearLayout. That way bind receives the layout root and not the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityTopLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.hotRecyclerView;
      RecyclerView hotRecyclerView = rootView.findViewById(id);
      if (hotRecyclerView == null) {
        break missingId;
      }

      // The LinearLayout cast is the precondition on rootView, and any other root type fails here.
      return new CityTopLayoutBinding((LinearLayout) rootView, hotRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
