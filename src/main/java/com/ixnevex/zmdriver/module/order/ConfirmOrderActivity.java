/*
 * Shows a shipment's details in an embedded OrderDetailFragment and drives the deposit payment for
 * it. The detail result reaches loadData, which stores it and sets the action button's text and
 * enabled state from the shipment status and operation string; action and pay then read that
 * stored info. Paying first posts a deposit request to get an order_sn, then settles that order
 * either from the wallet with a pay password or through a third-party app via PayHelper. Payment
 * outcomes arrive through the PayListener methods, which clear the loading state and either close
 * the screen with RESULT_OK or show a hint. WeChat results also come in as a WechatPayEvent over
 * EventBus, which is registered in init and unregistered in onDestroy.
 */
package com.ixnevex.zmdriver.module.order;

import android.content.DialogInterface;
import android.view.View;

import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityConfirmOrderBinding;
import com.ixnevex.zmdriver.entity.OrderDetailBean;
import com.ixnevex.zmdriver.entity.PayTypeBean;
import com.ixnevex.zmdriver.module.chat.ChatActivity;
import com.ixnevex.zmdriver.module.comm.CommTextActivity;
import com.ixnevex.zmdriver.module.comm.TitleMorePop;
import com.ixnevex.zmdriver.module.dialog.ChoosePayTypeDialog;
import com.ixnevex.zmdriver.module.dialog.InputPayPasswordDialog;
import com.ixnevex.zmdriver.pay.PayHelper;
import com.ixnevex.zmdriver.pay.PayListener;
import com.ixnevex.zmdriver.wxapi.WechatPayEvent;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Map;

/**
 * 确认订单
 */
public class ConfirmOrderActivity extends BaseActivity<ActivityConfirmOrderBinding> implements PayListener {

