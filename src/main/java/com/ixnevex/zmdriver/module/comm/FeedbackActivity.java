/*
 * Lets a driver report a problem with one shipment. On start the shipment id from the intent is
 * used to load the shipment details; a failed or empty response shows a hint dialog and closes the
 * screen when it is dismissed. On success setUI stores the shipment info and fills the order
 * number, addresses, cargo spec, freight and dates. Clicks copy the order number, open the order
 * detail, or validate and post the typed content to "api/shipments_abnormal/add" together with the
 * same id, closing the screen on success.
 */
package com.ixnevex.zmdriver.module.comm;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityFeedbackBinding;
import com.ixnevex.zmdriver.entity.OrderDetailBean;
import com.ixnevex.zmdriver.module.order.OrderDetailActivity;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

/**
 * 反馈页
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding> {

    /**
     * Shipment id from the intent, defaulting to ""; used both to load details and as shipments_id
     * when submitting.
     */
    private String id;
    /**
     * Set only in setUI, so it stays null until the detail request succeeds.
     */
    private OrderDetailBean.ShipmentsInfo shipments_info;

    @Override
    protected void init() {
        id = getStringExtra("id", "");
        loadOrderInfo();
        bdi.contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updates the counter to the current length, e.g. 37 typed characters show
                // "37/1000"; the limit itself is not enforced here.
                bdi.countTv.setText(s.length() + "/" + 1000);

            }
        });
    }

    private void loadOrderInfo(){
        post("api/driver.shipments/info",Pr.create().put("id",id).get(),new OnRequestCallBack(){

            @Override
            public void onOk(int code, String msg, String data) {

                OrderDetailBean bean = GsonUtils.jsonToBean(data,OrderDetailBean.class);
                // A missing bean or missing shipment block is treated like a request error: the
                // dialog's dismiss closes the activity so no half-filled screen remains.
                if(bean == null || bean.getShipments_info() == null){
                    showHintDialog("信息查询出错，请重试！", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                    return;
                }
                setUI(bean);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showHintDialog(errorMessage, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }
        });
    }

    private void setUI(OrderDetailBean bean){
        shipments_info = bean.getShipments_info();
        bdi.orderNoTv.setText("运单号："+shipments_info.getSo_sn());
        bdi.startAddressTv.setText(shipments_info.getPlace_get_names());
        bdi.endAddressTv.setText(shipments_info.getPlace_set_names());

        bdi.infoTv.setText(shipments_info.getInfo_name() + " " + shipments_info.getInfo_weight() + "吨/" + shipments_info.getInfo_volume() + "方 " + shipments_info.getCar_model() + " " + shipments_info.getCar_long() + "米");
        bdi.freightTv.setText("￥"+shipments_info.getFreight());

        // Both dates append "000", scaling the stored time by 1000 before formatting, and show "-"
        // when empty.
        bdi.sendDateTv.setText(isEmpty(shipments_info.getCarry_start_time())?"-" :BTimeUtil.dateFormat("yyyy-MM-dd HH:mm",shipments_info.getCarry_start_time() + "000"));
        bdi.completeDateTv.setText(!isEmpty(shipments_info.getCarry_complete_time())?BTimeUtil.dateFormat("yyyy-MM-dd HH:mm",shipments_info.getCarry_complete_time() + "000"):"-");
    }

    @Override
    public void viewClick(View view) {
        if (view.getId() == R.id.orderNoTv) {
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the label text exactly as displayed, including the "运单号：" prefix.
            cmb.setPrimaryClip(ClipData.newPlainText(null, bdi.orderNoTv.getText().toString()));
            showToast("已复制 " + bdi.orderNoTv.getText().toString());
        } else if (view.getId() == R.id.goDetailTv) {
            startActivity(OrderDetailActivity.class, Bu.create().putString("id", id).get());
        }else if(view.getId() == R.id.submitBtn){
            String content = gtx(bdi.contentEt);
            // checkEmpty returning true means the content was empty and a prompt was shown, so
            // nothing is sent.
            if (checkEmpty(content, "请输入内容")) return;

            submit(content);
        }
    }

    private void submit(String content){
        postL("api/shipments_abnormal/add",Pr.create().put("shipments_id",id).put("content",content).get(),new OnRequestCallBack(){

            @Override
            public void onOk(int code, String msg, String data) {
                // The server's message is shown before the screen closes; on error the screen
                // stays open so the text can be resent.
                showToast(msg);
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }
}
