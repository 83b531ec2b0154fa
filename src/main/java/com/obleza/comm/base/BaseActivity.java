/*
 * Abstract base for view-bound activities that locks the screen to portrait and keeps the
 * launching intent's extras for the typed getters below. Subclass setup is deferred to init, which
 * runs once on the first window-focus change, after onCreate. It also offers input checks that
 * toast a hint when a value is empty, a click gate that drops taps the parent's isQuickTab judges
 * too quick, and thin wrappers that pass requests to the NetUtils singleton with this activity as
 * context and JSON field reads to GsonUtils.
 */
package com.obleza.comm.base;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zjw.base.basic.BasicActivity;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.net.NetUtils;

import java.io.Serializable;
import java.util.Map;

public abstract class BaseActivity<B extends ViewBinding> extends BasicActivity<B> {

    /**
     * Set after the first onWindowFocusChanged so init runs only once per instance; it is not
     * saved, so a recreated activity runs init again.
     */
    boolean isInit;
    /**
     * Null when the intent carried no extras; each getter then returns its default, or null for a
     * Serializable.
     */
    public Bundle mExtras;

    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        //强制竖屏方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mExtras = getIntent().getExtras();
        // Hook that runs at the end of onCreate, after mExtras is filled, so an override can read
        // extras; the base version does nothing.
        this.addLauncher();
    }

    public void addLauncher() {

    }

    protected String getStringExtra(String name, String defaultValue) {
        return mExtras == null ? defaultValue : mExtras.getString(name, defaultValue);
    }

    protected int getIntExtra(String name, int defaultValue) {
        return mExtras == null ? defaultValue : mExtras.getInt(name, defaultValue);
    }

    protected Serializable getSerializableExtra(String name) {
        return mExtras == null ? null : mExtras.getSerializable(name);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // hasFocus is not checked, so the first focus change in either direction triggers init.
        if (!isInit) {
            this.init();
            isInit = true;
        }
    }

    protected abstract void init();

    protected boolean checkEmpty(EditText et, String tip) {
        // This overload always toasts the tip when the field's text is empty.
        return checkEmpty(gtx(et), tip, true);
    }

    protected boolean checkEmpty(String str, String tip) {
        return checkEmpty(str, tip, true);
    }

    /**
     * Returns true and, when isAlert, toasts tip when str is empty, so callers can write
     * "if (checkEmpty(...)) return;".
     */
    protected boolean checkEmpty(String str, String tip, boolean isAlert) {
        if (isEmpty(str)) {
            if (isAlert) showToast(tip);
            return true;
        }
        return false;
    }

    public void onClick(View v) {
        // Subclasses override viewClick rather than onClick, so every click passes this gate
        // first.
        if (isQuickTab()) return;
        viewClick(v);
    }

    public void viewClick(View v) {
    }

    /*******************************************获取接口数据转换部分******************************************/

    public void setRecyclerViewAnimation(RecyclerView recyclerView, boolean isEnable) {
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(isEnable);
    }

    public void setText(TextView textView, String text) {
        textView.setText(text);
    }

    public void setGone(View v, boolean isGone) {
        v.setVisibility(isGone ? View.GONE : View.VISIBLE);
    }

    public void postL(String requestApi, Map<String, String> postData, OnRequestCallBack onReQuestCallBack) {
        // postL and post both hand the request to NetUtils with this activity as context; how they
        // differ is decided inside NetUtils.
        NetUtils.getInstance().postL(this, requestApi, postData, onReQuestCallBack);
    }

    public void post(String requestApi, Map<String, String> postData, OnRequestCallBack onReQuestCallBack) {
        NetUtils.getInstance().post(this, requestApi, postData, onReQuestCallBack);
    }

    public void get(String requestApi, OnRequestCallBack onReQuestCallBack) {
        NetUtils.getInstance().get(this, requestApi, onReQuestCallBack);
    }

    public String getStringForJson(String data, String jsonKey) {
        return GsonUtils.getStringFromJSON(data, jsonKey);
    }

    public int getIntForJson(String data, String jsonKey) {
        return GsonUtils.getIntFromJSON(data, jsonKey);
    }
}
