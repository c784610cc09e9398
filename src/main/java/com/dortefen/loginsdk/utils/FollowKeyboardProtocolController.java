/*
 * Keeps a privacy-protocol row, a checkbox plus text, pinned just above the soft keyboard in an
 * activity's decor view and reports keyboard show and hide. The constructor finds or inflates the
 * row, registers a global-layout listener and has LoginProtocolController fill the text. release
 * must be called to unregister that listener and drop pending callbacks. On each change of the
 * window's visible frame, the listener posts work that sets the row's bottom margin to the covered
 * height and notifies keyboardActionListener and statusListener. Methods that touch the views
 * check initialized first and do nothing when construction stopped early.
 */
package com.dortefen.loginsdk.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.wmda.autobury.WmdaAgent;

/**
 * 判断键盘的弹起和隐藏，
 * 使协议文本和checkbox跟随键盘位置。
 * 协议数据源【{@link LoginSettings#getProtocols()}】
 * 位置在 layout 【R.id.protocol_container】。
 * <p/>
 */
public final class FollowKeyboardProtocolController {

    private static final String TAG = "FollowKeyboardProtocolController";
    /**
     * Decor view of the activity: the row is added to it, and it supplies the visible frame and
     * queues callbacks.
     */
    private ViewGroup rootView;
    private LinearLayout protocolContainer;
    private LinearLayout protocolCheckContainer;
    private TextView protocolText;
    private CheckBox protocolCheck;
    /**
     * Last measured decor height and visible frame; the listener compares against visibleFrame to
     * skip repeated layout passes.
     */
    private int rootHeight = 0;
    private Rect visibleFrame = new Rect();
    /**
     * Action codes sent to keyboardListener; ACTION_HIDE is never assigned, so it is 0.
     */
    public static int ACTION_SHOW = 1;
    public static int ACTION_HIDE;
    private keyboardListener keyboardActionListener;
    /**
     * Set true only after the listener is registered and the views are found; every view-touching
     * method checks it.
     */
    private volatile boolean initialized = false;
    private KeyboardStatusListener statusListener;

    /**
     * Sends the hide action. It is posted with a 100 ms delay and cancelled if the keyboard shows
     * again first, so a brief dip does not report a hide.
     */
    private Runnable keyboardActionRunnable = new Runnable() {
        @Override
        public void run() {
            if (keyboardActionListener != null) {
                keyboardActionListener.onAction(ACTION_HIDE);
            }
        }
    };

    /**
     * Constraints:
     * 1.用户隐私协议数据源 {@link LoginSettings#getProtocols()}
     */
    public FollowKeyboardProtocolController(final Activity activity, Bundle params,int gatewayTips) {
        // With no protocols, construction stops uninitialized unless gatewayTips equals
        // LoginProtocolController.GATEWAY_TIPS, in which case the row is still built.
        if (LoginSettings.getProtocols() == null || LoginSettings.getProtocols().size() <= 0) {
            if(gatewayTips != LoginProtocolController.GATEWAY_TIPS){
                LOGGER.d(TAG, "协议数据为 null");
            initialized = false;
            return;
            }
        }
        rootView = (ViewGroup) activity.getWindow().getDecorView();
        // Registering before the views exist is fine because the listener reads protocolContainer
        // only inside a posted runnable, which runs after initProtocolView.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        initProtocolView(activity);
        initialized = true;
        // A fresh LoginProtocolController fills protocolText from params; parseProtocol repeats
        // this later with new params.
        LoginProtocolController protocolController = new LoginProtocolController();
        protocolController.parseCompact(params, protocolText,gatewayTips);
    }

    /**
     * 释放资源
     */
    public void release() {
        if(!initialized) {
            LOGGER.d(TAG, "协议数据为 null not init");
            return;
        }
        // The pending hide and the layout listener are removed so neither fires after release.
        rootView.removeCallbacks(keyboardActionRunnable);
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        clearKeyboardActionListener();
    }

    public KeyboardStatusListener getStatusListener() {
        return statusListener;
    }

    public boolean isProtocolChecked(){
        if(!initialized) {
            LOGGER.d(TAG, "协议数据为 null not init");
            return false;
        }
        // Reports unchecked when no checkbox was found.
        return protocolCheck != null ? protocolCheck.isChecked() : false;
    }

    /**
     * 协议区已初始化且正在显示
     */
    public boolean isProtocolShown() {
        return initialized && protocolContainer != null && protocolContainer.getVisibility() == View.VISIBLE;
    }

    public boolean isInitialized(){
        return initialized;
    }

    /**
     * 刷新协议布局
     */
    public void refreshLayout() {
        if(!initialized)
            return;
        // Triggers another global-layout pass, but the listener only reacts if the visible frame
        // changed.
        rootView.requestLayout();
    }

    /**
     * 解析协议内容
     * @param params
     * @param gatewayTips
     */
    public void parseProtocol(final Bundle params, int gatewayTips) {
        if(!initialized) {
            LOGGER.d(TAG, "协议数据为 null not init");
            return;
        }
        LoginProtocolController protocolController = new LoginProtocolController();
        protocolController.parseCompact(params, protocolText,gatewayTips);
    }


