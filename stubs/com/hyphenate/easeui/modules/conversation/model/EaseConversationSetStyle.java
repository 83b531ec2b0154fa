// Stands in for the EaseIM UI kit's EaseConversationSetStyle; the stand-in has no style options, rows draw themselves.
package com.hyphenate.easeui.modules.conversation.model;

public class EaseConversationSetStyle {
}
