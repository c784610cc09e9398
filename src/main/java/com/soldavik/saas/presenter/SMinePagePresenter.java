/*
 * Presents the "mine" page. It asks SMinePageModel for personal data with itself as the listener,
 * then passes the result to the view's freshPage or the error message to its showToast.
 */
package com.soldavik.saas.presenter;

import com.soldavik.saas.bean.SMineBean;
import com.soldavik.saas.contract.SMinePageContract;
import com.soldavik.saas.fragment.mine.SMineFragment;
import com.soldavik.saas.model.SMinePageModel;

public class SMinePagePresenter implements SMinePageContract.Presenter, SMinePageContract.OnSMineListener {

    private SMinePageModel mModel;
    private SMinePageContract.View mView;
    private SMineFragment context;

    public SMinePagePresenter(SMineFragment context, SMinePageContract.View view) {
        this.context = context;
        this.mView = view;
        // Unlike the other models here, this one is built without the fragment.
        this.mModel = new SMinePageModel();
    }

    @Override
    public void getSPersonData() {

        mModel.loadSPersonData(this);
    }

    @Override
    public void onSMineSuccess(SMineBean data) {
        mView.freshPage(data);
    }

    @Override
    public void onError(String message) {
        mView.showToast(message);
    }

}
