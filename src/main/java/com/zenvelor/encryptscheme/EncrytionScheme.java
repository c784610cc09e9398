package com.zenvelor.encryptscheme;

/**
 * 加密方案：由加密数据生成追加在请求地址后的参数
 */
public interface EncrytionScheme<T> {

    String getEncrytionExtra(T data);

    boolean isValid(T data);
}
