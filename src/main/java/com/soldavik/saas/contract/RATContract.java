/*
 * Pairs a presenter with a view. The presenter loads RAT data for a period code, ad data and the
 * selectable time periods, and the view receives each result through its own fresh method.
 */
package com.soldavik.saas.contract;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.saas.bean.AdCppBean;
import com.soldavik.saas.bean.RATHomeResponse;
import com.soldavik.saas.bean.TimePeriodsBean;

public interface RATContract  {

    interface Presenter extends IMvpBasePresenter {

        void getRATData(String dataPeriod);

        void getAdCppData();

        void getTimePeriods();
    }

    interface View extends IMvpBaseView {
        void freshRAT(RATHomeResponse response);
        void freshAdCpp(AdCppBean adCppBean);
        void freshTimePeriods(TimePeriodsBean timePeriods);
    }


    /**
     * Callback set carrying the same three results, plus failure, error and toast messages as
     * plain strings.
     */
    interface OnRATListener {
        void onRATSuccess(RATHomeResponse response);

        void onTimePeriodsSuccess(TimePeriodsBean timePeriodsBean);

        void onAdCppSuccess(AdCppBean adCppBean);

        void onFailure(String msg);

        void onError(String msg);

        void showToast(String msg);
    }

}
