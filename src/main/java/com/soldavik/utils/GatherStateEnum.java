package com.soldavik.utils;

/**
 * 今日签到状态（积分兑换页头部）：0 不提供签到，1 今日未签到；2 为今日已签到（福利首页按 "1"/"2" 区分）
 */
public enum GatherStateEnum {

    NOGATHER(0),
    NOTGATHER(1);

    int state;

    GatherStateEnum(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
