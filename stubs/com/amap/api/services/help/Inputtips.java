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
        String city = query.getCity() == null ? "" : query.getCity().trim();
        // The city only puts its places first; other places still match, as AMap does without a city limit.
        List<Tip> inCity = new ArrayList<>();
        List<Tip> others = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (StubPlaces.Place p : StubPlaces.all()) {
                String text = (p.name + p.address + p.province + p.city + p.district).toLowerCase();
                if (!text.contains(keyword)) continue;
                boolean sameCity = !city.isEmpty()
                        && (p.city.equals(city) || p.city.equals(city + "市") || p.cityCode.equals(city));
                (sameCity ? inCity : others).add(new Tip(p));
            }
        }
        List<Tip> tips = new ArrayList<>(inCity);
        tips.addAll(others);
        List<Tip> result = tips.size() > MAX_TIPS ? new ArrayList<>(tips.subList(0, MAX_TIPS)) : tips;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onGetInputtips(result, AMapException.CODE_AMAP_SUCCESS);
        });
    }

    public interface InputtipsListener {

        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
