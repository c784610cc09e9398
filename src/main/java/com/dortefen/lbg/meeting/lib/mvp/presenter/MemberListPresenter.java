/*
 * Sends room-wide host actions from the member list, locking the room and muting everyone, and
 * forwards each result to the view only while one is attached.
 */
package com.dortefen.lbg.meeting.lib.mvp.presenter;

import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean;
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.api.contract.MemberListContract;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.mvp.model.MemberListModel;

public class MemberListPresenter extends BasePresenter<MemberListContract.View, com.dortefen.lbg.meeting.lib.mvp.contract.MemberListContract.Model> implements MemberListContract.Presenter {

    private static final String TAG = "MemberListPresenter";

    @Override
    public void lockRoom(int lockType) {
        // lockType is passed to the model unchanged; this presenter gives it no meaning of its
        // own. Like allMute, it needs attachView to have created mModel first.
        mModel.lockRoom(lockType, new ICallback<MeetingLockRoomBean>() {
            @Override
            public void onSuccess(MeetingLockRoomBean t) {
                if (isViewAttach()) {
                    getView().onLockRoomSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().onLockRoomFail(code, msg);
                }
            }
        });
    }

    @Override
    public void allMute() {
        // Takes no argument. The outcome comes back through allMuteSucc or allMuteFail, with no
        // network check or loading indicator.
        mModel.allMute(new ICallback<MeetingAllMuteBean>() {
            @Override
            public void onSuccess(MeetingAllMuteBean t) {
                if (isViewAttach()) {
                    getView().allMuteSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().allMuteFail(code, msg);
                }
            }
        });
    }

    @Override
    protected com.dortefen.lbg.meeting.lib.mvp.contract.MemberListContract.Model createModel() {
        return new MemberListModel();
    }
}
