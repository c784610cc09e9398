/*
 * Loads the push switch list and changes one switch's state for the WeChat-push settings screen,
 * using the same PushModel calls as the app-push presenter. Requests run through a DialogCallback
 * tied to the constructor's activity. On success the view receives the parsed response, and on
 * error it receives null in the same method, so a null argument signals failure.
 */
package com.soldavik.presenter.push;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.push.ChangeSwitchStateResponse;
import com.soldavik.bean.push.PushSwitchListResponse;
import com.soldavik.contract.push.WxPushContract;
import com.soldavik.model.push.PushModel;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class WxPushPresenter implements WxPushContract.IPresenter {

    private PushModel pushModel = new PushModel();
    private WxPushContract.IView mView;
    private Activity mActivity;

    public WxPushPresenter(Activity activity, WxPushContract.IView view) {
        this.mActivity = activity;
        this.mView = view;
    }

    @Override
    public void getPushSwitchList(short listType) {
        // listType is forwarded unchanged as the list selector for the model's list request.
        pushModel.getPushSwitchList(listType, new DialogCallback<PushSwitchListResponse>(mActivity) {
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
    public void updateSwitchState(int fatherCate, long categoryId, String cateName, int isOpen) {
        // The category id, name and isOpen value are sent as given, and the view alone decides
        // what to show from the returned result.
        pushModel.checkPushSwitch(fatherCate, categoryId, cateName, isOpen, new DialogCallback<ChangeSwitchStateResponse>(mActivity) {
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
