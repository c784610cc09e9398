/*
 * Handles a broadcast by passing itself, the context, the intent and the constant 66 to
 * JniLib1755051718.cV; nothing else runs in Java.
 */
package com.dortefen.xxzl.fingerprint.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fort.andJni.JniLib1755051718;

public class SystemEventReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JniLib1755051718.cV(this, context, intent, 66);
    }
}
