// Stand-in for AMap search SDK's com.amap.api.services.geocoder.RegeocodeAddress, filled from a listed place.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.StubPlaces;

public class RegeocodeAddress {

    private String province = "";
    private String city = "";
    private String district = "";
    private String formatAddress = "";
    private String cityCode = "";

    RegeocodeAddress(StubPlaces.Place place) {
        if (place == null) return;
        province = place.province;
        city = place.city;
        district = place.district;
        formatAddress = place.formatAddress();
        cityCode = place.cityCode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getCityCode() {
        return cityCode;
    }
}
