/*
 * Contract for actions on a single member picked from the member list: close camera, mute, request
 * unmute, request camera, hand over host and remove from the room, each addressed by a String
 * clientId. Each of these six requests has a success callback with its own result bean and a
 * failure callback with an int code and an error string. requestModeratorOperation differs,
 * because its two View callbacks take no arguments and so return no data about the outcome.
 * createPresenter returns a new MemberListMorePresenter on each call.
 */
package com.dortefen.lbg.meeting.api.contract;

import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqMuteBean;
import com.dortefen.lbg.meeting.api.view.IConfig;
import com.dortefen.lbg.meeting.api.view.IView;
import com.dortefen.lbg.meeting.lib.mvp.presenter.MemberListMorePresenter;

import java.util.List;

public class MemberListMoreContract {
    public interface View extends IView {
        //关闭摄像头
        void onCloseCameraSucc(MeetingCloseClientCameraBean meetingCloseClientCameraBean);

        /**
         * Failure for closeClientCamera; the Presenter method and the callback names differ,
         * closeClientCamera against onCloseCamera.
         */
        void onCloseCameraFail(int code, String err);

        //静音下的人
        void muteClientSucc(MeetingMuteClientBean meetingMuteClientBean);

        void muteClientFail(int code, String err);

        //请求口播人取消静音
        void requestMuteSucc(MeetingReqMuteBean meetingReqMuteBean);

        void requestMuteFail(int code, String err);

        //请求口播人打开摄像头
        void requestCameraSucc(MeetingReqCameraBean meetingReqCameraBean);

        void requestCameraFail(int code, String err);

        //口播人转主持人
        void onChangeHostSucc(MeetingChangeHostBean meetingChangeHostBean);

        void onChangeHostFail(int code, String err);

        //踢出房间
        void onLeaveClientSucc(MeetingOutUserBean meetingOutUserBean);

        /**
         * Pairs with Presenter.leaveRoom(clientId), which takes a member id; MeetingContract.View
         * has its own leaveRoom with a different signature.
         */
        void onLeaveClientFail(int code, String err);

        //主持人操作结果
        void moderatorOperationSucc();

        /**
         * Neither moderator result carries a code or message, unlike the other failures, so the
         * page cannot learn from this call alone why it failed.
         */
        void moderatorOperationFail();
    }

    /**
     * Every request takes the member's String clientId except requestModeratorOperation, which
     * takes a needChange flag, a list of moderator agents and a channelId.
     */
    public interface Presenter extends IConfig {
        //关闭摄像头
        void closeClientCamera(String clientId);

        //静音下的人
        void muteClient(String clientId);

        //请求口播人取消静音
        void requestMute(String clientId);

        //请求口播人打开摄像头
        void requestCamera(String clientId);

        //口播人转主持人
        void changeHost(String clientId);

        //踢出房间
        void leaveRoom(String clientId);

        //主持人操作请求
        void requestModeratorOperation(boolean needChange, List<String> moderatorAgents, String channelId);
    }

    public static Presenter createPresenter() {
        return new MemberListMorePresenter();
    }

    /**
     * Empty View for callers that handle only some member actions.
     */
    public static class SampleView implements View {

        @Override
        public void onCloseCameraSucc(MeetingCloseClientCameraBean meetingCloseClientCameraBean) {

        }

        @Override
        public void onCloseCameraFail(int code, String err) {

        }

        @Override
        public void muteClientSucc(MeetingMuteClientBean meetingMuteClientBean) {

        }

        @Override
        public void muteClientFail(int code, String err) {

        }

        @Override
        public void requestMuteSucc(MeetingReqMuteBean meetingReqMuteBean) {

        }

        @Override
        public void requestMuteFail(int code, String err) {

        }

        @Override
        public void requestCameraSucc(MeetingReqCameraBean meetingReqCameraBean) {

        }

        @Override
        public void requestCameraFail(int code, String err) {

        }

        @Override
        public void onChangeHostSucc(MeetingChangeHostBean meetingChangeHostBean) {

        }

        @Override
        public void onChangeHostFail(int code, String err) {

        }

        @Override
        public void onLeaveClientSucc(MeetingOutUserBean meetingOutUserBean) {

        }

        @Override
        public void onLeaveClientFail(int code, String err) {

        }

        @Override
        public void moderatorOperationSucc() {

        }

        @Override
        public void moderatorOperationFail() {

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
