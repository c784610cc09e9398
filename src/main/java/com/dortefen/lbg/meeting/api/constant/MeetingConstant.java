package com.dortefen.lbg.meeting.api.constant;

/**
 * 会议页面公共常量
 */
public interface MeetingConstant {

    /**
     * 可进入时间
     */
    int CAN_STARTED_TIME_MILLIS = 30 * 60 * 1000;

    /**
     * RTM ClientInfoType
     */
    String CLIENT_INFO_USER_JOIN = "userJoin";  // 用户进入房间
    String CLIENT_INFO_SELF_JOIN = "selfJoin";  // 自己进入房间
    String CLIENT_INFO_HOST_CHANGE = "hostChange";  // 更换主持人

    /**
     * 房间是否处于麦克风状态
     */
    int MICPHONE_SPEAKING = 3;  // 房主和从会话在麦的情况
    int MICPHONE_NO_SPEAKING = 2;   // 只有房主在麦的情况

    /**
     * RTM控制消息常量
     */
    String MEETING_LEAVE_OUT_USER = "0";  // 踢出用户
    String MEETING_LEAVE_ALL = "1";  // 踢完所有用户
    /**
     * Mute codes reuse the kick codes' "0" and "1", so only the message kind tells them apart.
     */
    String MEETING_MUTE_USER = "0";  // 禁言单个用户
    String MEETING_MUTE_ALL = "1";  // 禁言所有用户
    /**
     * Info and remote-request codes also use "0", so compare values only within one message kind.
     */
    String MSGCODE_INFO_OPEN = "0";  // 开启房间信息
    String MSGCODE_INFO_CLOSED = "1";  // 关闭房间信息
    String MSGCODE_REMOTE_REQUEST_OPEN = "0";  // 开启远程请求

    /**
     * 呼叫异常状态码
     */
    int MEETING_SERVER_ROOM_FULL = 3;   // 房间已满
    int MEETING_SERVER_ROOM_LOCK = 4;   // 房间已锁

    /**
     * 房主状态常量
     */
    int MEETING_IS_HOST_VALUE = 1;  // 房主身份
    int MEETING_NOT_HOST_VALUE = 0; // 非房主身份

    /**
     * 房间是否锁住状态常量
     */
    int MEETING_LOCK_VALUE = 1; // 房间锁定状态
    int MEETING_UNLOCK_VALUE = 0;   // 房间解锁状态

    /**
     * Counts exclude the host, so the video screen shows at most 4 + 1 = 5 people.
     */
    int MEETING_PAGER_USER_MAX_COUNT = 4; // 视频界面除房主外显示的最大数量

    int MEETING_PAGER_USER_SINGLE_COUNT = 1; // 视频界面除房主外显示的第一个用户

    String WMRTC_OCCUPY_CLIENT = "WMRTC_OCCUPY_CLIENT"; //外部占用mic和camera

}
