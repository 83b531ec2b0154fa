/*
 * Binds the four children of the item_car_list layout, carInfoTv, carNameTv, deleteIv and iv1,
 * under a ConstraintLayout root. inflate creates the tree without letting the inflater attach it,
 * adds it to the parent if asked, then calls bind. bind looks up each id in declaration order and
 * throws a NullPointerException carrying the resource name of the first missing one.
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

import com.ixnevex.zmdriver.R;

public final class ItemCarListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView carInfoTv;

  @NonNull
  public final TextView carNameTv;

  /**
   * Both ImageView fields share a type, so only the constructor's argument order, deleteIv before
   * iv1, keeps them from being swapped.
   */
  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final ImageView iv1;

  private ItemCarListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView carInfoTv,
      @NonNull TextView carNameTv, @NonNull ImageView deleteIv, @NonNull ImageView iv1) {
    this.rootView = rootView;
    this.carInfoTv = carInfoTv;
    this.carNameTv = carNameTv;
    this.deleteIv = deleteIv;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached row: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarListBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // For example, if the layout lacked deleteIv, carInfoTv and carNameTv would be found, id would
    // be left at the deleteIv id, and the message would end with that id's resource name.
    missingId: {
      id = R.id.carInfoTv;
      TextView carInfoTv = rootView.findViewById(id);
      if (carInfoTv == null) {
        break missingId;
      }

      id = R.id.carNameTv;
      TextView carNameTv = rootView.findViewById(id);
      if (carNameTv == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = rootView.findViewById(id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      return new ItemCarListBinding((ConstraintLayout) rootView, carInfoTv, carNameTv, deleteIv,
          iv1);
    }
    // Runs only after a break. The block's normal exit is the return above, so this line never
    // executes on success.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
