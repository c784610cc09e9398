/*
 * Requests the phone assistant state as a raw string and gives the view the text found at
 * result.data in that JSON, if any.
 */
package com.soldavik.hychat.presenter;

import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.soldavik.hychat.contract.PhoneAssistantStateContract;
import com.soldavik.hychat.model.impl.PhoneStateCardModelImpl;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class PhoneStateCardPresenter extends MvpPresenterImpl<PhoneAssistantStateContract.IView> implements PhoneAssistantStateContract.IPresenter {

    private PhoneAssistantStateContract.IModel model;

    public PhoneStateCardPresenter(PhoneAssistantStateContract.IView view) {
        super(view);
        model = new PhoneStateCardModelImpl();
    }

    @Override
    public void getPhoneAssistantState() {
        model.getPhoneAssistantState(new JsonCallback<String>() {

            @Override
            public void onResponse(boolean isFromCache, String responseData, Request request, Response response) {
                try {
                    // For a body like {"result":{"data":"on"}} the view receives "on". An empty
                    // body, a missing result object or an empty data string produces no callback,
                    // because optString returns an empty string when the key is absent.
                    if (TextUtils.isEmpty(responseData)) return;
                    JSONObject json = new JSONObject(responseData);
                    JSONObject resultObj = json.optJSONObject("result");
                    if(resultObj != null) {
                        String phoneState = resultObj.optString("data");
                        if (!TextUtils.isEmpty(phoneState) && null != mView && null != mView.get()) {
                            mView.get().onGetPhoneAssistantStateSuccess(phoneState);
                        }
                    }
                } catch (Exception e) {
                    // Malformed JSON throws a JSONException, which is printed and swallowed, so
                    // the view gets no notification.
                    e.printStackTrace();
                }
            }
        });
    }
}
