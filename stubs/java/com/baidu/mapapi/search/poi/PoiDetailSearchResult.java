/* Stand-in for the map SDK's place detail search result (the SDK is not served by any registry). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiDetailSearchResult extends SearchResult {
    private final List<PoiInfo> poiDetailInfoList = new ArrayList<>();

    public List<PoiInfo> getPoiDetailInfoList() {
        return poiDetailInfoList;
    }
}
