/*
 * Loads the shortcut configuration for a service account id and reports either the non-empty
 * config list or a failure text to the soft-referenced view. Both the response path and the error
 * path check that the view is still reachable before calling it.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.hychat.contract.ServiceAccountShortCutConfigContract;
import com.soldavik.hychat.entity.serviceaccount.ServiceAccountShortCutConfigData;
import com.soldavik.hychat.model.impl.ServiceAccountShortCutConfigModelImpl;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class ServiceAccountShortCutConfigPresenter extends MvpPresenterImpl<ServiceAccountShortCutConfigContract.IView> implements ServiceAccountShortCutConfigContract.IPresenter {

    private ServiceAccountShortCutConfigContract.IModel mModel;

    public ServiceAccountShortCutConfigPresenter(ServiceAccountShortCutConfigContract.IView view) {
        super(view);
        mModel = new ServiceAccountShortCutConfigModelImpl();
    }

    @Override
    public void getShortCutConfig(String serverAccountId) {
        mModel.getShortCutConfig(serverAccountId, new JsonCallback<ServiceAccountShortCutConfigData>() {
            @Override
            public void onResponse(boolean isFromCache, ServiceAccountShortCutConfigData serviceAccountShortCutConfigData, Request request, Response response) {
                if (null != mView && null != mView.get()) {
                    // A null result, a null list or an empty list all count as failure with the
                    // fixed empty-data text. Success also passes isFromCache, so the view can tell
                    // cached data from network data.
                    if (null != serviceAccountShortCutConfigData
                            && null != serviceAccountShortCutConfigData.getData()
                            && serviceAccountShortCutConfigData.getData().size() > 0) {
                        mView.get().onGetShortCutConfigSuccess(isFromCache, serviceAccountShortCutConfigData.getData());
                    } else {
                        mView.get().onGetShortCutConfigFailed("数据为空");
                    }
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // The parent's error handling runs first, then the view gets the fixed
                // request-failed text; the exception itself is not passed to the view.
                super.onError(isFromCache, call, response, e);
                if (null != mView && null != mView.get()) {
                    mView.get().onGetShortCutConfigFailed("请求失败");
                }
            }
        });
    }
}
