// Stands in for the EaseIM UI kit's EaseConversationListAdapter: rows drawn by the added delegates, an empty layout when there are none.
package com.hyphenate.easeui.modules.conversation.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.easeui.modules.conversation.delegate.EaseBaseConversationDelegate;
import com.hyphenate.easeui.modules.conversation.model.EaseConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class EaseConversationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_EMPTY = -1;

    private final List<EaseConversationInfo> data = new ArrayList<>();
    private final List<EaseBaseConversationDelegate<EaseConversationInfo, RecyclerView.ViewHolder>> delegates = new ArrayList<>();
    private int emptyLayoutId;

    public void setEmptyLayoutId(int emptyLayoutId) {
        this.emptyLayoutId = emptyLayoutId;
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addDelegate(EaseBaseConversationDelegate<EaseConversationInfo, ? extends RecyclerView.ViewHolder> delegate) {
        delegates.add((EaseBaseConversationDelegate<EaseConversationInfo, RecyclerView.ViewHolder>) delegate);
    }

    public List<EaseConversationInfo> getData() {
        return data;
    }

    public void setData(List<EaseConversationInfo> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public EaseConversationInfo getItem(int position) {
        return data.get(position);
    }

    @Override
    public int getItemCount() {
        return data.isEmpty() && emptyLayoutId != 0 ? 1 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (data.isEmpty()) {
            return VIEW_TYPE_EMPTY;
        }
        EaseConversationInfo item = data.get(position);
        for (int i = 0; i < delegates.size(); i++) {
            if (delegates.get(i).isForViewType(item, position)) {
                return i;
            }
        }
        // No delegates are added by default here, so any row throws until a subclass registers one
        // in initDelegate. The kit's list layout adds its own default conversation delegates.
        throw new IllegalStateException("No delegate for conversation row " + position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false)) {
            };
        }
        return delegates.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (data.isEmpty()) {
            return;
        }
        delegates.get(getItemViewType(position)).onBindViewHolder(holder, position, data.get(position));
    }
}
