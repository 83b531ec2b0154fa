package com.zjw.base.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request parameter builder: Pr.create().put(k, v).get(). The map is mutable (NetUtils adds to it).
 */
public class Pr {

    private final HashMap<String, String> params = new HashMap<>();

    public static Pr create() {
        return new Pr();
    }

    public Pr put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Map<String, String> get() {
        return params;
    }
}
