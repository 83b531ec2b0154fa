package com.ixnevex.zmdriver.event;

public class WXLoginEvent {
    /**
     * Auth code from a granted WeChat login, for api/login/wx_login.
     */
    public String code;

    public WXLoginEvent(String code) {
        this.code = code;
    }
}
