package com.utils.eventbus;

/**
 * 领取优惠券的事件
 */
public class CouponObtainEvent {
}
