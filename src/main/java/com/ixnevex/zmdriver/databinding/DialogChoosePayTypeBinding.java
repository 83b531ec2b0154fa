/*
 * Binds the dialog_choose_pay_type layout, keeping backIv, okBtn and recyclerView plus the
 * RelativeLayout root itself. inflate builds the tree and passes it to bind, which resolves the
 * three child ids in order and throws a NullPointerException naming the first missing one. The
 * root field is filled from rootView directly, so rootView, root and getRoot() all refer to the
 * same object.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;

/**
 * A view binding for the dialog_choose_pay_type layout.
 */
public final class DialogChoosePayTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the root RelativeLayout again under the name root. It is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout root;

  private DialogChoosePayTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backIv,
      @NonNull MaterialButton okBtn, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.okBtn = okBtn;
    this.recyclerView = recyclerView;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets inflate return the root itself, so the cast in bind sees the
    // RelativeLayout.
    View root = inflater.inflate(R.layout.dialog_choose_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePayTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = rootView.findViewById(id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is taken by a cast rather than by findViewById, so it needs no null check and
      // does not change id. It can only fail, with ClassCastException, if rootView is not a
      // RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      return new DialogChoosePayTypeBinding((RelativeLayout) rootView, backIv, okBtn, recyclerView,
          root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
