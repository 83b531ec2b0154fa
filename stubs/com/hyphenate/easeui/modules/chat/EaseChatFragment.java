// Stands in for the EaseIM UI kit's EaseChatFragment: a chat screen for the "conversationId" argument, with hooks for subclasses.
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;

public class EaseChatFragment extends Fragment implements EaseChatLayout.OnChatLayoutListener {

    protected Activity mContext;
    protected EaseChatLayout chatLayout;
    protected String conversationId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Only the conversation id is read. The kit's fragment also takes a chat type from its
            // arguments, whereas every chat here loads as one-to-one.
            conversationId = getArguments().getString("conversationId");
        }
        chatLayout = new EaseChatLayout(inflater.getContext());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    public void initView() {
        chatLayout.init(conversationId);
        chatLayout.setOnChatLayoutListener(this);
    }

    public void initData() {
        chatLayout.loadDefaultData();
    }

    @Override
    public void addMsgAttrsBeforeSend(EMMessage message) {
    }

    @Override
    public void onChatSuccess(EMMessage message) {
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
    }
}
