// Stands in for the EaseIM UI kit's message list adapter: one chat row per message, custom rows by body event.
package com.hyphenate.easeui.modules.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowDefault;

import java.util.ArrayList;
import java.util.List;

class EaseChatMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<EMMessage> data = new ArrayList<>();
    // view type -> (sender?, custom event or null)
    private final List<Boolean> typeSender = new ArrayList<>();
    private final List<String> typeEvent = new ArrayList<>();

    void setData(List<EMMessage> messages) {
        data.clear();
        data.addAll(messages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row types are made the first time they are seen, one for each pair of send direction and
     * registered custom event. The kit's message adapter picks rows through registered message
     * delegates instead.
     */
    @Override
    public int getItemViewType(int position) {
        EMMessage message = data.get(position);
        boolean sender = message.direct() == EMMessage.Direct.SEND;
        String event = null;
        if (message.getBody() instanceof EMCustomMessageBody) {
            String name = ((EMCustomMessageBody) message.getBody()).event();
            if (EaseIM.getInstance().getCustomChatRow(name) != null) {
                event = name;
            }
        }
        for (int i = 0; i < typeSender.size(); i++) {
            if (typeSender.get(i) == sender && (event == null ? typeEvent.get(i) == null : event.equals(typeEvent.get(i)))) {
                return i;
            }
        }
        typeSender.add(sender);
        typeEvent.add(event);
        return typeSender.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        boolean sender = typeSender.get(viewType);
        String event = typeEvent.get(viewType);
        EaseChatRow row = event == null ? new EaseChatRowDefault(parent.getContext(), sender)
                : EaseIM.getInstance().getCustomChatRow(event).create(parent.getContext(), sender);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((EaseChatRow) holder.itemView).setUpView(data.get(position));
    }
}
