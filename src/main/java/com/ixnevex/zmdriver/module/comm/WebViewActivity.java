/*
 * Shows a web page inside the activity, taking its URL and title from the launch extras, and sends
 * Back presses through the page history. init reads the extras, and initWebView turns on
 * JavaScript, registers the script interface, installs the clients, applies the settings and then
 * loads the page. A JsInterfaceHandler is built here and passed to the JavaScriptInterface object.
 * Messages the handler receives set or clear an importing flag, or close the screen. While that
 * flag is set, the Back key, the WebView's own key listener and the back icon all do nothing,
 * because each of them goes through back first.
 */
package com.ixnevex.zmdriver.module.comm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityWebViewBinding;
import com.zjw.base.utils.LogUtil;
import com.obleza.comm.base.BaseActivity;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WebViewActivity extends BaseActivity<ActivityWebViewBinding> {

    /**
     * Message codes that handleMessage switches on. IMPORT_START and IMPORT_END set and clear the
     * importing flag, and BACK finishes the activity.
     */
    public final static int IMPORT_START = 766;
    public final static int IMPORT_END = 1278;
    public final static int BACK = 510;
    /**
     * Keys read from mExtras in init. A caller must put the page URL and the title under these
     * names.
     */
    public final static String WEB_URL = "WEB_URL";
    public final static String WEB_TITLE = "WEB_TITLE";

    private String pageUrl;
    private String web_title;

    @Override
    protected void init() {
        pageUrl = mExtras.getString(WEB_URL);
        web_title = mExtras.getString(WEB_TITLE);

        // Appending "" means a missing title is shown as the text "null" rather than passing null
        // to setText.
        bdi.titleTv.setText(web_title + "");

        initWebView();
    }

    private JsInterfaceHandler mJifHandler;

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        bdi.webView.getSettings().setJavaScriptEnabled(true);
        //JSInterface
        mJifHandler = new JsInterfaceHandler(this);
        // Page scripts see the interface object under the global name "android". The object is
        // built with the handler.
        bdi.webView.addJavascriptInterface(new JavaScriptInterface(mJifHandler), "android");

        initClient();
        WebSettings set = bdi.webView.getSettings();
        set.setLoadWithOverviewMode(true);
        // Caching is off, so every load fetches the page from the network again.
        set.setCacheMode(WebSettings.LOAD_NO_CACHE);
        set.setLoadsImagesAutomatically(true);
        set.setUseWideViewPort(true);
        set.setAllowFileAccess(true);
        set.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, insecure subresources are never loaded into a secure page.
            set.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        loadUrl();
    }

    /**
     * 加载地址
     */
    private void loadUrl() {
        bdi.webView.loadUrl(pageUrl);
        LogUtil.e("frank", "网页请求地址：" + pageUrl);
    }

    private void initClient() {
        bdi.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            //生命周期：1
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //加载异常时触发
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            //生命周期：2
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        bdi.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
            }
        });

        bdi.webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one press runs back once rather than again on
                // key-up.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    return back(keyCode);
                }
                return false;
            }
        });
    }

    /**
     * Always returns true, so the key counts as consumed. While importing, nothing happens.
     * Otherwise it steps back in the page history, or finishes the activity when there is no
     * earlier page.
     */
    private boolean back(int keyCode) {
        if (mJifHandler.isImporting()) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (bdi.webView.canGoBack()) {
                bdi.webView.goBack();
            } else {
                finish();
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return back(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    //启动系统拨号器：
    private void callPhone(String number) {
        // Keeps only the text after the last colon, so "tel:123" and "123" both dial 123. A string
        // with no colon is used whole, because lastIndexOf gives -1 and substring then starts at
        // 0.
        Uri uri = Uri.parse("tel:" + number.substring(number.lastIndexOf(":") + 1));
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }


    @Override
    public void viewClick(View v) {
        int id = v.getId();
        if (id == R.id.backIv) {
            // The back icon acts like the Back key, including the importing check. The close icon
            // always finishes.
            back(KeyEvent.KEYCODE_BACK);
        } else if (id == R.id.closeIv) {
            finish();
        }
    }


    /**
     * 在一个字符串中获取第 num 个匹配项的索引，num 从 1 开始计算
     * @param text 字符串
     * @param str 要查找的正则
     * @param num   第几个匹配项
     * @return 匹配项的起始位置，没有找到时返回 null
     */
    public static Integer indexOfStr(String text, String str, int num) {
        // Each successful find moves the matcher to the next match; for example, text "a,b,c" with
        // pattern "," and num 2 stops on the second comma and returns 3. With fewer than num
        // matches, or num below 1, the loop ends on a failed find, start() throws
        // IllegalStateException and null is returned.
        Pattern p = Pattern.compile(str);
        Matcher matcher = p.matcher(text);
        int i = 0;
        while (matcher.find()) {
            i++;
            if (i == num)
                break;
        }
        try {
            return matcher.start();
        } catch (Exception ee) {
            return null;
        }
    }

    /**
     * Receives the import and back messages for this activity and keeps the importing flag that
     * back reads.
     */
    private static class JsInterfaceHandler extends Handler {
        private boolean importing;
        private WeakReference<Activity> weakRefActivity;
        private WebViewActivity context;

        public JsInterfaceHandler(WebViewActivity context) {
            this.context = context;
            weakRefActivity = new WeakReference<>(context);
        }

        public boolean isImporting() {
            return importing;
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the weak reference has been cleared, every message is dropped without changing
            // state.
            Activity activity = weakRefActivity.get();
            if (activity != null) {
                switch (msg.what) {
                    case IMPORT_START:
                        importing = true;
                        LogUtil.e("frank", "IMPORT_START");
                        break;
                    case IMPORT_END:
                        importing = false;
                        LogUtil.e("frank", "IMPORT_END");
                        break;
                    case BACK:
                        context.finish();
                        LogUtil.e("frank", "BACK");
                        break;
                }
            }

        }
    }
}
