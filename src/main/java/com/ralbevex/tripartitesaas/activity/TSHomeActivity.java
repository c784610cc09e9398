/*
 * Hosts the third-party home screen, handing navigation setup, update checks and activity results
 * to the TSHomePageModel built in createModel. On creation it stores login role "2" and only then
 * posts FinishParentActivityEvent, so each subscriber reads the new role: those seeing a role
 * other than "2" finish, while this one stays open.
 */
package com.ralbevex.tripartitesaas.activity;

import android.content.Intent;
import android.os.Bundle;

import com.event.FinishParentActivityEvent;
import com.ralbevex.tripartitesaas.R;
import com.ralbevex.tripartitesaas.model.TSHomePageModel;
import com.utils.UserUtils;
import com.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc  第三方主播主页面导航页
 */
public class TSHomeActivity extends BaseActivity<TSHomePageModel> {


    @Override
    public TSHomePageModel createModel() {
        return new TSHomePageModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ts_home_activity);

        // 防止fragment未销毁
        if (savedInstanceState != null) {
            // A recreated activity may still hold fragments from before; the model clears them
            // before navigation is rebuilt.
            model.clearFragments();
        }

        // 初始化导航
        model.getBottomNavigation();

        // 获取版本升级信息
        model.getAppUpdateInfo();

        //设置当前业务线
        UserUtils.setUserLoginRole(this, "2");
        //切换角色后，应该在onCreate方法里面关闭，切换到主干道（主账号）的activity界面
        EventBus.getDefault().post(new FinishParentActivityEvent());
    }

    /**
     * Left empty without calling super, so no view or fragment state is written into the bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach the model after the base class has handled them.
        model.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs on the main thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishParentActivityEvent event) {
        //如果不是第三方，关闭主干道的activity界面
        if (!"2".equals(UserUtils.getUserLoginRole(this))) {
            finish();
        }
    }

}
