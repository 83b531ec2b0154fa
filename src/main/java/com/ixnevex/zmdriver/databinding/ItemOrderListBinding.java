/*
 * Holds typed references to the views of the item_order_list layout, so callers reach each button,
 * text and container without searching the tree again. An instance comes from inflate, which
 * builds the view tree and hands it to bind, or from bind alone on a tree that already exists.
 * bind looks up every required id under the root. Only when every lookup succeeds does the private
 * constructor store the results in final fields; otherwise bind throws and names the first id it
 * could not find. The instance never changes afterwards, and getRoot returns the root it was built
 * from.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;

/**
 * Each public field is final and set once by the constructor, so an instance stays tied to a
 * single inflated row; binding a different view tree needs a new instance from bind.
 */
public final class ItemOrderListBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout because bind casts the given root to that class; a root of any other
   * class fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addAppraiseBtn;

  @NonNull
  public final MaterialButton appraiseBtn;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final MaterialButton cancelOrderBtn;

  @NonNull
  public final MaterialButton completeBtn;

  /**
   * Not looked up by id: bind fills it with the root view itself, so content and getRoot() refer
   * to one and the same object.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final LinearLayout llt1;

  @NonNull
  public final LinearLayout llt2;

  @NonNull
  public final LinearLayout llt3;

  @NonNull
  public final ImageView orderStateIv;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final LinearLayout priceLlt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refundDepositTv;

  @NonNull
  public final TextView refundOrderMoneyTv;

  @NonNull
  public final LinearLayout starLlt;

  @NonNull
  public final StarBar startBar;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final TextView startValueTv;

  @NonNull
  public final RelativeLayout timeRlt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitPriceTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final View v1;

  @NonNull
  public final MaterialButton viewBtn;

  @NonNull
  public final LinearLayout viewsCountLlt;

  @NonNull
  public final TextView viewsCountTv;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null; the constructor only stores them.
   */
  private ItemOrderListBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton addAppraiseBtn,
      @NonNull MaterialButton appraiseBtn, @NonNull CustomImageView avatarIv,
      @NonNull MaterialButton cancelOrderBtn, @NonNull MaterialButton completeBtn,
      @NonNull RelativeLayout content, @NonNull TextView dateTv, @NonNull TextView descTv,
      @NonNull LinearLayout llt1, @NonNull LinearLayout llt2, @NonNull LinearLayout llt3,
      @NonNull ImageView orderStateIv, @NonNull MaterialButton payBtn,
      @NonNull LinearLayout priceLlt, @NonNull TextView priceTv, @NonNull TextView refundDepositTv,
      @NonNull TextView refundOrderMoneyTv, @NonNull LinearLayout starLlt,
      @NonNull StarBar startBar, @NonNull MaterialButton startBtn, @NonNull TextView startValueTv,
      @NonNull RelativeLayout timeRlt, @NonNull TextView timeTv, @NonNull TextView tipsTv,
      @NonNull TextView titleTv, @NonNull TextView unitPriceTv, @NonNull TextView unitTv,
      @NonNull View v1, @NonNull MaterialButton viewBtn, @NonNull LinearLayout viewsCountLlt,
      @NonNull TextView viewsCountTv) {
    this.rootView = rootView;
    this.addAppraiseBtn = addAppraiseBtn;
    this.appraiseBtn = appraiseBtn;
    this.avatarIv = avatarIv;
    this.cancelOrderBtn = cancelOrderBtn;
    this.completeBtn = completeBtn;
    this.content = content;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.llt1 = llt1;
    this.llt2 = llt2;
    this.llt3 = llt3;
    this.orderStateIv = orderStateIv;
    this.payBtn = payBtn;
    this.priceLlt = priceLlt;
    this.priceTv = priceTv;
    this.refundDepositTv = refundDepositTv;
    this.refundOrderMoneyTv = refundOrderMoneyTv;
    this.starLlt = starLlt;
    this.startBar = startBar;
    this.startBtn = startBtn;
    this.startValueTv = startValueTv;
    this.timeRlt = timeRlt;
    this.timeTv = timeTv;
    this.tipsTv = tipsTv;
    this.titleTv = titleTv;
    this.unitPriceTv = unitPriceTv;
    this.unitTv = unitTv;
    this.v1 = v1;
    this.viewBtn = viewBtn;
    this.viewsCountLlt = viewsCountLlt;
    this.viewsCountTv = viewsCountTv;
  }

  /**
   * Satisfies ViewBinding by returning the object given to bind, so adding it to a parent or
   * changing its state affects the row these fields point into.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument form with no parent and no attaching, so the root gets no
   * layout parameters from a container until the caller adds it somewhere.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly; a null parent then throws NullPointerException.
   */
  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still giving parent lets the inflater take layout parameters from parent
    // without adding the view; the add happens below, and only when requested.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a RelativeLayout containing every id below. Each
   * lookup searches the root and its descendants, and the generic result is cast to the declared
   * local type, so an id that belongs to a view of another class throws ClassCastException.
   */
  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labelled block sends every failed lookup to one shared error path; id always holds the
    // id of the lookup just attempted, and that is what the message reports.
    missingId: {
      id = R.id.addAppraiseBtn;
      MaterialButton addAppraiseBtn = rootView.findViewById(id);
      if (addAppraiseBtn == null) {
        break missingId;
      }

      id = R.id.appraiseBtn;
      MaterialButton appraiseBtn = rootView.findViewById(id);
      if (appraiseBtn == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      CustomImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.cancelOrderBtn;
      MaterialButton cancelOrderBtn = rootView.findViewById(id);
      if (cancelOrderBtn == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      // No null check is needed: the root is a @NonNull argument, so this cast either succeeds or
      // throws ClassCastException.
      RelativeLayout content = (RelativeLayout) rootView;

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.llt1;
      LinearLayout llt1 = rootView.findViewById(id);
      if (llt1 == null) {
        break missingId;
      }

      id = R.id.llt2;
      LinearLayout llt2 = rootView.findViewById(id);
      if (llt2 == null) {
        break missingId;
      }

      id = R.id.llt3;
      LinearLayout llt3 = rootView.findViewById(id);
      if (llt3 == null) {
        break missingId;
      }

      id = R.id.orderStateIv;
      ImageView orderStateIv = rootView.findViewById(id);
      if (orderStateIv == null) {
        break missingId;
      }

      id = R.id.payBtn;
      MaterialButton payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.priceLlt;
      LinearLayout priceLlt = rootView.findViewById(id);
      if (priceLlt == null) {
        break missingId;
      }

      id = R.id.priceTv;
      TextView priceTv = rootView.findViewById(id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.refundDepositTv;
      TextView refundDepositTv = rootView.findViewById(id);
      if (refundDepositTv == null) {
        break missingId;
      }

      id = R.id.refundOrderMoneyTv;
      TextView refundOrderMoneyTv = rootView.findViewById(id);
      if (refundOrderMoneyTv == null) {
        break missingId;
      }

      id = R.id.starLlt;
      LinearLayout starLlt = rootView.findViewById(id);
      if (starLlt == null) {
        break missingId;
      }

      id = R.id.startBar;
      StarBar startBar = rootView.findViewById(id);
      if (startBar == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = rootView.findViewById(id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.startValueTv;
      TextView startValueTv = rootView.findViewById(id);
      if (startValueTv == null) {
        break missingId;
      }

      id = R.id.timeRlt;
      RelativeLayout timeRlt = rootView.findViewById(id);
      if (timeRlt == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tipsTv;
      TextView tipsTv = rootView.findViewById(id);
      if (tipsTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unitPriceTv;
      TextView unitPriceTv = rootView.findViewById(id);
      if (unitPriceTv == null) {
        break missingId;
      }

      id = R.id.unitTv;
      TextView unitTv = rootView.findViewById(id);
      if (unitTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.viewBtn;
      MaterialButton viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      id = R.id.viewsCountLlt;
      LinearLayout viewsCountLlt = rootView.findViewById(id);
      if (viewsCountLlt == null) {
        break missingId;
      }

      id = R.id.viewsCountTv;
      TextView viewsCountTv = rootView.findViewById(id);
      if (viewsCountTv == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null, so every field of the new instance is
      // set; the root is cast again here to match the constructor's parameter type.
      return new ItemOrderListBinding((RelativeLayout) rootView, addAppraiseBtn, appraiseBtn,
          avatarIv, cancelOrderBtn, completeBtn, content, dateTv, descTv, llt1, llt2, llt3,
          orderStateIv, payBtn, priceLlt, priceTv, refundDepositTv, refundOrderMoneyTv, starLlt,
          startBar, startBtn, startValueTv, timeRlt, timeTv, tipsTv, titleTv, unitPriceTv, unitTv,
          v1, viewBtn, viewsCountLlt, viewsCountTv);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form; for
    // example, a missing dateTv gives a message ending in :id/dateTv.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException with the resolved name appended, so the
    // message text, not the exception type, identifies which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
