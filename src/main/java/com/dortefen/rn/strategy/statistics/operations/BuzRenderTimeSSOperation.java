/*
 * Times from the Buz_fetch_end stamp to Buz_page_display, so it starts on a key another operation
 * may finish on; data is only the bundle ID and duration.
 */
package com.dortefen.rn.strategy.statistics.operations;

import java.util.List;

public class BuzRenderTimeSSOperation extends BaseSSOperation {

    @Override
    public String pageType() {
        return "RN";
    }

    @Override
    public String actionType() {
        return "Buz_page_display";
    }

    @Override
    public String startKey() {
        return "Buz_fetch_end";
    }

    @Override
    public String finishKey() {
        return "Buz_page_display";
    }

    @Override
    public void calculateExtraData(List<String> extraDatas) {

    }

}
