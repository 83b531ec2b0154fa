/*
 * Sends app requests through a single shared instance of the base network manager and handles
 * their encryption. init stores a host and an RSA key in static fields, and every request path
 * reads them, so init must run first. post adds token, client and member_type, then serialises the
 * map to JSON, encrypts, Base64-encodes it and hands it to sPost. Replies reach handleSuccess,
 * which decrypts them. Upload methods build the same encrypted envelope but decrypt replies in
 * their own callbacks, while postL and upLoadFileL also show and hide the activity's loading view
 * around the request.
 */
package com.obleza.comm.net;

import android.app.Activity;
import android.util.Log;

import com.lzy.okgo.model.Progress;
import com.zjw.base.net.NetworkManager;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.net.OnUpLoadCallBack;
import com.zjw.base.utils.Base64Utils;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.LogUtil;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.RSAUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.event.LoginStateEvent;
import com.obleza.comm.helper.User.UserHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NetUtils extends NetworkManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the instance
     * has no host or key until init is called.
     */
    private static NetUtils instance = new NetUtils();

    public static NetUtils getInstance() {
        return instance;
    }

    /**
     * Static rather than per instance, so every caller of the singleton sees the values from the
     * most recent init call.
     */
    private static String mHost;
    private static String publicKey;

    /**
     * A second call replaces the host and key for all later requests. The numbers and field names
     * are passed to the base class setters unchanged.
     */
    public void init(String host, String publicKey) {
        NetUtils.mHost = host;
        NetUtils.publicKey = publicKey;
        setSuccessCode(200);
        setFileCode(100);
        setCodeText("code");
        setMsgText("msg");
        setDataText("data");
    }

    /**
     * Unlike post, this sends an empty map with no token, client fields or encryption.
     */
    public void get(final Activity context, String url, OnRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        sGet(context, url, params, callBack);
    }

    public void post(final Activity context, String url, Map<String, String> params, OnRequestCallBack callBack) {
        try {
            // These keys are written into the caller's own map, so a map reused across calls keeps
            // them. An unmodifiable map throws here and ends in the catch below.
            params.put("token", UserHelper.getCurrentToken());
            params.put("client", "android");
            params.put("member_type", "2");
            Log.e("OkGo", "*----------------------------------*");
            Log.e("OkGo", "api= " + mHost + url);
            // the token is left out of the logged parameters
            Map<String, String> loggedParams = new HashMap<>(params);
            loggedParams.remove("token");
            Log.e("OkGo", "params= " + loggedParams.toString());
            Log.e("OkGo", "*----------------------------------*");

            // parameters are sent as RSA-encrypted, Base64-encoded JSON
            byte[] bytes = RSAUtil.encryptByPublicKey(GsonUtils.serializedToJson(params).getBytes(),
                    publicKey);

            String encryptedParams = Base64Utils.encode(bytes);
            Pr p = Pr.create().put("requestParams", encryptedParams);
            // Any url containing "http" anywhere is used as given. Otherwise it is appended to the
            // host, so "user/info" becomes mHost + "user/info".
            sPost(context, !url.contains("http") ? mHost + url : url, p.get(), callBack);
        } catch (Exception e) {
            e.printStackTrace();
            // Failures while building or encrypting the request reach the caller synchronously
            // through onError with code -1011 instead of propagating.
            callBack.onError(-1011, "发生系统错误：" + e.getMessage(), "发生错误");
        }

    }

    public void post(BaseActivity context, String url, OnRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        // A fresh HashMap is passed so the put calls in post have a mutable map to write into.
        post(context, url, params, callBack);
    }

    public void postL(BaseActivity context, String url, Map<String, String> params, OnRequestCallBack callBack) {
        context.showLoading();
        // The wrapper hides the loading view on both outcomes. Since post's catch calls onError on
        // this wrapper, a synchronous failure also hides it.
        post(context, url, params, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                context.dismissLoading();
                // A null callBack is allowed here; only the loading view is handled then.
                if (callBack != null)
                    callBack.onOk(code, msg, data);
            }

            @Override
            public void onError(int code, String msg, String data) {
                context.dismissLoading();
                if (callBack != null)
                    callBack.onError(code, msg, data);
            }
        });
    }

    public void postL(BaseActivity context, String url, OnRequestCallBack callBack) {
        Map<String, String> params = new HashMap<>();
        postL(context, url, params, callBack);
    }

    @Override
    public void listenerError(int code, String msg, String data) {
        // Only code 103 is acted on: it broadcasts a LoginStateEvent(0) on the default EventBus.
        // Every other code is ignored here.
        if (code == 103) {
            EventBus.getDefault().post(new LoginStateEvent(0));
        }
    }

    @Override
    public void handleSuccess(int code, String msg, String callBackData, OnRequestCallBack callBack) {
        // Every successful reply is decrypted with the key given to init() before the caller sees
        // it, so onOk always receives the plain JSON.
        byte[] bytes = RSAUtil.decryptByPublicKey(callBackData,
                publicKey);
        // The decrypted bytes are decoded with the platform default charset, which is UTF-8 on
        // Android.
        String json = new String(bytes);
        LogUtil.e("OkGo", "数据解密内容：" + json);
        callBack.onOk(code, msg, json);
    }

    public void upLoadFile(BaseActivity context, String url, String key, String file, OnUpLoadCallBack callBack) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("client", "android");
            map.put("member_type", "2");
            if (UserHelper.isLogin())
                map.put("token", UserHelper.getCurrentToken());
            byte[] bytes = RSAUtil.encryptByPublicKey(GsonUtils.serializedToJson(map).getBytes(),
                    publicKey);
            String encryptedParams = Base64Utils.encode(bytes);
            Pr p = Pr.create().put("requestParams", encryptedParams);
            sUpLoadFile(mHost + url, p.get(), key, file, new OnUpLoadCallBack() {
                @Override
                public void onOk(int code, String msg, String data) {
                    // If the activity is finishing, the reply is dropped before decryption and the
                    // caller gets no callback.
                    if (context.isFinishing())
                        return;
                    byte[] bytes = RSAUtil.decryptByPublicKey(data,
                            publicKey);
                    String json = new String(bytes);
                    LogUtil.e("OkGo", "数据解密内容：" + json);
                    callBack.onOk(code, msg, json);
                }

                @Override
                public void onError(int code, String msg) {
                    if (context.isFinishing())
                        return;
                    callBack.onError(code, msg);
                }

                @Override
                public void upProgress(Progress progress) {
                    // Progress is forwarded without the finishing check, so it can arrive after
                    // the activity has begun to close.
                    callBack.upProgress(progress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(-1011, "发生系统错误：" + e.getMessage());
        }
    }

    /**
     * Same as upLoadFile, but it shows the loading view before sending and hides it when the reply
     * or an error arrives.
     */
    public void upLoadFileL(BaseActivity context, String url, String key, String file, OnUpLoadCallBack callBack) {
        if (context != null)
            context.showLoading();
        try {
            Map<String, String> params = new HashMap<>();
            params.put("client", "android");
            params.put("member_type", "2");
            if (UserHelper.isLogin())
                params.put("token", UserHelper.getCurrentToken());
            byte[] bytes = RSAUtil.encryptByPublicKey(GsonUtils.serializedToJson(params).getBytes(),
                    publicKey);
            String encryptedParams = Base64Utils.encode(bytes);
            Pr p = Pr.create().put("requestParams", encryptedParams);

            sUpLoadFile(mHost + url, p.get(), key, file, new OnUpLoadCallBack() {
                @Override
                public void onOk(int code, String msg, String data) {
                    if (context.isFinishing())
                        return;
                    context.dismissLoading();
                    byte[] bytes = RSAUtil.decryptByPublicKey(data,
                            publicKey);
                    String json = new String(bytes);
                    LogUtil.e("OkGo", "数据解密内容：" + json);
                    callBack.onOk(code, msg, json);
                }

                @Override
                public void onError(int code, String msg) {
                    // Here the loading view is hidden before the finishing check, so it is
                    // dismissed even when the error itself is dropped.
                    context.dismissLoading();
                    if (context.isFinishing())
                        return;
                    callBack.onError(code, msg);
                }

                @Override
                public void upProgress(Progress progress) {
                    callBack.upProgress(progress);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Hides the loading view shown above when building the request throws, before
            // reporting code -1011.
            if (context != null)
                context.dismissLoading();
            callBack.onError(-1011, "发生系统错误：" + e.getMessage());

        }
    }

    /**
     * Its onOk takes the code as a String, unlike the int code of OnUpLoadCallBack.
     */
    public interface UpLoadVideoCallBack {

        void onOk(String code, String value);

        void onError(int code, String value);

        void upProgress(Progress progress);
    }
}
