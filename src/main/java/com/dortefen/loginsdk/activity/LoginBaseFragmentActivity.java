/*
 * Same role as LoginBaseActivity: it secures the window, forwards lifecycle and launch events to
 * an ActivityWrapper and drops touches while paused. It adds its own destroyed flag, returned from
 * isDestroyed, and catches launch failures so they do not escape from startActivityForResult.
 */
package com.dortefen.loginsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.utils.DeviceUtils;

public class LoginBaseFragmentActivity extends BaseFragmentActivity {
    private ActivityWrapper mBaseActivityWrapper;
    /**
     * 此activity是否处于暂停状态
     */
    private boolean isPause;
    /**
     * 此activity是否被销毁
     */
    private boolean isDestroy = false;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isDestroyed() {
        // Returns this flag rather than the framework's destroyed state, so the answer stays false
        // until onDestroy here has run.
        return isDestroy;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setWindowSecure(getWindow());
        mBaseActivityWrapper = new ActivityWrapper(this);
        mBaseActivityWrapper.onActivityCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mBaseActivityWrapper.saveState(outState);
    }


    /**
     * 页面停止
     */
    @Override
    protected void onStop() {
        super.onStop();
        mBaseActivityWrapper.onStop();
    }

    /**
     * 页面暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unlike LoginBaseActivity, the flag changes after the super call, so touches are still
        // accepted while super.onPause runs.
        isPause = true;
        mBaseActivityWrapper.onPause();
    }

    /**
     * 页面恢复
     */
    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
        mBaseActivityWrapper.onResume();
    }

    /**
     * 活动关闭
     */
    @Override
    public void finish() {
        super.finish();
        mBaseActivityWrapper.onFinish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isDestroy = true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isPause) {
            // While paused, touches are reported as handled and reach no view.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            // If the launch throws, for example because no activity handles the intent, the
            // exception is logged and the wrapper is not notified.
            super.startActivityForResult(intent, requestCode);
            mBaseActivityWrapper.onStartActivity(intent, requestCode);
        } catch (Exception e) {
            LOGGER.d("LoginBaseFragmentActivity", "startActivityForResult", e);
        }
    }
}
