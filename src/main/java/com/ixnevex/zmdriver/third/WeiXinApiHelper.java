package com.ixnevex.zmdriver.third;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ixnevex.zmdriver.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zjw.base.utils.ToastUtil;

/**
 * The app's one WeChat API, registered with the app id from res (wx_app_id).
 */
public enum WeiXinApiHelper {
    INSTANCE;

    private IWXAPI api;

    public IWXAPI getApi(Context context) {
        if (api == null) {
            String appId = context.getString(R.string.wx_app_id);
            api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId, true);
            api.registerApp(appId);
        }
        return api;
    }

    /**
     * Asks WeChat for an auth code; WXEntryActivity posts it as a WXLoginEvent. False when WeChat can't be reached.
     */
    public boolean login(Context context) {
        IWXAPI wxApi = getApi(context);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return false;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "login";
        return wxApi.sendReq(req);
    }

    /**
     * Shares a web page. scene: 0 to a chat, 1 to Moments.
     */
    public void share(Context context, int scene, int thumbResId, String title, String description, String url) {
        IWXAPI wxApi = getApi(context);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showToast("您还未安装微信客户端");
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), thumbResId);
        if (thumb != null) {
            // WeChat limits the thumbnail to 32 KB.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!wxApi.sendReq(req)) {
            ToastUtil.showToast("分享失败");
        }
    }
}
