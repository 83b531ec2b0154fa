/*
 * Shows the driver's order list for one type tab. RcHelper loads it page by page from
 * api/driver.shipments/orders_list and supports pull-to-refresh and load-more. The type given to
 * newInstance is read in init and sent with every request. The list reloads on each resume and
 * whenever a screen started through the launcher returns RESULT_OK. convertItem binds each
 * OrderBean to a row: the status number picks the icons, dates and price layout, and the operation
 * string picks which action buttons appear. Row taps and button taps are routed by status or
 * button id to detail, appraise or cancel screens, or to direct start and complete requests.
 */
package com.ixnevex.zmdriver.module.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentOrderListBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.utils.TimeUtil;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;
import com.zjw.base.basic.DefaultDialogListener;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseFragment;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseFragment<FragmentOrderListBinding> {

    /**
     * Shared by the confirm, appraise and cancel screens, so a RESULT_OK from any of them
     * refreshes the list.
     */
    private ActivityResultLauncher<Intent> launcher;

    /**
     * The type is stored under the "type" key, which init reads back. It is then sent as the
     * "type" request parameter.
     */
    public static OrderListFragment newInstance(String type) {
        OrderListFragment fragment = new OrderListFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens during creation because the Activity Result API does not accept
        // registration once the fragment is started. The callback uses rcHelper, which is only
        // assigned in init.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                // Cancelled or other results leave the list as it is.
                if (result.getResultCode() == Activity.RESULT_OK){
                    rcHelper.loadData();
                }
            }
        });
    }

    private String type;
    /**
     * Maps each token of an order's operation string to the row button it reveals. Tokens that are
     * not in this map show nothing.
     */
    Map<String, Integer> itemBtnIds = new HashMap<>();
    private RcHelper rcHelper;

    @Override
    protected void init() {
        type = getArguments().getString("type");

        itemBtnIds.put("orders_cancel", R.id.cancelOrderBtn);
        itemBtnIds.put("pay_deposit", R.id.payBtn);
        itemBtnIds.put("carry_start", R.id.startBtn);
        itemBtnIds.put("carry_complete", R.id.completeBtn);
        itemBtnIds.put("info", R.id.viewBtn);
        itemBtnIds.put("evaluation", R.id.appraiseBtn);
        itemBtnIds.put("re_evaluation", R.id.addAppraiseBtn);
        // With isInitData(true), the first page loads as soon as init runs. onResume then loads
        // again.
        rcHelper = RcHelper.<OrderBean>builder(getActivity())
                .recyclerView(bdi.recyclerView)
                .refreshLayout(bdi.swipeRefresh)
                .isRefresh(true)
                .isLoadMore(true)
                .setAdapterLayout(R.layout.item_order_list)
                .addChildClickIds(R.id.viewBtn, R.id.payBtn, R.id.appraiseBtn, R.id.addAppraiseBtn, R.id.cancelOrderBtn, R.id.startBtn, R.id.completeBtn)
                .api("api/driver.shipments/orders_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<OrderBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        // Every page request, including refresh and load-more, carries the tab
                        // type given to newInstance.
                        params.put("type", type);
                        return params;
                    }

                    @Override
                    public List<OrderBean> fillData(int state, String msg, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, OrderBean item) {
                        convertItem(helper, item);
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        clickItem(adapter, position);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        // Read before the switch so that the cancel, start, complete and appraise
                        // branches all act on the tapped row's order.
                        OrderBean item = adapter.getItem(position);

                        switch (view.getId()){
                            // The view and pay buttons behave exactly like tapping the row, so
                            // routing by status stays in clickItem.
                            case R.id.viewBtn:
                            case R.id.payBtn:
                                clickItem(adapter, position);
                                break;
                            case R.id.cancelOrderBtn:
                                cancelOrder(item, position);
                                break;
                            case R.id.startBtn:
                                startOrder(item, position);
                                break;
                            case R.id.completeBtn:
                                completeOrder(item, position);
                                break;
                            case R.id.addAppraiseBtn:
                                // The appraise screen gets type 2 from the add-appraisal button
                                // and type 1 from the first-appraisal button.
                                goAppraise(item, 2);
                                break;
                            case R.id.appraiseBtn:
                                goAppraise(item, 1);
                                break;
                            default:
                                break;
                        }
                    }
                }).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads every time the fragment becomes visible again. This also refreshes it
        // after MapOrderDetailActivity or OrderDetailActivity close, since those are not started
        // through the launcher.
        rcHelper.loadData();
    }

    private void goAppraise(OrderBean item, int appraiseType) {
        launcher.launch(getIntent(AppraiseActivity.class, Bu.create().putSerializable("item", item).putInt("type", appraiseType).get()));
    }

    private void clickItem(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, int position) {
        // When isQuickTab() is true, tapping a row or the view/pay buttons does nothing.
        if (isQuickTab()) return;
        OrderBean item = adapter.getItem(position);
        // The status chooses the destination. 2, 3, 20, 22 and 30 go to the confirm screen, 40 and
        // 50 to the map detail, and 60 and 70 to the plain detail. Any other status ignores the
        // tap.
        switch (item.getStatus()){
            case 2:
            case 3:
            case 20:
            case 22:
            case 30:
                // Only this destination goes through the launcher, so its RESULT_OK triggers an
                // immediate reload.
                launcher.launch(getIntent(ConfirmOrderActivity.class, Bu.create().putString("id", item.getId()+"").get()));
                break;
            case 40:
            case 50:
                startActivity(MapOrderDetailActivity.class, Bu.create().putString("id", item.getId() + "").get());
                break;
            case 60:
            case 70:
                startActivity(OrderDetailActivity.class, Bu.create().putString("id", item.getId() + "").get());
                break;
        }
    }

    /**
     * 完成运输
     */
    private void completeOrder(OrderBean item, int position) {
        // Completing asks for confirmation first. On success it shows the server message and
        // reloads, so the row picks up its new status and buttons.
        showConfirmDialog("确定完成运输吗?", new DefaultDialogListener() {
            @Override
            public void onOk() {
                postL("api/driver.shipments/carry_complete", Pr.create()
                        .put("id", item.getId())
                        .get(), new OnRequestCallBack() {
                    @Override
                    public void onOk(int state, String msg, String data) {
                        showToast(msg);
                        rcHelper.loadData();
                    }

                    @Override
                    public void onError(int state, String msg, String data) {
                        showToast(msg);
                    }
                });
            }
        });
    }

    private void startOrder(OrderBean item, int position) {
        // Starting sends the request right away with no confirmation. Success reloads silently;
        // failure shows the server message.
        postL("api/driver.shipments/carry_start", Pr.create()
                .put("id", item.getId())
                .get(), new OnRequestCallBack() {
            @Override
            public void onOk(int state, String msg, String data) {
                rcHelper.loadData();
            }

            @Override
            public void onError(int state, String msg, String data) {
                showToast(msg);
            }
        });
    }


    /**
     * 取消运单
     */
    private void cancelOrder(OrderBean item, int position) {
        // The cancel screen receives only the order id. The list reloads only if that screen
        // returns RESULT_OK.
        launcher.launch(getIntent(CancelOrderActivity.class, Bu.create().putString("id", item.getId()).get()));
    }

    private void convertItem(BaseViewHolder helper, OrderBean item) {
        ((CustomImageView)helper.getView(R.id.avatarIv)).loadImage(item.getAvatar(), 4);
        // Commas in the place name become arrows, so "A,B" is shown as "A→B".
        helper.setText(R.id.titleTv, item.getPlace_name().replace(",", "→"));
        int status = item.getStatus();
        String tips = "", tipsValue = "";
        boolean isTime = false, isDate = false, isViewsCount = false;
        // The status decides whether the row shows a send time or a date line, plus the state icon
        // and the view count. Only status 3 turns on the view count.
        switch (status) {
            case 2:
            case 22:
                // For 2 and 22, an empty cancel time leaves isDate false. The date line and the
                // state icon are then both hidden.
                if (!isEmpty(item.getCancel_time())) {
                    helper.setImageResource(R.id.orderStateIv, R.mipmap.ic_item_order_cancel);
                    // Appending "000" to the numeric string multiplies the value by 1000, so
                    // 1700000000 is passed as 1700000000000.
                    tipsValue = "取消日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCancel_time() + "000");
                    isDate = true;
                }
                break;
            case 3:
                helper.setImageResource(R.id.orderStateIv, R.mipmap.ic_item_order_invalid);
                tipsValue = "失效日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCancel_time() + "000");
                isDate = true;
                isViewsCount = true;
                break;
            case 50:
                tips = "待验收";
                isTime = true;
                break;
            case 60:
            case 70:
                helper.setImageResource(R.id.orderStateIv, R.mipmap.ic_item_order_success);
                tipsValue = "完成日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCarry_confirm_time() + "000");
                isDate = true;
                break;
            default:
                // Every status not listed, 20 and 40 among them, shows the send time and no date
                // line. Status 50 does the same but also sets its tips text.
                isTime = true;
                break;
        }
        helper.setText(R.id.tipsTv, tips);
        // Each view is set visible or gone on every bind, because recycled rows keep whatever
        // state the previous order left.
        helper.setGone(R.id.timeTv, !isTime);
        helper.setGone(R.id.dateTv, !isDate);
        helper.setGone(R.id.orderStateIv, !isDate);
        helper.setGone(R.id.viewsCountLlt, !isViewsCount);
        helper.setText(R.id.dateTv, tipsValue);
        // The send time goes through the same ×1000 string step before Long.valueOf parses it. A
        // non-numeric value makes the parse throw.
        helper.setText(R.id.timeTv, TimeUtil.format(Long.valueOf(item.getSend_time() + "000")));
        helper.setText(R.id.descTv, item.getInfo_name() + " " + item.getInfo_weight() + "吨/" + item.getInfo_volume() + "方 " + item.getCar_model() + " " + item.getCar_long() + "米");
        helper.setText(R.id.viewsCountTv, item.getViews() + "");
        StarBar starBar = helper.getView(R.id.startBar);
        // The star rating row appears only for statuses 3 and 20.
        if (item.getStatus() == 3 || item.getStatus() == 20) {
            helper.setGone(R.id.starLlt, false);
            starBar.setValue(item.getScore());
            helper.setText(R.id.startValueTv, item.getScore() + "");
        } else {
            helper.setGone(R.id.starLlt, true);
        }
        // The refund-deposit label shows only for status 3, and the price row hides for that
        // status. A status-3 row therefore swaps the price for the refund label.
        helper.setGone(R.id.refundDepositTv, item.getStatus() != 3);
        helper.setGone(R.id.priceLlt, item.getStatus() == 3);
        helper.setText(R.id.priceTv, "￥" + item.getDeposit());
        // is_refund 1 gives both refund labels the green style and texts; any other value gives
        // the orange style and texts. Both branches set everything, so recycled rows are fully
        // overwritten.
        if (item.getIs_refund() == 1) {
            helper.setBackgroundResource(R.id.refundDepositTv, R.drawable.shape_edf9e7_r4dp);
            helper.setTextColor(R.id.refundDepositTv, Color.parseColor("#52C41A"));
            helper.setBackgroundResource(R.id.refundOrderMoneyTv, R.drawable.shape_edf9e7_r4dp);
            helper.setTextColor(R.id.refundOrderMoneyTv, Color.parseColor("#52C41A"));
            helper.setText(R.id.refundDepositTv, "退订金");
            helper.setText(R.id.refundOrderMoneyTv, "订金可退");
        } else {
            helper.setBackgroundResource(R.id.refundDepositTv, R.drawable.shape_refund_deposit_bg);
            helper.setTextColor(R.id.refundDepositTv, Color.parseColor("#FF8800"));
            helper.setBackgroundResource(R.id.refundOrderMoneyTv, R.drawable.shape_refund_deposit_bg);
            helper.setTextColor(R.id.refundOrderMoneyTv, Color.parseColor("#FF8800"));
            helper.setText(R.id.refundDepositTv, "订金不可退");
            helper.setText(R.id.refundOrderMoneyTv, "订金不可退");
        }
            String unit = "元";
            String unitPriceValue = "0";
            // With both weight and volume present, the freight is shown as is. With only weight,
            // or only volume, it is divided by that amount and the unit changes to match. With
            // neither, the value shown is "0".
            if (!isEmpty(item.getInfo_weight()) && !isEmpty(item.getInfo_volume())) {
                unitPriceValue = (item.getFreight());
                unit = "元";
            } else if (!isEmpty(item.getInfo_weight())) {
                unitPriceValue = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_weight(), 2));
                unit = "元/吨";
            } else if (!isEmpty(item.getInfo_volume())) {
                unitPriceValue = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_volume(), 2));
                unit = "元/方";
            }
            helper.setText(R.id.unitPriceTv, unitPriceValue);
            helper.setText(R.id.unitTv, unit);

        //隐藏全部按钮
        LinearLayout buttonRow = helper.getView(R.id.llt2);
        // Every child of the button row is hidden first. Only the buttons chosen below become
        // visible, so no button survives from a recycled row.
        for (int i = 0; i < buttonRow.getChildCount(); i++) {
            buttonRow.getChildAt(i).setVisibility(View.GONE);
        }
        // Status 20 with no operation, either null or the text "null", shows only the pay button
        // with the paid label. The cancel button's state is left as it was, since it stays hidden.
        if ((item.getOperation() == null || item.getOperation().equals("null")) && item.getStatus() == 20) {
            helper.setGone(R.id.payBtn, false);
            helper.setText(R.id.payBtn, "已付订金");
        } else {
            // The label is reset, because the view may be recycled from a row shown as paid.
            helper.setText(R.id.payBtn, "支付订金");
            // A value without commas is used as one token; "info,evaluation" shows both the view
            // and appraise buttons. A null value shows no button.
            String[] split = {item.getOperation()};
            // Only a value containing a comma is split. "cancel" stays one token, while
            // "orders_cancel,info" gives two tokens and shows the cancel and view buttons.
            if (item.getOperation() != null && item.getOperation().contains(",")) {
                split = item.getOperation().split(",");
            }
            for (int i = 0; i < split.length; i++) {
                if (itemBtnIds.containsKey(split[i])) {
                    helper.setGone(itemBtnIds.get(split[i]), false);
                }
            }
            Button cancelBtn = helper.getView(R.id.cancelOrderBtn);
            // Status 22 shows the cancel button disabled with the order's status text. Every other
            // status re-enables it with the normal label.
            if (item.getStatus() == 22){
                cancelBtn.setEnabled(false);
                cancelBtn.setText(item.getStatus_text()+"");
            }else{
                cancelBtn.setEnabled(true);
                cancelBtn.setText("取消订单");
            }
        }

    }
}
