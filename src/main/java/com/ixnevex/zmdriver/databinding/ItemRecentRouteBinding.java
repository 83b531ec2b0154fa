/*
 * Binds the item_recent_route layout, whose single required child is routeNameTv. inflate builds
 * the tree, and bind returns an instance holding that text view and the ConstraintLayout root, or
 * throws if the id is absent.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

public final class ItemRecentRouteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView routeNameTv;

  private ItemRecentRouteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView routeNameTv) {
    this.rootView = rootView;
    this.routeNameTv = routeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the caller must add the returned root somewhere; true requires a
   * non-null parent for addView.
   */
  @NonNull
  public static ItemRecentRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recent_route, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentRouteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // With only one lookup, the labelled block exits only when routeNameTv is missing, so any
    // thrown message names that id.
    missingId: {
      id = R.id.routeNameTv;
      TextView routeNameTv = rootView.findViewById(id);
      if (routeNameTv == null) {
        break missingId;
      }

      // A root of a class other than ConstraintLayout throws ClassCastException here even if
      // routeNameTv was found.
      return new ItemRecentRouteBinding((ConstraintLayout) rootView, routeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
