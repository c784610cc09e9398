/*
 * Sends six requests, each aimed at one member of the current room identified by userCode. Every
 * method reads the room id from the shared MeetingManager room bean at call time, so that bean
 * must be set first; only changeHost also sends the host code. Each method builds one request,
 * posts it, and adapts the response: code 0 becomes onSuccess with the bean, any other code
 * becomes onFail with the server's code and message, and transport failures pass straight through.
 * No fields are kept, so calls share no state here and their order is up to the caller.
 */
package com.dortefen.lbg.meeting.lib.mvp.model;

import com.dortefen.lbg.base.BaseModel;
import com.dortefen.lbg.meeting.api.bean.MeetingChangeHostBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCloseClientCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingMuteClientBean;
import com.dortefen.lbg.meeting.api.bean.MeetingOutUserBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqCameraBean;
import com.dortefen.lbg.meeting.api.bean.MeetingReqMuteBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.mvp.contract.MemberListMoreContract;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.request.ManyVideoChangeHostRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoCloseClientCameraRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoMuteClientRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoOutUserRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoReqCameraRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoReqMuteRequest;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;

public class MemberListMoreModel extends BaseModel implements MemberListMoreContract.Model {
    @Override
    public void changeHost(String userCode, final ICallback<MeetingChangeHostBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        String hostCode = MeetingManager.getInstance().getRoomBean().getHostCode();
        ManyVideoChangeHostRequest changeHostRequest = new ManyVideoChangeHostRequest(roomId, userCode, hostCode);
        changeHostRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingChangeHostBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingChangeHostBean manyVideoChangeHostBean) {
                if (null != callback) {
                    // A delivered response with a nonzero code, for example 2, is reported as
                    // onFail(2, message) and the bean is discarded.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(manyVideoChangeHostBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    // With a null callback, both outcomes are ignored, but the request has already
                    // been posted.
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void leaveRoom(String userCode, final ICallback<MeetingOutUserBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        ManyVideoOutUserRequest outUserRequest = new ManyVideoOutUserRequest(roomId, userCode);
        outUserRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingOutUserBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingOutUserBean manyVideoOutUserBean) {
                if (null != callback) {
                    // Only code 0 reaches onSuccess; any other code, including negative ones, goes
                    // to onFail.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(manyVideoOutUserBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void closeClientCamera(String userCode, final ICallback<MeetingCloseClientCameraBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        ManyVideoCloseClientCameraRequest closeClientCameraRequest = new ManyVideoCloseClientCameraRequest(roomId, userCode);
        closeClientCameraRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingCloseClientCameraBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingCloseClientCameraBean manyVideoCloseClientCameraBean) {
                if (null != callback) {
                    // Same code-0 rule as the other methods in this class.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(manyVideoCloseClientCameraBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });

    }

    @Override
    public void muteClient(String userCode, final ICallback<MeetingMuteClientBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        ManyVideoMuteClientRequest muteClientRequest = new ManyVideoMuteClientRequest(roomId, userCode);
        muteClientRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingMuteClientBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingMuteClientBean manyVideoMuteClientBean) {
                if (null != callback) {
                    // A nonzero code from a delivered response is routed to onFail with that same
                    // code and message.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(manyVideoMuteClientBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void requestCamera(String userCode, final ICallback<MeetingReqCameraBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        ManyVideoReqCameraRequest reqCameraRequest = new ManyVideoReqCameraRequest(roomId, userCode);
        reqCameraRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingReqCameraBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingReqCameraBean manyVideoReqCameraBean) {
                if (null != callback) {
                    // The bean passed to onSuccess is whatever the response carried when the code
                    // is 0; it is not checked for null here.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(manyVideoReqCameraBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void requestMute(String userCode, final ICallback<MeetingReqMuteBean> callback) {
        String roomId = MeetingManager.getInstance().getRoomBean().getRoomId();
        ManyVideoReqMuteRequest reqMuteRequest = new ManyVideoReqMuteRequest(roomId, userCode);
        reqMuteRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingReqMuteBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingReqMuteBean manyVideoReqMuteBean) {
                if (null != callback) {
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(manyVideoReqMuteBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    // Transport failures reach the caller unchanged, with no retry here.
                    callback.onFail(code, message);
                }
            }
        });
    }
}
