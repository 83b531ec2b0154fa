// Stands in for the EaseIM UI kit's EaseInputMenuStyle.
package com.hyphenate.easeui.modules.chat;

public enum EaseInputMenuStyle {
    DISABLE_EMOJICON
}
