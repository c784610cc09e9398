/*
 * Runs the steps of joining a meeting: checking a channel, applying for a token, checking a room's
 * type and entering a room. Every request first checks network connectivity; when offline it calls
 * onNetError on an attached view and returns without showing loading or calling the model.
 * Otherwise it shows loading, calls the join model, and in both outcomes dismisses loading and
 * reports to the view. Successful results are also copied into the MeetingManager singleton or
 * into Constant, but only while a view is attached, so a reply that arrives after detach changes
 * no shared state.
 */
package com.dortefen.lbg.meeting.lib.mvp.presenter;

import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean;
import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean;
import com.dortefen.lbg.meeting.api.contract.MeetingJoinContract;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.floatwindow.FloatCacheContainer;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoJoinModel;
import com.dortefen.lbg.meeting.lib.utils.Constant;
import com.dortefen.lbg.meeting.lib.utils.ContextManager;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;
import com.dortefen.lbg.meeting.lib.utils.ZenveLorUtil;

public class ManyVideoJoinPresenter extends BasePresenter<MeetingJoinContract.View, com.dortefen.lbg.meeting.lib.mvp.contract.MeetingJoinContract.Model> implements MeetingJoinContract.Presenter {

    @Override
    public void checkChannel(String strChannelNum) {
        // When offline, no loading is shown and the model is not called, so the view gets only
        // onNetError, and nothing at all if it is detached.
        if (!ZenveLorUtil.isNetworkConnected(ContextManager.getInstance().getAppContext())) {

            if (isViewAttach()) {
                getView().onNetError();
            }
            return;
        }

        // Both callbacks call dismissLoading first, so loading ends on success and on failure
        // alike; dismissLoading itself skips a detached view.
        showLoading();
        mModel.checkChannel(strChannelNum, new ICallback<MeetingCheckChannelBean>() {
            @Override
            public void onSuccess(MeetingCheckChannelBean t) {
                dismissLoading();
                if (isViewAttach()) {
                    // The channel app id, source and host mode are stored in MeetingManager before
                    // the view is told, so they are already set when onCheckChannelSucc runs.
                    MeetingManager.getInstance().setAppId(t.getChannelAppId());
                    MeetingManager.getInstance().setChannelSource(t.getChannelSource());
                    MeetingManager.getInstance().setHostMode(t.getHostMode());
                    getView().onCheckChannelSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoading();
                if (isViewAttach()) {
                    getView().onCheckChannelFail(code, msg);
                }
            }
        });
    }

    @Override
    public void applyToken(String strChannelNum, String md5Password, String neteaseId, String roomId) {

        if (!ZenveLorUtil.isNetworkConnected(ContextManager.getInstance().getAppContext())) {

            if (isViewAttach()) {
                getView().onNetError();
            }

            return;
        }

        showLoading();
        mModel.applyToken(strChannelNum, md5Password, neteaseId, roomId, new ICallback<MeetingApplyTokenBean>() {
            @Override
            public void onSuccess(MeetingApplyTokenBean t) {
                dismissLoading();
                if (isViewAttach()) {
                    // Token and host go onto MeetingManager's main user; getMainUser is used
                    // without a null check, so it must already return a user at this point.
                    MeetingManager.getInstance().getMainUser().setToken(t.getToken());
                    MeetingManager.getInstance().getMainUser().setHost(t.getHost());
                    getView().onApplyTokenSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoading();
                if (isViewAttach()) {
                    getView().onApplyTokenFail(code, msg);
                }
            }
        });
    }

    @Override
    public void checkRoomType(String roomId) {

        if (!ZenveLorUtil.isNetworkConnected(ContextManager.getInstance().getAppContext())) {

            if (isViewAttach()) {
                getView().onNetError();
            }

            return;
        }
        showLoading();
        // Unlike the other requests, a room-type result is only passed to the view and is stored
        // nowhere.
        mModel.checkRoomType(roomId, new ICallback<MeetingRoomTypeBean>() {
            @Override
            public void onSuccess(MeetingRoomTypeBean t) {
                dismissLoading();
                if (isViewAttach()) {
                    getView().onCheckRoomTypeSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoading();
                if (isViewAttach()) {
                    getView().onCheckRoomTypeFailed(code, msg);
                }
            }
        });

    }

    @Override
    public void enterRoom(String roomId) {

        if (!ZenveLorUtil.isNetworkConnected(ContextManager.getInstance().getAppContext())) {

            if (isViewAttach()) {
                getView().onNetError();
            }

            return;
        }

        showLoading();
        mModel.enterRoom(roomId, new ICallback<MeetingEnterRoomBean>() {
            @Override
            public void onSuccess(MeetingEnterRoomBean t) {
                dismissLoading();
                if (isViewAttach()) {
                    // The room source is converted to its string form by concatenation, so for
                    // example 2 is stored as "2".
                    Constant.setRoomSource(t.getData().getRoomSource() + "");
                    getView().onEnterRoomSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                dismissLoading();
                if (isViewAttach()) {
                    getView().onEnterRoomFailed(code, msg);
                }
            }
        });
    }

    /**
     * Called by BasePresenter.realAttachView when no model exists yet.
     */
    @Override
    protected com.dortefen.lbg.meeting.lib.mvp.contract.MeetingJoinContract.Model createModel() {
        return new ManyVideoJoinModel();
    }

    @Override
    public void detachView() {

        // Shared meeting state is kept while the float window shows, matching BasePresenter, which
        // then also keeps the view. The reset happens before super.detachView runs.
        if (!FloatCacheContainer.getInstance().isFloatWindowShow()) {
            MeetingManager.getInstance().reset();
        }
        super.detachView();

    }
}
