/*
 * Returns a new list of the strings "0" to "n-1"; zero or negative n gives an empty list.
 */
package com.ixnevex.zmdriver.utils;

import java.util.ArrayList;
import java.util.List;

public class TempDataUtils {

    /**
     * n placeholder rows.
     */
    public static List<String> getTempDatas(int n) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add("" + i);
        }
        return list;
    }
}
