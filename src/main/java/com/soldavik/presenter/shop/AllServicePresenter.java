/*
 * Relays service-list loading and edit submission between the view and an AllServiceModel built
 * from the activity. It passes itself to each model call as the listener, so the model's success
 * and failure callbacks come back here and go on to the view.
 */
package com.soldavik.presenter.shop;

import com.soldavik.activity.shop.AllServiceActivity;
import com.soldavik.bean.service.AllServiceResponse;
import com.soldavik.bean.service.CommonBean;
import com.soldavik.contract.shop.AllServiceContract;
import com.soldavik.model.shop.AllServiceModel;

public class AllServicePresenter implements AllServiceContract.Presenter, AllServiceModel.Listener {

    private AllServiceContract.View mView;
    private AllServiceModel mModel;
    private AllServiceActivity mActivity;

    public AllServicePresenter(AllServiceActivity context, AllServiceContract.View view){
        mActivity = context;
        mView = view;
        mModel = new AllServiceModel(mActivity);
    }

    @Override
    public void getServiceData() {
        // The model reports the outcome through loadDataSuccess or loadDataFailed on this same
        // object.
        mModel.getServiceData(this);
    }

    @Override
    public void submitEditData(CommonBean data) {
        mModel.submitEditData(this, data);
    }

    @Override
    public void loadDataSuccess(AllServiceResponse serviceResponse) {
        mView.freshPage(serviceResponse);
    }

    @Override
    public void loadDataFailed() {

    }

    @Override
    public void submitSuccess() {
        mView.submitSuccess();
    }

    @Override
    public void submitFailed() {
        mView.submitFailed();
    }

}
