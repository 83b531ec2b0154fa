/*
 * Binds the fragment_home layout, whose root is a SwipeRefreshLayout, and exposes nine views from
 * it as public final fields. inflate builds the tree and passes it to bind. bind looks up eight
 * child ids in order, takes swipeRefresh from the root itself, and constructs the binding only
 * when every lookup succeeds. The root is therefore reachable both through getRoot() and through
 * the swipeRefresh field, which are the same object.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.ixnevex.zmdriver.R;
import com.youth.banner.Banner;

/**
 * A view binding for the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView endAddressTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView routeRC;

  @NonNull
  public final MaterialButton searchBtn;

  @NonNull
  public final TextView startAddressTv;

  /**
   * Same object as rootView: bind sets it from the root by a cast, not by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameter order matters here. recyclerView and routeRC are both RecyclerViews, and
   * startAddressTv and endAddressTv are both TextViews, so swapping arguments of the same type
   * still compiles.
   */
  private FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Banner banner, @NonNull TextView endAddressTv,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView routeRC,
      @NonNull MaterialButton searchBtn, @NonNull TextView startAddressTv,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.endAddressTv = endAddressTv;
    this.recyclerView = recyclerView;
    this.routeRC = routeRC;
    this.searchBtn = searchBtn;
    this.startAddressTv = startAddressTv;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the SwipeRefreshLayout root, which bind needs for
    // its casts. Attaching, when requested, happens in the addView below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.endAddressTv;
      TextView endAddressTv = rootView.findViewById(id);
      if (endAddressTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.routeRC;
      RecyclerView routeRC = rootView.findViewById(id);
      if (routeRC == null) {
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

      // Taken from rootView rather than found by id, so there is no null check, and id keeps
      // R.id.startAddressTv until the tabLayout lookup. The cast fails with ClassCastException if
      // the root is not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      // tabLayout is checked last. If it is missing, the seven earlier views and the root cast
      // have already succeeded, and the message names tabLayout.
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      return new FragmentHomeBinding((SwipeRefreshLayout) rootView, appBarLayout, banner,
          endAddressTv, recyclerView, routeRC, searchBtn, startAddressTv, swipeRefresh, tabLayout);
    }
    // Reached only through a break, so id always holds one of the eight looked-up ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
