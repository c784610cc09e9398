/*
 * Builds the full HTTP endpoint URLs the meeting library calls, each by joining a host to a fixed
 * path. Hosts come from four domain getters (AI, RTC, meeting, JF). Each returns the
 * lbg.meeting.server system property when it is non-empty, and otherwise asks EnvironmentManager,
 * checking formal first, then test, and falling back to integration. Every URL getter calls its
 * domain getter afresh, so the property and environment are read on every call and nothing is
 * cached. The last three getters use fixedHost, which skips the environment check.
 */
package com.dortefen.lbg.meeting.lib.utils;

import android.text.TextUtils;

import com.dortefen.lbg.meeting.lib.environment.EnvironmentManager;

public class NetworkUtils {


    /**
     * Hosts for each environment. None ends with a slash, because every path below starts with one
     * and the two are joined by plain string concatenation.
     */
    private static final String ENV_RTC_ONLINE    = "https://rtc.example";
    private static final String ENV_RTC_INTEG = "https://rtc-inte.example";
    private static final String ENV_RTC_TEST = "http://rtc.test.example";

    private static final String ENV_AI_ONLINE = "https://meeting.corp.example";
    private static final String ENV_AI_INTEG = "https://meeting-integ.corp.example";
    private static final String ENV_AI_TEST = "https://meeting.test.example";

    private static final String ENV_MEETING_ONLINE = "https://meeting.example";
    private static final String ENV_MEETING_INTEG = "https://meeting-integ.example";
    private static final String ENV_MEETING_TEST = "https://meeting-test.example";

    /**
     * The JF hosts serve the JF_* paths below, and all three environments hold the same host
     * string.
     */
    private static final String ENV_JF_ONLINE = "https://sjapp.example";
    private static final String ENV_JF_INTEG = "https://sjapp.example";
    private static final String ENV_JF_TEST = "https://sjapp.example";


    // AI信息
    private static final String AI_CREATE_CHANNEL = "/api/room/ai/createChannel";//开启频道接口
    private static final String AI_CLOSE_CHANNEL = "/api/room/ai/closeChannel";//关闭频道接口
    private static final String AI_CREATE_TOKEN = "/api/room/ai/createToken";//获取token
    private static final String AI_SEND_MSG = "/api/room/ai/sendMsgUser";//向用户所在房间发送消息
    /**
     * This path sits under /api/account rather than /api/room/ai, but its getter still sends it to
     * the AI host.
     */
    private static final String AI_GET_USER_INFO = "/api/account/getUserInfo";//获取用户信息


    /**
     * The lbg.meeting.server setting (http://host:port) points every domain at a meeting server on
     * this machine, by default http://localhost:8098. Set it empty to use the environment's domains.
     */
    public static String getLocalServer() {
        // The property is read on every call with no caching. Any non-empty value, even one
        // without a scheme, is used verbatim as the host by every domain getter.
        return System.getProperty("lbg.meeting.server", "http://localhost:8098");
    }

    /**
     * Host for the three getters at the end of the class: the property when it is non-empty, else
     * one constant host whatever the environment.
     */
    private static String fixedHost() {
        return TextUtils.isEmpty(getLocalServer()) ? "https://sjapp.example" : getLocalServer();
    }

    //获取AI服务器
    public static String getAIDomain() {
        // A local server wins over any environment, so the EnvironmentManager branches below run
        // only when the property is empty.
        if (!TextUtils.isEmpty(getLocalServer())) {
            return getLocalServer();
        }
        // Formal is tested before test, so if both flags were true the online host would win.
        // Anything that is neither formal nor test falls through to integration.
        if (EnvironmentManager.getInstance().isFormalEnvironment()) {
            return ENV_AI_ONLINE;
        } else {
            if(EnvironmentManager.getInstance().isTestEnvironment()){
                return ENV_AI_TEST;
            }else{
                return ENV_AI_INTEG;
            }
        }

    }

    //获取RTC服务器
    public static String getRtcDomain() {
        // Same selection order as getAIDomain, over the RTC hosts. It returns only a host, with no
        // path appended.
        if (!TextUtils.isEmpty(getLocalServer())) {
            return getLocalServer();
        }
        if (EnvironmentManager.getInstance().isFormalEnvironment()) {
            return ENV_RTC_ONLINE;
        } else {
            if(EnvironmentManager.getInstance().isTestEnvironment()){
                return ENV_RTC_TEST;
            }else{
                return ENV_RTC_INTEG;
            }
        }

    }

