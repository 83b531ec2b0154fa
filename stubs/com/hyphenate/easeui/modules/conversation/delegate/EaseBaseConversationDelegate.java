// Stands in for the EaseIM UI kit's conversation row delegate base: says which rows it draws, makes and fills them.
package com.hyphenate.easeui.modules.conversation.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.modules.conversation.model.EaseConversationSetStyle;

public abstract class EaseBaseConversationDelegate<T, VH extends RecyclerView.ViewHolder> {

    public EaseBaseConversationDelegate(EaseConversationSetStyle setModel) {
    }

    public abstract boolean isForViewType(T item, int position);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position, T item);
}
