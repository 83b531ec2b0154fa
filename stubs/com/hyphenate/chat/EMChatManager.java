// Stands in for the Hyphenate IM SDK's EMChatManager, with the IM server kept in memory in this process:
// each user's conversations live here, a sent message is filed with the sender and with the recipient.
package com.hyphenate.chat;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    // Error codes the real SDK gives for these cases.
    private static final int USER_NOT_LOGIN = 201;
    private static final int MESSAGE_INVALID = 500;

    private final EMClient client;
    // user name -> (peer -> conversation)
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    /**
     * In this stub the whole send, including the status callback and any listener calls, runs on
     * the caller's thread before this method returns, whereas the SDK sends asynchronously and
     * reports the result later.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack callBack = message.getMessageStatusCallback();
        String user = client.getCurrentUser();
        if (user == null) {
            if (callBack != null) callBack.onError(USER_NOT_LOGIN, "User is not logged in");
            return;
        }
        String to = message.getTo();
        if (to == null || to.isEmpty() || message.getBody() == null) {
            if (callBack != null) callBack.onError(MESSAGE_INVALID, "Message is invalid");
            return;
        }
        message.setFrom(user);
        EMMessage received = message.receivedCopy();
        synchronized (this) {
            conversations(user, true).computeIfAbsent(to, EMConversation::new).insertMessage(message);
            conversations(to, true).computeIfAbsent(user, EMConversation::new).insertMessage(received);
        }
        if (callBack != null) callBack.onSuccess();
        // The recipient hears of it only while logged in on this client.
        if (to.equals(client.getCurrentUser())) {
            List<EMMessage> messages = Collections.singletonList(received);
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(messages);
            }
        }
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> map = conversations(client.getCurrentUser(), createIfNotExists);
        if (map == null || id == null) {
            return null;
        }
        return createIfNotExists ? map.computeIfAbsent(id, EMConversation::new) : map.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        Map<String, EMConversation> map = conversations(client.getCurrentUser(), false);
        return map == null ? new HashMap<>() : new LinkedHashMap<>(map);
    }

    /**
     * This stub ignores deleteMessages and drops the conversation and its messages either way,
     * whereas the SDK keeps the stored chat history when it is false.
     */
    public synchronized boolean deleteConversation(String username, boolean deleteMessages) {
        Map<String, EMConversation> map = conversations(client.getCurrentUser(), false);
        return map != null && map.remove(username) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    private Map<String, EMConversation> conversations(String user, boolean create) {
        if (user == null) {
            return null;
        }
        return create ? store.computeIfAbsent(user, k -> new LinkedHashMap<>()) : store.get(user);
    }
}
