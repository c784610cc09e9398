/* Stand-in for the map SDK's geocode result (the SDK is not served by any registry). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
