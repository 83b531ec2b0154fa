/*
 * Binds the activity_helper layout to typed final references for two images, an edit field, a list
 * and a title. Both inflate methods end in bind. bind checks five ids in order and either
 * constructs the binding or throws naming the first absent id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityHelperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * addIv and sendIv are both ImageView, so only the argument order in bind's constructor call
   * keeps them apart.
   */
  @NonNull
  public final ImageView addIv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendIv;

  @NonNull
  public final TitleLayout title;

  private ActivityHelperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addIv,
      @NonNull EditText contentEt, @NonNull RecyclerView recyclerView, @NonNull ImageView sendIv,
      @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.addIv = addIv;
    this.contentEt = contentEt;
    this.recyclerView = recyclerView;
    this.sendIv = sendIv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelperBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.addIv;
      // findViewById's generic result is cast at this assignment, so a view with this id but
      // another class throws ClassCastException here.
      ImageView addIv = rootView.findViewById(id);
      if (addIv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sendIv;
      ImageView sendIv = rootView.findViewById(id);
      if (sendIv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ActivityHelperBinding((ConstraintLayout) rootView, addIv, contentEt, recyclerView,
          sendIv, title);
    }
    // Example: a missing contentEt leaves id at R.id.contentEt, skips the last three lookups, and
    // puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
