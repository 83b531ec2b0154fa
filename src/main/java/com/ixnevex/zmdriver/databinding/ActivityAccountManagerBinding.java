/*
 * Binds the activity_account_manager layout, whose root must be a LinearLayout, to typed fields
 * for its two text views. Callers either inflate the layout through inflate or wrap an already
 * inflated view with bind; both routes go through bind, which looks up each view by id and fails
 * at once if one is absent.
 */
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

/**
 * A view binding for the activity_account_manager layout.
 */
public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emailValueTv;

  @NonNull
  public final TextView mobileValueTv;

  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emailValueTv, @NonNull TextView mobileValueTv) {
    this.rootView = rootView;
    this.emailValueTv = emailValueTv;
    this.mobileValueTv = mobileValueTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added manually afterwards, so bind always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.emailValueTv;
      TextView emailValueTv = rootView.findViewById(id);
      if (emailValueTv == null) {
        break missingId;
      }

      id = R.id.mobileValueTv;
      TextView mobileValueTv = rootView.findViewById(id);
      if (mobileValueTv == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, emailValueTv,
          mobileValueTv);
    }
    // Only the first missing id is reported. For example, if mobileValueTv is absent, the message
    // ends with a name of the form package:id/mobileValueTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
