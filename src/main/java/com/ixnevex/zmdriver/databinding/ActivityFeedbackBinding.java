/*
 * Binds the activity_feedback layout to typed final references for eighteen views: text views, an
 * edit field, an image, a submit button, a title, a nested ConstraintLayout and a plain View.
 * inflate builds the tree without letting the inflater attach it and passes the root to bind. bind
 * resolves the ids one after another in alphabetical order of the field names and constructs the
 * binding only when all are found. Otherwise it throws a NullPointerException naming the first
 * absent id, so an instance never holds a null field.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; its type matches the cast that bind applies to the given
   * root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final TextView completeDateTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final TextView endAddressTv;

  @NonNull
  public final TextView freightTv;

  @NonNull
  public final TextView goDetailTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView sendDateTv;

  @NonNull
  public final TextView startAddressTv;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View v1;

  /**
   * Twelve of the parameters are TextView, so the argument order in bind's constructor call alone
   * ties each field to its id, and swapping two of them still compiles.
   */
  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull TextView completeDateTv, @NonNull EditText contentEt,
      @NonNull TextView countTv, @NonNull TextView endAddressTv, @NonNull TextView freightTv,
      @NonNull TextView goDetailTv, @NonNull TextView infoTv, @NonNull ImageView iv1,
      @NonNull TextView orderNoTv, @NonNull TextView sendDateTv, @NonNull TextView startAddressTv,
      @NonNull MaterialButton submitBtn, @NonNull TitleLayout title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull View v1) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.completeDateTv = completeDateTv;
    this.contentEt = contentEt;
    this.countTv = countTv;
    this.endAddressTv = endAddressTv;
    this.freightTv = freightTv;
    this.goDetailTv = goDetailTv;
    this.infoTv = infoTv;
    this.iv1 = iv1;
    this.orderNoTv = orderNoTv;
    this.sendDateTv = sendDateTv;
    this.startAddressTv = startAddressTv;
    this.submitBtn = submitBtn;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout attributes are not
    // turned into LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching; the addView below does that, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.completeDateTv;
      TextView completeDateTv = rootView.findViewById(id);
      if (completeDateTv == null) {
        break missingId;
      }

      id = R.id.contentEt;
      // findViewById's generic result is cast at this assignment. A view under contentEt that is
      // not an EditText therefore throws ClassCastException here instead of reaching the
      // missing-view path.
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.endAddressTv;
      TextView endAddressTv = rootView.findViewById(id);
      if (endAddressTv == null) {
        break missingId;
      }

      id = R.id.freightTv;
      TextView freightTv = rootView.findViewById(id);
      if (freightTv == null) {
        break missingId;
      }

      id = R.id.goDetailTv;
      TextView goDetailTv = rootView.findViewById(id);
      if (goDetailTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.sendDateTv;
      TextView sendDateTv = rootView.findViewById(id);
      if (sendDateTv == null) {
        break missingId;
      }

      id = R.id.startAddressTv;
      TextView startAddressTv = rootView.findViewById(id);
      if (startAddressTv == null) {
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

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.v1;
      // Declared as View, so any view class under this id passes the lookup; only a complete
      // absence breaks out.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException after all eighteen lookups succeed.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, cl2, completeDateTv,
          contentEt, countTv, endAddressTv, freightTv, goDetailTv, infoTv, iv1, orderNoTv,
          sendDateTv, startAddressTv, submitBtn, title, tv1, tv2, tv3, v1);
    }
    // Example: if every view up to submitBtn is found but title is absent, id holds R.id.title and
    // tv1 through v1 are never looked up. The message then ends with title's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
