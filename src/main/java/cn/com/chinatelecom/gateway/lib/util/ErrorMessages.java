package cn.com.chinatelecom.gateway.lib.util;

/**
 * Messages of the gateway's own error codes.
 */
public class ErrorMessages {

    public static String getMessage(int code) {
        switch (code) {
            case -8001:
                return "网络请求失败";
            case -8002:
                return "返回数据解析失败";
            case -8003:
                return "请先调用init初始化";
            case -8101:
                return "切换蜂窝数据网络失败";
            default:
                return "未知错误(" + code + ")";
        }
    }
}
