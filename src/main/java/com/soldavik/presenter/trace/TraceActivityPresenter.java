/*
 * Presenter for the trace screen's activity. It reports VIP status and forwards title and pager
 * switching to the view. It also prunes the current user's locally stored footmark rows by age.
 * deleteNearData loads every row for the user id and deletes each one by its id: rows with chat
 * content go once they are 30 or more whole days old, and rows without chat content go at 7 days.
 */
package com.soldavik.presenter.trace;

import android.app.Activity;

import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;
import com.db.helper.FootmarkDaoOperate;
import com.soldavik.contract.trace.TraceContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.StringUtil;
import com.utils.UserUtils;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

public class TraceActivityPresenter implements TraceContract.APresenter {

    private Activity mContext;
    private TraceContract.AView mView;

    public TraceActivityPresenter(Activity cxt, TraceContract.AView view) {
        this.mContext = cxt;
        this.mView = view;
    }

    @Override
    public boolean isVip() {
        // A stored flag of exactly 1 means VIP; any other value, including 0, yields false.
        return (UserUtils.getIsVip(mContext) == 1) ? true : false;
    }

    @Override
    public void exchangeTitle() {
        mView.showVipTitle();
    }

    @Override
    public void exchangeViewPager() {
        mView.showVipViewPager();
    }

    @Override
    public void deleteNearData() {
        WhereCondition whereCondition = FootmarkEntityDao.Properties.BUserId.eq(UserUtils.getUserId(HyApplicationContext.getApplication()));
        List<FootmarkEntity> list = FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), whereCondition);
        for (FootmarkEntity entity : list) {
            String content = entity.getChatContent();
            // A null or non-numeric trace time throws NumberFormatException here, which is not
            // caught, so the remaining rows are left unchecked.
            long traceTime = Long.parseLong(entity.getTraceTime());
            long nowTime = System.currentTimeMillis();
            // Rows with chat text are kept longer: the age thresholds are 30 days with text and 7
            // days without.
            if (StringUtil.isNotEmpty(content)) {
                if (diffTime(traceTime, nowTime) >= 30) {
                    WhereCondition whereCondition1 = FootmarkEntityDao.Properties.Id.eq(entity.getId());
                    FootmarkDaoOperate.deleteByCondition(HyApplicationContext.getApplication(), whereCondition1);
                }
            } else {
                if (diffTime(traceTime, nowTime) >= 7) {
                    WhereCondition whereCondition1 = FootmarkEntityDao.Properties.Id.eq(entity.getId());
                    FootmarkDaoOperate.deleteByCondition(HyApplicationContext.getApplication(), whereCondition1);
                }
            }
        }
    }

    private long diffTime(long tracetime, long nowTime) {
        long diff = nowTime - tracetime;
        // Integer division counts whole days only, so a row 6.9 days old gives 6 and is kept at
        // the 7-day rule; a trace time in the future gives a negative value and is never deleted.
        long diffDays = diff / (24 * 60 * 60 * 1000);
        return diffDays;
    }
}