    /**
     * 监听键盘弹起和收起
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Compares a fresh visible frame with the stored one, so unchanged passes, including
            // those caused by its own margin updates, return early.
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            // 可见区域未变化时不做处理
            if (r.equals(visibleFrame)) {
                return;
            }
            visibleFrame = r;
            rootHeight = rootView.getHeight();
            // Posted so the margin change happens after the current layout pass rather than during
            // it.
            rootView.post(new Runnable() {

                @Override
                public void run() {
                    // Covered height at the bottom: decor height 2400, visible top 80 and height
                    // 1400 give 920; with no keyboard, 2400 minus 2320 minus 80 gives 0, and
                    // negatives clamp to 0.
                    int marginBottom = Math.max(rootHeight - visibleFrame.height() - visibleFrame.top, 0);
                    if (keyboardActionListener != null) {
                        // Under 300 px counts as hidden and schedules the delayed hide; otherwise
                        // a pending hide is cancelled and ACTION_SHOW is sent at once.
                        if (marginBottom < 300) {
                            rootView.postDelayed(keyboardActionRunnable, 100);
                        } else {
                            rootView.removeCallbacks(keyboardActionRunnable);
                            keyboardActionListener.onAction(ACTION_SHOW);
                        }
                    }
                    LOGGER.d(TAG, "rootTotalHeight=" + rootHeight + " , marginBottom=" + marginBottom + " , visibleHeight=" + visibleFrame.height() + " , top=" + visibleFrame.top);
                    // The cast expects FrameLayout params, which the inflated row gets when added
                    // to the decor view; the margin lifts the bottom-aligned row above the
                    // keyboard and is set only when it differs.
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) protocolContainer.getLayoutParams();

                    if (lp.bottomMargin != marginBottom) {
                        lp.bottomMargin = marginBottom;
                        protocolContainer.setLayoutParams(lp);
                    }
                    int statusBarHeight = DeviceUtils.getStatusBarHeight((Activity)protocolContainer.getContext());
                    int navigationBarHeight = DeviceUtils.getNavigationBarHeight(protocolContainer.getContext());
                    // Keyboard height is estimated apart from marginBottom: screen height minus
                    // the visible height, status bar and navigation bar, clamped at 0; above 300
                    // it reports SHOW, otherwise HIDE, with the height passed along.
                    int keyboardHeght = DeviceUtils.getScreenHeight((Activity)protocolContainer.getContext()) - visibleFrame.height() - statusBarHeight - navigationBarHeight;
                    keyboardHeght = keyboardHeght < 0 ? 0: keyboardHeght;
                    LOGGER.d(TAG,"keyboardHeght:"+keyboardHeght);
                    if(statusListener != null) {
                        if(keyboardHeght > 300) {
                            statusListener.onKeyboardStatusChanged(KeyboardStatus.SHOW,keyboardHeght);
                        } else {
                            statusListener.onKeyboardStatusChanged(KeyboardStatus.HIDE,keyboardHeght);
                        }
                    }
                }
            });
        }
    };

    /**
     * 键盘弹起和收起状态监听
     */
    public static interface keyboardListener {
        public void onAction(int action);
    }

    public void setKeyboardActionListener(keyboardListener keyboardActionListener) {
        this.keyboardActionListener = keyboardActionListener;
    }

    public void clearKeyboardActionListener() {
        keyboardActionListener = null;
    }

    /**
     * Reuses a protocol_container already in the activity layout; otherwise inflates the SDK row
     * and adds it at the bottom of the decor view with 37 dp side margins.
     */
    private void initProtocolView(final Activity activity) {
        //查找布局中是否已有协议容器，如果没有就添加
        protocolContainer = rootView.findViewById(R.id.protocol_container);
        if (protocolContainer == null) {
            // 添加布局 用户隐私协议
            View view = LayoutInflater.from(activity).inflate(R.layout.loginsdk_protocol_view, null, false);
            protocolContainer = view.findViewById(R.id.protocol_container);
            protocolCheckContainer = view.findViewById(R.id.protocol_check_container);
            protocolText = view.findViewById(R.id.protocol_txt);
            protocolCheck = view.findViewById(R.id.protocol_check);
            protocolCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    LOGGER.d(TAG, "onCheckedChanged :" + isChecked);
                    // Each change of the box is mirrored into LoginSettings.setFinished.
                    LoginSettings.setFinished(isChecked);
                }
            });
            // Tapping the whole check area toggles the box, which in turn fires the change
            // listener above.
            protocolCheckContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {   WmdaAgent.onViewClick(view);
                    protocolCheck.setChecked(!protocolCheck.isChecked());
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.BOTTOM;
            lp.leftMargin = DimenUtils.dip2px(activity, 37.0F);
            lp.rightMargin = DimenUtils.dip2px(activity, 37.0F);
            rootView.addView(view, lp);
        } else {
            // For a container taken from the activity layout, only the text and checkbox are
            // looked up; no listeners are attached and protocolCheckContainer stays null.
            protocolText = protocolContainer.findViewById(R.id.protocol_txt);
            protocolCheck = protocolContainer.findViewById(R.id.protocol_check);
        }
    }

    public void setStatusListener(KeyboardStatusListener statusListener) {
        this.statusListener = statusListener;
    }

    /**
     * 键盘显示状态监听
     */
    public static interface KeyboardStatusListener{
        public void onKeyboardStatusChanged(KeyboardStatus status,int heght);
    }

    public enum KeyboardStatus {
        HIDE,SHOW;
    }

    /**
     * When the row was inflated here, setting the box in code also runs the change listener and
     * updates LoginSettings.
     */
    public void setProtocolChecked(boolean checked) {
        if(!initialized) {
            LOGGER.d(TAG, "协议数据为 null not init");
            return;
        }
        if(protocolCheck != null){
            protocolCheck.setChecked(checked);
        }
    }
}
