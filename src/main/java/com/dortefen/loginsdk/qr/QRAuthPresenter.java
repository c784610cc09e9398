/*
 * Runs the two QR authorization requests, init and auth, through CodeRequester and reports each
 * outcome to the UI action registered for it. A result is a Pair whose first value is true only
 * when the server response has code 0; request errors produce a locally built response with code
 * -135. Results are passed on only while activityValid() holds, so nothing is delivered once that
 * check fails.
 */
package com.dortefen.loginsdk.qr;

import android.app.Activity;
import android.util.Pair;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.LoginRxBasePresenter;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.loginsdk.mvp.UIAction;
import com.dortefen.loginsdk.network.WuBaRequest;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.utils.ErrorCode;

public class QRAuthPresenter extends LoginRxBasePresenter {
    
    private final String TAG = "QRAuthPresenter";
    /**
     * 初始化请求完成之后的action
     */
    private final int ACTION_KEY_INIT_FINISHED = 11;
    /**
     * 授权请求完成之后的action
     */
    private final int ACTION_KEY_AUTH_FINISHED = 12;

    
    /**
     * Keeps the most recently started request; starting another one overwrites it.
     */
    private WuBaRequest<PassportCommonBean> request;
    
    public QRAuthPresenter(Activity activity) {
        setActivity(activity);
    }
    /**
     * 授权时的action
     */
    public void addAuthAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        // Registered under the same key that requestQRAuth's callbacks pass to callActionWith, so
        // this action receives the auth results.
        addActionWith(ACTION_KEY_AUTH_FINISHED, action);
    }
    
    /**
     * 初始化时的action
     */
    public void addInitAction(UIAction<Pair<Boolean, PassportCommonBean>> action) {
        // Uses the init key, matching the callbacks of requestQRInit.
        addActionWith(ACTION_KEY_INIT_FINISHED, action);
    }
    
    /**
     * Sends the token and user id and calls execute() at once; both callback paths answer under
     * the auth key only.
     */
    public void requestQRAuth(String token, String userId) {
        request =
                CodeRequester.requestQRAuth(token, userId,
                        new RequestCallback<PassportCommonBean>() {

                            @Override
                            public void onError(Exception ee) {
                                if (ee != null) {
                                    LOGGER.d(TAG, "onRequestException:" + ee.getMessage());
                                }
                                // The error path builds its own response, so listeners always get
                                // a PassportCommonBean with code -135 and the message ErrorCode
                                // gives for it, whatever the exception was.
                                int code = -135;
                                String msg = ErrorCode.getErrorMsg(code);
                                PassportCommonBean response = new PassportCommonBean();
                                response.setCode(code);
                                response.setMsg(msg);
                                if (activityValid()) {
                                    callActionWith(ACTION_KEY_AUTH_FINISHED, new Pair<>(false, response));
                                }
                            }

                            @Override
                            public void onSuccess(PassportCommonBean response) {
                                if (activityValid()) {
                                    // A non-zero server code is passed on unchanged with false, so
                                    // listeners can show the server's own msg.
                                    if (response.getCode() == 0) {
                                        callActionWith(ACTION_KEY_AUTH_FINISHED, new Pair<>(true, response));
                                    } else {
                                        callActionWith(ACTION_KEY_AUTH_FINISHED, new Pair<>(false, response));
                                    }

                                }
                            }
                        }).execute();
    }
    
    /**
     * Sends the scanned challenge and subject; results from both callback paths go to the init
     * key.
     */
    public void requestQRInit(String challenge, String subject) {
        request =
                CodeRequester.requestQRInit(challenge, subject, new RequestCallback<PassportCommonBean>() {
                    
                    @Override
                    public void onError(Exception ee) {
                        if (ee != null) {
                            LOGGER.d(TAG, "onRequestException:", ee);
                        }
                        int code = -135;
                        // Unlike the auth error path, the message here is fixed text rather than
                        // looked up from ErrorCode.
                        String msg = "无法获取授权信息，本次授权失败,您可以再试一次";
                        PassportCommonBean response = new PassportCommonBean();
                        response.setCode(code);
                        response.setMsg(msg);
                        if (activityValid()) {
                            callActionWith(ACTION_KEY_INIT_FINISHED, new Pair<>(false, response));
                        }
                    }
                    
                    @Override
                    public void onSuccess(PassportCommonBean response) {
                        if (activityValid()) {
                            if (response.getCode() == 0) {
                                callActionWith(ACTION_KEY_INIT_FINISHED, new Pair<>(true, response));
                            } else {
                                callActionWith(ACTION_KEY_INIT_FINISHED, new Pair<>(false, response));
                            }
                            
                        }
                    }
                }).execute();
    }
}
