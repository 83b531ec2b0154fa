package com.ixnevex.zmdriver.event;

public class WXLoginEvent {
    /**
     * Token-request string passed on after WeChat login.
     */
    public String getAccessTokenApi;

    public WXLoginEvent(String getAccessTokenApi) {
        this.getAccessTokenApi = getAccessTokenApi;
    }
}
