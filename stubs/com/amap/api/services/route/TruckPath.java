// Stand-in for AMap search SDK's com.amap.api.services.route.TruckPath.
package com.amap.api.services.route;

import java.util.List;

public class TruckPath {

    private List<TruckStep> steps;

    TruckPath(List<TruckStep> steps) {
        this.steps = steps;
    }

    public List<TruckStep> getSteps() {
        return steps;
    }
}
