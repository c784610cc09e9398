/*
 * Handles a push while the app is in the foreground and unlocked. It opens DecorationActivity only
 * when the user check in neverCome passes and no push delay is pending.
 */
package com.ixralia.push;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixmetro.LibraryDistribute;
import com.utils.UserUtils;
import com.dortefen.loginsdk.external.LoginClient;
import com.ixralia.activity.DecorationActivity;
import com.ixralia.utils.PushUtils;

/**
 * 当用户正在使用时，对推送的处理事务类
 */

public class InAppStateWithPush implements IDealWithPush {
    @Override
    public void dealPush(Context context, PopBean popBean) {
        // A positive PushUtils.pushDelaySeconds suppresses the launch; zero or a negative value
        // lets it go ahead.
        if(!neverCome(context) && PushUtils.pushDelaySeconds<=0) {
            Intent tempIntent = new Intent(context, DecorationActivity.class);
            // NEW_TASK lets startActivity work when the context is not an Activity.
            tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(tempIntent);
        }
    }


    /**
     * Returns true if the user id is empty, UserUtils.isValidate fails, or the PPU login ticket is
     * empty.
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
