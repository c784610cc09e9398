package com.utils.eventbus;

/**
 *刷新商铺右下角AI客服入口
 */
public class ShopPageRefreshAiCustomerServiceEvent {


}
