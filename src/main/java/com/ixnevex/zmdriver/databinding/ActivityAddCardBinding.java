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
import com.ixnevex.zmdriver.widget.TitleLayout;

/**
 * A view binding for the activity_add_card layout.
 */
public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreementTv;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TitleLayout title;

  private ActivityAddCardBinding(@NonNull LinearLayout rootView, @NonNull TextView agreementTv,
      @NonNull EditText cardNoEt, @NonNull TextView cardTypeTv, @NonNull CheckBox checkBox,
      @NonNull EditText mobileEt, @NonNull MaterialButton saveBtn, @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.agreementTv = agreementTv;
    this.cardNoEt = cardNoEt;
    this.cardTypeTv = cardTypeTv;
    this.checkBox = checkBox;
    this.mobileEt = mobileEt;
    this.saveBtn = saveBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.agreementTv;
      TextView agreementTv = rootView.findViewById(id);
      if (agreementTv == null) {
        break missingId;
      }

      id = R.id.cardNoEt;
      EditText cardNoEt = rootView.findViewById(id);
      if (cardNoEt == null) {
        break missingId;
      }

      id = R.id.cardTypeTv;
      TextView cardTypeTv = rootView.findViewById(id);
      if (cardTypeTv == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityAddCardBinding((LinearLayout) rootView, agreementTv, cardNoEt, cardTypeTv,
          checkBox, mobileEt, saveBtn, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
