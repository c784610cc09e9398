/*
 * Both interfaces are empty, so this contract adds nothing beyond the base MVP presenter and view
 * types.
 */
package com.soldavik.contract.phone;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;

public interface PhoneDetailContract {

    interface View extends IMvpBaseView {
    }

    interface Presenter extends IMvpBasePresenter {

    }
}
