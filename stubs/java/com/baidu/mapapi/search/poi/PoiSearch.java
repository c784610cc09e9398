/*
 * Stand-in for the map SDK's place search (the SDK is not served by any registry): asks the local
 * place service (standin.map.PlaceDirectory) and answers on the main thread, as the SDK does.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

import standin.map.PlaceDirectory;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        if (destroyed || option.city == null || option.keyword == null) {
            return false;
        }
        List<PoiInfo> found = PlaceDirectory.search(option.city, option.keyword);
        int capacity = Math.max(1, option.pageCapacity);
        PoiResult result = new PoiResult();
        result.currentPageNum = option.pageNum;
        result.totalPageNum = (found.size() + capacity - 1) / capacity;
        int from = option.pageNum * capacity;
        if (option.pageNum < 0 || from >= found.size()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.allPoi = found.subList(from, Math.min(found.size(), from + capacity));
        }
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
