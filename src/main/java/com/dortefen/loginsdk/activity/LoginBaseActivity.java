/*
 * Login activity base that marks its window secure through DeviceUtils and forwards create,
 * save-state, resume, pause, stop, finish and activity-launch events to an ActivityWrapper it
 * creates in onCreate. It also tracks whether it is paused and swallows touch events during that
 * time.
 */
package com.dortefen.loginsdk.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import com.dortefen.loginsdk.utils.DeviceUtils;

public class LoginBaseActivity extends BaseFragmentActivity {
    /**
     * Created in onCreate; each forwarding method assumes onCreate has already run.
     */
    private ActivityWrapper mBaseActivityWrapper;
    /**
     * 此activity是否处于暂停状态
     */
    private boolean isPause;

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
     * 页面恢复
     */
    @Override
    protected void onResume() {
        // Cleared before super.onResume, so touches are accepted as soon as resuming starts.
        isPause = false;
        super.onResume();
        mBaseActivityWrapper.onResume();
    }

    /**
     * 页面暂停
     */
    @Override
    protected void onPause() {
        // Set before super.onPause, so touches arriving while pausing are already rejected.
        isPause = true;
        super.onPause();
        mBaseActivityWrapper.onPause();
    }

    /**
     * 关闭当前页面
     */
    @Override
    public void finish() {
        super.finish();
        mBaseActivityWrapper.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isPause) {
            // Returning true reports the event as consumed, so no view receives touches while the
            // page is paused.
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        // The wrapper is told after the launch call returns, with the same intent and request
        // code.
        mBaseActivityWrapper.onStartActivity(intent, requestCode);
    }
}
