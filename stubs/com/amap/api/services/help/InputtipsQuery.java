// Stand-in for AMap search SDK's com.amap.api.services.help.InputtipsQuery.
package com.amap.api.services.help;

public class InputtipsQuery {

    private String keyword;

    /** The city is not kept: the app passes none (""), so tips come from the whole place list. */
    public InputtipsQuery(String keyword, String city) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
