/*
 * Runs the home screen for login role "1". It hands layout, drawer, badge, update, face-check and
 * location work to SHomePageModel, and passes activity results and bus events on to it. onCreate
 * registers on the default EventBus, stores role "1", then posts FinishParentActivityEvent, so
 * subscribed screens whose stored role is not "1" close. Every subscriber here runs on the main
 * thread, and the registration is dropped in onDestroy.
 */
package com.soldavik.saas.activity;

import android.content.Intent;
import android.os.Bundle;

import com.event.FinishParentActivityEvent;
import com.event.OpenDrawerEvent;
import com.event.SRefreshWechatRedDotEvent;
import com.soldavik.saas.R;
import com.soldavik.saas.event.RequestDrawerInfoEvent;
import com.soldavik.saas.model.SHomePageModel;
import com.soldavik.saas.utils.SHomeDialogHelper;
import com.utils.UserUtils;
import com.view.base.BaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SHomeActivity extends BaseActivity<SHomePageModel> {
    public static String FACE = "face";
    public static String NAME = "name";

    @Override
    public SHomePageModel createModel() {
        return new SHomePageModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Stored before the post below, so this instance's own handler reads "1" and stays open.
        UserUtils.setUserLoginRole(this, "1");
        EventBus.getDefault().post(new FinishParentActivityEvent());
        setContentView(R.layout.s_home_activity);
        // This runs only on recreation: leftover fragments are cleared before the model builds the
        // bottom navigation again.
        if (savedInstanceState != null) {
            model.clearFragments();
        }
        SHomeDialogHelper.getInstance().init(this);
        model.getBottomNavigation();
        model.initDrawerView();
        model.initDrawerListener();
        model.requestDrawerData();
        model.requestMessageNotReadCount();
        model.getAppUpdateInfo();
        model.checkIfNeedFaceVerify();
        model.saveLocationIfHasPermission();
    }


    /**
     * Left empty without calling super, so the framework writes no view or fragment state into the
     * bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        model.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenDrawerEvent event) {
        if (event != null) {
            model.onDrawerOpenEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SRefreshWechatRedDotEvent event) {
        if (event != null) {
            int count = event.getCount();
            model.refreshMessageRedDot(count);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishParentActivityEvent event) {
        // Any activity of this class closes here unless the stored role is "1".
        if (!"1".equals(UserUtils.getUserLoginRole(this)))
            finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RequestDrawerInfoEvent event) {
        model.requestDrawerData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
