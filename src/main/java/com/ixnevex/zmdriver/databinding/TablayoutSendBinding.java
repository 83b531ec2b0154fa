package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the tablayout_send layout.
 *
 * Inflate it using the static TablayoutSendBinding.inflate methods or wrap an existing view with
 * TablayoutSendBinding.bind; the views are exposed as fields named after their android:id.
 */
public final class TablayoutSendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * tabIndicator is typed as plain View, so only View methods are available on it.
   */
  @NonNull
  public final View tabIndicator;

  @NonNull
  public final TextView titleTv;

  private TablayoutSendBinding(@NonNull RelativeLayout rootView, @NonNull View tabIndicator,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.tabIndicator = tabIndicator;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach=false keeps the returned view as the tab itself and not parent. It is added only if
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tablayout_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id still naming that view. Lookups after it never run.
    missingId: {
      id = R.id.tabIndicator;
      View tabIndicator = rootView.findViewById(id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // This cast throws unless rootView is the RelativeLayout root of tablayout_send.
      return new TablayoutSendBinding((RelativeLayout) rootView, tabIndicator, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
