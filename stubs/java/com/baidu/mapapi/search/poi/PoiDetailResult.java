/* Stand-in for the map SDK's place detail result (the SDK is not served by any registry). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
