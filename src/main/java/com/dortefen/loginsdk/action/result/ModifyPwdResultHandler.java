/*
 * Reports the result of business type 1: a primary value of "0" sends code 0 with a success
 * message, and any other value, null included, sends code 1.
 */
package com.dortefen.loginsdk.action.result;

import android.app.Activity;

import com.dortefen.loginsdk.action.ActionResultHandler;
import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.model.SecondaryInfo;

public class ModifyPwdResultHandler extends ActionResultHandler {

    private SecondaryInfo response;

    public ModifyPwdResultHandler(SecondaryInfo result) {
        super(result);
        this.response = result;
    }

    @Override
    public void handle(ResponseHandler callback, Activity activity) {

        if (response != null) {
            // Nothing is reported unless both the Activity and the callback are non-null, and
            // unlike the bind handlers this one does not finish the Activity.
            if (activity != null && callback != null) {
                if ("0".equals(response.getPrimaryValue())) {
                    callback.onHandle(0, "修改密码成功");
                } else {
                    callback.onHandle(1, "修改密码失败");
                }
            }
        }
    }
}
