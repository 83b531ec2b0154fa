package com.obleza.comm.helper.User;

import android.text.TextUtils;

import com.hyphenate.chathandler.ChatHelper;
import com.obleza.comm.base.BaseActivity;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.SPUtil;

import java.util.HashMap;

/**
 * The logged-in user, kept as JSON in SPUtil.
 */
public class UserHelper {

    private static final String KEY_USER = "user_info";

    /**
     * Never null: an empty bean when nobody is logged in.
     */
    public static UserBean getUser() {
        UserBean user = GsonUtils.jsonToBean(SPUtil.getString(KEY_USER, ""), UserBean.class);
        return user == null ? new UserBean() : user;
    }

    public static void saveUser(UserBean user) {
        SPUtil.putString(KEY_USER, GsonUtils.serializedToJson(user));
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getUser().getToken());
    }

    public static String getCurrentToken() {
        String token = getUser().getToken();
        return token == null ? "" : token;
    }

    /**
     * Tells the server (reply ignored; the request still carries the token) and forgets the user
     * at once.
     */
    public static void loginOut(String api, BaseActivity<?> act) {
        act.post(api, new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
            }

            @Override
            public void onError(int code, String msg, String data) {
            }
        });
        ChatHelper.getInstance().logout();
        SPUtil.putString(KEY_USER, "");
    }
}
