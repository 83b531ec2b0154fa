// Stands in for the EaseIM UI kit's EaseConversationListFragment: llRoot holding the conversation list, with hooks for subclasses.
package com.hyphenate.easeui.modules.conversation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.easeui.modules.conversation.adapter.EaseConversationListAdapter;

public class EaseConversationListFragment extends Fragment implements EaseConversationListLayout.OnConversationChangeListener {

    protected Activity mContext;
    protected LinearLayout llRoot;
    protected EaseConversationListLayout conversationListLayout;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        llRoot = new LinearLayout(inflater.getContext());
        llRoot.setOrientation(LinearLayout.VERTICAL);
        return llRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState);
        initListener();
        initData();
    }

    public void initView(Bundle savedInstanceState) {
        conversationListLayout = new EaseConversationListLayout(mContext);
        llRoot.addView(conversationListLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        conversationListLayout.setOnConversationChangeListener(this);
        initDelegate(conversationListLayout.getListAdapter());
    }

    // Subclasses add the delegates that draw the rows.
    public void initDelegate(EaseConversationListAdapter conversationListAdapter) {
    }

    public void initListener() {
    }

    public void initData() {
        conversationListLayout.loadDefaultData();
    }

    @Override
    public void notifyItemChange(int position) {
    }

    @Override
    public void notifyAllChange() {
    }
}
