/*
 * Receives the result intent from the WeChat SDK and passes it to the shared API object, which
 * calls back onReq or onResp. Pay responses are turned into "ok", "cancel" or "error" and posted
 * on EventBus as a WechatPayEvent. Each callback shown ends in finish().
 */
package com.ixnevex.zmdriver.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.ixnevex.zmdriver.third.WeiXinApiHelper;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat opens this screen (the name is fixed by the SDK) with the pay result, which goes on as a WechatPayEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent() to the newest intent before handling it.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // An intent the SDK does not recognise closes the screen at once.
        if (!WeiXinApiHelper.INSTANCE.getApi(this).handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses other than pay close the screen without posting an event.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            String type;
            // Only an explicit user cancel gives "cancel"; every other error code gives "error".
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                type = "ok";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                type = "cancel";
            } else {
                type = "error";
            }
            EventBus.getDefault().post(new WechatPayEvent(type));
        }
        finish();
    }
}
