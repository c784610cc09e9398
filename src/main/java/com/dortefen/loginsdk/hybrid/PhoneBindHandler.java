/*
 * Opens the native PhoneBind page through CallbackActionHandler and reports its result to the H5
 * callback.
 */
package com.dortefen.loginsdk.hybrid;

public class PhoneBindHandler extends CallbackActionHandler {
    @Override
    public String getActionName() {
        return "PhoneBind";
    }
}
