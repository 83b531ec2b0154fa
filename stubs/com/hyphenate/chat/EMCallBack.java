// Stands in for the Hyphenate IM SDK's EMCallBack (result of login and of sending a message).
package com.hyphenate.chat;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);
}
