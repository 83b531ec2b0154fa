/*
 * Binds the title_comm_layout layout's back image, right-hand text and title text to typed final
 * fields. Both inflate overloads produce the layout's root and pass it to bind. bind looks up
 * backIv, rightTextTv and titleTv in that order and throws on the first one it cannot find, so no
 * instance exists with a null field.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the title_comm_layout layout.
 *
 * Inflate it using the static TitleCommLayoutBinding.inflate methods or wrap an existing view with
 * TitleCommLayoutBinding.bind; the views are exposed as fields named after their android:id.
 */
public final class TitleCommLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView rightTextTv;

  @NonNull
  public final TextView titleTv;

  private TitleCommLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull TextView rightTextTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.rightTextTv = rightTextTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleCommLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the view handed to bind; addView then
    // attaches it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.title_comm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleCommLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id still naming the missing view; later lookups are skipped.
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.rightTextTv;
      TextView rightTextTv = rootView.findViewById(id);
      if (rightTextTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise ClassCastException is thrown instead of
      // the missing-view error.
      return new TitleCommLayoutBinding((RelativeLayout) rootView, backIv, rightTextTv, titleTv);
    }
    // Example: if backIv is found but rightTextTv is not, the message names rightTextTv, and
    // titleTv is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
