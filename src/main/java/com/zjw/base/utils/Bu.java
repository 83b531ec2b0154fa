/*
 * Fluent builder that fills one Bundle through chained put calls and hands it out with get.
 */
package com.zjw.base.utils;

import android.os.Bundle;

import java.io.Serializable;

/**
 * Bundle builder: Bu.create().putString(k, v).get().
 */
public class Bu {

    private final Bundle bundle = new Bundle();

    public static Bu create() {
        return new Bu();
    }

    public Bu putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public Bu putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public Bu putSerializable(String key, Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    /**
     * Returns the builder's own Bundle, so later puts on this builder still change it.
     */
    public Bundle get() {
        return bundle;
    }
}
