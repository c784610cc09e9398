/*
 * Drives a phone-record screen. The presenter holds a record type, loads phone lists for a time
 * range, reloads, registers and releases phone monitoring, and stores data. The view gets empty,
 * network-failure and refresh-complete signals, plus the loaded list with a message.
 */
package com.soldavik.contract.phone;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.conversation.PhoneBean;

import java.util.List;

public interface PhoneRecordContract {

    interface View extends IMvpBaseView {


        void showEmptyView();

        void showNetFailView();

        void refreshComplete();

        void onPhoneSuccess(List<PhoneBean> data, String message);

        /**
         * request400Success passes back a phone string, while request400Fail carries nothing, so
         * the view gets no failure reason.
         */
        void request400Success(String invalidPhone);

        void request400Fail();

    }

    interface Presenter extends IMvpBasePresenter {

        int getRecordType();

        void setRecordType(int type);

        void loadPhoneListData(String startTimeStamp, String endTimeStamp, String startTimeStampToLocal);

        void loadNetData();

        void reload();

        void registPhoneBroadcast();

        void releasePhoneMonitor();

        void request400(String startTimeStamp, String endTimeStamp);

        void storeData();

    }
}
