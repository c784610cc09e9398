/*
 * Builds the app's request URLs by appending fixed paths to a base address chosen from
 * EnvironmentManager's current environment: test, formal or stable. Each endpoint getter calls
 * getBaseUrl afresh, so switching environments takes effect on the next call. Comment URLs use a
 * separate forum host, picked the same way. Material and music URLs use a host controlled only by
 * a system property, whatever the environment. The RTC server addresses are public constants, and
 * the instance fields only keep the last resolved values.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.environment;

public class UrlInfo {
    /**
     * 测试环境
     */
    private static final String TEST_URL = "http://192.168.9.44:8001";
    /** The system property "videoapp.server" points the formal environment's backend at another server. */
    private static final String FORMAL_URL = "https://videoapp.company.example";
    private static final String STABLE_URL = "http://videoapp.stable-company.example";
    private static UrlInfo mInstance;
    private static final byte[] LOCK = new byte[0];
    private String BASE_URL = "";
    private String COMMENT_BASE_URL = "";
    private boolean isTestEnv;

    private int mEnvironment = -1;

    private static final String TEST_FORUM_URL = "https://comments.stable-company.example/api/v1";
    private static final String BASE_FORUM_URL = "https://comments.company.example/api/v1";


    /**
     * 单例
     */
    public static UrlInfo getInstance() {
        // Lazy singleton; the check repeated inside LOCK makes concurrent first calls create a
        // single instance.
        if (mInstance == null) {
            synchronized (LOCK) {
                if (mInstance == null) {
                    mInstance = new UrlInfo();
                }
            }
        }
        return mInstance;
    }

    public void ClearUrlInfo() {
        // Only drops the shared reference. The next getInstance builds a fresh object, while
        // anyone holding the old one keeps using it.
        mInstance = null;
    }

    /**
     * 测试环境标识
     */
    public boolean getTestEnv() {
        // Test and stable both count as test environments, and only formal gives false. An unknown
        // stored value keeps the previous result, which starts as false. Example: after a stable
        // reading, a stored 5 still returns true.
        mEnvironment = EnvironmentManager.getInstance().getEnvironment();
        switch (mEnvironment) {
            // 测试环境
            case EnvironmentManager.TEST_ENVIRONMENT: {
                isTestEnv = true;
                break;
            }
            // 线上环境
            case EnvironmentManager.FORMAL_ENVIRONMENT: {
                isTestEnv = false;
                break;
            }
            // 准线上环境
            case EnvironmentManager.STABLE_ENVIRONMENT: {
                isTestEnv = true;
                break;
            }
            default: {
                break;
            }
        }
        return isTestEnv;
    }

    /**
     * 获取后台服务器地址
     */
    public String getBaseUrl() {
        // An unknown environment falls back to the stable address, unlike getTestEnv and
        // getBaseForumUrl, which keep their previous value. Example: environment 2 or 7 both give
        // the stable address, while 0 gives the test one.
        String baseUrl = STABLE_URL;
        mEnvironment = EnvironmentManager.getInstance().getEnvironment();
        switch (mEnvironment) {
            // 测试环境
            case EnvironmentManager.TEST_ENVIRONMENT: {
                baseUrl = TEST_URL;
                break;
            }
            // 线上环境
            case EnvironmentManager.FORMAL_ENVIRONMENT: {
                baseUrl = System.getProperty("videoapp.server", FORMAL_URL);
                break;
            }
            // 准线上环境
            case EnvironmentManager.STABLE_ENVIRONMENT: {
                baseUrl = STABLE_URL;
                break;
            }
            default: {
                break;
            }
        }
        // The last resolved address is also kept in BASE_URL as well as being returned.
        BASE_URL = baseUrl;
        return baseUrl;
    }

    private String getBaseForumUrl() {
        // Test and stable share the test forum host, and formal uses the main one. An unknown
        // environment keeps the previous value, which is an empty string until a known environment
        // has been seen; in that case the comment URL is only the path.
        mEnvironment = EnvironmentManager.getInstance().getEnvironment();
        switch (mEnvironment) {
            // 测试环境
            case EnvironmentManager.TEST_ENVIRONMENT: {
                COMMENT_BASE_URL = TEST_FORUM_URL;
                break;
            }
            // 线上环境
            case EnvironmentManager.FORMAL_ENVIRONMENT: {
                COMMENT_BASE_URL = BASE_FORUM_URL;
                break;
            }
            // 准线上环境
            case EnvironmentManager.STABLE_ENVIRONMENT: {
                COMMENT_BASE_URL = TEST_FORUM_URL;
                break;
            }
            default: {
                break;
            }
        }
        return COMMENT_BASE_URL;
    }


    /**
     * 登陆接口
     * "/user/sso_login";
     *
     * @return url
     */
    private static final String GET_LOGIN = "/user/sso_login";

    public String getLoginUrl() {
        // Resolves the base address again, so the result follows the current environment.
        return getBaseUrl() + GET_LOGIN;
    }

    /**
     * 获取 列表视频
     * "/short/list";
     *
     * @return url
     */
    private static final String GET_SHORT_LIST = "/short/list";

    /**
     * Like the other endpoint getters, this concatenates without adding a separator. The base
     * constants have no trailing slash and each path starts with one, so in the formal environment
     * the result is the formal base followed by /short/list.
     */
    public String getShortList() {
        return getBaseUrl() + GET_SHORT_LIST;
    }

    /**
     * 获取短视频信息
     * "/short";
     *
     * @return url
     */
    private static final String GET_SHORTVIDEO_MESSAGE = "/short";

    /**
     * GET_SHORTVIDEO_MESSAGE and POST_VIDEO hold the same path, so getShortMessage and
     * getPostUploadUrl return identical strings.
     */
    public String getShortMessage() {
        return getBaseUrl() + GET_SHORTVIDEO_MESSAGE;
    }

    /**
     * 发布短视频
     * "/short";
     *
     * @return url
     */
    private static final String POST_VIDEO = "/short";

    public String getPostUploadUrl() {
        return getBaseUrl() + POST_VIDEO;
    }

    /**
     * 获取短视频观看人数
     * "/short/count";
     *
     * @return url
     */
    private static final String POST_SHORT_COUNT = "/short/count";

    public String getPostShortCount() {
        return getBaseUrl() + POST_SHORT_COUNT;
    }

    /**
     * 发起直播
     * "/live/start";
     *
     * @return url
     */
    private static final String POST_START_LIVE = "/live/start";

    /**
     * The live getters (start, list, follow list, ongoing, info, pre-in and stop) sit on the same
     * environment base as the short-video ones; only the path differs.
     */
    public String getPostStartLive() {
        return getBaseUrl() + POST_START_LIVE;
    }

    /**
     * 直播列表
     * "/live/list";
     *
     * @return url
     */
    private static final String GET_LIVE_LIST = "/live/list";

    public String getLiveList() {
        return getBaseUrl() + GET_LIVE_LIST;
    }

    /**
     * 获取视频列表
     * "/video/list";
     *
     * @return url
     */
    private static final String GET_VIDEO_LIST = "/video/list";

    public String getVideoList() {
        return getBaseUrl() + GET_VIDEO_LIST;
    }

    /**
     * 获取我的 列表视频
     * "/myshort/list";
     *
     * @return url
     */
    private static final String GET_MINE_VIDEO_LIST = "/myshort/list";

    public String getMineVideoList() {
        return getBaseUrl() + GET_MINE_VIDEO_LIST;
    }

    /**
     * 关注
     * "/user/follow";
     *
     * @return url
     */
    private static final String POST_USER_FOLLOW = "/user/follow";

    public String getPostUserFollow() {
        return getBaseUrl() + POST_USER_FOLLOW;
    }

    /**
     * 点赞
     * "/short/like";
     *
     * @return url
     */
    private static final String POST_SHORT_LIKE = "/short/like";

    public String getPostShortLike() {
        return getBaseUrl() + POST_SHORT_LIKE;
    }

    /**
     * 喜欢列表
     * "/short/like_list";
     *
     * @return url
     */
    private static final String GET_SHORT_LIKE_LIST = "/short/like_list";

    public String getShortLikeList() {
        return getBaseUrl() + GET_SHORT_LIKE_LIST;
    }

    /**
     * 获取用户信息
     * "/user/info";
     *
     * @return url
     */
    private static final String GET_USER_INFO = "/user/info";

    public String getUserInfo() {
        return getBaseUrl() + GET_USER_INFO;
    }

    /**
     * 获取关注列表
     * "/user/follow_list";
     *
     * @return url
     */
    private static final String POST_FOLLOW_LIST = "/user/follow_list";

    public String getPostFollowListUrl() {
        return getBaseUrl() + POST_FOLLOW_LIST;
    }

    /**
     * 获取关注我的列表
     * "/user/follower_list";
     *
     * @return url
     */
    private static final String GET_FOLLOWER_LIST = "/user/follower_list";

    public String getFollowerList() {
        return getBaseUrl() + GET_FOLLOWER_LIST;
    }

    /**
     * 获取关注短视频列表
     * "/short/follow_list";
     *
     * @return url
     */
    private static final String GET_FOLLOW_SHORT_LIST = "/short/follow_list";

    public String getFollowShortList() {
        return getBaseUrl() + GET_FOLLOW_SHORT_LIST;
    }

    /**
     * 获取关注直播列表
     * "/live/follow_list";
     *
     * @return url
     */
    private static final String GET_FOLLOW_LIVE_LIST = "/live/follow_list";

    public String getFollowLiveList() {
        return getBaseUrl() + GET_FOLLOW_LIVE_LIST;
    }

    /**
     * 获取进行中的直播
     * "/live/ongoing";
     *
     * @return url
     */
    private static final String GET_LIVE_ONGOING = "/live/ongoing";

    public String getLiveOngoing() {
        return getBaseUrl() + GET_LIVE_ONGOING;
    }

    /**
     * 删除视频
     * "/short/delete";
     *
     * @return url
     */
    private static final String POST_SHORT_DELETE = "/short/delete";

    public String getPostShortDelete() {
        return getBaseUrl() + POST_SHORT_DELETE;
    }

    private static final String POST_COMMENT_LIST = "/forums/%1$s/threads/%2$s/comments";

    /**
     * POST_COMMENT_LIST is a format pattern: the caller must fill %1$s with the store name and
     * %2$s with the thread id through String.format. Example: store s and thread 9 give the forum
     * host followed by /forums/s/threads/9/comments.
     */
    public String getPostCommentUrl() {
        return getBaseForumUrl() + POST_COMMENT_LIST;
    }

    private static final String GET_MSG_LIST = "/msg/list";

    /**
     * 获取消息列表
     * "/msg/list";
     *
     * @return url
     */
    public String getMsgList() {
        return getBaseUrl() + GET_MSG_LIST;
    }

    /**
     * 获取评论列表
     * /forums/{storeName}/threads/{threadId}/comments
     *
     * @return url
     */
    private static final String GET_COMMENT_LIST = POST_COMMENT_LIST;

    /**
     * Shares its pattern with getPostCommentUrl, so both return the same unformatted string.
     */
    public String getCommentListUrl() {
        return getBaseForumUrl() + GET_COMMENT_LIST;
    }

    private static final String GET_MSG_CHECTK_NEW = "/msg/check_new";

    /**
     * 获取小红点检查
     * "/msg/check_new";
     *
     * @return url
     */
    public String getMsgCheckNew() {
        return getBaseUrl() + GET_MSG_CHECTK_NEW;
    }

    /**
     * 获取短视频
     * "/short/{id}";
     *
     * @return url
     */
    private static final String GET_SHORT_VIDEO_DETAIL = "/short/%1$s";

    /**
     * Returns the pattern with %1$s still unfilled, and the caller inserts the video id. Example:
     * id 42 gives the base followed by /short/42.
     */
    public String getShortDetail() {
        return getBaseUrl() + GET_SHORT_VIDEO_DETAIL;
    }

    private static final String POST_PASSPORT_LOGIN = "/user/passport_login";

    /**
     * A second login path beside getLoginUrl's SSO one; both resolve against the same environment
     * base.
     */
    public String getPassportLogin() {
        return getBaseUrl() + POST_PASSPORT_LOGIN;
    }

    /**
     * 链接中
     */

    private final static String POST_START_INTERACT = "/live/start-interactive-live";

    /**
     * The interactive-live getters here (start, user, prepare, out and info) all hang off the
     * /live prefix of the current base.
     */
    public String getPostStartInteract() {
        return getBaseUrl() + POST_START_INTERACT;
    }

    /**
     * 获取链接中的人
     */

    private final static String POST_INTERACT_USER = "/live/get-interactive-user";

    public String getPostInteractUser() {
        return getBaseUrl() + POST_INTERACT_USER;
    }

    /**
     * 链接中请求
     * /live/prepare-interactive
     *
     * @return url
     */
    private static final String POST_PREPARE_INTERACT = "/live/prepare-interactive";

    public String getPostPrepareInteract() {
        return getBaseUrl() + POST_PREPARE_INTERACT;
    }


    /**
     * 链接中请求
     * /live/out-interactive
     *
     * @return url
     */
    private static final String POST_OUT_INTERACT = "/live/out-interactive";

    public String getPostOutInteract() {
        return getBaseUrl() + POST_OUT_INTERACT;
    }


    /**
     * 获取链接列表信息
     * /live/get-interactive
     *
     * @return url
     */
    private static final String POST_INTERACTIVE_INFO = "/live/get-interactive";

    public String getInteractiveInfo() {
        return getBaseUrl() + POST_INTERACTIVE_INFO;
    }

    /**
     * 获取直播信息
     * /live/get_live_info_by_channel
     *
     * @return url
     */
    private static final String GET_LIVE_INFO = "/live/get_live_info_by_channel";

    public String getLiveInfo() {
        return getBaseUrl() + GET_LIVE_INFO;
    }


    /**
     * 预进入直播请求
     * /live/pre_in
     *
     * @return url
     */
    private static final String GET_LIVE_PRE_IN = "/live/pre_in";

    public String getLiveProIn() {
        return getBaseUrl() + GET_LIVE_PRE_IN;
    }


    /**
     * 结束直播
     * /live/stop_live_by_server
     *
     * @return url
     */
    private static final String GET_STOP_LIVE = "/live/stop_live_by_server";

    public String getStopLive() {
        return getBaseUrl() + GET_STOP_LIVE;
    }


    /**
     * 初始化多人rtc
     * /rtc/appid/get
     *
     * @return url
     */
    private static final String GET_INIT_MULTI_LIVE = "/rtc/appid/get";

    /**
     * The two RTC getters fetch an app id and a token from the current environment base. The RTC
     * connection servers come from the constants further down.
     */
    public String getMultiInitLive() {
        return getBaseUrl() + GET_INIT_MULTI_LIVE;
    }


    /**
     * rtc鉴权
     * /rtc/token/get
     *
     * @return url
     */
    private static final String GET_MULTI_RTC_TOKEN = "/rtc/token/get";

    public String getRtcTokenLive() {
        return getBaseUrl() + GET_MULTI_RTC_TOKEN;
    }

    /**
     * 加密视频信息
     * /encryption/params
     *
     * @return url
     */
    private static final String GET_ENTRYPTION_INFO = "/encryption/params";

    public String getMp4EncryptionInfo() {
        return getBaseUrl() + GET_ENTRYPTION_INFO;
    }
    /**
     * 加密直播信息
     * /encryption/params
     *
     * @return url
     */
    public String getLiveEncryptionInfo() {
        // Returns exactly the same URL as getMp4EncryptionInfo, since both use one path.
        return getBaseUrl() + GET_ENTRYPTION_INFO;
    }

    /**
     * WOS
     */
    private static final String GET_WOS_TOKEN = "/wos/auth";

    public String getWosTokenUrl() {
        return getBaseUrl() + GET_WOS_TOKEN;
    }

    /**
     * RTC 链接的相关地址
     */
    public static final String CONNECT_FORMAL_SERVER = "wss://wrtcconn.company.example/ws"; //线上连接服务器的地址
    public static final String REQUEST_FORMAL_SERVER = "https://wrtc.company.example/turn"; //线上turn服务器的地址
    /**
     * The stable pair mirrors the formal pair: a websocket connection server and a turn server.
     * Both are fixed and are not switched by EnvironmentManager here.
     */
    public static final String CONNECT_ROOM_STABLE_SERVER = "wss://wrtcconn.stable-company.example/ws"; //准线上连接服务器的地址
    public static final String REQUEST_TURN_STABLE_SERVER = "http://wrtc.stable-company.example/turn"; //准线上turn服务器的地址

    /***
     *  素材库地址
     */
    public String getMaterialListUrl() {
        // The material and tab URLs always use the property-controlled host, so switching
        // EnvironmentManager does not move them.
        return hyappHost() + "/app/hyvideoapp/client/make/video/material";
    }

    /***
     *  素材库TAB地址
     */
    public String getMaterialTabListUrl() {
        return hyappHost() + "/app/hyvideoapp/client/make/video/tab";
    }

    private final static String GET_MUSICLIST = "/music/list";

    /**
     * 热点音乐列表
     *
     * @return url
     */
    public String getMusicListUrl() {
        // Built on the same host as the material URLs, so it also ignores the environment setting.
        return hyappHost() + "/app/hyvideoapp/service" + "/getMusicUrl";
    }

    /**
     * The material and music host; the system property "hyapp.server" points it at another
     * server, such as a stand-in on this machine.
     */
    private static String hyappHost() {
        // The property is read on every call, so changing it at runtime takes effect the next time
        // a URL is built.
        return System.getProperty("hyapp.server", "https://hyapp.company.example");
    }
}
