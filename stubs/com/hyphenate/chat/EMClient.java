// Stands in for the Hyphenate IM SDK's EMClient: login state of this device against the in-memory IM server.
// As the SDK does, the logged-in user is kept across restarts (SharedPreferences).
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;

public class EMClient {

    private static final EMClient instance = new EMClient();
    // Error code the real SDK gives for an empty user name.
    private static final int INVALID_USER_NAME = 101;

    private final EMChatManager chatManager = new EMChatManager(this);
    private volatile String currentUser;
    private SharedPreferences prefs;

    private EMClient() {
    }

    public static EMClient getInstance() {
        return instance;
    }

    // A start: the user logged in before is logged in again.
    public void init(Context context, EMOptions options) {
        prefs = context.getSharedPreferences("em_client", Context.MODE_PRIVATE);
        currentUser = prefs.getString("user", null);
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
        prefs.edit().putString("user", userName).apply();
        callBack.onSuccess();
    }

    public void logout(boolean unbindToken) {
        currentUser = null;
        prefs.edit().remove("user").apply();
    }

    public String getCurrentUser() {
        return currentUser;
    }
}
