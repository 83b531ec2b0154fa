/*
 * Binds a new mobile number using the same two-step flow as the email screen, but against the SMS
 * endpoints. A send request with event "bind" must succeed before the code arrives. Submit then
 * posts the mobile number with that code. Empty fields are caught locally, server errors are
 * toasted, and a successful send locks the get-code button for 60 seconds.
 */
package com.ixnevex.zmdriver.module.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChangeMobileBinding;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

public class ChangeMobileActivity extends BaseActivity<ActivityChangeMobileBinding> {

    @Override
    protected void init() {

    }

    @Override
    public void viewClick(View v) {
        // Buttons are told apart by view id; any other clicked view falls through without effect.
        int id = v.getId();
        if (id == R.id.getCodeTv) {
            getCode();
        } else if (id == R.id.submitBtn) {
            submit();
        }
    }

    private void submit() {
        String mobile = gtx(bdi.mobileEt);
        // The number is checked first and the code second; the first empty field stops submission
        // with its own prompt.
        if (isEmpty(mobile)) {
            showToast("请输入手机号码");
            return;
        }
        String code = gtx(bdi.codeEt);
        if (isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        postL("api/sms/bind", Pr.create().
                put("mobile", mobile).
                put("captcha", code)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // Success toasts the server message and closes the screen, while errors keep it
                // open for another try.
                showToast(msg);
                finish();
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
        postL("api/sms/send", Pr.create().
                put("mobile", mobile).
                put("event", "bind")
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // The countdown begins only on a confirmed send, so a rejected number leaves the
                // button enabled.
                countDownReSend(bdi.getCodeTv, 60);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    //重新发送倒计时
    public void countDownReSend(final TextView textView, long s) {
        // With s = 60 the timer lasts 60000 ms with a tick every 1000 ms, and the button stays
        // disabled and grey for that time.
        if (textView == null) return;
        showToast("验证码发送成功，请注意查收");
        textView.setTag(textView.getTextColors());
        textView.setEnabled(false);
        textView.setTextColor(grc(R.color._999999));
        new CountDownTimer(s * 1000, 1000) {
            //                每隔1秒  这个方法就会调用
            public void onTick(long millisUntilFinished) {
                // A tick arriving after the screen is finishing or destroyed cancels the timer
                // rather than touching its view.
                if (isFinishing() || isDestroyed()) {
                    cancel();
                    return;
                }
                // Whole seconds come from integer division, e.g. 12900 ms remaining shows 12.
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            //                倒计时结束时调用
            public void onFinish() {
                // The button gets back its theme colour, enabled state and unselected state only
                // while the screen is still alive.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                textView.setText("重新获取验证码");
                textView.setTextColor(grc(R.color.themeColor));
                textView.setEnabled(true);
                textView.setSelected(false);
            }
        }.start();
    }
}
