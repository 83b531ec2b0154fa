/*
 * Binds the activity_user_info layout, rooted in a ScrollView, and holds its two TextViews and the
 * CustomImageView as typed fields. inflate builds the tree and hands it to bind. bind checks the
 * three ids in order and constructs the binding only after all are found, so the fields are never
 * null once an instance exists.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;

/**
 * A view binding for the activity_user_info layout.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView authStateTv;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final TextView userNameTv;

  private ActivityUserInfoBinding(@NonNull ScrollView rootView, @NonNull TextView authStateTv,
      @NonNull CustomImageView avatarIv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.authStateTv = authStateTv;
    this.avatarIv = avatarIv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached to one.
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

      id = R.id.userNameTv;
      // Because id is overwritten before each lookup, a missing userNameTv leaves id at
      // R.id.userNameTv. The exception message then names that entry, even though the two views
      // before it were found.
      TextView userNameTv = rootView.findViewById(id);
      if (userNameTv == null) {
        break missingId;
      }

      return new ActivityUserInfoBinding((ScrollView) rootView, authStateTv, avatarIv, userNameTv);
    }
    // getResourceName turns the failing int id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
