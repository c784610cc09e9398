/*
 * Builds endpoint URLs by joining the host stored in DOMAIN_IN_USE with fixed paths. Every getter
 * reads the same two mutable statics at call time: DOMAIN_IN_USE, set through setDomainInUse, and
 * isIgnoreUserCheck, which appends the TEST_FLAG query when true. setDomainInUse therefore has to
 * run before requests are built, and changing either static affects every URL built afterwards,
 * from any thread. None of the paths has a query string of its own, so TEST_FLAG is the only
 * source of a '?'.
 */
package com.zenvelor.pushrequest.http;

public class URLConstants {
    public static final String PROJECT_ENCODING = "UTF-8";
    /**
     * Starts with '?', so NetRequest.getUrl sees an existing query and adds no second marker. With
     * host H, getCloseLiveUrl gives H/live/stop?test=1, which becomes
     * H/live/stop?test=1&os=android when system info is on.
     */
    public static final String TEST_FLAG = "?test=1";
    public static boolean isDebug = false;
    public static String DOMAIN_IN_USE = "";
    /**
     * Read by every getter at call time, so toggling it switches all later URLs between the plain
     * and test forms.
     */
    public static boolean isIgnoreUserCheck = false;

    private static final String COMMENTS_LIST_URL = "/live/comment/pull";
    private static final String NEED_ACk_URL = "/live/comment/ack";
    private static final String LIVE_CLOSE_URL = "/live/stop";
    /**
     * Ends with '/', so the test form is H/live/inout/?test=1, with the flag directly after the
     * slash.
     */
    private static final String LIVE_WATCH_URL = "/live/inout/";
    private static final String PUB_COMMENT_URL = "/live/comment/push";
    private static final String LIVE_GET_USER_INFO = "/live/user/pull";

    private static final String PUB_REPORT_URL = "/live/report";
    private static final String PRIZE_LIST_RESULT = "/prize/list";
    private static final String PRIZE_RESULT = "/prize/result";

    // 商品列表
    private static final String GOODS_LIST_REQUEST_PATH = "/goods/list";

    // 主播/粉丝 连麦
    private static final String INTERACTIVE_APPLY = "/live/interactive/apply";
    private static final String INTERACTIVE_IN = "/live/interactive/in";
    private static final String INTERACTIVE_INVITE = "/live/interactive/invite";
    private static final String INTERACTIVE_CONFIRM = "/live/interactive/confirm";
    private static final String INTERACTIVE_RESULT = "/live/interactive/result";
    private static final String INTERACTIVE_KICKOFF = "/live/interactive/kickoff";
    private static final String INTERACTIVE_OUT = "/live/interactive/out";

    // 主播PK相关接口
    private static final String PK_START = "/live/pk/start";
    private static final String PK_CHANNEL_INFO = "/live/pk/get_uid_info";
    /**
     * Sits under the interactive path prefix, unlike the other paths in this group.
     */
    private static final String PK_UPDATE_LAYOUT_INFO = "/live/interactive/layout/update";
    private static final String PK_BROADCAST_START_INFO = "/live/pk/succ";
    private static final String PK_BROADCAST_FINISH_INFO = "/live/pk/fin";

    /**
     * Stores the host exactly as given. Every path starts with '/', so a host ending in '/' yields
     * a double slash.
     */
    public static void setDomainInUse(String host) {
        DOMAIN_IN_USE = host;
    }

    /**
     * Returns null and reads none of the statics; getUrl is the accessor that the builders use.
     */
    public static String getHost(){
        return null;
    }

    /**
     * Returns the stored host unchanged, and every builder below puts this value in front of its
     * path.
     */
    public static final String getUrl(){
        return DOMAIN_IN_USE;
    }

    public static final String getRoomInfoUrl() {
        // Same pattern as every getter here: host + path, plus TEST_FLAG when isIgnoreUserCheck is
        // true.
        return isIgnoreUserCheck ? getUrl() + LIVE_GET_USER_INFO + TEST_FLAG : getUrl() + LIVE_GET_USER_INFO;
    }

    public static final String getCommentsListUrl() {
        return isIgnoreUserCheck ? getUrl() + COMMENTS_LIST_URL + TEST_FLAG : getUrl() + COMMENTS_LIST_URL;
    }

