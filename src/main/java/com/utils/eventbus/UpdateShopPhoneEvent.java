package com.utils.eventbus;

/**
 * 刷新商铺列表
 */

public class UpdateShopPhoneEvent extends BaseActionEvent{
}
