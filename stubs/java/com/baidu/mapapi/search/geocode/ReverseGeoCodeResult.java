/* Stand-in for the map SDK's reverse geocode result (the SDK is not served by any registry). */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    LatLng location;
    List<PoiInfo> poiList;
    AddressComponent addressDetail;
    String address;

    public LatLng getLocation() {
        return location;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    /** The address of the nearest place. */
    public String getAddress() {
        return address;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
        public String district;
    }

    @Override
    public String toString() {
        return "ReverseGeoCodeResult: location = " + location + "; places = " + (poiList == null ? 0 : poiList.size());
    }
}
