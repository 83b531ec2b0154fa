// Stands in for the EaseIM UI kit's EaseConversationListLayout: the logged-in user's conversations, newest first.
package com.hyphenate.easeui.modules.conversation;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.modules.conversation.adapter.EaseConversationListAdapter;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListLayout extends FrameLayout {

    public interface OnConversationChangeListener {
        void notifyItemChange(int position);

        void notifyAllChange();
    }

    public RecyclerView rvConversationList;
    private final EaseConversationListAdapter listAdapter = new EaseConversationListAdapter();
    private OnConversationChangeListener listener;

    public EaseConversationListLayout(Context context) {
        super(context);
        rvConversationList = new RecyclerView(context);
        rvConversationList.setLayoutManager(new LinearLayoutManager(context));
        rvConversationList.setAdapter(listAdapter);
        addView(rvConversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnConversationChangeListener(OnConversationChangeListener listener) {
        this.listener = listener;
    }

    public EaseConversationListAdapter getListAdapter() {
        return listAdapter;
    }

    public EaseConversationInfo getItem(int position) {
        return listAdapter.getItem(position);
    }

    // Conversations without messages are left out.
    public void loadDefaultData() {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        conversations.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        List<EaseConversationInfo> infos = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            EaseConversationInfo info = new EaseConversationInfo();
            info.setInfo(conversation);
            infos.add(info);
        }
        listAdapter.setData(infos);
        if (listener != null) listener.notifyAllChange();
    }

    public void deleteConversation(int position, EaseConversationInfo info) {
        EMClient.getInstance().chatManager().deleteConversation(((EMConversation) info.getInfo()).conversationId(), true);
        listAdapter.getData().remove(position);
        listAdapter.notifyDataSetChanged();
        if (listener != null) listener.notifyAllChange();
    }

    public void makeConversionRead(int position, EaseConversationInfo info) {
        ((EMConversation) info.getInfo()).markAllMessagesAsRead();
        listAdapter.notifyItemChanged(position);
        if (listener != null) listener.notifyItemChange(position);
    }
}
