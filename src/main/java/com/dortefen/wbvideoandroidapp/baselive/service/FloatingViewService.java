/*
 * Shows a small overlay window above other apps while a live push is being screen-recorded, with
 * elapsed time, a stop button and a tip that hides itself. onCreate prepares the window parameters
 * and the timer handler, and onStartCommand builds and adds the window once. The views, the
 * context and the timer handler are static so that onReconnect, onConnected and skipLiveActivity
 * can reach them, but these only work between showFloatingWindow and onDestroy, which nulls them.
 * Tapping stop opens a confirm dialog whose confirm button routes back to the pusher activity.
 */
package com.dortefen.wbvideoandroidapp.baselive.service;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavik.hook.ActivityManagerProxy;
import com.dortefen.wbvideoandroidapp.baselive.R;
import com.view.photo.TimeUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.LiveInstanceManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.reflect.Method;
import java.util.List;

public class FloatingViewService extends Service {
    View displayView;
    /**
     * Set by showFloatingWindow and cleared in onDestroy; static callers outside that span see
     * null.
     */
    private static ImageView screen_record_stop;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    private static TextView textViewTime;
    LiveInstanceManager liveInstanceManager;
    private AlertDialog dialog;
    private static Context context;
    private RelativeLayout wbvideoapp_floating_tips;
    private ImageView wbvideoapp_floating_tips_close;
    /**
     * ARouter path of the live pusher activity that skipLiveActivity opens.
     */
    private final static String AROUTER_LIVEPUSH_PATH = "/appLive/live/activity/WBLivePusherActivity";

    //悬浮窗开始计时的时间
    private long mCurrentSecond = 0L;

    public FloatingViewService() {
    }


