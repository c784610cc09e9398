/*
 * Drives a QQ authorization through a QQLoginController started in onCreate. It turns the
 * ContactBean that comes back into a pipe-delimited string for the result notification. Activity
 * results are forwarded to the controller, which is how the authorization flow receives them. The
 * same format helper builds the payload for both the success and the error path.
 */
package com.dortefen.loginsdk.activity.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dortefen.loginsdk.activity.LoginBaseFragmentActivity;
import com.dortefen.loginsdk.internal.Dispatcher;
import com.dortefen.loginsdk.internal.LoginResultDispatcher;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ContactBean;

/**
 * Runs QQ authorization and reports the result through LoginResultDispatcher.notifyResult with code 10,
 * then finishes on every callback.
 */
public class ThirdinfoAuthActivity extends LoginBaseFragmentActivity {

    public static final String TAG = ThirdinfoAuthActivity.class.getSimpleName();

    /**
     * Created in onCreate; the null check in onActivityResult covers a result that arrives before
     * that.
     */
    private QQLoginController qqHelper;

    /**
     * These four fields hold the last values written by generateQQbeanInfo and are read only
     * there.
     */
    private String qqOpenId;
    private String qqNickname;
    private String qqAvatarUrl;
    private String qqGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        qqHelper = new QQLoginController(this);
        qqHelper.startAuth(new QQLoginController.LoginCallback() {
            @Override
            public void onSuccess(ContactBean qqBean) {
                // A null bean on success is replaced with an empty one, so the success payload
                // goes through field formatting instead of becoming the empty string that a null
                // bean gives.
                if (qqBean == null) {
                    LOGGER.d(TAG, "qqCallBackqqBean == null true");
                    qqBean = new ContactBean();
                }
                LOGGER.d(TAG, "qqCallBacktrue qqBean.toJason()");
                LoginResultDispatcher.notifyResult(10, true, generateQQbeanInfo(qqBean));
                finish();
            }

            @Override
            public void onActivityReady(Activity activity) {
                // Reaching onActivityReady is reported as a failure with an empty payload.
                LoginResultDispatcher.notifyResult(10, false, "");
                LOGGER.d(TAG, "loadingDialogCallBackfalse");
                finish();
            }

            @Override
            public void onError(int errorCode, ContactBean qqBean) {
                LOGGER.d(TAG, "errortrue qqBean.toJason()");
                // The error bean may be null, and in that case the payload is "".
                LoginResultDispatcher.notifyResult(10, false, generateQQbeanInfo(qqBean));
                finish();
            }
        });
    }

    /**
     * Joins beta, delta, gamma and epsilon with "|". For example, "a", "b", "c", "d" gives
     * "a|b|c|d". StringBuilder writes a null field as the text "null", and a null bean returns ""
     * before any field is touched.
     */
    public String generateQQbeanInfo(ContactBean qqBean) {
        if (qqBean == null) {
            return "";
        }
        qqOpenId = qqBean.getBeta();
        qqNickname = qqBean.getDelta();
        qqAvatarUrl = qqBean.getGamma();
        qqGender = qqBean.getEpsilon();
        return new StringBuilder().append(qqOpenId).append("|").append(qqNickname).append("|")
            .append(qqAvatarUrl).append("|").append(qqGender).toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LOGGER.d(TAG, "onActivityResult:requestCode:" + requestCode + " resultCode:"
                + resultCode);
        if (qqHelper != null) {
            qqHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

}
