/*
 * Base activity for the login pages: on create it paints the status bar white, applies
 * StatusBarUtils' bar mode and registers a LoginEventCallback with LoginEventManager, which it
 * unregisters on destroy. While registered, a successful exit of the login process finishes the
 * page, so open pages built on this class close together. A touch released on the window hides the
 * soft keyboard.
 */
package com.dortefen.loginsdk.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.dortefen.loginsdk.internal.LoginEventCallback;
import com.dortefen.loginsdk.internal.LoginEventManager;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.loginsdk.utils.StatusBarUtils;

public class BaseFragmentActivity extends AppCompatActivity {

    /**
     * 隐藏软键盘
     */
    protected void hideSoftInput() {
        DeviceUtils.hideSoftInputFromWindow(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        StatusBarUtils.setStatusBarMode(this);

        // Registration here is paired with unregistration in onDestroy; subclasses that override
        // either method must call super to keep the pair.
        LoginEventManager.register(mExitLoginCallback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        
        LoginEventManager.unregister(mExitLoginCallback);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // onTouchEvent only receives touches that no child view consumed, so the keyboard hides on
        // taps on empty areas.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            hideSoftInput();
        }
        return super.onTouchEvent(event);
    }

    private LoginEventCallback mExitLoginCallback = new LoginEventCallback() {
        @Override
        public void onExitLoginProcess(boolean success, String errorInfo, PassportCommonBean info) {
            // 登录流程成功退出时关闭页面
            if (success && !isFinishing()) {
                // The isFinishing check keeps a page that is already closing from being finished
                // again.
                finish();
            }
        }
    };
}
