/*
 * Base activity for MVP screens: onCreate registers a local broadcast receiver, initialises the
 * SDK environment, sets the layout from getLayoutId, then calls initView, creates and attaches the
 * presenter, and calls initData, in that order. Pause and resume are passed on to the presenter,
 * and onDestroy unregisters the receiver and detaches the presenter. Each live instance registers
 * its own receiver, so one RECEIVER_ACTION_FINISH broadcast finishes every open subclass screen,
 * while RECEIVER_JOIN_FINISH calls the finishJoinActivity hook.
 */
package com.dortefen.lbg.meeting.lib.mvp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dortefen.lbg.meeting.api.MeetingSDKConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.SdkInitializer;
import com.dortefen.lbg.meeting.lib.mvp.presenter.BasePresenter;

public abstract class BaseMvpActivity<P extends BasePresenter> extends AppCompatActivity implements IView {
    public static final String RECEIVER_ACTION_FINISH = "receiver_action_finish";
    public static final String RECEIVER_JOIN_FINISH = "receiver_join_finish";

    protected P mPresenter;
    /**
     * May return null, and every later presenter call checks for that.
     */
    protected abstract P createPresenter();

    private BaseMvpActivity<P>.FinishActivityReceiver mReceiver;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The receiver must exist before registerFinishReceiver, which registers this field.
        mReceiver = new FinishActivityReceiver();
        registerFinishReceiver();
        SdkInitializer.initEnvironment(this);
        setContentView(getLayoutId());
        initView();
        // Comes after initView, so anything initView sets up exists when the presenter attaches,
        // and before initData, which can then use mPresenter.
        initPresenter();
        initData();
    }

    @Override
    public void onNetError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    protected MeetingSDKConfig getConfig() {
        // Returns null when the launching intent carries no extra under this key.
        return (MeetingSDKConfig) getIntent().getSerializableExtra("LBG_MEETING_SDK_CONFIG");
    }

    private void registerFinishReceiver() {
        IntentFilter filter =new IntentFilter();
        filter.addAction(RECEIVER_ACTION_FINISH);
        filter.addAction(RECEIVER_JOIN_FINISH);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    /**
     * An inner, non-static class so that onReceive can call finish and finishJoinActivity on the
     * enclosing activity.
     */
    private class FinishActivityReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && RECEIVER_ACTION_FINISH.equals(intent.getAction())) {
                finish();
            } else if (intent != null && RECEIVER_JOIN_FINISH.equals(intent.getAction())) {
                finishJoinActivity();
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react to RECEIVER_JOIN_FINISH.
     */
    protected void finishJoinActivity() {

    }

    private void initPresenter() {
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        }
        if (null != mPresenter) {
            mPresenter.detachView();
            // Cleared so that the null checks in the other callbacks skip the detached presenter.
            mPresenter = null;
        }
    }
}
