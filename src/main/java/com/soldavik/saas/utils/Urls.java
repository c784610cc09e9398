/*
 * Holds the endpoint address constants the app uses for home, tools, dialogs, messaging and calls.
 * One drawer endpoint lives on a separate host. The rest share one host under a v1 home path,
 * except the unread-count endpoint, which is under v2.
 */
package com.soldavik.saas.utils;

public class Urls {

    //saas抽屉页数据
    public static final String APP_SAAS_DRAWER_DATA = "https://member-api.example/app/my/mineCenter";
    //SaaS首页接口
    public static final String APP_SAAS_HOME = "https://merchant-api.example/api/v1/sjapp/home/baseinfo";
    //检测是否需要人脸识别
    public static final String SAAS_CHECK_IF_NEED_FACE_VERIFY = "https://merchant-api.example/api/v1/sjapp/home/faceChallenge";
    //获取全部工具
    public static final String APP_SAAS_ALL_TOOLS = "https://merchant-api.example/api/v1/sjapp/home/tools/getall";
    //自定义工具设置
    public static final String APP_SAAS_ALL_TOOLS_UPDATE = "https://merchant-api.example/api/v1/sjapp/home/tools/custom";
    //弹窗
    public static final String APP_SAAS_HOME_DIALOG = "https://merchant-api.example/api/v1/sjapp/home/remindRoomList";
    //弹窗关闭点击
    public static final String APP_SAAS_HOME_DIALOG_UPDATE = "https://merchant-api.example/api/v1/sjapp/home/closeRoomRemind";
    //广告弹窗
    public static final String APP_SAAS_AD_DIALOG = "https://merchant-api.example/api/v1/sjapp/home/getAdCpp";
    //消息初始化获取AI开关
    public static final String APP_SAAS_MESSAGE_GET_AI_STATE = "https://merchant-api.example/api/v1/sjapp/home/getAgentAiState";

    //消息初始化获取未读消息数
    public static final String APP_SAAS_MESSAGE_NOT_READ_COUNT = "https://merchant-api.example/api/v2/sjapp/messageUnreadCount";

    //拨打电话
    public static final String APP_SAAS_CALL_PHONE = "https://merchant-api.example/api/v1/sjapp/home/v2encryptPhone";
    /**
     * Counterpart of APP_SAAS_MESSAGE_GET_AI_STATE, used to change the AI switch that endpoint
     * reads.
     */
    public static final String APP_SAAS_MESSAGE_UPDATE_AI_STATE = "https://merchant-api.example/api/v1/sjapp/home/updateAgentAiState";

}
