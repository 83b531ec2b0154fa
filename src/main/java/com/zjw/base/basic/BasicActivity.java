/*
 * Base screen that turns its ViewBinding type argument into the content view and adds shared
 * helpers for toasts, a reusable loading spinner, double-tap filtering, intents, alert dialogs and
 * a resend countdown. onCreate registers the screen with ActivityUtil, inflates bdi by reflection
 * through inflateBinding and sets its root as the content; onDestroy dismisses the spinner and
 * unregisters the screen. inflateBinding and the two dialog builders are package-level statics
 * that BasicFragment reuses, so both bases inflate views and show dialogs the same way.
 */
package com.zjw.base.basic;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen. The binding class is the type argument; its static inflate(LayoutInflater)
 * builds bdi, which becomes the content view.
 */
public abstract class BasicActivity<B extends ViewBinding> extends AppCompatActivity {

    /** Clicks closer together than this (uptime ms) are dropped by isQuickTab. */
    static final long QUICK_TAB_TIME = 500;

    /**
     * Null until onCreate fills it, so subclasses may use it only after calling super.onCreate.
     */
    protected B bdi;
    protected Activity mContext;

    /**
     * Created on the first showLoading call and reused afterwards; only its cancelable setting
     * changes between calls.
     */
    private Dialog loadingDialog;
    /**
     * Uptime of the last click that isQuickTab accepted; 0 means no click has been accepted yet.
     */
    private long lastTabTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ActivityUtil.getInstance().addActivity(this);
        // Must come after super.onCreate. Any exception from the binding's inflate is rethrown
        // here as a RuntimeException, so a broken layout fails the screen in onCreate.
        bdi = inflateBinding(getClass(), getLayoutInflater());
        setContentView(bdi.getRoot());
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the spinner's window does not outlive the activity.
        dismissLoading();
        ActivityUtil.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /**
     * Finds the ViewBinding type argument on the way up from cls and calls the static method
     * inflate with the given arguments (LayoutInflater first, then any extra ones).
     */
    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Class<?> cls, LayoutInflater inflater, Object... extra) {
        // Walks from cls up toward Object, reading each class's generic superclass; the first
        // Class argument that is a ViewBinding wins. A bare type variable, such as B passed
        // through an intermediate base, is not a Class, so it is skipped and the search goes on up
        // the chain.
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                    // No extras selects inflate(LayoutInflater); any extras select
                    // inflate(LayoutInflater, ViewGroup, boolean), so callers that pass extras
                    // must pass exactly a parent and a boolean, as BasicFragment does with
                    // (container, false).
                    Class<?>[] types = extra.length == 0
                            ? new Class<?>[]{LayoutInflater.class}
                            : new Class<?>[]{LayoutInflater.class, android.view.ViewGroup.class, boolean.class};
                    Object[] args = new Object[1 + extra.length];
                    args[0] = inflater;
                    System.arraycopy(extra, 0, args, 1, extra.length);
                    try {
                        // inflate is static, hence the null receiver.
                        return (B) ((Class<?>) arg).getMethod("inflate", types).invoke(null, args);
                    } catch (InvocationTargetException e) {
                        // Unwrapped so that the exception thrown inside inflate, such as a
                        // missing-view error from bind, is the reported cause.
                        throw new RuntimeException(e.getCause());
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
        // Reached when no class in the chain binds a concrete ViewBinding type.
        throw new IllegalStateException("No ViewBinding type argument on " + cls.getName());
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        showLoading(true);
    }

    /**
     * Modal spinner; cancelable says whether back closes it.
     */
    public void showLoading(boolean cancelable) {
        // A finishing activity gets no spinner; the call is simply ignored.
        if (isFinishing()) return;
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            if (loadingDialog.getWindow() != null)
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Reapplied on every call because the same dialog is reused with whatever cancelable the
        // current caller asks for.
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        // A second call while the spinner is showing only updates its cancelability, so
        // overlapping callers share one spinner.
        if (!loadingDialog.isShowing()) loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * True when this call comes less than QUICK_TAB_TIME after the last accepted one.
     */
    public boolean isQuickTab() {
        long now = SystemClock.uptimeMillis();
        // Rejected calls do not move lastTabTime, so the window counts from the last accepted
        // click: accepted at 1000, a call at 1300 returns true, one at 1600 returns false and
        // becomes the new mark. The first call is always accepted while lastTabTime is 0.
        if (lastTabTime > 0 && now - lastTabTime < QUICK_TAB_TIME) return true;
        lastTabTime = now;
        return false;
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public boolean nonEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    public String gtx(TextView textView) {
        // Trimmed, so text made only of spaces reads as an empty string.
        return textView.getText().toString().trim();
    }

    public int grc(int colorRes) {
        return ContextCompat.getColor(this, colorRes);
    }

    public void startActivity(Class<?> cls) {
        startActivity(getIntent(cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(getIntent(cls, bundle));
    }

    public Intent getIntent(Class<?> cls) {
        return new Intent(this, cls);
    }

    public Intent getIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle gives a plain intent with no extras.
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public void showHintDialog(String msg) {
        showHintDialog(msg, null);
    }

    public void showHintDialog(String msg, DialogInterface.OnDismissListener listener) {
        hintDialog(this, msg, listener);
    }

    public void showConfirmDialog(String msg, DefaultDialogListener listener) {
        confirmDialog(this, msg, listener);
    }

    /**
     * Hook for screens; false by default.
     */
    public boolean isNeedShowAway() {
        return false;
    }

    /**
     * Shared with BasicFragment. The dismiss listener, which may be null, runs however the dialog
     * closes: by its button, by back or by a touch outside.
     */
    static void hintDialog(Context context, String msg, DialogInterface.OnDismissListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .create();
        dialog.setOnDismissListener(listener);
        dialog.show();
    }

    /**
     * listener is called only from the positive button; the negative button, back and outside
     * touches close the dialog with no callback.
     */
    static void confirmDialog(Context context, String msg, DefaultDialogListener listener) {
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> listener.onOk())
                .show();
    }

    //重新发送倒计时
    public void countDownReSend(final TextView textView, long s) {
        // Without a view nothing happens, not even the success toast.
        if (textView == null) return;
        showToast("验证码发送成功，请注意查收");
        // The tag keeps the view's colour state list from before the countdown.
        textView.setTag(textView.getTextColors());
        // Disabled for the whole count so another code cannot be requested meanwhile.
        textView.setEnabled(false);
        textView.setTextColor(grc(com.zjw.base.R.color._999999));
        // Counts s seconds in one-second steps; the integer division shows whole seconds
        // remaining, so 59800 ms left displays 59秒.
        new CountDownTimer(s * 1000, 1000) {
            public void onTick(long arg0) {
                // The timer is not tied to the activity, so it stops itself once the screen goes.
                if (isFinishing() || isDestroyed()) {
                    cancel();
                    return;
                }
                textView.setText(arg0 / 1000 + "秒");
            }

            public void onFinish() {
                // If the screen is gone, the view is left disabled and greyed rather than reset.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                textView.setText("重新获取验证码");
                textView.setTextColor(grc(com.zjw.base.R.color.themeColor));
                textView.setEnabled(true);
                textView.setSelected(false);
            }
        }.start();
    }
}
