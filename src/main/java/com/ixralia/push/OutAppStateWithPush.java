/*
 * Handles a push while the app is not in the foreground by opening DecorationLockActivity through
 * KeyguardUtils, the same screen used for the locked state.
 */
package com.ixralia.push;

import android.content.Context;
import android.text.TextUtils;

import com.ixmetro.LibraryDistribute;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;
import com.ixralia.activity.DecorationLockActivity;
import com.ixralia.utils.KeyguardUtils;
import com.ixralia.utils.PushUtils;

/**
 * 当App处于不可使用状态时，对推送的处理事务类
 */

public class OutAppStateWithPush implements IDealWithPush {
    @Override
    public void dealPush(Context context, PopBean popBean) {
        // Unlike the lock handler, this has no screen-lock or null-context test; only the user
        // check and a non-positive push delay gate the launch.
        if(!neverCome(context) && PushUtils.pushDelaySeconds<=0)
            KeyguardUtils.goToKeyguardActivity(context, DecorationLockActivity.class);

    }

    /**
     * True means the user has no id, fails UserUtils.isValidate, or has an empty PPU login ticket.
     */
    private boolean neverCome(Context context){
        if(TextUtils.isEmpty(UserUtils.getUserId(context))
                || !UserUtils.isValidate(context)
                || TextUtils.isEmpty(LoginClient.getTicket(LibraryDistribute.getDistribute().getApplication(),
                ".58.com", "PPU"))) {
            return true;
        }
        return false;
    }



}
