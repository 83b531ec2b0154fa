package com.obleza.comm.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

/**
 * Base of the app's dialogs. The content view (getView) is set in the constructor, so a subclass
 * can use its views before show(); init() runs when the dialog is first shown.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    protected Activity mContext;

    private long lastTabTime;

    public BaseDialog(@NonNull Context context) {
        super(context);
        mContext = (Activity) context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getView());
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    protected abstract View getView();

    protected void init() {
    }

    @Override
    public void onClick(View v) {
        if (isQuickTab()) return;
        viewClick(v);
    }

    public void viewClick(View v) {
    }

    private boolean isQuickTab() {
        long now = SystemClock.uptimeMillis();
        if (lastTabTime > 0 && now - lastTabTime < 500) return true;
        lastTabTime = now;
        return false;
    }
}
