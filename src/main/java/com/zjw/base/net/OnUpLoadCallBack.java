package com.zjw.base.net;

import com.lzy.okgo.model.Progress;

/**
 * Reply and progress of a file upload, on the main thread.
 */
public interface OnUpLoadCallBack {

    void onOk(int code, String msg, String data);

    void onError(int code, String msg);

    void upProgress(Progress progress);
}
