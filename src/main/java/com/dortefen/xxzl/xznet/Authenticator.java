package com.dortefen.xxzl.xznet;

import java.io.IOException;

/**
 * 收到要求认证的响应时给出带凭据的新请求；返回null表示不再重试
 */
public interface Authenticator {
    Authenticator NONE = response -> null;

    XZRequest authenticate(XZResponse response) throws IOException;
}
