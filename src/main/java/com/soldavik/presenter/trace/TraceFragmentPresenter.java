/*
 * Presenter for the trace list fragment that syncs footmarks from the server into the local
 * greenDAO store and merges recent chat messages into them. traceType is 0 or 1 and is set through
 * setTraceType; it picks the request code, the saved last-id cursor and the notice shown.
 * getTraceData asks TraceModel to load. onSuccess writes each received entry locally, stores a new
 * cursor, then reapplies the cached recent talks through insertChat. setRecentTalks replaces that
 * cache and applies it at once, while getLocalData pages visible rows back out.
 */
package com.soldavik.presenter.trace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;
import com.db.helper.FootmarkDaoOperate;
import com.soldavik.R;
import com.soldavik.bean.FootmarkResponse;
import com.soldavik.contract.trace.TraceContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.entity.wrapper.TalkWrapper;
import com.soldavik.model.trace.TraceModel;
import com.soldavik.utils.DateUtils;
import com.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.WhereCondition;

public class TraceFragmentPresenter implements TraceContract.FPresenter {

    private Fragment mContext;
    private TraceContract.FView mView;
    private TraceModel mModel;
    /**
     * Defaults to 0; the switches handle only 0 and 1, so any other value makes exchangeNotice,
     * getTraceData and the cursor save in onSuccess do nothing.
     */
    private int traceType;
    /**
     * Cache of the latest talks, kept between calls so that onSuccess can merge them into newly
     * stored rows.
     */
    private List<TalkWrapper> mTalks = new ArrayList<TalkWrapper>();
    private Map<String, String> chatMap = new HashMap<String, String>();

