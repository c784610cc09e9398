/*
 * Hosts PhoneDynamicLoginFragment for a phone login in the bind flow and reacts to its results as
 * a ResponseHandler. On first creation it builds the fragment's arguments from the intent extras,
 * marks the source activity and the bind flow, and merges the parameters of the request read from
 * the intent. onHandle maps status 0 to success, 1 to an instant error and 2 to cancellation. Each
 * is reported through Dispatcher with the inherited mRequest.
 */
package com.dortefen.loginsdk.activity.account;

import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.activity.IPageAction;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.views.base.RequestLoadingView;

public class PhoneDynamicLoginActivity extends UserLoginBaseActivity implements ResponseHandler {

    CountDownTimer mTimer;

    /**
     * A fragment implementing this may take the back key. Returning true means it handled the key.
     */
    interface UnbindBackHandler {
        boolean handleUnbindBack();
    }
    
    public static final String TAG = PhoneDynamicLoginActivity.class.getSimpleName();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_account_fragment_group);
        
        if (savedInstanceState == null){
            // Keys are applied in order, so the request parameters, merged last, win over an extra
            // or marker with the same name.
            Bundle bundle = getIntent().getExtras();
            if (bundle == null){
                bundle = new Bundle();
            }
            //标记来源activity
            bundle.putString("source_activity", TAG);
            //标记为绑定流程
            bundle.putString("isbind", "bind");
            //合并请求中的参数
            bundle.putAll(Dispatcher.requestFromIntent(this.getIntent()).getParams());
            
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            PhoneDynamicLoginFragment fragment = new PhoneDynamicLoginFragment();
            fragment.setArguments(bundle);
            transaction.add(R.id.container, fragment);
            transaction.commit();
        }
    }
    
    @Override
    public void onBackPressed(){
        if (!onUnbindBack()) {
            super.onBackPressed(); // 返回键不消耗

            // Cancellation is reported only when no fragment consumed the back key.
            Dispatcher.notifyLoginCancelled("手机号登录取消", Dispatcher.requestFromIntent(this.getIntent()));
        }
    }

    public boolean onUnbindBack() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(
                R.id.container);
        if (fragment == null) {
            return false;
        } else if (fragment instanceof UnbindBackHandler) {
            return ((UnbindBackHandler) fragment).handleUnbindBack();
        } else {
            return false;
        }
    }

    @Override
    public void onHandle(int status, String msg, RequestLoadingView... views) {
        switch (status) {
            // On success, dismissUi takes the result of notifyLoginSuccess and returns a timer,
            // which is kept so onDestroy can cancel it.
            case 0:
                // 登陆操作回调
                mTimer = Dispatcher.dismissUi(this,
                        Dispatcher.notifyLoginSuccess(this, msg, mRequest),
                        mRequest, views);
                break;

            case 1:
                loadingStateToNormal();
                Dispatcher.notifyInstantError(msg, mRequest);
                break;

            case 2:
                // Status 2 runs the fragment's unbind back handling, restores the loading views,
                // reports the cancellation with msg and finishes the activity.
                onUnbindBack();
                loadingStateToNormal();
                Dispatcher.notifyLoginCancelled(msg, mRequest);
                finish();
                break;
        }
    }

    @Override
    protected void loadingStateToNormal() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(
                R.id.container);
        // Only a fragment implementing IPageAction is told. A null or other fragment is
        // skipped.
        if (fragment instanceof IPageAction) {
            ((IPageAction) fragment).onLoadFinished();
        }
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mTimer is set only by a status-0 result, so it may still be null here. Cancelling it
        // stops its callbacks once the page is gone.
        if (mTimer != null){
            mTimer.cancel();
        }
    }
}
