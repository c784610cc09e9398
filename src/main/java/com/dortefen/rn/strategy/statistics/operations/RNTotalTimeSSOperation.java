/*
 * Spans the whole flow from RN_fetch_bundle_start to Buz_page_display but reports action type
 * RN_page_display, which differs from its finish key; no data beyond the bundle ID and duration.
 */
package com.dortefen.rn.strategy.statistics.operations;

import java.util.List;

public class RNTotalTimeSSOperation extends BaseSSOperation {

    @Override
    public String pageType() {
        return "RN";
    }

    @Override
    public String actionType() {
        return "RN_page_display";
    }

    @Override
    public String startKey() {
        return "RN_fetch_bundle_start";
    }

    @Override
    public String finishKey() {
        return "Buz_page_display";
    }

    @Override
    public void calculateExtraData(List<String> extraDatas) {

    }

}
