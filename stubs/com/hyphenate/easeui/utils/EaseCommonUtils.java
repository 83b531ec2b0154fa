// Stands in for the EaseIM UI kit's EaseCommonUtils.
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMConversation;

public class EaseCommonUtils {

    // The kit's chat type constant for a one-to-one chat, the only kind the IM stand-in has.
    private static final int CHATTYPE_SINGLE = 1;

    public static int getChatType(EMConversation conversation) {
        return CHATTYPE_SINGLE;
    }
}