    /**
     * Set by onReconnect; onConnected restores the icon and the timer only when this is true.
     */
    private static boolean isReconnect;
    /**
     * 更新计时文本的Handler
     */
    private static Handler changeTextTimeHandler;
    /**
     * 计时器
     */
    private Handler mHandler = new Handler() {
        // Handles tip-timer ticks from TipsTimerEnd, which carry arg1 100 and the tick count in
        // obj. The tick with count 10, about ten seconds after the start, hides the tip.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int second = (int) msg.obj;
            switch (msg.arg1) {
                case 100:// TIPS 消失定时器
                    if (second == 10) {
                        wbvideoapp_floating_tips.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = FloatingViewService.this;
        liveInstanceManager = LiveInstanceManager.getInstance();
        //初始化windowManager
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // 实例化一个WindowManager.LayoutParams
        layoutParams = new WindowManager.LayoutParams();
        // 设置窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android 8.0 and later require TYPE_APPLICATION_OVERLAY for app overlay windows;
            // older versions use TYPE_PHONE.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        //background给一个透明度，这个属性不设置时，可能会遮盖原有界面的控件
        layoutParams.format = PixelFormat.RGBA_8888;
        // With right-bottom gravity, x and y measure from the right and bottom screen edges, which
        // is why the drag code subtracts movement.
        layoutParams.gravity = Gravity.RIGHT | Gravity.BOTTOM;
        // 设置flags
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Fixed window of 185 by 132 dp; the flags above keep it from taking key focus and let
        // touches outside it reach the app beneath.
        layoutParams.width = UIUtils.dip2px(this, 185);
        layoutParams.height = UIUtils.dip2px(this, 132);

        // 设置窗口初始停靠位置.
        layoutParams.x = UIUtils.dip2px(this, 25);
        layoutParams.y = UIUtils.dip2px(this, 135);

        // Runs on the main looper so its callback can update the text view.
        changeTextTimeHandler = new Handler(this.getMainLooper(), changeTextTimeCallback);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        screen_record_stop = null;
        if (null != changeTextTimeHandler) {
            // Drops pending ticks so the callback cannot run against the text view nulled below.
            changeTextTimeHandler.removeCallbacksAndMessages(null);
            changeTextTimeHandler = null;
        }
        textViewTime = null;
        context = null;
        if (windowManager != null && displayView != null) {
            // Removes the overlay only if showFloatingWindow ran and set displayView.
            windowManager.removeView(displayView);
        }
    }

    /**
     * 计时Handler 的callbak
     */
    private Handler.Callback changeTextTimeCallback = new Handler.Callback() {
        // Each message with what 0 shows the time since mCurrentSecond and schedules the next one
        // a second later, so the loop runs until its messages are removed. For example, 65,000 ms
        // after the start the formatter receives 65000. Returning false lets the handler's own
        // handleMessage run too.
        @Override
        public boolean handleMessage(Message msg) {
            if (0 == msg.what) {
                textViewTime.setText(TimeUtils.getFormatHMS(System.currentTimeMillis() - mCurrentSecond));
                changeTextTimeHandler.sendEmptyMessageDelayed(0, 1000);
            }
            return false;
        }
    };

    public static void onConnected() {
        if (isReconnect) {
            screen_record_stop.clearAnimation();
            screen_record_stop.setImageResource(R.mipmap.wbvideoapp_live_screen_record_stop);
            // Restarts the one-second loop that onReconnect stopped.
            changeTextTimeHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    public static void onReconnect() {
        screen_record_stop.setImageResource(R.mipmap.wbvideoapp_floating_view_reconncet);
        // Spins the icon once per second, without end, around pixel 37,37 until onConnected clears
        // the animation.
        RotateAnimation animation = new RotateAnimation(0, 360, 37, 37);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        screen_record_stop.startAnimation(animation);
        textViewTime.setText("重连中...");
        // Stops the elapsed-time loop so the reconnect text stays on screen. mCurrentSecond is
        // kept, so after reconnecting the count jumps to the real elapsed time.
        changeTextTimeHandler.removeMessages(0);
        isReconnect = true;
    }

    /**
     * On Android 6.0 and later, if overlays are not allowed, this opens the overlay-permission
     * settings screen instead of the dialog. Otherwise it shows the dialog if one exists and is
     * not already showing.
     */
    public void permission() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            } else {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
            }
        } else {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * Builds a new confirm dialog on each tap: cancel only dismisses it, while confirm dismisses
     * it and routes back to the pusher activity.
     */
    private void showDialog() {
        View recordView = View.inflate(this, R.layout.wbvideoapp_screen_record_view, null);
        Button record_cancel = recordView.findViewById(R.id.record_cancel);
        Button record_ensure = recordView.findViewById(R.id.record_ensure);
        record_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
        record_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (dialog != null) {
                    dialog.dismiss();
                }
                skipLiveActivity();
            }
        });
        // Uses the application context and an overlay window type, because a service has no
        // activity window for a dialog to attach to.
        AlertDialog.Builder builder = new AlertDialog.Builder(context.getApplicationContext());
        builder.setView(recordView);
        dialog = builder.create();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        dialog.setCanceledOnTouchOutside(true);
        // Decides whether the new dialog is shown or the permission screen is opened.
        permission();
    }

