/*
 * Shows a fixed animated overlay for an order type; tapping it opens HomepageActivity and stops
 * the service, and onDestroy then removes the overlay. onStartCommand reads orderType from the
 * intent, defaulting to 1. addFloatView creates the window parameters, layout and GifView once,
 * then on every start picks the animation by type, resets it and sets the click listener. Unlike
 * FloatService, there is no touch handling or saved position: the window is placed from screen
 * size when params is first built.
 */
package com.soldavik.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.utils.DpPxUtil;
import com.view.xrecyclerview.GifView;
import com.dortefen.wmda.autobury.WmdaAgent;

public class OrderFloatService extends Service {

    WindowManager windowManager;
    LinearLayout mLayout;
    WindowManager.LayoutParams params;
    GifView gifView;
    int statusBarHeight = -1;

    /**
     * Values 1 and 2 select an animation; any other value leaves the GifView's current resource
     * unchanged.
     */
    int orderType;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("OrderFloatService", "OrderFloatService onCreate()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        orderType = intent.getIntExtra("orderType", 1);
        Log.d("OrderFloatService", "OrderFloatService onStartCommand():" + orderType);
        addFloatView();
        // Keeps the base class start mode, unlike FloatService, which returns
        // START_REDELIVER_INTENT.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 添加悬浮窗
     */
    private void addFloatView() {
        Log.d("OrderFloatService", "OrderFloatService addFloatView()");
        if (windowManager == null) {
            Log.d("OrderFloatService", "OrderFloatService windowManager == null");
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        //设置WindowManger参数,需要返回给windowManager
        if (params == null) {
            Log.d("OrderFloatService", "OrderFloatService params == null");
            params = new WindowManager.LayoutParams();
            params.format = PixelFormat.RGBA_8888;
            //不能获取按键事件,可以获取触摸事件
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                params.type = WindowManager.LayoutParams.TYPE_PHONE;
            }
            //初始位置
            params.gravity = Gravity.LEFT | Gravity.TOP;
            // At 1080 px and 3 px per dp, x is 1080 - 210 = 870, so the 60dp (180 px) window ends
            // 30 px short of the right edge.
            params.x = windowManager.getDefaultDisplay().getWidth() - DpPxUtil.dip2px(this, 70f);
            params.y = windowManager.getDefaultDisplay().getHeight() - DpPxUtil.dip2px(this, 275f);
            //设置悬浮窗的宽高
            params.width = DpPxUtil.dip2px(this, 60f);
            params.height = DpPxUtil.dip2px(this, 60f);
        }
        //添加进布局
        if (mLayout == null) {
            Log.d("OrderFloatService", "OrderFloatService mLayout == null");
            mLayout = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.float_order_window, null);
            // Added only on the first start; later starts reach the update call below.
            windowManager.addView(mLayout, params);
        }
        mLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays -1 when the system dimension cannot be found.
        if (resourceId > 0) {
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            Log.d("OrderFloatService", "OrderFloatService statusBarHeight =" + statusBarHeight);
        }

        if (gifView == null) {
            Log.d("OrderFloatService", "OrderFloatService statusBarHeight =" + statusBarHeight);
            gifView = mLayout.findViewById(R.id.gv_gif);
        }

        if (orderType == 1) {
            gifView.setMovieResource(R.raw.order_djjx);
        } else if (orderType == 2) {
            gifView.setMovieResource(R.raw.order_dbzf);
        }
        // Movie time is reset to 0 and pausing cleared on every start, not only on the first.
        gifView.setMovieTime(0);
        gifView.setPaused(false);
        // A new listener replaces the previous one on each start; it opens the home page in a new
        // task, which a Service context requires, then stops this service.
        gifView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                Intent intent = new Intent(OrderFloatService.this, HomepageActivity.class);
                intent.putExtra("jump", "0");
                intent.putExtra("symbol", "shophome");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                stopSelf();
            }
        });

        try {
            // If the window manager no longer holds the layout it throws IllegalArgumentException,
            // and the layout is added again.
            windowManager.updateViewLayout(mLayout, params);
        } catch (IllegalArgumentException e) {
            windowManager.addView(mLayout, params);
        }
    }

    @Override
    public void onDestroy() {
        Log.d("FloatService", "onDestroy");
        // Guards the case where the service is destroyed before any window was created.
        if (windowManager != null && mLayout != null) {
            windowManager.removeViewImmediate(mLayout);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
