/*
 * Holds the views of an order detail map screen: a ConstraintLayout root with an AMap MapView, an
 * avatar, a nickname, an order number, start and end addresses, a StarBar, two MaterialButtons and
 * several containers and images. inflate builds the tree from the layout resource and hands its
 * root to bind. bind looks up all sixteen children by id and keeps them in public final fields. An
 * instance exists only when every child was found; otherwise bind throws and nothing is built.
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

import com.amap.api.maps.MapView;
import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityMapOrderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final MaterialButton completeBtn;

  @NonNull
  public final TextView endAddressTv;

  @NonNull
  public final TextView goDetailTv;

  @NonNull
  public final ImageView iv1;

  /**
   * The binding calls nothing on the map view, so any lifecycle calls the AMap MapView needs must
   * come from the code that owns this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final TextView orderNoTv;

  @NonNull
  public final TextView startAddressTv;

  @NonNull
  public final StarBar startBar;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final MaterialButton uploadVocherBtn;

  @NonNull
  public final View v1;

  /**
   * The constructor is private, so an instance comes only from bind, which has checked that every
   * argument is a found, non-null view.
   */
  private ActivityMapOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomImageView avatarIv, @NonNull ImageView callIv, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull MaterialButton completeBtn,
      @NonNull TextView endAddressTv, @NonNull TextView goDetailTv, @NonNull ImageView iv1,
      @NonNull MapView mapView, @NonNull TextView nickNameTv, @NonNull TextView orderNoTv,
      @NonNull TextView startAddressTv, @NonNull StarBar startBar, @NonNull TitleLayout title,
      @NonNull MaterialButton uploadVocherBtn, @NonNull View v1) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.callIv = callIv;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.completeBtn = completeBtn;
    this.endAddressTv = endAddressTv;
    this.goDetailTv = goDetailTv;
    this.iv1 = iv1;
    this.mapView = mapView;
    this.nickNameTv = nickNameTv;
    this.orderNoTv = orderNoTv;
    this.startAddressTv = startAddressTv;
    this.startBar = startBar;
    this.title = title;
    this.uploadVocherBtn = uploadVocherBtn;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without a container's layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating with false, so the view passed to bind is
    // the layout root rather than the parent. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_map_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order sorted by id name, so when several views are absent only the
   * first is reported. For example, a layout lacking both iv1 and mapView fails on iv1.
   */
  @NonNull
  public static ActivityMapOrderDetailBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.avatarIv;
      // findViewById searches rootView and all its descendants, so each child may sit at any depth
      // under the root, not only as a direct child.
      CustomImageView avatarIv = rootView.findViewById(id);
      if (avatarIv == null) {
        break missingId;
      }

      id = R.id.callIv;
      ImageView callIv = rootView.findViewById(id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.completeBtn;
      MaterialButton completeBtn = rootView.findViewById(id);
      if (completeBtn == null) {
        break missingId;
      }

      id = R.id.endAddressTv;
      TextView endAddressTv = rootView.findViewById(id);
      if (endAddressTv == null) {
        break missingId;
      }

      id = R.id.goDetailTv;
      TextView goDetailTv = rootView.findViewById(id);
      if (goDetailTv == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      TextView nickNameTv = rootView.findViewById(id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.orderNoTv;
      TextView orderNoTv = rootView.findViewById(id);
      if (orderNoTv == null) {
        break missingId;
      }

      id = R.id.startAddressTv;
      TextView startAddressTv = rootView.findViewById(id);
      if (startAddressTv == null) {
        break missingId;
      }

      id = R.id.startBar;
      StarBar startBar = rootView.findViewById(id);
      if (startBar == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uploadVocherBtn;
      MaterialButton uploadVocherBtn = rootView.findViewById(id);
      if (uploadVocherBtn == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // This line is reached only when all sixteen lookups succeeded. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMapOrderDetailBinding((ConstraintLayout) rootView, avatarIv, callIv, cl1,
          cl2, completeBtn, endAddressTv, goDetailTv, iv1, mapView, nickNameTv, orderNoTv,
          startAddressTv, startBar, title, uploadVocherBtn, v1);
    }
    // Code after the labeled block runs only through a break, because the success path returns
    // inside it. The local string may share the label's name, since Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The name comes back as package:type/entry, e.g. "Missing required view with ID:
    // com.ixnevex.zmdriver:id/mapView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
