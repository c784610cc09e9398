/*
 * Declares a presenter that lists info records by type, and a view that receives the resulting
 * list response through one callback.
 */
package com.soldavik.contract.card;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.InfoListResponse;

public interface VideoSelectPublishContract {

    interface IPresenter extends IMvpBasePresenter {

        void getInfoList(int type);
    }

    interface IView extends IMvpBaseView {

        void getInfoListComplete(InfoListResponse getInfoListResponse);
    }
}
