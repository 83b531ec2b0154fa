/*
 * Shows one shipment on an AMap map and lets the driver act on it. The id read in init drives a
 * detail request, and setUI turns the reply into text, markers and route points, then asks
 * RouteSearch for a truck route, which onTruckRouteSearched draws as a polyline. Completing the
 * trip re-runs the detail request, which redraws everything. Uploading evidence picks up to nine
 * images, uploads them one at a time and then posts their URLs as one joined string. The map view
 * is told of each activity lifecycle event through the overrides at the start and end.
 */
package com.ixnevex.zmdriver.module.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TruckPath;
import com.amap.api.services.route.TruckRouteRestult;
import com.amap.api.services.route.TruckStep;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lzy.okgo.model.Progress;
import com.ixnevex.zmdriver.R;
import com.ixnevex.zmdriver.databinding.ActivityMapOrderDetailBinding;
import com.ixnevex.zmdriver.entity.OrderDetailBean;
import com.ixnevex.zmdriver.module.comm.TitleMorePop;
import com.ixnevex.zmdriver.widget.TitleLayout;
import com.zjw.base.basic.DefaultDialogListener;
import com.zjw.base.helper.glide.GlideEngine;
import com.zjw.base.net.OnRequestCallBack;
import com.zjw.base.net.OnUpLoadCallBack;
import com.zjw.base.utils.Bu;
import com.zjw.base.utils.GsonUtils;
import com.zjw.base.utils.LogUtil;
import com.zjw.base.utils.Pr;
import com.zjw.base.utils.ToastUtil;
import com.obleza.comm.base.BaseActivity;
import com.obleza.comm.net.NetUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Function: 运单详情
 */

