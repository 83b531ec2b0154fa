/*
 * Collects a chat report: the user must pick any reason in the radio group and type a description
 * before the submit button shows a success toast and closes the screen. Validation runs in that
 * order, reason first.
 */
package com.ixnevex.zmdriver.module.comm;

import android.view.View;
import android.widget.RadioGroup;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityChatReportBinding;
import com.obleza.comm.base.BaseActivity;

public class ChatReportActivity extends BaseActivity<ActivityChatReportBinding> {

    /**
     * Stays 0 until any radio button changes, then becomes 1; which reason was picked is not
     * recorded.
     */
    int reasonChecked = 0;

    @Override
    protected void init() {
        bdi.radoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                reasonChecked = 1;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Clicks on any other view are ignored.
        if (view.getId() != R.id.submitBtn) return;
        if (reasonChecked == 0) {
            showToast("请选择举报理由");
            return;
        }
        if (isEmpty(bdi.et.getText().toString())) {
            showToast("请输入举报内容描述");
            return;
        }
        showToast("举报提交成功");
        finish();
    }
}
