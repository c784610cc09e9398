/*
 * Times Buz_fetch_start to Buz_fetch_end, reported under page type RN with the end key as action
 * type and only the bundle ID and duration as data.
 */
package com.dortefen.rn.strategy.statistics.operations;

import java.util.List;

public class BuzAPISSOperation extends BaseSSOperation {

    @Override
    public String pageType() {
        return "RN";
    }

    @Override
    public String actionType() {
        return "Buz_fetch_end";
    }

    @Override
    public String startKey() {
        return "Buz_fetch_start";
    }

    @Override
    public String finishKey() {
        return "Buz_fetch_end";
    }

    @Override
    public void calculateExtraData(List<String> extraDatas) {

    }

}
