// Stands in for the EaseIM UI kit's EaseIM entry point; here it only keeps the chat rows registered for custom messages.
package com.hyphenate.easeui;

import android.content.Context;

import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

import java.util.HashMap;
import java.util.Map;

public class EaseIM {

    public interface ChatRowCreator {
        EaseChatRow create(Context context, boolean isSender);
    }

    private static final EaseIM instance = new EaseIM();

    private final Map<String, ChatRowCreator> customChatRows = new HashMap<>();

    public static EaseIM getInstance() {
        return instance;
    }

    // Custom messages whose body event is this name are drawn by the rows the creator makes.
    public void registerCustomChatRow(String event, ChatRowCreator creator) {
        customChatRows.put(event, creator);
    }

    public ChatRowCreator getCustomChatRow(String event) {
        return customChatRows.get(event);
    }
}
