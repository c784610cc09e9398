/*
 * Pairs a presenter that loads personal-page data with a view that redraws from one SMineBean. It
 * also declares a listener that gets either that bean or an error message.
 */
package com.soldavik.saas.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.saas.bean.SMineBean;

public interface SMinePageContract {
    interface Presenter extends IMvpBasePresenter {
       void getSPersonData();
    }

    interface View extends IMvpBaseView {
        void freshPage(SMineBean response);
    }


    interface OnSMineListener {
        void onSMineSuccess(SMineBean response);

        void onError(String msg);
    }

}
