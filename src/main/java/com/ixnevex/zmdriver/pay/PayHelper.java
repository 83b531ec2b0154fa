package com.ixnevex.zmdriver.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ixnevex.zmdriver.third.WeiXinApiHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zjw.base.utils.GsonUtils;

import java.util.Map;

public enum PayHelper {
    INSTANCE;

    /**
     * data holds the PayReq fields from the server. Once WeChat has the request, the result comes back
     * as a WechatPayEvent from WXPayEntryActivity, not through listener.
     */
    public void weChatPay(Activity activity, String data, PayListener listener) {
        IWXAPI api = WeiXinApiHelper.INSTANCE.getApi(activity);
        if (!api.isWXAppInstalled()) {
            listener.payFail("wechat", "您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = GsonUtils.getStringFromJSON(data, "appid");
        req.partnerId = GsonUtils.getStringFromJSON(data, "partnerid");
        req.prepayId = GsonUtils.getStringFromJSON(data, "prepayid");
        req.packageValue = GsonUtils.getStringFromJSON(data, "package");
        req.nonceStr = GsonUtils.getStringFromJSON(data, "noncestr");
        req.timeStamp = GsonUtils.getStringFromJSON(data, "timestamp");
        req.sign = GsonUtils.getStringFromJSON(data, "sign");
        if (!api.sendReq(req)) {
            listener.payFail("wechat", "微信支付调起失败");
        }
    }

    /**
     * PayTask blocks, so it runs on its own thread; the result is reported on the main thread.
     */
    public void aliPay(Activity activity, String orderInfo, PayListener listener) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    listener.paySuccess("alipay");
                } else if ("6001".equals(status)) {
                    listener.payCancel("alipay");
                } else {
                    listener.payFail("alipay", "支付宝支付失败");
                }
            });
        }).start();
    }
}
