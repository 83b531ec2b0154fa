/*
 * Application subclass that starts JPush after the parent setup: data-collection consent follows
 * the stored "Agreement" flag (false when unset), logging is turned off, and then the SDK is
 * initialized.
 */
package com.obleza.comm.base;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.zjw.base.basic.SystemApplication;
import com.zjw.base.utils.SPUtil;

public class PubApplication extends SystemApplication{

    @Override
    public void onCreate() {
        super.onCreate();
        initJPush();
    }


    private void initJPush() {
        JCollectionAuth.setAuth(this, SPUtil.getBoolean("Agreement",false));
        JPushInterface.setDebugMode(false);     // 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     // 初始化 JPush
    }
}
