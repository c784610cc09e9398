/*
 * Stand-in for the captcha SDK's token maker (com.dortefen.wsplatformsdk.token.WSPTokenProxy), which
 * the tree does not hold: its callers show only that it hands the encrypted "wsph" token of a
 * namespace to a callback and that a challenge's end clears its token error. What the token holds
 * and how it is encrypted (its key included) are not in the tree, so no token is made here: the
 * callback is never called and WSPCaptchaClient.getWSPTokenValue answers "". There is no token
 * error to clear.
 */
package com.dortefen.wsplatformsdk.token;

public class WSPTokenProxy {

    public void getEncryptToken(String namespace, WTokenCallback callback) {
    }

    public void clearTokenError() {
    }
}
