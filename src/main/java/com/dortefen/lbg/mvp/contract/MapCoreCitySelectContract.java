/*
 * MVP contract for choosing a city: the presenter's requestCityList drives the model's
 * callback-based fetch, and the view receives the city list or a failure message.
 */
package com.dortefen.lbg.mvp.contract;

import com.dortefen.lbg.base.IConfig;
import com.dortefen.lbg.base.IModel;
import com.dortefen.lbg.base.IView;
import com.dortefen.lbg.bean.AllCityListBean;
import com.dortefen.lbg.listener.ICallback;

public interface MapCoreCitySelectContract {
    interface Model extends IModel {
        void requestCityList(ICallback<AllCityListBean> callback);
    }


    interface View extends IView {

        void onRequestCityListSuccess(AllCityListBean allCityListBean);

        void onRequestCityListFailure(String msg);
    }

    interface Presenter extends IConfig {

        void requestCityList();

    }

}