    private void showFloatingWindow() {
        // Inflates the overlay, wires the tip-close and stop buttons, adds the window and starts
        // the elapsed-time loop; onStartCommand calls this only while displayView is null.
        displayView = LayoutInflater.from(this).inflate(R.layout.screen_record_floating_view, null);
        screen_record_stop = (ImageView) displayView.findViewById(R.id.screen_record_stop);
        textViewTime = (TextView) displayView.findViewById(R.id.screen_recordTime);
        wbvideoapp_floating_tips = (RelativeLayout)displayView.findViewById(R.id.wbvideoapp_floating_tips);
        wbvideoapp_floating_tips_close = (ImageView)displayView.findViewById(R.id.wbvideoapp_floating_tips_close);
        wbvideoapp_floating_tips_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                wbvideoapp_floating_tips.setVisibility(View.GONE);
            }
        });
        // The tip and its ten-second auto-hide appear only when the instance manager's count is 1.
        if(liveInstanceManager.getCount() == 1){
            wbvideoapp_floating_tips.setVisibility(View.VISIBLE);
            TipsTimerEnd();
        }
        windowManager.addView(displayView, layoutParams);
        // 处理窗口点击
        screen_record_stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                showDialog();
            }
        });
        //启动计时
        changeTextTimeHandler.sendEmptyMessageDelayed(0, 1000);
        // The start time is taken right after the first tick is queued, so the first tick a second
        // later reads about one second.
        mCurrentSecond = System.currentTimeMillis();
    }

    /**
     * 跳转回直播推流的activity
     */
    public static void skipLiveActivity() {
        // Needs the static context, so the service must still be alive; isForeground returns false
        // when the context is null.
        boolean appIsForeground = isForeground(context);
        //支持度判断
        if(!appIsForeground && "Xiaomi".equals(Build.BRAND) && !isAllowed()){
            Toast.makeText(context, "请在授权管理中手动打开后台弹出界面", Toast.LENGTH_SHORT).show();
        }else {
            ARouter.getInstance().build(AROUTER_LIVEPUSH_PATH)
                    .withString("screenRecord", "end")
                    .navigation();
        }
    }

    /**
     * Returns true only when a running process with this package name reports foreground
     * importance; ActivityManagerProxy supplies the process list.
     */
    private static boolean isForeground(Context context) {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ActivityManagerProxy.getRunningAppProcesses(am);
            for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                if (appProcess.processName.equals(context.getPackageName())
                        && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start, before the window exists, so the count check in showFloatingWindow
        // already sees this start.
        liveInstanceManager.liveCount();
        // A repeated start reuses the existing window rather than adding a second one.
        if (displayView == null) {
            showFloatingWindow();
        }
        liveInstanceManager.setStateMachine(LiveInstanceManager.StateMachine.SCREENRECORDING);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 悬浮框触摸监听
     */
    private class FloatingOnTouchListener implements View.OnTouchListener {
        /**
         * Last raw touch position in screen pixels, updated on every move so that each move
         * applies only its own delta.
         */
        private int x;
        private int y;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int nowX = (int) event.getRawX();
                    int nowY = (int) event.getRawY();
                    int movedX = nowX - x;
                    int movedY = nowY - y;
                    x = nowX;
                    y = nowY;
                    // Subtracts because x and y count from the right and bottom edges. A finger
                    // moving 30 px right gives movedX 30, so x drops by 30 and the window moves 30
                    // px right.
                    layoutParams.x = layoutParams.x - movedX;
                    layoutParams.y = layoutParams.y - movedY;
                    // 更新悬浮窗控件布局
                    windowManager.updateViewLayout(v, layoutParams);
                    break;
                default:
                    break;
            }
            // Returning false leaves the event unconsumed, so click listeners on the view still
            // receive it.
            return false;
        }
    }

    /**
     * 开始定时器，10秒后隐藏提示
     */
    public void TipsTimerEnd() {
        // A background thread sends the counts 0 through 10 to mHandler, one per second, and
        // mHandler hides the tip at 10. Sleeping off the main thread keeps the UI responsive.
        new Thread() {
            @Override
            public void run() {
                int count = 0;
                while (count <= 10) {
                    if (mHandler != null) {
                        Message message = mHandler.obtainMessage();
                        message.obj = count;
                        message.arg1 = 100;
                        mHandler.sendMessage(message);
                    }
                    count++;
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }.start();
    }


    /**
     * Reads the background pop-up op through the int-op form of checkOpNoThrow, found by
     * reflection, and is true only when the result is MODE_ALLOWED. It returns false below Android
     * 4.4, and also on any exception during the lookup or the call, in that case after showing a
     * toast.
     */
    private static boolean isAllowed() {
        //判断测试设备Androi系统版本，4.4以上才有获取后台弹出窗口权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//AppOpsManager.checkOp在4.4才有
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                Method checkOpNoThrowMethod = ops.getClass().getMethod("checkOpNoThrow", Integer.TYPE, Integer.TYPE, String.class);
                // 10021 为后台弹出界面权限对应的op
                return (Integer) checkOpNoThrowMethod.invoke(ops, 10021, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                Toast.makeText(context,"获取后台弹出界面权限异常",Toast.LENGTH_SHORT).show();
                return false;
            }

        } else {
            return false;
        }
    }

}
