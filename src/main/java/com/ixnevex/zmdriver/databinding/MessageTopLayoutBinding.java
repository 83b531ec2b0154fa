package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the message_top_layout layout.
 */
public final class MessageTopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactsTv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView readAllTv;

  @NonNull
  public final RelativeLayout systemMessageRlt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView unReadCountTv;

  private MessageTopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView contactsTv,
      @NonNull TextView contentTv, @NonNull TextView readAllTv,
      @NonNull RelativeLayout systemMessageRlt, @NonNull TextView timeTv, @NonNull TextView titleTv,
      @NonNull TextView unReadCountTv) {
    this.rootView = rootView;
    this.contactsTv = contactsTv;
    this.contentTv = contentTv;
    this.readAllTv = readAllTv;
    this.systemMessageRlt = systemMessageRlt;
    this.timeTv = timeTv;
    this.titleTv = titleTv;
    this.unReadCountTv = unReadCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTopLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.contactsTv;
      TextView contactsTv = rootView.findViewById(id);
      if (contactsTv == null) {
        break missingId;
      }

      id = R.id.contentTv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.readAllTv;
      TextView readAllTv = rootView.findViewById(id);
      if (readAllTv == null) {
        break missingId;
      }

      id = R.id.systemMessageRlt;
      RelativeLayout systemMessageRlt = rootView.findViewById(id);
      if (systemMessageRlt == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = rootView.findViewById(id);
      if (timeTv == null) {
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

      return new MessageTopLayoutBinding((LinearLayout) rootView, contactsTv, contentTv, readAllTv,
          systemMessageRlt, timeTv, titleTv, unReadCountTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
