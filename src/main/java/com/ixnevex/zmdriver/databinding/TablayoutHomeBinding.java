/*
 * Binds the tablayout_home layout's four child views to typed final fields. Both inflate overloads
 * produce the root view and pass it to bind. bind resolves iv_tab, llt, titleTv and unReadCountTv
 * in that order and throws on the first one it cannot find. The private constructor means every
 * instance comes from bind with all four fields non-null.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the tablayout_home layout.
 *
 * Inflate it using the static TablayoutHomeBinding.inflate methods or wrap an existing view with
 * TablayoutHomeBinding.bind; the views are exposed as fields named after their android:id.
 */
public final class TablayoutHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTab;

  @NonNull
  public final LinearLayout llt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unReadCountTv;

  private TablayoutHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTab,
      @NonNull LinearLayout llt, @NonNull TextView titleTv, @NonNull TextView unReadCountTv) {
    this.rootView = rootView;
    this.ivTab = ivTab;
    this.llt = llt;
    this.titleTv = titleTv;
    this.unReadCountTv = unReadCountTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the returned view is the layout root, not the parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tablayout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing id, so a layout missing both llt and titleTv reports only
    // llt.
    missingId: {
      id = R.id.iv_tab;
      ImageView ivTab = rootView.findViewById(id);
      if (ivTab == null) {
        break missingId;
      }

      id = R.id.llt;
      LinearLayout llt = rootView.findViewById(id);
      if (llt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.unReadCountTv;
      TextView unReadCountTv = rootView.findViewById(id);
      if (unReadCountTv == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or the cast throws before the binding is built.
      return new TablayoutHomeBinding((ConstraintLayout) rootView, ivTab, llt, titleTv,
          unReadCountTv);
    }
    // getResourceName turns the recorded int id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
