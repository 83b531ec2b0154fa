/*
 * Bridges JavaScript in a WebView page to the native screen: each annotated method posts a message
 * whose what code is a WebViewActivity constant (BACK, IMPORT_START or IMPORT_END) to the handler
 * given at construction. The receiving side decides what each code does, and because the work is
 * posted through the handler it runs on that handler's looper rather than on the thread that made
 * the JavaScript call.
 */
package com.ixnevex.zmdriver.module.comm;

import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import java.io.Serializable;

public class JavaScriptInterface {
    /**
     * Must be non-null; every bridge method sends through it.
     */
    private Handler handler;

    public JavaScriptInterface(Handler handler) {
        this.handler = handler;
    }


    /**
     * 通知原生返回
     */
    @JavascriptInterface
    public void back() {
        Message msg = new Message();
        msg.what = WebViewActivity.BACK;
        handler.sendMessage(msg);
    }

    /**
     * 导入开始
     */
    @JavascriptInterface
    public void importStart() {
        Message msg = new Message();
        msg.what = WebViewActivity.IMPORT_START;
        handler.sendMessage(msg);
    }

    /**
     * 导入结束
     */
    @JavascriptInterface
    public void importEnd() {
        Message msg = new Message();
        msg.what = WebViewActivity.IMPORT_END;
        handler.sendMessage(msg);
    }

    /**
     * Inner, non-static class, so each instance also holds a reference to its enclosing
     * JavaScriptInterface.
     */
    public class MessageBean implements Serializable{
        public String type;
        public String id;

        public MessageBean(String type,String id){
            this.type = type;
            this.id = id;
        }
    }
}
