// Stands in for the EaseIM UI kit's IChatExtendMenu (the "+" panel of the chat input).
package com.hyphenate.easeui.modules.chat.interfaces;

public interface IChatExtendMenu {
    void clear();

    void registerMenuItem(String name, int drawableRes, int itemId);
}
