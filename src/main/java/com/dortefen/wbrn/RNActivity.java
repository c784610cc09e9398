/*
 * Hosts a React Native page described by a JSON protocol. The protocol is resolved from the
 * launching Intent before super.onCreate runs, so getProtocol already returns it while the base
 * class's onCreate runs. After that, loadFragment fills the container named by
 * getFragmentContainerLayoutID. Title-bar requests are forwarded to the current RN fragment only
 * when one exists, and pause and resume switch the action-log observers.
 */
package com.dortefen.wbrn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.rn.base.WubaRNActivity;
import com.dortefen.rn.common.ITitileBarPosition;
import com.dortefen.rn.common.RNCommonFragment;
import com.dortefen.rn.common.bean.RNCommonBean;

/**
 * 通用的RN中间层类
 */
@RouterPage(key = "rnPage")
public class RNActivity extends WubaRNActivity implements ITitileBarPosition, DefaultHardwareBackBtnHandler {

    /**
     * Extra key that startRNActivity writes the protocol under and onCreate reads first.
     */
    private static final String KEY_PROTOCOL = "protocol";
    /**
     * Extra read only when neither a protocol nor a non-empty "content" extra is present.
     */
    private static final String BUNDLE_ID = "bundleid";
    private String mRealProtocol;

    public static void startRNActivity(Context context,String protocol){
        Intent intent = new Intent(context,RNActivity.class);
        intent.putExtra(KEY_PROTOCOL,protocol);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mRealProtocol = getIntent().getStringExtra(KEY_PROTOCOL);
        // Resolution order is the "protocol" extra, then a non-empty "content" extra, then a
        // protocol built from the "bundleid" extra. If "bundleid" is also absent, the bean is
        // built with a null bundle id.
        if (TextUtils.isEmpty(mRealProtocol)) {
            Bundle params = getIntent().getExtras();
            if (params != null && !TextUtils.isEmpty(params.getString("content"))) {
                mRealProtocol = params.getString("content");
            }else{
                mRealProtocol = initProtocol(getIntent().getStringExtra(BUNDLE_ID));
            }
        }
        // Called only after mRealProtocol is set, so the base class never sees a null protocol
        // from a normal launch path.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rndemo);
        loadFragment();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // On pause a single-alarm observer is started, and onResume restarts full action-log
        // observation.
        ActionLogUtils.startSingleAlarmObserv(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ActionLogUtils.startActionLogObserv(this, 23);
    }

    /**
     * Duplicate of MainActivity.initProtocol; both must produce the same JSON for the same bundle
     * id.
     */
    private String initProtocol(String bundleid) {
        RNCommonBean rnCommonBean = new RNCommonBean();
        RNCommonBean.ParamsBean paramsBean = new RNCommonBean.ParamsBean();
        paramsBean.setNeedlogin(false);
        paramsBean.setHideBar(1);
        paramsBean.setInfoid("");
        paramsBean.setCateid("");
        paramsBean.setCatename("");
        paramsBean.setType("");
        paramsBean.setShow_error_navi(false);
        paramsBean.setPagestate("create");
        rnCommonBean.setParams(paramsBean);
        rnCommonBean.setTitle("");
        rnCommonBean.setBundleId(bundleid);
        rnCommonBean.setPagetype("RN");
        rnCommonBean.setProtocol("https:");
        rnCommonBean.setUrl("");
        rnCommonBean.setmMainModuleName("index.android");
        // 设置异步更新
        SharedPreferences sp = getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE);
        boolean animOn = sp.getBoolean("KEY_ASYNC_UPDATE",false);
        if(animOn){
            rnCommonBean.setAsyncUpdate(true);
        }
        return new Gson().toJson(rnCommonBean);
    }

    @Override
    public int getFragmentContainerLayoutID() {
        return R.id.activity_hybrid_rn_container;
    }

    @Override
    public String getProtocol() {
        return mRealProtocol;
    }

    @Override
    public void titleFloat(final boolean f) {
        // getCurrentRNFragment can return null, in which case the request is silently dropped; the
        // two methods below follow the same rule.
        RNCommonFragment rnCommonFragment = getCurrentRNFragment();
        if (rnCommonFragment != null) {
            rnCommonFragment.floatTitle(f);
        }
    }

    @Override
    public void showTitleBar(boolean isShow) {
        RNCommonFragment rnCommonFragment = getCurrentRNFragment();
        if (rnCommonFragment != null) {
            rnCommonFragment.showTitleBarOrNot(isShow);
        }
    }

    @Override
    public void showTitleWiteAnimation(boolean isShow, boolean isShowAnimation) {
        RNCommonFragment rnCommonFragment = getCurrentRNFragment();
        if (rnCommonFragment != null) {
            rnCommonFragment.showTitleBarOrNot(isShow, isShowAnimation);
        }
    }

    @Override
    public boolean isStartForResult() {
        // Both flags return false for every launch of this screen.
        return false;
    }

    @Override
    public boolean isAutoFinish() {
        return false;
    }

    @Override
    public void invokeDefaultOnBackPressed() {
    }
}
