/*
 * Renders a custom chat message as an order card: the "order_data" parameter of the custom message
 * body is parsed from JSON into an OrderBean, and its fields fill the route, cargo spec, price,
 * unit and loading-date views. The layout (sent or received variant) is inflated first, then views
 * are looked up, and only then is data bound, following the EaseChatRow callback order. The price
 * shown depends on which of weight and volume are present.
 */
package com.ixnevex.zmdriver.module.chat.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.GsonUtils;

/**
 * @Description 运单
 */
public class ChatRowOrder extends EaseChatRow {

    /**
     * Route text, with the comma-separated place names joined by arrows.
     */
    private TextView titleTv;// 运单地址
    private TextView dateTv;// 发货日期
    private TextView unitTv;// 单位
    /**
     * Shows either the total freight or the freight per ton or per cubic metre; unitTv carries the
     * matching unit.
     */
    private TextView unitPriceTv;//单价/总价
    private TextView descTv;// 规格

    public ChatRowOrder(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onInflateView() {
        // showSenderType picks the outgoing or incoming card layout; both must define every id
        // looked up in onFindViewById.
        inflater.inflate(showSenderType ? R.layout.row_sent_order : R.layout.row_received_order,this);
    }

    @Override
    protected void onFindViewById() {
        titleTv = findViewById(R.id.titleTv);
        descTv = findViewById(R.id.descTv);
        dateTv = findViewById(R.id.dateTv);
        unitPriceTv = findViewById(R.id.unitPriceTv);
        unitTv = findViewById(R.id.unitTv);
    }

    @Override
    protected void onSetUpView() {
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();

        String json = body.getParams().get("order_data");
        OrderBean bean = GsonUtils.jsonToBean(json, OrderBean.class);
        // 地址
        titleTv.setText(bean.getPlace_name().replace(",","→"));

        descTv.setText(bean.getInfo_name() + " " + bean.getInfo_weight() + "吨/" + bean.getInfo_volume() + "方 " + bean.getCar_model() + " " + bean.getCar_long() + "米");
        String unit = "元";
        String price = "0";
        // With both weight and volume present, the whole freight is shown in yuan; with only
        // weight, freight 500 and weight 10 give 50 per ton; with neither, the price stays "0"
        // with unit "元".
        if (!TextUtils.isEmpty(bean.getInfo_weight()) && !TextUtils.isEmpty(bean.getInfo_volume())) {
            price = bean.getFreight();
        } else if (!TextUtils.isEmpty(bean.getInfo_weight())) {
            price = String.valueOf(ArithmeticUtils.div(bean.getFreight(), bean.getInfo_weight(), 2));
            unit = "元/吨";
        } else if (!TextUtils.isEmpty(bean.getInfo_volume())) {
            price = String.valueOf(ArithmeticUtils.div(bean.getFreight(), bean.getInfo_volume(), 2));
            unit = "元/方";
        }
        unitPriceTv.setText(price);
        unitTv.setText(unit);

        // Appending "000" scales the stored time by 1000 before formatting, so 12 becomes 12000;
        // an empty time shows "-".
        dateTv.setText("发货日期：" + (TextUtils.isEmpty(bean.getCarry_start_time()) ? "-" : BTimeUtil.dateFormat("yyyy-MM-dd", bean.getCarry_start_time() + "000")));
    }
}
