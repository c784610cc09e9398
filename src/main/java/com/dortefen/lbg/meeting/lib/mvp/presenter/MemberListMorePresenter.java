/*
 * Sends host actions on a single member, named by uid, and reports each outcome to the view:
 * changing host, removing the member, closing the member's camera, muting, and requesting camera
 * or mute; it also runs a moderator operation. Each method makes one model call and forwards
 * success or failure to the matching view method only while a view is attached, so results that
 * arrive later are dropped. No network check or loading indicator is used here, unlike the join
 * presenter. The moderator operation goes through the ManyVideoMeetingModel singleton rather than
 * this presenter's model.
 */
package com.dortefen.lbg.meeting.lib.mvp.presenter;

import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqMuteBean;
import com.dortefen.lbg.meeting.api.contract.MemberListMoreContract;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.mvp.model.ManyVideoMeetingModel;
import com.dortefen.lbg.meeting.lib.mvp.model.MemberListMoreModel;

import java.util.List;

public class MemberListMorePresenter extends BasePresenter<MemberListMoreContract.View, com.dortefen.lbg.meeting.lib.mvp.contract.MemberListMoreContract.Model> implements MemberListMoreContract.Presenter {

    private static final String TAG = "MemberListMorePresenter";


    @Override
    public void changeHost(String uid) {
        // Like every call on mModel here, this needs attachView to have created the model first.
        mModel.changeHost(uid, new ICallback<MeetingChangeHostBean>() {
            @Override
            public void onSuccess(MeetingChangeHostBean t) {

                if (isViewAttach()) {
                    getView().onChangeHostSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().onChangeHostFail(code, msg);
                }
            }
        });
    }

    @Override
    public void leaveRoom(String uid) {
        // The uid goes to the model's leaveRoom, and the view hears the outcome through the
        // onLeaveClient callbacks.
        mModel.leaveRoom(uid, new ICallback<MeetingOutUserBean>() {
            @Override
            public void onSuccess(MeetingOutUserBean t) {
                if (isViewAttach()) {
                    getView().onLeaveClientSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().onLeaveClientFail(code, msg);
                }
            }
        });
    }

    @Override
    public void closeClientCamera(String uid) {
        mModel.closeClientCamera(uid, new ICallback<MeetingCloseClientCameraBean>() {
            @Override
            public void onSuccess(MeetingCloseClientCameraBean t) {
                if (isViewAttach()) {
                    getView().onCloseCameraSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().onCloseCameraFail(code, msg);
                }
            }
        });
    }

    @Override
    public void muteClient(String uid) {
        // muteClient and requestMute are separate model calls with separate view callbacks; this
        // one reports through muteClientSucc or muteClientFail.
        mModel.muteClient(uid, new ICallback<MeetingMuteClientBean>() {
            @Override
            public void onSuccess(MeetingMuteClientBean t) {
                if (isViewAttach()) {
                    getView().muteClientSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().muteClientFail(code, msg);
                }
            }
        });
    }

    @Override
    public void requestCamera(String uid) {
        // Requests a camera action from the member rather than closing it; the outcome is reported
        // through requestCameraSucc or requestCameraFail.
        mModel.requestCamera(uid, new ICallback<MeetingReqCameraBean>() {
            @Override
            public void onSuccess(MeetingReqCameraBean t) {
                if (isViewAttach()) {
                    getView().requestCameraSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().requestCameraFail(code, msg);
                }
            }
        });
    }

    @Override
    public void requestMute(String uid) {
        mModel.requestMute(uid, new ICallback<MeetingReqMuteBean>() {
            @Override
            public void onSuccess(MeetingReqMuteBean t) {

                if (isViewAttach()) {
                    getView().requestMuteSucc(t);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().requestMuteFail(code, msg);
                }
            }
        });
    }

    @Override
    public void requestModeratorOperation(boolean isAdd, List<String> checkedIds, String toId) {
        // Uses the shared model instance and never touches mModel, so it does not depend on
        // createModel. isAdd, checkedIds and toId are passed on unchanged.
        ManyVideoMeetingModel.getInstance().moderatorOperation(isAdd, checkedIds, toId, new ICallback<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (isViewAttach()) {
                    getView().moderatorOperationSucc();
                }
            }

            // The result object, error code and message are not passed on, so the view learns only
            // whether the operation succeeded or failed.
            @Override
            public void onFail(int code, String msg) {
                if (isViewAttach()) {
                    getView().moderatorOperationFail();
                }

            }
        });
    }

    /**
     * Called by BasePresenter.realAttachView when no model exists yet.
     */
    @Override
    protected com.dortefen.lbg.meeting.lib.mvp.contract.MemberListMoreContract.Model createModel() {
        return new MemberListMoreModel();
    }
}
