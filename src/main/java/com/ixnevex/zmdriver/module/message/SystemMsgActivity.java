/*
 * Shows the member's push messages as a paged list with two row layouts, and routes a tap on a
 * shipment message to the screen matching that shipment's current status. RcHelper fetches
 * api/member/get_push_list and parses the data into SysMsgBean items. convert binds item type 1 as
 * a plain title-and-text row and every other type as a shipment card. A qualifying tap calls
 * checkOrderNewStatus, which asks api/driver.shipments/info for the shipment and passes the
 * returned status and id to JumpOrderDetailHelper.
 */
package com.ixnevex.zmdriver.module.message;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivitySystemMsgBinding;
import com.ixnevex.zmdriver.entity.OrderDetailBean;
import com.ixnevex.zmdriver.entity.SysMsgBean;
import com.ixnevex.zmdriver.helper.JumpOrderDetailHelper;
import com.ixnevex.zmdriver.widget.CustomImageView;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.ArithmeticUtils;
import com.zjw.base.utils.BTimeUtil;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.List;

public class SystemMsgActivity extends BaseActivity<ActivitySystemMsgBinding> {

    @Override
    protected void init() {
        RcHelper.builder(this)
                .refreshLayout(bdi.swipeRefresh)
                .recyclerView(bdi.recyclerView)
                .setAdapterLayout(R.layout.item_sys_msg, R.layout.item_order_msg)
                .isRefresh(true)
                .isLoadMore(true)
                .api("api/member/get_push_list")
                .isInitData(true)
                .setOnHandleListener(new RcHelper.OnHandleListener<SysMsgBean>() {
                    @Override
                    public List<SysMsgBean> fillData(int code, String msg, String data) {
                        return GsonUtils.jsonToBeanListForData(data, new TypeToken<List<SysMsgBean>>() {}.getType());
                    }

                    @Override
                    public void convert(BaseViewHolder helper, SysMsgBean item) {
                        // push_time is formatted as given, while the shipment's send_time below
                        // gets "000" appended first, so a send_time of 12 is formatted from
                        // "12000".
                        helper.setText(R.id.msgTimeTv, BTimeUtil.dateFormat("yyyy年MM月dd日 HH:mm", "" + item.getPush_time()));
                        // Type 1 rows fill the title and content of a plain message. Other types
                        // always set the state message, and set the shipment card fields only when
                        // the message carries a shipment.
                        if (item.getItemType() == 1) {
                            helper.setText(R.id.titleTv, item.getTitle());
                            helper.setText(R.id.contentTv, item.getMessage());
                        }else {
                            final SysMsgBean.Shipments shipments = item.getShipments();
                            helper.setText(R.id.stateMsgTv,item.getMessage());
                            if(shipments!=null){
                                helper.setText(R.id.dateTv, BTimeUtil.dateFormat("yyyy年MM月dd日 HH:mm", "" + shipments.getSend_time() + "000"));
                                helper.setText(R.id.titleTv, shipments.getPlace_name());
                                ((CustomImageView)helper.getView(R.id.iv1)).loadImage(shipments.getAvatar(), 4);
                                helper.setText(R.id.contentTv, shipments.getInfo_name() + " " + shipments.getInfo_weight() + "吨/" + shipments.getInfo_volume() + "方 " + shipments.getCar_model() + " " + shipments.getCar_long() + "米");


                                // Same price rule as the shipment list. With weight and volume
                                // both present, the freight is shown whole in 元. With only one of
                                // them, the freight is divided by it for a per-ton or
                                // per-cubic-metre price. With neither, the price is 0. For
                                // example, freight "500", volume "20" and no weight show
                                // ArithmeticUtils.div("500", "20", 2) in 元/方.
                                final String unitText;
                                final String unitPrice;
                                if (!isEmpty(shipments.getInfo_weight()) && !isEmpty(shipments.getInfo_volume())) {
                                    unitPrice = shipments.getFreight();
                                    unitText = "元";
                                } else {
                                    if (!isEmpty(shipments.getInfo_weight())) {
                                        unitText = "元/吨";
                                        unitPrice = String.valueOf(ArithmeticUtils.div(shipments.getFreight(), shipments.getInfo_weight(), 2));
                                    } else {
                                        if (!isEmpty(shipments.getInfo_volume())) {
                                            unitText = "元/方";
                                            unitPrice = String.valueOf(ArithmeticUtils.div(shipments.getFreight(), shipments.getInfo_volume(), 2));
                                        } else {
                                            unitText = "元";
                                            unitPrice = "0";
                                        }
                                    }
                                }
                                helper.setText(R.id.moneyTv,unitPrice);
                                helper.setText(R.id.unitTv,unitText);
                            }
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter<SysMsgBean, BaseViewHolder> adapter, View view, int position) {
                        final SysMsgBean item = adapter.getItem(position);
                        // Only messages whose msg_type is not "push" and that carry a shipment open
                        // an order. Tapping a push message does nothing.
                        if (!item.getMsg_type().equals("push") && item.getShipments() != null) {
                            checkOrderNewStatus(item.getShipments());
                        }
                    }
                })
                .init();
    }

    /**
     * Looks up the shipment by shipments_id and routes using the id and status the server returns,
     * not the data held in the message. A response that parses to null or lacks shipments_info
     * shows a retry toast and opens nothing. A request error shows the server's message.
     */
    private void checkOrderNewStatus(SysMsgBean.Shipments shipments) {
        postL("api/driver.shipments/info", Pr.create().put("id", shipments.getShipments_id()).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                final OrderDetailBean orderDetailBean = GsonUtils.jsonToBean(data, OrderDetailBean.class);
                if (orderDetailBean != null && orderDetailBean.getShipments_info() != null) {
                    int status = orderDetailBean.getShipments_info().getStatus();
                    String shipments_id = orderDetailBean.getShipments_info().getId();
                    JumpOrderDetailHelper.jumpOrderDetail(SystemMsgActivity.this, status, shipments_id);
                }else {
                    showToast("信息查询出错，请重试");
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showToast(errorMessage);
            }
        });
    }
}
