/*
 * Binds the activity_login layout, rooted in a LinearLayout, to typed final references for a
 * checkbox, a login button and three text views. The inflate methods build the tree and defer to
 * bind. bind resolves five ids in order and constructs the binding only when all exist; otherwise
 * it throws with the first absent id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final MaterialButton loginBtn;

  /**
   * moreLoginTv, private2Tv and privateTv are all TextView, so the argument order in bind's
   * constructor call alone decides which field gets which view.
   */
  @NonNull
  public final TextView moreLoginTv;

  @NonNull
  public final TextView private2Tv;

  @NonNull
  public final TextView privateTv;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkbox,
      @NonNull MaterialButton loginBtn, @NonNull TextView moreLoginTv,
      @NonNull TextView private2Tv, @NonNull TextView privateTv) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.loginBtn = loginBtn;
    this.moreLoginTv = moreLoginTv;
    this.private2Tv = private2Tv;
    this.privateTv = privateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.checkbox;
      // The generic result is cast here, so a view under this id that is not a CheckBox throws
      // ClassCastException instead.
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.moreLoginTv;
      TextView moreLoginTv = rootView.findViewById(id);
      if (moreLoginTv == null) {
        break missingId;
      }

      id = R.id.private2Tv;
      TextView private2Tv = rootView.findViewById(id);
      if (private2Tv == null) {
        break missingId;
      }

      id = R.id.privateTv;
      TextView privateTv = rootView.findViewById(id);
      if (privateTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityLoginBinding((LinearLayout) rootView, checkbox, loginBtn, moreLoginTv,
          private2Tv, privateTv);
    }
    // Example: if checkbox and loginBtn exist but moreLoginTv does not, id holds R.id.moreLoginTv
    // and both private lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
