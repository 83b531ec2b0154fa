/*
 * Binds an order detail layout whose ConstraintLayout root holds a TitleLayout, a TabLayout and a
 * ViewPager2, kept in public final fields. inflate creates the tree from the layout resource and
 * passes its root to bind. bind looks up the three children by id and returns only once all are
 * found, throwing otherwise.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityOrderdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOrderdetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabLayout, @NonNull TitleLayout title, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind receives the layout root; attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run as tabLayout, title, viewPager, and the first absent view stops the search. These
   * ids are camelCase, while the main screen layout uses tab_layout and view_pager, so the two
   * layouts do not share ids.
   */
  @NonNull
  public static ActivityOrderdetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityOrderdetailBinding((ConstraintLayout) rootView, tabLayout, title,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
