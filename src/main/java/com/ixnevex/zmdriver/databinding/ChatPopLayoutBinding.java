/*
 * Binds the chat_pop_layout layout, keeping feedbackTv, helperTv and reportTv as TextView fields
 * under a LinearLayout root. Both inflate overloads end in bind, which resolves the three ids in
 * that order and constructs the binding only if each lookup returns a view. The first missing one
 * stops the search and is named in the thrown NullPointerException.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the chat_pop_layout layout.
 */
public final class ChatPopLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView feedbackTv;

  @NonNull
  public final TextView helperTv;

  @NonNull
  public final TextView reportTv;

  private ChatPopLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView feedbackTv,
      @NonNull TextView helperTv, @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.feedbackTv = feedbackTv;
    this.helperTv = helperTv;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and takes no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPopLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so each id here must appear
      // somewhere in the inflated tree, not only as a direct child.
      id = R.id.feedbackTv;
      TextView feedbackTv = rootView.findViewById(id);
      if (feedbackTv == null) {
        break missingId;
      }

      id = R.id.helperTv;
      TextView helperTv = rootView.findViewById(id);
      if (helperTv == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = rootView.findViewById(id);
      if (reportTv == null) {
        break missingId;
      }

      return new ChatPopLayoutBinding((LinearLayout) rootView, feedbackTv, helperTv, reportTv);
    }
    // Builds the message from the id left by the last assignment. For example, if feedbackTv was
    // found and helperTv was not, the message names the helperTv entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
