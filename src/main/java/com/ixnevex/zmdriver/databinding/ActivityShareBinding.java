/*
 * Binds the activity_share layout to an ImageView and a ConstraintLayout under a LinearLayout
 * root. inflate inflates the layout and passes the root to bind. bind finds both views by id and
 * returns a binding whose fields are never null, or throws naming the first id it could not find.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the activity_share layout.
 */
public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView codeIv;

  @NonNull
  public final ConstraintLayout shareCl;

  private ActivityShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView codeIv,
      @NonNull ConstraintLayout shareCl) {
    this.rootView = rootView;
    this.codeIv = codeIv;
    this.shareCl = shareCl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // The view is added to the parent manually after inflating with attachToRoot false, so the
    // result is always the layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      // codeIv is looked up first, so if both views are absent, the error reports codeIv.
      id = R.id.codeIv;
      ImageView codeIv = rootView.findViewById(id);
      if (codeIv == null) {
        break missingId;
      }

      id = R.id.shareCl;
      ConstraintLayout shareCl = rootView.findViewById(id);
      if (shareCl == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityShareBinding((LinearLayout) rootView, codeIv, shareCl);
    }
    // The name comes from getResourceName, of the form package:id/shareCl, for the id that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
