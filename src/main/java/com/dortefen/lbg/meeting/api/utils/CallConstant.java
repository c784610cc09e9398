/*
 * Shared constants for the meeting SDK, grouped into nested interfaces: capture size, meeting
 * states and server codes, signalling message type strings, and error categories. The join screen
 * compares server results against these values. For example, it compares apply-token failure codes
 * with MEETING_SERVER_ROOM_FULL and MEETING_SERVER_ROOM_LOCK, and it compares the meeting start
 * time with CAN_STARTED_TIME_MILLIS.
 */
package com.dortefen.lbg.meeting.api.utils;

public class CallConstant {

    //分辨率
    public interface CaptureResolution {
        /**
         * The capture size is 640 by 360, a 16:9 frame.
         */
        int WIDTH = 640;
        int HEIGHT = 360;
    }

    // 会议相关接口
    public interface Meeting {
        /**
         * Several string values overlap: MSGCODE_INFO_OPEN, MSGCODE_REMOTE_REQUEST_OPEN,
         * MEETING_MUTE_USER and MEETING_LEAVE_OUT_USER are all "0", so a "0" only has meaning
         * through the field it is read from.
         */
        String MSGCODE_INFO_CLOSED = "1";     //状态关闭--所谓开比如是静音，关就是关闭了静音
        String MSGCODE_INFO_OPEN = "0";       //状态打开
        String WMRTC_OCCUPY_CLIENT = "WMRTC_OCCUPY_CLIENT";       //被踢
        String MSGCODE_REMOTE_REQUEST_OPEN = "0";       //状态打开(和服务器约定)
        String MEETING_MUTE_USER = "0";       //单个静音
        String MEETING_LEAVE_OUT_USER = "0";       //离开会议单个指定人员
        String MEETING_MUTE_ALL = "1";       //全部静音
        String MEETING_LEAVE_ALL = "1";       //离开会议指定所有人员
        int MEETING_IS_HOST_VALUE = 1;        //会议是主持人
        int MEETING_NOT_HOST_VALUE = 0;        //会议不是主持人

        /**
         * 30 * 60 * 1000 = 1,800,000 ms; a start time at most this far in the future lets the join
         * screen go on to request a token.
         */
        int CAN_STARTED_TIME_MILLIS = 30 * 60 * 1000; //开始倒计时前30分钟才可以点击加入会议

        int MEETING_LOCK_VALUE = 1;           //会议上锁
        int MEETING_UNLOCK_VALUE = 0;         //会议解锁

        /**
         * Compared with the code passed to onApplyTokenFail; the join screen shows a toast and
         * keeps the user on the join form.
         */
        int MEETING_SERVER_ROOM_FULL = 3;    //房间人数达上限了
        int MEETING_SERVER_ROOM_LOCK = 4;    //房间上锁了

        int MEETING_PAGER_USER_MAX_COUNT = 4;  //会议分页默认一页显示多少用户
        int MEETING_PAGER_USER_SINGLE_COUNT = 1;  //会议分页默认一页显示单用户

        /**
         * Two int states of microphone activity, 2 for silent and 3 for speaking.
         */
        int MICPHONE_NO_SPEAKING = 2;  //麦克风当前未说话
        int MICPHONE_SPEAKING = 3;    // 麦克风当前说话

        String CLIENT_INFO_SELF_JOIN = "selfJoin";
        String CLIENT_INFO_HOST_CHANGE = "hostChange";
        String CLIENT_INFO_USER_JOIN = "userJoin";

    }


    /**
     * Message type strings that identify each signalling message.
     */
    public interface SocketMsgType {

        String MSG_TYPE_INFO_REQ_INVITE = "evaluateAunt"; //月嫂打分邀请
        String MSG_TYPE_INFO_REQ_FINISH_INVITE = "feedbackEvaluateResult";//月嫂关闭打分邀请
        String MSG_TYPE_INFO_MUTE = "info_mute"; //静音
        String MSG_TYPE_INFO_CAMERA = "info_camera"; //摄像头
        String MSG_TYPE_HOST_CHANGE = "info_host_change"; //主持人变更消息
        String MSG_TYPE_INFO_ROOM_LOCK = "info_room_lock"; //会议锁定消息
        String MSG_TYPE_LEAVE = "request_leave_room";//主持人请离开会议广播
        String MSG_TYPE_INFO_REQ_MUTE = "request_mute_open";//主持人请发言广播
        String MSG_TYPE_INFO_REQ_CAMERA = "request_camera_open";//主持人请开摄像头广播
        String MSG_TYPE_INFO_COMMAND_MUTE = "request_mute_close";//主持人静音推广播
        String MSG_TYPE_INFO_COMMAND_CAMERA = "request_camera_close";//主持人关闭摄像头推广播
    }

    /**
     * 错误类型
     */
    public interface ErrorType {
        /**
         * Categories for reported errors, numbered 1 to 6.
         */
        int TYPE_RTC = 1;  // rtc 内部错误type回调没有客户端分析
        int TYPE_RTM = 2;  // rtc 内部错误type回调没有客户端分析
        int TYPE_JOIN = 3;     //加入房间失败
        int TYPE_SEND = 4;//信令发送失败
        int TYPE_RTM_CLOSE = 5;     //信令channel 掉线
        int TYPE_RECONNECTING = 6;     //信令掉线

    }

}
