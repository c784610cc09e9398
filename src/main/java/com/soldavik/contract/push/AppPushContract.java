/*
 * Loads the list of push switches for a user type and changes one switch's state. One view
 * callback per request carries that request's response bean.
 */
package com.soldavik.contract.push;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.push.ChangeSwitchStateResponse;
import com.soldavik.bean.push.PushSwitchListResponse;

public interface AppPushContract {

    interface IPresenter extends IMvpBasePresenter {

        /**
         * Loading takes only a short type, while updateSwitchState takes merchant id, user id,
         * role and a string state separately.
         */
        void getPushSwitchList(final short userMerchantType);

        void updateSwitchState(int merchantId, long userId, String switchState, int userRole);
    }

    interface IView extends IMvpBaseView {

        void getPushListComplete(PushSwitchListResponse pushSwitchListResponse);

        void changeStateComplete(ChangeSwitchStateResponse changeSwitchStateResponse);
    }
}
