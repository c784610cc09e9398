/*
 * Sends a SecondaryInfo result to one of four result handlers, chosen by the number in its
 * secondary value, and runs that handler with the Activity and callback given at construction. The
 * handler built on the latest call stays in a field and is replaced on each call.
 */
package com.dortefen.loginsdk.action;

import android.app.Activity;

import com.dortefen.loginsdk.action.result.BindAltResultHandler;
import com.dortefen.loginsdk.action.result.BindResultHandler;
import com.dortefen.loginsdk.action.result.ModifyPwdResultHandler;
import com.dortefen.loginsdk.action.result.SetPwdResultHandler;
import com.dortefen.loginsdk.internal.ResponseHandler;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.SecondaryInfo;

public class LoginBusinessFinishCtrl extends ActionExecutor<SecondaryInfo> {

    // 修改密码
    private static final int TYPE_MODIFY_PWD = 1;

    // 绑定
    private static final int TYPE_BIND = 2;

    // 绑定
    private static final int TYPE_BIND_ALT = 3;

    // 设置密码
    private static final int TYPE_SET_PWD = 4;

    private ActionResultHandler handler;

    private Activity activity;

    ResponseHandler callback;

    public LoginBusinessFinishCtrl(Activity activity, ResponseHandler callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void execute(SecondaryInfo result) throws Exception {
        if (result != null) {
            try {
                // Integer.decode accepts forms such as "2", "0x2" or "#2", all giving TYPE_BIND; a
                // null or non-numeric value throws and goes to the catch below.
                int type = Integer.decode(result.getSecondaryValue());
                // Cleared first so that a type outside 1 to 4, such as 5, cannot rerun the handler
                // from an earlier call.
                handler = null;
                switch (type) {
                    case TYPE_MODIFY_PWD:
                        handler = new ModifyPwdResultHandler(result);
                        break;
                    case TYPE_BIND:
                        handler = new BindResultHandler(result);
                        break;
                    case TYPE_BIND_ALT:
                        handler = new BindAltResultHandler(result);
                        break;
                    case TYPE_SET_PWD:
                        handler = new SetPwdResultHandler(result);
                        break;
                }

                if (handler != null) {
                    handler.handle(callback, activity);
                }

            } catch (Exception e) {
                // Parse and handler errors are logged and swallowed, so execute does not throw for
                // them.
                LOGGER.d("LoginBusinessFinishCtrl", "parser-format-error", e);
            }
        }
    }
}
