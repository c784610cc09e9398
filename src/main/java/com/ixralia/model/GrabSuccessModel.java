/*
 * Runs the screen shown after a successful grab. It reads orderId from the launching Intent,
 * styles the title bar, and lets the user open GrabOrderDetailActivity for that order or go to
 * GrabAndOrderActivity, finishing this screen in both cases. initView must run before initData and
 * setListener, because both use the views it finds. initScreenListener creates a keyguard lock and
 * registers a receiver for screen on and off broadcasts that updates static flags in
 * KeyguardUtils. unregisterScreenReceiver releases that receiver again.
 */
package com.ixralia.model;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;

import com.utils.PageSwitchUtils;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.R;
import com.ixralia.activity.GrabAndOrderActivity;
import com.ixralia.activity.GrabOrderDetailActivity;
import com.ixralia.utils.KeyguardUtils;

import java.util.HashMap;
import java.util.Map;

public class GrabSuccessModel extends BaseModel {
    private Activity context;
    private TitleBar tb_grab_success;
    private Button success_order;
    private Button success_bidding;

    private String orderId;

    /**
     * Non-null only while registered; both register and unregister check it, so repeated calls
     * register once and unregister once.
     */
    private BroadcastReceiver receiver;
    /**
     * Both are set in initKeyguardManger, and openKeyguard and closeKeyguard use the lock, so they
     * depend on initScreenListener having run.
     */
    KeyguardManager keyguardManager;
    KeyguardManager.KeyguardLock keyguardLock;

    public GrabSuccessModel(Activity context) {
        this.context = context;
    }

    public void initView() {
        tb_grab_success = (TitleBar) context.findViewById(R.id.tb_grab_success);
        success_order = (Button) context.findViewById(R.id.success_order);
        success_bidding = (Button) context.findViewById(R.id.success_bidding);
    }

    public void initData() {
        //接收传递的值
        Intent intent = context.getIntent();
        // Null when the launching Intent has no orderId extra.
        orderId = intent.getStringExtra("orderId");
        iniTitleData();
    }

    public void iniTitleData() {
        tb_grab_success.setImmersive(true);
        tb_grab_success.setBackgroundColor(Color.WHITE);
        tb_grab_success.setLeftImageResource(R.mipmap.title_back);
        tb_grab_success.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        tb_grab_success.setTitle("抢单成功");
        tb_grab_success.setTitleColor(Color.BLACK);
        tb_grab_success.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void setListener() {
        success_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                //查看订单Id
                Map<String, String> map = new HashMap<String, String>();
                // String.valueOf turns a missing orderId into the text "null" rather than a null
                // extra.
                map.put("orderId", String.valueOf(orderId));
                PageSwitchUtils.goToActivityWithString(context, GrabOrderDetailActivity.class, map);
                // Finishing removes this screen, so going back from the next page does not return
                // here.
                context.finish();
            }
        });

        //查看抢单  继续抢单
        success_bidding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                PageSwitchUtils.goToActivity(context, GrabAndOrderActivity.class);
                context.finish();
            }
        });
    }

    public void initScreenListener() {
        initKeyguardManger();
        registerScreenOffReceiver();
    }

    private void initKeyguardManger() {
        // The lock is created once here, before the receiver is registered, which is the order
        // initScreenListener follows.
        keyguardManager = (KeyguardManager) context.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
        keyguardLock = keyguardManager.newKeyguardLock("");
    }

    public void unregisterScreenReceiver() {
        unregisterScreenOffReceiver();
    }

    private void openKeyguard() {//解除系统锁屏
        keyguardLock.disableKeyguard();
    }

    private void closeKeyguard() {//恢复系统锁屏
        keyguardLock.reenableKeyguard();
    }

    private void registerScreenOffReceiver() {
        if (receiver == null && context != null) {
            receiver = new ScreenReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_SCREEN_ON);
            // Screen on and off broadcasts reach only receivers registered at runtime like this
            // one, not ones declared in the manifest.
            context.registerReceiver(receiver, filter);
        }
    }

    private void unregisterScreenOffReceiver() {
        if (receiver != null && context != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    // 锁屏广播接收器
    private class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            // Screen on sets SCREEN_ON and clears need_lock. Any other action, which with this
            // filter means screen off, sets need_lock, clears SCREEN_ON and notLock, then disables
            // and at once re-enables the keyguard.
            if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
                KeyguardUtils.SCREEN_ON = true;
                KeyguardUtils.need_lock = false;
            } else {//屏幕锁屏
                KeyguardUtils.need_lock = true;
                KeyguardUtils.SCREEN_ON = false;
                KeyguardUtils.notLock = false;
                openKeyguard();//关闭锁屏
                closeKeyguard();//开启锁屏
            }
        }
    }
}
