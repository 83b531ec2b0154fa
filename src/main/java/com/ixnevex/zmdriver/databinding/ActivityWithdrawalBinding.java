/*
 * Binds the activity_withdrawal layout, keeping its four child views (availableTv, bankLogoIv,
 * bankNameTv, moneyEt) as public final fields under a LinearLayout root. inflate creates the tree
 * and passes it to bind. bind resolves the four ids in a fixed order and constructs the binding
 * only when all are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;

/**
 * A view binding for the activity_withdrawal layout.
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final CustomImageView bankLogoIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final EditText moneyEt;

  /**
   * Stores the references as given. No checks happen here because bind has already ensured each
   * one is non-null.
   */
  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView availableTv,
      @NonNull CustomImageView bankLogoIv, @NonNull TextView bankNameTv,
      @NonNull EditText moneyEt) {
    this.rootView = rootView;
    this.availableTv = availableTv;
    this.bankLogoIv = bankLogoIv;
    this.bankNameTv = bankNameTv;
    this.moneyEt = moneyEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.availableTv;
      TextView availableTv = rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.bankLogoIv;
      // findViewById takes the CustomImageView type from the assignment. If the view with this id
      // is of another class, this line fails with a ClassCastException rather than the
      // missing-view error.
      CustomImageView bankLogoIv = rootView.findViewById(id);
      if (bankLogoIv == null) {
        break missingId;
      }

      id = R.id.bankNameTv;
      TextView bankNameTv = rootView.findViewById(id);
      if (bankNameTv == null) {
        break missingId;
      }

      id = R.id.moneyEt;
      EditText moneyEt = rootView.findViewById(id);
      if (moneyEt == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. For example, a layout lacking moneyEt breaks
      // out at the last check, and nothing is constructed.
      return new ActivityWithdrawalBinding((LinearLayout) rootView, availableTv, bankLogoIv,
          bankNameTv, moneyEt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
