/*
 * Binds the activity_choose_car_type layout, with a ConstraintLayout root, to eleven typed fields:
 * three RecyclerView lists, an EditText, a MaterialButton, a TitleLayout and five TextView fields.
 * Callers reach it through either inflate overload, both of which finish in bind, or call bind on
 * a root they already hold. bind finds the eleven children by id in a fixed order and builds the
 * instance only after every lookup succeeds, so no field is ever null. A missing child stops the
 * lookups at once and produces a NullPointerException naming that child's resource id.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityChooseCarTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * carLengthRv, carTypeRv and useCarTypeRv all share the RecyclerView type, so each is told apart
   * only by its id in bind.
   */
  @NonNull
  public final RecyclerView carLengthRv;

  @NonNull
  public final RecyclerView carTypeRv;

  @NonNull
  public final MaterialButton okBtn;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final RecyclerView useCarTypeRv;

  @NonNull
  public final EditText weightEt;

  /**
   * Private with twelve positional parameters; the argument order in bind must match this list, as
   * several share a type and a swap would still compile.
   */
  private ActivityChooseCarTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carLengthRv, @NonNull RecyclerView carTypeRv,
      @NonNull MaterialButton okBtn, @NonNull TitleLayout title, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5,
      @NonNull RecyclerView useCarTypeRv, @NonNull EditText weightEt) {
    this.rootView = rootView;
    this.carLengthRv = carLengthRv;
    this.carTypeRv = carTypeRv;
    this.okBtn = okBtn;
    this.title = title;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.useCarTypeRv = useCarTypeRv;
    this.weightEt = weightEt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the three-argument form with no parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params because attach is false; the root is added below,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_car_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCarTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups follow field order from carLengthRv to weightEt; for instance, if tv3 is absent, id
    // equals R.id.tv3 at the break, and tv4, tv5, useCarTypeRv and weightEt are never looked up.
    missingId: {
      id = R.id.carLengthRv;
      RecyclerView carLengthRv = rootView.findViewById(id);
      if (carLengthRv == null) {
        break missingId;
      }

      id = R.id.carTypeRv;
      RecyclerView carTypeRv = rootView.findViewById(id);
      if (carTypeRv == null) {
        break missingId;
      }

      id = R.id.okBtn;
      MaterialButton okBtn = rootView.findViewById(id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.useCarTypeRv;
      RecyclerView useCarTypeRv = rootView.findViewById(id);
      if (useCarTypeRv == null) {
        break missingId;
      }

      id = R.id.weightEt;
      EditText weightEt = rootView.findViewById(id);
      if (weightEt == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the unchecked cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityChooseCarTypeBinding((ConstraintLayout) rootView, carLengthRv, carTypeRv,
          okBtn, title, tv1, tv2, tv3, tv4, tv5, useCarTypeRv, weightEt);
    }
    // getResourceName turns the kept id into its package:type/entry form for the message, and
    // throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
