/*
 * Binds the bank-list layout, rooted in a ConstraintLayout, to a button, a RecyclerView, a
 * TitleLayout and a plain View. The inflate overloads inflate the layout without attaching,
 * optionally add it to a parent, then call bind. bind returns a binding only if all four ids
 * resolve, otherwise it throws a NullPointerException naming the first missing id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addCardBtn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout title;

  /**
   * Typed as plain View, so any kind of view with this id satisfies the lookup.
   */
  @NonNull
  public final View v1;

  /**
   * Private, so bind, which has checked every view, is the only caller.
   */
  private ActivityBankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addCardBtn, @NonNull RecyclerView recyclerView,
      @NonNull TitleLayout title, @NonNull View v1) {
    this.rootView = rootView;
    this.addCardBtn = addCardBtn;
    this.recyclerView = recyclerView;
    this.title = title;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that root is the layout's own root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id set to the absent view's id, so the
    // throw below reports it.
    missingId: {
      id = R.id.addCardBtn;
      MaterialButton addCardBtn = rootView.findViewById(id);
      if (addCardBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // The found view must be a RecyclerView, or the typed assignment throws ClassCastException.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.v1;
      // Only the null check can fail here, because the local is typed as View.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached when all four views were found; the root must be a ConstraintLayout for this cast.
      return new ActivityBankListBinding((ConstraintLayout) rootView, addCardBtn, recyclerView,
          title, v1);
    }
    // Uses the resource name instead of the number so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
