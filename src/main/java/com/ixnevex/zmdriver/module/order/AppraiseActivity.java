/*
 * Shows a finished order and lets the driver rate its shipper. init reads the order and the rating
 * type from the intent, fills the header views from the order, and keeps a live character count
 * under the comment box. A tap on submitBtn goes through viewClick to submit. submit checks the
 * star rating, and for a follow-up also the text, then posts id, score and content to the endpoint
 * chosen by type. On success the screen closes with RESULT_OK.
 */
package com.ixnevex.zmdriver.module.order;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAppraiseBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

/**
 * Rates the shipper of a finished order. Extras: "item" (OrderBean) and "type", 1 for the first
 * rating (api/driver.shipments/evaluation) or 2 for a follow-up (re_evaluation).
 */
public class AppraiseActivity extends BaseActivity<ActivityAppraiseBinding> {

    private OrderBean item;
    private int type;

    @Override
    protected void init() {
        item = (OrderBean) getSerializableExtra("item");
        // Every later branch only tests for 2, so any other value, including the default 1, is
        // handled as a first rating.
        type = getIntExtra("type", 1);
        bdi.title.setTitle(type == 2 ? "追加评价" : "评价");
        // Every comma in place_name becomes an arrow, e.g. "A,B" shows as "A→B".
        bdi.titleNameTv.setText(item.getPlace_name().replace(",", "→"));
        bdi.infoTv.setText(item.getInfo_name() + " " + item.getInfo_weight() + "吨/" + item.getInfo_volume() + "方 " + item.getCar_model() + " " + item.getCar_long() + "米");
        bdi.freightTv.setText("￥" + item.getFreight());
        // Times come in seconds; an empty time shows "-".
        bdi.sendDateTv.setText(isEmpty(item.getCarry_start_time()) ? "-" : BTimeUtil.dateFormat("yyyy-MM-dd HH:mm", item.getCarry_start_time() + "000"));
        bdi.completeDateTv.setText(!isEmpty(item.getCarry_complete_time()) ? BTimeUtil.dateFormat("yyyy-MM-dd HH:mm", item.getCarry_complete_time() + "000") : "-");
        bdi.contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed from the full text length after each edit, e.g. 12 characters shows
                // "12/1000".
                bdi.countTv.setText(s.length() + "/" + 1000);
            }
        });
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.submitBtn) {
            submit();
        }
    }

    private void submit() {
        // The float rating is truncated, so 3.5 stars sends 3, and anything under 1 becomes 0 and
        // is rejected just below.
        int score = (int) bdi.ratingBar.getRating();
        if (score <= 0) {
            showToast("请选择评分");
            return;
        }
        String content = gtx(bdi.contentEt);
        // Both need a rating; the text is needed only for a follow-up.
        if (type == 2 && checkEmpty(content, "请输入追加评价内容")) return;
        String api = type == 2 ? "api/driver.shipments/re_evaluation" : "api/driver.shipments/evaluation";
        // For a first rating the content is sent even when empty; the score goes as a string.
        postL(api, Pr.create()
                .put("id", item.getId())
                .put("score", score + "")
                .put("content", content)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                showToast(msg);
                // The order list reloads on RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                // On failure the screen stays open, so the driver can submit again.
                showToast(errorMessage);
            }
        });
    }
}
