/*
 * Binds the three child views of the item_bank_list layout, whose root must be a ConstraintLayout,
 * to final fields. The inflate overloads inflate the layout and pass the root to bind. bind looks
 * up each child by id in the order bankNameTv, cardNoTv, logoIv, and throws with the first missing
 * id's name before any binding is built.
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

public final class ItemBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final TextView cardNoTv;

  /**
   * Typed as CustomImageView, so the view with this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomImageView logoIv;

  private ItemBankListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bankNameTv,
      @NonNull TextView cardNoTv, @NonNull CustomImageView logoIv) {
    this.rootView = rootView;
    this.bankNameTv = bankNameTv;
    this.cardNoTv = cardNoTv;
    this.logoIv = logoIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bankNameTv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.cardNoTv;
      TextView cardNoTv = rootView.findViewById(id);
      if (cardNoTv == null) {
        break missingId;
      }

      id = R.id.logoIv;
      CustomImageView logoIv = rootView.findViewById(id);
      if (logoIv == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last step, so a root of another class fails with
      // ClassCastException only after all three children were found.
      return new ItemBankListBinding((ConstraintLayout) rootView, bankNameTv, cardNoTv, logoIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
