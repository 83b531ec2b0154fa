/*
 * Lists the driver's orders with paging and pull-to-refresh, and runs row actions. init fills
 * itemBtnIds and builds an RcHelper that loads api/driver.shipments/orders_list with type all.
 * convertItem renders each row and picks the visible action buttons from the order's operation
 * tokens and status. Row taps and the view and pay buttons go to JumpOrderDetailHelper with status
 * and id, cancel and appraise open their screens, and start and complete post to the server and
 * reload through rcHelper. onResume also reloads, so changes made in opened screens show on
 * return.
 */
package com.ixnevex.zmdriver.module.order;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityAllOrderBinding;
import com.ixnevex.zmdriver.databinding.ItemAllOrderListBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.helper.JumpOrderDetailHelper;
import com.ixnevex.zmdriver.utils.TimeUtil;
import com.zjw.base.basic.DefaultDialogListener;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every order of the driver (orders_list type "all"), opened from the 行程 tab's 全部. Rows offer
 * the same actions as the tab lists.
 */
public class AllOrderActivity extends BaseActivity<ActivityAllOrderBinding> {

    /**
     * Filled in init before the helper is built, so every row bind sees the full map.
     */
    Map<String, Integer> itemBtnIds = new HashMap<>();
    /**
     * Null until init runs; the start and complete callbacks and onResume reload through it.
     */
    private RcHelper rcHelper;

