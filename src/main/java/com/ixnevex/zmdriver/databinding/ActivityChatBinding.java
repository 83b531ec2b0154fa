/*
 * Binds the activity_chat layout to typed fields under a ConstraintLayout root: an ImageView, a
 * FrameLayout, two TextView fields and a plain View. The inflate overloads create the view tree
 * and hand its root to bind, which callers may also invoke on a tree they inflated themselves.
 * bind looks up the five children in a fixed order and returns an instance only if all are
 * present; otherwise it throws a NullPointerException naming the first missing one.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final View v1;

  /**
   * Private so that bind, after its null checks, is the only source of instances.
   */
  private ActivityChatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIv,
      @NonNull FrameLayout content, @NonNull TextView moreTv, @NonNull TextView titleTv,
      @NonNull View v1) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.content = content;
    this.moreTv = moreTv;
    this.titleTv = titleTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, since attach is false; the addView below
    // attaches on request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: with backIv and content found but moreTv absent, id equals R.id.moreTv at the
    // break, and the titleTv and v1 lookups are skipped.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // here rather than the missing-view exception.
      return new ActivityChatBinding((ConstraintLayout) rootView, backIv, content, moreTv, titleTv,
          v1);
    }
    // Converts the leftover id to its resource entry name for the message; an id these resources
    // cannot resolve makes getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
