// Stands in for the Hyphenate IM SDK's EMMessageListener (messages arriving for the logged-in user).
package com.hyphenate.chat;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