    /**
     * Host for every MEETING_* path, chosen in the same order of checks.
     */
    public static String getMeetingDomain() {
        if (!TextUtils.isEmpty(getLocalServer())) {
            return getLocalServer();
        }
        if (EnvironmentManager.getInstance().isFormalEnvironment()) {
            return ENV_MEETING_ONLINE;
        } else {
            if(EnvironmentManager.getInstance().isTestEnvironment()){
                return ENV_MEETING_TEST;
            }else{
                return ENV_MEETING_INTEG;
            }
        }
    }


    /**
     * Host for every JF_* path. With the property empty, all three branches return equal strings,
     * so the environment does not change the result.
     */
    public static String getJfDomain() {
        if (!TextUtils.isEmpty(getLocalServer())) {
            return getLocalServer();
        }
        if (EnvironmentManager.getInstance().isFormalEnvironment()) {
            return ENV_JF_ONLINE;
        } else {
            if(EnvironmentManager.getInstance().isTestEnvironment()){
                return  ENV_JF_TEST;
            }else{
                return  ENV_JF_INTEG;
            }
        }
    }

    //开启频道
    public static String getAICreateChannelUrl() {
        // For example, with the property empty in the formal environment this gives ENV_AI_ONLINE
        // followed by AI_CREATE_CHANNEL. With the property at its default, it gives the local
        // server followed by the same path.
        return getAIDomain() + AI_CREATE_CHANNEL;
    }

    //关闭频道
    public static String getAICloseChannelUrl() {
        return getAIDomain() + AI_CLOSE_CHANNEL;
    }

    //获取Token
    public static String getAICreateTokenUrl() {
        return getAIDomain() + AI_CREATE_TOKEN;
    }

    //发送文本
    public static String getAISendMsgUrl() {
        return getAIDomain() + AI_SEND_MSG;
    }

    //获取用户信息
    public static String getAIUserInfoUrl() {
        return getAIDomain() + AI_GET_USER_INFO;
    }



    /**
     * Paths joined to getMeetingDomain() by the getters below. All of them sit under /api/room
     * except MEETING_SDK_ENTER_ROOM.
     */
    private static final String MEETING_CHECK_CHANNEL = "/api/room/checkChannel";
    private static final String MEETING_APPLY_TOKEN = "/api/room/applyToken";
    private static final String MEETING_ROOM_INFO = "/api/room/getRoomInfo";
    private static final String MEETING_CLIENT_INFO = "/api/room/getClientInfo";
    private static final String MEETING_OUT_USER = "/api/room/outUser";//退出会议
    private static final String MEETING_CHANGE_HOST = "/api/room/changeHost";//指定其他人成为主持人
    private static final String MEETING_MUTE_CLIENT = "/api/room/muteClient";//设置成员静音
    private static final String MEETING_OPERATE_CAMERA = "/api/room/operateClientCamera";//设置成员摄像头
    private static final String MEETING_REQUEST_CAMERA = "/api/room/requestCamera";//请求打开摄像头
    private static final String MEETING_REQUEST_MUTE = "/api/room/requestMute";//设置他人静音
    private static final String MEETING_ALL_MUTE = "/api/room/allMute";//全员静音
    private static final String MEETING_KICK_USER = "/api/room/kickUser";//踢出用户
    private static final String MEETING_OUT_ALL_USER = "/api/room/outAllUser";//踢出所有用户
    private static final String MEETING_LOCK_ROOM = "/api/room/lockRoom";//锁房间
    private static final String MEETING_CHANGE_HOST_BEFORE_LEAVE = "/api/room/changeHostBeforeLeave";
    private static final String MEETING_CHECK_ROOM_TYPE = "/api/room/checkRoomType";//检测房间状态
    private static final String MEETING_SDK_ENTER_ROOM = "/api/v1/sjapp/interviewRoom/sdkEnterRoom";//进入房间

    /**
     * Like every getter below, this returns host plus path only, with no query parameters added.
     */
    public static String getMeetingCheckChannelUrl() {
        return getMeetingDomain() + MEETING_CHECK_CHANNEL;
    }

    public static String getMeetingTokenUrl() {
        return getMeetingDomain() + MEETING_APPLY_TOKEN;
    }

    //获取房间信息
    public static String getMeetingRoomInfoUrl() {
        return getMeetingDomain() + MEETING_ROOM_INFO;
    }

    //获取人员信息
    public static String getMeetingClientInfoUrl() {
        return getMeetingDomain() + MEETING_CLIENT_INFO;
    }

