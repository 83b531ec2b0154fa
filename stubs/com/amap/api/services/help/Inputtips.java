// Stand-in for AMap search SDK's com.amap.api.services.help.Inputtips: matches the keyword against the listed places.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.StubPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    private static final int MAX_TIPS = 10;

    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        String keyword = query.getKeyword() == null ? "" : query.getKeyword().trim().toLowerCase();
        List<Tip> result = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (StubPlaces.Place p : StubPlaces.all()) {
                // A plain case-insensitive substring match on the joined fields, in file order and
                // capped at ten, not AMap's ranked server search.
                String text = (p.name + p.address + p.province + p.city + p.district).toLowerCase();
                if (text.contains(keyword) && result.size() < MAX_TIPS) result.add(new Tip(p));
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
