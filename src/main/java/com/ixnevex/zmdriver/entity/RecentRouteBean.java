/*
 * Keeps a route as one comma-separated place string and derives its start and end places from it.
 */
package com.ixnevex.zmdriver.entity;

import android.text.TextUtils;

public class RecentRouteBean {

    private String place_name;

    public String getPlace_name() {
        return place_name;
    }

    public void setPlace_name(String place_name) {
        this.place_name = place_name;
    }

    public String getStart() {
        if (TextUtils.isEmpty(place_name)) return "";
        // Returns the text before the first comma, or the whole string if it has no comma.
        return place_name.split(",")[0];
    }

    public String getEnd() {
        if (TextUtils.isEmpty(place_name)) {
            return "";

        }
        String[] arr = place_name.split(",");
        // Returns the last part, so a single-place route has the same start and end.
        return arr[arr.length - 1];
    }
}
