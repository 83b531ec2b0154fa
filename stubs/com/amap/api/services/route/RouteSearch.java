// Stand-in for AMap search SDK's com.amap.api.services.route.RouteSearch: a truck route is a polyline through start, waypoints and end.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteSearch {

    private OnTruckRouteSearchListener truckListener;

    public RouteSearch(Context context) throws AMapException {
    }

    public void setOnTruckRouteSearchListener(OnTruckRouteSearchListener listener) {
        this.truckListener = listener;
    }

    public void calculateTruckRouteAsyn(TruckRouteQuery query) {
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(query.getFromAndTo().getFrom());
        if (query.getPassedByPoints() != null) stops.addAll(query.getPassedByPoints());
        stops.add(query.getFromAndTo().getTo());

        // Always reports success with exactly one path holding one step over the stops, whereas
        // AMap builds its steps along actual roads.
        List<TruckStep> steps = new ArrayList<>();
        steps.add(new TruckStep(stops));
        List<TruckPath> paths = new ArrayList<>();
        paths.add(new TruckPath(steps));
        TruckRouteRestult result = new TruckRouteRestult(paths);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (truckListener != null) truckListener.onTruckRouteSearched(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public static class FromAndTo {

        private LatLonPoint from;
        private LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class TruckRouteQuery {

        private FromAndTo fromAndTo;
        private List<LatLonPoint> passedByPoints;

        /** mode and truckSize only steer AMap's routing; the straight-line route ignores them. */
        public TruckRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints, int truckSize) {
            this.fromAndTo = fromAndTo;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    public interface OnTruckRouteSearchListener {

        void onTruckRouteSearched(TruckRouteRestult result, int rCode);
    }
}
