package com.utils.webview;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.common.gmacs.core.RecentTalkManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.talk.Talk;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.db.helper.AppLogDetailDaoOperate;
import com.db.helper.CallDetailDaoOperate;
import com.db.helper.CallListDaoOperate;
import com.db.helper.ContactRemarkDaoOperate;
import com.db.sp.JSPrefersUtil;
import com.ixmetro.LibraryDistribute;
import com.event.SRefreshMinePageEvent;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.librarys.R;
import com.dalralia.DemoMeetingConfig;
import com.dalralia.HyPermissionConfig;
import com.dalralia.JoinConfig;
import com.dalralia.MeetingNotStartConfigImpl;
import com.dalralia.MemberListImpl;
import com.dalralia.MemberListMoreImpl;
import com.ralbevex.pdfreader.ui.PDFReaderWebViewActivity;
import com.soldavik.utils.LocationManager;
import com.peltavan.BusinessDataBean;
import com.peltavan.JsonBusinessDataBean;
import com.peltavan.JsonNewShareDataBean;
import com.peltavan.LocalCityData;
import com.peltavan.RouterCommonBean;
import com.peltavan.SerializableMap;
import com.peltavan.ShareBean;
import com.peltavan.ShareMoudleBean;
import com.peltavan.WebNaviBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.telnetor.sdk.api.Pay58;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.telnetor.sdk.order.Order;
import com.galsavo.PaySdkUtil;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.AppInfoUtils;
import com.utils.BitmapUtil;
import com.utils.DeviceUuidFactory;
import com.utils.ImeiUtils;
import com.utils.JSRouter;
import com.utils.MerchantRouter;
import com.utils.NetworkUtil;
import com.utils.NotificationsUtil;
import com.utils.RouterEnum;
import com.utils.SpUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.audio.AudioFileUtil;
import com.utils.audio.AudioOutputFormat;
import com.utils.audio.AudioRecorder;
import com.utils.audio.FileRepositoryImpl;
import com.utils.audio.RecorderContract;
import com.utils.audio.exception.AudioException;
import com.utils.audio.exception.AudioRecordCreateFileException;
import com.utils.audio.exception.AudioRecordNoStorageSpaceException;
import com.utils.audio.exception.AudioRecordPermissionFirstGrantedException;
import com.utils.audio.exception.AudioRecordPermissionRefuseException;
import com.utils.eventbus.CreditRefreshEvent;
import com.utils.eventbus.TraceJumpEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.utils.permisson.LocationServiceDialog;
import com.utils.router.HyPageRouterUtils;
import com.utils.share.WeComApi;
import com.utils.share.WwImage;
import com.utils.share.WwWebPage;
import com.view.base.CommonHybridActicity;
import com.view.base.HalfCommonHybridActivity;
import com.view.commonview.CommonDialog;
import com.view.photo.TimeUtils;
import com.view.picpick.PostPickActivity;
import com.view.picupload.PicUploadActivity;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.NewShareCompUtils;
import com.view.sharecompview.ShareCompUtils;
import com.view.sharecompview.ShareEntity;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.lbg.listener.OnActivityFinishResultListener;
import com.dortefen.lbg.meeting.api.Environment;
import com.dortefen.lbg.meeting.api.LBGVideoMeetingSDK;
import com.dortefen.lbg.meeting.api.MeetingSDKConfig;
import com.dortefen.lbg.meeting.api.MeetingSDKConfigBuilder;
import com.dortefen.lbg.meeting.api.SettingConfig;
import com.dortefen.lbg.meeting.lib.utils.PackageInfoUtils;
import com.dortefen.lbg.meeting.lib.utils.UiThreadUtil;
import com.dortefen.lbg.utils.ActivityResultManager;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.loginsdk.model.PassportCommonBean;
import com.dortefen.xxzl.common.kolkie.PermissionApplyListener;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.ServiceDisabledException;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class JsProtocolParseHelper {
    /**
     * Host-side sink for everything this helper produces: replies to the page (callBackJs), title
     * and button changes, navigation and finishing the screen. It is set once in the constructor
     * and used by every branch that answers the page.
     */
    private JsParseCallBack mJsParseCallBack;

    /**
     * A decoded URL must start with this prefix to count as a bridge message; everything after it
     * must be the JSON body.
     */
    private static final String JSBRIDGE_PROTOCOL = "wbbpchannel://";
    private static final String EMPTY_STR = "";
    /**
     * State shared between calls and with the host through getFieldParameter. Keys written here
     * are "currentRequestId", "cUid", "cUidChatStartTime", "onKeyBoardStateChangeId",
     * "callBackFuncName" and "picUrl". jsRequestReturnMap and savePic write to it while
     * synchronized on this map.
     */
    private final Map<String, String> mFieldParameter;
    private Context mContext;
    private WebView mWebView;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * onActivityResult treats a result with this code as a picked contact and replies with its
     * name and phone number under the current requestId.
     */
    private static final int REQUEST_CODE_START_CONTACT = 2385;
    private static final int REQUEST_CODE_CALL_PHONE = 6;
    /**
     * The "contact" branch requests READ_CONTACTS with this code through the callback; no case in
     * onActivityResult handles it, so the outcome is left to the callback's implementation.
     */
    public static final int REQUEST_CODE_PERMISS_CONTACT = 2381;
    /**
     * The openWebView branch starts a child hybrid page for result with this code;
     * onActivityResult forwards the child's "result" SerializableMap, the same key that
     * setFinishResult writes.
     */
    private static final int REQUEST_CODE_NEW_WINDOW = 12;
    /**
     * The selectVideo branch uses this code; onActivityResult replies with the "videoUrl" and
     * "imageUrl" extras.
     */
    private static final int REQUEST_CODE_SELECT_VIDEO = 15;
    /**
     * The choseVideo branch uses this code; onActivityResult reads the "choseVideoUrl" and
     * "choseImageUrl" extras and replies with them under the keys "videoUrl" and "imageUrl".
     */
    public static final int REQUEST_CODE_CHOSE_VIDEO = 16;
    /**
     * The openNativePicEditUploadPage branch uses this code; onActivityResult replies with the
     * returned "list" string.
     */
    public static final int REQUEST_PIC_UPLOAD_PAGE = 1001;


    private boolean isAllowUniversalAccessFromFileURL = false;


    /**
     * Keeps the context, the callback and the WebView for the lifetime of the helper. The WebView
     * is the one later used for replies from onActivityResult and for the javascript: loads.
     */
    public JsProtocolParseHelper(Context ctx, JsParseCallBack jsParseCallBack, WebView webView) {
        this.mJsParseCallBack = jsParseCallBack;
        this.mContext = ctx;
        this.mWebView = webView;
        mFieldParameter = new HashMap<>();
        // Adapts the certification SDK's permission hook to HyPermissionManager: the SDK's result
        // callback gets true when all permissions are granted and false when they are not. The
        // hook casts the activity it receives to Activity. Branches that start certification
        // install this listener through CertifyApp.setPermissionApply.
        mPermissionApplyListener = (activity, permissions, resultCallback) -> HyPermissionManager.requestPermission((Activity) activity, permissions,
                new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        resultCallback.permissionApplyResult(true);
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                        resultCallback.permissionApplyResult(false);
                    }
                });
    }


    public boolean baseProtocolOverrideUrlLoading(WebView view, String url) {
        try {
            // Decodes the whole URL as UTF-8, so a body such as %7B%22function%22... becomes
            // {"function"...; URLDecoder also turns '+' into a space. A malformed % escape throws,
            // and the outer catch returns false. Only the bridge check uses the decoded text; the
            // scheme checks below test the raw url.
            String utf8Url = URLDecoder.decode(url, "utf-8");
            if (utf8Url.startsWith(JSBRIDGE_PROTOCOL)) {

                String REQUESTPRE = JSBRIDGE_PROTOCOL;
                // String.replace removes every occurrence of the prefix, not only the leading one,
                // so the remainder is the JSON body with any inner copy of the prefix also
                // removed.
                String data = utf8Url.replace(REQUESTPRE, EMPTY_STR);
                Log.d("BaseWebClient", "data = " + data);
                // Text that is not valid JSON throws JsonSyntaxException, caught below; an empty
                // body makes fromJson return null, so the next line throws, and the method still
                // returns false.
                BusinessDataBean dataBean = new Gson().fromJson(data, BusinessDataBean.class);
                Map<String, String> params = dataBean.getParams();
                // Routing example: {"function":"location","params":{"requestId":"5"}} goes to
                // jsRequestReturnMap, while {"function":"tel","params":{"phone":"123"}} has no
                // requestId and goes to jsRequestProtocol.
                if (params != null && params.size() > 0 && !TextUtils.isEmpty(params.get("requestId"))) {
                    jsRequestReturnMap(view, dataBean, params.get("requestId"), data);
                } else {
                    jsRequestProtocol(view, data, dataBean);
                }
                // Runs after dispatch with the same bean, so the callback sees any keys a branch
                // added to params, for example the ones getppu adds. jsRequestProtocol does not
                // catch its own exceptions, so one thrown there skips this call.
                mJsParseCallBack.onJsCall(dataBean);
            } else if (url.startsWith("tel:")) {
                mJsParseCallBack.checkCallPhonePermission(Uri.parse(url));
                return true;
            } else if (url.startsWith("wtai:")) {
                url = url.replace("wtai://wp/mc;", "tel:");
                mJsParseCallBack.checkCallPhonePermission(Uri.parse(url));
            }
            // This is a separate if, so it runs after the chain above as well; a bridge URL or a
            // tel: URL matches none of these prefixes.
            if (url.startsWith("weixin://")) {
                // The flag is set before the launch is tried, so it stays set even when no app
                // handles the intent.
                mJsParseCallBack.setIsAddEnterpriseWechat(true);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If nothing can handle the intent, a toast is shown and the URL is still reported
                // as handled.
                try {
                    ((Activity) mContext).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(((Activity) mContext), "未安装微信", Toast.LENGTH_SHORT).show();
                }

                return true;
            } else if (url.startsWith("alipay://") || url.startsWith("alipays://")) {
                // This launch has no local try, so an ActivityNotFoundException reaches the outer
                // catch and the method returns false instead of true.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mContext.startActivity(intent);
                return true;
            } else if (url.startsWith("wbmain://")) {
                // A launch failure here shows a toast, and the URL is still reported as handled.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast("请检查是否安装了示例APP");
                }
                return true;
            }
        } catch (Exception e) {
            // Any failure in decoding, parsing or launching is only printed, and control falls
            // through to return false.
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Handles messages that expect a reply. Each case reads dataBean.getParams() and usually
     * answers through callBackJs with the same requestId. The whole switch runs under the
     * mFieldParameter lock and inside one try, so an exception in any case ends the call without a
     * reply.
     */
    public void jsRequestReturnMap(final WebView v, BusinessDataBean dataBean, final String requestId, String data) {
        try {
            // Holding the map's monitor serializes this dispatch with savePic's write. Callbacks
            // that fire later (payment, location, permission, recording) run outside this lock.
            synchronized (mFieldParameter) {
                // Stored before dispatch so that onActivityResult can answer the request that
                // opened another screen. Each later request overwrites it, so only the most recent
                // request is answered that way.
                mFieldParameter.put("currentRequestId", requestId);
                // A message without a function name makes the switch throw; the outer catch logs
                // it and no reply is sent.
                switch (dataBean.getFunction()) {
                    case "extendBtn":
                        // The "config" value is cast to a List without a check; a value of another
                        // type fails the cast, and the outer catch ends the call.
                        Object configObject = dataBean.getParams().get("config");
                        List<Object> objectList = (List<Object>) configObject;
                        mJsParseCallBack.initTopRightView(v, objectList, requestId);
                        break;
                    case "webNavigateBtn": {
                        Map<String, String> params = dataBean.getParams();
                        // Round-trips the params through JSON to get a typed WebNaviBean; Gson
                        // ignores keys the bean has no field for.
                        String navJsons = new Gson().toJson(params);
                        WebNaviBean webNaviBean = new Gson().fromJson(navJsons, WebNaviBean.class);
                        mJsParseCallBack.initWebNavigateBtnView(v, webNaviBean, requestId);
                        break;
                    }
                    case "location":
                        // LibraryDistribute receives the WebView and requestId and sends the reply
                        // itself.
                        LibraryDistribute.getDistribute().sendLocationToJs(mContext, v, requestId);
                        break;
                    case "checkFunc":
                        // Replies {"exist": true|false}, depending on whether JSRouter knows the
                        // named function.
                        String functionName = dataBean.getParams().get("funcName");
                        Map<String, Object> existMap = new HashMap<>();
                        existMap.put("exist", JSRouter.exist(functionName));
                        mJsParseCallBack.callBackJs(v, requestId, existMap);
                        break;
                    case "contact": {
                        // Only asks for the contacts permission through the callback; this branch
                        // sends no reply.
                        String[] contactPermissions = {Manifest.permission.READ_CONTACTS};
                        mJsParseCallBack.addPermissByPermissionList((Activity) mContext, contactPermissions, REQUEST_CODE_PERMISS_CONTACT);
                        break;
                    }
                    case "task": {
                        // channel accounts get no points, so they only see a notice
                        if (UserUtils.getVipUserType(mContext) == 2010) {
                            // For the user type tested above, a notice dialog replaces the
                            // navigation; the return leaves the method at once with no reply.
                            // daysign below does the same.
                            showDialog();
                            return;
                        }
                        Map<String, String> taskMap = new HashMap<>();
                        taskMap.put("symbol", "task");
                        // Opens the task page with the extra symbol=task; no reply is sent.
                        LibraryDistribute.getDistribute().gotoActivityWithString(mContext, "welfare.DailyTaskActivity", taskMap);
                        break;
                    }
                    case "daysign": {
                        if (UserUtils.getVipUserType(mContext) == 2010) {
                            showDialog();
                            return;
                        }
                        Map<String, String> signMap = new HashMap<>();
                        signMap.put("symbol", "daysign");
                        LibraryDistribute.getDistribute().gotoActivityWithString(mContext, "welfare.SignInActivity", signMap);
                        break;
                    }
                    case "getppu":
                        // Works on the request's own params map, so the reply echoes every field
                        // the page sent, including requestId, plus the fields added below. Because
                        // the map belongs to dataBean, onJsCall later sees these additions too.
                        Map<String, String> ppuMap = dataBean.getParams();

                        try {
                            // If the version lookup throws NameNotFoundException, "version" is
                            // left out and the reply still goes ahead.
                            ppuMap.put("version", AppInfoUtils.getVersionCode(mContext));
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        ppuMap.put("platform", "1");
                        // Login tickets and the device id are added only when the page's current
                        // URL is on the ticket domain (see isTicketDomainPage). Pages on other
                        // hosts get only version and platform on top of their own fields.
                        if (isTicketDomainPage(v.getUrl())) {
                            ppuMap.put("imei", DeviceUuidFactory.getInstance().getDeviceUuidString());
                            ppuMap.put("ppu", LoginClient.getTicket(mContext, ".merchant.example", "PPU"));
                            ppuMap.put("encodeppu", URLEncoder.encode(LoginClient.getTicket(mContext, ".merchant.example", "PPU"), "UTF-8"));
                        }
                        mJsParseCallBack.callBackJs(v, requestId, ppuMap);
                        break;
                    case "deviceId":
                        Map<String, String> deviceMap = new HashMap<>();
                        // For pages off the ticket domain the reply is an empty map, but a reply
                        // is still sent.
                        if (isTicketDomainPage(v.getUrl())) {
                            deviceMap.put("deviceId", ImeiUtils.getImei(mContext));
                        }
                        mJsParseCallBack.callBackJs(v, requestId, deviceMap);
                        break;
                    case "openChatWindow":
                        Map<String, String> chatParam = dataBean.getParams();
                        Log.e("openChatWindow", "chatParam:" + chatParam);
                        // A non-empty cateid or rootcateid chooses the category chat. Otherwise a
                        // non-empty targetUserId opens a card chat. With neither, nothing opens
                        // and no reply is sent.
                        boolean isHyChat = false;
                        if (chatParam.containsKey("cateid")
                                && !TextUtils.isEmpty(chatParam.get("cateid"))) {
                            isHyChat = true;
                        } else if (chatParam.containsKey("rootcateid")
                                && !TextUtils.isEmpty(chatParam.get("rootcateid"))) {
                            isHyChat = true;
                        }
                        if (chatParam != null && isHyChat) {
                            try {
                                Intent intent = new Intent(mContext, Class.forName("com.soldavik.hychat.ui.activity.HyChatActivity"));
                                intent.putExtra("talkType", 2);
                                intent.putExtra("userId", chatParam.get("targetUserId"));
                                // targetUserSource is parsed as an int in this branch. A missing
                                // or non-numeric value throws NumberFormatException, which the
                                // catch below turns into a toast. The card-chat branch passes the
                                // same value as a String instead.
                                intent.putExtra("userSource", Integer.parseInt(chatParam.get("targetUserSource")));
                                intent.putExtra("focusId", -1);
                                intent.putExtra("cateid", chatParam.get("cateid"));
                                intent.putExtra("rootcateid", chatParam.get("rootcateid"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showShortToast("不支持的协议");
                            }
                        } else if (chatParam != null && !TextUtils.isEmpty(chatParam.get("targetUserId"))) {
                            // Only ClassNotFoundException is caught here; any other failure
                            // reaches the outer catch of this method.
                            try {
                                Intent chatIntent = new Intent(mContext, Class.forName("com.soldavik.hychat.ui.activity.HyChatActivity"));
                                chatIntent.putExtra("talkType", 2);
                                chatIntent.putExtra("userId", chatParam.get("targetUserId"));
                                chatIntent.putExtra("userSource", chatParam.get("targetUserSource"));
                                chatIntent.putExtra("focusId", -1);
                                chatIntent.putExtra("isCard", true);
                                chatIntent.putExtra("chatParam", new SerializableMap(chatParam));
                                chatIntent.putExtra("comefrom", "jsbridge");
                                chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(chatIntent);
                                // Records which user the chat was opened with, and when (epoch
                                // milliseconds as a decimal string), in the shared map, where the
                                // host can read it through getFieldParameter.
                                String cUid = chatParam.get("targetUserId");
                                mFieldParameter.put("cUid", cUid);
                                String cUidChatStartTime = System.currentTimeMillis() + "";
                                mFieldParameter.put("cUidChatStartTime", cUidChatStartTime);
                            } catch (ClassNotFoundException e) {
                                ToastUtils.showShortToast("不支持的协议");
                            }
                        }
                        break;
                    case "openAuthCertification": {
                        Map<String, String> authParams = dataBean.getParams();
                        Log.e("openAuthCertification", "chatAuthParam:" + authParams);
                        // Certification starts only when certificationType is non-empty; otherwise
                        // nothing happens. No branch of this case replies to the page.
                        if (authParams != null && !TextUtils.isEmpty(authParams.get("certificationType"))) {
                            String ticket = LoginClient.getTicket(mContext, ".merchant.example", "PPU");
                            // Configures the certification SDK with the current user id and login
                            // ticket before each start.
                            CertifyApp.getInstance().config("YOUR_CERTIFY_APP_ID", LoginClient.getUserID(mContext), ticket);
                            String parameter = authParams.get("parameter");
                            Bundle certifyBundle = null;
                            // The optional "parameter" value is a JSON object string. For example
                            // '{"a":"1","b":"2"}' becomes a Bundle with a=1 and b=2. Without it, a
                            // null Bundle is passed.
                            if (!TextUtils.isEmpty(parameter)) {
                                certifyBundle = new Bundle();
                                try {
                                    // Each value is cast to String, so a non-string value such as
                                    // a number throws ClassCastException, which the inner catch
                                    // absorbs.
                                    Map parameterMap = JSON.parseObject(parameter, Map.class);
                                    Iterator iterator = parameterMap.keySet().iterator();
                                    while (iterator.hasNext()) {
                                        String key = (String) iterator.next();
                                        certifyBundle.putString(key, (String) parameterMap.get(key));
                                    }
                                } catch (Exception e) {
                                    // keep the entries copied so far
                                }
                            }
                            // The permission hook must be installed before startCertify so that
                            // the SDK can request permissions through HyPermissionManager.
                            CertifyApp.setPermissionApply(mPermissionApplyListener);
                            CertifyApp.startCertify((Activity) mContext, authParams.get("certificationType"),
                                    authParams.get("originalMark"), certifyBundle);
                        }
                        break;
                    }
                    case "openWebView": {
                        Map<String, String> webParams = dataBean.getParams();
                        String webUrl = webParams.get("url");
                        String webTitle = webParams.get("title");
                        String isTitleBarShow = webParams.get("isTitleBarShow");
                        // The title bar defaults to shown. Only "1" maps to "true"; any other
                        // value, such as "0" or "yes", maps to "false".
                        if (TextUtils.isEmpty(isTitleBarShow)) {
                            isTitleBarShow = "1";
                        }
                        // Without a url nothing opens. With one, the child page is started for
                        // result, and onActivityResult answers this requestId with the child's
                        // result map.
                        if (!TextUtils.isEmpty(webUrl)) {
                            Intent intent = CommonHybridActicity.newIntent(mContext, webTitle, webUrl, "1".equals(isTitleBarShow) ? "true" : "false");
                            ((Activity) mContext).startActivityForResult(intent, REQUEST_CODE_NEW_WINDOW);
                        }
                        break;
                    }
                    case "setWebReturnParams":
                        // Keeps a reference to the request's params. setFinishResult later returns
                        // them to the caller of this activity under "result".
                        mWebReturnParams = dataBean.getParams();
                        break;
                    case "goback":
                        mJsParseCallBack.back();
                        break;
                    case "whetherShowTaskScoreDialog": {
                        Map<String, String> stateMap = new HashMap<>();
                        // Compares the last time the dialog was recorded for this user with now.
                        // The reply is state "2" if that was today and "1" otherwise.
                        boolean shownToday = TimeUtils.isSameDate(SpUtils.getLastShowTime(mContext, UserUtils.getUserId(mContext)), System.currentTimeMillis());
                        stateMap.put("state", shownToday ? "2" : "1");
                        // The time is written on every query, so the first query of a day answers
                        // "1" and every later one that day answers "2".
                        SpUtils.setLastShowTime(mContext, UserUtils.getUserId(mContext), System.currentTimeMillis());
                        mJsParseCallBack.callBackJs(v, requestId, stateMap);
                        break;
                    }
                    case "openTaskNativeWindow": {
                        Map<String, String> taskParams = dataBean.getParams();
                        // Acts only when "uri" is present. jumpType "1" tries certification, then
                        // a RouterEnum match, then jsRequestProtocol; jumpType "2" opens a hybrid
                        // page. This case never replies.
                        if (taskParams.containsKey("uri")) {
                            if ("1".equals(taskParams.get("jumpType"))) {
                                String uri = taskParams.get("uri");
                                // getCertifyItem maps page names to certification items, for
                                // example "approveBank" to BANK. A null result means the uri is
                                // not a certification page.
                                if (getCertifyItem(uri) != null) {
                                    String ticket = LoginClient.getTicket(mContext, ".merchant.example", "PPU");
                                    CertifyApp.getInstance().config("YOUR_CERTIFY_APP_ID", LoginClient.getUserID(mContext), ticket);
                                    CertifyApp.setPermissionApply(mPermissionApplyListener);
                                    CertifyApp.startCertify((Activity) mContext, getCertifyItem(uri), null);
                                    return;
                                }
                                // For a uri known to RouterEnum, the native router jumps with
                                // state "1" and jumpType "1", using the uri as both url and
                                // symbol.
                                if (RouterEnum.getEnumByState(taskParams.get("uri")) != null) {
                                    RouterCommonBean routerBean = new RouterCommonBean();
                                    routerBean.setState("1");
                                    routerBean.setJumpType("1");
                                    routerBean.setUrl(uri);
                                    routerBean.setSymbol(uri);
                                    MerchantRouter.getInstance((Activity) mContext).jump(mContext, routerBean);
                                    return;
                                }
                                // The rest is handed to jsRequestProtocol with the helper's own
                                // WebView and the raw message text.
                                jsRequestProtocol(mWebView, data, dataBean);
                                return;
                            }
                            if ("2".equals(taskParams.get("jumpType"))) {
                                // jumpType "2" opens the uri as an ordinary hybrid page with an
                                // empty title; it is not started for result, so no result comes
                                // back.
                                Intent intent = CommonHybridActicity.newIntent(mContext, "", taskParams.get("uri"), "true", "false");
                                mContext.startActivity(intent);
                            }
                        }
                        break;
                    }
                    case "nativeCacheSet":
                    case "nativeCacheJsonSet":
                        // The plain and JSON variants store the same way: the value is kept as the
                        // string the page sent. Only the getters differ.
                        Map<String, String> jsCacheSet = dataBean.getParams();
                        String setKey = jsCacheSet.get("key");
                        String setValue = jsCacheSet.get("value");
                        // The reply is {"key": key}, confirming which key was written.
                        JSPrefersUtil.getInstance(mContext).jsCacheSet(setKey, setValue);
                        Map<String, String> set = new HashMap<>();
                        set.put("key", setKey);
                        mJsParseCallBack.callBackJs(v, requestId, set);
                        break;
                    case "nativeCacheGet":
                        String jsCacheGetKey = dataBean.getParams().get("key");
                        Map<String, String> jsCacheGet = new HashMap<>();
                        // Replies {"value": stored string} for the key.
                        String getValue = JSPrefersUtil.getInstance(mContext).jsCacheGet(jsCacheGetKey);
                        jsCacheGet.put("value", getValue);
                        mJsParseCallBack.callBackJs(v, requestId, jsCacheGet);
                        break;
                    case "nativeCacheJsonGet":
                        String getJsonKey = dataBean.getParams().get("key");
                        Map<String, Object> getJson = new HashMap<>();
                        JsonParser parser = new JsonParser();
                        // Parses the stored text with Gson, so the reply carries a JSON element
                        // rather than a quoted string. For example, stored text '{"a":1}' arrives
                        // as an object. Stored text that is not valid JSON makes parse throw, and
                        // the outer catch ends the call with no reply.
                        JsonElement jsonElement = parser.parse(JSPrefersUtil.getInstance(mContext).jsCacheGet(getJsonKey));
                        getJson.put("value", jsonElement);
                        mJsParseCallBack.callBackJs(v, requestId, getJson);
                        break;
                    case "callPayCenter": {
                        // Copies the page's fields into an Order, renaming several of them
                        // (payFrom to payfrom, merId to merid, startTime to starttime, endTime to
                        // endtime).
                        Map<String, String> paramsMap = dataBean.getParams();
                        final Order order = new Order();
                        order.setParameter("productName", paramsMap.get("productName"));
                        order.setParameter("productDesc", paramsMap.get("productDesc"));
                        order.setParameter("orderMoney", paramsMap.get("orderMoney"));
                        order.setParameter("buyAccountId", paramsMap.get("buyAccountId"));
                        order.setParameter("cityId", paramsMap.get("cityId"));
                        order.setParameter("payfrom", paramsMap.get("payFrom"));
                        order.setParameter("accountType", paramsMap.get("accountType"));
                        order.setParameter("merid", paramsMap.get("merId"));
                        order.setParameter("orderId", paramsMap.get("orderId"));
                        // Uses the page's cookie when it is non-empty; otherwise the current login
                        // ticket goes in the order's cookie field.
                        String cookie = paramsMap.get("cookie");
                        if (!TextUtils.isEmpty(cookie)) {
                            order.setParameter("cookie", cookie);
                        } else {
                            order.setParameter("cookie", LoginClient.getTicket(mContext, ".merchant.example", "PPU"));
                        }
                        order.setParameter("sign", paramsMap.get("sign"));
                        order.setParameter("notifyUrl", paramsMap.get("notifyUrl"));
                        order.setParameter("starttime", paramsMap.get("startTime"));
                        order.setParameter("endtime", paramsMap.get("endTime"));
                        order.setParameter("validPayTime", paramsMap.get("validPayTime"));
                        order.setParameter("balancePaid", paramsMap.get("balancePaid"));
                        // Boolean.parseBoolean yields true only for "true" in any letter case. The
                        // setting is made on the shared Pay58 instance and only when the key is
                        // present, so a value from an earlier payment stays in place otherwise.
                        if (paramsMap.containsKey("isShowAccountInfo")) {
                            Pay58.getInstance().setAccountInformationAvailable(Boolean.parseBoolean(dataBean.getParams().get("isShowAccountInfo")));
                        }
                        // balanceType defaults to "300" when the page omits it, and is set on the
                        // shared Pay58 instance before paying.
                        if (paramsMap.containsKey("balanceType")) {
                            Pay58.getInstance().setBalanceType(paramsMap.get("balanceType"));
                        } else {
                            Pay58.getInstance().setBalanceType("300");
                        }
                        // The result arrives later through the callback, which answers with the
                        // captured WebView and requestId.
                        Pay58.getInstance().pay58((Activity) mContext, order, new Pay58ResultCallback() {
                            @Override
                            public void pay58ResultCallback(PayResult result) {
                                Map<String, String> tempMap = new HashMap<>();
                                // Unlike the other payment cases, this code is translated by
                                // switchAndroidCodeToIos, so a result of 0 arrives at the page as
                                // "1".
                                tempMap.put("Pay58ResultCode", switchAndroidCodeToIos(result.result));
                                tempMap.put("desc", "" + result.message);
                                tempMap.put("extraInfo ", "" + result.extraMap);
                                mJsParseCallBack.callBackJs(v, requestId, tempMap);
                            }
                        });
                        break;
                    }
                    case "callRecharge":
                        // Same pattern as callPayCenter, with a different field set
                        // (extensionInfo, timeStamp, nonceStr, merchantFrom) and without the
                        // isShowAccountInfo switch.
                        Map<String, String> mapParams = dataBean.getParams();
                        final Order rechargeOrder = new Order();
                        // merchantFrom is read from the page key "mercshantFrom".
                        rechargeOrder.setParameter("merchantFrom", mapParams.get("mercshantFrom"));
                        rechargeOrder.setParameter("buyAccountId", mapParams.get("buyAccountId"));
                        rechargeOrder.setParameter("productName", mapParams.get("productName"));
                        rechargeOrder.setParameter("productDesc", mapParams.get("productDesc"));
                        rechargeOrder.setParameter("orderMoney", mapParams.get("orderMoney"));
                        rechargeOrder.setParameter("cityId", mapParams.get("cityId"));
                        rechargeOrder.setParameter("payfrom", mapParams.get("payFrom"));
                        rechargeOrder.setParameter("accountType", mapParams.get("accountType"));
                        rechargeOrder.setParameter("merid", mapParams.get("merId"));
                        rechargeOrder.setParameter("orderId", mapParams.get("orderId"));
                        if (!TextUtils.isEmpty(mapParams.get("cookie"))) {
                            rechargeOrder.setParameter("cookie", mapParams.get("cookie"));
                        } else {
                            rechargeOrder.setParameter("cookie", LoginClient.getTicket(mContext, ".merchant.example", "PPU"));
                        }
                        rechargeOrder.setParameter("sign", mapParams.get("sign"));
                        rechargeOrder.setParameter("notifyUrl", mapParams.get("notifyUrl"));
                        rechargeOrder.setParameter("extensionInfo", mapParams.get("extensionInfo"));
                        rechargeOrder.setParameter("starttime", mapParams.get("startTime"));
                        rechargeOrder.setParameter("endtime", mapParams.get("endTime"));
                        rechargeOrder.setParameter("validPayTime", mapParams.get("validPayTime"));
                        rechargeOrder.setParameter("timeStamp", mapParams.get("timeStamp"));
                        rechargeOrder.setParameter("nonceStr", mapParams.get("nonceStr"));
                        if (mapParams.containsKey("balanceType")) {
                            Pay58.getInstance().setBalanceType(mapParams.get("balanceType"));
                        } else {
                            Pay58.getInstance().setBalanceType("300");
                        }
                        Pay58.getInstance().pay58Recharge((Activity) mContext, rechargeOrder, new Pay58ResultCallback() {
                            @Override
                            public void pay58ResultCallback(PayResult result) {
                                Map<String, String> tempMap = new HashMap<>();
                                // The result code is sent as the raw number, for example "0", not
                                // mapped as in callPayCenter.
                                tempMap.put("Pay58ResultCode", result.result + "");
                                tempMap.put("desc", "" + result.message);
                                tempMap.put("extraInfo ", "" + result.extraMap);
                                mJsParseCallBack.callBackJs(v, requestId, tempMap);
                            }
                        });
                        break;
                    case "callRechargeNew":
                        // Builds the same order as callRecharge; only the reply shape differs.
                        Map<String, String> mapParams1 = dataBean.getParams();
                        final Order rechargeOrder1 = new Order();
                        rechargeOrder1.setParameter("merchantFrom", mapParams1.get("mercshantFrom"));
                        rechargeOrder1.setParameter("buyAccountId", mapParams1.get("buyAccountId"));
                        rechargeOrder1.setParameter("productName", mapParams1.get("productName"));
                        rechargeOrder1.setParameter("productDesc", mapParams1.get("productDesc"));
                        rechargeOrder1.setParameter("orderMoney", mapParams1.get("orderMoney"));
                        rechargeOrder1.setParameter("cityId", mapParams1.get("cityId"));
                        rechargeOrder1.setParameter("payfrom", mapParams1.get("payFrom"));
                        rechargeOrder1.setParameter("accountType", mapParams1.get("accountType"));
                        rechargeOrder1.setParameter("merid", mapParams1.get("merId"));
                        rechargeOrder1.setParameter("orderId", mapParams1.get("orderId"));
                        if (!TextUtils.isEmpty(mapParams1.get("cookie"))) {
                            rechargeOrder1.setParameter("cookie", mapParams1.get("cookie"));
                        } else {
                            rechargeOrder1.setParameter("cookie", LoginClient.getTicket(mContext, ".merchant.example", "PPU"));
                        }
                        rechargeOrder1.setParameter("sign", mapParams1.get("sign"));
                        rechargeOrder1.setParameter("notifyUrl", mapParams1.get("notifyUrl"));
                        rechargeOrder1.setParameter("extensionInfo", mapParams1.get("extensionInfo"));
                        rechargeOrder1.setParameter("starttime", mapParams1.get("startTime"));
                        rechargeOrder1.setParameter("endtime", mapParams1.get("endTime"));
                        rechargeOrder1.setParameter("validPayTime", mapParams1.get("validPayTime"));
                        rechargeOrder1.setParameter("timeStamp", mapParams1.get("timeStamp"));
                        rechargeOrder1.setParameter("nonceStr", mapParams1.get("nonceStr"));
                        if (mapParams1.containsKey("balanceType")) {
                            Pay58.getInstance().setBalanceType(mapParams1.get("balanceType"));
                        } else {
                            Pay58.getInstance().setBalanceType("300");
                        }
                        Pay58.getInstance().pay58Recharge((Activity) mContext, rechargeOrder1, new Pay58ResultCallback() {
                            @Override
                            public void pay58ResultCallback(PayResult result) {
                                Map<String, String> tempMap = new HashMap<>();
                                // Reduces the outcome to "Pay58Result": "true" for result 0 and
                                // "false" for anything else, with no message or extra info.
                                if (result.result == 0) {
                                    tempMap.put("Pay58Result", "true");
                                } else {
                                    tempMap.put("Pay58Result", "false");
                                }
                                mJsParseCallBack.callBackJs(v, requestId, tempMap);
                            }
                        });
                        break;
                    case "openQRScan":
                        // Replies success "1" as soon as the scanner is launched; the reply
                        // carries no scan result.
                        LibraryDistribute.getDistribute().gotoQrcodeActivity((Activity) mContext);
                        Map<String, String> phoneNumMap = new HashMap<>();
                        phoneNumMap.put("success", "1");
                        mJsParseCallBack.callBackJs(v, requestId, phoneNumMap);
                        break;
                    case "selectVideo": {
                        Map<String, String> maxTimeDataMap = dataBean.getParams();
                        String tempMaxTime = maxTimeDataMap.get("maxTime");
                        // maxTime defaults to 20. A value from 3 to 20 is used as is, and anything
                        // outside falls back to 20: "10" gives 10, while "2" and "30" give 20. A
                        // non-numeric value throws, and nothing opens.
                        int maxTime = 20;
                        if (!TextUtils.isEmpty(tempMaxTime)) {
                            int value = Integer.parseInt(tempMaxTime);
                            if (value < 3 || value > 20) {
                                maxTime = 20;
                            } else {
                                maxTime = value;
                            }
                        }
                        // The picked video comes back through onActivityResult with
                        // REQUEST_CODE_SELECT_VIDEO, answered under the current requestId.
                        LibraryDistribute.getDistribute().gotoSelectVideoActivityforResult((Activity) mContext, REQUEST_CODE_SELECT_VIDEO, maxTime);
                        break;
                    }
                    case "newUserCity":
                        Map<String, String> cityParamsMap = dataBean.getParams();
                        // subName is optional and is stored only when sent; city name and code are
                        // stored even if they are null.
                        if (cityParamsMap.containsKey("subName")) {
                            UserUtils.setManualDirName(mContext, cityParamsMap.get("subName"));
                        }
                        String userCityName = cityParamsMap.get("cityName");
                        String userCityCode = cityParamsMap.get("cityCode");
                        UserUtils.setCityName(mContext, userCityName);
                        UserUtils.setCityCode(mContext, userCityCode);

                        // Choosing a city clears any profession that was stored earlier.
                        UserUtils.setProfessionName(mContext, "");
                        UserUtils.setProfessionId(mContext, "");
                        Map<String, String> userCityMap = new HashMap<>();
                        userCityMap.put("success", "1");
                        mJsParseCallBack.callBackJs(v, requestId, userCityMap);
                        // finishActivity does not stop this method, so the city JSON below is
                        // still stored after the reply and the finish request.
                        mJsParseCallBack.finishActivity();


                        // Stores the same choice as a JSON object with "cityId" and "cityName".
                        JSONObject tempJson = new JSONObject();
                        tempJson.put("cityId", userCityCode);
                        tempJson.put("cityName", userCityName);
                        String protocolCityData = tempJson.toJSONString();
                        UserUtils.setCityData(mContext, protocolCityData);
                        break;
                    case "newUserProfession":
                        Map<String, String> profesionParamsMap = dataBean.getParams();
                        // Stores the profession, replies success and then finishes the screen.
                        UserUtils.setProfessionName(mContext, profesionParamsMap.get("professionName"));
                        UserUtils.setProfessionId(mContext, profesionParamsMap.get("professionId"));
                        Map<String, String> professionMap = new HashMap<>();
                        professionMap.put("success", "1");
                        mJsParseCallBack.callBackJs(v, requestId, professionMap);

                        // The tracking point is sent only when the screen was opened with a
                        // "location" extra. cityType is "zx" when the new-user guide flag is "1"
                        // and "qd" otherwise.
                        String from = ((Activity) mContext).getIntent().getStringExtra("location");
                        if (!TextUtils.isEmpty(from)) {
                            Map<String, String> paramMap = new HashMap<>(3);
                            paramMap.put("local", UserUtils.getCityCode(mContext));
                            String cityType = "1".equals(UserUtils.getNewUserGuideFlag(mContext)) ? "zx" : "qd";
                            paramMap.put("cityType", cityType);
                            paramMap.put("from", from);
                            WMDAUtils.points(614, mContext, paramMap);
                        }
                        mJsParseCallBack.finishActivity();
                        break;
                    case "changeTitle": {
                        String title = dataBean.getParams().get("title");
                        // The title changes only when it is non-empty, but success "1" is sent
                        // either way.
                        if (StringUtil.isNotEmpty(title)) {
                            mJsParseCallBack.setTitle(title);
                        }
                        Map<String, String> mapTitleChangeParams = new HashMap<>();
                        mapTitleChangeParams.put("success", "1");
                        mJsParseCallBack.callBackJs(v, requestId, mapTitleChangeParams);
                        break;
                    }
                    case "onKeyBoardStateChange":
                        // Only records this requestId as the target for keyboard-state messages;
                        // no reply is sent here, and the host reads it through getFieldParameter.
                        mFieldParameter.put("onKeyBoardStateChangeId", requestId);
                        break;
                    case "statusBarHeight":
                        Map<String, String> mapJsStatusBarHeight = new HashMap<>();
                        double statusBarHeight = 0;
                        // Looks up the framework's "status_bar_height" dimension. If it is
                        // missing, the id is 0 and the height stays 0.
                        int resourceId = mContext.getResources().getIdentifier(
                                "status_bar_height", "dimen", "android");
                        if (resourceId > 0) {
                            statusBarHeight = mContext.getResources().getDimensionPixelSize(resourceId);
                        }
                        // The pixel size is held in a double, so a height of 63 px is sent as
                        // "63.0" and a missing resource as "0.0".
                        mapJsStatusBarHeight.put("statusBarHeight", statusBarHeight + "");
                        mJsParseCallBack.callBackJs(v, requestId, mapJsStatusBarHeight);
                        break;
                    case "shareWXMini":
                        Map<String, String> mapShareMiniPrgram = dataBean.getParams();
                        // The params are passed to the sharing helper as they are; no reply is
                        // sent for either mini-program share.
                        ShareCompUtils.shareMiniApps(mContext, mapShareMiniPrgram);
                        break;
                    case "shareWWMini":
                        Map<String, String> mapShareMiniPrgram2 = dataBean.getParams();
                        ShareCompUtils.shareWWMiniApps(mContext, mapShareMiniPrgram2);
                        break;
                    case "showRelieveSubAccountDialog":
                        // Shows the confirm dialog; the unbind request is made only if the user
                        // confirms.
                        showUnBindDialog();
                        break;
                    case "singleShare": {
                        Map<String, String> singleShareData = dataBean.getParams();
                        String singleShareChannel = singleShareData.get("singleShareChannel");
                        String singleShareType = singleShareData.get("singleShareType");
                        String singleShareUrl = singleShareData.get("singleShareUrl");
                        String singleShareTitle = singleShareData.get("singleShareTitle");
                        String singleShareDescribe = singleShareData.get("singleShareDescribe");
                        String singleThumbImageUrl = singleShareData.get("singleThumbImageUrl");
                        String WWKShareTradeline = singleShareData.get("WWKShareTradeline");
                        // "image" and "link" are the only share types acted on; anything else, or
                        // a missing type, does nothing, and this case never replies.
                        if (!TextUtils.isEmpty(singleShareType)) {
                            if (singleShareType.equals("image")) {
                                shareImageBegin(singleShareChannel, singleShareUrl, singleShareUrl, WWKShareTradeline);

                            } else if (singleShareType.equals("link")) {
                                shareLinkBegin(singleShareChannel, singleShareUrl, singleShareTitle, singleShareDescribe, singleThumbImageUrl, WWKShareTradeline);
                            }
                        }
                        break;
                    }
                    case "reminderOptimization": {
                        Map<String, String> reminderOptimizationData = dataBean.getParams();
                        String reminderOptimizationType = reminderOptimizationData.get("reminderOptimizationType");
                        // Only the two named types act: one opens the system notification
                        // settings, the other hands off to NotificationsUtil.openWechat.
                        if (!TextUtils.isEmpty(reminderOptimizationType)) {
                            if (reminderOptimizationType.equals("allowSystemNotifications")) {
                                NotificationsUtil.gotoOpenNotificationPage(mContext);
                            } else if (reminderOptimizationType.equals("bindOfficialAccount")) {
                                NotificationsUtil.openWechat(mContext);
                            }
                        }
                        break;
                    }
                    case "ifShowCloseButton": {
                        Map<String, String> ifShowCloseButtonMap = dataBean.getParams();
                        // The whole params map decides the close button's visibility on the host
                        // side.
                        mJsParseCallBack.setCloseButtonVisible(ifShowCloseButtonMap);
                        break;
                    }
                    case "enterSaasSuccessCallback": {
                        // Hands the class name to the host to open.
                        mJsParseCallBack.routePage("com.soldavik.activity.saas.SGuidePageActivity");
                        break;
                    }
                    case "getAppVersion": {
                        Map<String, String> map = new HashMap<>();
                        // Replies with the version name as "appVersion" and the version code as
                        // "bundleBuildVersion".
                        map.put("appVersion", AppInfoUtils.getVersionName(mContext));
                        map.put("bundleBuildVersion", AppInfoUtils.getVersionCode(mContext));
                        mJsParseCallBack.callBackJs(v, requestId, map);
                        break;
                    }
                    case "directEnterMerchant": {
                        ((Activity) mContext).finish();
                        // finish() only marks the activity to close, so it can still serve as the
                        // context for the call that follows.
                        LibraryDistribute.getDistribute().directEnterMerchant((Activity) mContext);
                        break;
                    }
                    case "noOrderRecharge": {
                        Map<String, String> params = dataBean.getParams();
                        String payType = params.get("payType");
                        String orderMoneyTemp = params.get("orderMoney");
                        // An empty amount counts as 0, so "12.5" becomes 12.5f; a non-numeric
                        // amount throws, and no payment starts.
                        float orderMoney = TextUtils.isEmpty(orderMoneyTemp) ? 0 : Float.parseFloat(orderMoneyTemp);
                        // Reply format matches callRecharge: the raw result code as a string, plus
                        // desc and extra info.
                        PaySdkUtil.invokePay((Activity) mContext, payType, orderMoney, new Pay58ResultCallback() {
                            @Override
                            public void pay58ResultCallback(PayResult result) {
                                Map<String, String> tempMap = new HashMap<>();
                                tempMap.put("Pay58ResultCode", result.result + "");
                                tempMap.put("desc", "" + result.message);
                                tempMap.put("extraInfo ", "" + result.extraMap);
                                mJsParseCallBack.callBackJs(v, requestId, tempMap);
                            }
                        });
                        break;
                    }
                    case "showSharePopWindowModule": {
                        // Parses the raw message again into JsonNewShareDataBean, whose params
                        // come back as a typed ShareBean. Missing params skip sharing.
                        JsonNewShareDataBean newShareData = new Gson().fromJson(data, JsonNewShareDataBean.class);
                        if (newShareData != null) {
                            ShareBean newShareBean = newShareData.getParams();
                            if (newShareBean != null) {
                                NewShareCompUtils.getInstance().toShare(newShareBean, mContext);
                            }
                        }
                        break;
                    }
                    case "jumpSystemWebView": {
                        Map<String, String> params = dataBean.getParams();
                        if (params != null && params.containsKey("url")) {
                            String theUrl = params.get("url");
                            if (!TextUtils.isEmpty(theUrl)) {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(theUrl);
                                intent.setData(content_url);
                                // resolveActivity checks first that some app can view the URL, so
                                // with no handler nothing starts and nothing throws; no reply is
                                // sent either way.
                                ComponentName componentName = intent.resolveActivity(mContext.getPackageManager());
                                if (componentName != null) {
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                        break;
                    }
                    case "getCurrentLocation": {
                        // Without fine-location permission, the reply is at once cityid "" with
                        // latitude and longitude "0". The permission is not requested.
                        if (!HyPermissionManager.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
                            Map<String, String> map = new HashMap<>(3);
                            map.put("cityid", "");
                            map.put("latitude", "0");
                            map.put("longitude", "0");
                            mJsParseCallBack.callBackJs(v, requestId, map);
                            return;
                        }
                        // The listener gets longitude first, then latitude, and queries the city
                        // service with both.
                        new LocationManager(mContext, new LocationManager.LatLonListener() {
                            @Override
                            public void onReceive(final String lon, final String lat) {
                                String url = "https://api.merchant.example/app/global/local";
                                GetRequest request =
                                        OkHttpUtils.get(url).params("longitude", lon).params("latitude", lat);
                                // The network reply arrives later, outside the lock held by
                                // jsRequestReturnMap.
                                request.execute(new JsonCallback<LocalCityData>() {

                                    @Override
                                    public void onResponse(boolean isFromCache, LocalCityData localCityData, Request request, Response response) {
                                        // A response without data sends no reply at all, unlike
                                        // the error path below.
                                        if (localCityData != null && localCityData.getData() != null) {
                                            Map<String, String> map = new HashMap<>(4);
                                            map.put("cityid", localCityData.getData().getDispCityId());
                                            map.put("latitude", lat);
                                            map.put("longitude", lon);
                                            mJsParseCallBack.callBackJs(v, requestId, map);
                                        }
                                    }

                                    @Override
                                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                        // A network error falls back to the same empty city and
                                        // zero coordinates as the no-permission path.
                                        super.onError(isFromCache, call, response, e);
                                        Map<String, String> map = new HashMap<>(3);
                                        map.put("cityid", "");
                                        map.put("latitude", "0");
                                        map.put("longitude", "0");
                                        mJsParseCallBack.callBackJs(v, requestId, map);
                                    }
                                });
                            }
                        });
                        break;
                    }
                    case "requestNativeLocation": {
                        // Runs the permission, location-service and location chain; every outcome
                        // replies with a "location" key.
                        requestNativeLocationPermission(dataBean.getParams(), v, requestId);
                        break;
                    }
                    case "sendParamsToNative": {
                        Map<String, String> map = dataBean.getParams();
                        // Stores an empty string when the page sends no params object, and null
                        // when the object lacks "params". No reply is sent.
                        String params = "";
                        if (map != null) {
                            params = map.get("params");
                        }
                        // Saved under the fixed key "SCREEN_SHOT_PARAM" in the JS cache.
                        JSPrefersUtil.getInstance(mContext).jsCacheSet("SCREEN_SHOT_PARAM", params);
                        break;
                    }
                    case "sendParamsToRN": {
                        Map<String, String> map = dataBean.getParams();
                        if (map != null) {
                            final String deviceEventName = map.get("deviceEventName");
                            final String result = map.get("result");

                            final Activity activity = (Activity) mContext;
                            if (null != activity) {
                                // Runs on the UI thread: it sets RESULT_OK with the "ResultData"
                                // and "EmitEvent" extras, then finishes, so the caller of this
                                // activity receives both values.
                                UiThreadUtil.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Intent intent = new Intent();
                                        intent.putExtra("ResultData", result);
                                        intent.putExtra("EmitEvent", deviceEventName);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                        activity.finish();
                                    }
                                });
                            }
                        }
                        break;
                    }
                    case "getUserUnreadCount": {
                        Map<String, String> map = dataBean.getParams();
                        if (map != null) {
                            String targetId = map.get("targetId");
                            String sourceId = map.get("targetUserSource");
                            // sourceId is converted with Integer.valueOf, so a missing or
                            // non-numeric value throws before the lookup starts, and no reply is
                            // sent.
                            WChatClient.at(0).getRecentTalkManager().getTalkByIdAsync(targetId, Integer.valueOf(sourceId),
                                    new RecentTalkManager.GetTalkByIdCb() {

                                        @Override
                                        public void done(int code, String msg, final Talk talk) {
                                            // No reply is sent when the talk is not found or the
                                            // helper has no WebView.
                                            if (mWebView != null && talk != null) {
                                                // Posting to the WebView runs the reply on the UI
                                                // thread, whichever thread delivers the lookup
                                                // result.
                                                mWebView.post(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        long noReadMsgCount = talk.mNoReadMsgCount;
                                                        Map<String, String> map = new HashMap<>(1);
                                                        map.put("count", String.valueOf(noReadMsgCount));
                                                        mJsParseCallBack.callBackJs(v, requestId, map);
                                                    }
                                                });
                                            }
                                        }
                                    });
                        }
                        break;
                    }
                    case "openNativePicEditUploadPage": {
                        Map<String, String> map = dataBean.getParams();
                        if (map != null) {
                            String maxCount = map.get("maxCount");
                            String rotateFlag = map.get("rotateFlag");
                            String cuteRatio = map.get("cuteRatio");
                            String maxFileSize = map.get("maxFileSize");
                            // Missing options are passed as empty strings rather than null.
                            if (maxCount == null) {
                                maxCount = "";
                            }
                            if (rotateFlag == null) {
                                rotateFlag = "";
                            }
                            if (cuteRatio == null) {
                                cuteRatio = "";
                            }
                            if (maxFileSize == null) {
                                maxFileSize = "";
                            }

                            // Opened for result; onActivityResult replies with the returned "list"
                            // under the current requestId.
                            Intent intent = PicUploadActivity.Companion.newIntent(mContext, maxCount, rotateFlag, cuteRatio, maxFileSize);
                            ((Activity) mContext).startActivityForResult(intent, REQUEST_PIC_UPLOAD_PAGE);
                        }
                        break;
                    }
                    case "openPDFReaderPage": {
                        Map<String, String> map = dataBean.getParams();
                        if (map != null) {
                            String mUrl = map.get("url");
                            String mTitle = map.get("title");
                            // Opens the reader with the page's url and title; no reply is sent.
                            Intent intent = PDFReaderWebViewActivity.Companion.newIntent(mContext, mUrl, mTitle);
                            mContext.startActivity(intent);
                        }
                        break;
                    }
                    case "openVideoPublishPage": {
                        Map<String, String> map = dataBean.getParams();
                        if (map != null) {
                            String videoCover = map.get("videoCoverUrl");
                            String videoId = map.get("videoId");
                            String videoMsg = map.get("videoMsg");

                            String displayCityId = map.get("displayCityId");
                            String displayCityName = map.get("displayCityName");

                            String firstDisplayCateId = map.get("firstDisplayCateId");
                            String firstDisplayCateName = map.get("firstDisplayCateName");

                            String secondDisplayCateId = map.get("secondDisplayCateId");
                            String secondDisplayCateName = map.get("secondDisplayCateName");

                            // Maps the page's camelCase keys to the snake_case extras the publish
                            // page reads; missing values are passed as null.
                            ARouter.getInstance().build("/app/video/VideoPublishActivity")
                                    .withString("video_cover_url", videoCover)
                                    .withString("video_id", videoId)
                                    .withString("video_msg", videoMsg)
                                    .withString("display_city_id", displayCityId)
                                    .withString("display_city_name", displayCityName)
                                    .withString("second_display_cate_id", secondDisplayCateId)
                                    .withString("second_display_cate_name", secondDisplayCateName)
                                    .withString("first_display_cate_id", firstDisplayCateId)
                                    .withString("first_display_cate_name", firstDisplayCateName)
                                    .navigation();
                        }
                        break;
                    }
                    case "openNotificationSettingPage": {
                        // Both notification pages are fixed in-app routes; neither case replies.
                        HyPageRouterUtils.openPageByUrl(mContext, "hysjt://native/page/core/notificationSetting", null);
                        break;
                    }

                    case "openNotificationOptimizePage": {
                        HyPageRouterUtils.openPageByUrl(mContext, "hysjt://native/page/core/notifyOptimize", null);
                        break;
                    }
                    case "openMeetingPage": {
                        Map<String, String> map = dataBean.getParams();
                        if (null != map) {
                            String roomId = map.get("roomId");
                            String roomCode = map.get("roomCode");
                            String userName = map.get("userName");
                            String clientName = map.get("clientName");
                            String biz = map.get("biz");
                            String appId = map.get("appId");
                            String hostCode = map.get("hostCode");
                            String isDirectEmployment = map.get("isDirectEmployment");
                            String environment = map.get("environment");
                            // A missing clientName falls back to a fixed default.
                            if (TextUtils.isEmpty(clientName)) {
                                clientName = "家政顾问";
                            }

                            // roomId, userName, biz and appId are required. If any is empty, a
                            // toast is shown and the method returns with no reply.
                            if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userName) || TextUtils.isEmpty(biz) || TextUtils.isEmpty(appId)) {
                                ToastUtils.showToast("参数异常，不能为空");
                                return;
                            }

                            // Defaults: environment "0" (formal, see getEnvironmentByType) and
                            // isDirectEmployment "0".
                            if (TextUtils.isEmpty(environment)) {
                                environment = "0";
                            }
                            if (TextUtils.isEmpty(isDirectEmployment)) {
                                isDirectEmployment = "0";
                            }


                            // The SDK is initialized with the current user, app version and login
                            // ticket before each meeting start; startMeeting below relies on this.
                            LBGVideoMeetingSDK.init(SettingConfig.newConfig(mContext, appId, UserUtils.getUserId(mContext))
                                    .setAppBIZ(biz)
                                    .setCateID("shangjiatong")
                                    .setClientName(clientName)
                                    .setEnvironment(getEnvironmentByType(environment))
                                    .setClientVersion(AppInfoUtils.getVersionName(mContext))
                                    .setPpu(LoginClient.getTicket(mContext, ".merchant.example", "PPU"))
                                    .setSource("bussiness")
                                    .setEnterSource("4")
                                    .setIsDirectEmployment(isDirectEmployment)
                                    .setUserName(userName));

                            // roomCode and hostCode are optional and may be null; the permission,
                            // join, meeting and member-list behavior comes from fixed
                            // implementation classes.
                            final MeetingSDKConfig config = MeetingSDKConfigBuilder.newBuilder(roomId)
                                    .setRoomCode(roomCode)
                                    .setHostCode(hostCode)
                                    .setPermissionConfig(HyPermissionConfig.class)
                                    .setMeetingJoinConfig(JoinConfig.class)
                                    .setMeetingConfig(DemoMeetingConfig.class)
                                    .setMeetingNotStartConfig(MeetingNotStartConfigImpl.class)
                                    .setMemberListConfig(MemberListImpl.class)
                                    .setMemberListMoreConfig(MemberListMoreImpl.class)
                                    .build();
                            LBGVideoMeetingSDK.startMeeting(mContext, config);
                        }
                        break;
                    }
                    case "getSomeInfo": {
                        final Map<String, String> params = dataBean.getParams();
                        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                        // Decision table for "location". With the permission, "0" skips
                        // coordinates and any other value, or none, fetches them. Without it, "1"
                        // asks for it first, and every other value skips coordinates.
                        if (HyPermissionManager.hasPermissions(mContext, permissions)) {
                            // With the permission and location "0", the reply is built at once
                            // without coordinates.
                            if ("0".equals(params.get("location"))) {
                                sendSomeInfoToJS(params, null, null, v, requestId);
                            } else {
                                new LocationManager(mContext, (longitude, latitude) -> sendSomeInfoToJS(params, longitude, latitude, v, requestId));
                            }
                        } else {
                            if ("2".equals(params.get("location"))) {
                                sendSomeInfoToJS(params, null, null, v, requestId);
                            } else if ("1".equals(params.get("location"))) {
                                // location "1" without the permission asks for it. A grant fetches
                                // coordinates; a refusal replies without them.
                                HyPermissionManager.requestPermission((Activity) mContext, permissions, new HyPermissionRequestCallback() {
                                    @Override
                                    public void onAllPermissionGranted() {
                                        new LocationManager(mContext, (longitude, latitude) -> sendSomeInfoToJS(params, longitude, latitude, v, requestId));
                                    }

                                    @Override
                                    public void onAllPermissionNotGranted() {
                                        sendSomeInfoToJS(params, null, null, v, requestId);
                                    }
                                });
                            } else {
                                sendSomeInfoToJS(params, null, null, v, requestId);
                            }
                        }
                        break;
                    }
                    case "updateTitleBarVisibility": {
                        Map<String, String> params = dataBean.getParams();
                        if (null != params && params.containsKey("isShow")) {
                            String isShow = params.get("isShow");
                            // Only "1" shows the title bar; any other value hides it.
                            mJsParseCallBack.updateTitleBarVisibility("1".equals(isShow));
                        }
                        break;
                    }
                    case "gotoSmartMarketHomePage": {
                        // Acts only when the context itself implements
                        // SmartMarketingJsParseCallBack; otherwise the message is ignored.
                        if (null != mContext && mContext instanceof SmartMarketingJsParseCallBack) {
                            ((SmartMarketingJsParseCallBack) (mContext)).onSmartMarketingJSCall();
                        }
                        break;
                    }
                    case "switchBusinessLine": {
                        Map<String, String> params = dataBean.getParams();
                        String source = params.get("source");
                        Intent intent = null;
                        try {
                            // The page's "source" is passed as "goWhere"; the target class is
                            // looked up by name, so if it is absent only a stack trace is printed.
                            intent = new Intent(mContext, Class.forName("com.soldavik.activity.saas.SGuidePageActivity"));
                            intent.putExtra("goWhere", source);
                            mContext.startActivity(intent);
                            // The current screen closes only after the new one has been started.
                            if (mContext instanceof Activity) {
                                ((Activity) mContext).finish();
                            }
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    case "callPayWeChatOrAli": {
                        Map<String, String> params = dataBean.getParams();
                        Order mOrder = new Order();
                        String payType = params.get("payType");

                        // This order reads some keys in a different spelling from callPayCenter,
                        // for example "starttime" and "endtime" in lower case.
                        mOrder.setParameter("orderId", params.get("orderId"));
                        mOrder.setParameter("merid", params.get("merId"));
                        mOrder.setParameter("accountType", params.get("accountType"));
                        mOrder.setParameter("orderMoney", params.get("orderMoney"));
                        mOrder.setParameter("balancePaid", params.get("balancePaid"));
                        mOrder.setParameter("validPayTime", params.get("validPayTime"));
                        mOrder.setParameter("limitPay", params.get("limitPay"));
                        mOrder.setParameter("cityId", params.get("cityId"));
                        mOrder.setParameter("starttime", params.get("starttime"));
                        mOrder.setParameter("endtime", params.get("endtime"));
                        mOrder.setParameter("userTrueName", params.get("userTrueName"));
                        mOrder.setParameter("userCreId", params.get("userCreId"));
                        mOrder.setParameter("payfrom", params.get("payFrom"));
                        mOrder.setParameter("merchantFrom", params.get("merchantFrom"));
                        mOrder.setParameter("productName", params.get("productName"));
                        mOrder.setParameter("productDesc", params.get("productDesc"));
                        mOrder.setParameter("notifyUrl", params.get("notifyUrl"));
                        mOrder.setParameter("extensionInfo", params.get("extensionInfo"));
                        mOrder.setParameter("timeStamp", params.get("timeStamp"));
                        mOrder.setParameter("nonceStr", params.get("nonceStr"));
                        mOrder.setParameter("sign", params.get("sign"));
                        mOrder.setParameter("baseSign", params.get("baseSign"));

                        // Page keys platFrom and accountPay are stored as "platfrom" and
                        // "accountpay".
                        mOrder.setParameter("platfrom", params.get("platFrom"));
                        mOrder.setParameter("accountpay", params.get("accountPay"));
                        mOrder.setParameter("sdkFrom", params.get("sdkFrom"));
                        mOrder.setParameter("notifyUrl", params.get("notifyUrl"));
                        mOrder.setParameter("reqVs", params.get("reqVs"));
                        mOrder.setParameter("buyAccountId", params.get("buyAccountId"));
                        // As in callPayCenter, the login ticket fills the cookie when the page
                        // sends none.
                        String cookie = params.get("cookie");
                        if (!TextUtils.isEmpty(cookie)) {
                            mOrder.setParameter("cookie", cookie);
                        } else {
                            mOrder.setParameter("cookie", LoginClient.getTicket(mContext, ".merchant.example", "PPU"));
                        }
                        if (params.containsKey("isShowAccountInfo")) {
                            Pay58.getInstance().setAccountInformationAvailable(Boolean.parseBoolean(dataBean.getParams().get("isShowAccountInfo")));
                        }
                        // payType "1" pays through pay58Wechat and "2" through pay58Ali. Any other
                        // value starts nothing and sends no reply, and a missing payType makes the
                        // switch throw into the outer catch.
                        switch (payType) {
                            case "1":
                                Pay58.getInstance().pay58Wechat((Activity) mContext, mOrder, result -> payResult(v, requestId, result));
                                break;
                            case "2":
                                Pay58.getInstance().pay58Ali((Activity) mContext, mOrder, result -> payResult(v, requestId, result));
                                break;
                        }
                        break;
                    }

                    case "getMeetingSDKVersion": {
                        // Replies with the meeting SDK's version string as "sdkVersion".
                        String version = PackageInfoUtils.getVersion();
                        Map<String, String> versionMap = new HashMap<>(1);
                        versionMap.put("sdkVersion", version);
                        mJsParseCallBack.callBackJs(v, requestId, versionMap);
                        break;
                    }
                    case "locationAuthority": {
                        // A one-element array lets the anonymous callback change the value,
                        // because captured locals must be effectively final. It starts at "0" and
                        // becomes "1" only on a full grant.
                        final String[] authority = {"0"};
                        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                        // The permission is always requested, even if it is already held; the
                        // reply comes from whichever callback fires.
                        HyPermissionManager.requestPermission((Activity) mContext, permissions, new HyPermissionRequestCallback() {

                            @Override
                            public void onAllPermissionNotGranted() {
                                Map<String, String> mapInfo = new HashMap<>(1);
                                mapInfo.put("authority", authority[0]);
                                mJsParseCallBack.callBackJs(v, requestId, mapInfo);
                            }

                            @Override
                            public void onAllPermissionGranted() {
                                authority[0] = "1";
                                Map<String, String> mapInfo = new HashMap<>(1);
                                mapInfo.put("authority", authority[0]);
                                mJsParseCallBack.callBackJs(v, requestId, mapInfo);
                            }
                        });
                        break;
                    }

                    case "openHalfPageWebView": {
                        Map<String, String> params = dataBean.getParams();
                        String url = params.get("url");
                        String title = params.get("title");
                        String isTitleBarShow = params.get("isTitleBarShow");
                        // The page's "openWebCache" value chooses the full-screen flag: "1" means
                        // "true", and any other value, or none, means "false".
                        String isFullScreenShow = params.get("openWebCache");
                        String screenPercentageStr = params.get("windowHeight");

                        if (TextUtils.isEmpty(isTitleBarShow)) {
                            isTitleBarShow = "1";
                        }
                        if (TextUtils.isEmpty(isFullScreenShow)) {
                            isFullScreenShow = "0";
                        }
                        // windowHeight defaults to "0.7" and is passed on as a string.
                        if (TextUtils.isEmpty(screenPercentageStr)) {
                            screenPercentageStr = "0.7";
                        }
                        if (!TextUtils.isEmpty(url)) {
                            // Opened with startActivity, so no result comes back and this case
                            // sends no reply.
                            Intent intent = HalfCommonHybridActivity.newIntent(mContext, title, url, "1".equals(isTitleBarShow) ? "true" : "false", "1".equals(isFullScreenShow) ? "true" : "false", "true", screenPercentageStr);
                            ((Activity) mContext).startActivity(intent);
                        }
                        break;
                    }
                    case "nativeRouter": {
                        Map<String, String> params = dataBean.getParams();
                        String router = params.get("router");
                        // Opens the given route URL with an empty parameter map.
                        HyPageRouterUtils.openPageByUrl(mContext, router, new HashMap<>());
                        break;
                    }
                    case "publishCity": {
                        Map<String, String> map = new HashMap<>(2);
                        // Prefers the stored city and falls back to the real city when the stored
                        // one is empty; null values are sent as "".
                        String publishCityName = UserUtils.getCityName(mContext).isEmpty() ? UserUtils.getRealCityName(mContext) : UserUtils.getCityName(mContext);
                        String publishCityID = UserUtils.getCityCode(mContext).isEmpty() ? UserUtils.getRealCityCode(mContext) : UserUtils.getCityCode(mContext);
                        map.put("publishCityName", TextUtils.isEmpty(publishCityName) ? "" : publishCityName);
                        map.put("publishCityID", TextUtils.isEmpty(publishCityID) ? "" : publishCityID);
                        mJsParseCallBack.callBackJs(v, requestId, map);
                        break;
                    }
                    case "updateBackButtonVisibility": {
                        Map<String, String> backMap = dataBean.getParams();
                        String showBackButton = backMap.get("showBackButton");
                        String buttonUrl = backMap.get("buttonUrl");
                        String topMargin = backMap.get("topMargin");
                        String leftMargin = backMap.get("leftMargin");
                        String buttonWidth = backMap.get("buttonWidth");
                        String buttonHeight = backMap.get("buttonHeight");
                        String clickType = backMap.get("clickType");
                        String clickUrl = backMap.get("clickUrl");
                        // All eight values are passed to the host as they are, including nulls for
                        // keys the page omitted.
                        mJsParseCallBack.initBackButtonView(v, showBackButton, buttonUrl, topMargin, leftMargin, buttonWidth, buttonHeight, clickType, clickUrl);
                        break;
                    }
                    case "getVoiceUrl": {
                        Map<String, String> voiceDataMap = dataBean.getParams();
                        String maxSec = voiceDataMap.get("maxSec");
                        String isOpen = voiceDataMap.get("isOpen");
                        String sampleRate = voiceDataMap.get("sampleRate");
                        String encodeBitRate = voiceDataMap.get("encodeBitRate");
                        String numberOfChannels = voiceDataMap.get("numberOfChannels");
                        // isOpen "1" starts recording, and "0" stops it. Anything else, or a
                        // missing value, does nothing.
                        if (!TextUtils.isEmpty(isOpen)) {
                            if (isOpen.equals("1")) {
                                // The callback replies with type "start", "stop" or "error". Pause
                                // and resume are only logged, and progress is ignored.
                                RecorderContract.RecorderCallback recorderView = new RecorderContract.RecorderCallback() {
                                    @Override
                                    public void onStartRecord(File file) {
                                        Map<String, Object> startMap = new HashMap<>();
                                        startMap.put("errorCode", "0");
                                        startMap.put("errorDesc", "");
                                        startMap.put("voiceUrl", "");
                                        startMap.put("duration", "");
                                        startMap.put("type", "start");
                                        Log.e("audio onStartRecord", startMap.toString());
                                        mJsParseCallBack.callBackJs(v, requestId, startMap);
                                    }

                                    @Override
                                    public void onRecordProgress(long elapsedTime, int decibels) {
                                    }

                                    // Builds a map but only logs it; the page is not told about
                                    // pauses.
                                    @Override
                                    public void onPauseRecord() {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("errorCode", "0");
                                        map.put("errorDesc", "");
                                        map.put("type", "pause");
                                        Log.e("audio onPauseRecord", map.toString());
                                    }

                                    @Override
                                    public void onResumeRecord() {
                                        Map<String, Object> map = new HashMap<>();
                                        map.put("errorCode", "0");
                                        map.put("errorDesc", "");
                                        map.put("type", "resume");
                                        Log.e("audio onResumeRecord", map.toString());
                                    }

                                    @Override
                                    public void onStopRecord(File file, long duration) {
                                        // The stop reply is sent only after the file is converted
                                        // to MP3. It carries the MP3 path and the duration, as a
                                        // long.
                                        AudioFileUtil.convertAudioFileToMp3(file, new AudioFileUtil.ConversionCallback() {
                                            @Override
                                            public void onSuccess(String audioPath) {
                                                Map<String, Object> map = new HashMap<>();
                                                map.put("errorCode", "0");
                                                map.put("errorDesc", "");
                                                map.put("voiceUrl", audioPath);
                                                map.put("duration", duration);
                                                map.put("type", "stop");
                                                mJsParseCallBack.callBackJs(v, requestId, map);
                                            }

                                            // A failed conversion sends no reply, so the page
                                            // never gets a "stop" for that recording.
                                            @Override
                                            public void onFailure(String error) {
                                            }
                                        });
                                    }

                                    @Override
                                    public void onError(AudioException throwable) {
                                        Map<String, Object> errorMap = new HashMap<>();
                                        errorMap.put("errorCode", throwable.getCode());
                                        errorMap.put("errorDesc", throwable.getMsg());
                                        errorMap.put("type", "error");
                                        mJsParseCallBack.callBackJs(v, requestId, errorMap);
                                    }
                                };
                                // The AudioRecorder singleton holds one callback, so every
                                // recording event goes to the newest start request and its
                                // requestId.
                                AudioRecorder.getInstance().setRecorderCallback(recorderView);
                                FileRepositoryImpl fileRepository = FileRepositoryImpl.getInstance(mContext.getApplicationContext());
                                // Storage space is checked before permissions; when it runs short,
                                // the new callback reports a no-storage error and recording does
                                // not start.
                                if (!fileRepository.hasAvailableSpace(mContext.getApplicationContext())) {
                                    if (AudioRecorder.getInstance().getRecorderCallback() != null) {
                                        AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordNoStorageSpaceException());
                                    }
                                    return;
                                }
                                // Recording is attempted only when the context is an Activity;
                                // otherwise nothing further happens.
                                if (mContext instanceof Activity) {
                                    if (HyPermissionManager.hasPermission(mContext, Manifest.permission.RECORD_AUDIO)) {
                                        // A null file means none could be created; the page gets a
                                        // create-file error.
                                        File audioFile = fileRepository.provideRecordFile(AudioOutputFormat.AudioOutputFormatM4a);
                                        if (null == audioFile) {
                                            AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordCreateFileException());
                                            return;
                                        }
                                        String filePath = audioFile.getAbsolutePath();
                                        // All four numbers are parsed here. A missing or
                                        // non-numeric value throws, and the outer catch ends the
                                        // call with no reply and no recording.
                                        AudioRecorder.getInstance().startRecording(filePath, AudioOutputFormat.AudioOutputFormatM4a,
                                                Integer.parseInt(numberOfChannels), Integer.parseInt(sampleRate), Integer.parseInt(encodeBitRate), Integer.parseInt(maxSec));
                                    } else {
                                        String[] permissions = {Manifest.permission.RECORD_AUDIO};
                                        // Without the permission, the request always ends in an
                                        // error to the page: refused, or granted for the first
                                        // time. After a first grant the page must send start
                                        // again.
                                        HyPermissionManager.requestPermission((Activity) mContext, permissions, new HyPermissionRequestCallback() {
                                            @Override
                                            public void onAllPermissionNotGranted() {
                                                AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordPermissionRefuseException());
                                            }

                                            @Override
                                            public void onAllPermissionGranted() {
                                                AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordPermissionFirstGrantedException());
                                            }
                                        });
                                    }
                                }
                            } else if (isOpen.equals("0")) {
                                // The stop reply arrives through the callback registered by the
                                // start request, so it goes to that request's requestId, not to
                                // this one.
                                AudioRecorder.getInstance().stopRecording();
                            }
                        }
                        break;
                    }
                    case "choseVideo": {
                        Map<String, String> params = dataBean.getParams();
                        String maxTime = params.get("maxTime");
                        // Defaults to 30 and uses the page's value without a range check, unlike
                        // selectVideo; a non-numeric value throws, and nothing opens.
                        int maxTimeInt = 30;
                        if (!TextUtils.isEmpty(maxTime)) {
                            maxTimeInt = Integer.parseInt(maxTime);
                        }
                        LibraryDistribute.getDistribute().gotoChoseVideoActivityForResult((Activity) mContext, REQUEST_CODE_CHOSE_VIDEO, maxTimeInt);
                        break;
                    }
                    case "openAlipay": {
                        Map<String, String> params = dataBean.getParams();
                        String linkUrl = params.get("linkUrl");
                        // Views linkUrl only when the helper reports that app as installed;
                        // otherwise a toast is shown. No reply either way.
                        if (UserUtils.isAlipayInstalled(mContext)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                            mContext.startActivity(intent);
                        } else {
                            ToastUtils.showToast("跳转失败，请先下载支付宝");
                        }
                        break;
                    }
                    case "openShopStatus": {
                        Map<String, String> params = dataBean.getParams();
                        String shopStatus = params.get("status");
                        // Stores the page's status string for later reads; no reply.
                        UserUtils.setShopOpenState(mContext, shopStatus);
                        break;
                    }
                    case "jumpToAppStore": {
                        Map<String, String> params = dataBean.getParams();
                        String packageName = params.get("packageName");
                        // Without a package name the method returns with no reply.
                        if (TextUtils.isEmpty(packageName)) {
                            return;
                        }
                        String appStoreName = null;
                        // The manufacturer, lower-cased, picks the store package: "huawei", "oppo"
                        // and "vivo" have fixed choices. Any other value, such as "xiaomi", uses
                        // the default branch, which picks a fixed store only when that store is
                        // installed.
                        String manufacturer = Build.MANUFACTURER.toLowerCase();
                        switch (manufacturer) {
                            case "huawei":
                                appStoreName = "com.huawei.appmarket";
                                break;
                            case "oppo":
                                // Picks the first installed package from OPPO_MARKET_PACKAGES;
                                // with none installed, appStoreName stays null.
                                appStoreName = getOppoMarketPackage(mContext);
                                break;
                            case "vivo":
                                appStoreName = "com.bbk.appstore";
                                break;
                            default:
                                if (isAppInstalled(mContext, "com.tencent.android.qqdownloader")) {
                                    appStoreName = "com.tencent.android.qqdownloader";
                                }
                                break;
                        }
                        boolean isJumped = false;
                        // The jump is tried only when a store was chosen and is installed on the
                        // device.
                        if (!TextUtils.isEmpty(appStoreName) && isAppInstalled(mContext, appStoreName)) {
                            try {
                                Uri uri = null;
                                switch (appStoreName) {
                                    case "com.huawei.appmarket":
                                        uri = Uri.parse("appmarket://details?id=" + packageName);
                                        break;
                                    default:
                                        uri = Uri.parse("market://details?id=" + packageName);
                                        break;
                                }
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // setPackage makes only the chosen store handle the intent, not a
                                // chooser.
                                intent.setPackage(appStoreName);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // reported as present once the store app is installed
                            isJumped = true;
                        }
                        Map<String, Object> map = new HashMap<>();
                        // The reply is {"hasAppStore": true|false}.
                        map.put("hasAppStore", isJumped);
                        mJsParseCallBack.callBackJs(v, requestId, map);
                        break;
                    }
                    case "switchPage": {
                        Map<String, String> switchPageParams = dataBean.getParams();
                        String pageType = switchPageParams.get("pageType");
                        String pageName = switchPageParams.get("pageName");
                        // The pageType "flutter", "activity" or "fragment" picks how pageName is
                        // opened; other types, or an empty pageName, do nothing, and no case
                        // replies.
                        if (!TextUtils.isEmpty(pageType)) {
                            switch (pageType) {
                                case "flutter":
                                    if (!TextUtils.isEmpty(pageName)) {
                                        LibraryDistribute.getDistribute().gotoFlutterPage(mContext, pageName, new HashMap<>());
                                    }

                                    break;
                                case "activity":
                                    if (!TextUtils.isEmpty(pageName)) {
                                        LibraryDistribute.getDistribute().goToActivityByHysjt(mContext, pageName);
                                    }
                                    break;
                                case "fragment":
                                    if (!TextUtils.isEmpty(pageName)) {
                                        // For "fragment", the current screen is asked to finish
                                        // before the home page opens on the named tab.
                                        mJsParseCallBack.finishActivity();
                                        LibraryDistribute.getDistribute().gotoHomePageActivity(mContext, pageName);
                                    }
                                    break;
                                default:
                                    break;

                            }
                        }
                        break;
                    }


                    case "newUserGuideCompleted": {
                        // Acts only when the context is an Activity.
                        if (mContext != null && mContext instanceof Activity) {
                            LibraryDistribute.getDistribute().newUserGuideCompleted((Activity) mContext);
                        }
                        break;
                    }

                    case "editPersonInfoSuccess":
                    case "thirdSidesEditPersonInfoSuccess": {
                        // Both edit-success messages post the same refresh event on the default
                        // EventBus; neither replies.
                        SRefreshMinePageEvent event = new SRefreshMinePageEvent();
                        EventBus.getDefault().post(event);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            // Every exception from any case ends up here and is only logged. That includes a
            // NumberFormatException from a non-numeric page value and a ClassCastException from a
            // bad cast, so the page gets no reply for that requestId.
            Log.e("js新协议异常", e.getMessage());
        }
    }

    /**
     * Shared reply for pay58Wechat and pay58Ali. A null result sends nothing; otherwise the raw
     * code, message and extra info are sent.
     */
    private void payResult(final WebView v, final String requestId, PayResult result) {
        if (result != null) {
            Map<String, String> responseMap = new HashMap<>();
            responseMap.put("Pay58ResultCode", result.result + "");
            Log.e("原因：", "" + result.message);
            responseMap.put("desc", "" + result.message);
            responseMap.put("extraInfo ", "" + result.extraMap);
            mJsParseCallBack.callBackJs(v, requestId, responseMap);
        }
    }

    /**
     * Always replies with all four keys, "xxzlCId", "wifiName", "location" and "coordinateType",
     * each an empty string unless requested and available. Any exception while building the reply
     * is only printed, and nothing is sent.
     */
    private void sendSomeInfoToJS(Map<String, String> requestParams, String longitude, String latitude, WebView v, String requestId) {
        try {
            Map<String, String> map = new HashMap<>(10);
            // The device id is fetched only for "1"; every other value, or a missing key, gives
            // "".
            if (requestParams != null && requestParams.containsKey("xxzlCId")) {
                if ("1".equals(requestParams.get("xxzlCId"))) {
                    try {
                        // Each call passes a fresh 32-character hex id, a random UUID without
                        // hyphens, to the fingerprint service. A ServiceDisabledException yields
                        // "".
                        String uuid = UUID.randomUUID().toString().replace("-", "");
                        map.put("xxzlCId", Sauron.getInstance().getFingerPrintSrv("YOUR_FINGERPRINT_APP_ID").getXxid(uuid));
                    } catch (ServiceDisabledException e) {
                        map.put("xxzlCId", "");
                    }
                } else {
                    map.put("xxzlCId", "");
                }
            } else {
                map.put("xxzlCId", "");
            }

            // For "1" with location permission, the reply carries the Wi-Fi name when Wi-Fi is
            // available and "" otherwise.
            if (requestParams != null && requestParams.containsKey("wifiName")) {
                if ("1".equals(requestParams.get("wifiName"))) {
                    String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
                    if (HyPermissionManager.hasPermissions(mContext, permissions)) {
                        map.put("wifiName", NetworkUtil.isWIFIAvailable() ? NetworkUtil.getWifiName() : "");
                    } else {
                        // Without location permission but with Wi-Fi available, the fixed marker
                        // "NoPermissionToGetWifiName" is sent instead of a name.
                        map.put("wifiName", NetworkUtil.isWIFIAvailable() ? "NoPermissionToGetWifiName" : "");
                    }
                } else {
                    map.put("wifiName", "");
                }
            } else {
                map.put("wifiName", "");
            }

            // The "location" key only has to be present; its value is not checked here, because
            // the callers already decided whether to fetch coordinates.
            if (requestParams != null && requestParams.containsKey("location")) {
                if (longitude != null && latitude != null) {
                    // Longitude comes first: 12.5 and 34.5 give "12.5,34.5".
                    map.put("location", longitude + "," + latitude);
                } else {
                    map.put("location", "");
                }
            } else {
                map.put("location", "");
            }

            if (requestParams != null && requestParams.containsKey("coordinateType")) {
                // Only "1" gives "BD09"; any other value, or none, gives "".
                if ("1".equals(requestParams.get("coordinateType"))) {
                    map.put("coordinateType", "BD09");
                } else {
                    map.put("coordinateType", "");
                }
            } else {
                map.put("coordinateType", "");
            }

            mJsParseCallBack.callBackJs(v, requestId, map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a passport result into a reply: success is "1" when the code is 0 and "0" otherwise,
     * with the token, user name and message. A null result sends the fixed failure reply.
     */
    private void bindTokenBackJs(PassportCommonBean passportCommonBean, String userName, WebView v, String requestId) {
        if (passportCommonBean != null) {
            Map<String, String> bindTokenMap = new HashMap<>(3);
            bindTokenMap.put("success", passportCommonBean.getCode() == 0 ? "1" : "0");
            bindTokenMap.put("bindToken", passportCommonBean.getToken());
            bindTokenMap.put("userName", userName);
            bindTokenMap.put("msg", passportCommonBean.getMsg());
            mJsParseCallBack.callBackJs(v, requestId, bindTokenMap);
        } else {
            bindTokenFailedBackJs("生成绑定信息失败", v, requestId);
        }
    }

    /**
     * Failure reply with success "0", an empty bindToken and the given message; unlike the success
     * reply, it has no userName key.
     */
    private void bindTokenFailedBackJs(String msg, WebView v, String requestId) {
        Map<String, String> bindTokenMap = new HashMap<>(3);
        bindTokenMap.put("success", "0");
        bindTokenMap.put("bindToken", "");
        bindTokenMap.put("msg", msg);
        mJsParseCallBack.callBackJs(v, requestId, bindTokenMap);
    }

    /**
     * Handles messages without a requestId. Most cases act without answering; callPaySdk reports
     * back by running page-supplied JavaScript. This method catches nothing, so exceptions reach
     * its caller's catch.
     */
    private void jsRequestProtocol(WebView view, String data, final BusinessDataBean dataBean) {
        switch (dataBean.getFunction()) {
            case "openWindow":
                // When both keys are present, "type" wins over "symbol"; with neither present
                // nothing happens.
                if (dataBean.getParams().containsKey("type")) {
                    String type = dataBean.getParams().get("type").toString();
                    switch (type) {
                        case "trace":
                            mJsParseCallBack.finishActivity();
                            EventBus.getDefault().post(new TraceJumpEvent());
                            break;
                        case "shopwindow":
                            LibraryDistribute.getDistribute().gotoActivity(mContext, "mycenter.GoodsListActivity");
                            break;
                        case "shopmanager":
                            LibraryDistribute.getDistribute().gotoActivity(mContext, "mycenter.ShopInfoListActivity");
                            break;
                        case "merchantca":
                            // Configures certification with the current user and ticket, installs
                            // the permission hook, then opens the certification list.
                            CertifyApp.getInstance().
                                    config(
                                            "YOUR_CERTIFY_APP_ID",
                                            LoginClient.getUserID(mContext),
                                            LoginClient.getTicket(mContext, ".merchant.example", "PPU"));
                            CertifyApp.setPermissionApply(mPermissionApplyListener);
                            CertifyApp.startCertify((Activity) mContext, CertifyItem.LIST, null);
                            break;
                        case "infolist":
                            mJsParseCallBack.finishActivity();
                            LibraryDistribute.getDistribute().gotoHomePageActivity(mContext, "info");
                            break;
                        default:
                            ToastUtils.showShortToast("不支持类型");
                            break;
                    }
                } else if (dataBean.getParams().containsKey("symbol")) {
                    // "newTrace" and "chatDetail" are handled here; any other symbol goes to the
                    // native router with a bean built from the params.
                    String symbol = dataBean.getParams().get("symbol").toString();
                    switch (symbol) {
                        case "newTrace":
                            String newTraceParams = dataBean.getParams().get("params").toString();
                            // The nested "params" value is itself a JSON object string and is
                            // parsed into a string map.
                            Map<String, String> paramsMap = new GsonBuilder().create().fromJson(newTraceParams, new TypeToken<Map<String, String>>() {
                            }.getType());
                            // Only the presence of "isRuleView" matters, not its value: the
                            // footprint flag is set, the footprint page opens and this screen
                            // finishes.
                            if (paramsMap.containsKey("isRuleView")) {
                                UserUtils.setJoinFootprint(mContext, true);
                                mJsParseCallBack.openFootprintActivity();
                                mJsParseCallBack.finishActivity();
                            }
                            break;
                        case "chatDetail":
                            String chatParams = dataBean.getParams().get("params").toString();
                            Map<String, String> chatParamsMap = new GsonBuilder().create().fromJson(chatParams, new TypeToken<Map<String, String>>() {
                            }.getType());
                            mJsParseCallBack.openShopChatActivity(chatParamsMap);
                            break;
                        default:
                            // Optional fields are copied only when present. name defaults to ""
                            // and state defaults to "1".
                            Map<String, String> params = dataBean.getParams();
                            RouterCommonBean jsonBean = new RouterCommonBean();
                            if (params.containsKey("jumpType")) {
                                jsonBean.setJumpType(params.get("jumpType"));
                            }
                            if (params.containsKey("name")) {
                                jsonBean.setName(params.get("name"));
                            } else {
                                jsonBean.setName("");
                            }
                            if (params.containsKey("symbol")) {
                                jsonBean.setSymbol(params.get("symbol"));
                            }
                            if (params.containsKey("url")) {
                                jsonBean.setUrl(params.get("url"));
                            }
                            if (params.containsKey("markPointName")) {
                                jsonBean.setMarkPointName(params.get("markPointName"));
                            }
                            if (params.containsKey("params")) {
                                jsonBean.setParams(params.get("params"));
                            }
                            if (params.containsKey("state")) {
                                jsonBean.setState(params.get("state"));
                            } else {
                                jsonBean.setState("1");
                            }
                            // Jumps through the shared router instance with the bean built above.
                            MerchantRouter.getInstance().jump(mContext, jsonBean);
                            break;
                    }
                }
                break;
            case "callShareModule": {
                Map<String, String> shareParams = dataBean.getParams();
                String shareTitle = shareParams.get("title");
                String shareDescrible = shareParams.get("describle");
                String shareUrl = shareParams.get("url");
                String shareImgUrl = shareParams.get("imgUrl");
                ShareEntity shareEntity = new ShareEntity(shareTitle, shareDescrible, shareUrl, shareImgUrl);
                // This share always offers the same two targets, WEIXIN and WEIXIN_CIRCLE,
                // whatever the page sends.
                MYSHARE_MEDIA[] medias = {MYSHARE_MEDIA.WEIXIN, MYSHARE_MEDIA.WEIXIN_CIRCLE};
                ShareCompUtils.getInstance().toShare(shareEntity, medias, null, mContext);
                break;
            }
            case "callWXMini":
                Map<String, String> map = dataBean.getParams();
                if (map != null) {
                    String path = map.get("path");
                    // The page's "userName" value is passed as the app id argument.
                    String appId = map.get("userName");
                    String miniType = map.get("miniType");
                    ShareCompUtils.gotoMiniApps(mContext, appId, path, miniType);
                }
                break;
            case "loaction":
                // Goes to the callback's own sendLocationToJs with the view only, not to this
                // class's private method of the same name.
                mJsParseCallBack.sendLocationToJs(view);
                break;
            case "getLocation":
                mJsParseCallBack.sendLocationParamToJs(view);
                break;
            case "tel":
                Map<String, String> mapPhone = dataBean.getParams();
                // Opens the phone number with ACTION_VIEW directly, without the callback's
                // permission check that tel: URLs get in baseProtocolOverrideUrlLoading.
                String uri = "tel:" + mapPhone.get("phone");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                mContext.startActivity(intent);
                break;
            case "initShare":
                Map<String, String> mapShare = dataBean.getParams();
                mJsParseCallBack.setTVRightButton(mapShare);
                break;
            case "getServiceParams":
                mJsParseCallBack.sendParamToJs(view);
                break;
            case "openWechat":
                // When the app is reported as installed, it is launched through an explicit
                // launcher component of package "com.tencent.mm"; otherwise a toast is shown.
                if (AppInfoUtils.isWeixinAvilible(mContext)) {
                    Intent mWechatIntent = new Intent();
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    mWechatIntent.setAction(Intent.ACTION_MAIN);
                    mWechatIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    mWechatIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mWechatIntent.setComponent(cmp);
                    mContext.startActivity(mWechatIntent);
                } else {
                    ToastUtils.showToast("您的手机没有安装微信，请安装");
                }
                break;
            case "openToast":
                // Shows the page's "content" text as a long toast.
                Toast.makeText(mContext, dataBean.getParams().get("content").toString(), Toast.LENGTH_LONG).show();
                break;
            case "callPaySdk":
                // The page supplies JavaScript for both outcomes. For example, with paySuccess
                // "onPaid()" a result of 0 loads "javascript:onPaid()" in the helper's WebView;
                // any other result runs payFail.
                PaySdkUtil.invokePay((Activity) mContext, dataBean.getParams(), new Pay58ResultCallback() {
                    @Override
                    public void pay58ResultCallback(PayResult result) {
                        if (result.result == 0) {
                            mWebView.loadUrl("javascript:" + dataBean.getParams().get("paySuccess"));
                        } else {
                            mWebView.loadUrl("javascript:" + dataBean.getParams().get("payFail"));
                        }
                    }
                });
                break;
            case "backNative":
                // The result must be set before the activity finishes for the caller to receive
                // it; setFinishResult does nothing when no return params were stored.
                setFinishResult();
                mJsParseCallBack.finishActivity();
                break;
            case "nativeImagePicker":
                String callBackFuncName = dataBean.getParams().get("callBackFuncName");
                String imageUrls = dataBean.getParams().get("imageUrls");
                // maxNum is parsed as a double and truncated, so "3.0" and "3.9" both give 3; a
                // missing or non-numeric value throws.
                int maxNum = (int) Double.parseDouble(dataBean.getParams().get("maxNum"));
                // The JavaScript function name is stored so that onActivityResult can call it with
                // the picked images when request code 901 comes back.
                mFieldParameter.put("callBackFuncName", callBackFuncName);
                ((Activity) mContext).startActivityForResult(PostPickActivity.newIntent(mContext, imageUrls, maxNum), requestCode);
                break;
            case "showShareModule":
                // Parses the raw message again into JsonBusinessDataBean, whose params carry a
                // platformType int array and the share fields.
                JsonBusinessDataBean jsonBusinessDataBean = new Gson().fromJson(data, JsonBusinessDataBean.class);
                ShareMoudleBean moudleBean = jsonBusinessDataBean.getParams();
                int[] platformType = moudleBean.getPlatformType();
                String path = moudleBean.getPath();
                String describle = moudleBean.getDescrible();
                String url = moudleBean.getUrl();
                String title = moudleBean.getTitle();
                String imgUrl = moudleBean.getImgUrl();
                String userName = moudleBean.getUserName();
                ShareEntity entity = new ShareEntity(title, describle, url, imgUrl, path, userName);
                // Sized for every entry, then trimmed to the filled count. For example, [1, 7, 0]
                // fills WEIXIN and WEIXIN_CIRCLE, and the array is cut to length 2.
                MYSHARE_MEDIA[] types = new MYSHARE_MEDIA[platformType.length];
                int temp = 0;
                for (int i : platformType) {
                    switch (i) {
                        case 0:
                            types[temp] = MYSHARE_MEDIA.WEIXIN_CIRCLE;
                            break;
                        case 1:
                            types[temp] = MYSHARE_MEDIA.WEIXIN;
                            break;
                        case 2:
                            types[temp] = MYSHARE_MEDIA.QQ;
                            break;
                        case 3:
                            types[temp] = MYSHARE_MEDIA.QQ_SPACE;
                            break;
                        case 4:
                            types[temp] = MYSHARE_MEDIA.SINA;
                            break;
                        case 5:
                            types[temp] = MYSHARE_MEDIA.WEIXINMINI;
                            break;
                        default:
                            // unknown platforms take no slot
                            continue;
                    }
                    ++temp;
                }
                ShareCompUtils.getInstance().toShare(entity, Arrays.copyOf(types, temp), null, mContext);
                break;
            case "countEvent":
                Map<String, String> countMap = dataBean.getParams();
                String logKey = countMap.get("countName");
                LogUmengAgent.ins().log(logKey);
                break;
            case "countEventMap":
                Map<String, String> count = dataBean.getParams();
                // Copies the params into a HashMap; an empty or missing map sends nothing.
                HashMap<String, String> countData = new HashMap<>();
                if (count != null) {
                    Log.i("countEventMap", "countEventMap:" + count);
                    Set<String> keys = count.keySet();
                    if (keys != null) {
                        for (String key : keys) {
                            countData.put(key, count.get(key));
                        }
                    }
                    if (countData.size() > 0) {
                        AppLogDetailDaoOperate.sendLogEnent(countData);
                    }
                }
                break;
            default:
                // Any function not listed here only shows a toast.
                ToastUtils.showShortToast("不支持协议");
                break;
        }
    }

    /**
     * Must be called by the host activity for results to reach the page. Each reply goes to the
     * "currentRequestId" in mFieldParameter, which is the latest request made, not necessarily the
     * one that opened the screen.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_START_CONTACT:
                // A contact is read only on RESULT_OK; cancelling sends nothing to the page.
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] contacts = getPhoneContacts(uri);
                    Map<String, String> responseMap = new HashMap<>();
                    responseMap.put("name", contacts[0]);
                    responseMap.put("phone", contacts[1]);
                    // The reply carries the contact's display name and one phone number (see
                    // getPhoneContacts).
                    mJsParseCallBack.callBackJs(mWebView, mFieldParameter.get("currentRequestId"), responseMap);

                }
                break;
            case REQUEST_CODE_SELECT_VIDEO: {
                Map<String, String> responseData = new HashMap<>();
                // Both video cases reply even without result data, with an empty map, so the page
                // always gets an answer.
                if (null != data) {
                    String videoUrl = data.getStringExtra("videoUrl");
                    String imageUrl = data.getStringExtra("imageUrl");
                    responseData.put("videoUrl", videoUrl);
                    responseData.put("imageUrl", imageUrl);
                }
                mJsParseCallBack.callBackJs(mWebView, mFieldParameter.get("currentRequestId"), responseData);
            }
            break;
            case REQUEST_CODE_CHOSE_VIDEO: {
                Map<String, String> myMap = new HashMap<>();
                if (null != data) {
                    String videoUrl = data.getStringExtra("choseVideoUrl");
                    String imageUrl = data.getStringExtra("choseImageUrl");
                    myMap.put("videoUrl", videoUrl);
                    myMap.put("imageUrl", imageUrl);
                }
                mJsParseCallBack.callBackJs(mWebView, mFieldParameter.get("currentRequestId"), myMap);
            }
            break;
            case REQUEST_CODE_NEW_WINDOW:
                // The map stays null unless the child returned a "result" SerializableMap, and the
                // reply is sent with that null map.
                Map<String, String> resultData = null;
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null != bundle && bundle.containsKey("result")) {
                        SerializableMap resultMap = (SerializableMap) bundle.get("result");
                        if (resultMap != null) {
                            resultData = resultMap.getMap();
                        }
                    }
                }
                mJsParseCallBack.callBackJs(mWebView, mFieldParameter.get("currentRequestId"), resultData);
                break;
            case REQUEST_PIC_UPLOAD_PAGE:
                Map<String, String> resultData1 = new HashMap<>();
                if (null != data) {
                    Bundle bundle = data.getExtras();
                    if (null != bundle && bundle.containsKey("list")) {
                        // The "list" extra is expected to be a String; a reply is sent even when
                        // it is absent.
                        resultData1.put("list", (String) bundle.get("list"));
                    }
                }
                mJsParseCallBack.callBackJs(mWebView, mFieldParameter.get("currentRequestId"), resultData1);
                break;
        }
        // Request code 901 (the requestCode field) is handled outside the switch for any result
        // code, but only when a callback name was stored and "picList" is non-empty.
        if (901 == requestCode && StringUtil.isNotEmpty(mFieldParameter.get("callBackFuncName"))) {
            if (data != null && StringUtil.isNotEmpty(data.getStringExtra("picList"))) {
                // Builds a call like "onPick('<picList>')"; the list is placed inside single
                // quotes as it is.
                mWebView.loadUrl("javascript:" + mFieldParameter.get("callBackFuncName") + "('" + data.getStringExtra("picList") + "')");
            }
        }
        // For request code 23000, which the log tags REQUEST_CODE_CERTIFY, a CreditRefreshEvent
        // carrying "merchantca" is posted and the page gets the raw resultCode, for example "-1"
        // for RESULT_OK.
        if(requestCode==23000){
            Log.d("javascript","REQUEST_CODE_CERTIFY");
            CreditRefreshEvent creditRefreshEvent=new CreditRefreshEvent();
            creditRefreshEvent.setData("merchantca");
            EventBus.getDefault().post(creditRefreshEvent);

            Map<String,String> merchantcaMap=new HashMap<>();
            merchantcaMap.put("resultCode",String.valueOf(resultCode));
            mJsParseCallBack.callBackJs(mWebView, mFieldParameter.get("currentRequestId"), merchantcaMap);
        }
    }

    /**
     * Returns {display name, phone number} for a picked contact URI; either slot may be null.
     */
    private String[] getPhoneContacts(Uri contactData) {
        Cursor cursor = null;
        ContentResolver resolver = mContext.getContentResolver();
        String[] contact = new String[2];
        // The cursor comes from the activity's managed query and is not closed here, while the
        // phone cursor below is closed explicitly.
        cursor = ((Activity) mContext).managedQuery(contactData, null, null, null, null);
        cursor.moveToFirst();

        int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
        contact[0] = cursor.getString(nameFieldColumnIndex);

        String ContactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
        // Selects the phone rows whose CONTACT_ID equals the contact's _ID.
        Cursor phone = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + ContactId,
                null,
                null);
        // Each row overwrites the number, so a contact with several numbers yields the last row's
        // number, and one without numbers yields null.
        while (phone.moveToNext()) {
            contact[1] = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        }
        phone.close();
        return contact;

    }

    /**
     * Builds a new one-button notice dialog on each call. The confirm button is hidden, and both
     * click callbacks only dismiss it.
     */
    private void showDialog() {
        final CommonDialog mBackDialog = new CommonDialog(mContext);
        mBackDialog.setContent("尊敬的商家，系统积分发放暂不对渠道开放，请联系渠道客服~");
        mBackDialog.setContentColor(R.color.common_text_gray_dark);
        mBackDialog.setBtnSureVisible(View.GONE);
        mBackDialog.setBtnCancelColor(R.color.common_text_gray_dark);
        mBackDialog.setBtnCancelText("知道了");
        mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mBackDialog.dismiss();
            }

            @Override
            public void onDialogClickCancel() {
                mBackDialog.dismiss();
            }
        });
        mBackDialog.show();
    }


    /**
     * 登录票据和设备号只交给票据所属域名（merchant.example）下的页面
     */
    private static boolean isTicketDomainPage(String url) {
        String host = TextUtils.isEmpty(url) ? null : Uri.parse(url).getHost();
        return host != null && ("merchant.example".equals(host) || host.endsWith(".merchant.example"));
    }

    /**
     * Maps a task page name to a certification item. "approveCertCenter" and "approveAuthList"
     * both map to LIST; any other name returns null.
     */
    private CertifyItem getCertifyItem(String uri) {
        switch (uri) {
            case "approveGateway":
                return CertifyItem.MOBILE;
            case "approveBank":
                return CertifyItem.BANK;
            case "approveCertCenter":
                return CertifyItem.LIST;
            case "approveLicense":
                return CertifyItem.LICENSE;
            case "approveAuthList":
                return CertifyItem.LIST;
            case "approveLegalPerson":
                return CertifyItem.LegalAuth;
            case "approveFace":
                return CertifyItem.ZHIMA;
            case "approvePubAccount":
                return CertifyItem.PUBACCOUNT;
            case "approveWeLink":
                return CertifyItem.CHALEENGE;
            case "approvePayCert":
                return CertifyItem.WX_PAY;
            default:
                return null;
        }
    }

    /**
     * Request code used by nativeImagePicker; onActivityResult checks for it directly as 901.
     */
    private static final int requestCode = 901;

    /**
     * Returns the live map, not a copy, so the host reads and writes the same state this helper
     * uses.
     */
    public Map<String, String> getFieldParameter() {
        return mFieldParameter;
    }


    /**
     * Null until a page sends setWebReturnParams; later calls replace it.
     */
    private Map<String, String> mWebReturnParams;

    /**
     * Does nothing unless the page stored non-empty return params. Otherwise it sets RESULT_OK
     * with them wrapped in a SerializableMap under "result", the key onActivityResult reads for
     * REQUEST_CODE_NEW_WINDOW.
     */
    public void setFinishResult() {
        if (mWebReturnParams != null && mWebReturnParams.size() > 0) {
            Intent intent = new Intent();
            Bundle b = new Bundle();
            b.putSerializable("result", new SerializableMap(mWebReturnParams));
            intent.putExtras(b);
            ((Activity) mContext).setResult(Activity.RESULT_OK, intent);
        }
    }

    /**
     * Created on first use in showUnBindDialog and reused afterwards.
     */
    private CommonDialog commonDialog;


    /**
     * Set in the constructor; installed on CertifyApp before each certification start.
     */
    private PermissionApplyListener mPermissionApplyListener;


    /**
     * First step of a three-step chain: permission, then location service, then location. A
     * refused permission replies {"location": ""}.
     */
    private void requestNativeLocationPermission(Map<String, String> paramsMap, final WebView webView, final String requestId) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        if (!HyPermissionManager.hasPermissions(mContext, permissions)) {
            HyPermissionManager.requestPermission((Activity) mContext, permissions, new HyPermissionRequestCallback() {
                @Override
                public void onAllPermissionGranted() {
                    checkNativeLocationService(webView, requestId);
                }

                @Override
                public void onAllPermissionNotGranted() {
                    Map<String, String> map = new HashMap<>(1);
                    map.put("location", "");
                    mJsParseCallBack.callBackJs(webView, requestId, map);
                }
            });
        } else {
            checkNativeLocationService(webView, requestId);
        }
    }

    private void checkNativeLocationService(final WebView webView, final String requestId) {
        // When the location service is off, a dialog asks the user to enable it; otherwise the
        // location is fetched at once.
        if (!AppInfoUtils.isLocationServiceEnabled(mContext)) {
            LocationServiceDialog dialog = new LocationServiceDialog(mContext);
            dialog.setOnClickListener(new LocationServiceDialog.OnClickListener() {
                @Override
                public void onPositiveClick() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    // Opens the system location settings and waits for the screen to return.
                    ActivityResultManager.getInstance().startActivityForResult(((Activity) mContext), intent, new OnActivityFinishResultListener() {
                        @Override
                        public void onResultOK(Intent data) {
                            sendLocationToJs(webView, requestId);
                        }

                        @Override
                        public void onResultCancel() {
                            // A cancel result does not settle it: the service state is checked
                            // again, and the location is fetched if the service is now on.
                            if (!AppInfoUtils.isLocationServiceEnabled(mContext)) {
                                Map<String, String> map = new HashMap<>(1);
                                map.put("location", "");
                                mJsParseCallBack.callBackJs(webView, requestId, map);
                            } else {
                                sendLocationToJs(webView, requestId);
                            }
                        }
                    });
                }

                @Override
                public void onNegativeClick() {
                    // Declining the dialog replies with an empty location.
                    Map<String, String> map = new HashMap<>(1);
                    map.put("location", "");
                    mJsParseCallBack.callBackJs(webView, requestId, map);
                }
            }).show();
        } else {
            sendLocationToJs(webView, requestId);
        }
    }

    /**
     * Fetches one fix and replies {"location": "longitude,latitude"}, or an empty string when
     * there is no usable fix.
     */
    private void sendLocationToJs(final WebView webView, final String requestId) {
        new LocationManager(mContext, (longitude, latitude) -> {
            Map<String, String> map = new HashMap<>(1);
            // 4.9e-324 is what the location service reports when it has no fix
            boolean isFailed = longitude == null || latitude == null || "4.9e-324".equalsIgnoreCase(longitude) || "4.9e-324".equalsIgnoreCase(latitude);
            // A missing coordinate, or either one equal to that value compared ignoring case,
            // gives ""; otherwise the reply is, for example, "12.5,34.5", longitude first.
            map.put("location", isFailed ? "" : longitude + "," + latitude);
            mJsParseCallBack.callBackJs(webView, requestId, map);
        });
    }

    private void showUnBindDialog() {
        // The dialog is built once; later calls reuse it and its listeners.
        if (commonDialog == null) {
            commonDialog = new CommonDialog(mContext);
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setContent("解除绑定后，您将不能再查看,操作主账号的任何信息，确定解绑吗?");
            commonDialog.setContentColor(R.color.common_text_gray);
            commonDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDialog.setBtnSureText("确认");
            commonDialog.setBtnCancelText("取消");
            commonDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    // Confirming logs an event and sends the unbind request; the dialog is not
                    // dismissed here.
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_JCBDMZH_QD);
                    unBindRequest();
                }

                @Override
                public void onDialogClickCancel() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_JCBDMZH_QX);
                    commonDialog.dismiss();
                }
            });
        }
        // Prevents showing the same dialog twice while it is already on screen.
        if (!commonDialog.isShowing()) {
            commonDialog.show();
        }
    }

    /**
     * Sends the unbind request with a progress-dialog callback. Only status "0" counts as success;
     * any other status does nothing.
     */
    private void unBindRequest() {
        String url = "https://api.merchant.example/app/master/slave/subUnbindMaster";
        GetRequest request = OkHttpUtils.get(url);
        request.execute(new DialogCallback<TempResponse>((Activity) mContext) {
            @Override
            public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                if (tempResponse != null && tempResponse.getStatus().equals("0")) {
                    Toast.makeText(mContext, "子账号删除成功，您将不再能查看、操作原主账号任何信息", Toast.LENGTH_SHORT).show();
                    // Clears the current user's local call records before the logout dialog asks
                    // the user to sign in again.
                    deleteCallDB();
                    LibraryDistribute.getDistribute().showLogoutDialog((Activity) mContext, "身份变更，请重新登录");
                }
            }
        });
    }

    /**
     * Deletes call detail, call list and contact remark rows for the current user id.
     */
    private void deleteCallDB() {
        String userId = UserUtils.getUserId(mContext);
        CallDetailDaoOperate.deleteByUserId(userId);
        CallListDaoOperate.deleteByUserId(userId);
        ContactRemarkDaoOperate.deleteByUserId(userId);
    }

    /**
     * Handles "weixin", "weixinCicle", "wwk" and "saveImage"; any other channel does nothing.
     */
    private void shareImageBegin(String singleShareChannel, String singleShareUrl, String singleThumbImageUrl, String wwkShareTradeline) {
        if (singleShareChannel.equals("weixin")) {
            ShareEntity entity = new ShareEntity(singleShareUrl, singleThumbImageUrl);
            ShareCompUtils.getInstance().toImageShareSingle(entity, MYSHARE_MEDIA.WEIXIN, LogUmengEnum.SJDT_WEIXIN, mContext);
        } else if (singleShareChannel.equals("weixinCicle")) {
            ShareEntity entity = new ShareEntity(singleShareUrl, singleThumbImageUrl);
            ShareCompUtils.getInstance().toImageShareSingle(entity, MYSHARE_MEDIA.WEIXIN_CIRCLE, LogUmengEnum.SJDT_PENGYOUQ, mContext);
        } else if (singleShareChannel.equals("wwk")) {
            ShareEntity entity = new ShareEntity(singleShareUrl, singleThumbImageUrl);
            WeComApi weComApi = new WeComApi(mContext);
            weComApi.share(wwkShareTradeline, new WwImage(entity));
        } else if (singleShareChannel.equals("saveImage")) {
            // Saving asks for both storage permissions and saves only when all are granted; a
            // refusal is silent.
            String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
            HyPermissionManager.requestPermission((Activity) mContext, permissions, new HyPermissionRequestCallback() {
                @Override
                public void onAllPermissionGranted() {
                    savePic(singleShareUrl);
                }

                @Override
                public void onAllPermissionNotGranted() {
                }
            });
        }
    }

    /**
     * Downloads and saves on a new thread so the network and disk work stay off the caller's
     * thread.
     */
    private void savePic(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String imgUrl = url;
                // The URL is recorded in the shared map under its lock, as jsRequestReturnMap also
                // locks it.
                synchronized (mFieldParameter) {
                    mFieldParameter.put("picUrl", imgUrl);
                }
                BitmapUtil.saveImageByUrl(imgUrl, new BitmapUtil.SaveImageListener() {
                    @Override
                    public void onSaveSuccess(File imagePathFile) {
                        // Success may be reported with a File or a Uri; either way the toast is
                        // posted to the UI thread, since the save finishes off it.
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast("保存成功");
                            }
                        });
                    }

                    @Override
                    public void onSaveSuccess(Uri imagePathUri) {
                        UiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showShortToast("保存成功");
                            }
                        });

                    }
                });
            }
        }).start();
    }

    /**
     * Link sharing supports "weixin", "weixinCicle" and "wwk"; each builds the same entity from
     * title, description, URL and thumbnail.
     */
    private void shareLinkBegin(String singleShareChannel, String singleShareUrl, String singleShareTitle, String singleShareDescribe, String singleThumbImageUrl, String wwkShareTradeline) {
        if (singleShareChannel.equals("weixin")) {
            ShareEntity entity = new ShareEntity(singleShareTitle, singleShareDescribe, singleShareUrl, singleThumbImageUrl);
            ShareCompUtils.getInstance().toShareSingle(entity, MYSHARE_MEDIA.WEIXIN, null, mContext);
        } else if (singleShareChannel.equals("weixinCicle")) {
            ShareEntity entity = new ShareEntity(singleShareTitle, singleShareDescribe, singleShareUrl, singleThumbImageUrl);
            ShareCompUtils.getInstance().toShareSingle(entity, MYSHARE_MEDIA.WEIXIN_CIRCLE, null, mContext);
        } else if (singleShareChannel.equals("wwk")) {
            ShareEntity entity = new ShareEntity(singleShareTitle, singleShareDescribe, singleShareUrl, singleThumbImageUrl);
            WeComApi weComApi = new WeComApi(mContext);
            weComApi.share(wwkShareTradeline, new WwWebPage(entity));
        }
    }

    /**
     * Returns the body length from the connection, or 0 when no length can be found.
     */
    private int getContentSize(HttpURLConnection conn) {
        // Asking for an uncompressed body keeps Content-Length equal to the raw size. This has to
        // be set before getContentLength connects, because request properties cannot change after
        // connecting.
        conn.setRequestProperty("Accept-Encoding", "identity");
        if (conn.getContentLength() > 0) {
            return conn.getContentLength();
        } else {
            int length = 0;
            // Header keys are scanned from index 1, because HttpURLConnection gives index 0 to the
            // status line, which has a null key. The loop stops at the first null key.
            for (int i = 1; ; i++) {
                String headerKey = conn.getHeaderFieldKey(i);
                if (headerKey != null) {
                    // The name match is exact and case-sensitive, so "content-length" is not found
                    // and the method returns 0.
                    if (headerKey.equals("Content-Length")) {
                        return Integer.parseInt(conn.getHeaderField(i));
                    }
                } else {
                    break;
                }
            }
            return length;
        }
    }


    /**
     * Converts a payment result code into the code set sent to the page by callPayCenter: 0 gives
     * "1", 1 gives "2", -2 gives "3", 2 gives "5", 3 gives "6", and anything else, such as -1,
     * gives "-1".
     */
    public String switchAndroidCodeToIos(int androidCode) {
        String retCode = "";
        switch (androidCode) {
            case 0: {
                retCode = "1";
                break;
            }
            case 1: {
                retCode = "2";
                break;
            }
            case -2: {
                retCode = "3";
                break;
            }
            case 2: {
                retCode = "5";
                break;
            }
            case 3: {
                retCode = "6";
                break;
            }
            default: {
                retCode = "-1";
                break;
            }
        }
        return retCode;
    }

    /**
     * "1" and "2" select the integration and test environments; "0" and any unknown value select
     * the formal one.
     */
    private Environment getEnvironmentByType(String type) {
        switch (type) {
            case "0":
                return Environment.FORMAL_ENVIRONMENT;
            case "1":
                return Environment.INTEG_ENVIRONMENT;
            case "2":
                return Environment.TEST_ENVIRONMENT;
            default:
                return Environment.FORMAL_ENVIRONMENT;
        }
    }

    /**
     * Reports installed when the package manager finds the package; NameNotFoundException means it
     * is not.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Checked in this order, so the first installed package wins.
     */
    private static final String[] OPPO_MARKET_PACKAGES = {
            "com.oppo.market",
            "com.heytap.market"
    };
    /**
     * Returns the first installed package from the list, or null when none is installed;
     * jumpToAppStore then skips the jump and replies hasAppStore false.
     */
    private String getOppoMarketPackage(Context context) {
        PackageManager pm = context.getPackageManager();
        for (String pkg : OPPO_MARKET_PACKAGES) {
            try {
                pm.getPackageInfo(pkg, 0);
                return pkg;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return null;
    }
}