    /**
     * Created on the first pay attempt and reused, so the pay types are loaded only once.
     */
    private ChoosePayTypeDialog choosePayTypeDialog;
    private String id;
    /**
     * Set by loadData. action reads its status and operation, so it relies on loadData having run
     * first.
     */
    private OrderDetailBean.ShipmentsInfo info;
    private OrderDetailBean mDetailBean;
    private TitleMorePop popupWindow;

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        // Defaults to "0" when no id extra is passed. The same id feeds the fragment, the deposit
        // request and the more menu.
        id = getStringExtra("id", "0");
        // The fragment is kept in a field and placed into the content container, replacing
        // anything already there.
        fragment = OrderDetailFragment.newInstance(id);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.content, fragment)
                .commit();
    }

    private OrderDetailFragment fragment;

    public void loadData(OrderDetailBean result) {
        mDetailBean = result;
        info = result.getShipments_info();

        // Statuses 2, 3 and 22 show a fixed disabled label. Status 20 enables payment only when
        // the operation equals "pay_deposit" exactly, while status 30 only needs the operation to
        // contain it. Any other status leaves the button as it is.
        switch (info.getStatus()) {
            case 2:
                setActionBtn("已取消", false);
                break;
            case 3:
                setActionBtn("已失效", false);
                break;
            case 20:
                if (info.getOperation().equals("pay_deposit")) {
                    //需车主支付订金
                    bdi.agreeCb.setVisibility(View.VISIBLE);
                    bdi.seeAgreeTv.setVisibility(View.VISIBLE);
                    setActionBtn("支付订金", true);
                } else {
                    setActionBtn("已付订金", false);
                }
                break;
            case 30:
                if (info.getOperation().contains("pay_deposit")) {
                    //需车主支付订金
                    bdi.agreeCb.setVisibility(View.VISIBLE);
                    bdi.seeAgreeTv.setVisibility(View.VISIBLE);
                    setActionBtn("支付订金", true);
                } else {
                    setActionBtn("开始运输", true);
                }
                break;
            case 22:
                setActionBtn("取消中", false);
                break;
            default:
                break;
        }
    }

    /**
     * Keeps the button's label and enabled state in step from a single call.
     */
    private void setActionBtn(String txt, boolean enable) {
        bdi.actionBtn.setText(txt);
        bdi.actionBtn.setEnabled(enable);
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.actionBtn:
                action();
                break;
            case R.id.seeAgreeTv:
                //查看运输协议
                startActivity(CommTextActivity.class, Bu.create().putString("docuclass_id", "6").get());
                break;
            case R.id.chatBtn:
                // Chat opens only when cargo info exists and has a non-empty chat id; otherwise
                // the click does nothing.
                OrderDetailBean.CargoInfo cargo = mDetailBean.getCargo_info();
                if (cargo != null && !isEmpty(cargo.getChatid())) {
                    ChatActivity.actionStart(mContext, cargo.getChatid(), cargo.getNickname(), cargo.getAvatar());
                }
                break;
            case R.id.moreTv:
                if (popupWindow == null) {
                    popupWindow = new TitleMorePop(this, id);
                }

                popupWindow.show(bdi.moreTv);
                break;
            default:
                break;
        }
    }

    /**
     * Uses the same status and operation tests as loadData, but only the deposit cases act; every
     * other enabled state falls through without a request.
     */
    private void action() {
        switch (info.getStatus()) {
            case 20:
                if (info.getOperation().equals("pay_deposit")) {
                    pay();
                }
                break;
            case 30:
                if (info.getOperation().contains("pay_deposit")) {
                    pay();
                }
                break;
            default:
                break;
        }
    }

    private void pay() {
        if (!bdi.agreeCb.isChecked()) {
            showToast("请阅读并同意运输协议");
            return;
        }
        // The listener and loadData are set up once when the dialog is created, so later attempts
        // only show the same dialog again.
        if (choosePayTypeDialog == null) {
            choosePayTypeDialog = new ChoosePayTypeDialog(mContext, "pay_deposit");
            choosePayTypeDialog.setListener(new ChoosePayTypeDialog.ChooseListener() {
                @Override
                public void onChoose(PayTypeBean payType) {
                    pay(payType);
                }
            });
            choosePayTypeDialog.loadData();
        }
        choosePayTypeDialog.show();
    }

    private void pay(PayTypeBean payType) {
        // The loading state stays on across the whole chain and is cleared by an error, by the
        // password dialog closing, or by a PayListener outcome.
        showLoading();
        Map<String, String> params = Pr.create().put("shipments_id", id).get();
        post("api/driver.shipments/pay_deposit", params, new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // The order_sn returned by the deposit request identifies the order that the
                // wallet or third-party payment settles.
                String orderSn = GsonUtils.getStringFromJSON(data, "order_sn");
                if (payType.getCode().equals("wallet")) {
                    //金钱支付 调用支付密码弹出框
                    InputPayPasswordDialog dialog = new InputPayPasswordDialog(mContext);
                    dialog.setListener(new InputPayPasswordDialog.InputPasswordListener() {
                        @Override
                        public void input(String password) {
                            walletPay(password, orderSn);
                        }
                    });
                    // Clearing the loading state on dismiss covers both an entered password and
                    // the driver closing the dialog.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            dismissLoading();
                        }
                    });
                    dialog.show();
                } else {
                    thirdPay(payType.getCode(), orderSn);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }

    private void thirdPay(String payCode, String orderSn) {
        // "wechat_app" passes the whole response to WeChat pay. Any other code takes the
        // "response" field and goes to Alipay, so every non-WeChat code is treated as Alipay.
        Pr params = Pr.create().put("order_sn", orderSn).put("pay_code", payCode);
        post("api/payment/shipments_pay_third", params.get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                if (payCode.equals("wechat_app")) {
                    PayHelper.INSTANCE.weChatPay(ConfirmOrderActivity.this, data, ConfirmOrderActivity.this);
                } else {
                    String result = GsonUtils.getStringFromJSON(data, "response");
                    PayHelper.INSTANCE.aliPay(ConfirmOrderActivity.this, result, ConfirmOrderActivity.this);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }

    private void walletPay(String password, String orderSn) {
        // The pay password goes with the order_sn, and a success reports paySuccess("wallet").
        post("api/payment/shipments_pay_wallet", Pr.create().put("order_sn", orderSn).put("paypwd", password).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                paySuccess("wallet");
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread so the result can update the UI. The "ok", "cancel" and "error"
     * types are mapped to the listener methods, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayEvent(WechatPayEvent event) {
        switch (event.getType()) {
            case "ok":
                paySuccess("wechat");
                break;
            case "cancel":
                payCancel("wechat");
                break;
            case "error":
                payFail("wechat", "微信支付失败");
                break;
            default:
                break;
        }
    }

    @Override
    public void payStart(String payType, String orderNo) {
    }

    /**
     * Setting RESULT_OK before finish lets the caller know the deposit was paid.
     */
    @Override
    public void paySuccess(String payType) {
        dismissLoading();
        setResult(RESULT_OK);
        showToast("支付成功");
        finish();
    }

    /**
     * Unlike success, failure and cancellation keep the screen open and only explain the result in
     * a hint dialog.
     */
    @Override
    public void payFail(String payType, String msg) {
        dismissLoading();
        showHintDialog(msg);
    }

    @Override
    public void payCancel(String payType) {
        dismissLoading();
        showHintDialog("取消支付");
    }
}
