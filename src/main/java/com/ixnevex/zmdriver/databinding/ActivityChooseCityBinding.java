/*
 * Turns the activity_choose_city layout into an object holding typed, final references to nine of
 * its views. Both inflate methods build the view tree and pass it to bind, which can also be
 * called directly on an existing tree. bind looks up every id in a fixed order and only calls the
 * private constructor once all are found, so no instance ever holds a partial view set.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;
import com.ixnevex.zmdriver.widget.WaveSideBar;

public final class ActivityChooseCityBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed to match the ConstraintLayout cast that
   * bind applies to the given root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchRecyclerView;

  @NonNull
  public final WaveSideBar searcherSideBar;

  @NonNull
  public final WaveSideBar sideBar;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final View v1;

  private ActivityChooseCityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv,
      @NonNull ImageView clearIv, @NonNull RecyclerView recyclerView, @NonNull EditText searchEt,
      @NonNull RecyclerView searchRecyclerView, @NonNull WaveSideBar searcherSideBar,
      @NonNull WaveSideBar sideBar, @NonNull TitleLayout title, @NonNull View v1) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.clearIv = clearIv;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.searchRecyclerView = searchRecyclerView;
    this.searcherSideBar = searcherSideBar;
    this.sideBar = sideBar;
    this.title = title;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, and the addView below does it
    // instead, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.cancelTv;
      // findViewById searches rootView and its whole subtree, and its generic result is cast at
      // this assignment. A view of another class under this id therefore throws ClassCastException
      // here instead of reaching the exception below.
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = rootView.findViewById(id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = rootView.findViewById(id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.searchRecyclerView;
      RecyclerView searchRecyclerView = rootView.findViewById(id);
      if (searchRecyclerView == null) {
        break missingId;
      }

      id = R.id.searcherSideBar;
      WaveSideBar searcherSideBar = rootView.findViewById(id);
      if (searcherSideBar == null) {
        break missingId;
      }

      id = R.id.sideBar;
      WaveSideBar sideBar = rootView.findViewById(id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException even
      // when all nine ids are present.
      return new ActivityChooseCityBinding((ConstraintLayout) rootView, cancelTv, clearIv,
          recyclerView, searchEt, searchRecyclerView, searcherSideBar, sideBar, title, v1);
    }
    // Example: if cancelTv and clearIv are found but recyclerView is not, id still holds
    // R.id.recyclerView and the later lookups are skipped. The message then ends with that id's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
