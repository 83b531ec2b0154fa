/*
 * Binds a new email address in two steps. First a code request goes to the email send endpoint
 * with event "bind", then the email and the received code are posted to the bind endpoint. Both
 * steps require the email field first, and submit also requires the code field; any failure only
 * toasts the server's message. A successful send starts a 60-second countdown that keeps the
 * get-code button disabled until it ends.
 */
package com.ixnevex.zmdriver.module.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChangeEmailBinding;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

public class ChangeEmailActivity extends BaseActivity<ActivityChangeEmailBinding> {

    @Override
    protected void init() {

    }

    @Override
    public void viewClick(View v) {
        // One handler serves both buttons, telling them apart by view id; clicks on any other view
        // do nothing.
        int id = v.getId();
        if (id == R.id.getCodeTv) {
            getCode();
        } else if (id == R.id.submitBtn) {
            submit();
        }
    }

    private void submit() {
        String email = gtx(bdi.emailEt);
        // Validation runs email first, then code, and stops at the first empty field, so only one
        // prompt is shown per tap.
        if (isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }
        String code = gtx(bdi.codeEt);
        if (isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        postL("api/ems/bind", Pr.create().
                put("email", email).
                put("captcha", code)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // On success the server message is toasted and the screen closes. On error it
                // stays open, so the user can correct the code and submit again.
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
        String email = gtx(bdi.emailEt);
        if (isEmpty(email)) {
            showToast("请输入邮箱");
            return;
        }
        postL("api/ems/send", Pr.create().
                put("email", email).
                put("event", "bind")
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // The countdown starts only after the server accepts the send, so a failed request
                // leaves the button usable at once.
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
        // The button is disabled and greyed for s seconds; with s = 60 the timer runs 60000 ms and
        // ticks every 1000 ms.
        if (textView == null) return;
        showToast("验证码发送成功，请注意查收");
        textView.setTag(textView.getTextColors());
        textView.setEnabled(false);
        textView.setTextColor(grc(R.color._999999));
        new CountDownTimer(s * 1000, 1000) {
            //                每隔1秒  这个方法就会调用
            public void onTick(long millisUntilFinished) {
                // Ticks can outlive the screen, so once it is finishing or destroyed the timer
                // cancels itself instead of writing to a dead view.
                if (isFinishing() || isDestroyed()) {
                    cancel();
                    return;
                }
                // Integer division truncates, so 45500 ms left is shown as 45.
                textView.setText(millisUntilFinished / 1000 + "秒");
            }

            //                倒计时结束时调用
            public void onFinish() {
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
