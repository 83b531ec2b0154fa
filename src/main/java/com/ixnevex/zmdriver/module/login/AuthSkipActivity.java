package com.ixnevex.zmdriver.module.login;

import android.view.KeyEvent;
import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAuthSkipBinding;
import com.ixnevex.zmdriver.module.main.MainActivity;
import com.obleza.comm.base.BaseActivity;

/**
 * Last onboarding screen, opened by AuthCarActivity: type 1 when the car step was skipped, type 2
 * when the car was submitted.
 */
public class AuthSkipActivity extends BaseActivity<ActivityAuthSkipBinding> {

    @Override
    protected void init() {
        int type = getIntExtra("type", 1);
        if (type == 2) {
            bdi.tv1.setText("提交成功");
            bdi.tv2.setText("认证资料已提交，请耐心等待平台审核");
        } else {
            bdi.tv1.setText("已跳过认证");
            bdi.tv2.setText("您可以稍后在“我的-个人信息”中完成认证");
        }
    }

    /**
     * The earlier onboarding screens have already finished, so MainActivity is the only way on.
     */
    private void enter() {
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back takes the same path as the enter button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            enter();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.enterBtn) {
            enter();
        }
    }
}
