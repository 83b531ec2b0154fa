/*
 * Runs a two-step pay-password setup inside one screen. getCode asks for an SMS to the mobile from
 * the intent and starts a 60-second resend countdown when the send is accepted. checkCode verifies
 * the typed code and only then stores it in captcha and swaps the step one layout for step two.
 * submit checks the password locally and posts mobile, captcha and password together, closing the
 * screen on success.
 */
package com.ixnevex.zmdriver.module.mine;

import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivitySetPayPasswordBinding;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

/**
 * Sets the wallet pay password for the bound mobile (extra "mobile"). Step 1 checks an SMS code
 * (event "paypwd"); step 2 takes the 6-digit password twice and sends it with that code.
 */
public class SetPayPasswordGetCodeActivity extends BaseActivity<ActivitySetPayPasswordBinding> {

    private String mobile;
    /**
     * The code accepted in step 1, sent again with the password.
     */
    private String captcha;

    @Override
    protected void init() {
        bdi.title.setTitle("设置支付密码");
        // Falls back to an empty string when the extra is absent; the flow goes on with that
        // value.
        mobile = getStringExtra("mobile", "");
        bdi.mobileTv.setText("验证码将发送至 " + mobile);
    }

    @Override
    public void viewClick(View v) {
        int id = v.getId();
        if (id == R.id.getCodeTv) {
            getCode();
        } else if (id == R.id.nextBtn) {
            checkCode();
        } else if (id == R.id.submitBtn) {
            submit();
        }
    }

    private void checkCode() {
        String code = gtx(bdi.codeEt);
        if (isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }
        postL("api/member/check_paypwd_code", Pr.create().
                put("mobile", mobile).
                put("captcha", code)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int responseCode, String msg, String data) {
                // Stored only after the server accepts it; the step two views stay hidden until
                // here, so submit normally runs with a checked code.
                captcha = code;
                bdi.stepOneLlt.setVisibility(View.GONE);
                bdi.stepTwoLlt.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    private void submit() {
        String paypwd = gtx(bdi.passwordEt);
        // Only the length is checked locally: any 6 characters pass this test.
        if (paypwd.length() != 6) {
            showToast("请输入6位数字支付密码");
            return;
        }
        // Compared after the length test, so the mismatch toast appears only for 6-character
        // input.
        if (!paypwd.equals(gtx(bdi.rePasswordEt))) {
            showToast("两次输入的密码不一致");
            return;
        }
        postL("api/member/set_paypwd", Pr.create().
                put("mobile", mobile).
                put("captcha", captcha).
                put("paypwd", paypwd)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // The server's message is used as the success toast.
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
        // No mobile check here; the number comes from the intent, not from a field.
        postL("api/sms/send", Pr.create().
                put("mobile", mobile).
                put("event", "paypwd")
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                countDownReSend(bdi.getCodeTv, 60);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }
}
