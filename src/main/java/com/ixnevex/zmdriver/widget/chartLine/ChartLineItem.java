package com.ixnevex.zmdriver.widget.chartLine;

import java.util.ArrayList;

/**
 * One series of MyChartLineView: values with their x labels, colour (an R.color id) and name.
 */
public class ChartLineItem {

    ArrayList<Integer> values;
    ArrayList<String> xLabels;
    int colorRes;
    String name;
    boolean showPoint;
    boolean showLine;

    public ChartLineItem(ArrayList<Integer> values, ArrayList<String> xLabels, int colorRes, String name, boolean showPoint, boolean showLine) {
        this.values = values;
        this.xLabels = xLabels;
        this.colorRes = colorRes;
        this.name = name;
        this.showPoint = showPoint;
        this.showLine = showLine;
    }
}
