/*
 * Lists shipments filtered by a region type and a pickup and drop-off place, which arrive as
 * intent extras, and lets the driver register interest in one. The extras are read once in init
 * and shown in the header. They are then used by the RcHelper list, whose listener adds them to
 * each request to api/driver.shipments/list, parses the returned data into OrderBean items and
 * binds each item_home row. A tap on a row's hasOrderBtn posts to the receiving endpoint, opens
 * ConfirmOrderActivity for that shipment and loads the list again through the shared rcHelper
 * field.
 */
package com.ixnevex.zmdriver.module.main;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivitySeacherGoodSourceBinding;
import com.ixnevex.zmdriver.entity.OrderBean;
import com.ixnevex.zmdriver.module.order.ConfirmOrderActivity;
import com.ixnevex.zmdriver.utils.TimeUtil;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.ixnevex.zmdriver.widget.StarBar;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.HashMap;
import java.util.List;

public class SearcherGoodSourceActivity extends BaseActivity<ActivitySeacherGoodSourceBinding> {

    /**
     * Kept as a field rather than a local because the receiving callback calls loadData on it
     * after a successful request.
     */
    private RcHelper rcHelper;

    /**
     * Filter values copied from the intent in init. requestParams reads them on every page
     * request, so they are set before the helper is built.
     */
    private String region_type;
    private String place_get;
    private String place_set;

    @Override
    protected void init() {


        // Missing extras fall back to region type "1" and empty places. The empty places are still
        // put into the request parameters.
        region_type = getStringExtra("region_type","1");
        place_get = getStringExtra("place_get","");
        place_set = getStringExtra("place_set","");

        bdi.addressTv.setText("出发地："+place_get+"  目的地："+place_set);

        rcHelper = RcHelper.builder(this)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_home)
                .addChildClickIds(R.id.hasOrderBtn)
                .isRefresh(true)
                .isLoadMore(true)
                .api("api/driver.shipments/list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<OrderBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        params.put("region_type", region_type);
                        params.put("place_get",place_get);
                        params.put("place_set",place_set);
                        return params;
                    }

                    @Override
                    public List<OrderBean> fillData(int code, String msg, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, OrderBean item) {
                        final CustomImageView customImageView = helper.getView(R.id.avatarIv);
                        final StarBar starBar = helper.getView(R.id.startBar);

                        customImageView.loadImage(item.getAvatar(), 4);
                        // The text of send_time gets "000" appended before parsing, which
                        // multiplies it by 1000, so 12 is parsed as 12000 and then formatted. A
                        // non-numeric send_time makes Long.valueOf throw.
                        helper.setText(R.id.timeTv, TimeUtil.format(Long.valueOf(item.getSend_time()+"000")));
                        // Comma-joined place names are shown as a route, so "A,B" becomes "A→B".
                        helper.setText(R.id.titleTv, item.getPlace_name().replace(",", "→"));
                        helper.setText(R.id.descTv, item.getInfo_name() + " " + item.getInfo_weight() + "吨/" + item.getInfo_volume() + "方 " + item.getCar_model() + " " + item.getCar_long() + "米");
                        helper.setText(R.id.viewsCountTv, "" + item.getViews());
                        helper.setText(R.id.startValueTv, "" + item.getScore());
                        starBar.setValue(item.getScore());
                        // The price shown depends on which size fields are filled. With both
                        // weight and volume, the whole freight is shown in 元. With only weight,
                        // freight is divided by weight for a per-ton price; with only volume, it
                        // is divided by volume for a per-cubic-metre price; with neither, the
                        // price is 0. For example, freight "300", weight "10" and an empty volume
                        // show ArithmeticUtils.div("300", "10", 2) with unit 元/吨.
                        final String unitText;
                        final String unitPrice;
                        if (!isEmpty(item.getInfo_weight()) && !isEmpty(item.getInfo_volume())) {
                            unitPrice = item.getFreight();
                            unitText = "元";
                        } else {
                            if (!isEmpty(item.getInfo_weight())) {
                                unitText = "元/吨";
                                unitPrice = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_weight(), 2));
                            } else {
                                if (!isEmpty(item.getInfo_volume())) {
                                    unitText = "元/方";
                                    unitPrice = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_volume(), 2));
                                } else {
                                    unitText = "元";
                                    unitPrice = "0";
                                }
                            }
                        }
                        helper.setText(R.id.unitPriceTv, unitPrice);
                        helper.setText(R.id.unitTv, unitText);

                        final MaterialButton hasOrderBtn = helper.getView(R.id.hasOrderBtn);
                        String btnTitle;
                        // Only operation "receiving" gets the theme colour and the take-order
                        // label. Any other value, including null, gets the grey submitted-intent
                        // label.
                        if ("receiving".equals(item.getOperation())) {
                            btnTitle = "我想接单";
                            hasOrderBtn.setBackgroundColor(ContextCompat.getColor(mContext, R.color.themeColor));
                        } else {
                            btnTitle = "已提交意向";
                            hasOrderBtn.setBackgroundColor(ContextCompat.getColor(mContext, R.color._8D8D8E));
                        }
                        helper.setText(R.id.hasOrderBtn, btnTitle);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        final OrderBean item = adapter.getItem(position);
                        // Only rows still marked "receiving" send a request. Taps on rows whose
                        // intent was already submitted do nothing.
                        if ("receiving".equals(item.getOperation())) {
                            postL("api/driver.shipments/receiving", Pr.create().put("id", item.getId() + "").get(), new OnRequestCallBack() {
                                @Override
                                public void onOk(int code, String msg, String data) {
                                    // After the server accepts, the confirm screen opens with the
                                    // shipment id, and the list is fetched again so this row's
                                    // button shows its new operation.
                                    startActivity(ConfirmOrderActivity.class, Bu.create().putString("id", item.getId() + "").get());
                                    rcHelper.loadData();
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage, String data) {
                                    showToast(errorMessage);
                                }
                            });
                        }
                    }
                })
                .init();


    }
}
