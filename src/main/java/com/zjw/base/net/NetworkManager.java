/*
 * Sends form POST, GET and multipart upload requests through one shared OkHttp client and turns
 * each JSON reply into a code, a message and a data string. Requests are queued on OkHttp's
 * threads; readReply parses and closes the response there, and the result is posted to the main
 * thread. A code equal to successCode goes to handleSuccess (or onOk for uploads); any other code
 * goes first to listenerError and then to onError. Field names and the success code are
 * per-instance settings, so they must be set before sending, while the client and handler are
 * shared by all instances.
 */
package com.zjw.base.net;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * HTTP on OkHttp. Replies are JSON objects whose code, message and data fields have the names
 * set through setCodeText/setMsgText/setDataText. Every callback runs on the main thread.
 */
public class NetworkManager {

    private static final String TAG = "NetworkManager";

    /**
     * One client and one main-thread handler serve every instance, so all requests share OkHttp's
     * dispatcher and connection pool.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Compared with the parsed code field of the body, not with the HTTP status.
     */
    private int successCode = 200;
    private int fileCode;
    private String codeText = "code";
    private String msgText = "msg";
    private String dataText = "data";

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    public void setFileCode(int fileCode) {
        this.fileCode = fileCode;
    }

    public void setCodeText(String codeText) {
        this.codeText = codeText;
    }

    public void setMsgText(String msgText) {
        this.msgText = msgText;
    }

    public void setDataText(String dataText) {
        this.dataText = dataText;
    }

    /**
     * Runs for every reply whose code is not the success code, before cb.onError.
     */
    public void listenerError(int code, String msg, String data) {
    }

    /**
     * Runs for a reply with the success code.
     */
    public void handleSuccess(int code, String msg, String data, OnRequestCallBack cb) {
        // Overriding this changes what successful GET and POST replies do; uploads bypass it and
        // call onOk directly.
        cb.onOk(code, msg, data);
    }

    /**
     * Form POST of params.
     */
    public void sPost(Activity context, String url, Map<String, String> params, OnRequestCallBack cb) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Null values are sent as empty fields rather than dropped.
            body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        send(context, new Request.Builder().url(url).post(body.build()).build(), cb);
    }

    /**
     * GET with params as the query.
     */
    public void sGet(Activity context, String url, Map<String, String> params, OnRequestCallBack cb) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, on the calling thread,
        // before anything is queued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Values are added as given, null included, without sPost's empty-string substitution.
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        send(context, new Request.Builder().url(builder.build()).get().build(), cb);
    }

    /**
     * Multipart POST of params plus the file as part fileKey. onOk gets data as it came; no upload progress is reported.
     */
    public void sUpLoadFile(String url, Map<String, String> params, String fileKey, String filePath, OnUpLoadCallBack cb) {
        File file = new File(filePath);
        // The file part's content type is guessed from the file name, falling back to
        // application/octet-stream when unknown.
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
        }
        body.addFormDataPart(fileKey, file.getName(),
                RequestBody.create(file, MediaType.parse(type == null ? "application/octet-stream" : type)));
        Request request = new Request.Builder().url(url).post(body.build()).build();
        // Uploads take no Activity, so their callbacks are posted even if the screen that started
        // them is gone.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "upload failed: " + e);
                // Connection failures report code -1 with a fixed message.
                mainHandler.post(() -> cb.onError(-1, "网络连接失败，请检查网络"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                // Parsed on OkHttp's thread so the body is read off the main thread; only the
                // finished Reply is posted.
                Reply reply = readReply(response);
                mainHandler.post(() -> {
                    if (reply.code == successCode) {
                        cb.onOk(reply.code, reply.msg, reply.data);
                    } else {
                        listenerError(reply.code, reply.msg, reply.data);
                        cb.onError(reply.code, reply.msg);
                    }
                });
            }
        });
    }

    private void send(Activity context, Request request, OnRequestCallBack cb) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                Log.e(TAG, "request failed: " + e);
                // Failures report code -1 with an empty data string.
                deliver(context, () -> cb.onError(-1, "网络连接失败，请检查网络", ""));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                Reply reply = readReply(response);
                deliver(context, () -> {
                    if (reply.code == successCode) {
                        handleSuccess(reply.code, reply.msg, reply.data, cb);
                    } else {
                        listenerError(reply.code, reply.msg, reply.data);
                        cb.onError(reply.code, reply.msg, reply.data);
                    }
                });
            }
        });
    }

    /** Runs the callback on the main thread, unless the screen that asked has been destroyed meanwhile. */
    private static void deliver(Activity context, Runnable callback) {
        // The destroyed check happens when the posted task runs on the main thread, not when the
        // reply arrives; a null context means the callback always runs.
        mainHandler.post(() -> {
            if (context == null || !context.isDestroyed()) callback.run();
        });
    }

    /**
     * Plain holder that carries the parsed fields from OkHttp's thread to the main-thread
     * callback.
     */
    private static class Reply {
        int code;
        String msg;
        String data;
    }

    /**
     * Reads {code, msg, data}. A body that is not such an object gives code -2.
     */
    private Reply readReply(Response response) {
        Reply reply = new Reply();
        String body = "";
        try {
            body = response.body() == null ? "" : response.body().string();
            // Any failure from here on, such as a body that is not an object, a missing code field
            // or a code that is not a number, falls to the catch. Example:
            // {"code":200,"msg":"ok","data":{"id":1}} gives 200, "ok" and data as the JSON text
            // {"id":1}.
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            reply.code = json.get(codeText).getAsInt();
            reply.msg = text(json.get(msgText));
            reply.data = text(json.get(dataText));
        } catch (Exception e) {
            // The HTTP status appears only in the log and in this message; a non-2xx reply with a
            // well-formed body is handled by its code field like any other.
            Log.e(TAG, "bad reply (" + response.code() + "): " + body);
            reply.code = -2;
            reply.msg = "服务器数据异常（" + response.code() + "）";
            reply.data = body;
        } finally {
            // Closed on every path, releasing the connection whether parsing worked or not.
            response.close();
        }
        return reply;
    }

    private static String text(JsonElement element) {
        // Missing or JSON null becomes "", strings and numbers become their text, objects and
        // arrays their JSON.
        if (element == null || element.isJsonNull()) return "";
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}