    public TraceFragmentPresenter(Fragment cxt, TraceContract.FView view) {
        this.mContext = cxt;
        this.mView = view;
        this.mModel = new TraceModel(cxt, this);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_trace_layout, container, false);
    }

    @Override
    public boolean isVip() {
        return (UserUtils.getIsVip(mContext.getActivity()) == 1) ? true : false;
    }

    @Override
    public void exchangeNotice() {
        switch (getTraceType()) {
            case 0:
                mView.showNoneVipNotice();
                break;
            case 1:
                mView.showVipNotice();
                break;
        }
    }

    @Override
    public void setTraceType(int traceType) {
        this.traceType = traceType;
    }

    public int getTraceType() {
        return traceType;
    }

    @Override
    public ArrayList<FootmarkEntity> getLocalData(int type, int offset, int len) {
        WhereCondition whereCondition = FootmarkEntityDao.Properties.BUserId.eq(UserUtils.getUserId(HyApplicationContext.getApplication()));
        WhereCondition whereCondition1 = FootmarkEntityDao.Properties.Status.eq(0);
        WhereCondition whereCondition2 = FootmarkEntityDao.Properties.TraceType.eq(type);
        // Returns rows for the current user with status 0 and the given trace type, skipping
        // offset rows and returning at most len.
        return FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), offset, len, whereCondition2, new WhereCondition[]{whereCondition, whereCondition1});
    }

    @Override
    public void getTraceData() {
        switch (getTraceType()) {
            case 0:
                // With type 0 the request code is 10 + 0 = 10 and the cursor is the saved food id;
                // with type 1 it is 19 + 1 = 20 with the saved free id.
                mModel.loadTraceData(10 + traceType, UserUtils.getLastFoodId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication())));
                break;
            case 1:
                mModel.loadTraceData(19 + traceType, UserUtils.getLastFreeId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication())));
                break;
        }
    }

    @Override
    public void onSuccess(FootmarkResponse footmarkResponse) {
        // A null or empty list skips storing and notifying, but refreshComplete below still runs
        // so the refresh state always ends.
        if (footmarkResponse.getData() != null) {
            List<FootmarkEntity> tempFootmarkList = footmarkResponse.getData();
            if (tempFootmarkList != null && tempFootmarkList.size() > 0) {
                insertRemoteData(tempFootmarkList);//插入本地数据库
                switch (getTraceType()) {
                    case 0:
                        // The first element's id is saved per user and is sent as the cursor on
                        // the next getTraceData call.
                        UserUtils.setLastFoodId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), tempFootmarkList.get(0).getId());
                        break;
                    case 1:
                        UserUtils.setLastFreeId(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), tempFootmarkList.get(0).getId());
                        break;
                }
                // insertChat also calls notifyTraceChanged, so a non-empty response notifies the
                // view twice.
                insertChat();
                mView.notifyTraceChanged();
            }
        }
        mView.refreshComplete();
    }

    @Override
    public void onFailued(String des) {
        mView.showToast(des);
    }

    @Override
    public void setRecentTalks(List<TalkWrapper> talks) {
        if (this.mTalks != null) {
            this.mTalks.clear();
            // addAll throws if talks is null.
            this.mTalks.addAll(talks);
        }
        insertChat();
    }

    /**
     * 插入远程足迹
     *
     * @param tempFootmarkList
     */
    private void insertRemoteData(List<FootmarkEntity> tempFootmarkList) {
        // Walks the list from last to first, so the last received entry is written first.
        for (int i = tempFootmarkList.size() - 1; i >= 0; i--) {
            FootmarkEntity entity = tempFootmarkList.get(i);
            FootmarkEntity en = new FootmarkEntity();
            en.setId(entity.getId());
            en.setCateId(entity.getCateId());
            en.setStatus((byte) 0);
            en.setTraceTime(entity.getTraceTime());
            en.setbUserId(entity.getbUserId());
            en.setCityId(entity.getCityId());
            en.setcUserId(entity.getcUserId());
            en.setcUserName(entity.getcUserName());
            en.setFaceUrl(entity.getFaceUrl());
            en.setInvatation(entity.getInvatation());
            en.setTraceType(getTraceType());
            // Key of bUserId, cUserId and trace type, e.g. "5_9_1"; the lookup below uses it to
            // keep one row per user pair and type.
            final String b_c_trace = entity.getbUserId() + "_" + entity.getcUserId() + "_" + getTraceType();
            en.setIndex_b_c_trace(b_c_trace);
            try {
                // Only a trace on the current day is shown (isDeleted 0). If the time does not
                // parse, the exception is logged and isDeleted stays unset on a new row.
                if (DateUtils.isTwoStringDayEquals(System.currentTimeMillis(), Long.parseLong(en.getTraceTime()))) {//判断是否是当天的足迹，如果是当天的就显示，否则就不显示
                    en.setIsDeleted((byte) 0);
                } else {
                    en.setIsDeleted((byte) 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The unread count starts at 0 only for newly inserted rows; the update branch keeps
            // the existing count.
            en.setUnreadCount(0);
            WhereCondition whereCondition = FootmarkEntityDao.Properties.Index_b_c_trace.eq(b_c_trace);
            List<FootmarkEntity> list = FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), whereCondition);
            if (list == null || list.size() == 0) {
                FootmarkDaoOperate.insert(HyApplicationContext.getApplication(), en);
            } else {
                // When rows already exist, the last match is updated in place. Its status, trace
                // type, cUserId, unread count and chat content are kept, and it is always made
                // visible, even when the trace is not from today.
                FootmarkEntity e = list.get(list.size() - 1);
                e.setId(en.getId());
                e.setCateId(en.getCateId());
                e.setTraceTime(en.getTraceTime());
                e.setbUserId(en.getbUserId());
                e.setCityId(en.getCityId());
                e.setcUserName(en.getcUserName());
                e.setFaceUrl(en.getFaceUrl());
                e.setInvatation(en.getInvatation());
                e.setIsDeleted((byte) 0);
                FootmarkDaoOperate.updateData(HyApplicationContext.getApplication(), e);
            }
        }
    }

    /**
     * For each talk with a last message, finds the current user's row for that partner and trace
     * type, writes the plain message text into it, and moves its time forward when the message is
     * newer.
     */
    private void insertChat() {
        if (this.mTalks != null && this.mTalks.size() > 0) {
            for (TalkWrapper wrapper : mTalks) {
                if (wrapper.getLastMessage() == null) {
                    continue;
                }
                final String userID = UserUtils.getUserId(HyApplicationContext.getApplication());
                final String otherID = wrapper.getmTalkOtherUserId();
                WhereCondition whereCondition = FootmarkEntityDao.Properties.Index_b_c_trace.eq(userID + "_" + otherID + "_" + getTraceType());
                // Rows whose trace time already equals the message time are excluded, so calling
                // this again with the same message does not count it twice; e.g. row "1000" with
                // message time 1000 is left untouched.
                WhereCondition whereCondition1 = FootmarkEntityDao.Properties.TraceTime.notEq(wrapper.getLastMessage().mMsgUpdateTime);
                List<FootmarkEntity> list = FootmarkDaoOperate.queryByCondition(HyApplicationContext.getApplication(), whereCondition, whereCondition1);
                if (list != null && list.size() > 0) {
                    FootmarkEntity v = list.get(list.size() - 1);
                    v.setChatContent((wrapper.getLastMessage().getMsgContent() == null) ? "" : wrapper.getLastMessage().getMsgContent().getPlainText());
                    try {
                        // An older message still overwrites the chat text but leaves the time and
                        // unread count alone; the count grows only for newer messages sent by the
                        // other user.
                        if (Long.parseLong(v.getTraceTime()) < Long.parseLong("" + wrapper.getLastMessage().mMsgUpdateTime)) {
                            v.setTraceTime("" + wrapper.getLastMessage().mMsgUpdateTime);
                            if (!wrapper.getLastMessage().mSenderInfo.mUserId.equals(userID)) {
                                v.setUnreadCount(v.getUnreadCount() + 1);
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                    FootmarkDaoOperate.updateData(HyApplicationContext.getApplication(), v);
                }
            }
        }
        // Runs even when there are no talks, so the view is refreshed on every call.
        mView.notifyTraceChanged();
    }
}
