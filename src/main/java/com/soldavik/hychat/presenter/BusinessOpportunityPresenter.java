/*
 * Requests business-opportunity data for a chat partner and hands it to the view. toUserId is
 * passed to the model without checks, and the result is delivered straight from the network
 * callback without posting to mUIHandler.
 */
package com.soldavik.hychat.presenter;

import com.braretec.callback.JsonCallback;
import com.soldavik.bean.footprint.BusinessOpportunityResponse;
import com.soldavik.hychat.contract.BusinessOpportunityContract;
import com.soldavik.hychat.model.impl.BusinessOpportunityModelImpl;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Describe：商机中心
 */
public class BusinessOpportunityPresenter extends MvpPresenterImpl<BusinessOpportunityContract.IView>
        implements BusinessOpportunityContract.IPresenter {
    private BusinessOpportunityContract.IModel model = new BusinessOpportunityModelImpl();

    public BusinessOpportunityPresenter(BusinessOpportunityContract.IView view) {
        super(view);
    }

    @Override
    public void getBusinessOpportunity(String toUserId) {
        model.getBusinessOpportunity(toUserId, new JsonCallback<BusinessOpportunityResponse>()  {
            @Override
            public void onResponse(boolean isFromCache, BusinessOpportunityResponse businessOpportunityResponse, Request request, Response response) {
                // A missing view, a null response or null data ends the call silently, because
                // there is no error path to the view.
                if (mView == null || mView.get() == null || businessOpportunityResponse == null || businessOpportunityResponse.data == null) {
                    return;
                }
                mView.get().onBusinessOpportunitySuccess(isFromCache, businessOpportunityResponse, request, response);
            }
        });
    }
}
