package com.zjw.base.net;

/**
 * Reply of a request, on the main thread. onOk gets the success code; onError any other code
 * (or a negative one when the request failed).
 */
public interface OnRequestCallBack {

    void onOk(int code, String msg, String data);

    void onError(int code, String msg, String data);
}
