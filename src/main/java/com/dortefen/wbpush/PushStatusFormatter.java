package com.dortefen.wbpush;

/**
 * PUSH运行状态的日志文字
 */
final class PushStatusFormatter {
    static String format(int status) {
        switch (status) {
            case 1:
                return "1 未注册";
            case 2:
                return "2 已注册";
            case 3:
                return "3 等待绑定UserID";
            case 4:
                return "4 等待绑定UserList";
            case 5:
                return "5 绑定成功";
            default:
                return status + " 未知";
        }
    }
}
