/*
 * Binds the views of the item_all_order_list layout to typed final fields, so callers can reach
 * them without looking them up again. Callers either inflate the layout through one of two inflate
 * overloads, both of which end in bind, or pass an already inflated view to bind directly. bind
 * looks up each child by id in a fixed order. It fails fast with an exception naming the first id
 * it cannot find, and only then builds the binding. The root RelativeLayout is held privately and
 * returned by getRoot, and the content field refers to that same root object.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;

public final class ItemAllOrderListBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind casts the given view to RelativeLayout, so a layout
   * whose root is another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton addAppraiseBtn;

  @NonNull
  public final MaterialButton appraiseBtn;

  /**
   * Typed as CustomImageView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final MaterialButton cancelOrderBtn;

  @NonNull
  public final MaterialButton completeBtn;

  /**
   * Not a child lookup: bind assigns the root view itself here, so content and getRoot() return
   * the same object, and this field can never be the one reported missing.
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
  public final TextView orderStateTv;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final LinearLayout priceLlt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refundOrderMoneyTv;

  @NonNull
  public final MaterialButton startBtn;

  @NonNull
  public final RelativeLayout timeRlt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitPriceTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final MaterialButton viewBtn;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded, so each field is
   * non-null. The argument order must match the field list exactly, because many arguments share a
   * type and a swapped pair would still compile.
   */
  private ItemAllOrderListBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton addAppraiseBtn, @NonNull MaterialButton appraiseBtn,
      @NonNull CustomImageView avatarIv, @NonNull MaterialButton cancelOrderBtn,
      @NonNull MaterialButton completeBtn, @NonNull RelativeLayout content,
      @NonNull TextView dateTv, @NonNull TextView descTv, @NonNull LinearLayout llt1,
      @NonNull LinearLayout llt2, @NonNull LinearLayout llt3, @NonNull TextView orderStateTv,
      @NonNull MaterialButton payBtn, @NonNull LinearLayout priceLlt, @NonNull TextView priceTv,
      @NonNull TextView refundOrderMoneyTv, @NonNull MaterialButton startBtn,
      @NonNull RelativeLayout timeRlt, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView unitPriceTv, @NonNull TextView unitTv, @NonNull MaterialButton viewBtn) {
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
    this.orderStateTv = orderStateTv;
    this.payBtn = payBtn;
    this.priceLlt = priceLlt;
    this.priceTv = priceTv;
    this.refundOrderMoneyTv = refundOrderMoneyTv;
    this.startBtn = startBtn;
    this.timeRlt = timeRlt;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.unitPriceTv = unitPriceTv;
    this.unitTv = unitTv;
    this.viewBtn = viewBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container resolves the root's layout attributes
    // and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself rather than the parent; the
    // parent, when given, only supplies layout params. Attaching is done by hand below, so the
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_all_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so a missing child throws from bind rather than producing a
    // half-filled binding.
    return bind(root);
  }

  @NonNull
  public static ItemAllOrderListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the first view
    // that was not found. For example, if dateTv is absent, the five earlier lookups succeed and
    // the error reports dateTv's resource name.
    missingId: {
      id = R.id.addAppraiseBtn;
      // findViewById searches rootView and its descendants, so a matching id anywhere in the
      // inflated tree passes the check. If an id appears more than once, only one of those views
      // is bound.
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

      // The cast happens here, after five successful lookups. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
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

      id = R.id.orderStateTv;
      TextView orderStateTv = rootView.findViewById(id);
      if (orderStateTv == null) {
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

      id = R.id.refundOrderMoneyTv;
      TextView refundOrderMoneyTv = rootView.findViewById(id);
      if (refundOrderMoneyTv == null) {
        break missingId;
      }

      id = R.id.startBtn;
      MaterialButton startBtn = rootView.findViewById(id);
      if (startBtn == null) {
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

      id = R.id.viewBtn;
      MaterialButton viewBtn = rootView.findViewById(id);
      if (viewBtn == null) {
        break missingId;
      }

      // Reached only when all 22 id lookups succeeded. The root is passed twice, once as rootView
      // and once as content.
      return new ItemAllOrderListBinding((RelativeLayout) rootView, addAppraiseBtn, appraiseBtn,
          avatarIv, cancelOrderBtn, completeBtn, content, dateTv, descTv, llt1, llt2, llt3,
          orderStateTv, payBtn, priceLlt, priceTv, refundOrderMoneyTv, startBtn, timeRlt, timeTv,
          titleTv, unitPriceTv, unitTv, viewBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
