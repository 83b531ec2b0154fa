/*
 * Gives typed access to the views of the item_home layout. Its root is a ConstraintLayout, and its
 * descendants include a CustomImageView, a MaterialButton, a StarBar, a plain View and several
 * TextViews. Either inflate method builds the tree and passes its root to bind. bind looks up each
 * required descendant in field order and throws at the first absent one, naming it by resource
 * name. Otherwise it hands them all to the private constructor, so each field of an instance
 * refers to a view found at bind time.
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

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;

public final class ItemHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final MaterialButton hasOrderBtn;

  /**
   * Same object as rootView; bind assigns the root here without a lookup, so it is never reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final StarBar startBar;

  @NonNull
  public final TextView startValueTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitPriceTv;

  @NonNull
  public final TextView unitTv;

  /**
   * Typed as plain View, so any view with ID view1 passes the lookup, but callers get no
   * widget-specific methods through this field.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView viewsCountTv;

  /**
   * Parameters after rootView are in alphabetical field order. Two arguments of the same type
   * swapped here would compile but bind the wrong views.
   */
  private ItemHomeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomImageView avatarIv,
      @NonNull TextView descTv, @NonNull MaterialButton hasOrderBtn,
      @NonNull ConstraintLayout itemRoot, @NonNull StarBar startBar,
      @NonNull TextView startValueTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView unitPriceTv, @NonNull TextView unitTv, @NonNull View view1,
      @NonNull TextView viewsCountTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.descTv = descTv;
    this.hasOrderBtn = hasOrderBtn;
    this.itemRoot = itemRoot;
    this.startBar = startBar;
    this.startValueTv = startValueTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.unitPriceTv = unitPriceTv;
    this.unitTv = unitTv;
    this.view1 = view1;
    this.viewsCountTv = viewsCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the inflated ConstraintLayout as the return value for bind. parent
    // must be non-null whenever attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // id is set on every path that breaks out, so the lines after the block always read an
    // assigned value. Success returns from inside the block.
    missingId: {
      CustomImageView avatarIv = rootView.findViewById(R.id.avatarIv);
      if (avatarIv == null) {
        id = R.id.avatarIv;
        break missingId;
      }

      TextView descTv = rootView.findViewById(R.id.descTv);
      if (descTv == null) {
        id = R.id.descTv;
        break missingId;
      }

      // The generic findViewById takes its type from the assignment. If a view with this ID has
      // another type, ClassCastException is thrown here rather than a missing-view report.
      MaterialButton hasOrderBtn = rootView.findViewById(R.id.hasOrderBtn);
      if (hasOrderBtn == null) {
        id = R.id.hasOrderBtn;
        break missingId;
      }

      // The root is used as itemRoot with no lookup. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout, before any later child is checked.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      StarBar startBar = rootView.findViewById(R.id.startBar);
      if (startBar == null) {
        id = R.id.startBar;
        break missingId;
      }

      TextView startValueTv = rootView.findViewById(R.id.startValueTv);
      if (startValueTv == null) {
        id = R.id.startValueTv;
        break missingId;
      }

      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        id = R.id.timeTv;
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        id = R.id.titleTv;
        break missingId;
      }

      TextView unitPriceTv = rootView.findViewById(R.id.unitPriceTv);
      if (unitPriceTv == null) {
        id = R.id.unitPriceTv;
        break missingId;
      }

      TextView unitTv = rootView.findViewById(R.id.unitTv);
      if (unitTv == null) {
        id = R.id.unitTv;
        break missingId;
      }

      View view1 = rootView.findViewById(R.id.view1);
      if (view1 == null) {
        id = R.id.view1;
        break missingId;
      }

      TextView viewsCountTv = rootView.findViewById(R.id.viewsCountTv);
      if (viewsCountTv == null) {
        id = R.id.viewsCountTv;
        break missingId;
      }

      // Reached only when all eleven lookups succeed; rootView and itemRoot are passed as the same
      // object.
      return new ItemHomeBinding((ConstraintLayout) rootView, avatarIv, descTv, hasOrderBtn,
          itemRoot, startBar, startValueTv, timeTv, titleTv, unitPriceTv, unitTv, view1,
          viewsCountTv);
    }
    // Converts the numeric ID to a package:id/entry name so the message shows which view was
    // missing. For example, it ends in id/startBar when the StarBar lookup failed. Only the first
    // missing view in the order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
