/*
 * Binds the activity_confirm_order layout to typed final fields for two buttons, a checkbox, two
 * text views, a title, a nested ConstraintLayout and a FrameLayout. The inflate overloads create
 * the tree and end in bind, which looks up eight ids in a fixed order. Only when every one is
 * found does bind call the private constructor; otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityConfirmOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * actionBtn and chatBtn share the MaterialButton type, as moreTv and seeAgreeTv share TextView,
   * so swapping them in bind's constructor call still compiles.
   */
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final CheckBox agreeCb;

  @NonNull
  public final MaterialButton chatBtn;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final TextView seeAgreeTv;

  @NonNull
  public final TitleLayout title;

  private ActivityConfirmOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBtn, @NonNull CheckBox agreeCb, @NonNull MaterialButton chatBtn,
      @NonNull ConstraintLayout cl2, @NonNull FrameLayout content, @NonNull TextView moreTv,
      @NonNull TextView seeAgreeTv, @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.agreeCb = agreeCb;
    this.chatBtn = chatBtn;
    this.cl2 = cl2;
    this.content = content;
    this.moreTv = moreTv;
    this.seeAgreeTv = seeAgreeTv;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no LayoutParams from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it instead, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_confirm_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.actionBtn;
      MaterialButton actionBtn = rootView.findViewById(id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.agreeCb;
      CheckBox agreeCb = rootView.findViewById(id);
      if (agreeCb == null) {
        break missingId;
      }

      id = R.id.chatBtn;
      MaterialButton chatBtn = rootView.findViewById(id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.cl2;
      // This lookup searches the whole subtree. A view under this id of another class throws
      // ClassCastException at this assignment.
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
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

      id = R.id.seeAgreeTv;
      TextView seeAgreeTv = rootView.findViewById(id);
      if (seeAgreeTv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast, separately from the nested cl2
      // lookup.
      return new ActivityConfirmOrderBinding((ConstraintLayout) rootView, actionBtn, agreeCb,
          chatBtn, cl2, content, moreTv, seeAgreeTv, title);
    }
    // Example: with actionBtn, agreeCb and chatBtn present but cl2 absent, id holds R.id.cl2 and
    // the later five lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
