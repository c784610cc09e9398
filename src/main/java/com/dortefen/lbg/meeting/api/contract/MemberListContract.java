/*
 * Contract for the member list page: the Presenter issues whole-room mute and room lock commands,
 * and the View receives either a result bean or an int code and error string for each.
 * createPresenter builds a new MemberListPresenter on every call, and SampleView leaves every
 * callback empty.
 */
package com.dortefen.lbg.meeting.api.contract;

import com.dortefen.lbg.meeting.api.bean.MeetingAllMuteBean;
import com.dortefen.lbg.meeting.api.bean.MeetingLockRoomBean;
import com.dortefen.lbg.meeting.api.view.IConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.mvp.presenter.MemberListPresenter;

public class MemberListContract {
    public interface View extends IView {

        /**
         * 全员静音对应的回调
         */
        void allMuteSucc(MeetingAllMuteBean allMuteBean);

        void allMuteFail(int code, String err);

        /**
         * 锁会对应的回调
         */
        void onLockRoomSucc(MeetingLockRoomBean lockRoomBean);

        void onLockRoomFail(int code, String err);
    }

    /**
     * lockRoom takes an int status; MeetingConstant's room lock constants, MEETING_LOCK_VALUE (1)
     * and MEETING_UNLOCK_VALUE (0), are ints of the same kind.
     */
    public interface Presenter extends IConfig {
        //全员静音
        void allMute();

        //锁房指令
        void lockRoom(int lockStatus);
    }

    public static Presenter createPresenter() {
        return new MemberListPresenter();
    }

    public static class SampleView implements View {

        @Override
        public void allMuteSucc(MeetingAllMuteBean allMuteBean) {

        }

        @Override
        public void allMuteFail(int code, String err) {

        }

        @Override
        public void onLockRoomSucc(MeetingLockRoomBean lockRoomBean) {

        }

        @Override
        public void onLockRoomFail(int code, String err) {

        }

        @Override
        public void onNetError() {

        }

        @Override
        public void showLoading() {

        }

        @Override
        public void dismissLoading() {

        }
    }

}
