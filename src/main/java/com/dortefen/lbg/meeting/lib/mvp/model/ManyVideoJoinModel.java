/*
 * Wraps four server calls used while joining a meeting: a channel check, a token application, a
 * room-type check and room entry. Each method builds one request object from its arguments, posts
 * it, and turns the response into the caller's ICallback. A response that reaches onSuccess still
 * counts as a failure unless its code is 0, so callers see one success path and one failure path.
 * The class keeps no fields, so these calls share no state here and can be made in any order; any
 * order between them is left to the caller.
 */
package com.dortefen.lbg.meeting.lib.mvp.model;

import com.dortefen.lbg.base.BaseModel;
import com.dortefen.lbg.meeting.api.bean.MeetingApplyTokenBean;
import com.dortefen.lbg.meeting.api.bean.MeetingCheckChannelBean;
import com.dortefen.lbg.meeting.api.bean.MeetingEnterRoomBean;
import com.dortefen.lbg.meeting.api.bean.MeetingRoomTypeBean;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.mvp.contract.MeetingJoinContract;
import com.dortefen.lbg.meeting.lib.network.BaseRequestAsyncService;
import com.dortefen.lbg.meeting.lib.request.ManyVideoCheckChannelRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoCheckRoomTypeRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoSdkEnterRoomRequest;
import com.dortefen.lbg.meeting.lib.request.ManyVideoTokenRequest;

/**
 * Holds no state; every request object and response listener is created fresh per call, so one
 * instance can serve repeated and overlapping calls.
 */
public class ManyVideoJoinModel extends BaseModel implements MeetingJoinContract.Model {
    @Override
    public void checkChannel(String channelId, final ICallback<MeetingCheckChannelBean> callback) {
        ManyVideoCheckChannelRequest checkChannelRequest = new ManyVideoCheckChannelRequest(channelId);
        checkChannelRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingCheckChannelBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingCheckChannelBean meetingCheckChannelBean) {
                // The null check guards only delivery: the request has already been posted
                // whatever the callback is.
                if (null != callback) {
                    // Only code 0 counts as success; for example, a delivered response with code 3
                    // becomes onFail(3, message) and its bean is discarded.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(meetingCheckChannelBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                if (null != callback) {
                    // Transport-level failures pass through with their code and message unchanged.
                    callback.onFail(code, message);
                }
            }
        });
    }

    @Override
    public void applyToken(String channelId, String avatarUrl, String nickName, String rtcUid, final ICallback<MeetingApplyTokenBean> callback) {
        ManyVideoTokenRequest manyVideoTokenRequest = new ManyVideoTokenRequest(channelId, avatarUrl, nickName, rtcUid);
        manyVideoTokenRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingApplyTokenBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingApplyTokenBean meetingApplyTokenBean) {
                if (null != callback) {
                    // Same rule as checkChannel: a nonzero code is reported through onFail even
                    // though the response arrived.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(meetingApplyTokenBean);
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
    public void checkRoomType(String roomId, final ICallback<MeetingRoomTypeBean> callback) {
        ManyVideoCheckRoomTypeRequest checkRoomTypeRequest = new ManyVideoCheckRoomTypeRequest(roomId);
        checkRoomTypeRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingRoomTypeBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingRoomTypeBean meetingRoomTypeBean) {
                if (null != callback) {
                    // A response whose code is nonzero yields onFail, so the room-type bean is
                    // only seen when the code is 0.
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(meetingRoomTypeBean);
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
    public void enterRoom(String roomId, final ICallback<MeetingEnterRoomBean> callback) {
        ManyVideoSdkEnterRoomRequest enterRoomRequest = new ManyVideoSdkEnterRoomRequest(roomId);
        enterRoomRequest.postData(new BaseRequestAsyncService.RequestResponse<MeetingEnterRoomBean>() {
            @Override
            public void onSuccess(int code, String message, MeetingEnterRoomBean meetingEnterRoomBean) {
                if (null != callback) {
                    if (code != 0) {
                        callback.onFail(code, message);
                    } else {
                        callback.onSuccess(meetingEnterRoomBean);
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                // With a null callback, a failure here is silently ignored.
                if (null != callback) {
                    callback.onFail(code, message);
                }
            }
        });
    }

}
