/*
 * Opens the native ressure_password page through CallbackActionHandler and reports its result to
 * the H5 callback.
 */
package com.dortefen.loginsdk.hybrid;

public class RessurePwdHandler extends CallbackActionHandler {
    @Override
    public String getActionName() {
        return "ressure_password";
    }
}
