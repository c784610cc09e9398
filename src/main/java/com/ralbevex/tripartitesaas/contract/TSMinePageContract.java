/*
 * Declares the MVP contract for the profile page: the presenter fetches personal data, and the
 * view redraws from the resulting bean.
 */
package com.ralbevex.tripartitesaas.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.ralbevex.tripartitesaas.bean.mine.TSMineBean;

public interface TSMinePageContract {
    interface Presenter extends IMvpBasePresenter {
        void getTSPersonData();
    }

    interface View extends IMvpBaseView {
        void freshPage(TSMineBean resultBean);
    }

    /**
     * Callback that delivers either the parsed bean or an error message.
     */
    interface OnSMineListener {
        void onTSMineSuccess(TSMineBean mTSMineBean);
        void onError(String msg);
    }
}
