/*
 * Fetches one shipment's details by id from the driver API and fills the bound layout with them.
 * init reads the id argument and calls loadOrderInfo. A parsed reply goes to setUI, while an
 * unparseable reply or a request error shows a hint dialog whose dismissal finishes the host
 * activity. setUI passes the bean to the host when it is a ConfirmOrderActivity and chooses the
 * owner or car section by status. It turns comma-separated fields into horizontal tag lists
 * through setRecyclerView and into address rows through updateUiAddressInfo.
 */
package com.ixnevex.zmdriver.module.order;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.FragmentOrderDetailBinding;
import com.ixnevex.zmdriver.entity.OrderDetailBean;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.UIUtil;
import com.obleza.comm.base.BaseFragment;
import com.obleza.comm.helper.recycleView.RcHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderDetailFragment extends BaseFragment<FragmentOrderDetailBinding> {

    /**
     * Shipment id, read from the fragment arguments in init and sent as the "id" request
     * parameter.
     */
    private String id;

    /**
     * Stores the id under the key "id", the same key init reads back, so init expects arguments
     * set by this factory.
     */
    public static OrderDetailFragment newInstance(String id) {
        OrderDetailFragment fragment = new OrderDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init() {
        // This must run before loadOrderInfo, because the request sends this id.
        id = getArguments().getString("id");

        loadOrderInfo();
    }

    private void loadOrderInfo() {
        // Posts the id, and onOk receives the reply's data as a raw JSON string to parse.
        post("api/driver.shipments/info",
                Pr.create().put("id", id).get(),
                new OnRequestCallBack() {
                    @Override
                    public void onOk(int code, String msg, String data) {
                        OrderDetailBean orderDetailBean = GsonUtils.jsonToBean(data, OrderDetailBean.class);
                        // A null bean or a missing shipments_info counts as a failure, because
                        // setUI dereferences shipments_info without checking it.
                        if (orderDetailBean != null && orderDetailBean.getShipments_info() != null) {
                            setUI(orderDetailBean);
                        } else {
                            showHintDialog("信息查询出错，请重试！", new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // Dismissing the dialog closes the host activity, so the user
                                    // never stays on an unfilled detail page.
                                    finishActivity();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, String data) {
                        // A request failure shows the server's message and closes the activity the
                        // same way the parse failure does.
                        showHintDialog(errorMessage, new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                finishActivity();
                            }
                        });
                    }
                });
    }

    private void setUI(OrderDetailBean orderDetailBean) {
        OrderDetailBean.ShipmentsInfo shipmentsInfo = orderDetailBean.getShipments_info();
        OrderDetailBean.CargoInfo cargoInfo = orderDetailBean.getCargo_info();
        OrderDetailBean.CarInfo carInfo = orderDetailBean.getCar_info();

        // The host receives the bean before any view is filled, and only when it is a
        // ConfirmOrderActivity.
        if(getActivity() instanceof ConfirmOrderActivity) {//拿到订单数据
            ((ConfirmOrderActivity) getActivity()).loadData(orderDetailBean);
        }

        int status = shipmentsInfo.getStatus();//订单状态
        // Statuses 2, 3, 20, 22 and 30 reveal the owner block, and 40, 50, 60 and 70 fill the car
        // block. Any other status leaves both blocks as the layout defines them.
        if (status == 2 || status == 3 || status == 20 || status == 22 || status == 30) {
            //展示货主信息
            bdi.ownerInfoCl.setVisibility(View.VISIBLE);
            if (cargoInfo != null) {
                bdi.avatarIv.loadImage(cargoInfo.getAvatar(), 4);
                bdi.ownerUserNameTv.setText("货主：" + cargoInfo.getNickname());
            }
        } else if (status == 40 || status == 50 || status == 60 || status == 70) {
            //司机信息
            if (carInfo != null) {
                // The car block becomes visible only when car_info exists, whereas the owner block
                // is shown even when cargo_info is null.
                bdi.carInfoCl.setVisibility(View.VISIBLE);
                bdi.driveNameTv.setText(carInfo.getNickname());
                bdi.starBar.setValue(carInfo.getScore());
                bdi.starBarValueTv.setText(carInfo.getScore() + "");
                bdi.driveDepositTv.setText("￥" + carInfo.getPay_amount());

                //车辆信息
                bdi.carNoTv.setText(carInfo.getLicense_plate() + "");
                bdi.driveCarTypeTv.setText(carInfo.getCar_type() + "");

                bdi.driveCarModelTv.setText(carInfo.getCar_model() + "");
                bdi.driveCarLongTv.setText(carInfo.getCar_long() + "米");
            }
        }

        bdi.infoTv.setText(shipmentsInfo.getGetset_type() + " 总里程: " + shipmentsInfo.getMileage() + "公里");
        // Pickup and delivery names arrive as comma-separated strings, and each name becomes its
        // own row.
        updateUiAddressInfo(bdi.startAddressLlt, shipmentsInfo.getPlace_get_names());
        updateUiAddressInfo(bdi.endAddressLlt, shipmentsInfo.getPlace_set_names());

        bdi.goodsNameTv.setText(shipmentsInfo.getInfo_type() + "-" + shipmentsInfo.getInfo_name());
        bdi.weightTv.setText(shipmentsInfo.getInfo_weight() + "T");
        bdi.packageDateTv.setText(shipmentsInfo.getGet_range() + "");
        bdi.carTypeTv.setText(shipmentsInfo.getCar_type() + "");

        //车厢类别
        List<String> list = new ArrayList<>();
        // For example, "A,B" yields two tags, and a value without a comma yields a single tag.
        if (shipmentsInfo.getCar_model().contains(",")) {
            list.addAll(Arrays.asList(shipmentsInfo.getCar_model().split(",")));
        } else {
            list.add(shipmentsInfo.getCar_model());
        }
        setRecyclerView(bdi.carModelRv, list, R.layout.item_tag_blue);
        // The same list object is cleared here and refilled for the next tag group.
        list.clear();

        //车长
        if (shipmentsInfo.getCar_long().contains(",")) {
            list.addAll(Arrays.asList(shipmentsInfo.getCar_long().split(",")));
        } else {
            list.add(shipmentsInfo.getCar_long());
        }
        setRecyclerView(bdi.carLongRv, list, R.layout.item_tag_car_long);
        list.clear();

        //服务要求
        if (shipmentsInfo.getServices().contains(",")) {
            list.addAll(Arrays.asList(shipmentsInfo.getServices().split(",")));
        } else {
            list.add(shipmentsInfo.getServices());
        }
        setRecyclerView(bdi.remarkRv, list, R.layout.item_tag_blue);

        //是否需要带人
        bdi.isWithTv.setText("1".equals(shipmentsInfo.getIs_with()) ? "是" : "否");
        //是否退订金
        bdi.refundStateTv.setBackgroundResource(shipmentsInfo.getIs_refund() == 1 ? R.drawable.shape_tag_green : R.drawable.shape_tag_orange);
        // The background, text colour and label all switch on the same flag value of 1.
        bdi.refundStateTv.setTextColor(shipmentsInfo.getIs_refund() == 1 ? Color.parseColor("#52C41A") : Color.parseColor("#FF8800"));
        bdi.refundStateTv.setText(shipmentsInfo.getIs_refund() == 1 ? "退定金" : "不退订金");
        //货物 是否需要买货运险
        bdi.isRiskTv.setBackgroundResource(shipmentsInfo.getIs_risk() != 1 ? R.drawable.shape_tag_orange : R.drawable.shape_tag_green);
        bdi.isRiskTv.setTextColor(shipmentsInfo.getIs_risk() == 1 ? Color.parseColor("#52C41A") : Color.parseColor("#FF8800"));
        bdi.isRiskTv.setText(shipmentsInfo.getIs_risk() == 1 ? "购买货运险" : "不购买货运险");
        //订金
        bdi.depositTv.setText(shipmentsInfo.getDeposit() + "");
        //运费
        bdi.freightTv.setText(shipmentsInfo.getFreight() + "");
    }

    /**
     * Builds a horizontal list whose item layout must contain a TextView with the id root, which
     * convert fills with each string.
     */
    private void setRecyclerView(RecyclerView rv, List<String> list, int layoutId) {
        RcHelper.builder(getActivity())
                .recyclerView(rv)
                .setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false))
                .setAdapterLayout(layoutId)
                .initData(list)
                .setOnHandleListener(new RcHelper.OnHandleListener<String>() {
                    @Override
                    public void convert(BaseViewHolder helper, String item) {
                        ((TextView) helper.getView(R.id.root)).setText(item + "");
                    }
                }).init();
    }

    private void updateUiAddressInfo(LinearLayout addressLayout, String addressNames) {
        // Null or empty names add nothing. New rows are appended after whatever children the
        // layout already holds.
        if (!isEmpty(addressNames)) {
            // For example, "A,B" produces two rows, each with a location icon at its start and a
            // 12dp bottom margin.
            String[] addressArray = addressNames.split(",");
            for (int i = 0; i < addressArray.length; i++) {
                TextView view = new TextView(getContext());
                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_location_1, 0, 0, 0);
                view.setText(addressArray[i]);
                view.setTextColor(grc(R.color._333333));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = UIUtil.dp2px(12f);
                addressLayout.addView(view, params);
            }
        }
    }
}
