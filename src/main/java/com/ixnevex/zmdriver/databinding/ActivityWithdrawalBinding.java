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

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.TitleLayout;

/**
 * A view binding for the activity_withdrawal layout.
 */
public final class ActivityWithdrawalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView availableTv;

  @NonNull
  public final CustomImageView bankLogoIv;

  @NonNull
  public final TextView bankNameTv;

  @NonNull
  public final EditText moneyEt;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleLayout title;

  private ActivityWithdrawalBinding(@NonNull LinearLayout rootView, @NonNull TextView allTv,
      @NonNull TextView availableTv, @NonNull CustomImageView bankLogoIv,
      @NonNull TextView bankNameTv, @NonNull EditText moneyEt, @NonNull MaterialButton submitBtn,
      @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.availableTv = availableTv;
    this.bankLogoIv = bankLogoIv;
    this.bankNameTv = bankNameTv;
    this.moneyEt = moneyEt;
    this.submitBtn = submitBtn;
    this.title = title;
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
      id = R.id.allTv;
      TextView allTv = rootView.findViewById(id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.availableTv;
      TextView availableTv = rootView.findViewById(id);
      if (availableTv == null) {
        break missingId;
      }

      id = R.id.bankLogoIv;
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

      id = R.id.submitBtn;
      MaterialButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityWithdrawalBinding((LinearLayout) rootView, allTv, availableTv, bankLogoIv,
          bankNameTv, moneyEt, submitBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
