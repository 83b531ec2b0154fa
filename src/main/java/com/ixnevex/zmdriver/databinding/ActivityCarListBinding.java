/*
 * Binds the activity_car_list layout to three typed view fields under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each required view by
 * id and either returns a fully filled instance or throws naming the first missing view.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCarBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout title;

  private ActivityCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCarBtn, @NonNull RecyclerView recyclerView,
      @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.addCarBtn = addCarBtn;
    this.recyclerView = recyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attach is false; the root is added
    // afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order addCarBtn, recyclerView, title, so if both recyclerView and title
    // are absent, the message reports recyclerView.
    missingId: {
      id = R.id.addCarBtn;
      MaterialButton addCarBtn = rootView.findViewById(id);
      if (addCarBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so binding a view of another class
      // throws ClassCastException here.
      return new ActivityCarListBinding((ConstraintLayout) rootView, addCarBtn, recyclerView,
          title);
    }
    // The id left by the break is turned into its resource name; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
