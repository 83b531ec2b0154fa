/*
 * Binds the mobile login layout to typed final fields. Its LinearLayout root holds two EditTexts,
 * a checkbox, a login button and three text views. inflate creates the view tree and passes its
 * root to bind. bind looks up the seven children by id in a fixed order and returns a binding only
 * if all of them exist.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;

public final class ActivityMobileLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final MaterialButton loginBtn;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final TextView private2Tv;

  @NonNull
  public final TextView privateTv;

  /**
   * The constructor is private, so every instance passes through bind's lookups first.
   */
  private ActivityMobileLoginBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText codeEt, @NonNull TextView getCodeTv, @NonNull MaterialButton loginBtn,
      @NonNull EditText mobileEt, @NonNull TextView private2Tv, @NonNull TextView privateTv) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.loginBtn = loginBtn;
    this.mobileEt = mobileEt;
    this.private2Tv = private2Tv;
    this.privateTv = privateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind gets the layout root; attaching, if asked, happens
    // afterwards. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mobile_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups go checkBox, codeEt, getCodeTv, loginBtn, mobileEt, private2Tv, privateTv, and the
   * first failure ends the search. A layout lacking both loginBtn and privateTv reports only
   * loginBtn.
   */
  @NonNull
  public static ActivityMobileLoginBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.codeEt;
      // The generic findViewById casts on assignment, so an EditText subclass inflated under this
      // id still matches. A view of an unrelated type throws ClassCastException here instead of
      // reaching the error below.
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      MaterialButton loginBtn = rootView.findViewById(id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityMobileLoginBinding((LinearLayout) rootView, checkBox, codeEt, getCodeTv,
          loginBtn, mobileEt, private2Tv, privateTv);
    }
    // The message carries the full resource name, e.g. "Missing required view with ID:
    // com.ixnevex.zmdriver:id/codeEt".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not an inflation exception, so handlers
    // catching only InflateException will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
