/*
 * The presenter offers a plain load and an asynchronous load of the page data, and the view is
 * refreshed with a single home response.
 */
package com.soldavik.contract.my;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.my.MyHomeResponse;

public interface MyPageContract {

    interface Presenter extends IMvpBasePresenter {
        void getMyData();

        void asyncLoadMyData();
    }

    interface View extends IMvpBaseView {
        void freshMyPage(MyHomeResponse homeResponse);
    }
}
