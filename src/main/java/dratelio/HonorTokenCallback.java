/*
 * Receives the result of the Honor token request: a non-empty token is handed to PushCenter under
 * the "honor" type, while failures and empty tokens are only logged.
 */
package dratelio;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorPushCallback;
import com.dortefen.wbpush.PLog;

import wp_surety.PushCenter;

public final class HonorTokenCallback
        implements HonorPushCallback
{
    public HonorTokenCallback()
    {
    }

    public final void onFailure(int code, String msg)
    {
        PLog.d("Supplier-Honor", (new StringBuilder("getPushToken, failed, code:")).append(code).append(", msg:").append(msg).toString());
    }

    public final void onSuccess(Object result)
    {
        // The SDK result is cast to String; a null or empty value falls to the else branch, which
        // logs the token as null and forwards nothing.
        String s = (String)result;
        if(!TextUtils.isEmpty(s))
        {
            PLog.d("Supplier-Honor", (new StringBuilder("getPushToken, success, token:")).append(s).toString());
            PushCenter.getInstance().onTokenArrive("honor", s, true);
            return;
        } else
        {
            PLog.d("Supplier-Honor", (new StringBuilder("getPushToken, success, token:")).append((Object) null).toString());
            return;
        }
    }
}
