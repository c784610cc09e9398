/*
 * During a call, the push is not shown, and every queued entry in PushUtils.pushList is dropped.
 */
package com.ixralia.push;

import android.content.Context;

import com.ixralia.utils.PushUtils;

/**
 * 当电话接打，对推送的处理事务类
 */

public class PhoneStateWithPush implements IDealWithPush {

    @Override
    public void dealPush(Context context,PopBean popBean) {
        PushUtils.pushList.clear();//当前通知清列表
    }
}
