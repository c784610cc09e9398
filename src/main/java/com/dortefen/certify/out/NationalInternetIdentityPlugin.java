/*
 * Serves two bridge actions. getAuthResult validates orgID, appID and bizSeq, starts
 * NationalInternetIdentityActivity for a result, and forwards the extras it returns as JSON.
 * getVersion reports the WAuthService version at once. Every reply is a JSON string delivered
 * through the callback, with a result field of the text "1" for success or "0" for bad input; the
 * method itself returns null.
 */
package com.dortefen.certify.out;

import android.content.Intent;

import com.dortefen.certify.logic.national.WAuthService;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.IActivityCallback;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class NationalInternetIdentityPlugin extends BasePlugin {

    public NationalInternetIdentityPlugin(Engine gap, PageInterface pageInterface) {
        super(gap, pageInterface);
    }

    @Override
    public String getName() {
        return null;
    }

    /**
     * Only this result code from the started activity produces a reply; any other code leaves the
     * callback uncalled.
     */
    private static final int RESULT_OK_BACK = 403;

    @Override
    public String handleCommand(String action, JSONObject args, final CallBackFunction callBackFunction) {
        // The two actions are checked with separate ifs, so an unknown action gets no callback at
        // all.
        if (action.equals("getAuthResult")) {
            if (args != null) {
                // optString yields "" for a missing key, which is how the check below detects
                // absent values; a missing type becomes 0 through optInt.
                String orgId = args.optString("orgID");
                String appId = args.optString("appID");
                String bizSeq = args.optString("bizSeq");
                int type = args.optInt("type");

                if (!orgId.equals("") && !appId.equals("") && !bizSeq.equals("")) {
                    Intent intent = new Intent(getActivity(), NationalInternetIdentityActivity.class);
                    intent.putExtra("orgID", orgId);
                    intent.putExtra("appID", appId);
                    intent.putExtra("bizSeq", bizSeq);
                    intent.putExtra("type", type);

                    // Request code 400 is used here. The reply is sent asynchronously, only after
                    // the started activity returns its result code and data intent.
                    getGapInterface().startActivityForResult(intent, 400, new IActivityCallback() {
                        @Override
                        public void onActivityResult(int requestCode,int resultCode, Intent data) {
                            switch (resultCode) {
                                case RESULT_OK_BACK:
                                    // Each value is read as a string extra, and an absent one
                                    // reads as null. org.json's put with a null value leaves that
                                    // key out of the reply.
                                    String resultCodes = data.getStringExtra("resultCode");
                                    String resultDesc = data.getStringExtra("resultDesc");
                                    String idCardAuthData = data.getStringExtra("idCardAuthData");
                                    String certPwdData = data.getStringExtra("certPwdData");
                                    String extrasData = data.getStringExtra("extrasData");

                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        // result is sent as the string "1", not a number, matching
                                        // the "0" of the failure replies.
                                        jsonObject.put("result", "1");
                                        jsonObject.put("message", "成功");
                                        jsonObject.put("resultCode", resultCodes);
                                        jsonObject.put("resultDesc", resultDesc);
                                        jsonObject.put("idCardAuthData", idCardAuthData);
                                        jsonObject.put("certPwdData", certPwdData);
                                        jsonObject.put("extrasData", extrasData);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    //获取用户选择之后的回调
                                    callBackFunction.onCallBack(jsonObject.toString());
                                    break;
                            }
                        }
                    });

                } else {
                    // Reached when any of the three ids is missing or empty, for example args with
                    // orgID and appID but no bizSeq.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("result", "0");
                        jsonObject.put("message", "部分参数为空");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    callBackFunction.onCallBack(jsonObject.toString());
                }
            } else {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", "0");
                    jsonObject.put("message", "参数为空");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBackFunction.onCallBack(jsonObject.toString());
            }
        }

        // Runs independently of the branch above and replies synchronously within this call.
        if (action.equals("getVersion")) {
            String version = WAuthService.getVersion();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("result", "1");
                jsonObject.put("message", "成功");
                jsonObject.put("version", version);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            callBackFunction.onCallBack(jsonObject.toString());
        }
        return null;
    }
}
