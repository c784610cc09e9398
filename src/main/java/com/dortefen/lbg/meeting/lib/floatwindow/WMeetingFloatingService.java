/*
 * Hosts the meeting's floating window as a started service and drives it from in-app broadcasts.
 * The window comes from FloatCacheContainer and is fetched on create and again on every start
 * command if still missing. Each broadcast carries a bundle whose msg_type picks the action: 1
 * shows the window with orientation, uid and video size, and 2 dismisses it. Destroying the
 * service tears the meeting down by dismissing the window, removing the receiver, stopping the
 * model's timer, releasing and destroying the cache container, and leaving the channel.
 */
package com.dortefen.lbg.meeting.lib.floatwindow;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoMeetingModel;

public class WMeetingFloatingService extends Service {
    private static final String TAG = "WMeetingFloatingService";

    private WMeetingFloatWindow floatWindow;
    /**
     * Created on first registration and kept, so unregisterReceiver can return early when no
     * receiver was ever made.
     */
    private WMeetingFloatingService.FloatingBroadcastReceiver receiver;

    public WMeetingFloatingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        registerReceiver();
        initFloatWindowOrNot();
    }

    private void registerReceiver() {
        if (receiver == null) {
            receiver = new FloatingBroadcastReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.zenvelor.wmeeting.floating.window");
        // LocalBroadcastManager only delivers broadcasts sent through the same manager in this
        // process, so senders must use it rather than Context.sendBroadcast.
        LocalBroadcastManager.getInstance(getApplicationContext())
                .registerReceiver(receiver, filter);
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        initBinder(intent);
        // If the system kills the process, it restarts the service and hands the last start intent
        // back to onStartCommand.
        return START_REDELIVER_INTENT;
    }


    private void initBinder(Intent intent) {
        // The intent is not read; this only makes sure the window exists, so repeated starts reuse
        // the same window.
        initFloatWindowOrNot();
    }

    private class FloatingBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.zenvelor.wmeeting.floating.window".equals(intent.getAction())) {
                Bundle extras = intent
                        .getBundleExtra("com.zenvelor.wmeeting.floating.window.bundle");
                // getInt returns 0 when msg_type is missing, which matches neither case, so the
                // broadcast does nothing.
                int type = extras.getInt("msg_type");
                switch (type) {
                    case 1:
                        int orientation = extras.getInt("msg_orientation");
                        int videoHeight = extras.getInt("msg_video_height");
                        int videoWidth = extras.getInt("msg_video_width");
                        String showUid = extras.getString("msg_show_uid");
                        // The window takes width before height and uid second, in a different
                        // order from how the bundle fields are read above.
                        floatWindow.show(orientation, showUid, videoWidth, videoHeight);
                        break;
                    case 2:
                        floatWindow.dismiss(true);
                        break;
                }
            }
        }
    }


    private void initFloatWindowOrNot() {
        if (floatWindow == null) {
            // The window comes from the container's singleton rather than being built here, and
            // the lookup runs only while the field is null.
            floatWindow = FloatCacheContainer.getInstance()
                    .getWMeetingFloatWindow(getApplicationContext());
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-lays out the window after a configuration change such as a rotation.
        floatWindow.updateViewLayout(0, 0);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The window is dismissed and the receiver removed first, so no show or dismiss message
        // reaches the window once the cache is released below.
        floatWindow.dismiss();
        unregisterReceiver();
        ManyVideoMeetingModel.getInstance().stopTimerCount();
        FloatCacheContainer.getInstance().release();
        ManyVideoMeetingModel.getInstance().leaveChannel();
        FloatCacheContainer.destroy();
    }

    private void unregisterReceiver() {
        if (receiver == null) {
            return;
        }
        LocalBroadcastManager.getInstance(getApplicationContext())
                .unregisterReceiver(receiver);
    }

    /**
     * stop service
     */
    private void stopFloatService() {
        Intent floatIntent = new Intent(getApplicationContext(), WMeetingFloatingService.class);
        getApplicationContext().stopService(floatIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so this service does not support binding and only runs when started.
        return null;
    }


}
