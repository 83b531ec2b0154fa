/*
 * Binds the activity_choose_map_address layout to typed final fields for its map, button, list,
 * search box and title. Either inflate method builds the tree and defers to bind. bind resolves
 * five ids in order and either constructs the binding or throws naming the first absent id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityChooseMapAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TitleLayout title;

  private ActivityChooseMapAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MapView mapView, @NonNull MaterialButton okBtn, @NonNull RecyclerView recyclerView,
      @NonNull EditText searchEt, @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.okBtn = okBtn;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseMapAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseMapAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and addView does the attaching instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_map_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseMapAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The id is map_view while the field is mapView. The layout must declare this exact id, and
      // renaming one does not rename the other.
      id = R.id.map_view;
      // A view under this id that is not a MapView fails the implicit cast of findViewById's
      // generic result with ClassCastException, rather than the missing-view exception.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityChooseMapAddressBinding((ConstraintLayout) rootView, mapView, okBtn,
          recyclerView, searchEt, title);
    }
    // getResourceName gives the full package:type/entry form, so a missing searchEt reports its
    // complete resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
