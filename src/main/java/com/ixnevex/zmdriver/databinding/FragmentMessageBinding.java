/*
 * Wraps the inflated fragment_message layout, whose root view is itself a RecyclerView. Both
 * inflate overloads inflate the layout and pass the result to bind, and bind casts the root into
 * the two fields. This gives one typed handle for the list and the root.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;

/**
 * A view binding for the fragment_message layout.
 */
public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentMessageBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, and attaching is done by hand with
    // addView. When attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // This checks the @NonNull contract at runtime for callers that skip the annotation, such as
    // code that calls bind directly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and the list are the same object, so both fields point at one view. A root that is
    // not a RecyclerView fails here with ClassCastException.
    RecyclerView recyclerView = (RecyclerView) rootView;
    return new FragmentMessageBinding((RecyclerView) rootView, recyclerView);
  }
}
