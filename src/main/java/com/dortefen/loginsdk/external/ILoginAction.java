package com.dortefen.loginsdk.external;

/**
 * 宿主接收SDK的行为打点
 */
public interface ILoginAction {

    void writeActionLog(String module, String action, String... params);
}
