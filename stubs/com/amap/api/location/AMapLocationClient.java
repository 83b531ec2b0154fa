// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient: reports the fix Android's LocationManager has, addressed from the stub place list.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.StubPlaces;

public class AMapLocationClient {

    // Error codes and texts as the SDK reports them.
    private static final int ERROR_NO_PERMISSION = 12;
    private static final int ERROR_NO_FIX = 13;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(tick);
    }

    /** Stops and lets go of the listener; the client is not used again. */
    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        if (!started) return;
        AMapLocation location = locate();
        // Scheduled before the listener runs, so a stopLocation() inside it cancels the next fix.
        handler.postDelayed(tick, option.getInterval());
        if (listener != null) listener.onLocationChanged(location);
    }

    private AMapLocation locate() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return error(ERROR_NO_PERMISSION, "缺少定位权限");
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        // Only fixes Android already holds are read and the newer one kept; no updates are
        // requested, so with none held every tick fails, unlike the SDK, which locates actively.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (fix == null || last.getTime() > fix.getTime())) fix = last;
            } catch (SecurityException | IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        if (fix == null) {
            return error(ERROR_NO_FIX, "定位失败，由于未获得WIFI列表和可用的基站信息，且GPS当前不可用");
        }
        AMapLocation location = new AMapLocation(fix);
        if (option.isNeedAddress()) {
            // The address is that of the nearest listed place however far away, not a lookup of
            // the point itself.
            StubPlaces.Place place = StubPlaces.nearest(fix.getLatitude(), fix.getLongitude());
            if (place != null) {
                location.setProvince(place.province);
                location.setCity(place.city);
                location.setDistrict(place.district);
                location.setAddress(place.formatAddress());
                location.setCityCode(place.cityCode);
            }
        }
        return location;
    }

    private AMapLocation error(int code, String info) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
