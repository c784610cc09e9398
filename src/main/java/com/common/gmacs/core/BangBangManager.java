/*
 * Sends shop-scoped requests through the engine's universal tools and hands each result to a
 * BangBangCallback as an error code, a message and a body string. Most methods first check the
 * login state with checkLoggedIn. The three methods that take ShopParams also reject shops that
 * fail isShopValid. Each method then builds a JSON parameter string and calls requestShopSession
 * with a request path and the shop fields. attachClient passes the client to initProxy, and the
 * inherited helpers used here come from InternalProxy.
 */
package com.common.gmacs.core;

import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.contact.ShopParams;
import com.dortefen.wchat.api.Define;

import org.json.JSONException;
import org.json.JSONObject;

class BangBangManager extends InternalProxy implements IBangBangManager {
    void attachClient(WChatClient client) {
        initProxy(client);
    }

    /**
     * A shop passes only when it is non-null, has a non-empty id and has a source equal to 9999. A
     * shop with source 1, for example, is rejected even if its id is set.
     */
    private boolean isShopValid(ShopParams shopParams) {
        return shopParams != null && !TextUtils.isEmpty(shopParams.getShopId()) && shopParams.getShopSource() == 9999;
    }

    @Override
    public void smartCardRequestSession(ShopParams shopParams, String consultSource, String params, final BangBangCallback callBack) {
        // When not logged in, this returns without calling callBack, so the caller gets no reply.
        if (!checkLoggedIn()) {
            return;
        }
        if (!isShopValid(shopParams)) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_SHOP_INVALID.getErrorCode(), Gmacs.Error.ERROR_SHOP_INVALID.getErrorMessage(), null);
            }
            return;
        }

        // consultSource is the request path here, and params is sent as the body string unchanged.
        // The engine's error code, message and raw content are passed through as they are.
        getUniversalTools().requestShopSession(consultSource, shopParams.getShopId(), shopParams.getShopSource(), shopParams.getShopType(),params, new Define.RequestSessionCb() {
            @Override
            public void done(Define.ErrorInfo ec, String rawContent) {
                if (callBack != null) {
                    callBack.done(ec.getErrorCode(), ec.getErrorMessage(), rawContent);
                }
            }
        });
    }

    @Override
    public void getAIWords(ShopParams shopParams, IMMessage message, final BangBangCallback callBack) {
        // The cast means message must be an IMTextMsg, since its text is read below. The sender
        // and receiver come from the wrapped parse message. This runs before the login check.
        IMTextMsg textMsg = (IMTextMsg) message;
        com.common.gmacs.parse.message.Message msg = message.message;
        com.common.gmacs.parse.message.Message.MessageUserInfo senderInfo = msg.mSenderInfo;
        com.common.gmacs.parse.message.Message.MessageUserInfo revInfo = msg.mReceiverInfo;
        if (!checkLoggedIn()) {
            return;
        }
        if (!isShopValid(shopParams)) {
            if (callBack != null) {
                callBack.done(Gmacs.Error.ERROR_SHOP_INVALID.getErrorCode(), Gmacs.Error.ERROR_SHOP_INVALID.getErrorMessage(), null);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sender_id", senderInfo.mUserId);
            jsonObject.put("sender_source", senderInfo.mUserSource);
            jsonObject.put("to_id", revInfo.mUserId);
            jsonObject.put("to_source", revInfo.mUserSource);
            // The message id is sent as a decimal string, not a JSON number.
            jsonObject.put("msg_id", Long.toString(msg.mMsgId));
            jsonObject.put("text", textMsg.mMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getUniversalTools().requestShopSession("/ai_tool/get_ai_prompt", shopParams.getShopId(), shopParams.getShopSource(), shopParams.getShopType(),
                jsonObject.toString(), new Define.RequestSessionCb() {
            @Override
            public void done(Define.ErrorInfo ec, String rawContent) {
                if (callBack != null) {
                    callBack.done(ec.errorCode, ec.errorMessage, rawContent);
                }
            }
        });
    }

    @Override
    public void transferToKf(ShopParams shopParams, String kfId, final BangBangCallback callBack) {
        // Unlike the other methods here, not being logged in is reported to callBack as
        // ERROR_CONNECTION_INVALID. callBack is not null-checked anywhere in this method, so a
        // non-null one is required.
        if (!checkLoggedIn()) {
            callBack.done(Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorCode(), Gmacs.Error.ERROR_CONNECTION_INVALID.getErrorMessage(), null);
            return;
        }

        if (!isShopValid(shopParams)) {
            callBack.done(Gmacs.Error.ERROR_SHOP_INVALID.getErrorCode(), Gmacs.Error.ERROR_SHOP_INVALID.getErrorMessage(), null);
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            // The kfId argument is sent under the key consultId, together with the shop's id and
            // source.
            jsonObject.put("consultId", kfId);
            jsonObject.put("shopId", shopParams.getShopId());
            jsonObject.put("shopSource", shopParams.getShopSource());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getUniversalTools().requestShopSession("/user/bind", shopParams.getShopId(), shopParams.getShopSource(), shopParams.getShopType(),
                jsonObject.toString(), new Define.RequestSessionCb() {
                    @Override
                    public void done(Define.ErrorInfo ec, String body) {
                        callBack.done(ec.errorCode, ec.errorMessage, body);
                    }
                }
        );
    }

    @Override
    public void getShops(final int bizType, int shopType, int tradeId, final BangBangCallback callback) {
        if (!checkLoggedIn()) {
            return;
        }

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("biz_line_id", bizType);
            jsonObject.put("shop_type", shopType);
            jsonObject.put("trade_id", tradeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This request has no shop scope, so it sends an empty shop id and source 0, and only
        // shopType is forwarded.
        getUniversalTools().requestShopSession("/worker/get_shops", "", 0, shopType, jsonObject.toString(), new Define.RequestSessionCb() {
            @Override
            public void done(Define.ErrorInfo ec, String rawContent) {
                if (callback != null) {
                    int code = ec.errorCode;
                    String msg = ec.errorMessage;
                    String data = rawContent;

                    try {
                        // A non-empty body is read as an envelope whose "code" replaces the engine
                        // code, with a missing code reading as 0. For {"code":0,"data":"[...]"}
                        // the callback gets (0, engine message, "[...]"). For {"code":5,"msg":"x"}
                        // it gets (5, "x", the raw body). An empty body keeps the engine's code,
                        // message and content.
                        if (!TextUtils.isEmpty(rawContent)) {
                            JSONObject jsonObject = new JSONObject(rawContent);
                            code = jsonObject.optInt("code");
                            if (code == 0) {
                                data = jsonObject.optString("data");
                            } else {
                                msg = jsonObject.optString("msg");
                            }
                        }

                    } catch (JSONException e) {
                        // If the body is not valid JSON, the caller gets ERROR_JSON_PARSE, while
                        // data still holds the raw body.
                        e.printStackTrace();
                        code = Gmacs.Error.ERROR_JSON_PARSE.getErrorCode();
                        msg = Gmacs.Error.ERROR_JSON_PARSE.getErrorMessage();
                    }

                    callback.done(code, msg, data);
                }
            }
        });
    }
}
