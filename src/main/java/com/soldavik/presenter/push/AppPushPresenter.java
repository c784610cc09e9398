/*
 * Loads the push switch list and changes one switch's state for the app-push settings screen,
 * through a PushModel created with the presenter. Each request passes a DialogCallback bound to
 * the activity given to the constructor. The matching view method receives the parsed response on
 * success and null on error, so each view method handles both outcomes.
 */
package com.soldavik.presenter.push;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.push.ChangeSwitchStateResponse;
import com.soldavik.bean.push.PushSwitchListResponse;
import com.soldavik.contract.push.AppPushContract;
import com.soldavik.model.push.PushModel;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class AppPushPresenter implements AppPushContract.IPresenter {

    private PushModel pushModel = new PushModel();
    private AppPushContract.IView mView;
    private Activity mActivity;

    public AppPushPresenter(Activity activity, AppPushContract.IView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getPushSwitchList(short fathercate) {
        // fathercate is passed to the model unchanged as the list selector.
        pushModel.getPushSwitchList(fathercate, new DialogCallback<PushSwitchListResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, PushSwitchListResponse result, Request request, Response response) {
                mView.getPushListComplete(result);
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                mView.getPushListComplete(null);
            }
        });

    }

    @Override
    public void updateSwitchState(int fatherCate, long categoryId, String typeName, int isOpen) {
        // All four switch fields go to the model as given; the presenter keeps no switch state
        // between calls, so the view holds the current values.
        pushModel.checkPushSwitch(fatherCate, categoryId, typeName, isOpen, new DialogCallback<ChangeSwitchStateResponse>(mActivity) {
            @Override
            public void onResponse(boolean b, ChangeSwitchStateResponse result, Request request, Response response) {
                mView.changeStateComplete(result);
            }
            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                mView.changeStateComplete(null);
            }
        });
    }
}
