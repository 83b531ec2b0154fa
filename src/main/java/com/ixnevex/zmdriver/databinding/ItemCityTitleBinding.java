/*
 * Binds the item_city_title layout, whose root is its single TextView, so bind does no lookups and
 * rootView and root are one object.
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

public final class ItemCityTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView root;

  private ItemCityTitleBinding(@NonNull TextView rootView, @NonNull TextView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the TextView rather than parent; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_city_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCityTitleBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check keeps a null root from producing an instance whose
    // @NonNull fields are null. A root of any other view type fails the cast below with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView root = (TextView) rootView;
    return new ItemCityTitleBinding((TextView) rootView, root);
  }
}
