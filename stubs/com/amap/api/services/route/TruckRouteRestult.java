// Stand-in for AMap search SDK's com.amap.api.services.route.TruckRouteRestult (the SDK's own spelling).
package com.amap.api.services.route;

import java.util.List;

public class TruckRouteRestult {

    private List<TruckPath> paths;

    TruckRouteRestult(List<TruckPath> paths) {
        this.paths = paths;
    }

    public List<TruckPath> getPaths() {
        return paths;
    }
}
