/*
 * Shows a draggable floating button over other apps while the service runs, but only when the
 * symbol in the start intent matches a stored entry that has both a symbol and a jump URL.
 * onStartCommand reads the symbol, and judgeSymbolShow looks it up and caches the matching URL in
 * jumpUrl. addFloatView builds the window parameters, view and listeners once and reuses them on
 * later starts. Touch handling moves the window, snaps it to a side on release and saves the
 * position through AppPrefersUtil, which addFloatView reads back whenever it builds params anew. A
 * click opens CommonHybridActicity with the cached URL, and onDestroy removes the window.
 */
package com.soldavik.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.soldavik.R;
import com.soldavik.bean.SymboltemBean;
import com.soldavik.sp.AppPrefersUtil;
import com.utils.DpPxUtil;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商家帮助中心悬浮窗
 */

public class FloatService extends Service implements View.OnTouchListener, View.OnClickListener {

    private WindowManager windowManager;
    private LinearLayout rootView;
    private WindowManager.LayoutParams params;
    private ImageButton imageButton;
    private int statusBarHeight = -1;//状态栏高度
    private String currentSymbol = "";//码值
    /**
     * Filled by judgeSymbolShow from the matching stored entry and read by onClick; while it is
     * empty, a click does nothing beyond logging.
     */
    private String jumpUrl = "";//跳转链接

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("FloatService", "FloatService onCreate()");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent skips all window work and falls back to the base class result.
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }
        currentSymbol = intent.getStringExtra("symbol");
        Log.d("FloatService", "FloatService onStartCommand():" + currentSymbol);
        // Without a matching stored symbol the service stops itself, and onDestroy then removes
        // any window left from an earlier start.
        if (judgeSymbolShow()) {
            Log.d("FloatService", "FloatService currentSymbol:" + currentSymbol);
            addFloatView();
        } else {
            Log.d("FloatService", "FloatService currentSymbol == null");
            stopSelf();
        }
        // Asks the system to restart the service with the last intent if its process is killed, so
        // the symbol check runs again on the same data.
        return Service.START_REDELIVER_INTENT;
    }

    /**
     * 添加悬浮窗
     */
    private void addFloatView() {
        Log.d("FloatService", "FloatService addFloatView()");
        // Each of these lazily created fields is guarded by a null check, so a repeated start
        // reuses the same window instead of adding a second one.
        if (windowManager == null) {
            Log.d("FloatService", "FloatService windowManager == null");
            windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        }
        //设置WindowManger参数,需要返回给windowManager
        if (params == null) {
            Log.d("FloatService", "FloatService params == null");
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
            // A stored X below zero is treated as unset, which places the button at the right
            // edge: screen width minus its 69dp width, e.g. 1080 px at 3 px per dp gives 1080 -
            // 207 = 873.
            params.x = AppPrefersUtil.getInstance().getFloatViewX()<0?(windowManager.getDefaultDisplay().getWidth() - DpPxUtil.dip2px(this, 69f)):AppPrefersUtil.getInstance().getFloatViewX();
            // Likewise, a negative stored Y puts the button's top 100dp above the bottom edge.
            params.y = AppPrefersUtil.getInstance().getFloatViewY()<0?(windowManager.getDefaultDisplay().getHeight() - DpPxUtil.dip2px(this, 100f)):AppPrefersUtil.getInstance().getFloatViewY();
            //设置悬浮窗的宽高
            params.width = DpPxUtil.dip2px(this, 69f);
            params.height = DpPxUtil.dip2px(this, 69f);
        }
        //添加进布局
        if (rootView == null) {
            Log.d("FloatService", "FloatService constraintLayout == null");
            rootView = (LinearLayout) LayoutInflater.from(getApplication()).inflate(R.layout.float_window, null);
            rootView.setFocusableInTouchMode(true);
            // The view is attached here only once; later starts reach the update call at the end
            // instead.
            windowManager.addView(rootView, params);
        }
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            // Stays -1 when the system dimension cannot be found.
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            Log.d("FloatService", "FloatService statusBarHeight =" + statusBarHeight);
        }

        if (imageButton == null) {
            Log.d("FloatService", "FloatService statusBarHeight =" + statusBarHeight);
            imageButton = rootView.findViewById(R.id.ib_float);
            imageButton.setImageResource(R.mipmap.icon_sjzn);
            imageButton.setVisibility(View.VISIBLE);
            // The service itself is both listener types, so the touch and click on the button land
            // in onTouch and onClick below.
            imageButton.setOnTouchListener(this);
            imageButton.setOnClickListener(this);
        }

        //更新悬浮窗布局,失败时重新添加
        try {
            // On a repeat start the view is already attached and only the params are applied; if
            // the window manager no longer holds the view, it throws IllegalArgumentException and
            // the view is added again.
            windowManager.updateViewLayout(rootView, params);
        } catch (IllegalArgumentException e) {
            windowManager.addView(rootView, params);
        }

    }

    @Override
    public void onDestroy() {
        Log.d("FloatService", "onDestroy");
        // Both checks are needed because onDestroy can follow stopSelf in onStartCommand before
        // any window was created.
        if (windowManager != null && rootView != null) {
            windowManager.removeViewImmediate(rootView);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 单击事件计算距离
     */
    private float actionDownX = 0, actionDownY = 0;

    /**
     * actionDownX and actionDownY hold the raw screen point of the last ACTION_DOWN, and MOVE and
     * UP compare against it to tell a tap from a drag. DOWN, MOVE and a tap-sized UP return false
     * so the click listener still fires; a drag-ending UP returns true, consuming the event so
     * onClick does not run.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                actionDownX = event.getRawX();
                actionDownY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                //移动时更新View
                if (Math.abs(event.getRawX() - actionDownX) < 5 && Math.abs(event.getRawY() - actionDownY) < 5) {
                    break;
                }
                params.x = (int) event.getRawX();
                // The window's top follows the finger, lifted by the 69dp button height so the
                // button sits above the touch point.
                params.y = (int) event.getRawY() - DpPxUtil.dip2px(FloatService.this, 69f);
                windowManager.updateViewLayout(rootView, params);
                break;
            case MotionEvent.ACTION_UP:
                //扬起时吸附两侧
                if (Math.abs(event.getRawX() - actionDownX) < 5 && Math.abs(event.getRawY() - actionDownY) < 5) {
                    break;
                }
                // A release left of half the free width snaps to x = 0, otherwise to the right
                // edge; e.g. width 1080 px and button 207 px give a threshold of (1080 - 207) / 2
                // = 436, so a release at raw X 500 snaps to x = 873.
                if (event.getRawX() < (windowManager.getDefaultDisplay().getWidth() - DpPxUtil.dip2px(this, 69f)) / 2) {
                    params.x = 0;
                } else {
                    params.x = (windowManager.getDefaultDisplay().getWidth() - DpPxUtil.dip2px(this, 69f));
                }
                // Y is kept at least 80dp from the top and at most 80dp above the bottom, checked
                // against the last dragged value; inside that band it is recomputed from the
                // release point as in ACTION_MOVE.
                if (params.y < DpPxUtil.dip2px(FloatService.this, 80f)) {
                    params.y = DpPxUtil.dip2px(FloatService.this, 80f);
                } else if (params.y > windowManager.getDefaultDisplay().getHeight() - DpPxUtil.dip2px(FloatService.this, 80f)) {
                    params.y = windowManager.getDefaultDisplay().getHeight() - DpPxUtil.dip2px(FloatService.this, 80f);
                } else {
                    params.y = (int) event.getRawY() - DpPxUtil.dip2px(FloatService.this, 69f);
                }
                // The snapped position is saved so a later addFloatView that builds params anew
                // starts from it.
                AppPrefersUtil.getInstance().setFloatViewX(params.x);
                AppPrefersUtil.getInstance().setFloatViewY(params.y);
                try {
                    windowManager.updateViewLayout(rootView, params);
                } catch (IllegalArgumentException e) {
                    windowManager.addView(rootView, params);
                }
                return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.ib_float:
                Log.i("HyApplication", "FloatView click() symbol: " + currentSymbol);
                if (TextUtils.isEmpty(jumpUrl)) {
                    Log.i("HyApplication", "FloatView click() jumpUrl: " + jumpUrl);
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("page", currentSymbol);
                WMDAUtils.points(80L, this, map);

                // This local map shadows the window-layout field params; it only carries options
                // for the hybrid page.
                Map<String, Object> params = new HashMap<>();
                params.put("url", jumpUrl);
                params.put("isTitleBarShow", "true");
                params.put("isTitleCloseShow", "true");
                params.put("symbol", "sjzhinan");

                Intent intent = CommonHybridActicity.newIntent(this, params);
                // NEW_TASK is required because the activity is started from a Service context
                // rather than from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }

    }

    /**
     * 判断当前页面是否拥有展示悬浮窗
     */
    private boolean judgeSymbolShow() {
        // Returns true at the first entry whose symbol equals currentSymbol, copying its URL into
        // jumpUrl as a side effect. Null entries and entries with an empty symbol or URL are
        // skipped, and a duplicate symbol later in the list is never reached.
        if (TextUtils.isEmpty(currentSymbol)) {
            return false;
        }
        ArrayList<SymboltemBean> symbolList = AppPrefersUtil.getInstance().getSymbolUrlList();
        if (symbolList == null) {
            return false;
        }
        for (SymboltemBean symbolItem : symbolList) {
            if (symbolItem != null && !TextUtils.isEmpty(symbolItem.getSymbol()) && !TextUtils.isEmpty(symbolItem.getJumpUrl())) {
                if (currentSymbol.equals(symbolItem.getSymbol())) {
                    jumpUrl = symbolItem.getJumpUrl();
                    return true;
                }
            }
        }
        return false;
    }
}
