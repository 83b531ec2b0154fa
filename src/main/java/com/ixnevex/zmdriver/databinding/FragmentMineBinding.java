/*
 * Turns an inflated fragment_mine layout into an object whose final fields hold typed references
 * to 33 views found by ID, plus the root LinearLayout, so callers need no repeated findViewById
 * calls. Both inflate overloads end in bind. bind looks up each view by ID in a fixed order and
 * calls the private constructor only after every lookup succeeds, so every instance has all fields
 * set. bind can also be called directly on a tree inflated elsewhere, as long as that tree is
 * rooted at a LinearLayout and holds every ID. Each bind call yields a new object.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;

/**
 * Instances are immutable: every field is final and set once in the private constructor, and the
 * only way to get one is through bind or the inflate methods that delegate to it.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final TextView balanceTv;

  @NonNull
  public final TextView freezeBalanceTv;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final RelativeLayout inTransitRlt;

  @NonNull
  public final TextView invoiceTv;

  @NonNull
  public final LinearLayout llt1;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView motTv;

  @NonNull
  public final RelativeLayout myOrderRlt;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView normalBalanceTv;

  @NonNull
  public final MaterialButton rechargeBtn;

  @NonNull
  public final TextView returnedBalanceTv;

  @NonNull
  public final TextView sendingCountTv;

  @NonNull
  public final TextView serviceTv;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView statisticsTv;

  /**
   * Found by ID below or at the root, but getRoot returns the LinearLayout that bind received, not
   * this refresh layout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView unAcceptanceCountTv;

  @NonNull
  public final RelativeLayout unAcceptanceRlt;

  @NonNull
  public final TextView unAppraiseCountTv;

  @NonNull
  public final RelativeLayout unAppraiseRlt;

  @NonNull
  public final TextView updateTv;

  @NonNull
  public final LinearLayout userInfoLlt;

  @NonNull
  public final TextView userInfoTv;

  @NonNull
  public final TextView versionTv;

  @NonNull
  public final MaterialButton withdrawalsBtn;

  private FragmentMineBinding(@NonNull LinearLayout rootView,
      @NonNull CustomImageView avatarIv, @NonNull TextView balanceTv,
      @NonNull TextView freezeBalanceTv, @NonNull TextView helpTv,
      @NonNull RelativeLayout inTransitRlt, @NonNull TextView invoiceTv,
      @NonNull LinearLayout llt1, @NonNull TextView mobileTv, @NonNull TextView motTv,
      @NonNull RelativeLayout myOrderRlt, @NonNull TextView nickNameTv,
      @NonNull TextView normalBalanceTv, @NonNull MaterialButton rechargeBtn,
      @NonNull TextView returnedBalanceTv, @NonNull TextView sendingCountTv,
      @NonNull TextView serviceTv, @NonNull TextView shareTv, @NonNull TextView statisticsTv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView titleTv, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv7,
      @NonNull TextView unAcceptanceCountTv, @NonNull RelativeLayout unAcceptanceRlt,
      @NonNull TextView unAppraiseCountTv, @NonNull RelativeLayout unAppraiseRlt,
      @NonNull TextView updateTv, @NonNull LinearLayout userInfoLlt, @NonNull TextView userInfoTv,
      @NonNull TextView versionTv, @NonNull MaterialButton withdrawalsBtn) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.balanceTv = balanceTv;
    this.freezeBalanceTv = freezeBalanceTv;
    this.helpTv = helpTv;
    this.inTransitRlt = inTransitRlt;
    this.invoiceTv = invoiceTv;
    this.llt1 = llt1;
    this.mobileTv = mobileTv;
    this.motTv = motTv;
    this.myOrderRlt = myOrderRlt;
    this.nickNameTv = nickNameTv;
    this.normalBalanceTv = normalBalanceTv;
    this.rechargeBtn = rechargeBtn;
    this.returnedBalanceTv = returnedBalanceTv;
    this.sendingCountTv = sendingCountTv;
    this.serviceTv = serviceTv;
    this.shareTv = shareTv;
    this.statisticsTv = statisticsTv;
    this.swipeRefresh = swipeRefresh;
    this.titleTv = titleTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv7 = tv7;
    this.unAcceptanceCountTv = unAcceptanceCountTv;
    this.unAcceptanceRlt = unAcceptanceRlt;
    this.unAppraiseCountTv = unAppraiseCountTv;
    this.unAppraiseRlt = unAppraiseRlt;
    this.updateTv = updateTv;
    this.userInfoLlt = userInfoLlt;
    this.userInfoTv = userInfoTv;
    this.versionTv = versionTv;
    this.withdrawalsBtn = withdrawalsBtn;
  }

  /**
   * Returns the same LinearLayout on every call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so the layout_ attributes on the XML root are not turned into
   * LayoutParams.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build LayoutParams for the root. Attaching, if asked for, is
   * done after inflation as a separate step.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return the parent
    // instead of the layout root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout and hold, at itself or anywhere below it, a view of the
   * declared type for each ID. findViewById returns the first match in traversal order, so with
   * duplicate IDs the first one wins.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one not found is reported by its resource name.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return below and landing on
    // the throw, with id still holding the ID that was not found.
    missingId: {
      // The lookups stop at the first miss, so one call reports only one missing view. For
      // example, if both balanceTv and helpTv were absent, the break fires at balanceTv and helpTv
      // is never searched.
      id = R.id.avatarIv;
      // The result is cast to the declared type on assignment, so a view with this ID but another
      // class throws ClassCastException instead of the missing-view error.
      CustomImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.balanceTv;
      TextView balanceTv = rootView.findViewById(id);
      if (balanceTv == null) {
        break missingId;
      }

      id = R.id.freezeBalanceTv;
      TextView freezeBalanceTv = rootView.findViewById(id);
      if (freezeBalanceTv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = rootView.findViewById(id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.inTransitRlt;
      RelativeLayout inTransitRlt = rootView.findViewById(id);
      if (inTransitRlt == null) {
        break missingId;
      }

      id = R.id.invoiceTv;
      TextView invoiceTv = rootView.findViewById(id);
      if (invoiceTv == null) {
        break missingId;
      }

      id = R.id.llt1;
      LinearLayout llt1 = rootView.findViewById(id);
      if (llt1 == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.motTv;
      TextView motTv = rootView.findViewById(id);
      if (motTv == null) {
        break missingId;
      }

      id = R.id.myOrderRlt;
      RelativeLayout myOrderRlt = rootView.findViewById(id);
      if (myOrderRlt == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.normalBalanceTv;
      TextView normalBalanceTv = rootView.findViewById(id);
      if (normalBalanceTv == null) {
        break missingId;
      }

      id = R.id.rechargeBtn;
      MaterialButton rechargeBtn = rootView.findViewById(id);
      if (rechargeBtn == null) {
        break missingId;
      }

      id = R.id.returnedBalanceTv;
      TextView returnedBalanceTv = rootView.findViewById(id);
      if (returnedBalanceTv == null) {
        break missingId;
      }

      id = R.id.sendingCountTv;
      TextView sendingCountTv = rootView.findViewById(id);
      if (sendingCountTv == null) {
        break missingId;
      }

      id = R.id.serviceTv;
      TextView serviceTv = rootView.findViewById(id);
      if (serviceTv == null) {
        break missingId;
      }

      id = R.id.shareTv;
      TextView shareTv = rootView.findViewById(id);
      if (shareTv == null) {
        break missingId;
      }

      id = R.id.statisticsTv;
      TextView statisticsTv = rootView.findViewById(id);
      if (statisticsTv == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.unAcceptanceCountTv;
      TextView unAcceptanceCountTv = rootView.findViewById(id);
      if (unAcceptanceCountTv == null) {
        break missingId;
      }

      id = R.id.unAcceptanceRlt;
      RelativeLayout unAcceptanceRlt = rootView.findViewById(id);
      if (unAcceptanceRlt == null) {
        break missingId;
      }

      id = R.id.unAppraiseCountTv;
      TextView unAppraiseCountTv = rootView.findViewById(id);
      if (unAppraiseCountTv == null) {
        break missingId;
      }

      id = R.id.unAppraiseRlt;
      RelativeLayout unAppraiseRlt = rootView.findViewById(id);
      if (unAppraiseRlt == null) {
        break missingId;
      }

      id = R.id.updateTv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      id = R.id.userInfoLlt;
      LinearLayout userInfoLlt = rootView.findViewById(id);
      if (userInfoLlt == null) {
        break missingId;
      }

      id = R.id.userInfoTv;
      TextView userInfoTv = rootView.findViewById(id);
      if (userInfoTv == null) {
        break missingId;
      }

      id = R.id.versionTv;
      TextView versionTv = rootView.findViewById(id);
      if (versionTv == null) {
        break missingId;
      }

      id = R.id.withdrawalsBtn;
      MaterialButton withdrawalsBtn = rootView.findViewById(id);
      if (withdrawalsBtn == null) {
        break missingId;
      }

      // Reached only when all lookups passed. The cast throws ClassCastException if bind was given
      // a view that is not a LinearLayout.
      return new FragmentMineBinding((LinearLayout) rootView, avatarIv, balanceTv, freezeBalanceTv,
          helpTv, inTransitRlt, invoiceTv, llt1, mobileTv, motTv, myOrderRlt, nickNameTv,
          normalBalanceTv, rechargeBtn, returnedBalanceTv, sendingCountTv, serviceTv, shareTv,
          statisticsTv, swipeRefresh, titleTv, tv1, tv2, tv3, tv7, unAcceptanceCountTv,
          unAcceptanceRlt, unAppraiseCountTv, unAppraiseRlt, updateTv, userInfoLlt, userInfoTv,
          versionTv, withdrawalsBtn);
    }
    // getResourceName turns the integer ID into a name of the form package:id/entry, so a missing
    // avatarIv gives a message ending in id/avatarIv.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
