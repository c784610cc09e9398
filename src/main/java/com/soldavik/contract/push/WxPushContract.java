/*
 * Has the same methods and response types as AppPushContract. Loading takes a short user type, and
 * updating takes merchant id, user id, a string switch state and a role, with one view callback
 * for each request.
 */
package com.soldavik.contract.push;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.push.ChangeSwitchStateResponse;
import com.soldavik.bean.push.PushSwitchListResponse;

public interface WxPushContract {

    interface IPresenter extends IMvpBasePresenter {

        void getPushSwitchList(final short userMerchantType);

        void updateSwitchState(int merchantId, long userId, String switchState, int userRole);
    }

    interface IView extends IMvpBaseView {

        void getPushListComplete(PushSwitchListResponse pushSwitchListResponse);

        void changeStateComplete(ChangeSwitchStateResponse changeSwitchStateResponse);
    }
}
