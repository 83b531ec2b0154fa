// Stands in for the EaseIM UI kit's EaseChatInputMenu: the primary menu with the extend menu under it.
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.easeui.modules.chat.interfaces.IChatExtendMenu;

public class EaseChatInputMenu extends LinearLayout {

    interface Listener {
        void onSendMessage(String content);

        void onChatExtendMenuItemClick(View view, int itemId);
    }

    private final EaseChatPrimaryMenu primaryMenu;
    private final EaseChatExtendMenu extendMenu;

    /**
     * This constructor is package-private, is built in code and takes its listener as an argument.
     * The kit's menu is a public view inflated from XML that gets its listener through a setter.
     */
    EaseChatInputMenu(Context context, Listener listener) {
        super(context);
        setOrientation(VERTICAL);
        extendMenu = new EaseChatExtendMenu(context, listener::onChatExtendMenuItemClick);
        extendMenu.setVisibility(GONE);
        primaryMenu = new EaseChatPrimaryMenu(context, new EaseChatPrimaryMenu.Listener() {
            @Override
            public void onSendBtnClicked(String content) {
                listener.onSendMessage(content);
            }

            @Override
            public void onToggleExtendClicked() {
                extendMenu.setVisibility(extendMenu.getVisibility() == VISIBLE ? GONE : VISIBLE);
            }

            @Override
            public void onToggleVoiceClicked() {
                extendMenu.setVisibility(GONE);
            }
        });
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(extendMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public IChatExtendMenu getChatExtendMenu() {
        return extendMenu;
    }
}
