/*
 * Times the span from the RN_fetch_bundle_start stamp to RN_fetch_bundle_end and reports it under
 * page type RN, with the end key as action type and no extra values.
 */
package com.dortefen.rn.strategy.statistics.operations;

import java.util.List;

/**
 * RN接口发起到接口返回耗时
 */
public class APIResponseSSOperation extends BaseSSOperation {

    @Override
    public String pageType() {
        return "RN";
    }

    @Override
    public String actionType() {
        return "RN_fetch_bundle_end";
    }

    @Override
    public String startKey() {
        return "RN_fetch_bundle_start";
    }

    @Override
    public String finishKey() {
        return "RN_fetch_bundle_end";
    }

    @Override
    public void calculateExtraData(List<String> extraDatas) {

    }

}
