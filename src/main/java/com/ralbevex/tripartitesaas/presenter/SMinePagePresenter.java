/*
 * Connects the mine page view to TSMinePageModel: getTSPersonData hands the presenter itself to
 * the model as listener. The answer comes back through onTSMineSuccess, which passes the bean to
 * freshPage, or through onError, which shows the message as a toast.
 */
package com.ralbevex.tripartitesaas.presenter;

import com.ralbevex.tripartitesaas.bean.mine.TSMineBean;
import com.ralbevex.tripartitesaas.contract.TSMinePageContract;
import com.ralbevex.tripartitesaas.fragment.mine.TSMineFragment;
import com.ralbevex.tripartitesaas.model.TSMinePageModel;

public class SMinePagePresenter implements TSMinePageContract.Presenter, TSMinePageContract.OnSMineListener {

    private TSMineFragment context;
    private TSMinePageContract.View  mView;
    private TSMinePageModel mModel;

    public SMinePagePresenter(TSMineFragment context, TSMinePageContract.View mView) {
        this.context = context;
        this.mView = mView;
        mModel = new TSMinePageModel();
    }

    @Override
    public void getTSPersonData() {
        mModel.loadSPersonData(this);
    }

    @Override
    public void onTSMineSuccess(TSMineBean mineBean) {
        mView.freshPage(mineBean);
    }

    @Override
    public void onError(String msg) {
        mView.showToast(msg);
    }
}
