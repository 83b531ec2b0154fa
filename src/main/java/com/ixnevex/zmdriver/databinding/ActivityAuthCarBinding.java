/*
 * Binds the car-auth layout, rooted in a LinearLayout, to typed fields for its ten required child
 * views. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, then call bind. bind looks up each id in turn and either constructs the binding with all
 * views present or throws a NullPointerException naming the first id it did not find.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityAuthCarBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout addDriveIv1;

  @NonNull
  public final RelativeLayout addDriveIv2;

  @NonNull
  public final TextView carModelTv;

  @NonNull
  public final EditText carNoEt;

  @NonNull
  public final CustomImageView driveIv1;

  @NonNull
  public final CustomImageView driveIv2;

  /**
   * Here R.id.iv1 and R.id.iv2 are typed as plain ImageView, while ActivityAuthBinding types the
   * same ids as CustomImageView. Each binding applies its own type to its own layout.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final TitleLayout title;

  /**
   * Private and reachable only from bind, which guarantees that none of the ten children is null.
   */
  private ActivityAuthCarBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout addDriveIv1, @NonNull RelativeLayout addDriveIv2,
      @NonNull TextView carModelTv, @NonNull EditText carNoEt, @NonNull CustomImageView driveIv1,
      @NonNull CustomImageView driveIv2, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull MaterialButton nextBtn, @NonNull TitleLayout title) {
    this.rootView = rootView;
    this.addDriveIv1 = addDriveIv1;
    this.addDriveIv2 = addDriveIv2;
    this.carModelTv = carModelTv;
    this.carNoEt = carNoEt;
    this.driveIv1 = driveIv1;
    this.driveIv2 = driveIv2;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.nextBtn = nextBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed when attachToParent is false; inflation then proceeds without
   * container layout params.
   */
  @NonNull
  public static ActivityAuthCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root, which bind needs as
    // its search start.
    View root = inflater.inflate(R.layout.activity_auth_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthCarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the current lookup, so a break reports exactly the view that was
    // absent.
    missingId: {
      id = R.id.addDriveIv1;
      RelativeLayout addDriveIv1 = rootView.findViewById(id);
      if (addDriveIv1 == null) {
        break missingId;
      }

      id = R.id.addDriveIv2;
      RelativeLayout addDriveIv2 = rootView.findViewById(id);
      if (addDriveIv2 == null) {
        break missingId;
      }

      id = R.id.carModelTv;
      TextView carModelTv = rootView.findViewById(id);
      if (carModelTv == null) {
        break missingId;
      }

      id = R.id.carNoEt;
      EditText carNoEt = rootView.findViewById(id);
      if (carNoEt == null) {
        break missingId;
      }

      id = R.id.driveIv1;
      CustomImageView driveIv1 = rootView.findViewById(id);
      if (driveIv1 == null) {
        break missingId;
      }

      id = R.id.driveIv2;
      CustomImageView driveIv2 = rootView.findViewById(id);
      if (driveIv2 == null) {
        break missingId;
      }

      id = R.id.iv1;
      // A view found under this id must be castable to ImageView, or the assignment throws
      // ClassCastException.
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed.
      return new ActivityAuthCarBinding((LinearLayout) rootView, addDriveIv1, addDriveIv2,
          carModelTv, carNoEt, driveIv1, driveIv2, iv1, iv2, nextBtn, title);
    }
    // Builds the exception message from the resource name of the failed id rather than its raw
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
