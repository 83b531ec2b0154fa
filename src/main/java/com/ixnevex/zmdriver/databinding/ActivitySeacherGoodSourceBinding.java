/*
 * Binds the activity_seacher_good_source layout to its address text view and its RecyclerView
 * under a LinearLayout root. inflate inflates the layout and passes the root to bind. bind finds
 * both views by id or throws a NullPointerException naming the first id it could not find.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the activity_seacher_good_source layout.
 */
public final class ActivitySeacherGoodSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySeacherGoodSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTv, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySeacherGoodSourceBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySeacherGoodSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent is used only for layout params and the returned
    // view is always the layout root.
    View root = inflater.inflate(R.layout.activity_seacher_good_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySeacherGoodSourceBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      // addressTv is checked before recyclerView, so when both are missing the error names
      // addressTv.
      id = R.id.addressTv;
      TextView addressTv = rootView.findViewById(id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws if the root of the layout is not a LinearLayout.
      return new ActivitySeacherGoodSourceBinding((LinearLayout) rootView, addressTv, recyclerView);
    }
    // The id that failed is turned into its resource name, of the form package:id/recyclerView,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
