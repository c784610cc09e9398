package com.soldavik.utils;

/**
 * Maps exchange state codes to button text. NOT_ENOUGH and DONE carry the same text, so callers
 * that need to tell them apart must compare the constants, not the content.
 */
public enum ExchangeStateEnum {
    NOT_ENOUGH(1,"立即兑换"),
    DONE(2,"立即兑换"),
    OUT_OF_DATE(3,"已过期"),
    NO_REMAIN(4,"已抢光"),
    ;
    int state;
    String content;

    ExchangeStateEnum(int state, String content) {
        this.state = state;
        this.content = content;
    }

    /**
     * Linear lookup by code that returns null when nothing matches.
     */
    public static ExchangeStateEnum getEnumByState(int state) {
        for (ExchangeStateEnum t : ExchangeStateEnum.values()) {
            if (state == t.getState()) {
                return t;
            }
        }
        return null;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
