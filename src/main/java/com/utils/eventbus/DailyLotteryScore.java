package com.utils.eventbus;

/**
 * 每日抽奖积分变化的事件
 */
public class DailyLotteryScore {
}
