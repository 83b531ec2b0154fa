/*
 * Lets the member top up the wallet. init loads the recharge pay types into a selectable list and
 * mirrors the typed amount into the payable total. The pay button runs recharge, which checks the
 * amount and chosen type, posts api/member/recharge and hands the reply to PayHelper for WeChat or
 * Alipay. Results come back through the PayListener methods, WeChat's by way of WechatPayEvent on
 * EventBus. Success toasts, sets RESULT_OK and closes; failure or cancel shows a hint dialog and
 * leaves the screen open for another try.
 */
package com.ixnevex.zmdriver.module.mine;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityRechargeBinding;
import com.ixnevex.zmdriver.databinding.ItemPayTypeCardListBinding;
import com.ixnevex.zmdriver.entity.PayTypeBean;
import com.ixnevex.zmdriver.pay.PayHelper;
import com.ixnevex.zmdriver.pay.PayListener;
import com.ixnevex.zmdriver.wxapi.WechatPayEvent;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Wallet recharge: amount and a pay type from api/payment/get_payment_list, then api/member/recharge
 * and the pay SDK. The balance changes only when the server is told the payment went through.
 */
public class RechargeActivity extends BaseActivity<ActivityRechargeBinding> implements PayListener {

    /**
     * Pay type picked in the list; null until a row is tapped, and recharge refuses to post while
     * it is null.
     */
    private PayTypeBean mChooseItem;

    @Override
    protected void init() {
        // Paired with the unregister in onDestroy. WeChat reports its result as WechatPayEvent.
        EventBus.getDefault().register(this);
        bdi.titleLayout.setTitle("充值");
        // Pay types come from the server list below, and there is no card payment.
        bdi.payTypeRg.setVisibility(View.GONE);
        bdi.addCardTv.setVisibility(View.GONE);
        bdi.payMoneyTv.setText("￥0");
        bdi.moneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows ￥0; otherwise the raw text is shown as typed, so 12.5 shows
                // ￥12.5 with no rounding or checking.
                bdi.payMoneyTv.setText("￥" + (s.length() > 0 ? s.toString() : "0"));
            }
        });
        // isInitData(true) fetches the list as soon as the helper is built, with use_type recharge
        // added in requestParams.
        RcHelper.builder(this)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_pay_type_card_list)
                .api("api/payment/get_payment_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<PayTypeBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        params.put("use_type", "recharge");
                        return params;
                    }

                    @Override
                    public List<PayTypeBean> fillData(int code, String msg, String data) {
                        return GsonUtils.jsonToBeanList(data, new TypeToken<List<PayTypeBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, PayTypeBean item) {
                        ItemPayTypeCardListBinding row = ItemPayTypeCardListBinding.bind(helper.itemView);
                        row.logoIv.loadImage(item.getImage());
                        row.titleTv.setText(item.getName());
                        row.maxHintTv.setVisibility(View.GONE);
                        // Selected state and background are both set on every bind, so a recycled
                        // row never keeps another row's highlight.
                        row.root.setSelected(item.isSel());
                        row.root.setBackgroundColor(Color.parseColor(item.isSel() ? "#E8F0FD" : "#FFFFFF"));
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<PayTypeBean, BaseViewHolder> adapter, View view, int position) {
                        // mChooseItem is the same object as the tapped row; the loop leaves only
                        // that row with sel true, and the full rebind clears the old highlight.
                        mChooseItem = adapter.getItem(position);
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            adapter.getItem(i).setSel(i == position);
                        }
                        adapter.notifyDataSetChanged();
                    }
                }).init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.payBtn) {
            recharge();
        }
    }

    private void recharge() {
        String money = gtx(bdi.moneyEt);
        if (checkEmpty(money, "请输入充值金额")) return;
        double value;
        // Text that is not a number, such as "abc", becomes 0 and fails the check below, just like
        // "0" or "-5".
        try {
            value = Double.parseDouble(money);
        } catch (NumberFormatException e) {
            value = 0;
        }
        if (value <= 0) {
            showToast("请输入正确的充值金额");
            return;
        }
        if (mChooseItem == null) {
            showToast("请选择支付方式");
            return;
        }
        String payCode = mChooseItem.getCode();
        // The raw text is sent, not the parsed double, so "10.50" goes to the server exactly as
        // typed.
        postL("api/member/recharge", Pr.create()
                .put("money", money)
                .put("payment_code", payCode)
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                // WeChat Pay is given the whole data; Alipay only its order string.
                if (payCode.equals("wechat_app")) {
                    // This activity is passed as the PayListener in both SDK calls, so results
                    // land in the methods below.
                    PayHelper.INSTANCE.weChatPay(RechargeActivity.this, data, RechargeActivity.this);
                } else {
                    PayHelper.INSTANCE.aliPay(RechargeActivity.this, getStringForJson(data, "response"), RechargeActivity.this);
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weChatPayEvent(WechatPayEvent event) {
        // Only ok, cancel and error are handled; each calls the matching PayListener method with
        // payType "wechat", and other types are ignored.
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

    /**
     * Nothing is shown when payment starts; only the outcome is handled.
     */
    @Override
    public void payStart(String payType, String orderNo) {
    }

    @Override
    public void paySuccess(String payType) {
        showToast("充值成功");
        // RESULT_OK reaches a caller that started this screen for a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void payFail(String payType, String msg) {
        // The screen stays open, so the user can pick another type or pay again.
        showHintDialog(msg);
    }

    @Override
    public void payCancel(String payType) {
        showHintDialog("取消支付");
    }
}
