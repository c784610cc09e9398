/*
 * Opens the native PassportSafeGuard page through CallbackActionHandler and reports its result to
 * the H5 callback.
 */
package com.dortefen.loginsdk.hybrid;

public class PassportSafeGuardHandler extends CallbackActionHandler {
    @Override
    public String getActionName() {
        return "PassportSafeGuard";
    }
}
