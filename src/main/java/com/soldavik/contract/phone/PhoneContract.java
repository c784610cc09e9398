/*
 * The presenter reports whether phone permission is held and can delete the last month of phone
 * data. The view only reports a denied permission.
 */
package com.soldavik.contract.phone;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;

public interface PhoneContract {

    interface View extends IMvpBaseView {
        void showPermissionDeny();

    }

    interface Presenter extends IMvpBasePresenter {

        boolean isPhonePermission();

        void deleteLastMonthOfPhoneData();
    }
}
