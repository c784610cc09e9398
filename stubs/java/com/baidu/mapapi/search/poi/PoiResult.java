/* Stand-in for the map SDK's place search result (the SDK is not served by any registry). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class PoiResult extends SearchResult {
    List<PoiInfo> allPoi;
    int currentPageNum;
    int totalPageNum;

    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }

    /** Address-only results: the place service here has none. */
    public List<PoiInfo> getAllAddr() {
        return null;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }
}
