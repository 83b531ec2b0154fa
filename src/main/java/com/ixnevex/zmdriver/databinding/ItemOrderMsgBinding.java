/*
 * Holds direct references to the nine child views of the item_order_msg layout plus its
 * ConstraintLayout root. An instance comes from inflate, which builds the tree and hands it to
 * bind, or from bind on an existing tree. bind resolves the ids one at a time and builds the
 * instance only if none is missing; otherwise it throws with the name of the first absent id.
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

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;

public final class ItemOrderMsgBinding implements ViewBinding {
  /**
   * Kept apart from the public fields and exposed only through getRoot; it is the argument given
   * to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CustomImageView iv1;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView msgTimeTv;

  @NonNull
  public final TextView stateMsgTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unitTv;

  @NonNull
  public final View v1;

  private ItemOrderMsgBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentTv,
      @NonNull TextView dateTv, @NonNull CustomImageView iv1, @NonNull TextView moneyTv,
      @NonNull TextView msgTimeTv, @NonNull TextView stateMsgTv, @NonNull TextView titleTv,
      @NonNull TextView unitTv, @NonNull View v1) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.dateTv = dateTv;
    this.iv1 = iv1;
    this.moneyTv = moneyTv;
    this.msgTimeTv = msgTimeTv;
    this.stateMsgTv = stateMsgTv;
    this.titleTv = titleTv;
    this.unitTv = unitTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails at parent.addView with NullPointerException;
   * with false, parent only supplies layout parameters and the caller adds the root later.
   */
  @NonNull
  public static ItemOrderMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_order_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Any lookup that returns null, or a view whose class does not match its local variable, stops
   * the binding; the root itself must be a ConstraintLayout or the final cast throws.
   */
  @NonNull
  public static ItemOrderMsgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.dateTv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      CustomImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.moneyTv;
      TextView moneyTv = rootView.findViewById(id);
      if (moneyTv == null) {
        break missingId;
      }

      id = R.id.msgTimeTv;
      TextView msgTimeTv = rootView.findViewById(id);
      if (msgTimeTv == null) {
        break missingId;
      }

      id = R.id.stateMsgTv;
      TextView stateMsgTv = rootView.findViewById(id);
      if (stateMsgTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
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

      // The root is cast only here, after all nine lookups, so a root of the wrong class is
      // detected last.
      return new ItemOrderMsgBinding((ConstraintLayout) rootView, contentTv, dateTv, iv1, moneyTv,
          msgTimeTv, stateMsgTv, titleTv, unitTv, v1);
    }
    // Resolves the failing id to its resource name, for example one ending in :id/moneyTv when
    // that view is absent, and puts it into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
