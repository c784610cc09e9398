/*
 * Connects two page commands to WeChat mini programs: "open" launches a mini program, and "share"
 * sends a mini-program card into a WeChat chat. handleCommand reads the parameters from body and
 * checks that the required ones are non-empty. It then creates an IWXAPI for the given appId and
 * confirms WeChat is installed before sending anything. Each reply goes through callBackFunction
 * as a JSON string with "result" "1" or "0" and a Chinese "message", and handleCommand itself
 * returns null. For "share", the reply comes later, from the OkHttp callback after the cover
 * picture has been downloaded.
 */
package com.dortefen.certify.out;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.dortefen.certify.util.Utils;
import com.dortefen.xxzl.common.kolkie.CallBackFunction;
import com.dortefen.xxzl.common.kolkie.Engine;
import com.dortefen.xxzl.common.kolkie.PageInterface;
import com.dortefen.xxzl.common.kolkie.plugin.BasePlugin;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ElectronicBusinessPlugin extends BasePlugin {
    public ElectronicBusinessPlugin(Engine mEngine, PageInterface page) {
        super(mEngine, page);
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String handleCommand(String command, JSONObject body, CallBackFunction callBackFunction) {
        // Commands other than "open" and "share" reach the final return without calling
        // callBackFunction, so the page gets no reply for them.
        if (command.equals("open")) {
            if (body != null) {
                // optString returns "" for a missing key, so an absent parameter and an empty one
                // both fail the check below and get the "参数为空" reply.
                String appId = body.optString("appId");
                String miniProgramName = body.optString("miniProgramName");
                String miniProgramPath = body.optString("miniProgramPath");
                if (!appId.equals("") && !miniProgramName.equals("") && !miniProgramPath.equals("")) {
                    // The IWXAPI is created on each call from the appId the page sends, so each
                    // request uses whatever id it carries.
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
                    // When WeChat is not installed, the reply is result "0" with "未安装微信" and no
                    // request is sent.
                    if (api.isWXAppInstalled()) {
                        //微信已安装，执行后续步骤
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        req.userName = miniProgramName;  //填小程序原始id
                        req.path = miniProgramPath;            //拉起小程序页面的可带参路径
                        // The share branch sets the same type value on its WXMiniProgramObject, so
                        // both commands target the same build.
                        req.miniprogramType = 0;// 0 正式版
                        // The success reply follows sendReq without checking what it returns, so
                        // result "1" means the request was handed to the SDK, not that the mini
                        // program opened.
                        api.sendReq(req);
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "1");
                            jsonObject.put("message", "成功");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        callBackFunction.onCallBack(jsonObject.toString());
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "0");
                            jsonObject.put("message", "未安装微信");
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

            } else {
                // A null body gets the same "参数为空" reply as empty parameters, so the page cannot
                // tell the two apart.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", "0");
                    jsonObject.put("message", "参数为空");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBackFunction.onCallBack(jsonObject.toString());
            }

        } else if (command.equals("share")) {
            if (body != null) {
                String appId = body.optString("appId");
                String miniProgramName = body.optString("miniProgramName");
                String miniProgramPath = body.optString("miniProgramPath");
                String miniProgramMsgTitle = body.optString("miniProgramMsgTitle");
                String miniProgramMsgDescription = body.optString("miniProgramMsgDescription");
                String miniProgramPictureUrl = body.optString("miniProgramPictureUrl");

                // The description is the only share parameter that is not required; for example,
                // appId, name, path, title and URL all set with no description still passes, and
                // msg.description is then empty.
                if (!appId.equals("") && !miniProgramName.equals("") && !miniProgramPath.equals("") && !miniProgramMsgTitle.equals("") && !miniProgramPictureUrl.equals("")) {
                    IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), appId);
                    if (api.isWXAppInstalled()) {
                        // A new OkHttpClient is built for each share, and enqueue downloads
                        // asynchronously. handleCommand therefore returns before any reply, and
                        // callBackFunction is later called from OkHttp's callback thread.
                        OkHttpClient client = new OkHttpClient();
                        Request request =
                                new Request.Builder()
                                        .url(miniProgramPictureUrl)
                                        .build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("result", "0");
                                    jsonObject.put("message", "网络失败");
                                } catch (JSONException ee) {

                                }
                                callBackFunction.onCallBack(jsonObject.toString());
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                try {
                                // isSuccessful is true only for status 200–299; for example, a 404
                                // for the picture URL goes to the else branch and replies "网络失败"
                                // without sharing.
                                if (response.isSuccessful()) {
                                    InputStream body1 = response.body().byteStream();
                                    WXMiniProgramObject miniProgram = new WXMiniProgramObject();
                                    miniProgram.webpageUrl = "https://www.example/";
                                    miniProgram.miniprogramType = 0;//正式版
                                    miniProgram.userName = miniProgramName;     // 小程序原始id
                                    miniProgram.path = miniProgramPath;            //小程序页面路径
                                    WXMediaMessage msg = new WXMediaMessage(miniProgram);
                                    msg.title = miniProgramMsgTitle;                    // 小程序消息title
                                    msg.description = miniProgramMsgDescription;               // 小程序消息desc
                                    // The downloaded picture bytes become the card's cover image
                                    // through thumbData.
                                    msg.thumbData = Utils.inputStreamToByte(body1);                      // 小程序消息封面图片

                                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                                    req.transaction = Utils.buildTransaction("miniProgram");
                                    req.message = msg;
                                    // WXSceneSession targets a WeChat chat, so the user picks a
                                    // conversation to share into.
                                    req.scene = SendMessageToWX.Req.WXSceneSession;
                                    // As with "open", result "1" is sent once sendReq is called,
                                    // whatever it returns.
                                    api.sendReq(req);
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("result", "1");
                                        jsonObject.put("message", "成功");
                                    } catch (JSONException e) {

                                    }
                                    callBackFunction.onCallBack(jsonObject.toString());
                                } else {
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("result", "0");
                                        jsonObject.put("message", "网络失败");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    callBackFunction.onCallBack(jsonObject.toString());
                                }
                                } finally {
                                    // Closing in finally releases the connection on every path,
                                    // including when reading the picture body throws.
                                    response.close();
                                }
                            }
                        });
                    } else {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("result", "0");
                            jsonObject.put("message", "未安装微信");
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

        return null;
    }
}
