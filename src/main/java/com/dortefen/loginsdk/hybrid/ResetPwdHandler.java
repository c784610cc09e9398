/*
 * Opens the native ResetPWD page through CallbackActionHandler and reports its result to the H5
 * callback.
 */
package com.dortefen.loginsdk.hybrid;

public class ResetPwdHandler extends CallbackActionHandler {
    @Override
    public String getActionName() {
        return "ResetPWD";
    }
}
