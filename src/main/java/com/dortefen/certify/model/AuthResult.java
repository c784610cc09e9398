package com.dortefen.certify.model;

/**
 * 认证状态查询的结果：status 为 1 表示认证通过，word 为提示
 */
public class AuthResult extends BaseBean {

    public AuthResult() {
    }

    public String getWord() {
        return optString("word");
    }
}
