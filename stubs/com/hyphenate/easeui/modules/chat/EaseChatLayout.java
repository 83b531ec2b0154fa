// Stands in for the EaseIM UI kit's EaseChatLayout: the message list of one conversation plus the input menu.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageListener;

import java.util.ArrayList;
import java.util.List;

public class EaseChatLayout extends LinearLayout implements EMMessageListener {

    public interface OnChatLayoutListener {
        void addMsgAttrsBeforeSend(EMMessage message);

        void onChatSuccess(EMMessage message);

        void onChatExtendMenuItemClick(View view, int itemId);
    }

    private final RecyclerView messageList;
    private final EaseChatMessageAdapter adapter = new EaseChatMessageAdapter();
    private final EaseChatInputMenu inputMenu;
    private String conversationId;
    private OnChatLayoutListener listener;

    public EaseChatLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#EEEEEE"));
        messageList = new RecyclerView(context);
        messageList.setLayoutManager(new LinearLayoutManager(context));
        messageList.setAdapter(adapter);
        addView(messageList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        inputMenu = new EaseChatInputMenu(context, new EaseChatInputMenu.Listener() {
            @Override
            public void onSendMessage(String content) {
                sendMessage(EMMessage.createTxtSendMessage(content, conversationId));
            }

            @Override
            public void onChatExtendMenuItemClick(View view, int itemId) {
                if (listener != null) listener.onChatExtendMenuItemClick(view, itemId);
            }
        });
        addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void init(String conversationId) {
        this.conversationId = conversationId;
    }

    public void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    // Shows the conversation and marks it read, as opening a chat does.
    public void loadDefaultData() {
        // Reads every stored message at once and always treats the conversation as one-to-one. The
        // kit's layout loads local messages a page at a time and uses the chat type given to init.
        EMConversation conversation = EMClient.getInstance().chatManager()
                .getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
        List<EMMessage> messages = new ArrayList<>();
        if (conversation != null) {
            conversation.markAllMessagesAsRead();
            messages = conversation.getAllMessages();
        }
        adapter.setData(messages);
        if (!messages.isEmpty()) {
            messageList.scrollToPosition(messages.size() - 1);
        }
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(EMMessage.createImageSendMessage(imageUri, false, conversationId));
    }

    public void sendMessage(EMMessage message) {
        if (listener != null) listener.addMsgAttrsBeforeSend(message);
        message.setMessageStatusCallback(new EMCallBack() {
            @Override
            public void onSuccess() {
                loadDefaultData();
                if (listener != null) listener.onChatSuccess(message);
            }

            @Override
            public void onError(int code, String error) {
                // A failed send only shows a toast. The kit's listener interface has an
                // onChatError hook that its layout calls instead.
                Toast.makeText(getContext(), "消息发送失败", Toast.LENGTH_SHORT).show();
            }
        });
        EMClient.getInstance().chatManager().sendMessage(message);
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        for (EMMessage message : messages) {
            if (message.conversationId().equals(conversationId)) {
                loadDefaultData();
                return;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(this);
        super.onDetachedFromWindow();
    }
}
