/*
 * Binds the top_layout_home layout's seventeen child views to typed final fields, among them a
 * Banner, a TabLayout, a MaterialButton, address and route text views, and several plain views.
 * Both inflate overloads produce the root view and pass it to bind. bind resolves each id in a
 * fixed order and throws on the first one absent, so a built binding never holds a null field. The
 * constructor is private and takes the views positionally, so bind's call is the only place where
 * argument order matters.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.ixnevex.zmdriver.R;

/**
 * A view binding for the top_layout_home layout.
 *
 * Inflate it using the static TopLayoutHomeBinding.inflate methods or wrap an existing view with
 * TopLayoutHomeBinding.bind; the views are exposed as fields named after their android:id.
 */
public final class TopLayoutHomeBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind guarantees it is the ConstraintLayout at the top of the
   * layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * Held separately from rootView even though both are ConstraintLayouts; getRoot returns
   * rootView, never this field.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView endAddressTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView routeTv;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final TextView startAddressTv;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView2;

  /**
   * textView3, textView6, textView8 and textView9 are typed as plain View, so only View methods
   * are available without a cast, whatever widget the layout uses.
   */
  @NonNull
  public final View textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final View textView6;

  @NonNull
  public final View textView8;

  @NonNull
  public final View textView9;

  @NonNull
  public final TextView tv3;

  /**
   * Many parameters share the TextView or View type, so swapping two in a call still compiles but
   * binds each field to the wrong view.
   */
  private TopLayoutHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextView endAddressTv,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView routeTv,
      @NonNull MaterialButton searchBtn, @NonNull TextView startAddressTv,
      @NonNull TabLayout tabLayout, @NonNull TextView textView10, @NonNull TextView textView2,
      @NonNull View textView3, @NonNull TextView textView5, @NonNull View textView6,
      @NonNull View textView8, @NonNull View textView9, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.banner = banner;
    this.constraintLayout = constraintLayout;
    this.endAddressTv = endAddressTv;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.routeTv = routeTv;
    this.searchBtn = searchBtn;
    this.startAddressTv = startAddressTv;
    this.tabLayout = tabLayout;
    this.textView10 = textView10;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflater returns this layout's root, not the parent, which bind then
    // searches; a true attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.top_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seventeen lookups run in declaration order, and the first null breaks out with id still
    // holding the failed id, so later views are not searched.
    missingId: {
      id = R.id.banner;
      // findViewById matches rootView itself or any descendant with this id.
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.endAddressTv;
      TextView endAddressTv = rootView.findViewById(id);
      if (endAddressTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.routeTv;
      TextView routeTv = rootView.findViewById(id);
      if (routeTv == null) {
        break missingId;
      }

      id = R.id.searchBtn;
      MaterialButton searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.startAddressTv;
      TextView startAddressTv = rootView.findViewById(id);
      if (startAddressTv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // The TabLayout is only located here; tabs are not added or configured by this binding.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      View textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      View textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      View textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      View textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, and the argument order must match the
      // constructor's parameter order exactly.
      return new TopLayoutHomeBinding((ConstraintLayout) rootView, banner, constraintLayout,
          endAddressTv, imageView, imageView2, routeTv, searchBtn, startAddressTv, tabLayout,
          textView10, textView2, textView3, textView5, textView6, textView8, textView9, tv3);
    }
    // Example: if banner through textView5 are all found but textView6 is missing, id is
    // R.id.textView6, and the message carries its package:id/textView6 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
