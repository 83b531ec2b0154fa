/*
 * Gives typed access to the views of the item_message layout. Its root is a SwipeMenuLayout, and
 * its descendants include a RelativeLayout with ID content, an ImageView, several TextViews, two
 * LinearLayouts and a plain View. The inflate methods build the tree and pass its root to bind.
 * bind finds ten descendants by ID in field order, throws on the first one absent, and otherwise
 * creates the instance through the private constructor. That constructor is private, so every
 * field of an instance refers to a view found when bind ran.
 */
package com.ixnevex.zmdriver.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.SwipeMenuLayout;

public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CustomImageView avatarIv;

  @NonNull
  public final ImageView callIv;

  /**
   * Unlike the content field in item_choose_order, this one is a descendant looked up by the ID
   * content rather than the root itself, so it can be reported missing.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout deleteLlt;

  /**
   * Same object as rootView; bind casts the root into it instead of looking it up.
   */
  @NonNull
  public final SwipeMenuLayout itemRoot;

  @NonNull
  public final TextView nickNameTv;

  @NonNull
  public final LinearLayout pullBlackLlt;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView unReadCountTv;

  @NonNull
  public final View v1;

  /**
   * Parameters after rootView are in alphabetical field order. Swapping two of the same type would
   * compile but wire the wrong view.
   */
  private ItemMessageBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CustomImageView avatarIv, @NonNull ImageView callIv,
      @NonNull RelativeLayout content, @NonNull TextView contentTv,
      @NonNull LinearLayout deleteLlt, @NonNull SwipeMenuLayout itemRoot,
      @NonNull TextView nickNameTv, @NonNull LinearLayout pullBlackLlt, @NonNull TextView timeTv,
      @NonNull TextView unReadCountTv, @NonNull View v1) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.callIv = callIv;
    this.content = content;
    this.contentTv = contentTv;
    this.deleteLlt = deleteLlt;
    this.itemRoot = itemRoot;
    this.nickNameTv = nickNameTv;
    this.pullBlackLlt = pullBlackLlt;
    this.timeTv = timeTv;
    this.unReadCountTv = unReadCountTv;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated SwipeMenuLayout as the return value for bind. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    // Every break out of this block assigns id first, so the lookup after it always has a value.
    // Success returns from inside the block.
    missingId: {
      CustomImageView avatarIv = rootView.findViewById(R.id.avatarIv);
      if (avatarIv == null) {
        id = R.id.avatarIv;
        break missingId;
      }

      ImageView callIv = rootView.findViewById(R.id.callIv);
      if (callIv == null) {
        id = R.id.callIv;
        break missingId;
      }

      RelativeLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      TextView contentTv = rootView.findViewById(R.id.contentTv);
      if (contentTv == null) {
        id = R.id.contentTv;
        break missingId;
      }

      LinearLayout deleteLlt = rootView.findViewById(R.id.deleteLlt);
      if (deleteLlt == null) {
        id = R.id.deleteLlt;
        break missingId;
      }

      // No lookup or null check is made for the root. The cast throws ClassCastException if the
      // layout root is not a SwipeMenuLayout.
      SwipeMenuLayout itemRoot = (SwipeMenuLayout) rootView;

      TextView nickNameTv = rootView.findViewById(R.id.nickNameTv);
      if (nickNameTv == null) {
        id = R.id.nickNameTv;
        break missingId;
      }

      LinearLayout pullBlackLlt = rootView.findViewById(R.id.pullBlackLlt);
      if (pullBlackLlt == null) {
        id = R.id.pullBlackLlt;
        break missingId;
      }

      TextView timeTv = rootView.findViewById(R.id.timeTv);
      if (timeTv == null) {
        id = R.id.timeTv;
        break missingId;
      }

      TextView unReadCountTv = rootView.findViewById(R.id.unReadCountTv);
      if (unReadCountTv == null) {
        id = R.id.unReadCountTv;
        break missingId;
      }

      // Typed as plain View, so any view type carrying ID v1 satisfies this check.
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        id = R.id.v1;
        break missingId;
      }

      // Reached only when all ten lookups succeed; rootView and itemRoot are passed as the same
      // object.
      return new ItemMessageBinding((SwipeMenuLayout) rootView, avatarIv, callIv, content,
          contentTv, deleteLlt, itemRoot, nickNameTv, pullBlackLlt, timeTv, unReadCountTv, v1);
    }
    // Turns the failed ID into its package:id/entry name for the message. For example, it ends in
    // id/callIv when that lookup failed. Only the first missing view in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
