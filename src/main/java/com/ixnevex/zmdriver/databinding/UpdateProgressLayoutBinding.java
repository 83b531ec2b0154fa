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
import com.ixnevex.zmdriver.update.NumberProgressBar;

/**
 * A view binding for the update_progress_layout layout.
 *
 * Inflate it using the static UpdateProgressLayoutBinding.inflate methods or wrap an existing view
 * with UpdateProgressLayoutBinding.bind; the views are exposed as fields named after their
 * android:id.
 */
public final class UpdateProgressLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * NumberProgressBar is this app's own view type. The lookup succeeds only if the view with that
   * id is an instance of it.
   */
  @NonNull
  public final NumberProgressBar numberProgress;

  @NonNull
  public final TextView updateTv;

  private UpdateProgressLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull NumberProgressBar numberProgress, @NonNull TextView updateTv) {
    this.rootView = rootView;
    this.numberProgress = numberProgress;
    this.updateTv = updateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateProgressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout has no layout params from a container until some caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateProgressLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated LinearLayout itself rather than parent, so bind gets the
    // layout root. It is then added only if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.update_progress_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateProgressLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // id always holds the lookup in progress. A break therefore reports number_progress if both
    // views are missing, since update_tv is never looked up.
    missingId: {
      id = R.id.number_progress;
      NumberProgressBar numberProgress = rootView.findViewById(id);
      if (numberProgress == null) {
        break missingId;
      }

      id = R.id.update_tv;
      TextView updateTv = rootView.findViewById(id);
      if (updateTv == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of update_progress_layout, or this cast throws
      // ClassCastException.
      return new UpdateProgressLayoutBinding((LinearLayout) rootView, numberProgress, updateTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