    public static final String getNeedAckUrl() {
        return isIgnoreUserCheck ? getUrl() + NEED_ACk_URL + TEST_FLAG : getUrl() + NEED_ACk_URL;
    }

    public static final String getCloseLiveUrl() {
        return isIgnoreUserCheck ? getUrl() + LIVE_CLOSE_URL + TEST_FLAG : getUrl() + LIVE_CLOSE_URL;
    }

    public static final String getLiveWatchUrl() {
        return isIgnoreUserCheck ? getUrl() + LIVE_WATCH_URL + TEST_FLAG : getUrl() + LIVE_WATCH_URL;
    }

    public static final String getPubCommentUrl() {
        return isIgnoreUserCheck ? getUrl() + PUB_COMMENT_URL + TEST_FLAG : getUrl() + PUB_COMMENT_URL;
    }

    public static final String getPubReportUrl() {
        return isIgnoreUserCheck ? getUrl() + PUB_REPORT_URL + TEST_FLAG : getUrl() + PUB_REPORT_URL;
    }

    public static final String getPrizeResult() {
        return isIgnoreUserCheck ? getUrl() + PRIZE_RESULT + TEST_FLAG : getUrl() + PRIZE_RESULT;
    }

    public static final String getPrizeListResult() {
        return isIgnoreUserCheck ? getUrl() + PRIZE_LIST_RESULT + TEST_FLAG : getUrl() + PRIZE_LIST_RESULT;
    }

    /**
     * Not final, unlike most getters here, but the URL is built the same way.
     */
    public static String getGoodsListUrl() {
        return isIgnoreUserCheck ? getUrl() + GOODS_LIST_REQUEST_PATH + TEST_FLAG : getUrl() + GOODS_LIST_REQUEST_PATH;
    }

    /**
     * 连麦接口
     */
    public static final String getInteractiveApply() {
        // Each interactive getter maps one path of the /live/interactive group. None takes
        // parameters, so the result never carries request-specific values.
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_APPLY + TEST_FLAG : getUrl() + INTERACTIVE_APPLY;
    }

    public static final String getInteractiveIn() {
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_IN + TEST_FLAG : getUrl() + INTERACTIVE_IN;
    }

    public static final String getInteractiveInvite() {
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_INVITE + TEST_FLAG : getUrl() + INTERACTIVE_INVITE;
    }

    public static final String getInteractiveConfirm() {
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_CONFIRM + TEST_FLAG : getUrl() + INTERACTIVE_CONFIRM;
    }

    public static final String getInteractiveResult() {
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_RESULT + TEST_FLAG : getUrl() + INTERACTIVE_RESULT;
    }

    public static final String getInteractiveKickoff() {
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_KICKOFF + TEST_FLAG : getUrl() + INTERACTIVE_KICKOFF;
    }

    public static final String getInteractiveOut() {
        return isIgnoreUserCheck ? getUrl() + INTERACTIVE_OUT + TEST_FLAG : getUrl() + INTERACTIVE_OUT;
    }


    public static String getPkStart() {
        return isIgnoreUserCheck ? getUrl() + PK_START + TEST_FLAG : getUrl() + PK_START;
    }

    /**
     * Returns only the path, with no uid in it; the other pk getters follow the same ternary.
     */
    public static String getPkChannelByUid() {
        return isIgnoreUserCheck ? getUrl() + PK_CHANNEL_INFO + TEST_FLAG : getUrl() + PK_CHANNEL_INFO;
    }

    public static String getUpdatePkLayoutUrl() {
        return isIgnoreUserCheck ? getUrl() + PK_UPDATE_LAYOUT_INFO + TEST_FLAG : getUrl() + PK_UPDATE_LAYOUT_INFO;
    }

    public static String getBroadcastPkStartUrl() {
        return isIgnoreUserCheck ? getUrl() + PK_BROADCAST_START_INFO + TEST_FLAG : getUrl() + PK_BROADCAST_START_INFO;
    }

    public static String getBroadcastPkFinishUrl() {
        // Each endpoint needs both a path constant and a getter with this ternary; a getter that
        // joins only host and path produces no test form.
        return isIgnoreUserCheck ? getUrl() + PK_BROADCAST_FINISH_INFO+ TEST_FLAG : getUrl() + PK_BROADCAST_FINISH_INFO;
    }
}
