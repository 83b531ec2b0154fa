/*
 * Binds the item_chat_conversation layout, whose root is the app's SwipeMenuLayout, to fifteen
 * public view fields. Callers inflate the layout or pass an existing root to bind. bind resolves
 * each child id in a fixed order, treats the root itself as itemRoot without a lookup, and throws
 * a NullPointerException naming the first id it cannot find. Several ids use underscores in the
 * layout and appear under camel-case field names, for example list_itease_layout as
 * listIteaseLayout and msg_state as msgState, so searching the layout for a field name may not
 * find it.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.SwipeMenuLayout;

public final class ItemChatConversationBinding implements ViewBinding {
  /**
   * Held as a SwipeMenuLayout. bind casts the given view to that class, so binding any other root
   * class fails with ClassCastException.
   */
  @NonNull
  private final SwipeMenuLayout rootView;

  @NonNull
  public final CustomImageView avatar;

  @NonNull
  public final ImageView callIv;

  @NonNull
  public final LinearLayout deleteLlt;

  /**
   * Refers to the same object as rootView. bind assigns the root directly, so this field needs no
   * id and can never be the one reported missing.
   */
  @NonNull
  public final SwipeMenuLayout itemRoot;

  @NonNull
  public final ConstraintLayout listIteaseLayout;

  @NonNull
  public final TextView mentioned;

  @NonNull
  public final TextView message;

  @NonNull
  public final ImageView msgState;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout pullBlackLlt;

  @NonNull
  public final RelativeLayout rlUnreadRight;

  @NonNull
  public final TextView time;

  /**
   * unreadMsgNumber and unreadMsgNumberRight are separate views with separate ids, and bind
   * requires both to exist in the layout.
   */
  @NonNull
  public final TextView unreadMsgNumber;

  @NonNull
  public final TextView unreadMsgNumberRight;

  @NonNull
  public final View v1;

  /**
   * Called only from bind, with every argument already non-null. Several parameters share the
   * TextView, ImageView or LinearLayout types, so a reordered argument list would compile and
   * silently bind the wrong views.
   */
  private ItemChatConversationBinding(@NonNull SwipeMenuLayout rootView,
      @NonNull CustomImageView avatar, @NonNull ImageView callIv, @NonNull LinearLayout deleteLlt,
      @NonNull SwipeMenuLayout itemRoot, @NonNull ConstraintLayout listIteaseLayout,
      @NonNull TextView mentioned, @NonNull TextView message, @NonNull ImageView msgState,
      @NonNull TextView name, @NonNull LinearLayout pullBlackLlt,
      @NonNull RelativeLayout rlUnreadRight, @NonNull TextView time,
      @NonNull TextView unreadMsgNumber, @NonNull TextView unreadMsgNumberRight,
      @NonNull View v1) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.callIv = callIv;
    this.deleteLlt = deleteLlt;
    this.itemRoot = itemRoot;
    this.listIteaseLayout = listIteaseLayout;
    this.mentioned = mentioned;
    this.message = message;
    this.msgState = msgState;
    this.name = name;
    this.pullBlackLlt = pullBlackLlt;
    this.rlUnreadRight = rlUnreadRight;
    this.time = time;
    this.unreadMsgNumber = unreadMsgNumber;
    this.unreadMsgNumberRight = unreadMsgNumberRight;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public SwipeMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view and makes it return the
    // SwipeMenuLayout root itself, which bind then needs. Attaching by hand afterwards needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_chat_conversation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatConversationBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      CustomImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.callIv;
      ImageView callIv = rootView.findViewById(id);
      if (callIv == null) {
        break missingId;
      }

      id = R.id.deleteLlt;
      LinearLayout deleteLlt = rootView.findViewById(id);
      if (deleteLlt == null) {
        break missingId;
      }

      // The root is cast here, not looked up. Once avatar, callIv and deleteLlt are found, a root
      // of another class throws ClassCastException here instead of the missing-view error.
      SwipeMenuLayout itemRoot = (SwipeMenuLayout) rootView;

      id = R.id.list_itease_layout;
      ConstraintLayout listIteaseLayout = rootView.findViewById(id);
      if (listIteaseLayout == null) {
        break missingId;
      }

      id = R.id.mentioned;
      TextView mentioned = rootView.findViewById(id);
      if (mentioned == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_state;
      ImageView msgState = rootView.findViewById(id);
      if (msgState == null) {
        break missingId;
      }

      // name, message and time are short ids. findViewById matches only within this row's root and
      // its descendants, so identical ids in other layouts do not interfere.
      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pullBlackLlt;
      LinearLayout pullBlackLlt = rootView.findViewById(id);
      if (pullBlackLlt == null) {
        break missingId;
      }

      id = R.id.rl_unread_right;
      RelativeLayout rlUnreadRight = rootView.findViewById(id);
      if (rlUnreadRight == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.unread_msg_number;
      TextView unreadMsgNumber = rootView.findViewById(id);
      if (unreadMsgNumber == null) {
        break missingId;
      }

      id = R.id.unread_msg_number_right;
      TextView unreadMsgNumberRight = rootView.findViewById(id);
      if (unreadMsgNumberRight == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Reached only after all fourteen id lookups succeed. rootView is passed both as the root
      // and as itemRoot.
      return new ItemChatConversationBinding((SwipeMenuLayout) rootView, avatar, callIv, deleteLlt,
          itemRoot, listIteaseLayout, mentioned, message, msgState, name, pullBlackLlt,
          rlUnreadRight, time, unreadMsgNumber, unreadMsgNumberRight, v1);
    }
    // After a break, id still holds the last id assigned, which is the one whose lookup returned
    // null, so its resource name identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
