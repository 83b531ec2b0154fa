/*
 * Gets the device location once through the AMap location client and delivers it as a filled-in
 * LocationInfoBean. getLocation first asks for fine-location permission. Once it is granted, it
 * starts a client that re-reads the location every second until a fix succeeds or the error count
 * passes five. A good fix goes to handleLocation. That method uses the fix's own address when it
 * carries a province, and otherwise reverse-geocodes the coordinates with GeocodeSearch. Every
 * call writes into the one shared locationInfoBean, so all success callbacks receive the same
 * object, and a later location request overwrites it.
 */
package com.ixnevex.zmdriver.helper;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.ixnevex.zmdriver.base.MainApplication;
import com.zjw.base.utils.LogUtil;
import com.obleza.comm.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public enum AMapHelper {
    INSTANCE;

    /**
     * Shared by every request on the single INSTANCE. A caller that keeps the bean sees its fields
     * change on the next successful location.
     */
    LocationInfoBean locationInfoBean = new LocationInfoBean();

    public void getLocation(BaseActivity context, final OnLocationCalBack calBack) {
        XXPermissions.with(context)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        try {
                            // A one-element array because the lambda can only capture effectively
                            // final locals; the array slot can still be incremented inside it.
                            // Errors one to five are only logged. On the sixth, failCount[0]
                            // becomes 6 > 5, and the client stops and reports failure.
                            int[] failCount = {0};
                            AMapLocationClient client = new AMapLocationClient(MainApplication.getInstance());
                            client.setLocationListener(location -> {
                                // A null location is ignored and does not count toward the failure
                                // limit.
                                if (location != null) {
                                    if (location.getErrorCode() == 0) {
                                        // Stopping and destroying the client before handling the
                                        // fix keeps later one-second updates from reaching the
                                        // listener again.
                                        client.stopLocation();
                                        client.onDestroy();
                                        handleLocation(location, calBack);
                                    } else {
                                        failCount[0]++;
                                        if (failCount[0] > 5) {
                                            client.stopLocation();
                                            client.onDestroy();
                                            calBack.onLocationFail("高德定位失败," + location.getErrorCode() + "-" + location.getErrorInfo());
                                        }
                                        LogUtil.e("frank", "高德定位失败, ErrCode:" + location.getErrorCode() + ", errInfo:" + location.getErrorInfo());
                                    }
                                }
                            });

                            AMapLocationClientOption option = new AMapLocationClientOption();
                            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                            // Continuous mode so that failed fixes are retried every second. The
                            // listener stops and destroys the client after the first good fix or
                            // the sixth error.
                            option.setOnceLocation(false);
                            option.setInterval(1000);
                            // The address is requested so that handleLocation can usually skip the
                            // reverse-geocode step.
                            option.setNeedAddress(true);
                            client.setLocationOption(option);
                            // If building or starting the client throws, the exception is only
                            // printed and calBack receives neither success nor failure.
                            client.startLocation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            LogUtil.e("frank","定位权限被永久拒绝授权，请手动授予");
                        } else {
                            LogUtil.e("frank", "获取权限失败");
                        }
                    }
                });
    }

    /**
     * Chooses the source of the address fields. Example: a fix whose getProvince() is empty takes
     * the else branch, and its latitude and longitude are sent to an asynchronous reverse-geocode
     * query.
     */
    private void handleLocation(AMapLocation aMapLocation, final OnLocationCalBack calBack) {
        if (!TextUtils.isEmpty(aMapLocation.getProvince())) {
            LogUtil.e("frank", "定位成功：" + aMapLocation.getLatitude() + "-" + aMapLocation.getLongitude() + "-" +
                    aMapLocation.getProvince() + "-" + aMapLocation.getCity() + "-" +
                    aMapLocation.getDistrict() + "-" + aMapLocation.getAddress());
            locationInfoBean.lat = aMapLocation.getLatitude();
            locationInfoBean.lng = aMapLocation.getLongitude();
            locationInfoBean.province = aMapLocation.getProvince();
            locationInfoBean.city = aMapLocation.getCity();
            locationInfoBean.district = aMapLocation.getDistrict();
            locationInfoBean.address = aMapLocation.getAddress();
            locationInfoBean.cityCode = aMapLocation.getCityCode();
            calBack.onLocationSuccess(locationInfoBean);
        } else {
            GeocodeSearch search = null;
            try {
                search = new GeocodeSearch(MainApplication.getInstance());
            } catch (Exception e) {
                e.printStackTrace();
            }
            search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                    // A failed search (no network, for example) reports the failure instead.
                    if (rCode != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        calBack.onLocationFail("高德定位失败," + rCode);
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // The coordinates still come from the original fix; only the address fields
                    // come from the geocode result.
                    locationInfoBean.lat = aMapLocation.getLatitude();
                    locationInfoBean.lng = aMapLocation.getLongitude();
                    locationInfoBean.province = regeocodeAddress.getProvince();
                    locationInfoBean.city = regeocodeAddress.getCity();
                    locationInfoBean.district = regeocodeAddress.getDistrict();
                    locationInfoBean.address = regeocodeAddress.getFormatAddress();
                    locationInfoBean.cityCode = regeocodeAddress.getCityCode();
                    calBack.onLocationSuccess(locationInfoBean);
                    LogUtil.e("frank", "定位成功：" + aMapLocation.getLatitude() + "-" + aMapLocation.getLongitude() + "-" +
                            regeocodeAddress.getProvince() + "-" + regeocodeAddress.getCity() + "-" +
                            regeocodeAddress.getDistrict() + "-" + regeocodeAddress.getFormatAddress());
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

                }
            });
            LatLonPoint point = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // The query passes radius 0 and the coordinate-type string "autonavi" as shown. The
            // result arrives later in onRegeocodeSearched.
            search.getFromLocationAsyn(new RegeocodeQuery(point, 0, "autonavi"));
        }
    }

    /**
     * onLocationSuccess receives the shared bean. onLocationFail receives a message that ends with
     * the AMap error code or search result code.
     */
    public interface OnLocationCalBack {

        void onLocationSuccess(LocationInfoBean locationInfo);

        void onLocationFail(String msg);
    }

    /**
     * Serializable, so the result can be passed wherever Java serialization is required.
     */
    public static class LocationInfoBean implements Serializable {

        public double lat;
        public double lng;

        public String province;
        public String city;
        public String district;
        public String address;
        public String cityCode;
    }
}
