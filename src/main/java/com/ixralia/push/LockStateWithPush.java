/*
 * Handles a push while the screen is locked by opening DecorationLockActivity through
 * KeyguardUtils. This happens only when the lock state still holds, the user check passes and no
 * push delay is pending.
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
 * 当屏幕处于锁屏时，对推送的处理事务类
 */

public class LockStateWithPush implements IDealWithPush {
    @Override
    public void dealPush(Context context, PopBean popBean) {
        // Repeats the lock test from AppStateUtils.getAppState, so a change in lock state after
        // this handler was chosen blocks the launch. A null context stops the chain before
        // neverCome runs.
        if(context != null && KeyguardUtils.isScreenLocked(context) && !KeyguardUtils.notLock && !KeyguardUtils.onLock && !neverCome(context) && PushUtils.pushDelaySeconds<=0)
            KeyguardUtils.goToKeyguardActivity(context,DecorationLockActivity.class);


    }

    /**
     * Checks short-circuit in order: empty user id, failed UserUtils.isValidate, then an empty PPU
     * login ticket; any one gives true.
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
