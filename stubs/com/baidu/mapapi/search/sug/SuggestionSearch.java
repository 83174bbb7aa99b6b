// Stand-in for Baidu Map's SuggestionSearch: suggests, on the main thread, the places of the stand-in's
// data file (core.Places) that hold the keyword, those in the option's city first.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;
    private boolean destroyed;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (destroyed || option == null || option.keyword == null || option.keyword.trim().isEmpty()) {
            return false;
        }
        List<SuggestionResult.SuggestionInfo> inCity = new ArrayList<>();
        List<SuggestionResult.SuggestionInfo> elsewhere = new ArrayList<>();
        for (PoiInfo place : Places.all()) {
            if (!Places.matches(place, option.keyword.trim())) {
                continue;
            }
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo(place.getName(), place.getCity(),
                    place.getArea(), place.getAddress(), place.getUid(), place.getLocation());
            boolean sameCity = option.city != null && !option.city.isEmpty()
                    && (place.getCity().contains(option.city) || option.city.contains(place.getCity()));
            (sameCity ? inCity : elsewhere).add(info);
        }
        inCity.addAll(elsewhere);
        SuggestionResult result = new SuggestionResult(inCity);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
