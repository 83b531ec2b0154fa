// Stand-in for AMap search SDK's com.amap.api.services.help.Tip, made from a listed place.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.StubPlaces;

public class Tip {

    private String name;
    private LatLonPoint point;
    private String address;
    private String typeCode;

    Tip(StubPlaces.Place place) {
        name = place.name;
        point = new LatLonPoint(place.lat, place.lon);
        address = place.address;
        typeCode = place.typeCode;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    public String getAddress() {
        return address;
    }

    public String getTypeCode() {
        return typeCode;
    }
}
