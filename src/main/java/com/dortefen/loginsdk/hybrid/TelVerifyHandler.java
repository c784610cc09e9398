/*
 * Opens the native TelVerify page through CallbackActionHandler and reports its result to the H5
 * callback.
 */
package com.dortefen.loginsdk.hybrid;

public class TelVerifyHandler extends CallbackActionHandler {
    @Override
    public String getActionName() {
        return "TelVerify";
    }
}
