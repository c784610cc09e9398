/*
 * Loads the service data that fills a page and submits one edited bean. The outcome of a submit
 * reaches the view as a success or failure callback with no payload.
 */
package com.soldavik.contract.shop;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.service.AllServiceResponse;
import com.soldavik.bean.service.CommonBean;

public interface AllServiceContract {

    interface View extends IMvpBaseView {
        void freshPage(AllServiceResponse shopTypeResponse);

        void submitSuccess();

        /**
         * Neither submit callback carries a reason or the saved data, so the view must keep the
         * edited state itself.
         */
        void submitFailed();
    }

    interface Presenter extends IMvpBasePresenter {
        void getServiceData();

        void submitEditData(CommonBean commonBean);
    }
}
