/*
 * Gives typed access to the views of the item_choose_order layout. Its root is a RelativeLayout,
 * and its descendants include a CustomImageView, many TextViews and several LinearLayouts. The
 * inflate methods build the tree from the layout and pass its root to bind. bind looks up sixteen
 * descendants by ID, stops at the first one that is absent, and otherwise hands all of them to the
 * private constructor. No other code can call that constructor, so each public field of an
 * instance refers to a view that existed when bind ran.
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

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;

public final class ItemChooseOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomImageView avatarIv;

  /**
   * Same object as rootView. bind assigns the root itself here instead of looking up a child, so
   * this field is never reported missing.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout dateLlt;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView drivePeopleCountTv;

  @NonNull
  public final LinearLayout llt1;

  @NonNull
  public final LinearLayout peopleLlt;

  @NonNull
  public final LinearLayout priceLlt;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView refundOrderMoneyTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitPriceTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final LinearLayout viewsCountLlt;

  @NonNull
  public final TextView viewsCountTv;

  /**
   * The parameters after rootView follow the alphabetical order of the field names. Swapping two
   * of the same type, such as two TextViews, would still compile but would wire the wrong view.
   */
  private ItemChooseOrderBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomImageView avatarIv, @NonNull RelativeLayout content,
      @NonNull LinearLayout dateLlt, @NonNull TextView dateTv, @NonNull TextView descTv,
      @NonNull TextView drivePeopleCountTv, @NonNull LinearLayout llt1,
      @NonNull LinearLayout peopleLlt, @NonNull LinearLayout priceLlt, @NonNull TextView priceTv,
      @NonNull TextView refundOrderMoneyTv, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView unitPriceTv, @NonNull TextView unitTv, @NonNull LinearLayout viewsCountLlt,
      @NonNull TextView viewsCountTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.content = content;
    this.dateLlt = dateLlt;
    this.dateTv = dateTv;
    this.descTv = descTv;
    this.drivePeopleCountTv = drivePeopleCountTv;
    this.llt1 = llt1;
    this.peopleLlt = peopleLlt;
    this.priceLlt = priceLlt;
    this.priceTv = priceTv;
    this.refundOrderMoneyTv = refundOrderMoneyTv;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.unitPriceTv = unitPriceTv;
    this.unitTv = unitTv;
    this.viewsCountLlt = viewsCountLlt;
    this.viewsCountTv = viewsCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated RelativeLayout as the return value, which bind casts; a
    // non-null parent still supplies layout params. parent must be non-null when attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_choose_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Every path that breaks out of the block assigns id first, so the code after the block always
    // has it set. The success path returns from inside the block.
    missingId: {
      // findViewById searches rootView and all its descendants, so nesting depth does not matter.
      // If an ID appears twice in the tree, the first match is taken.
      CustomImageView avatarIv = rootView.findViewById(R.id.avatarIv);
      if (avatarIv == null) {
        id = R.id.avatarIv;
        break missingId;
      }

      // The root is used as content with no lookup or null check. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout content = (RelativeLayout) rootView;

      LinearLayout dateLlt = rootView.findViewById(R.id.dateLlt);
      if (dateLlt == null) {
        id = R.id.dateLlt;
        break missingId;
      }

      TextView dateTv = rootView.findViewById(R.id.dateTv);
      if (dateTv == null) {
        id = R.id.dateTv;
        break missingId;
      }

      TextView descTv = rootView.findViewById(R.id.descTv);
      if (descTv == null) {
        id = R.id.descTv;
        break missingId;
      }

      TextView drivePeopleCountTv = rootView.findViewById(R.id.drivePeopleCountTv);
      if (drivePeopleCountTv == null) {
        id = R.id.drivePeopleCountTv;
        break missingId;
      }

      LinearLayout llt1 = rootView.findViewById(R.id.llt1);
      if (llt1 == null) {
        id = R.id.llt1;
        break missingId;
      }

      LinearLayout peopleLlt = rootView.findViewById(R.id.peopleLlt);
      if (peopleLlt == null) {
        id = R.id.peopleLlt;
        break missingId;
      }

      LinearLayout priceLlt = rootView.findViewById(R.id.priceLlt);
      if (priceLlt == null) {
        id = R.id.priceLlt;
        break missingId;
      }

      TextView priceTv = rootView.findViewById(R.id.priceTv);
      if (priceTv == null) {
        id = R.id.priceTv;
        break missingId;
      }

      TextView refundOrderMoneyTv = rootView.findViewById(R.id.refundOrderMoneyTv);
      if (refundOrderMoneyTv == null) {
        id = R.id.refundOrderMoneyTv;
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

      LinearLayout viewsCountLlt = rootView.findViewById(R.id.viewsCountLlt);
      if (viewsCountLlt == null) {
        id = R.id.viewsCountLlt;
        break missingId;
      }

      TextView viewsCountTv = rootView.findViewById(R.id.viewsCountTv);
      if (viewsCountTv == null) {
        id = R.id.viewsCountTv;
        break missingId;
      }

      // Reached only when all sixteen lookups succeed; rootView and content are passed as the same
      // object.
      return new ItemChooseOrderBinding((RelativeLayout) rootView, avatarIv, content, dateLlt,
          dateTv, descTv, drivePeopleCountTv, llt1, peopleLlt, priceLlt, priceTv, refundOrderMoneyTv,
          timeTv, titleTv, unitPriceTv, unitTv, viewsCountLlt, viewsCountTv);
    }
    // Converts the numeric ID into a resource name of the form package:id/entry, so the message
    // names the view. For example, it ends in id/dateTv when that lookup failed. getResourceName
    // itself throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported. If several views are absent, supplying one exposes
    // the next in the order checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
