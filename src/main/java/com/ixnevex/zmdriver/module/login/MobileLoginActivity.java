/*
 * Signs in with a mobile number and an SMS code. viewClick sends the code button to getCode, the
 * login button to login, and the two policy links to CommTextActivity. getCode and login each read
 * the mobile field and stop with a toast when it is empty. login also needs the agreement box
 * ticked and a code before it posts. A successful login hands the response data to
 * LoginActivity.loginSuccess together with this activity.
 */
package com.ixnevex.zmdriver.module.login;

import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityMobileLoginBinding;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

/**
 * Phone login: a code from api/sms/send with event "mobilelogin", then api/login/mobile_login.
 */
public class MobileLoginActivity extends BaseActivity<ActivityMobileLoginBinding> {

    /**
     * Nothing to prepare here; all work starts from clicks that reach viewClick.
     */
    @Override
    protected void init() {

    }

    @Override
    public void viewClick(View v) {
        // Ids not listed fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.getCodeTv:
                getCode();
                break;
            case R.id.loginBtn:
                login();
                break;
            // Both links open the same text screen; only docuclass_id differs, 11 for the privacy
            // policy and 4 for the user agreement.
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

    private void login() {
        String mobile = gtx(bdi.mobileEt);
        if (isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        // The agreement is checked after the mobile and before the code, so an empty number is
        // reported first.
        if (!bdi.checkBox.isChecked()) {
            showToast("请阅读并同意用户协议和隐私政策");
            return;
        }
        String code = gtx(bdi.codeEt);
        if (isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        // captcha is whatever the user typed in codeEt; getCode keeps no state that this request
        // reads.
        postL("api/login/mobile_login", Pr.create().
                put("mobile", mobile).
                put("captcha", code)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // data is passed on unparsed, and this screen keeps nothing of its own after a
                // successful login.
                LoginActivity.loginSuccess(MobileLoginActivity.this, data);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    private void getCode() {
        String mobile = gtx(bdi.mobileEt);
        if (isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        // Only the mobile is checked before requesting a code; the agreement box is not required
        // here.
        postL("api/sms/send", Pr.create().
                put("mobile", mobile).
                put("event", "mobilelogin")
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // Locked only after the server accepts the send, so a failed request can be
                // retried at once.
                countDownReSend(bdi.getCodeTv, 60);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }
}