    //踢出所有用户
    public static String getMeetingOutAllUser() {
        return getMeetingDomain() + MEETING_OUT_ALL_USER;
    }

    //锁房间
    public static String getMeetingLockRoom() {
        return getMeetingDomain() + MEETING_LOCK_ROOM;
    }

    //退出会议
    public static String getMeetingOutUser() {
        return getMeetingDomain() + MEETING_OUT_USER;
    }

    //指定其他人成为主持人
    public static String getMeetingChangeHost() {
        return getMeetingDomain() + MEETING_CHANGE_HOST;
    }

    //设置人员静音
    public static String getMeetingMuteClient() {
        return getMeetingDomain() + MEETING_MUTE_CLIENT;
    }

    //设置人员摄像头
    public static String getMeetingOperateClientCamera() {
        return getMeetingDomain() + MEETING_OPERATE_CAMERA;
    }

    //请求打开摄像头
    public static String getMeetingRequestCamera() {
        return getMeetingDomain() + MEETING_REQUEST_CAMERA;
    }

    //设置他人打开或者关闭麦克风
    public static String getMeetingRequestMute() {
        return getMeetingDomain() + MEETING_REQUEST_MUTE;
    }

    //全员静音
    public static String getMeetingAllMute() {
        return getMeetingDomain() + MEETING_ALL_MUTE;
    }

    //主持人离开房间之前 转移主持人
    public static String getMeetingChangeHostBeforeLeave() {
        return getMeetingDomain() + MEETING_CHANGE_HOST_BEFORE_LEAVE;
    }

    //踢出用户
    public static String getKickUser() {
        return getMeetingDomain() + MEETING_KICK_USER;
    }

    //检测房间状态
    public static String getCheckRoomType() {
        return getMeetingDomain() + MEETING_CHECK_ROOM_TYPE;
    }


    /**
     * JF paths, joined to getJfDomain() by the getters below. Their method names drop the
     * get...Url pattern used above; for example, signTool returns the URL for JF_SIGN_TOOL.
     */
    private static final String JF_SIGN_TOOL = "/api/v1/sjapp/interviewRoom/interviewRoomSignOrder";
    private static final String JF_GET_AUNT_LIST = "/api/v1/sjapp/interviewRoom/getAuntList";
    private static final String JF_GET_REASON_LIST = "/api/v1/sjapp/interviewRoom/getReasonList";
    private static final String JF_GET_FEED_BACK_AUNT_RESULT = "/api/v1/sjapp/interviewRoom/feedBackAuntResult";
    private static final String JF_GET_ALL_AUNT_LIST = "/api/v1/sjapp/interviewRoom/getAllAuntList";
    private static final String JF_GET_USER_ROLE = "/api/v1/sjapp/interviewRoom/getUserRole";//获取人员角色

    /**
     * Despite its Meeting prefix, this getter uses the JF host.
     */
    public static String getMeetingUserRole() {
        return getJfDomain() + JF_GET_USER_ROLE;
    }
    public static String getAllAuntList() {
        return getJfDomain() + JF_GET_ALL_AUNT_LIST;
    }
    public static String signTool() {
        return getJfDomain() + JF_SIGN_TOOL;
    }
    public static String getAuntList() {
        return getJfDomain() + JF_GET_AUNT_LIST;
    }
    public static String getReasonList() {
        return getJfDomain() + JF_GET_REASON_LIST;
    }
    public static String feedBackAuntResult() {
        return getJfDomain() + JF_GET_FEED_BACK_AUNT_RESULT;
    }

    //获取推广视频地址
    public static String getMeetingPlayVideoUrl() {
        // These three URLs have a fixed host and ignore the environment, unlike the getters above;
        // only the lbg.meeting.server setting moves them.
        return fixedHost() + "/api/v1/sjapp/interviewRoom/getPublicityVideoUrlV2";
    }
    //获取参会人员列表
    public static String getMeetingRoomDefaultMemberList() {
        // Built from fixedHost(), so neither EnvironmentManager nor getJfDomain affects it. The
        // path is written inline rather than kept as a constant.
        return fixedHost() + "/api/v1/sjapp/interviewRoom/getAllRole";
    }

    //进入房间
    public static String sdkEnterRoom() {
        // Same path as MEETING_SDK_ENTER_ROOM, but on fixedHost() rather than getMeetingDomain(),
        // so with the property empty the two hosts can differ.
        return fixedHost() + "/api/v1/sjapp/interviewRoom/sdkEnterRoom";
    }

}
