/*
 * Wraps the inflated fragment_order_detail layout, a ScrollView holding 27 typed child views. Both
 * inflate overloads inflate the layout and hand the root to bind, which is also the entry point
 * for an already inflated view. bind looks up each child by id in a fixed order and builds the
 * binding only when every lookup succeeds. If a lookup fails, it throws a NullPointerException
 * naming that id. A constructed binding therefore never holds a null field, and callers can use
 * the fields without null checks.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;

/**
 * A view binding for the fragment_order_detail layout.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * getRoot returns this ScrollView. bind gets it by casting the view it was given, so a root of
   * any other type fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * CustomImageView is an app widget. findViewById casts the found view to this type, so the
   * layout element with this id must be that class or a subclass.
   */
  @NonNull
  public final CustomImageView avatarIv;

  /**
   * A ConstraintLayout group. Like every public field, it is set only after bind has found it.
   */
  @NonNull
  public final ConstraintLayout carInfoCl;

  /**
   * A RecyclerView in this layout. It gets no adapter or layout manager here, so the caller must
   * set both before it shows items.
   */
  @NonNull
  public final RecyclerView carLongRv;

  @NonNull
  public final RecyclerView carModelRv;

  @NonNull
  public final TextView carNoTv;

  @NonNull
  public final TextView carTypeTv;

  @NonNull
  public final TextView depositTv;

  @NonNull
  public final TextView driveCarLongTv;

  @NonNull
  public final TextView driveCarModelTv;

  @NonNull
  public final TextView driveCarTypeTv;

  @NonNull
  public final TextView driveDepositTv;

  @NonNull
  public final TextView driveNameTv;

  @NonNull
  public final LinearLayout endAddressLlt;

  @NonNull
  public final TextView freightTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final TextView isRiskTv;

  @NonNull
  public final TextView isWithTv;

  /**
   * The second ConstraintLayout group in the layout, found by id like carInfoCl.
   */
  @NonNull
  public final ConstraintLayout ownerInfoCl;

  @NonNull
  public final TextView ownerUserNameTv;

  @NonNull
  public final TextView packageDateTv;

  @NonNull
  public final TextView refundStateTv;

  /**
   * The third RecyclerView. Like carLongRv and carModelRv, it is bare until the caller configures
   * it.
   */
  @NonNull
  public final RecyclerView remarkRv;

  /**
   * StarBar is an app widget. As with avatarIv, the element with this id must be a StarBar or the
   * lookup fails on the cast.
   */
  @NonNull
  public final StarBar starBar;

  @NonNull
  public final TextView starBarValueTv;

  @NonNull
  public final LinearLayout startAddressLlt;

  @NonNull
  public final TextView weightTv;

  /**
   * This constructor is private, so bind is the only way to build the binding, and that keeps the
   * no-null guarantee. Arguments are stored one to one in declaration order.
   */
  private FragmentOrderDetailBinding(@NonNull ScrollView rootView,
      @NonNull CustomImageView avatarIv, @NonNull ConstraintLayout carInfoCl,
      @NonNull RecyclerView carLongRv, @NonNull RecyclerView carModelRv, @NonNull TextView carNoTv,
      @NonNull TextView carTypeTv, @NonNull TextView depositTv, @NonNull TextView driveCarLongTv,
      @NonNull TextView driveCarModelTv, @NonNull TextView driveCarTypeTv,
      @NonNull TextView driveDepositTv, @NonNull TextView driveNameTv,
      @NonNull LinearLayout endAddressLlt, @NonNull TextView freightTv,
      @NonNull TextView goodsNameTv, @NonNull TextView infoTv, @NonNull TextView isRiskTv,
      @NonNull TextView isWithTv, @NonNull ConstraintLayout ownerInfoCl,
      @NonNull TextView ownerUserNameTv, @NonNull TextView packageDateTv,
      @NonNull TextView refundStateTv, @NonNull RecyclerView remarkRv, @NonNull StarBar starBar,
      @NonNull TextView starBarValueTv, @NonNull LinearLayout startAddressLlt,
      @NonNull TextView weightTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.carInfoCl = carInfoCl;
    this.carLongRv = carLongRv;
    this.carModelRv = carModelRv;
    this.carNoTv = carNoTv;
    this.carTypeTv = carTypeTv;
    this.depositTv = depositTv;
    this.driveCarLongTv = driveCarLongTv;
    this.driveCarModelTv = driveCarModelTv;
    this.driveCarTypeTv = driveCarTypeTv;
    this.driveDepositTv = driveDepositTv;
    this.driveNameTv = driveNameTv;
    this.endAddressLlt = endAddressLlt;
    this.freightTv = freightTv;
    this.goodsNameTv = goodsNameTv;
    this.infoTv = infoTv;
    this.isRiskTv = isRiskTv;
    this.isWithTv = isWithTv;
    this.ownerInfoCl = ownerInfoCl;
    this.ownerUserNameTv = ownerUserNameTv;
    this.packageDateTv = packageDateTv;
    this.refundStateTv = refundStateTv;
    this.remarkRv = remarkRv;
    this.starBar = starBar;
    this.starBarValueTv = starBarValueTv;
    this.startAddressLlt = startAddressLlt;
    this.weightTv = weightTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the layout use parent's LayoutParams without
    // joining it. Joining is then a separate, optional addView.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // When this is true, parent must be non-null or addView throws. The single-argument overload
    // always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants. A view with a matching id but the wrong
   * class throws ClassCastException instead of reaching the missing-id error.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The checks run in field order and stop at the first missing view, so only one id is ever
      // reported. For example, if both starBar and weightTv are absent, the error names starBar.
      id = R.id.avatarIv;
      CustomImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.carInfoCl;
      ConstraintLayout carInfoCl = rootView.findViewById(id);
      if (carInfoCl == null) {
        break missingId;
      }

      id = R.id.carLongRv;
      RecyclerView carLongRv = rootView.findViewById(id);
      if (carLongRv == null) {
        break missingId;
      }

      id = R.id.carModelRv;
      RecyclerView carModelRv = rootView.findViewById(id);
      if (carModelRv == null) {
        break missingId;
      }

      id = R.id.carNoTv;
      TextView carNoTv = rootView.findViewById(id);
      if (carNoTv == null) {
        break missingId;
      }

      id = R.id.carTypeTv;
      TextView carTypeTv = rootView.findViewById(id);
      if (carTypeTv == null) {
        break missingId;
      }

      id = R.id.depositTv;
      TextView depositTv = rootView.findViewById(id);
      if (depositTv == null) {
        break missingId;
      }

      id = R.id.driveCarLongTv;
      TextView driveCarLongTv = rootView.findViewById(id);
      if (driveCarLongTv == null) {
        break missingId;
      }

      id = R.id.driveCarModelTv;
      TextView driveCarModelTv = rootView.findViewById(id);
      if (driveCarModelTv == null) {
        break missingId;
      }

      id = R.id.driveCarTypeTv;
      TextView driveCarTypeTv = rootView.findViewById(id);
      if (driveCarTypeTv == null) {
        break missingId;
      }

      id = R.id.driveDepositTv;
      TextView driveDepositTv = rootView.findViewById(id);
      if (driveDepositTv == null) {
        break missingId;
      }

      id = R.id.driveNameTv;
      TextView driveNameTv = rootView.findViewById(id);
      if (driveNameTv == null) {
        break missingId;
      }

      id = R.id.endAddressLlt;
      LinearLayout endAddressLlt = rootView.findViewById(id);
      if (endAddressLlt == null) {
        break missingId;
      }

      id = R.id.freightTv;
      TextView freightTv = rootView.findViewById(id);
      if (freightTv == null) {
        break missingId;
      }

      id = R.id.goodsNameTv;
      TextView goodsNameTv = rootView.findViewById(id);
      if (goodsNameTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.isRiskTv;
      TextView isRiskTv = rootView.findViewById(id);
      if (isRiskTv == null) {
        break missingId;
      }

      id = R.id.isWithTv;
      TextView isWithTv = rootView.findViewById(id);
      if (isWithTv == null) {
        break missingId;
      }

      id = R.id.ownerInfoCl;
      ConstraintLayout ownerInfoCl = rootView.findViewById(id);
      if (ownerInfoCl == null) {
        break missingId;
      }

      id = R.id.ownerUserNameTv;
      TextView ownerUserNameTv = rootView.findViewById(id);
      if (ownerUserNameTv == null) {
        break missingId;
      }

      id = R.id.packageDateTv;
      TextView packageDateTv = rootView.findViewById(id);
      if (packageDateTv == null) {
        break missingId;
      }

      id = R.id.refundStateTv;
      TextView refundStateTv = rootView.findViewById(id);
      if (refundStateTv == null) {
        break missingId;
      }

      id = R.id.remarkRv;
      RecyclerView remarkRv = rootView.findViewById(id);
      if (remarkRv == null) {
        break missingId;
      }

      id = R.id.starBar;
      StarBar starBar = rootView.findViewById(id);
      if (starBar == null) {
        break missingId;
      }

      id = R.id.starBarValueTv;
      TextView starBarValueTv = rootView.findViewById(id);
      if (starBarValueTv == null) {
        break missingId;
      }

      id = R.id.startAddressLlt;
      LinearLayout startAddressLlt = rootView.findViewById(id);
      if (startAddressLlt == null) {
        break missingId;
      }

      id = R.id.weightTv;
      TextView weightTv = rootView.findViewById(id);
      if (weightTv == null) {
        break missingId;
      }

      // All 27 lookups succeeded, so every argument here is non-null. The cast on rootView is the
      // one place this method requires the root to be a ScrollView.
      return new FragmentOrderDetailBinding((ScrollView) rootView, avatarIv, carInfoCl, carLongRv,
          carModelRv, carNoTv, carTypeTv, depositTv, driveCarLongTv, driveCarModelTv,
          driveCarTypeTv, driveDepositTv, driveNameTv, endAddressLlt, freightTv, goodsNameTv,
          infoTv, isRiskTv, isWithTv, ownerInfoCl, ownerUserNameTv, packageDateTv, refundStateTv,
          remarkRv, starBar, starBarValueTv, startAddressLlt, weightTv);
    }
    // This runs only after a break, with id still holding the failed lookup. getResourceName turns
    // it into the "package:id/name" form, such as "…:id/weightTv". If the id is unknown to the
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException, so callers catching layout
    // errors must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
