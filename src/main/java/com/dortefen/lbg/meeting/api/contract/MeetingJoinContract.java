/*
 * Declares the contract for the join check page. The Presenter asks for the room type, the
 * channel, room entry and a token. For each of these four requests the View has one Succ and Fail
 * pair, where the failure carries an int code and a message. SampleView gives all of these
 * callbacks empty bodies, and createPresenter supplies the ManyVideoJoinPresenter implementation.
 */
package com.dortefen.lbg.meeting.api.contract;

import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean;
import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean;
import com.dortefen.lbg.meeting.api.view.IConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoJoinPresenter;

public class MeetingJoinContract {
    public interface View extends IView {
        void onCheckRoomTypeSucc(MeetingRoomTypeBean roomTypeBean);

        void onCheckRoomTypeFailed(int errorCode, String errorMsg);

        void onCheckChannelSucc(MeetingCheckChannelBean checkChannelBean);

        void onCheckChannelFail(int errorCode, String errorMsg);

        void onEnterRoomSucc(MeetingEnterRoomBean enterRoomBean);

        void onEnterRoomFailed(int errorCode, String errorMsg);

        void onApplyTokenSucc(MeetingApplyTokenBean applyTokenBean);

        void onApplyTokenFail(int errorCode, String errorMsg);
    }

    public interface Presenter extends IConfig {

        //获取房间类型
        void checkRoomType(String roomId);

        //进入房间
        void enterRoom(String roomId);

        //请求固定房间号
        void checkChannel(String roomId);

        //请求token
        void applyToken(String roomId, String channel, String role, String channelType);
    }

    /**
     * Subclass this to handle only some join callbacks; every override is a no-op.
     */
    public static class SampleView implements View {

        @Override
        public void showLoading() {

        }

        @Override
        public void dismissLoading() {

        }

        @Override
        public void onNetError() {

        }

        @Override
        public void onCheckRoomTypeSucc(MeetingRoomTypeBean roomTypeBean) {

        }

        @Override
        public void onCheckRoomTypeFailed(int errorCode, String errorMsg) {

        }

        @Override
        public void onCheckChannelSucc(MeetingCheckChannelBean checkChannelBean) {

        }

        @Override
        public void onCheckChannelFail(int errorCode, String errorMsg) {

        }

        @Override
        public void onEnterRoomSucc(MeetingEnterRoomBean enterRoomBean) {

        }

        @Override
        public void onEnterRoomFailed(int errorCode, String errorMsg) {

        }

        @Override
        public void onApplyTokenSucc(MeetingApplyTokenBean applyTokenBean) {

        }

        @Override
        public void onApplyTokenFail(int errorCode, String errorMsg) {

        }
    }

    /**
     * Each call returns a new ManyVideoJoinPresenter typed as the Presenter interface, so callers
     * must keep the instance if one presenter is to be shared across the page.
     */
    public static Presenter createPresenter() {
        return new ManyVideoJoinPresenter();
    }

}
