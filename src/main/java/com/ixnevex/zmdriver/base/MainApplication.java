/*
 * Application start-up: stores the instance, then sets up networking from string resources, then
 * sets up the IM helper.
 */
package com.ixnevex.zmdriver.base;

import com.hyphenate.chathandler.ChatHelper;
import com.ixnevex.zmdriver.R;
import com.obleza.comm.base.PubApplication;
import com.obleza.comm.net.NetUtils;

public class MainApplication extends PubApplication {

    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        // The instance is assigned before super.onCreate() so getInstance() already returns this
        // object while the rest of start-up runs.
        instance = this;
        super.onCreate();
        // Server address and its public key are settings (res/values/config.xml).
        NetUtils.getInstance().init(getString(R.string.api_host), getString(R.string.api_public_key));
        ChatHelper.getInstance().init(this);
    }
}
