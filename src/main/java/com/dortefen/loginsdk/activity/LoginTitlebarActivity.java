/*
 * Base activity for login pages with a title bar. It marks the window secure and creates an
 * ActivityWrapper, then forwards resume, pause, stop, finish and activity-launch events to it.
 * onCreate has the subclass read the intent extras and then build its views through the abstract
 * hooks, which initView calls in a fixed order. A paused flag set between onPause and onResume
 * makes the page drop touch events, and tapping the left title button runs backEvent.
 */
package com.dortefen.loginsdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.fragment.base.titlebar.TitlebarHolder;
import com.dortefen.loginsdk.utils.DeviceUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

public abstract class LoginTitlebarActivity extends Activity implements View.OnClickListener, ActivityWrapperProvider {

    public TitlebarHolder mTitlebarHolder;
    private ActivityWrapper activityWrapper;
    private boolean paused;
    private boolean destroyed = false;

    protected TitlebarHolder getTitlebarHolder() {
        return mTitlebarHolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceUtils.setWindowSecure(getWindow());
        activityWrapper = new ActivityWrapper(this);
        activityWrapper.onActivityCreate(savedInstanceState);
        // Window features must be requested before any content view is set, which is why this call
        // comes before initView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Intent intent = getIntent();
        // Extras are null when there is no intent or it carries none. getDataFromIntent runs
        // before initView so subclasses can use the data while building views.
        Bundle extras = intent == null ? null : intent.getExtras();
        getDataFromIntent(extras);
        initView();
    }

    @Override
    public ActivityWrapper getActivityWrapper() {
        return activityWrapper;
    }

    /**
     * 初始化UI
     */
    public void initView(){
        // inflateView runs first and initListener last, because initListener reads titleLeftBtn
        // from the holder that is built in between.
        inflateView();
        initTitlebarHolder();//初始化头部对象
        setCustomTitle();
        initTitle();
        initListener();
    }

    /**
     * 初始化头部对象
     */
    private void initTitlebarHolder() {
         mTitlebarHolder = new TitlebarHolder(this);
    }

    /**
     * 初始化view
     */
    public abstract void inflateView() ;//加载整体的View

    /**
     * 设置自定义的标题
     */
    public abstract void setCustomTitle() ;//设置自定义的标题

    /**
     * 添加监听事件
     */
    public void initListener(){
        getTitlebarHolder().titleLeftBtn.setOnClickListener(this);
    }

    /**
     * 初始化title head
     */
    public abstract void initTitle() ;//初始化title

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.title_left_btn) {
            backEvent() ;
        }
    }


    /**
     * 返回事件，供子类覆盖使用
     */
    public void backEvent(){
        finish();
        ActivityUtils.acitvityTransition(this, R.anim.loginsdk_slide_in_left,
                R.anim.loginsdk_slide_out_left);
    }

    @Override
    protected void onResume() {
        paused = false;
        super.onResume();
        activityWrapper.onResume();
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
        activityWrapper.onPause();
    }


    @Override
    protected void onStop() {
        super.onStop();
        activityWrapper.onStop();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        activityWrapper.onStartActivity(intent, requestCode);
    }

    /**
     * 在activity pause的时候，不处理触屏事件
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Returning true consumes the event without dispatching it, so taps made while paused are
        // dropped.
        if (paused) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void finish() {
        super.finish();
        activityWrapper.onFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // isDestroyed reports this flag, which is set only after super.onDestroy returns.
        destroyed = true;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * 从intent中取数据
     * @param extras
     */
    public abstract void getDataFromIntent(Bundle extras) ;
}
