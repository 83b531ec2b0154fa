/*
 * Holds typed references to the views of the appraise layout, whose root is a ConstraintLayout.
 * Either inflate overload inflates that layout and passes its root to bind. bind looks up each
 * required child by id under that root and, only if every one is found, hands them to the private
 * constructor, so an instance never has a null field. The first id with no matching view ends the
 * lookups with a NullPointerException that names that id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.kaelli.niceratingbar.NiceRatingBar;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityAppraiseBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; bind casts it to ConstraintLayout, so a root of
   * any other type fails with a ClassCastException.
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
  public final TextView freightTv;

  @NonNull
  public final TextView infoTv;

  @NonNull
  public final NiceRatingBar ratingBar;

  @NonNull
  public final TextView sendDateTv;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv6;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ActivityAppraiseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl2, @NonNull TextView completeDateTv,
      @NonNull EditText contentEt, @NonNull TextView countTv, @NonNull TextView freightTv,
      @NonNull TextView infoTv, @NonNull NiceRatingBar ratingBar, @NonNull TextView sendDateTv,
      @NonNull MaterialButton submitBtn, @NonNull TitleLayout title,
      @NonNull TextView titleNameTv, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv6) {
    this.rootView = rootView;
    this.cl2 = cl2;
    this.completeDateTv = completeDateTv;
    this.contentEt = contentEt;
    this.countTv = countTv;
    this.freightTv = freightTv;
    this.infoTv = infoTv;
    this.ratingBar = ratingBar;
    this.sendDateTv = sendDateTv;
    this.submitBtn = submitBtn;
    this.title = title;
    this.titleNameTv = titleNameTv;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv6 = tv6;
  }

  /**
   * Returns the root given to bind rather than inflating again, so repeated calls yield the same
   * view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false on purpose: with true, LayoutInflater returns the parent instead
    // of the layout's own root, and bind would search from the wrong view. Passing the parent
    // still gives the root layout params that suit it.
    View root = inflater.inflate(R.layout.activity_appraise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppraiseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that was not found; a
    // missing contentEt, for example, leaves id equal to R.id.contentEt, and the twelve lookups
    // after it never run.
    missingId: {
      id = R.id.cl2;
      // findViewById searches the root and its descendants. Assigning to a typed local casts the
      // result, so a view with this id but the wrong type throws ClassCastException instead of
      // breaking.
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
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = rootView.findViewById(id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.freightTv;
      TextView freightTv = rootView.findViewById(id);
      if (freightTv == null) {
        break missingId;
      }

      id = R.id.infoTv;
      TextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      NiceRatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.sendDateTv;
      TextView sendDateTv = rootView.findViewById(id);
      if (sendDateTv == null) {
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

      id = R.id.titleNameTv;
      TextView titleNameTv = rootView.findViewById(id);
      if (titleNameTv == null) {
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

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view.
      return new ActivityAppraiseBinding((ConstraintLayout) rootView, cl2, completeDateTv,
          contentEt, countTv, freightTv, infoTv, ratingBar, sendDateTv, submitBtn, title,
          titleNameTv, tv1, tv2, tv3, tv6);
    }
    // Turns the int id into its name, of the form package:type/entry, so the message identifies
    // the view. Only the first missing id is reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
