/*
 * Wraps the item_big_tag layout, whose root is itself a TextView with no child views to look up,
 * so bind only checks for null and casts.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

public final class ItemBigTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: bind passes the one cast TextView for both, so root and getRoot() are
   * interchangeable.
   */
  @NonNull
  public final TextView root;

  private ItemBigTagBinding(@NonNull TextView rootView, @NonNull TextView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBigTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBigTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_big_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBigTagBinding bind(@NonNull View rootView) {
    // With no id lookups that could fail, this explicit check is the only descriptive error here.
    // A root that is not a TextView still fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;
    return new ItemBigTagBinding((TextView) rootView, root);
  }
}
