/*
 * Holds the string names of app events, grouped as login and account changes, follow state,
 * short-video upload and publishing, likes and navigation. Every value in the class is distinct,
 * so comparing a received name with equals matches exactly one constant.
 */
package com.dortefen.wbvideoandroidapp.common.event;

public class MessageEventUtil {
    public static final String EVENT_LOGIN_SUCCESS = "login_success";//登录成功通知
    /**
     * Together with the success and fail constants around it, this covers the three outcomes of a
     * login attempt.
     */
    public static final String EVENT_LOGOIN_CANCEL = "login_cancel";
    public static final String EVENT_LOGOIN_FAIL = "login_fail";
    public static final String EVENT_AUTH_FAILED = "auth_fail";//鉴权失败理由登录


    public static final String EVENT_LOGIN_EXPIRATION = "login_expiration";//登录失效

    public static final String EVENT_LOGIN_LOGOUT = "login_logout";//登出
    /**
     * These two names mark where a login started, rather than a result of that login.
     */
    public static final String EVENT_FROM_SHORT_PLAY = "isfrom_shortplay"; // 是否是点击短视频进来的登陆
    public static final String EVENT_FROM_MINE = "isfrom_mine"; // 是否是点击切换账号
    public static final String EVENT_ENVIRONMENT_SWITCH = "switch_environment"; //切换 开发者选项 设置

    //资料关注
    public static final String EVENT_UPDATE_FOLLOW_VIEW = "update_follow";//关注view状态修改
    public static final String EVENT_TYPE_FOLLOW = "event_follow";//关注


    public static final String EVENT_TYPE_START_COMPUB = "event_start_compub"; //开始投稿
    /**
     * The show and dismiss progress events bracket an upload, and the fail or success events fall
     * between them.
     */
    public static final String EVENT_COMPUB_SHOW_UPLOADPROGRESS = "show_upload_progress";//短视频发布准备好，可以展示上传进度了
    public static final String EVENT_COMPUB_UPLOAD_FAIL = "upload_fail";//短视频上传失败
    public static final String EVENT_COMPUB_UPLOAD_SUCCESS = "upload_success";//短视频上传成功

    /**
     * The value differs from the constant's name, so match against the constant and not a literal
     * guessed from the name.
     */
    public static final String EVENT_COMPUB_PUBLISH_SUCCESS = "event_upload";//短视频发布成功
    public static final String EVENT_COMPUB_DISMISS_UPLOADPROGRESS = "dismiss_upload_progress";//短视频发布完毕，可以消失上传进度了
    public static final String EVENT_SWITCH_ACCO = "switch_acco"; // 切换账号
    public static final String EVENT_LOGIN_TESTACCOUNT_CHOICE = "test_account_self"; // 用户选择测试账号
    public static final String EVENT_LOGIN_PUSHER = "pusher";//主播身份登录
    public static final String EVENT_LOGIN_OA = "oa";//登录
    public static final String EVENT_TYPE_UPDATE_VIEW = "event_update_view";//更新状态

    public static final String EVENT_PLAY_LIKE = "play_like";//点赞

    /**
     * This undoes the play_like event above, and the two values differ only by the suffix.
     */
    public static final String EVENT_PLAY_LIKE_CANCEL = "play_like_cancel";//取消点赞
    public static final String EVENT_TYPE_LIVE_TAB = "to_live_tab";//跳转直播tab
    public static final String EVENT_DELETE_VIDEO = "delete_video";//删除视频
}
