/*
 * Binds the item_cancel_reason_child layout, a ConstraintLayout root holding chooseIv, titleTv and
 * v1. inflate builds the view tree and hands it to bind, which resolves the three ids in that
 * order. bind either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

public final class ItemCancelReasonChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chooseIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class registered under this id.
   */
  @NonNull
  public final View v1;

  private ItemCancelReasonChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chooseIv, @NonNull TextView titleTv, @NonNull View v1) {
    this.rootView = rootView;
    this.chooseIv = chooseIv;
    this.titleTv = titleTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancelReasonChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCancelReasonChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, lets the inflater resolve the root's layout params. Attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cancel_reason_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancelReasonChildBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chooseIv;
      ImageView chooseIv = rootView.findViewById(id);
      if (chooseIv == null) {
        break missingId;
      }

      // findViewById searches only within rootView and its descendants, so an id shared with other
      // item layouts cannot pick up a view from another row.
      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new ItemCancelReasonChildBinding((ConstraintLayout) rootView, chooseIv, titleTv, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
