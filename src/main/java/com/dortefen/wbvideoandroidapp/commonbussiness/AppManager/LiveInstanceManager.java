/*
 * Keeps live-streaming state in memory for the process: the chosen screen orientation, how many
 * times the live page was started, a back-to-front flag and a four-value state enum. continueLive
 * reopens the live push page through ARouter and passes it the stored orientation, so
 * setLiveScreenOrientation must run first to get a non-default value. Nothing is saved, so every
 * value returns to its default when the process restarts.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.AppManager;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 直播状态管理器
 * 记录屏幕方向、直播页面启动次数以及直播状态
 */
public class LiveInstanceManager {
    //屏幕方向
    private static final String VERTIALSTREAM = "verticalStream";
    private static final String HORIZONTALSTREAM = "horizontalStream";
    //屏幕方向的key
    private static final String SCREENORIENTATION = "screenOrientation";

    //继续直播的目的地
    private static final String mARouterPathStartLive = "/appLive/live/activity/WBLivePusherActivity";


    private static LiveInstanceManager mLiveInstanceManager;

    public void setBackToFront(boolean backToFront) {
        isBackToFront = backToFront;
    }

    public boolean isBackToFront() {
        return isBackToFront;
    }

    private boolean isBackToFront = false;
    public static LiveInstanceManager getInstance() {
        if (mLiveInstanceManager == null) {
            // Locks on ContextManager.class, the same monitor ContextManager.getInstance uses, so
            // creating one of these singletons can briefly block the other.
            synchronized (ContextManager.class) {
                if (mLiveInstanceManager == null) {
                    mLiveInstanceManager = new LiveInstanceManager();
                }
            }
        }
        return mLiveInstanceManager;
    }

    /**
     * Starts as "verticalStream". The setter accepts any string and does not check it against the
     * two orientation constants.
     */
    private String screenOritataion = VERTIALSTREAM;
    private int count = 0;
    //设置直播的屏幕方向
    public void setLiveScreenOrientation(String screenOritataion) {
        this.screenOritataion = screenOritataion;
    }
    //按当前屏幕方向跳转到直播页面继续直播
    public void continueLive() {
        // Passes the orientation under the key "screenOrientation", and the target page must read
        // it under that name.
        ARouter.getInstance().build(mARouterPathStartLive)
                .withString(SCREENORIENTATION, screenOritataion)
                .navigation();
    }

    //记录启动了多少次直播页面
    public void liveCount() {
        // Adds one per call, and nothing in this class resets the count.
        this.count = count + 1;
    }

    public int getCount() {
        return count;
    }

    //定义一个状态机的枚举
    public enum StateMachine{
        UNINITIALIZED,//未初始化
        INITIALIZE,//已初始化
        LIVEING,//正在直播
        SCREENRECORDING//正在录屏
    }
    //初始化一个状态机
    private StateMachine stateMachine = StateMachine.UNINITIALIZED;

    public StateMachine getStateMachine() {
        return stateMachine;
    }

    public void setStateMachine(StateMachine stateMachine) {
        this.stateMachine = stateMachine;
    }
}
