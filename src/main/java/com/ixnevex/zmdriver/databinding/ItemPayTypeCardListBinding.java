/*
 * Binds the item_pay_type_card_list layout. inflate builds the view tree and passes it to bind,
 * which checks for logoIv, maxHintTv and titleTv under the root. It returns an instance only when
 * all three exist; otherwise it throws and names the first one missing.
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

public final class ItemPayTypeCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView logoIv;

  @NonNull
  public final TextView maxHintTv;

  /**
   * Although it is a separate field, it holds the very root given to bind, so root and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView titleTv;

  private ItemPayTypeCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView logoIv, @NonNull TextView maxHintTv,
      @NonNull ConstraintLayout root, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.logoIv = logoIv;
    this.maxHintTv = maxHintTv;
    this.root = root;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeCardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the inflater parent's layout parameters; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_pay_type_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Here the root cast comes between lookups, so a root that is not a ConstraintLayout fails after
   * logoIv and maxHintTv are checked but before titleTv is looked up.
   */
  @NonNull
  public static ItemPayTypeCardListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.logoIv;
      CustomImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      id = R.id.maxHintTv;
      TextView maxHintTv = rootView.findViewById(id);
      if (maxHintTv == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemPayTypeCardListBinding((ConstraintLayout) rootView, logoIv, maxHintTv, root,
          titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
