/*
 * Connects the all-services screen to its model. The presenter passes itself to AllServiceModel as
 * the listener, forwards load and submit requests, and turns the model's callbacks into calls on
 * the view: freshPage for loaded data and submitSuccess or submitFailed for edits.
 */
package com.soldavik.saas.presenter;

import com.soldavik.saas.activity.AllServiceActivity;
import com.soldavik.saas.bean.tools.AllServiceResponse;
import com.soldavik.saas.bean.tools.CommonBean;
import com.soldavik.saas.contract.AllServiceContract;
import com.soldavik.saas.model.AllServiceModel;

public class AllServicePresenter implements AllServiceContract.Presenter, AllServiceModel.Listener {

    private AllServiceActivity mActivity;
    private AllServiceModel mModel;
    private AllServiceContract.View mView;

    public AllServicePresenter(AllServiceActivity mActivity, AllServiceContract.View mView) {
        this.mActivity = mActivity;
        this.mView = mView;
        // The model is built from the activity once, and every request in this presenter goes
        // through it.
        this.mModel = new AllServiceModel(this.mActivity);
    }

    @Override
    public void getServiceData() {
        // The result comes back through loadDataSuccess or loadDataFailed on this presenter.
        this.mModel.getServiceData(this);
    }
    @Override
    public void submitEditData(CommonBean data) {
        this.mModel.submitEditData(this, data);
    }

    @Override
    public void loadDataSuccess(AllServiceResponse resp) {
        this.mView.freshPage(resp);
    }

    @Override
    public void loadDataFailed() {

    }

    @Override
    public void submitSuccess() {
        this.mView.submitSuccess();
    }

    @Override
    public void submitFailed() {
        this.mView.submitFailed();
    }
}
