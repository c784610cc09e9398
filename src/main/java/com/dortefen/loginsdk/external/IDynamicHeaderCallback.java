package com.dortefen.loginsdk.external;

import java.util.Map;

/**
 * 宿主在每次请求时补充的请求头，由 LoginSdk.LoginConfig 设置
 */
public interface IDynamicHeaderCallback {

    Map<String, String> onGenerateHeaderParam();
}
