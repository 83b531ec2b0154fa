// Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeResult (only the type is used).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
