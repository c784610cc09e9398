/*
 * Posts business requests to the engine's universal tools and reports the outcome to a caller's
 * callback. The requests cover evaluation-card results, file notices and checks, and captcha fetch
 * and validation. Each method checks login state, builds a JSON body or a string parameter map,
 * and sends it to a fixed server path. For most requests only the engine's error code and message
 * reach the caller. The captcha fetches also parse the wrapped response into a Captcha or
 * Captcha2. A single shared instance is created lazily by getInstance, and attachClient passes the
 * client to initProxy.
 */
package com.common.gmacs.core;

import android.support.annotation.NonNull;

import com.common.gmacs.parse.captcha.Captcha;
import com.common.gmacs.parse.captcha.Captcha2;
import com.common.gmacs.parse.evaluation.EvaluationCard1Result;
import com.common.gmacs.parse.evaluation.EvaluationCard2Result;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.Define;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BusinessManager extends InternalProxy implements IBusinessManager {
    /**
     * The constructor is package-private, so code in this package can create instances in addition
     * to the shared one.
     */
    BusinessManager() {
    }

    /**
     * volatile makes sure a thread that sees the field set also sees a fully built object, which
     * the double-checked locking below depends on.
     */
    private static volatile BusinessManager instance;

    /**
     * The outer null check skips the lock once the instance exists. The inner check stops two
     * threads that both passed the outer check from each creating an instance.
     */
    public static BusinessManager getInstance() {
        if (instance == null) {
            synchronized (BusinessManager.class) {
                if (instance == null) {
                    instance = new BusinessManager();
                }
            }
        }
        return instance;
    }

    void attachClient(WChatClient client) {
        initProxy(client);
    }

    @Override
    public void commitEvaluationCard1Result(long msgId, com.common.gmacs.parse.message.Message.MessageUserInfo fromUserInfo, com.common.gmacs.parse.message.Message.MessageUserInfo toUserInfo, String showType, String busScene,
                                            EvaluationCard1Result result, final ClientManager.CallBack callBack) {

        // The parameter checks come before the login check. So a caller who is logged out but
        // passes null user info gets ERROR_INVALID_PARAM, not ERROR_CONNECTION_INVALID.
        if (fromUserInfo == null || toUserInfo == null) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        }

        if (result == null) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        }

        if (checkLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                // msgId is sent as a decimal string.
                jsonObject.put("msg_id", String.valueOf(msgId));
                jsonObject.put("sender_id", fromUserInfo.mUserId);
                jsonObject.put("sender_source", fromUserInfo.mUserSource);
                jsonObject.put("to_id", toUserInfo.mUserId);
                jsonObject.put("to_source", toUserInfo.mUserSource);
                jsonObject.put("show_type", showType);
                jsonObject.put("bus_scene", busScene);
                // The result is sent in whatever form its encode() returns, under the key
                // "result".
                jsonObject.put("result", result.encode());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the code and message go to callBack, and the response body is dropped.
            getUniversalTools().requestWithJson("/msg/set_evaluation", jsonObject, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    if (callBack != null) {
                        callBack.done(ec.errorCode, ec.errorMessage);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * This mirrors commitEvaluationCard1Result step for step. It differs only in taking an
     * EvaluationCard2Result, and it posts to the same /msg/set_evaluation path.
     */
    @Override
    public void commitEvaluationCard2Result(long msgId, com.common.gmacs.parse.message.Message.MessageUserInfo fromUserInfo, com.common.gmacs.parse.message.Message.MessageUserInfo toUserInfo, String showType, String busScene,
                                            EvaluationCard2Result result, final ClientManager.CallBack callBack) {

        if (fromUserInfo == null || toUserInfo == null) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        }

        if (result == null) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
            }
            return;
        }

        if (checkLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("msg_id", String.valueOf(msgId));
                jsonObject.put("sender_id", fromUserInfo.mUserId);
                jsonObject.put("sender_source", fromUserInfo.mUserSource);
                jsonObject.put("to_id", toUserInfo.mUserId);
                jsonObject.put("to_source", toUserInfo.mUserSource);
                jsonObject.put("show_type", showType);
                jsonObject.put("bus_scene", busScene);
                jsonObject.put("result", result.encode());
            } catch (JSONException e) {
                e.printStackTrace();
            }

            getUniversalTools().requestWithJson("/msg/set_evaluation", jsonObject, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    if (callBack != null) {
                        callBack.done(ec.errorCode, ec.errorMessage);
                    }
                }
            });
        } else {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void notifyHunter(final String wosFileName, String url, String fileType, String fileFormat, long fileSize,
                             final Message message, final ClientManager.CallBack callBack) {
        // A null message is reported with the same ERROR_CONNECTION_INVALID code as a logged-out
        // state. The callback cannot tell the two apart.
        if (!checkLoggedIn() || message == null) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wos_file_name", wosFileName);
            jsonObject.put("url", url);
            jsonObject.put("type", fileType);
            jsonObject.put("file_format", fileFormat);
            jsonObject.put("file_size", fileSize);
            // The sender is always the current client's user. The receiver is taken from the
            // message's receiver info.
            jsonObject.put("sender_id", client.getUserId());
            jsonObject.put("sender_source", client.getSource());
            jsonObject.put("to_id", message.mReceiverInfo.mUserId);
            jsonObject.put("to_source", message.mReceiverInfo.mUserSource);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getUniversalTools().requestWithJson("/rich_text/notify_hunter", jsonObject, new Define.RequestSessionCb() {
            @Override
            public void done(Define.ErrorInfo ec, String rawContent) {
                // If the message manager reports this message as interrupted, the callback is
                // never called.
                if (client.messageManager.checkInterrupted(message)) {
                    return;
                }
                // Only error code 43002 leads to scheduleMessage with the file name and message,
                // and that call then supplies the final code and message. Every other engine code,
                // including 0, reaches callBack as (0, null).
                if (ec.errorCode == 43002) {
                    client.messageManager.scheduleMessage(wosFileName, message, new ClientManager.CallBack() {
                        @Override
                        public void done(int error_code, String error_msg) {
                            if (callBack != null) {
                                callBack.done(error_code, error_msg);
                            }
                        }
                    });
                } else {
                    if (callBack != null) {
                        callBack.done(0, null);
                    }
                }
            }
        });
    }

    @Override
    public void checkFile(String wosFileName, String toSource, String url, final ClientManager.CallBack callBack) {
        // A logged-out state is reported as ERROR_CONNECTION_INVALID. Otherwise only the engine's
        // code and message are relayed, and the response body is ignored.
        if (!checkLoggedIn()) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("wos_file_name", wosFileName);
            jsonObject.put("to_source", toSource);
            jsonObject.put("url", url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getUniversalTools().requestWithJson("/rich_text/check_file", jsonObject, new Define.RequestSessionCb() {
            @Override
            public void done(Define.ErrorInfo ec, final String rawContent) {
                if (callBack != null) {
                    callBack.done(ec.getErrorCode(), ec.getErrorMessage());
                }
            }
        });
    }

    @Override
    public void getCaptcha(final GetCaptchaCb cb) {

        // getCaptcha and updateCaptcha call the same path and parse the same Captcha type. They
        // differ only in normal_get, which is "0" here and "1" in updateCaptcha.
        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("normal_get", "0");
            getUniversalTools().requestWithParams("/msg/get_captcha", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    int errorCode = ec.getErrorCode();
                    String errorMsg = ec.getErrorMessage();
                    Captcha captcha = null;

                    // The body is parsed only on success. If ContentWrapper.parse returns null,
                    // errorCode stays 0 and captcha stays null, so callers must null-check captcha
                    // even on code 0.
                    if (errorCode == 0) {
                        Gmacs.ContentWrapper wrapper = Gmacs.ContentWrapper.parse(rawContent);
                        if (wrapper != null) {
                            captcha = Captcha.parseFromJson(wrapper.getData());
                            // A wrapper whose data does not parse into a Captcha turns a success
                            // into ERROR_JSON_PARSE.
                            if (captcha == null) {
                                errorCode = Gmacs.Error.ERROR_JSON_PARSE.getErrorCode();
                                errorMsg = Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage();
                            }
                        }
                    }

                    if (cb != null) {
                        cb.onGetCaptcha(errorCode, errorMsg, captcha);
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.onGetCaptcha(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }

    }

    @Override
    public void getCaptcha2(final GetCaptcha2Cb cb) {

        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("normal_get", "0");
            // Captcha2 adds a version and a width, sent as strings, to the same path. The result
            // is parsed as Captcha2, using the same error rules as getCaptcha.
            params.put("captcha_ver", "v3");
            params.put("captcha_width", "400");
            getUniversalTools().requestWithParams("/msg/get_captcha", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    int errorCode = ec.getErrorCode();
                    String errorMsg = ec.getErrorMessage();
                    Captcha2 captcha = null;

                    if (errorCode == 0) {
                        Gmacs.ContentWrapper wrapper = Gmacs.ContentWrapper.parse(rawContent);
                        if (wrapper != null) {
                            captcha = Captcha2.parseFromJson(wrapper.getData());
                            if (captcha == null) {
                                errorCode = Gmacs.Error.ERROR_JSON_PARSE.getErrorCode();
                                errorMsg = Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage();
                            }
                        }
                    }

                    if (cb != null) {
                        cb.onGetCaptcha2(errorCode, errorMsg, captcha);
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.onGetCaptcha2(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }

    }

    @Override
    public void updateCaptcha(final UpdateCaptchaCb cb) {

        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<String, String>();
            // normal_get "1" is the only difference from getCaptcha's request.
            params.put("normal_get", "1");
            getUniversalTools().requestWithParams("/msg/get_captcha", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    int errorCode = ec.getErrorCode();
                    String errorMsg = ec.getErrorMessage();
                    Captcha captcha = null;

                    // The parsing and error handling match getCaptcha exactly, and the result goes
                    // to onUpdateCaptcha instead.
                    if (errorCode == 0) {
                        Gmacs.ContentWrapper wrapper = Gmacs.ContentWrapper.parse(rawContent);
                        if (wrapper != null) {
                            captcha = Captcha.parseFromJson(wrapper.getData());
                            if (captcha == null) {
                                errorCode = Gmacs.Error.ERROR_JSON_PARSE.getErrorCode();
                                errorMsg = Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage();
                            }
                        }
                    }

                    if (cb != null) {
                        cb.onUpdateCaptcha(errorCode, errorMsg, captcha);
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.onUpdateCaptcha(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            }
        }

    }

    @Override
    public void validateCaptcha(@NonNull String captchaId, @NonNull String captchaContent, final ClientManager.CallBack cb) {
        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<String, String>();
            // This variant sends the user input and the response id. validateCaptcha2 posts to the
            // same path with different keys.
            params.put("userInput", captchaContent);
            params.put("responseId", captchaId);
            getUniversalTools().requestWithParams("/msg/validate_captcha", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    @Override
    public void validateCaptcha2(int level,@NonNull String captchaId, @NonNull String captchaContent, final ClientManager.CallBack cb) {
        if (checkLoggedIn()) {
            HashMap<String, String> params = new HashMap<String, String>();
            // Here captchaId travels as sessionId and captchaContent as successToken, and level is
            // sent as a decimal string, for example 2 becomes "2".
            params.put("sessionId", captchaId);
            params.put("successToken", captchaContent);
            params.put("level", String.valueOf(level));
            getUniversalTools().requestWithParams("/msg/validate_captcha", params, new Define.RequestSessionCb() {
                @Override
                public void done(Define.ErrorInfo ec, String rawContent) {
                    if (cb != null) {
                        cb.done(ec.getErrorCode(), ec.getErrorMessage());
                    }
                }
            });
        } else {
            if (cb != null) {
                cb.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage());
            }
        }
    }

    /**
     * captcha is non-null only when error_code is 0, though a code of 0 can still arrive with a
     * null captcha.
     */
    public interface GetCaptchaCb {
        void onGetCaptcha(int error_code, String error_msg, Captcha captcha);
    }

    /**
     * Receives the Captcha2 result from getCaptcha2. As with GetCaptchaCb, captcha is non-null
     * only when error_code is 0.
     */
    public interface GetCaptcha2Cb{
        void onGetCaptcha2(int error_code, String error_msg, Captcha2 captcha);
    }
    /**
     * Receives the refreshed captcha from updateCaptcha, with the same null rules as GetCaptchaCb.
     */
    public interface UpdateCaptchaCb {
        void onUpdateCaptcha(int error_code, String error_msg, Captcha captcha);
    }
}
