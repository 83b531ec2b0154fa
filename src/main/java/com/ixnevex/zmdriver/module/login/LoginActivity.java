/*
 * The login entry screen. The WeChat path needs the agreement checkbox, starts authorisation
 * through WeiXinApiHelper, and then waits for a WXLoginEvent on EventBus. The event's code is
 * posted to api/login/wx_login, and the answer's data goes to loginSuccess. The phone path, in
 * MobileLoginActivity, also calls loginSuccess. There the user is saved, chat login starts, and
 * the next screen depends on approve_data.
 */
package com.ixnevex.zmdriver.module.login;

import android.view.View;

import com.hyphenate.chathandler.ChatHelper;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityLoginBinding;
import com.ixnevex.zmdriver.event.WXLoginEvent;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.ixnevex.zmdriver.third.WeiXinApiHelper;
import com.zjw.base.basic.ActivityUtil;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.SPUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.User.UserBean;
import com.obleza.comm.helper.User.UserHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login entry: WeChat one-tap login, or the phone login screen through moreLoginTv.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy. WXLoginEvent arrives after WeChat authorises.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.loginBtn:
                // Without the checkbox ticked, no WeChat request is sent. The toast asks the user
                // to accept the terms first.
                if (!bdi.checkbox.isChecked()) {
                    showToast("请阅读并同意用户协议和隐私政策");
                    return;
                }
                // The result does not come back here. It arrives later as a WXLoginEvent handled
                // in onEvent.
                WeiXinApiHelper.INSTANCE.login(mContext);
                break;
            case R.id.moreLoginTv:
                startActivity(MobileLoginActivity.class);
                break;
            case R.id.privateTv:
                //隐私政策
                startActivity(CommTextActivity.class, Bu.create().putString("docuclass_id", "11").get());
                break;
            case R.id.private2Tv:
                //用户协议
                startActivity(CommTextActivity.class, Bu.create().putString("docuclass_id", "4").get());
                break;
            default:
                break;
        }
    }

    /**
     * MAIN delivery lets the callbacks below show toasts and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WXLoginEvent event) {
        // This exchanges the WeChat authorisation code for the login data. Errors show the server
        // message and leave the screen as is.
        postL("api/login/wx_login", Pr.create().put("code", event.code).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                loginSuccess(LoginActivity.this, data);
            }

            @Override
            public void onError(int code, String msg, String data) {
                showToast(msg);
            }
        });
    }

    /**
     * Shared by both login ways. Saves the user, records the accepted agreement, closes every open
     * screen and starts real-name verification (type 0) for an unverified driver, else MainActivity.
     */
    public static void loginSuccess(BaseActivity activity, String data) {
        UserBean bean = GsonUtils.jsonToBean(data, UserBean.class);
        // An unparseable answer stops here, before anything is saved or any chat login starts.
        if (bean == null) {
            activity.showToast("登录失败，请重试");
            return;
        }
        UserHelper.saveUser(bean);
        // The chat login uses the saved member id as its user name.
        ChatHelper.getInstance().login(bean.getMember_id());
        // PubApplication reads this flag on the next start.
        SPUtil.putBoolean("Agreement", true);
        // Other screens are closed first. startActivity is then still called on the passed
        // activity to open the next screen.
        ActivityUtil.getInstance().finishAllActivity();
        // Only the exact string "0" opens AuthActivity with type 0. Any other value, including
        // null, opens MainActivity.
        if ("0".equals(bean.getApprove_data())) {
            activity.startActivity(AuthActivity.class, Bu.create().putInt("type", 0).get());
        } else {
            activity.startActivity(MainActivity.class);
        }
    }
}
