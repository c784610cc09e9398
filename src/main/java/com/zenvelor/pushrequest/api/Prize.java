package com.zenvelor.pushrequest.api;

import java.util.List;

/**
 * 抽奖: one winner of a draw; PrizeSummary is one draw of the room's history.
 */
public class Prize {
    public String userid;
    public int source;
    public String prize_name;

    public static class PrizeSummary {
        public String prize_id;
        public String prize_name;
        public long time;
    }

    /** The answers of the prize requests. */
    public static class Result {
        public int code;
        public List<Prize> data;
    }

    public static class SummaryResult {
        public int code;
        public List<PrizeSummary> data;
    }
}
