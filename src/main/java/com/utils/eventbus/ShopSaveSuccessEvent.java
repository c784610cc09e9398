package com.utils.eventbus;

/**
 * 保存商铺修改的事件
 */

public class ShopSaveSuccessEvent extends BaseActionEvent {
}
