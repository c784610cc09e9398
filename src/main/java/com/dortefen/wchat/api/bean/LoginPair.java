/*
 * Pairs one client with the user who logs into it, for ClientInternal.loginBatch.
 */
package com.dortefen.wchat.api.bean;

import com.dortefen.wchat.api.internal.ClientInternal;

public class LoginPair {
    public LoginPair(ClientInternal _client, LoginUserInfo _loginUserInfo) {
        this.clientInternal = _client;
        this.loginUserInfo = _loginUserInfo;
    }

    public ClientInternal clientInternal;
    public LoginUserInfo loginUserInfo;

    /**
     * Zero until loginBatch copies the client's native pointer into it.
     */
    public long clientPtr;
}
