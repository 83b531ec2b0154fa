/*
 * Holds the views of base_toast_layout, a LinearLayout root and its msgTv text view, looked up
 * once in bind; the one-argument inflate is the form BasicActivity.inflateBinding calls when given
 * no extras.
 */
package com.zjw.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zjw.base.R;

/**
 * A view binding for the base_toast_layout layout.
 */
public final class BaseToastLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView msgTv;

  private BaseToastLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView msgTv) {
    this.rootView = rootView;
    this.msgTv = msgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToastLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToastLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand if asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToastLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a missing view break out to the error path, which reports the
    // missing id by its resource name.
    missingId: {
      id = R.id.msgTv;
      TextView msgTv = rootView.findViewById(id);
      if (msgTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast fails.
      return new BaseToastLayoutBinding((LinearLayout) rootView, msgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
