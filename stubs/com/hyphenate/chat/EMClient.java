// Stands in for the Hyphenate IM SDK's EMClient: login state of this device against the in-memory IM server.
package com.hyphenate.chat;

public class EMClient {

    private static final EMClient instance = new EMClient();
    // Error code the real SDK gives for an empty user name.
    private static final int INVALID_USER_NAME = 101;

    private final EMChatManager chatManager = new EMChatManager(this);
    private volatile String currentUser;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    // The in-memory server keeps an account for any user name; the password is not checked.
    public void login(String userName, String password, EMCallBack callBack) {
        if (userName == null || userName.isEmpty()) {
            callBack.onError(INVALID_USER_NAME, "Invalid user name");
            return;
        }
        currentUser = userName;
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
