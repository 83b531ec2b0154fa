/*
 * Renders EMConversation rows inside the conversation list. The list uses this delegate only for
 * items whose info is an EMConversation. onCreateViewHolder wires click handling once per holder.
 * onBindViewHolder fills the row from the conversation's last message on every rebind.
 */
package com.ixnevex.zmdriver.module.chat.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chathandler.comm.ExtMessage;
import com.hyphenate.easeui.modules.conversation.delegate.EaseBaseConversationDelegate;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationSetStyle;
import com.ixnevex.zmdriver.databinding.ItemChatConversationBinding;
import com.zjw.base.utils.BTimeUtil;

import java.util.Date;

/**
 * A conversation row: the peer's name and avatar (from the last message's ext), the last message,
 * its time and the unread count. Taps on the row, call and delete go to the listener.
 */
public class ChatConversationDelegate extends EaseBaseConversationDelegate<EaseConversationInfo, ChatConversationDelegate.ViewHolder> {

    /**
     * The position passed in is the holder's adapter position at click time. The view tells which
     * of the three clickable views was tapped.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(View view, int position);
    }

    /**
     * This stays null until set. Clicks before then are ignored.
     */
    private OnItemChildClickListener onItemChildClickListener;

    public ChatConversationDelegate(EaseConversationSetStyle setModel) {
        super(setModel);
    }

    public void setOnItemChildClickListener(OnItemChildClickListener onItemChildClickListener) {
        this.onItemChildClickListener = onItemChildClickListener;
    }

    @Override
    public boolean isForViewType(EaseConversationInfo item, int position) {
        // This is the delegate-selection test. Other info types are left to other delegates.
        return item.getInfo() instanceof EMConversation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        ViewHolder holder = new ViewHolder(ItemChatConversationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        // One listener serves all three views. The position is read when the click happens, so it
        // follows moves, and it can be RecyclerView.NO_POSITION (-1) if the row is being removed.
        View.OnClickListener listener = v -> {
            if (onItemChildClickListener != null) {
                onItemChildClickListener.onItemChildClick(v, holder.getBindingAdapterPosition());
            }
        };
        holder.bdi.listIteaseLayout.setOnClickListener(listener);
        holder.bdi.callIv.setOnClickListener(listener);
        holder.bdi.deleteLlt.setOnClickListener(listener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position, EaseConversationInfo item) {
        ItemChatConversationBinding bdi = holder.bdi;
        EMConversation conversation = (EMConversation) item.getInfo();
        // The row relies on getLastMessage being non-null. lastMessage.ext() and the chosen name
        // are dereferenced without checks.
        EMMessage lastMessage = conversation.getLastMessage();
        ExtMessage ext = ExtMessage.mapToBean(lastMessage.ext());
        // For a received message the sender's name and avatar are shown, and for a sent one the
        // recipient's, so the row always shows the other party.
        boolean received = lastMessage.direct() == EMMessage.Direct.RECEIVE;
        String name = received ? ext.nickName : ext.toNickName;
        // An empty name falls back to the conversation id.
        bdi.name.setText(name.isEmpty() ? conversation.conversationId() : name);
        bdi.avatar.loadImage(received ? ext.avatar : ext.toAvatar);
        bdi.message.setText(getContent(lastMessage));
        bdi.time.setText(BTimeUtil.getTimestampString(new Date(lastMessage.getMsgTime())));
        int unread = conversation.getUnreadMsgCount();
        // An unread count of 0 hides the badge. A count of 150 shows "99+", and a count of 7 shows
        // "7".
        bdi.unreadMsgNumber.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        bdi.unreadMsgNumber.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // These three views are unused by this row. They are hidden on every bind because recycled
        // holders may carry other state.
        bdi.rlUnreadRight.setVisibility(View.GONE);
        bdi.mentioned.setVisibility(View.GONE);
        bdi.msgState.setVisibility(View.GONE);
    }

    /**
     * The message type becomes preview text: text gives the body, image gives a fixed label, and a
     * custom body with event "order" gives the order label. Anything else gives an empty string.
     */
    private String getContent(EMMessage message) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return "[图片]";
            case CUSTOM:
                return "order".equals(((EMCustomMessageBody) message.getBody()).event()) ? "[订单]" : "";
            default:
                return "";
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemChatConversationBinding bdi;

        ViewHolder(@NonNull ItemChatConversationBinding bdi) {
            super(bdi.getRoot());
            this.bdi = bdi;
        }
    }
}
