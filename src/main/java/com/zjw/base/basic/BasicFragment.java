/*
 * Base fragment that inflates its ViewBinding type argument through BasicActivity.inflateBinding
 * and then calls init, with helpers mirroring BasicActivity's. The host activity is cached in
 * onAttach and every helper that needs a context goes through it, so the helpers work only while
 * the fragment is attached. Dialogs and the click window reuse BasicActivity's statics and
 * constant, but each fragment keeps its own last-click time.
 */
package com.zjw.base.basic;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the fragments. bdi is built from the type argument's static
 * inflate(LayoutInflater, ViewGroup, boolean); init() runs once the view exists.
 */
public abstract class BasicFragment<B extends ViewBinding> extends Fragment {

    protected B bdi;
    protected Activity mActivity;

    private long lastTabTime;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other Context fails this cast.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing (container, false) selects the three-argument inflate, and the fragment manager,
        // not the binding, attaches the root to the container.
        bdi = BasicActivity.inflateBinding(getClass(), inflater, container, false);
        return bdi.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so bdi and its views are ready inside init.
        init();
    }

    protected abstract void init();

    public boolean isQuickTab() {
        long now = SystemClock.uptimeMillis();
        // Same rule as BasicActivity.isQuickTab, but with this fragment's own lastTabTime, so
        // clicks in the host and in this fragment do not block each other.
        if (lastTabTime > 0 && now - lastTabTime < BasicActivity.QUICK_TAB_TIME) return true;
        lastTabTime = now;
        return false;
    }

    public void showToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    public boolean isEmpty(String str) {
        return TextUtils.isEmpty(str);
    }

    public int grc(int colorRes) {
        return ContextCompat.getColor(mActivity, colorRes);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        startActivity(getIntent(cls, bundle));
    }

    public Intent getIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mActivity, cls);
        if (bundle != null) intent.putExtras(bundle);
        return intent;
    }

    public void showHintDialog(String msg, DialogInterface.OnDismissListener listener) {
        BasicActivity.hintDialog(mActivity, msg, listener);
    }

    public void showConfirmDialog(String msg, DefaultDialogListener listener) {
        BasicActivity.confirmDialog(mActivity, msg, listener);
    }

    public void finishActivity() {
        mActivity.finish();
    }
}
