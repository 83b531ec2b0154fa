/*
 * Gives typed, non-null references to the views of the activity_cancel_order layout so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind looks up ten child views by id in a
 * fixed order and builds an instance only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first missing id. Every field is final and set once in the
 * private constructor, so an instance does not change after bind returns.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityCancelOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView moreTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final ImageView tipsCloseIv;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final View v1;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityCancelOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull TextView moreTv, @NonNull RecyclerView recyclerView,
      @NonNull MaterialButton submitBtn, @NonNull ImageView tipsCloseIv,
      @NonNull TitleLayout title, @NonNull TextView tv1, @NonNull TextView tv12,
      @NonNull TextView tv3, @NonNull View v1) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.moreTv = moreTv;
    this.recyclerView = recyclerView;
    this.submitBtn = submitBtn;
    this.tipsCloseIv = tipsCloseIv;
    this.title = title;
    this.tv1 = tv1;
    this.tv12 = tv12;
    this.tv3 = tv3;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCancelOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build the root's layout
    // params from it, and adding is left to the next step; attachToParent true needs a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_cancel_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCancelOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if iv1 and moreTv are found but recyclerView is not, id still holds
    // R.id.recyclerView when the break runs, the remaining seven lookups are skipped, and the
    // exception names that entry.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.moreTv;
      TextView moreTv = rootView.findViewById(id);
      if (moreTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.tipsCloseIv;
      ImageView tipsCloseIv = rootView.findViewById(id);
      if (tipsCloseIv == null) {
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

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, so every constructor argument meets
      // its @NonNull mark.
      return new ActivityCancelOrderBinding((ConstraintLayout) rootView, iv1, moreTv, recyclerView,
          submitBtn, tipsCloseIv, title, tv1, tv12, tv3, v1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message; it throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
