package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.TitleLayout;

/**
 * A view binding for the activity_user_info layout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accountCancellationTv;

  @NonNull
  public final TextView accountTv;

  @NonNull
  public final TextView authStateTv;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final TextView avatarTv;

  @NonNull
  public final TextView bankTv;

  @NonNull
  public final TextView carManagerTv;

  @NonNull
  public final TextView loginOutTv;

  @NonNull
  public final TextView privacyPolicyTv;

  @NonNull
  public final TextView realNameAuthTv;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView userAgreementTv;

  @NonNull
  public final TextView userNameTv;

  private ActivityUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView accountCancellationTv, @NonNull TextView accountTv,
      @NonNull TextView authStateTv, @NonNull CustomImageView avatarIv, @NonNull TextView avatarTv,
      @NonNull TextView bankTv, @NonNull TextView carManagerTv, @NonNull TextView loginOutTv,
      @NonNull TextView privacyPolicyTv, @NonNull TextView realNameAuthTv,
      @NonNull TitleLayout title, @NonNull TextView userAgreementTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.accountCancellationTv = accountCancellationTv;
    this.accountTv = accountTv;
    this.authStateTv = authStateTv;
    this.avatarIv = avatarIv;
    this.avatarTv = avatarTv;
    this.bankTv = bankTv;
    this.carManagerTv = carManagerTv;
    this.loginOutTv = loginOutTv;
    this.privacyPolicyTv = privacyPolicyTv;
    this.realNameAuthTv = realNameAuthTv;
    this.title = title;
    this.userAgreementTv = userAgreementTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.accountCancellationTv;
      TextView accountCancellationTv = rootView.findViewById(id);
      if (accountCancellationTv == null) {
        break missingId;
      }

      id = R.id.accountTv;
      TextView accountTv = rootView.findViewById(id);
      if (accountTv == null) {
        break missingId;
      }

      id = R.id.authStateTv;
      TextView authStateTv = rootView.findViewById(id);
      if (authStateTv == null) {
        break missingId;
      }

      id = R.id.avatarIv;
      CustomImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.avatarTv;
      TextView avatarTv = rootView.findViewById(id);
      if (avatarTv == null) {
        break missingId;
      }

      id = R.id.bankTv;
      TextView bankTv = rootView.findViewById(id);
      if (bankTv == null) {
        break missingId;
      }

      id = R.id.carManagerTv;
      TextView carManagerTv = rootView.findViewById(id);
      if (carManagerTv == null) {
        break missingId;
      }

      id = R.id.loginOutTv;
      TextView loginOutTv = rootView.findViewById(id);
      if (loginOutTv == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTv;
      TextView privacyPolicyTv = rootView.findViewById(id);
      if (privacyPolicyTv == null) {
        break missingId;
      }

      id = R.id.realNameAuthTv;
      TextView realNameAuthTv = rootView.findViewById(id);
      if (realNameAuthTv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userAgreementTv;
      TextView userAgreementTv = rootView.findViewById(id);
      if (userAgreementTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((LinearLayout) rootView, accountCancellationTv, accountTv,
          authStateTv, avatarIv, avatarTv, bankTv, carManagerTv, loginOutTv, privacyPolicyTv,
          realNameAuthTv, title, userAgreementTv, userNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
