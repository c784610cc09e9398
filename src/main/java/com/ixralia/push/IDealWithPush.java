/*
 * Contract for handling one push according to the current app or device state.
 */
package com.ixralia.push;

import android.content.Context;

/**
 * 对推送处理事务的公共接口
 */

public interface IDealWithPush {
    void dealPush(Context context, PopBean popBean);
}
