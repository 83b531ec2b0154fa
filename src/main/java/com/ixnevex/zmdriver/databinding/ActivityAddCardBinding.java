/*
 * Binds the activity_add_card layout to typed fields: two edit texts, a text view and a check box,
 * under a LinearLayout root. inflate creates the views and passes the root to bind. bind looks up
 * the four ids in a fixed order, so with several missing views the error names only the first one.
 * Once bind succeeds, every public field is non-null.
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

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the activity_add_card layout.
 */
public final class ActivityAddCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText cardNoEt;

  @NonNull
  public final TextView cardTypeTv;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText mobileEt;

  private ActivityAddCardBinding(@NonNull LinearLayout rootView, @NonNull EditText cardNoEt,
      @NonNull TextView cardTypeTv, @NonNull CheckBox checkBox, @NonNull EditText mobileEt) {
    this.rootView = rootView;
    this.cardNoEt = cardNoEt;
    this.cardTypeTv = cardTypeTv;
    this.checkBox = checkBox;
    this.mobileEt = mobileEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_card, parent, false);
    // The root is attached by hand after inflation, so the return value is the same layout root
    // whether or not it is attached.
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
      id = R.id.cardNoEt;
      // findViewById also searches the root itself and all its descendants, so a view nested at
      // any depth is found.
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

      // The root must be a LinearLayout or this cast throws.
      return new ActivityAddCardBinding((LinearLayout) rootView, cardNoEt, cardTypeTv, checkBox,
          mobileEt);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry, such as
    // one ending in id/checkBox, for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
