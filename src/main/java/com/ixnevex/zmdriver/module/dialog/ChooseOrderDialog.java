/*
 * Shows the driver's orders in a full-screen list with pull-to-refresh and paging, and reports the
 * tapped order to a listener. RcHelper requests the orders endpoint with type "all" on open, on
 * refresh and on load-more, and parses each page with GsonUtils. It binds every row through
 * convertItem. From the order status, convertItem decides which time, date, icon, rating and
 * refund parts of the row are visible, and it works out how the price is shown. Tapping a row
 * calls the listener but leaves the dialog open; only the close icon dismisses it.
 */
package com.ixnevex.zmdriver.module.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.DialogChooseOrderBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.utils.TimeUtil;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.GsonUtils;
import com.obleza.comm.base.BaseDialog;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;

public class ChooseOrderDialog extends BaseDialog {

    private DialogChooseOrderBinding bdi;
    private OrderBean chooseItem;

    public ChooseOrderDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(ChooseListener listener) {
        this.listener = listener;
    }

    private ChooseListener listener;

    public interface ChooseListener {
        void onChoose(OrderBean orderBean);
    }

    @Override
    protected View getView() {
        bdi = DialogChooseOrderBinding.inflate(getLayoutInflater());
        return bdi.getRoot();
    }

    @Override
    protected void init() {

        // Makes the window fill the screen in both directions.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        bdi.closeIv.setOnClickListener(this);
        RcHelper.builder(mContext)
                .refreshLayout(bdi.swipeRefresh)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_order_list)
                .isLoadMore(true)
                .isRefresh(true)
                .api("api/driver.shipments/orders_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<OrderBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        params.put("type", "all");
                        return params;
                    }

                    @Override
                    public List<OrderBean> fillData(int isFirstPage, String msg, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, OrderBean item) {
                        convertItem(helper, item);
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        // The listener is called without a null check, so setListener must be
                        // called before rows can be tapped.
                        listener.onChoose(adapter.getItem(position));
                    }
                }).init();
    }

    private void convertItem(BaseViewHolder helper, OrderBean item) {
        CustomImageView avatarIv = helper.getView(R.id.avatarIv);
        avatarIv.loadImage(item.getAvatar(), 4);
        // Commas in the place names become arrows, so "A,B" is shown as "A→B".
        helper.setText(R.id.titleTv, item.getPlace_name().replace(",", "→"));
        String tipTimeText = "";
        String timeText = "";
        boolean isVisTx = false;
        boolean isDate = false, isYj = false, isViews = false;
        // Status 50 shows the send time with a tip. 2 and 22 show the cancel icon and cancel date.
        // 60 and 70 show the success icon and completion date. 3 shows the invalid icon, the
        // cancel date and the view count. Any other status shows only the send time, with an empty
        // tip.
        switch (item.getStatus()) {
            case 50: //待验收-
                isVisTx = true;
                tipTimeText = "待验收";
                break;
            case 22://'发货人',
            case 2: //'平台',
                isDate = true;
                helper.setImageResource(R.id.orderStateIv, R.mipmap.ic_item_order_cancel);
                // Appending "000" to the number string multiplies the value by 1000 before
                // formatting; for example, 1500000000 becomes 1500000000000.
                timeText = "取消日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCancel_time() + "000");
                break;
            case 70://'完成',
            case 60: //'承运人',  -完成
                isDate = true;
                helper.setImageResource(R.id.orderStateIv, R.mipmap.ic_item_order_success);
                timeText = "完成日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCarry_confirm_time() + "000");
                break;
            case 3: //'失效',
                helper.setImageResource(R.id.orderStateIv, R.mipmap.ic_item_order_invalid);
                timeText = "失效日期：" + BTimeUtil.dateFormat("yyyy-MM-dd", item.getCancel_time() + "000");
                isDate = true;
                isViews = true;
                break;
            default:
                isVisTx = true;
                break;

        }
        helper.setText(R.id.tipsTv, tipTimeText);
        // setGone(id, true) hides a view, so each flag is negated to show its view only when the
        // flag is set.
        helper.setGone(R.id.timeTv, !isVisTx);
        helper.setGone(R.id.dateTv, !isDate);
        helper.setGone(R.id.orderStateIv, !isDate);
        helper.setGone(R.id.viewsCountLlt, !isViews);
        helper.setText(R.id.dateTv, timeText);

        // Long.valueOf throws NumberFormatException if the send time is not numeric.
        helper.setText(R.id.timeTv, TimeUtil.format(Long.valueOf(item.getSend_time() + "000")));
        helper.setText(R.id.descTv,
                item.getInfo_name() + " " +
                        item.getInfo_weight() + "吨" + "/" + item.getInfo_volume() + "方"
                        + " " + item.getCar_model() + " " + item.getCar_long() + "米");
        helper.setText(R.id.viewsCountTv, item.getViews() + "");
        StarBar bar = helper.getView(R.id.startBar);
        // The rating block is shown only for status 3 or 20, with the score set on the bar and
        // shown as text.
        if (item.getStatus() == 3 || item.getStatus() == 20) {
            helper.setGone(R.id.starLlt, false);
            bar.setValue(item.getScore());
            helper.setText(R.id.startValueTv, item.getScore() + "");
        } else {
            helper.setGone(R.id.starLlt, true);
        }
        // For status 3 the refund tag is shown and the price block is hidden. Every other status
        // does the reverse.
        helper.setGone(R.id.refundDepositTv, item.getStatus() != 3);
        helper.setGone(R.id.priceLlt, item.getStatus() == 3);
        helper.setText(R.id.priceTv, "￥" + item.getDeposit());
        // is_refund equal to 1 gives both tags the refundable wording and style. Any other value
        // gives the non-refundable pair.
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
        //1 实际运费/吨=单价/重量；
        //2 实际运费/方=单价/体积；
        //3 若重量和体积均有，则显示总运费
        //4 若只有体积，则显示体积单价
        //5 若重量和体积都没，则显示0
        String unitText = "元";
        String price = "0";
        // Worked case: freight "1000" with weight "4" and no volume takes the weight branch and
        // shows 1000 ÷ 4 as "250.0" with "元/吨". If both weight and volume are present, the freight
        // is shown unchanged with "元".
        if (!isEmpty(item.getInfo_weight()) && !isEmpty(item.getInfo_volume())) {
            price = item.getFreight();
        } else if (!isEmpty(item.getInfo_weight())) {
            double div = ArithmeticUtils.div(item.getFreight(), item.getInfo_weight(), 2);
            price = String.valueOf(div);
            unitText = "元/吨";
        } else if (!isEmpty(item.getInfo_volume())) {
            double div = ArithmeticUtils.div(item.getFreight(), item.getInfo_volume(), 2);
            price = String.valueOf(div);
            unitText = "元/方";
        }
        helper.setText(R.id.unitPriceTv, price);
        helper.setText(R.id.unitTv, unitText);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a missing weight or volume counts as
     * absent.
     */
    private boolean isEmpty(String data) {
        return TextUtils.isEmpty(data);
    }

    @Override
    public void viewClick(View v) {
        if (v.getId() == R.id.closeIv) {
            dismiss();
        }
    }
}
