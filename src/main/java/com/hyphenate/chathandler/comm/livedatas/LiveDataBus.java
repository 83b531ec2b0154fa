/*
 * Provides one process-wide map from string keys to MutableLiveData, used to post and observe app
 * events by key.
 */
package com.hyphenate.chathandler.comm.livedatas;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide events on LiveData: one MutableLiveData per key, whatever type it is asked with.
 */
public class LiveDataBus {

    private static final LiveDataBus instance = new LiveDataBus();

    private final Map<String, MutableLiveData<Object>> bus = new HashMap<>();

    public static LiveDataBus get() {
        return instance;
    }

    /**
     * This method is synchronized so that two threads asking for the same new key get the same
     * LiveData, not two separate ones.
     */
    public synchronized MutableLiveData<Object> with(String key) {
        MutableLiveData<Object> liveData = bus.get(key);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            bus.put(key, liveData);
        }
        return liveData;
    }

    @SuppressWarnings("unchecked")
    public <T> MutableLiveData<T> with(String key, Class<T> type) {
        // Both overloads return the same object for a key. Every caller of a key must therefore
        // use one value type, or observers fail when they cast the value.
        return (MutableLiveData<T>) (MutableLiveData<?>) with(key);
    }
}
