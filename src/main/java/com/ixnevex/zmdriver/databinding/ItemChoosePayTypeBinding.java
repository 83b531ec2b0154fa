/*
 * Gives typed access to the iconIv, selIv and titleTv views of the item_choose_pay_type layout,
 * whose root is a ConstraintLayout. Inflating passes the new root to bind. bind looks up the three
 * children in order, throws naming the first one absent, and otherwise builds the instance through
 * the private constructor. As a result, every field points at a view found when bind ran.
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
import com.ixnevex.zmdriver.widget.CustomImageView;

public final class ItemChoosePayTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView iconIv;

  @NonNull
  public final ImageView selIv;

  @NonNull
  public final TextView titleTv;

  private ItemChoosePayTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView iconIv, @NonNull ImageView selIv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.iconIv = iconIv;
    this.selIv = selIv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself for bind; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_choose_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChoosePayTypeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Checks run iconIv, selIv, titleTv in that order. For example, a layout lacking both selIv
    // and titleTv is reported as missing selIv only.
    missingId: {
      CustomImageView iconIv = rootView.findViewById(R.id.iconIv);
      if (iconIv == null) {
        id = R.id.iconIv;
        break missingId;
      }

      ImageView selIv = rootView.findViewById(R.id.selIv);
      if (selIv == null) {
        id = R.id.selIv;
        break missingId;
      }

      TextView titleTv = rootView.findViewById(R.id.titleTv);
      if (titleTv == null) {
        id = R.id.titleTv;
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemChoosePayTypeBinding((ConstraintLayout) rootView, iconIv, selIv, titleTv);
    }
    // Turns the failed ID into its package:id/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
