/*
 * Requests demand information for a client user id and passes the parsed data object to the view.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.hychat.contract.UserDemandInfoContract;
import com.soldavik.hychat.entity.userdemand.UserDemandResult;
import com.soldavik.hychat.model.impl.UserDemandInfoModelImpl;

import okhttp3.Request;
import okhttp3.Response;

public class UserDemandInfoPresenter extends MvpPresenterImpl<UserDemandInfoContract.IView>
        implements UserDemandInfoContract.IPresenter {

    private UserDemandInfoContract.IModel model;

    public UserDemandInfoPresenter(UserDemandInfoContract.IView view) {
        super(view);
        model = new UserDemandInfoModelImpl();
    }

    @Override
    public void getUserDemandInfo(String clientUserId) {
        model.getUserDemandInfo(clientUserId, new JsonCallback<UserDemandResult>() {
            @Override
            public void onResponse(boolean isFromCache, UserDemandResult userDemandResult, Request request, Response response) {
                // Only a non-null result with non-null data reaches the view, and only while the
                // soft-referenced view is alive. Otherwise nothing is reported, since no error
                // handler is overridden.
                if (null != userDemandResult &&
                    null != userDemandResult.getData()) {
                    if (null != mView && null != mView.get()) {
                        mView.get().onGetUserDemandInfoSuccess(userDemandResult.getData());
                    }
                }
            }
        });
    }
}
