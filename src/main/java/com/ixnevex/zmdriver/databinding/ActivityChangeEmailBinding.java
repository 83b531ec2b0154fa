/*
 * Binds the activity_change_email layout, with a LinearLayout root, to two EditText fields, a
 * TextView and a MaterialButton. Callers either inflate through one of the two inflate overloads,
 * both of which funnel into bind, or call bind on an existing root. bind resolves the four child
 * views by id in turn and throws a NullPointerException naming the first one it cannot find, so a
 * returned binding always has every field set.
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

public final class ActivityChangeEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final MaterialButton submitBtn;

  private ActivityChangeEmailBinding(@NonNull LinearLayout rootView, @NonNull EditText codeEt,
      @NonNull EditText emailEt, @NonNull TextView getCodeTv, @NonNull MaterialButton submitBtn) {
    this.rootView = rootView;
    this.codeEt = codeEt;
    this.emailEt = emailEt;
    this.getCodeTv = getCodeTv;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets the parent shape the root's layout params; the
    // explicit addView below then happens only on request.
    View root = inflater.inflate(R.layout.activity_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if codeEt and emailEt are found but getCodeTv is not, id equals R.id.getCodeTv at
    // the break, and the submitBtn lookup never runs.
    missingId: {
      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.emailEt;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityChangeEmailBinding((LinearLayout) rootView, codeEt, emailEt, getCodeTv,
          submitBtn);
    }
    // Builds the error text from the entry name of the missing id; getResourceName throws
    // Resources.NotFoundException if that id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
