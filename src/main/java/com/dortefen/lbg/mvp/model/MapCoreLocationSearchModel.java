/*
 * Runs paged keyword searches for places within a city through PoiSearch and hands each outcome to
 * a callback. The constructor creates one PoiSearch and registers one listener that lasts as long
 * as the model. searchLocation stores the callback in a shared field before it starts the search,
 * so the listener reports to whichever callback was stored last. An empty or not-found result
 * becomes onFail with code 0.
 */
package com.dortefen.lbg.mvp.model;

import android.text.TextUtils;
import android.util.Log;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.dortefen.lbg.listener.ICallback;
import com.dortefen.lbg.mvp.contract.MapCoreLocationSearchContract;

public class MapCoreLocationSearchModel implements MapCoreLocationSearchContract.Model {
    private PoiSearch           mPoiSearch;
    /**
     * Overwritten by each searchLocation call and read by the listener when results arrive, so
     * overlapping searches all report to the newest callback.
     */
    private ICallback<PoiResult> mCallback;
    public MapCoreLocationSearchModel() {
        mPoiSearch=PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // A null result, a missing POI list and RESULT_NOT_FOUND all count as failure.
                // When the current page equals the total page count, the message says there are no
                // more results. Otherwise, including when the result is null, it says the location
                // was not found.
                if(poiResult==null ||poiResult.getAllPoi()==null || poiResult.error== SearchResult.ERRORNO.RESULT_NOT_FOUND){
                    if(mCallback!=null ){
                        if(poiResult!=null && poiResult.getCurrentPageNum()==poiResult.getTotalPageNum()){
                            mCallback.onFail(0,"没有更多了");
                        }else {
                            mCallback.onFail(0,"没有该位置");
                        }
                    }
                    return;
                }
                if(mCallback!=null){
                    mCallback.onSuccess(poiResult);
                }
            }
            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }
            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult detailResult) {
                Log.e("xyz detailResult == ",detailResult.getPoiDetailInfoList().toString());
            }
            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });

    }

    @Override
    public void searchLocation(String city, String address, int pageIndex, ICallback<PoiResult> callback) {
        // If either argument is empty, the method returns without storing the callback or starting
        // a search, so that callback is never called.
        if(TextUtils.isEmpty(city)|| TextUtils.isEmpty(address)){
            return;
        }
        mCallback=callback;
        PoiCitySearchOption citySearchOption=new PoiCitySearchOption();
        citySearchOption.city(city);
        citySearchOption.keyword(address);
        citySearchOption.pageNum(pageIndex);
        // Ten results per page. pageIndex picks which page is returned.
        citySearchOption.pageCapacity(10);
        mPoiSearch.searchInCity(citySearchOption);
    }
}
