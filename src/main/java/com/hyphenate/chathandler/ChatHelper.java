/*
 * Sets up the IM client and keeps the names and avatars used in chats in one instance created when
 * the class loads. init must run before login: it starts the IM client, registers a chat row
 * factory under the key "order", and attaches a listener that only posts a "message_change" event
 * on LiveDataBus. A successful login posts "notify_change" on the same bus. The four name fields
 * are plain state that callers set and logout clears.
 */
package com.hyphenate.chathandler;

import android.content.Context;
import android.util.Log;

import com.hyphenate.chat.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.chathandler.comm.livedatas.LiveDataBus;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.model.EaseEvent;
import com.ixnevex.zmdriver.module.chat.views.ChatRowOrder;

import java.util.List;

/**
 * IM set-up and the names shown in chats. The IM account of a user is the member id.
 * Own name/avatar and the current peer's name/avatar are sent in every message's ext.
 */
public class ChatHelper {

    private static final ChatHelper instance = new ChatHelper();

    /**
     * Own name and avatar, then the peer's. Each is null until its setter runs, and null again
     * after logout.
     */
    private String nickName;
    private String avatar;
    private String toNickName;
    private String toAvatar;

    // Incoming messages refresh the conversation list and the unread badge.
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // The received list is ignored and only a signal is posted. postValue can be called
            // off the main thread; LiveData delivers the value on the main thread, and if several
            // batches arrive before that happens, observers get only the last event.
            LiveDataBus.get().with("message_change").postValue(new EaseEvent("message_change", EaseEvent.TYPE.MESSAGE));
        }
    };

    public static ChatHelper getInstance() {
        return instance;
    }

    // Called from the Application; safe to call again.
    public void init(Context context) {
        EMClient.getInstance().init(context, new EMOptions());
        EaseIM.getInstance().registerCustomChatRow("order", ChatRowOrder::new);
        // Removing before adding means a second call to init does not register this listener
        // twice.
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    public void login(String memberId) {
        // The member id is passed as both the account and the password argument. login returns at
        // once, and the outcome arrives later on this callback, where success and failure are the
        // only two paths.
        EMClient.getInstance().login(memberId, memberId, new EMCallBack() {
            @Override
            public void onSuccess() {
                LiveDataBus.get().with("notify_change").postValue(new EaseEvent("notify_change", EaseEvent.TYPE.NOTIFY));
            }

            @Override
            public void onError(int code, String error) {
                Log.e("ChatHelper", "IM login failed: " + code + " " + error);
            }
        });
    }

    public void logout() {
        EMClient.getInstance().logout(true);
        // The fields are cleared after the IM logout so the next user does not see the previous
        // user's or peer's names.
        nickName = null;
        avatar = null;
        toNickName = null;
        toAvatar = null;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getToAvatar() {
        return toAvatar;
    }

    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }
}
