/*
 * Binds the recharge layout. Its ConstraintLayout root holds an amount EditText, a RadioGroup,
 * three RadioButtons, a pay button, a RecyclerView, a TitleLayout and several text views. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up all
 * nineteen children by id in a fixed order. A binding is built only when every lookup succeeds;
 * otherwise bind throws, naming the first absent view.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.TitleLayout;

public final class ActivityRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addCardTv;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final EditText moneyEt;

  @NonNull
  public final RadioButton payAliRb;

  @NonNull
  public final MaterialButton payBtn;

  @NonNull
  public final TextView payMoneyTv;

  /**
   * The RadioGroup and the three RadioButtons are held as separate fields. RadioGroup tracks
   * checked state only for buttons nested inside it, so reading the choice through payTypeRg
   * depends on the layout's nesting.
   */
  @NonNull
  public final RadioGroup payTypeRg;

  @NonNull
  public final RadioButton payWalletRb;

  @NonNull
  public final RadioButton payWechatRb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleLayout titleLayout;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final View v3;

  /**
   * The constructor is private, so instances exist only after bind has found all nineteen views.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView addCardTv,
      @NonNull ConstraintLayout cl1, @NonNull EditText moneyEt, @NonNull RadioButton payAliRb,
      @NonNull MaterialButton payBtn, @NonNull TextView payMoneyTv, @NonNull RadioGroup payTypeRg,
      @NonNull RadioButton payWalletRb, @NonNull RadioButton payWechatRb,
      @NonNull RecyclerView recyclerView, @NonNull TitleLayout titleLayout, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull View v3) {
    this.rootView = rootView;
    this.addCardTv = addCardTv;
    this.cl1 = cl1;
    this.moneyEt = moneyEt;
    this.payAliRb = payAliRb;
    this.payBtn = payBtn;
    this.payMoneyTv = payMoneyTv;
    this.payTypeRg = payTypeRg;
    this.payWalletRb = payWalletRb;
    this.payWechatRb = payWechatRb;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.v3 = v3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the returned view the layout root that bind expects.
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are checked in order sorted by name, and the first miss ends the search. A layout lacking
   * both payBtn and tv2 fails on payBtn.
   */
  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.addCardTv;
      TextView addCardTv = rootView.findViewById(id);
      if (addCardTv == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.moneyEt;
      // The amount is read by the caller from this EditText. The binding sets no input type or
      // initial text.
      EditText moneyEt = rootView.findViewById(id);
      if (moneyEt == null) {
        break missingId;
      }

      id = R.id.payAliRb;
      RadioButton payAliRb = rootView.findViewById(id);
      if (payAliRb == null) {
        break missingId;
      }

      id = R.id.payBtn;
      MaterialButton payBtn = rootView.findViewById(id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payMoneyTv;
      TextView payMoneyTv = rootView.findViewById(id);
      if (payMoneyTv == null) {
        break missingId;
      }

      id = R.id.payTypeRg;
      RadioGroup payTypeRg = rootView.findViewById(id);
      if (payTypeRg == null) {
        break missingId;
      }

      id = R.id.payWalletRb;
      RadioButton payWalletRb = rootView.findViewById(id);
      if (payWalletRb == null) {
        break missingId;
      }

      id = R.id.payWechatRb;
      RadioButton payWechatRb = rootView.findViewById(id);
      if (payWechatRb == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The TitleLayout here is found under titleLayout, while most other layouts in this package
      // use the id title for the same widget type.
      id = R.id.titleLayout;
      TitleLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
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

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.v3;
      // v3 is typed as plain View, so any widget carrying that id matches and the assignment
      // cannot throw ClassCastException.
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, addCardTv, cl1, moneyEt,
          payAliRb, payBtn, payMoneyTv, payTypeRg, payWalletRb, payWechatRb, recyclerView,
          titleLayout, tv2, tv3, tv4, tv6, tv7, tv8, tv9, v3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // An absent payTypeRg gives "Missing required view with ID:
    // com.ixnevex.zmdriver:id/payTypeRg".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