public class MapOrderDetailActivity extends BaseActivity<ActivityMapOrderDetailBinding> implements RouteSearch.OnTruckRouteSearchListener {
    /**
     * Shipment id from the launching extras; it is the "id" parameter of every request here and is
     * passed on to the popup and to OrderDetailActivity.
     */
    private String id;
    private AMap aMap;
    /**
     * Start and end are set only by setUI; searchRoute reads both, so it can run only after setUI
     * has parsed the coordinates.
     */
    private LatLng startLatLng;
    private LatLng endLatLng;
    /**
     * Both stay null until the first detail reply arrives; the call button checks cargo_info for
     * null for that reason.
     */
    private OrderDetailBean.ShipmentsInfo shipments_info;
    private OrderDetailBean.CargoInfo cargo_info;
    /**
     * Created on the first right-side title click and reused on later clicks.
     */
    private TitleMorePop popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AMap's MapView must be handed its host's lifecycle calls; this one and the overrides at
        // the end forward them.
        bdi.mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        id = mExtras.getString("id");
        bdi.title.setOnActionClickListener(new TitleLayout.OnActionClickListener() {
            @Override
            public void onRightClick() {
                if (popupWindow == null) {
                    popupWindow = new TitleMorePop(MapOrderDetailActivity.this, id);
                }
                popupWindow.show(bdi.title.rightTextTv);
            }
        });
        // aMap is read by setUI, which runs from the detail reply.
        getDetail();
        aMap = bdi.mapView.getMap();
    }

    /**
     * Posts the id; a reply that parses and has shipments_info is drawn, while a bad reply or a
     * request error shows a hint dialog that closes the activity when dismissed. complete() calls
     * this again to refresh the page.
     */
    private void getDetail() {
        postL("api/driver.shipments/info", Pr.create().put("id", id).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                OrderDetailBean orderDetailBean = GsonUtils.jsonToBean(data, OrderDetailBean.class);
                if (orderDetailBean != null && orderDetailBean.getShipments_info() != null) {
                    setUI(orderDetailBean);
                } else {
                    showHintDialog("信息查询出错，请重试！", new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            finish();
                        }
                    });
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                showHintDialog(errorMessage, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        finish();
                    }
                });
            }
        });
    }

    private void setUI(OrderDetailBean orderDetailBean) {
        shipments_info = orderDetailBean.getShipments_info();
        bdi.orderNoTv.setText("运单号：" + shipments_info.getSo_sn());
        bdi.startAddressTv.setText(shipments_info.getPlace_get_names());
        bdi.endAddressTv.setText(shipments_info.getPlace_set_names());
        cargo_info = orderDetailBean.getCargo_info();
        bdi.avatarIv.loadImage(cargo_info.getAvatar(), 4);
        bdi.nickNameTv.setText(cargo_info.getNickname());
        bdi.startBar.setValue(cargo_info.getScore());
        // Status 50 disables the complete button and relabels it; any other status leaves the
        // button as it is.
        if (shipments_info.getStatus() == 50){
            bdi.completeBtn.setEnabled(false);
            bdi.completeBtn.setText("待货主验收");
        }

        // A reload (after completing) draws again from scratch: the markers, route and waypoints
        // of the earlier load go first.
        aMap.clear();
        mLatLngs.clear();
        List<LatLng> latLngs = new ArrayList<>();
        // Pickup points come as "a-b" pairs joined by commas, the first part read as latitude. The
        // first pair becomes the route start and each later pair a waypoint, e.g.
        // "30.5-114.3,30.6-114.4" gives start (30.5,114.3) and waypoint (30.6,114.4).
        if (shipments_info.getPlace_get_lonlats().contains(",")) {
            String[] split = shipments_info.getPlace_get_lonlats().split(",");
            String[] firstLatLng = split[0].split("-");
            startLatLng = new LatLng(Double.valueOf(firstLatLng[0]), Double.valueOf(firstLatLng[1]));
            for (int i = 0; i < split.length; i++) {
                String[] latLng = split[i].split("-");
                latLngs.add(new LatLng(Double.valueOf(latLng[0]), Double.valueOf(latLng[1])));
                if (i > 0){
                    mLatLngs.add(new LatLonPoint(Double.valueOf(latLng[0]), Double.valueOf(latLng[1])));
                }
            }
        } else {
            // Without a comma the whole string is one pair, so there is a start and no pickup
            // waypoint.
            String[] split = shipments_info.getPlace_get_lonlats().split("-");
            startLatLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            latLngs.add(new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1])));
        }

        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(startLatLng);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_location_start)));
        markerOption.setFlat(false);
        aMap.addMarker(markerOption);

        // For delivery points the last pair becomes the end and every earlier one a waypoint
        // appended after the pickup waypoints. With pickups P1,P2 and deliveries D1,D2 the route
        // is P1, then [P2, D1], then D2.
        if (shipments_info.getPlace_set_lonlats().contains(",")) {
            String[] split = shipments_info.getPlace_set_lonlats().split(",");
            String[] lastLatLng = split[split.length - 1].split("-");
            endLatLng = new LatLng(Double.valueOf(lastLatLng[0]), Double.valueOf(lastLatLng[1]));
            for (int i = 0; i < split.length; i++) {
                String[] latLng = split[i].split("-");
                latLngs.add(new LatLng(Double.valueOf(latLng[0]), Double.valueOf(latLng[1])));
                if (i < split.length - 1){
                    mLatLngs.add(new LatLonPoint(Double.valueOf(latLng[0]), Double.valueOf(latLng[1])));
                }
            }
        } else {
            String[] split = shipments_info.getPlace_set_lonlats().split("-");
            endLatLng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            latLngs.add(new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1])));
        }
        markerOption = new MarkerOptions();
        markerOption.position(endLatLng);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_location_end)));
        markerOption.setFlat(true);
        aMap.addMarker(markerOption);

        // The car marker sits at the single "a-b" pair in carry_lonlats, or on the start point
        // when that field is empty.
        markerOption = new MarkerOptions();
        LatLng carLatlng;
        if (isEmpty(shipments_info.getCarry_lonlats())) {
            carLatlng = startLatLng;
            markerOption.position(carLatlng);
        } else {
            String[] split = shipments_info.getCarry_lonlats().split("-");
            carLatlng = new LatLng(Double.valueOf(split[0]), Double.valueOf(split[1]));
            markerOption.position(carLatlng);
        }
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.mipmap.ic_location_car)));
        markerOption.setFlat(false);
        aMap.addMarker(markerOption);

        // The camera centres on the car marker at zoom level 12.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(carLatlng));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(carLatlng, 12));

        // Uses startLatLng, endLatLng and mLatLngs as filled above.
        searchRoute();
    }

    /**
     * The RouteSearch is built once and reports back to onTruckRouteSearched. Waypoints are passed
     * as null when the list is empty. If construction throws AMapException, the trace is printed
     * and no route is drawn, though the markers stay.
     */
    private void searchRoute() {
        final LatLonPoint startPoint = new LatLonPoint(startLatLng.latitude, startLatLng.longitude);
        final LatLonPoint endPoint = new LatLonPoint(endLatLng.latitude, endLatLng.longitude);
        try {
            if (mRouteSearch == null) {
                mRouteSearch = new RouteSearch(this);
                mRouteSearch.setOnTruckRouteSearchListener(this);
            }
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
            RouteSearch.TruckRouteQuery query = new RouteSearch.TruckRouteQuery(fromAndTo, 1, mLatLngs.size()>0?mLatLngs:null, 2);
            mRouteSearch.calculateTruckRouteAsyn(query);// 异步路径规划卡车模式查询
        } catch (AMapException e) {
            e.printStackTrace();
        }

    }

    private RouteSearch mRouteSearch;
    /**
     * Waypoints in visiting order between start and end: later pickups, then every delivery but
     * the last. setUI clears and refills the list on each load.
     */
    List<LatLonPoint> mLatLngs = new ArrayList<>();
    @Override
    public void onTruckRouteSearched(TruckRouteRestult truckRouteRestult, int errorCode) {
        if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
            final TruckPath truckPath = truckRouteRestult.getPaths().get(0);
            List<LatLng> routePoints = new ArrayList<>();
            for (TruckStep truckStep:truckPath.getSteps()){
                for (LatLonPoint latlngPoint : truckStep.getPolyline()){
                    routePoints.add(new LatLng(latlngPoint.getLatitude(), latlngPoint.getLongitude()));
                }
            }
            LogUtil.e("devlog", "绘制路线:" + errorCode);
            aMap.addPolyline(new PolylineOptions().
                    color(Color.argb(255, 19, 128, 23)).setDottedLine(false).width(35)
                    .geodesic(false)
                    .addAll(routePoints));

        } else {
            LogUtil.e("devlog", "路径查询失败:" + errorCode);
        }
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.orderNoTv://复制运单号
                ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // The copied text is the full TextView text, so it includes the "运单号：" prefix that
                // setUI puts before the number.
                ClipData clip = ClipData.newPlainText(null, bdi.orderNoTv.getText().toString());
                cmb.setPrimaryClip(clip);
                showToast("已复制 " + bdi.orderNoTv.getText().toString());
                break;
            case R.id.uploadVocherBtn://上传凭证
                addPic();
                break;
            case R.id.completeBtn:
                complete();
                break;
            case R.id.goDetailTv:
                startActivity(OrderDetailActivity.class, Bu.create().putString("id", id).get());
                break;
            case R.id.callIv:
                // Dialling needs cargo_info, which is only set once the detail has loaded, and a
                // non-empty mobile number.
                if (cargo_info != null && nonEmpty(cargo_info.getMobile())) {
                    call(cargo_info.getMobile());
                }
                break;
        }
    }

    /**
     * After the user confirms, posts carry_complete. On success the detail is fetched again, which
     * clears and redraws the map and may disable the complete button. On error only a toast is
     * shown.
     */
    private void complete() {
        showConfirmDialog("确定完成运输吗?", new DefaultDialogListener() {
            @Override
            public void onOk() {
                postL("api/driver.shipments/carry_complete", Pr.create().put("id", id).get(), new OnRequestCallBack() {
                    @Override
                    public void onOk(int code, String msg, String data) {
                        showToast(msg);
                        getDetail();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage, String data) {
                        showToast(errorMessage);
                    }
                });
            }
        });
    }

    /**
     * Needs the storage permission before opening the gallery for up to nine compressed images. A
     * permanent denial also opens the app's permission settings; an ordinary denial only shows a
     * toast; cancelling the picker does nothing.
     */
    private void addPic() {
        XXPermissions.with(this)
                .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        PictureSelector.create(MapOrderDetailActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .isCompress(true)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .maxSelectNum(9)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(List<LocalMedia> result) {
                                        // The loading indicator stays up across the whole upload
                                        // chain and is dismissed only by an upload error or by
                                        // either outcome of uploadEvidence.
                                        showLoading(false);
                                        upLoadPic(0, result, new ArrayList<String>());
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        //never 为true即为“永不在询问选中”
                        if (never) {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                            //前往App权限设置界面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        } else {
                            ToastUtil.showToast("读取权限获取失败，无法使用相册功能");
                        }
                    }
                });
    }

    /**
     * Uploads the image at index i. Each success adds the returned "url" and recurses with i+1, so
     * uploads run one after another and the URLs keep selection order; after the last, the list
     * goes to uploadEvidence. With three images, indexes 0, 1 and 2 upload, then one post is made.
     * An error stops the chain and nothing is posted.
     */
    private void upLoadPic(int i, List<LocalMedia> result, ArrayList<String> picPaths) {
        LocalMedia media = result.get(i);
        // The compressed path is used because the picker was set to compress.
        String picPath = media.getCompressPath();
        NetUtils.getInstance().upLoadFile(this, "api/driver.common/upload",
                "file", picPath, new OnUpLoadCallBack() {
                    @Override
                    public void onOk(int code, String msg, String data) {
                        int index = i + 1;
                        String url = GsonUtils.getStringFromJSON(data, "url");
                        picPaths.add(url);
                        if (index < result.size()) {
                            upLoadPic(index, result, picPaths);
                        } else {
                            uploadEvidence(picPaths);
                        }
                    }

                    @Override
                    public void onError(int code, String errorMessage) {
                        dismissLoading();
                        showToast(errorMessage);
                    }

                    @Override
                    public void upProgress(Progress progress) {

                    }
                });
    }

    /**
     * Joins the URLs with commas and drops the trailing comma, so ["u1","u2"] becomes "u1,u2", and
     * posts that string with the shipment id.
     */
    private void uploadEvidence(List<String> picPaths) {
        StringBuilder builder = new StringBuilder();
        for (String picPath : picPaths) {
            builder.append(picPath + ",");
        }
        post("api/driver.shipments/upload_evidence", Pr.create().put("id", id).put("images", builder.substring(0, builder.length() - 1)).get(), new OnRequestCallBack() {
            @Override
            public void onOk(int code, String msg, String data) {
                dismissLoading();
                showToast(msg);
            }

            @Override
            public void onError(int errorCode, String errorMessage, String data) {
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Once CALL_PHONE is granted, opens the dialer prefilled with "tel:" plus the number;
     * ACTION_DIAL leaves the actual call to the user. A permanent denial opens the permission
     * settings; an ordinary denial does nothing.
     */
    private void call(String number) {
        XXPermissions.with(this)
                .permission("android.permission.CALL_PHONE")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + number);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        //never 为true即为“永不在询问选中”
                        if (never) {
                            //前往App权限设置界面
                            XXPermissions.startPermissionActivity(mContext, permissions);
                        }
                    }
                });
    }

    /**
     * Each lifecycle override calls super and then the matching MapView method, guarded by a null
     * check on the map view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bdi.mapView != null) {
            bdi.mapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bdi.mapView != null) {
            bdi.mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bdi.mapView != null) {
            bdi.mapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (bdi.mapView != null) {
            bdi.mapView.onSaveInstanceState(outState);
        }
    }
}
