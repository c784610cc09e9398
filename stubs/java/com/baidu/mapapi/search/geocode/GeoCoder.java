/*
 * Stand-in for the map SDK's geocoder (the SDK is not served by any registry): a reverse geocode asks
 * the local place service (standin.map.PlaceDirectory) for the places around the point and answers on
 * the main thread; the address is that of the nearest place.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

import standin.map.PlaceDirectory;

public class GeoCoder {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (destroyed || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PoiInfo> around = PlaceDirectory.around(option.location);
        if (around.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo nearest = around.get(0);
            ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
            address.province = nearest.province;
            address.city = nearest.city;
            address.district = nearest.area;
            result.addressDetail = address;
            result.address = nearest.address;
            result.poiList = new ArrayList<>(around);
        }
        main.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
