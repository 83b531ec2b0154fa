/*
 * Binds activity_set_pay_password to typed fields for eleven views: edit texts, text views,
 * buttons, the two step containers and the title. inflate inflates the layout and passes the root
 * to bind. bind looks up each id in a fixed order and builds the binding only when all eleven are
 * found; otherwise it throws, naming the first missing id. Only the layout root itself is typed as
 * LinearLayout; the two step containers are separate LinearLayout children found by id.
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

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

/**
 * Binding for R.layout.activity_set_pay_password: a LinearLayout root holding the code step
 * (stepOneLlt) and the password step (stepTwoLlt).
 */
public final class ActivitySetPayPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final EditText rePasswordEt;

  @NonNull
  public final LinearLayout stepOneLlt;

  @NonNull
  public final LinearLayout stepTwoLlt;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleLayout title;

  /**
   * The constructor is private, so a binding can only come from bind, which first checks that
   * every view is present.
   */
  private ActivitySetPayPasswordBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull TextView getCodeTv, @NonNull TextView mobileTv, @NonNull MaterialButton nextBtn,
      @NonNull EditText passwordEt, @NonNull EditText rePasswordEt,
      @NonNull LinearLayout stepOneLlt, @NonNull LinearLayout stepTwoLlt,
      @NonNull MaterialButton submitBtn, @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.getCodeTv = getCodeTv;
    this.mobileTv = mobileTv;
    this.nextBtn = nextBtn;
    this.passwordEt = passwordEt;
    this.rePasswordEt = rePasswordEt;
    this.stepOneLlt = stepOneLlt;
    this.stepTwoLlt = stepTwoLlt;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflate(inflater, null, false): no parent layout params, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and then added manually, so bind always works on
    // the layout root and not on the parent.
    View root = inflater.inflate(R.layout.activity_set_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPayPasswordBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      // The lookups run in the order codeEt, getCodeTv, mobileTv, nextBtn, passwordEt,
      // rePasswordEt, stepOneLlt, stepTwoLlt, submitBtn, title. If, for example, both nextBtn and
      // title are absent, only nextBtn is reported.
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.mobileTv;
      TextView mobileTv = rootView.findViewById(id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      // findViewById is generic, so a view with this id but of another type fails with
      // ClassCastException here rather than with the missing-view error.
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.passwordEt;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.rePasswordEt;
      EditText rePasswordEt = rootView.findViewById(id);
      if (rePasswordEt == null) {
        break missingId;
      }

      id = R.id.stepOneLlt;
      LinearLayout stepOneLlt = rootView.findViewById(id);
      if (stepOneLlt == null) {
        break missingId;
      }

      id = R.id.stepTwoLlt;
      LinearLayout stepTwoLlt = rootView.findViewById(id);
      if (stepTwoLlt == null) {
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

      // The cast requires the layout root to be a LinearLayout.
      return new ActivitySetPayPasswordBinding((LinearLayout) rootView, codeEt, getCodeTv,
          mobileTv, nextBtn, passwordEt, rePasswordEt, stepOneLlt, stepTwoLlt, submitBtn, title);
    }
    // This line is reached only after a break, with id set to the lookup that returned null;
    // getResourceName gives a name of the form package:id/entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
