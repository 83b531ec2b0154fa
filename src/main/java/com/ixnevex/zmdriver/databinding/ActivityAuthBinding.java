/*
 * Binds the auth layout, whose root is a LinearLayout, to one public final field per required
 * child: five RelativeLayout containers, CustomImageView images, EditText inputs, a TextView, a
 * MaterialButton and a TitleLayout. Both inflate overloads inflate the layout and then defer to
 * bind. bind resolves all twenty-three ids in a fixed order and builds the binding only if each
 * one is found. Otherwise it throws a NullPointerException that names the first id it could not
 * find.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. The cast in bind requires the layout's root to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, assigned once in the constructor and never null, because bind
   * rejects any missing view before construction.
   */
  @NonNull
  public final RelativeLayout addBackPic;

  @NonNull
  public final RelativeLayout addCertificateImageRlt;

  @NonNull
  public final RelativeLayout addDriveHostImagePic;

  @NonNull
  public final RelativeLayout addDriveViceImagePic;

  @NonNull
  public final RelativeLayout addPositivePic;

  @NonNull
  public final CustomImageView backCardIv;

  @NonNull
  public final CustomImageView certificateImageIv;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final CustomImageView driveHostImageIv;

  @NonNull
  public final EditText driveLicenseCodeEt;

  @NonNull
  public final CustomImageView driveViceImageIv;

  @NonNull
  public final TextView getCodeTv;

  @NonNull
  public final EditText idCardEt;

  @NonNull
  public final CustomImageView iv1;

  @NonNull
  public final CustomImageView iv2;

  @NonNull
  public final CustomImageView iv4;

  @NonNull
  public final CustomImageView iv5;

  @NonNull
  public final CustomImageView iv6;

  @NonNull
  public final EditText mobileEt;

  @NonNull
  public final MaterialButton nextBtn;

  @NonNull
  public final CustomImageView positiveIv;

  @NonNull
  public final TitleLayout title;

  @NonNull
  public final EditText userNameEt;

  /**
   * Takes the root and the twenty-three children in the order bind found them. It is private, so
   * bind is the only way to get an instance.
   */
  private ActivityAuthBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout addBackPic,
      @NonNull RelativeLayout addCertificateImageRlt, @NonNull RelativeLayout addDriveHostImagePic,
      @NonNull RelativeLayout addDriveViceImagePic, @NonNull RelativeLayout addPositivePic,
      @NonNull CustomImageView backCardIv, @NonNull CustomImageView certificateImageIv,
      @NonNull EditText codeEt, @NonNull CustomImageView driveHostImageIv,
      @NonNull EditText driveLicenseCodeEt, @NonNull CustomImageView driveViceImageIv,
      @NonNull TextView getCodeTv, @NonNull EditText idCardEt, @NonNull CustomImageView iv1,
      @NonNull CustomImageView iv2, @NonNull CustomImageView iv4, @NonNull CustomImageView iv5,
      @NonNull CustomImageView iv6, @NonNull EditText mobileEt, @NonNull MaterialButton nextBtn,
      @NonNull CustomImageView positiveIv, @NonNull TitleLayout title,
      @NonNull EditText userNameEt) {
    this.rootView = rootView;
    this.addBackPic = addBackPic;
    this.addCertificateImageRlt = addCertificateImageRlt;
    this.addDriveHostImagePic = addDriveHostImagePic;
    this.addDriveViceImagePic = addDriveViceImagePic;
    this.addPositivePic = addPositivePic;
    this.backCardIv = backCardIv;
    this.certificateImageIv = certificateImageIv;
    this.codeEt = codeEt;
    this.driveHostImageIv = driveHostImageIv;
    this.driveLicenseCodeEt = driveLicenseCodeEt;
    this.driveViceImageIv = driveViceImageIv;
    this.getCodeTv = getCodeTv;
    this.idCardEt = idCardEt;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.mobileEt = mobileEt;
    this.nextBtn = nextBtn;
    this.positiveIv = positiveIv;
    this.title = title;
    this.userNameEt = userNameEt;
  }

  /**
   * The return type is narrowed to LinearLayout, so callers get the concrete root type without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach, so the root is created
   * without container layout params.
   */
  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the returned view is the layout's own root even
    // when a parent is supplied. The parent is used only to build layout params.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // With attachToParent true, the root is added to the parent by hand. This keeps root pointing
    // at the inflated layout, not the parent, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labelled block by break skips the return and falls through to the throw below,
    // with id holding the last id tried.
    missingId: {
      // The order of these lookups decides which id is reported when several are missing. If both
      // codeEt and mobileEt were absent, only codeEt would be named, because it is looked up
      // first.
      id = R.id.addBackPic;
      RelativeLayout addBackPic = rootView.findViewById(id);
      if (addBackPic == null) {
        break missingId;
      }

      id = R.id.addCertificateImageRlt;
      RelativeLayout addCertificateImageRlt = rootView.findViewById(id);
      if (addCertificateImageRlt == null) {
        break missingId;
      }

      id = R.id.addDriveHostImagePic;
      RelativeLayout addDriveHostImagePic = rootView.findViewById(id);
      if (addDriveHostImagePic == null) {
        break missingId;
      }

      id = R.id.addDriveViceImagePic;
      RelativeLayout addDriveViceImagePic = rootView.findViewById(id);
      if (addDriveViceImagePic == null) {
        break missingId;
      }

      id = R.id.addPositivePic;
      RelativeLayout addPositivePic = rootView.findViewById(id);
      if (addPositivePic == null) {
        break missingId;
      }

      id = R.id.backCardIv;
      // The typed local casts the found view. A view under this id that is not a CustomImageView
      // throws ClassCastException here, not the missing-view exception.
      CustomImageView backCardIv = rootView.findViewById(id);
      if (backCardIv == null) {
        break missingId;
      }

      id = R.id.certificateImageIv;
      CustomImageView certificateImageIv = rootView.findViewById(id);
      if (certificateImageIv == null) {
        break missingId;
      }

      id = R.id.codeEt;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.driveHostImageIv;
      CustomImageView driveHostImageIv = rootView.findViewById(id);
      if (driveHostImageIv == null) {
        break missingId;
      }

      id = R.id.driveLicenseCodeEt;
      EditText driveLicenseCodeEt = rootView.findViewById(id);
      if (driveLicenseCodeEt == null) {
        break missingId;
      }

      id = R.id.driveViceImageIv;
      CustomImageView driveViceImageIv = rootView.findViewById(id);
      if (driveViceImageIv == null) {
        break missingId;
      }

      id = R.id.getCodeTv;
      TextView getCodeTv = rootView.findViewById(id);
      if (getCodeTv == null) {
        break missingId;
      }

      id = R.id.idCardEt;
      EditText idCardEt = rootView.findViewById(id);
      if (idCardEt == null) {
        break missingId;
      }

      id = R.id.iv1;
      CustomImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      CustomImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv4;
      CustomImageView iv4 = rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      CustomImageView iv5 = rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      CustomImageView iv6 = rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.mobileEt;
      EditText mobileEt = rootView.findViewById(id);
      if (mobileEt == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      MaterialButton nextBtn = rootView.findViewById(id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.positiveIv;
      CustomImageView positiveIv = rootView.findViewById(id);
      if (positiveIv == null) {
        break missingId;
      }

      id = R.id.title;
      TitleLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userNameEt;
      EditText userNameEt = rootView.findViewById(id);
      if (userNameEt == null) {
        break missingId;
      }

      // All twenty-three lookups succeeded. Casting rootView to LinearLayout is the last check,
      // and it fails for a root of any other type.
      return new ActivityAuthBinding((LinearLayout) rootView, addBackPic, addCertificateImageRlt,
          addDriveHostImagePic, addDriveViceImagePic, addPositivePic, backCardIv, certificateImageIv,
          codeEt, driveHostImageIv, driveLicenseCodeEt, driveViceImageIv, getCodeTv, idCardEt, iv1,
          iv2, iv4, iv5, iv6, mobileEt, nextBtn, positiveIv, title, userNameEt);
    }
    // getResourceName turns the stored int into a readable name such as package:id/entry for the
    // message. A missing view is reported as a NullPointerException, not as null fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
