/*
 * Declares the trace detail view and presenter: the presenter loads by user, trace and merchant id
 * and reports success or error, and the view renders a TraceDetail.
 */
package com.soldavik.contract.trace;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.TraceDetail;

public interface TraceDetailContract {


    interface View extends IMvpBaseView {

        void refreshView(TraceDetail detail);

    }

    interface Presenter extends IMvpBasePresenter {

        void getTraceDetailData(String userId, String traceId, String merchantId);

        void onSuccess(TraceDetail data);
        void onError(String error);

    }

}
