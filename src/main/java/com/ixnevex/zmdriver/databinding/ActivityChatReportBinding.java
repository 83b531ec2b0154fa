/*
 * Binds the activity_chat_report layout, with a LinearLayout root, to typed fields for a nested
 * LinearLayout, an EditText, a RadioGroup, a MaterialButton and a TitleLayout. The inflate
 * overloads inflate the layout and pass its root to bind, which callers can also call on an
 * existing root. bind checks the five children by id in turn and throws a NullPointerException
 * naming the first one not found, so a returned binding never holds a null field.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityChatReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cl2;

  @NonNull
  public final EditText et;

  /**
   * The field name radoGroup matches the R.id.radoGroup entry used in bind, so renaming one
   * without the other breaks the lookup.
   */
  @NonNull
  public final RadioGroup radoGroup;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleLayout title;

  private ActivityChatReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cl2,
      @NonNull EditText et, @NonNull RadioGroup radoGroup, @NonNull MaterialButton submitBtn,
      @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.et = et;
    this.radoGroup = radoGroup;
    this.submitBtn = submitBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only provides layout params; when attachToParent is true
    // the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_chat_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Order is cl2, et, radoGroup, submitBtn, title; for instance, a layout missing both submitBtn
    // and title reports submitBtn.
    missingId: {
      id = R.id.cl2;
      LinearLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.radoGroup;
      RadioGroup radoGroup = rootView.findViewById(id);
      if (radoGroup == null) {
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

      // Reached only after all five lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityChatReportBinding((LinearLayout) rootView, cl2, et, radoGroup, submitBtn,
          title);
    }
    // getResourceName turns the id kept from the break into a readable package:type/entry name,
    // throwing Resources.NotFoundException if the id does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
