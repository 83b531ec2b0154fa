/*
 * Binds the skip screen's layout, rooted in a LinearLayout, to four typed child views. The inflate
 * overloads create the layout unattached, optionally add it to a parent, and call bind. bind
 * either returns a binding with all four views or throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;

public final class ActivityAuthSkipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton enterBtn;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so every instance comes from bind with all four views already found.
   */
  private ActivityAuthSkipBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton enterBtn, @NonNull ImageView iv1, @NonNull TextView tv1,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.enterBtn = enterBtn;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthSkipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthSkipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.activity_auth_skip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthSkipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order enterBtn, iv1, tv1, tv2. If enterBtn and tv2 were both missing,
    // only enterBtn would be reported.
    missingId: {
      id = R.id.enterBtn;
      MaterialButton enterBtn = rootView.findViewById(id);
      if (enterBtn == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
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

      // Casting the root to LinearLayout is the final requirement on the inflated layout.
      return new ActivityAuthSkipBinding((LinearLayout) rootView, enterBtn, iv1, tv1, tv2);
    }
    // Converts the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
