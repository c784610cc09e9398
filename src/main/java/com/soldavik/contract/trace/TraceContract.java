/*
 * Declares two presenter/view pairs on the shared MVP base interfaces, plus two int trace-type
 * codes, 0 and 1. Each presenter exposes isVip, and each matching view offers separate VIP and
 * non-VIP display methods for titles, pagers or notices.
 */
package com.soldavik.contract.trace;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.db.dao.FootmarkEntity;
import com.soldavik.bean.FootmarkResponse;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;

import java.util.ArrayList;
import java.util.List;

public interface TraceContract {

    int TRACE_LOCAL = 0;

    int TRACE_FREE = 1;

    interface APresenter extends IMvpBasePresenter {

        boolean isVip();

        void exchangeTitle();

        void deleteNearData();

        void exchangeViewPager();

    }

    interface AView extends IMvpBaseView {

        void showVipTitle();

        void showVipViewPager();

        void showNoneVipTitle();

        void showNoneVipViewPager();

    }

    interface FPresenter extends IMvpBasePresenter {

        boolean isVip();

        void exchangeNotice();

        void getTraceData();

        /**
         * These are result callbacks: a FootmarkResponse on success or an error string on failure.
         */
        void onSuccess(FootmarkResponse data);

        void onFailued(String error);

        void setRecentTalks(List<TalkWrapper> data);

        void setTraceType(int type);

        /**
         * This returns a concrete ArrayList of FootmarkEntity for the given start, end and size.
         */
        ArrayList<FootmarkEntity> getLocalData(int start, int end, int size);

    }

    interface FView extends IMvpBaseView {

        void showNoneVipNotice();

        void showVipNotice();

        void notifyTraceChanged();

        void refreshComplete();

    }

}
