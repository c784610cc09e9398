/*
 * Loads the quick-message list for an exclusive customer-service account through the model and
 * passes it to the view only when there is at least one entry to show.
 */
package com.soldavik.hychat.presenter;

import android.text.TextUtils;

import com.braretec.callback.JsonCallback;
import com.soldavik.hychat.contract.AutoMessageContract;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceResponseEntity;
import com.soldavik.hychat.model.impl.AutoMessageModelImpl;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe：专属客服-自动消息获取
 */
public class AutoMessagePresenter extends MvpPresenterImpl<AutoMessageContract.IView>
        implements AutoMessageContract.IPresenter{
    private AutoMessageContract.IModel model = new AutoMessageModelImpl();

    public AutoMessagePresenter(AutoMessageContract.IView view) {
        super(view);
    }
    @Override
    public void getQuickList(String accountId) {
        // A null or empty account id skips the request entirely, and the view is not told.
        if(TextUtils.isEmpty(accountId)){
            return;
        }
        model.getQuickList(accountId, new JsonCallback<ExclusiveCustomerServiceResponseEntity>() {
            @Override
            public void onResponse(boolean isFromCache, ExclusiveCustomerServiceResponseEntity exclusiveCustomerServiceResponseEntity, Request request, Response response) {
                // A null response, null data or an empty list is dropped silently, so the view
                // gets no callback at all for an empty result. The view is called straight from
                // the network callback, without posting to mUIHandler.
                if(mView != null && mView.get() != null && exclusiveCustomerServiceResponseEntity != null &&
                        exclusiveCustomerServiceResponseEntity.getData() != null&& exclusiveCustomerServiceResponseEntity.getData().size()>0){
                    mView.get().onGetQuickListSuccess(isFromCache, exclusiveCustomerServiceResponseEntity, request, response);
                }
            }
        });
    }
}
