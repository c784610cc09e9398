/*
 * Pairs a presenter and a view for a service screen. The presenter loads service data and submits
 * one edited CommonBean, and the view answers through freshPage, submitSuccess or submitFailed.
 */
package com.soldavik.saas.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.saas.bean.tools.AllServiceResponse;
import com.soldavik.saas.bean.tools.CommonBean;

public interface AllServiceContract {
    interface Presenter extends IMvpBasePresenter {
       void getServiceData();
       void submitEditData(CommonBean commonBean);
    }

    interface View extends IMvpBaseView{
        void freshPage(AllServiceResponse response);
        void submitSuccess();
        void submitFailed();
    }

}