    @Override
    protected void init() {
        bdi.title.setTitle("全部运单");
        // Tokens of the comma-separated operation field and the row button each one shows.
        itemBtnIds.put("orders_cancel", R.id.cancelOrderBtn);
        itemBtnIds.put("pay_deposit", R.id.payBtn);
        itemBtnIds.put("carry_start", R.id.startBtn);
        itemBtnIds.put("carry_complete", R.id.completeBtn);
        itemBtnIds.put("info", R.id.viewBtn);
        itemBtnIds.put("evaluation", R.id.appraiseBtn);
        itemBtnIds.put("re_evaluation", R.id.addAppraiseBtn);
        rcHelper = RcHelper.<OrderBean>builder(this)
                .recyclerView(bdi.recyclerView)
                .refreshLayout(bdi.swipeRefresh)
                .isRefresh(true)
                .isLoadMore(true)
                .setAdapterLayout(R.layout.item_all_order_list)
                .addChildClickIds(R.id.viewBtn, R.id.payBtn, R.id.appraiseBtn, R.id.addAppraiseBtn, R.id.cancelOrderBtn, R.id.startBtn, R.id.completeBtn)
                .api("api/driver.shipments/orders_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<OrderBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        params.put("type", "all");
                        return params;
                    }

                    @Override
                    public List<OrderBean> fillData(int state, String msg, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, OrderBean item) {
                        convertItem(ItemAllOrderListBinding.bind(helper.itemView), item);
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        clickItem(adapter.getItem(position));
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        OrderBean item = adapter.getItem(position);
                        switch (view.getId()) {
                            // View and pay share the detail jump; the screen chosen depends on the
                            // order status passed to JumpOrderDetailHelper.
                            case R.id.viewBtn:
                            case R.id.payBtn:
                                clickItem(item);
                                break;
                            case R.id.cancelOrderBtn:
                                // Only the id is passed; when the cancel screen returns, onResume
                                // reloads the list.
                                startActivity(CancelOrderActivity.class, Bu.create().putString("id", item.getId()).get());
                                break;
                            case R.id.startBtn:
                                // Start runs at once, while complete asks for confirmation first.
                                startOrder(item);
                                break;
                            case R.id.completeBtn:
                                completeOrder(item);
                                break;
                            case R.id.addAppraiseBtn:
                                // 2 opens the follow-up appraisal and 1 the first appraisal.
                                startActivity(AppraiseActivity.class, Bu.create().putSerializable("item", item).putInt("type", 2).get());
                                break;
                            case R.id.appraiseBtn:
                                startActivity(AppraiseActivity.class, Bu.create().putSerializable("item", item).putInt("type", 1).get());
                                break;
                            default:
                                break;
                        }
                    }
                }).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on the first window focus, after the first onResume, so rcHelper is null
        // then. Later returns from the screens opened here reload the list.
        if (rcHelper != null) {
            rcHelper.loadData();
        }
    }

    private void clickItem(OrderBean item) {
        JumpOrderDetailHelper.jumpOrderDetail(this, item.getStatus(), item.getId());
    }

    /**
     * 完成运输
     */
    private void completeOrder(OrderBean item) {
        // The request goes out only from the dialog's onOk; dismissing the dialog sends nothing.
        showConfirmDialog("确定完成运输吗?", new DefaultDialogListener() {
            @Override
            public void onOk() {
                postL("api/driver.shipments/carry_complete", Pr.create()
                        .put("id", item.getId())
                        .get(), new OnRequestCallBack() {
                    @Override
                    public void onOk(int state, String msg, String data) {
                        showToast(msg);
                        // The list is fetched again rather than updating this row in place.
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

    private void startOrder(OrderBean item) {
        // No confirmation and no success toast; the reload shows the new state.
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

    private void convertItem(ItemAllOrderListBinding row, OrderBean item) {
        row.avatarIv.loadImage(item.getAvatar(), 4);
        // Places arrive comma-joined, and each comma becomes an arrow, so "A,B" shows as "A→B".
        row.titleTv.setText(item.getPlace_name().replace(",", "→"));
        row.orderStateTv.setText(item.getStatus_text() + "");
        // Cancelled, expired and finished orders show their date; the others the send time.
        String date = "";
        switch (item.getStatus()) {
            // Status 2 and 22 show a cancel date only when cancel_time is set; status 3 always
            // builds one.
            case 2:
            case 22:
                if (!isEmpty(item.getCancel_time())) {
                    // Times are in seconds; appending "000" turns them into milliseconds, so 10
                    // becomes 10000.
                    date = "取消日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCancel_time() + "000");
                }
                break;
            case 3:
                date = "失效日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCancel_time() + "000");
                break;
            case 60:
            case 70:
                date = "完成日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCarry_confirm_time() + "000");
                break;
            default:
                break;
        }
        // dateTv and timeTv are shown in turn: the date when one was built, otherwise the
        // formatted send time.
        row.dateTv.setText(date);
        row.dateTv.setVisibility(isEmpty(date) ? View.GONE : View.VISIBLE);
        row.timeTv.setText(TimeUtil.format(Long.valueOf(item.getSend_time() + "000")));
        row.timeTv.setVisibility(isEmpty(date) ? View.VISIBLE : View.GONE);
        row.descTv.setText(item.getInfo_name() + " " + item.getInfo_weight() + "吨/" + item.getInfo_volume() + "方 " + item.getCar_model() + " " + item.getCar_long() + "米");
        row.priceTv.setText("￥" + item.getDeposit());
        // Both branches set background, colour and text, so a recycled row keeps nothing.
        if (item.getIs_refund() == 1) {
            row.refundOrderMoneyTv.setBackgroundResource(R.drawable.shape_edf9e7_r4dp);
            row.refundOrderMoneyTv.setTextColor(Color.parseColor("#52C41A"));
            row.refundOrderMoneyTv.setText("订金可退");
        } else {
            row.refundOrderMoneyTv.setBackgroundResource(R.drawable.shape_refund_deposit_bg);
            row.refundOrderMoneyTv.setTextColor(Color.parseColor("#FF8800"));
            row.refundOrderMoneyTv.setText("订金不可退");
        }
        // Same price rule as the tab lists: total with weight and volume, else per ton or per m³.
        String unit = "元";
        // With neither weight nor volume the row shows 0 元.
        String unitPriceValue = "0";
        if (!isEmpty(item.getInfo_weight()) && !isEmpty(item.getInfo_volume())) {
            unitPriceValue = item.getFreight();
        } else if (!isEmpty(item.getInfo_weight())) {
            // Example: freight 300 and weight 10 give 30 per ton, with 2 passed to
            // ArithmeticUtils.div as its last argument.
            unitPriceValue = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_weight(), 2));
            unit = "元/吨";
        } else if (!isEmpty(item.getInfo_volume())) {
            unitPriceValue = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_volume(), 2));
            unit = "元/方";
        }
        row.unitPriceTv.setText(unitPriceValue);
        row.unitTv.setText(unit);

        // Hide every button first, then show the ones the order allows.
        View[] buttons = {row.viewBtn, row.payBtn, row.startBtn, row.completeBtn, row.cancelOrderBtn, row.appraiseBtn, row.addAppraiseBtn};
        for (View button : buttons) {
            button.setVisibility(View.GONE);
        }
        // A paid status 20 order has no operation: only the pay button, relabelled.
        if ((item.getOperation() == null || item.getOperation().equals("null")) && item.getStatus() == 20) {
            row.payBtn.setVisibility(View.VISIBLE);
            row.payBtn.setText("已付订金");
        } else {
            // Relabelled on every bind, since a recycled row may still read 已付订金.
            row.payBtn.setText("支付订金");
            // A null operation becomes "", whose single empty token matches no key, so every
            // button stays hidden.
            String operation = item.getOperation() == null ? "" : item.getOperation();
            // Tokens not in itemBtnIds are skipped; "info,evaluation" shows the view and appraise
            // buttons.
            for (String token : operation.split(",")) {
                if (itemBtnIds.containsKey(token)) {
                    row.getRoot().findViewById(itemBtnIds.get(token)).setVisibility(View.VISIBLE);
                }
            }
            // Status 22 shows the cancel button disabled with the server's status text.
            if (item.getStatus() == 22) {
                row.cancelOrderBtn.setEnabled(false);
                row.cancelOrderBtn.setText(item.getStatus_text() + "");
            } else {
                // Both branches set enabled state and text, so a recycled row drops an earlier
                // disabled cancel button.
                row.cancelOrderBtn.setEnabled(true);
                row.cancelOrderBtn.setText("取消订单");
            }
        }
    }
}
