package com.zjw.base.basic;

import android.app.Application;

import com.zjw.base.utils.SPUtil;
import com.zjw.base.utils.ToastUtil;
import com.zjw.base.utils.UIUtil;

public class SystemApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // the static utilities need a context before anything uses them
        SPUtil.init(this);
        ToastUtil.init(this);
        UIUtil.init(this);
    }
}
