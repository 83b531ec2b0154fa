/*
 * Shows the member's bound mobile and email, and links to the screens that change them or set a
 * pay password. Member info is fetched again on every onResume, so values changed on those screens
 * appear on return. The last result is kept in memberInfoBean for the pay password check in
 * viewClick.
 */
package com.ixnevex.zmdriver.module.mine;

import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAccountManagerBinding;
import com.ixnevex.zmdriver.entity.MemberInfoBean;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseActivity;

import java.util.HashMap;

/**
 * 账号安全
 */
public class AccountManagerActivity extends BaseActivity<ActivityAccountManagerBinding> {

    /**
     * Null until the first successful load, and set back to null if a later response fails to
     * parse.
     */
    private MemberInfoBean memberInfoBean;

    @Override
    protected void onResume() {
        super.onResume();
        loadUserInfo();
    }

    private void loadUserInfo() {
        post("api/member/get_member_info", new HashMap<>(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                memberInfoBean = GsonUtils.jsonToBean(data, MemberInfoBean.class);
                if (memberInfoBean != null) {
                    // Empty or missing values are shown as blank text instead of the raw value.
                    bdi.mobileValueTv.setText(isEmpty(memberInfoBean.getMember_mobile()) ? "" : memberInfoBean.getMember_mobile());
                    bdi.emailValueTv.setText(!isEmpty(memberInfoBean.getMember_email()) ? memberInfoBean.getMember_email() : "");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void init() {

    }

    @Override
    public void viewClick(View view) {
        final int id = view.getId();
        if (id == R.id.mobileTv) {
            startActivity(ChangeMobileActivity.class);
        } else if (id == R.id.emailTv) {
            startActivity(ChangeEmailActivity.class);
        } else if (id == R.id.payPasswordTv) {
            // A pay password can only be set once a mobile is bound. That mobile is handed to the
            // code screen. Until the member info has loaded, the tap does nothing.
            if (memberInfoBean == null) return;
            if (isEmpty(memberInfoBean.getMember_mobile())) {
                showToast("请先绑定手机号");
                return;
            }
            startActivity(SetPayPasswordGetCodeActivity.class, Bu.create().putString("mobile", memberInfoBean.getMember_mobile()).get());
        }
    }
}
