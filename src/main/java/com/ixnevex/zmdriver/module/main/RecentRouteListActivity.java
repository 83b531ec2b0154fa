/*
 * Lists shipments from api/driver.shipments/list with assign=true added to each request and parses
 * the response into OrderBean rows. Each row shows the route, the load, the rating and a price
 * whose unit depends on which of weight and volume are filled. Its button is active only when the
 * order's operation is "receiving". Tapping an active button posts an accept request; on success
 * it opens the confirmation screen for that order and reloads the list.
 */
package com.ixnevex.zmdriver.module.main;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.button.MaterialButton;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityRecentRouteListBinding;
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

public class RecentRouteListActivity extends BaseActivity<ActivityRecentRouteListBinding> {
    private RcHelper rcHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        rcHelper = RcHelper.builder(this)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_home)
                .addChildClickIds(R.id.hasOrderBtn)
                .api("api/driver.shipments/list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<OrderBean>() {
                    @Override
                    public HashMap<String, String> requestParams(HashMap<String, String> params) {
                        // Adds to whatever parameters RcHelper supplies instead of replacing them,
                        // so any paging values it puts in are kept.
                        params.put("assign", "true");
                        return params;
                    }

                    @Override
                    public List<OrderBean> fillData(int code, String msg, String data) {
                        // Returns the parsed rows for RcHelper to show.
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<OrderBean>>() {
                        }.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, OrderBean item) {
                        CustomImageView avatarView = helper.getView(R.id.avatarIv);
                        StarBar starBar = helper.getView(R.id.startBar);
                        avatarView.loadImage(item.getAvatar(), 4);
                        // send_time is in seconds; append "000" to get milliseconds
                        helper.setText(R.id.timeTv, TimeUtil.format(Long.valueOf(item.getSend_time() + "000")));
                        // The stops come as a comma-separated string, for example "A,B" is shown
                        // as "A→B".
                        helper.setText(R.id.titleTv, item.getPlace_name().replace(",", "→"));
                        helper.setText(R.id.descTv, item.getInfo_name() + " " + item.getInfo_weight() + "吨/" + item.getInfo_volume() + "方 " + item.getCar_model() + " " + item.getCar_long() + "米");
                        helper.setText(R.id.viewsCountTv, item.getViews() + "");
                        helper.setText(R.id.startValueTv, "" + item.getScore());
                        starBar.setValue(item.getScore());

                        // Defaults to "0" and "元" when both weight and volume are empty.
                        String unitPrice="0";
                        String unitText="元";
                        // With both weight and volume present the whole freight is shown as a
                        // total. With only one, the freight is divided by it with 2 passed to
                        // ArithmeticUtils.div, for example 1000 over weight 20 shows 50 with 元/吨.
                        if ((!isEmpty(item.getInfo_weight()))&&(!isEmpty(item.getInfo_volume()))){
                            unitPrice= item.getFreight();
                        }else if ((!isEmpty(item.getInfo_weight()))&&(isEmpty(item.getInfo_volume()))){
                            unitPrice = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_weight(), 2));
                            unitText="元/吨";
                        }else if (isEmpty(item.getInfo_weight())&&(!isEmpty(item.getInfo_volume()))){
                            unitPrice = String.valueOf(ArithmeticUtils.div(item.getFreight(), item.getInfo_volume(), 2));
                            unitText="元/方";
                        }

                        helper.setText(R.id.unitPriceTv, unitPrice);
                        helper.setText(R.id.unitTv, unitText);
                        MaterialButton hasOrderBtn = helper.getView(R.id.hasOrderBtn);
                        String btnText="";
                        // Only "receiving" gets the theme color and 我想接单; any other value,
                        // including null, shows the grey 已提交意向.
                        if ("receiving".equals(item.getOperation())){
                            hasOrderBtn.setBackgroundColor(ContextCompat.getColor(mContext,R.color.themeColor));
                            btnText = "我想接单";
                        } else {
                            hasOrderBtn.setBackgroundColor(ContextCompat.getColor(mContext,R.color._8D8D8E));
                            btnText = "已提交意向";
                        }
                        helper.setText(R.id.hasOrderBtn,btnText);
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter<OrderBean, BaseViewHolder> adapter, View view, int position) {
                        OrderBean item = adapter.getItem(position);
                        // Taps on a row whose operation is anything other than "receiving" do
                        // nothing, so a submitted order cannot be sent twice from here.
                        if ("receiving".equals(item.getOperation())) {
                            postL("api/driver.shipments/receiving", Pr.create().put("id", "" + item.getId()).get(), new OnRequestCallBack() {
                                @Override
                                public void onOk(int code, String msg, String data) {
                                    // The order id goes to the confirmation screen in the bundle
                                    // under "id".
                                    startActivity(ConfirmOrderActivity.class, Bu.create().putString("id", "" + item.getId()).get());
                                    // Reloading fetches the order's new operation, so its button
                                    // turns grey once the request has gone through.
                                    rcHelper.loadData();
                                }

                                @Override
                                public void onError(int errorCode, String errorMessage, String data) {
                                    // On failure the server's message is shown and the list is
                                    // left unchanged.
                                    showToast(errorMessage);
                                }
                            });
                        }
                    }
                })
                .init();
    }
}
