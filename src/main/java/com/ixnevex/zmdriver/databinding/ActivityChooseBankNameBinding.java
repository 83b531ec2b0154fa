/*
 * Binds the activity_choose_bank_name layout to a RecyclerView, an EditText, a TitleLayout and a
 * plain View under a ConstraintLayout root. Both inflate overloads end in bind, which can also be
 * handed an already inflated root. bind resolves the four children by id in field order and
 * returns an instance only when all are present; otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityChooseBankNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final View v1;

  private ActivityChooseBankNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchEt,
      @NonNull TitleLayout titleLayout, @NonNull View v1) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchEt = searchEt;
    this.titleLayout = titleLayout;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseBankNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseBankNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape the root's layout params without adding
    // it; the later addView does the adding and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_bank_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseBankNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if recyclerView and searchEt are found but titleLayout is not, id holds
    // R.id.titleLayout at the break and the final lookup is skipped.
    missingId: {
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

      id = R.id.titleLayout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Every argument is non-null at this point; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityChooseBankNameBinding((ConstraintLayout) rootView, recyclerView, searchEt,
          titleLayout, v1);
    }
    // Turns the missing id into its resource entry name for the message; getResourceName throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
