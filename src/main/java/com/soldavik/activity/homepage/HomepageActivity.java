/*
 * Runs the app's home screen and starts most of the work that follows login. onCreate sets the
 * login role to "0", drives the HomepageModel through fragment setup and a series of startup
 * requests, and fires its own network calls. Their callbacks write results into user preferences,
 * the local quick-reply table or a floating ad dialog. Intents arriving at creation or through
 * onNewIntent pass through router and toTrace, which dispatch to a tab action or another screen.
 * EventBus subscriber methods forward navigation events to the model, open screens, or report
 * finished tasks to one task endpoint with a timestamp and an encoded token. The openFlag field is
 * shared between the red-dot handler and a timer started in onCreate, and it throttles red-dot
 * refreshes during the first five seconds.
 */
package com.soldavik.activity.homepage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.JsonCallback;
import com.db.dao.QuickReplyEntity;
import com.db.helper.DbManager;
import com.db.helper.QuickReplyDaoOperate;
import com.db.sp.LibConfigUtils;
import com.event.FinishParentActivityEvent;
import com.event.OpenDrawerEvent;
import com.event.PublishCityEvent;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.activity.message.PromoteMessageActivity;
import com.soldavik.activity.trace.Trace;
import com.soldavik.adapter.WelfareTaskAdapter;
import com.soldavik.bean.ReplyListResult;
import com.soldavik.bean.home.NewUserInfoBean;
import com.soldavik.bean.home.UserGuideImageBean;
import com.soldavik.bean.online.OnlineDataBean;
import com.soldavik.bean.popupwindow.AdWindowResponse;
import com.soldavik.flutter.PageRouter;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.model.homepage.HomepageModel;
import com.soldavik.router.RouterUtil;
import com.soldavik.service.GetServiceTime;
import com.soldavik.service.LogUploadService;
import com.soldavik.sp.AppPrefersUtil;
import com.soldavik.sp.HomeDataSpUtil;
import com.soldavik.ui.GiveUpWeChatBusinessOpportunitiesDialog;
import com.soldavik.ui.HomeAiCustomerService;
import com.soldavik.ui.dialog.ActivityEntryDialog;
import com.soldavik.utils.AccountUtil;
import com.soldavik.utils.DownloadUtil;
import com.soldavik.utils.FileUtils;
import com.soldavik.utils.GuideImageUtil;
import com.soldavik.utils.IMLoginUtils;
import com.soldavik.utils.PushBindReport;
import com.soldavik.utils.UpdateUtils;
import com.soldavik.utils.UserGuideHelper;
import com.soldavik.utils.ValidUtils;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.JumpBusinessListAction;
import com.utils.JumpExtendAction;
import com.utils.JumpFootmarkAction;
import com.utils.JumpGrabAction;
import com.utils.JumpGrowUpAction;
import com.utils.JumpInfoListAction;
import com.utils.JumpMessageListAction;
import com.utils.JumpNoticeAction;
import com.utils.JumpSystemNotificationAction;
import com.utils.JumpWelfareAction;
import com.utils.NewUserStageDataChangeObserver;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.eventbus.ActivityEntryDestroyEvent;
import com.utils.eventbus.BottomRedDotEvent;
import com.utils.eventbus.BusinessLevelEvent;
import com.utils.eventbus.CallWxFocusEvent;
import com.utils.eventbus.ChangeCustomEvent;
import com.utils.eventbus.DynamicPostEvent;
import com.utils.eventbus.HomePageDrawerEvent;
import com.utils.eventbus.IMKickoffEvent;
import com.utils.eventbus.IMReconnectEvent;
import com.utils.eventbus.NewSubUserEvent;
import com.utils.eventbus.PrecisionPromoteFirstSuccessEvent;
import com.utils.eventbus.ServiceLocationEvent;
import com.utils.eventbus.ShareFangXingAPiSuccessEvent;
import com.utils.eventbus.ShareFangXingCircleSuccessEvent;
import com.utils.eventbus.ShareWechatCircleSuccessEvent;
import com.utils.eventbus.SourceVersionPointEvent;
import com.utils.eventbus.SwitchBasisOrTrialEvent;
import com.utils.eventbus.SwitchSimplicityOrMajorEvent;
import com.utils.eventbus.UpPromoteFirstSuccessEvent;
import com.utils.maidian.WMDAUtils;
import com.utils.push.PushSwitchUtils;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.ixralia.activity.GrabAndOrderActivity;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * The model field used throughout is inherited from BaseActivity, and createModel supplies it as a
 * HomepageModel bound to this activity. The RouterPage annotation tags this screen with the key
 * homePage.
 */
@RouterPage(key = "homePage")
public class HomepageActivity extends BaseActivity<HomepageModel> {

    /**
     * 首页初始化标志位
     */
    private int openFlag = 0;

    /**
     * Holds the intent being routed. onCreate sets it from getIntent, and onNewIntent replaces it,
     * so router and toTrace read the most recently delivered intent.
     */
    private Intent mIntent;
    /**
     * Built in onCreate and used in every onResume, which always runs after onCreate, so it is
     * non-null there.
     */
    private UserGuideHelper userGuideHelper;

    /**
     * The order matters. mIntent must be assigned before router and toTrace dereference it, and
     * the model's fragments are set up before router calls the model's jump methods.
     * APPLICATION_FILE_DIR is filled before requestAdWindow reads it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getExternalFilesDir can return null when shared storage is unavailable.
        // APPLICATION_FILE_DIR then keeps its empty initializer, and the ad window neither shows
        // nor downloads its picture. Field initializers run before onCreate, so this assignment is
        // not overwritten later.
        if (HyApplicationContext.getApplication().getExternalFilesDir(null) != null) {
            APPLICATION_FILE_DIR = HyApplicationContext.getApplication().getExternalFilesDir(null).getAbsolutePath();
        }
        setContentView(R.layout.activity_homepage);
        // The FinishParentActivityEvent handler at the end of this class finishes only when the
        // stored role differs from "0". Writing "0" before the post keeps a HomepageActivity that
        // receives it open, provided the role is read back from the same store.
        UserUtils.setUserLoginRole(this, "0");
        EventBus.getDefault().post(new FinishParentActivityEvent());
        requestUserInfo();
        // Must come before router() and toTrace() below, because both read extras from mIntent.
        mIntent = getIntent();
        // Created here because onResume calls detectUserGuide on it each time the screen resumes.
        userGuideHelper=new UserGuideHelper(this);

        HomeAiCustomerService.getInstance().init(this);


        // The fragment manager is created first, then the fragments, and only then are they shown.
        // The later calls are independent requests whose results are handled inside the model.
        model.init();
        model.createFragmentManager();
        model.createFragment();
        model.createFragmentManagerAndShow();
        model.getServiceTime();
        // Starts the log upload service with this activity as context. The service's own logic
        // decides what it uploads.
        startService(new Intent(this, LogUploadService.class));
        model.getGlobalParams();
        model.getLocalCityId();
        model.getAppUpdateInfo();
        model.getSwitchParams();
        model.getBindStuff();
        model.refreshRedDot();
        model.createDelayHandler();
        model.requestDrawerData();
        model.initCustomerNavigation();
        // Depends on APPLICATION_FILE_DIR, which was set above.
        requestAdWindow();
        // Handles any route or jump extras in the launching intent after the fragments exist.
        router();
        toTrace();
        requestOnlineInfo();
        requestScanResultHost();
        requestReplyMsg();
        regToWx();
        // Starts the five-second window that the BottomRedDotEvent handler checks through
        // openFlag.
        startOpenProcess();
        // This stores the current notification state before the first onResume compares it. The
        // notification-change branch in onResume therefore fires only if the setting changes after
        // this point, and the bind is not reported twice at launch.
        uploadPushSwitch();
    }


    /**
     * Creates the WeChat API object with signature checking enabled and registers the app id once.
     * It then listens for the WeChat client's refresh broadcast so the id can be registered again
     * after the client restarts.
     */
    private void regToWx() {
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        //将自己的appid注册到微信
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // 重新调起后调用该API重新向微信客户端注册appid
                iwxapi.registerApp("YOUR_WECHAT_APP_ID");
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }


    //获取快捷回复模板
    private void requestReplyMsg() {
        // The request sends timestamp "0". Whichever side has data wins. A non-empty server list
        // replaces the local table. Otherwise the local list is uploaded. For example, if the
        // server returns ["Hi","Busy"], the table ends with exactly those two rows. If the server
        // returns nothing and the table holds "Hi", ["Hi"] is posted.
        OkHttpUtils.get("https://api.merchant.example/app/im/quick_reply_templates/get")
                .params("timestamp", "0")
                .execute(new JsonCallback<ReplyListResult>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(boolean isFromCache, ReplyListResult result, Request request, Response response) {
                        try {
                            // A null result, null data or an empty list all fall through to the
                            // upload branch.
                            if (result != null && result.getData() != null && result.getData().size() > 0) {
                                ArrayList<QuickReplyEntity> mQuickReplyList = new ArrayList<>();
                                for (String templateStr : result.getData()) {
                                    QuickReplyEntity quickReplyEntity = new QuickReplyEntity();
                                    quickReplyEntity.setMsg(templateStr);
                                    mQuickReplyList.add(quickReplyEntity);
                                }
                                // Deleting everything before the batch insert makes the table
                                // mirror the server list exactly. Without it, each launch would
                                // append duplicates of the same templates.
                                DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().deleteAll();
                                DbManager.getInstance().getDaoSession().getQuickReplyEntityDao().insertInTx(mQuickReplyList);
                            } else {
                                // This collects the stored message texts. When the table is empty
                                // too, newlist stays empty and "[]" is posted.
                                List<QuickReplyEntity> list = QuickReplyDaoOperate.getAllList();
                                List<String> newlist = new ArrayList<>();
                                if (list != null && list.size() > 0) {
                                    for (QuickReplyEntity quickReplyEntity : list) {
                                        newlist.add(quickReplyEntity.getMsg());
                                    }
                                }
                                // The list is serialized with fastjson as a JSON array string and
                                // URL-encoded into the templateJson parameter. The response is not
                                // read.
                                OkHttpUtils.post("https://api.merchant.example/app/im/quick_reply_templates/set")
                                        .params("templateJson", URLEncoder.encode(JSON.toJSONString(newlist)))
                                        .execute(new JsonCallback<Object>() {
                                            @Override
                                            public void onResponse(boolean isFromCache, Object result, Request request, Response response) {

                                            }
                                        });
                            }
                        } catch (Exception e) {
                        }

                    }
                });
    }


    /**
     * 错峰免打扰静区是否处于处于开启(生效)状态
     * @return true 表示处于开启状态，此时应该静默且不阻断用户
     */
    public boolean isDramaQuietZoneActive() {
        // Returns false while the model is null, so callers treat a missing model as "not in the
        // quiet zone".
        return model != null && model.isDramaQuietZoneActive();
    }

    /**
     * 进入错峰免打扰静区，关闭活动、升级等弹窗
     */
    public void enterDramaQuietZone() {
        // Closes the floating ad dialog when it is on screen. The remaining calls close the
        // model's dialogs, the update dialogs and the WeChat give-up dialog, each through its own
        // method.
        if (activityEntryDialog != null && activityEntryDialog.isShowing()) {
            activityEntryDialog.dismiss();
        }
        if (model != null) {
            model.dismissDialogsForDramaQuietZone();
        }
        UpdateUtils.getInstance().dismissDialogsForDramaQuietZone();
        GiveUpWeChatBusinessOpportunitiesDialog.dismissCurrentIfShowing();
    }

    private void requestScanResultHost() {
        try {
            // The host list is fetched only when none is cached, so once a list has been stored,
            // later calls make no request.
            if (LibConfigUtils.getInstance(this).getZxingScanResultHostArray() == null) {
                OkHttpUtils.get("https://api.merchant.example/app/domain/getWhiteList")
                        .execute(new JsonCallback<Map>() {
                            @Override
                            public void onResponse(boolean isFromCache, Map map, Request request, Response response) {
                                try {
                                    if (map != null && map.size() > 0) {
                                        // The value under the whiteList key is stored as the host
                                        // list for scan results. The outer check only requires the
                                        // map to have at least one entry.
                                        List<String> hostArray = (List<String>) map.get("whiteList");
                                        LibConfigUtils.getInstance(HomepageActivity.this).setZxingScanResultHostArray(hostArray);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies four fields from the response into preferences keyed by the current user id. Nothing
     * is written when the response or its data is null, so earlier values stay in place.
     */
    private void requestOnlineInfo() {
        OkHttpUtils.get("https://api.merchant.example/app/online/showSpecialWaiter")
                .execute(new JsonCallback<OnlineDataBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, OnlineDataBean onlineDataBean, Request request, Response response) {
                        if (onlineDataBean != null && onlineDataBean.data != null) {
                            UserUtils.setShowVipChat(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), onlineDataBean.data.showVipChat);
                            UserUtils.setOnlineJumpUrl(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), onlineDataBean.data.jumpUrl);
                            UserUtils.setOnlineRightTopJumpUrl(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), onlineDataBean.data.rightTopJumpUrl);
                            UserUtils.setOnlineJumpDesc(HyApplicationContext.getApplication(), UserUtils.getUserId(HyApplicationContext.getApplication()), onlineDataBean.data.jumpUrlDesc);
                        }

                    }
                });
    }

    /**
     * Replaces mIntent and routes again, so a relaunch of this existing screen with new extras is
     * dispatched. setIntent is not called, so getIntent() still returns the launching intent while
     * router and toTrace use the new one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mIntent = intent;
        router();
        toTrace();
    }

    /**
     * 根据 intent 参数进行路由跳转
     */
    private void router() {
        //json router
        RouterCommonBean bean= (RouterCommonBean) mIntent.getSerializableExtra("urlRouter");
        // The urlRouter extra is handled first and does not end routing. An intent carrying both
        // urlRouter and jump triggers a page transition and then a tab action.
        if(bean!=null){
            RouterUtil.Companion.pageTrans(this,bean);
        }

        // The jump extra is a string index from "0" to "6". For example, jump="3" reaches
        // model.jumpInfoListAction(), the same action as the JumpInfoListAction event.
        String currentIndex=mIntent.getStringExtra("jump");
        // A switch on a null String throws, so this check must run before the switch. Values that
        // StringUtil.isNotEmpty rejects end routing here.
        if (!StringUtil.isNotEmpty(currentIndex)){
            return;
        }
        // Any value outside "0" to "6" matches no case and is ignored.
        switch (currentIndex){
            case "0":
                model.jumpShopAction();
                break;
            case "1":
                model.jumpMessageAction();
                break;
            case "2":
                model.jumpCallAction();
                break;
            case "3":
                model.jumpInfoListAction();
                break;
            case "4":
                model.jumpWelfareAction();
                break;
            case "5":
                model.jumpSimplicityMessageAction();
                break;
            case "6":
                model.jumpPublishPostAction();
                break;
        }
    }

    /**
     * Opens the Trace screen only when both the Refresh and traceType extras are present. Both
     * values are copied as strings, and an intent with just one of them does nothing.
     */
    private void  toTrace(){
        if(mIntent.hasExtra("Refresh") && mIntent.hasExtra("traceType")){
            Intent intent=new Intent(this, Trace.class);
            intent.putExtra("Refresh",mIntent.getStringExtra("Refresh"));
            intent.putExtra("traceType",mIntent.getStringExtra("traceType"));
            startActivity(intent);
        }
    }


    @Override
    public HomepageModel createModel() {
        // Builds the HomepageModel with this activity as its owner.
        return new HomepageModel(this);
    }

    /**
     * Runs on every resume. It posts PublishCityEvent, then compares the cached notification state
     * with the system setting. For example, if notifications were on at the last check and the
     * user turned them off in settings, cached is true and current is false, so false is stored
     * and the bind is reported once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().post(new PublishCityEvent());
        boolean cahceNotify = AppPrefersUtil.getInstance().getAppNotifyState();
        boolean currentNotify = PushSwitchUtils.Companion.isNotificationEnabled(this);
        if (currentNotify != cahceNotify) {
            AppPrefersUtil.getInstance().setAppNotifyState(currentNotify);
            // A failure in the bind report is swallowed, so resuming the screen never fails on it.
            // The new state has already been stored at this point.
            try {
                PushBindReport.INSTANCE.reportBind("0", "通知变更", "1");
            }catch (Exception e){}
        }
        // Stage data is requested on each resume until the observer reports the stage complete.
        // After that the request is skipped.
        if (!NewUserStageDataChangeObserver.getInstance().isNewUserStageComplete()){
            NewUserStageDataChangeObserver.getInstance().getNewUserStageData();
        }
        userGuideHelper.detectUserGuide();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        // The model's unregister runs after super.onDestroy.
        super.onDestroy();
        model.unregister();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is forwarded unchanged to the model, which handles the request
        // codes.
        model.onActivityResult(requestCode,resultCode,data);

    }

    /**系统消息items*/
    @Subscribe
    public void onEvent(JumpSystemNotificationAction action) {
        // The system-notification and notice events both open the same Flutter page with the
        // model's message parameters.
        PageRouter.openPageByUrl(this, "hysjt://flutter/page/core/messagenotifypage", model.getMsgParams());
    }

    /**通知items*/
    @Subscribe
    public void onEvent(JumpNoticeAction action) {
        PageRouter.openPageByUrl(this, "hysjt://flutter/page/core/messagenotifypage", model.getMsgParams());
    }

    @Subscribe
    public void onChangeCustom(ChangeCustomEvent event) {
        // A custom-settings change makes the model fetch the bind data again, the same call made
        // in onCreate.
        model.getBindStuff();
    }

    @Subscribe
    public void onEvent(JumpExtendAction action) {
        Intent intent = new Intent(this, PromoteMessageActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转抢单页
     */
    @Subscribe
    public void onEvent(JumpGrabAction action) {
        Intent intent = new Intent(this, GrabAndOrderActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEvent(IMReconnectEvent event) {
        // The IMLoginUtils constructor does the reconnect work with this activity as context. The
        // instance is not kept.
        new IMLoginUtils(this);
    }

    public  @Subscribe
    void  onEvent(WelfareTaskAdapter.HomePageNeedJump jump ){
        // Forwards the jump value carried by the welfare task adapter's event to the model.
        model.jumpPost(jump.getJump());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IMKickoffEvent event) {
            // Runs on the main thread, and the model decides how a kick-off is handled.
            model.checkImIsKickoff();
    }

    /**
     * openFlag has three states. 0 means inside the first five seconds with no refresh yet, 1
     * means one refresh has already happened in that window, and 2 means the window is over. For
     * events at 1 s, 3 s and 7 s, the model refreshes at 1 s (0 becomes 1), skips 3 s, and
     * refreshes at 7 s. onCreate's direct refresh is not counted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BottomRedDotEvent action) {
        if (openFlag==0 || openFlag==2){
            if (openFlag==0){
                openFlag=1;
            }
            model.refreshRedDot();
        }
    }

    /**
     * The TimerTask runs on the Timer's own background thread after 5000 ms. It sets openFlag to 2
     * whether it was 0 or 1, which ends the throttle.
     */
    private void startOpenProcess(){
        //5秒小红点启动等待事件
        TimerTask task=new TimerTask() {
            @Override
            public void run() {
               openFlag=2;
            }
        };
        Timer timer=new Timer();
        // This is a one-shot schedule, so the task runs once and is not repeated.
        timer.schedule(task,5 *1000);
    }

    /**
     * Reports the notification switch as pushNotifications "1" or "0" through a points event with
     * id 10467. It then stores the state for onResume's comparison and reports the bind. A failure
     * in the bind report is ignored.
     */
    private void uploadPushSwitch() {
        Map<String, String> params = new HashMap<>(1);
        boolean currentNotify = PushSwitchUtils.Companion.isNotificationEnabled(this);
        params.put("pushNotifications", currentNotify ? "1" : "0");
        WMDAUtils.points(10467L,this,params);
        AppPrefersUtil.getInstance().setAppNotifyState(currentNotify);
        try {
            PushBindReport.INSTANCE.reportBind("0", "通知变更", "1");
        } catch (Exception ignored) {
        }
    }


    /**
     * 信息列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpInfoListAction action) {
        // Same action as jump extra "3" in router.
        model.jumpInfoListAction();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpWelfareAction action) {
        // Same action as jump extra "4" in router.
        model.jumpWelfareAction();
    }

    /**
     * 商机
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpBusinessListAction action) {
        // The business-list event maps to jumpCallAction, the same action as jump extra "2" in
        // router.
        model.jumpCallAction();
    }

    /**
     * 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpMessageListAction action) {
        // Same action as jump extra "1" in router.
        model.jumpMessageAction();
    }
    /**
     * 跳转成长页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpGrowUpAction action) {
        // Forwarded on the main thread to the model's jumpGrowUp.
        model.jumpGrowUp();
    }

    //展示悬浮广告
    private String APPLICATION_FILE_DIR = "";
    /**
     * Null until the ad response has a downloaded picture. It is dismissed from
     * enterDramaQuietZone and after a picture click, and both check for null before dismissing.
     */
    ActivityEntryDialog activityEntryDialog;

    /**
     * The ad request is throttled. The cycle is stored in hours and converted to milliseconds in
     * long arithmetic. For example, with a 24-hour cycle, a last show 10 hours ago gives
     * 36,000,000 ms, which is below 86,400,000 ms, so nothing is requested. A last show time of 0
     * means never shown and always requests.
     */
    private void requestAdWindow() {
        long lastTime = HomeDataSpUtil.getInstance().getAdWindowLastShowTime(this);
        long lasteTime = HomeDataSpUtil.getInstance().getAdWindowCycleTime(this);
        if (lastTime == 0 || System.currentTimeMillis() - lastTime > (lasteTime * 60 * 60 * 1000)) {
            OkHttpUtils.get("https://api.merchant.example/app/ad/adwindow")
                    .execute(new JsonCallback<AdWindowResponse>() {

                        @Override
                        public void onResponse(boolean isFromCache, final AdWindowResponse adWindowResponse, Request request, Response response) {
                            // A response without data ends here, before any file or preference
                            // work.
                            if (adWindowResponse == null || adWindowResponse.getData() == null) {
                                return;
                            }
                            try {
                                // The response arrives asynchronously, so the activity may already
                                // be finishing or destroyed. The dialog is built only for a live
                                // activity.
                                if (HomepageActivity.this == null || HomepageActivity.this.isFinishing() || HomepageActivity.this.isDestroyed()) {
                                    return;
                                }
                                Log.e("HOME_AD_WINDOW", "onResponse: " + new Gson().toJson(adWindowResponse));
                                // A picture URL and a storage directory are both needed. Without
                                // either, nothing is shown, deleted or downloaded.
                                if (!TextUtils.isEmpty(adWindowResponse.getData().getPic()) && !TextUtils.isEmpty(APPLICATION_FILE_DIR)) {
                                    // The show flag is keyed by picture URL. It is set true after
                                    // a successful download and false after a failed one, so a
                                    // partly written file is not shown.
                                    boolean showFlag = HomeDataSpUtil.getInstance().getAdWindowShowFlag(adWindowResponse.getData().getPic());
                                    String saveParentDir = APPLICATION_FILE_DIR + "/sjt/" + "adwindow/";
                                    // The local path is the storage directory plus /sjt/adwindow/
                                    // plus the name taken from the picture URL. The download below
                                    // targets the same directory.
                                    String savePath = saveParentDir + DownloadUtil.get().getNameFromUrl(adWindowResponse.getData().getPic());
                                    File imgFile = new File(savePath);
                                    // The ad is shown only when the file exists and its flag is
                                    // true. Otherwise the picture is downloaded now and shown on a
                                    // later launch. The last show time is written only after a
                                    // show, so the throttle check lets the next launch through.
                                    if (imgFile.exists() && showFlag) {
                                        // The third argument is true only when xButton is exactly
                                        // "1".
                                        activityEntryDialog = new ActivityEntryDialog(HomepageActivity.this, imgFile.getAbsolutePath(), ("1".equals(adWindowResponse.getData().getxButton())));
                                        // A picture click sends a points event with id 9, and a
                                        // dismissal sends one with id 10. Both carry the ad's url
                                        // and symbol.
                                        activityEntryDialog.setOnDismissListener(new ActivityEntryDialog.OnDialogListener() {
                                            @Override
                                            public void onPicClick() {
                                                if (adWindowResponse != null && adWindowResponse.getData() != null) {
                                                    wmdaPoints(9,adWindowResponse.getData().getUrl(),adWindowResponse.getData().getSymbol());
                                                }
                                                //跳转
                                                if (adWindowResponse.getRouterBean() != null && !"0".equals(adWindowResponse.getRouterBean().getState())) {
                                                    if("card_game_page".equals(adWindowResponse.getData().getSymbol())){
                                                        if(!TextUtils.isEmpty(adWindowResponse.getData().getActionUrl())){
                                                            // For the card game, the ad's action URL is called
                                                            // first, and its reply decides between a toast and
                                                            // opening the page. An empty action URL does
                                                            // nothing.
                                                            OkHttpUtils.get(adWindowResponse.getData().getActionUrl())
                                                                    .execute(new JsonCallback<String>() {
                                                                        @Override
                                                                        public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                                                                            if (TextUtils.isEmpty(s)){
                                                                                return;
                                                                            }
                                                                            try {
                                                                                JSONObject object=new JSONObject(s);
                                                                                // optInt returns 0 when status is missing, so a
                                                                                // reply without status counts as success and opens
                                                                                // the card game page. Only a negative status shows
                                                                                // the message, and only when the message is
                                                                                // non-empty.
                                                                                if(object.optInt("status")<0){
                                                                                    String msg=object.optString("msg","");
                                                                                    if (StringUtil.isNotEmpty(msg)){
                                                                                        ToastUtil.showToast(msg);
                                                                                    }
                                                                                }else {
                                                                                    PageRouter.openPageByUrl(HomepageActivity.this, "hysjt://flutter/page/core/fluttercardgamepage", new HashMap<>(0));
                                                                                }
                                                                            }catch (Exception e){
                                                                                e.printStackTrace();
                                                                            }

                                                                        }
                                                                    });
                                                        }
                                                    }else {
                                                        RouterUtil.Companion.pageTrans(HomepageActivity.this,adWindowResponse.getRouterBean());
                                                    }
                                                }
                                                // The dialog is closed after the click is handled,
                                                // whether or not a route was taken.
                                                if (activityEntryDialog!=null && activityEntryDialog.isShowing()){
                                                    activityEntryDialog.dismiss();
                                                }

                                            }


                                            @Override
                                            public void onDismiss() {
                                                if (adWindowResponse != null && adWindowResponse.getData() != null) {
                                                    wmdaPoints(10,adWindowResponse.getData().getUrl(),adWindowResponse.getData().getSymbol());
                                                }
                                            }
                                        });
                                        // The dialog is already built, but inside the quiet zone
                                        // it is not shown and neither the show time nor the cycle
                                        // is written. The check at the top of this method
                                        // therefore lets the next launch request again.
                                        if (isDramaQuietZoneActive()) {
                                            return;
                                        }
                                        // The show is recorded with a points event with id 8 right
                                        // after the dialog appears.
                                        activityEntryDialog.show();
                                        if (adWindowResponse != null && adWindowResponse.getData() != null) {
                                            wmdaPoints(8,adWindowResponse.getData().getUrl(),adWindowResponse.getData().getSymbol());
                                        }
                                        // The last show time is written before the cycle is
                                        // parsed. A non-numeric cycle makes Long.parseLong throw
                                        // into the outer catch, which keeps the new show time and
                                        // the old cycle. A cycle of "24" stores 24 hours.
                                        HomeDataSpUtil.getInstance().setAdWindowLastShowTime(HomepageActivity.this, System.currentTimeMillis());
                                        HomeDataSpUtil.getInstance().setAdWindowCycleTime(HomepageActivity.this, Long.parseLong(adWindowResponse.getData().getCycle()));
                                    } else {
                                        // A file whose flag is false is deleted before the
                                        // download starts again.
                                        if (imgFile.exists()) {
                                            FileUtils.deleteFile(imgFile.getAbsolutePath());
                                        }
                                        if (!TextUtils.isEmpty(APPLICATION_FILE_DIR)) {
                                            DownloadUtil.get().download(adWindowResponse.getData().getPic(), APPLICATION_FILE_DIR + "/sjt/" + "adwindow/", new DownloadUtil.OnDownloadListener() {
                                                @Override
                                                public void onDownloadSuccess(File file) {
                                                    Log.d("HOME_AD_WINDOW", "HOME_AD_WINDOW onDownloadSuccess");
                                                    // The flag is stored under the picture URL, which
                                                    // ties it to this exact ad picture.
                                                    HomeDataSpUtil.getInstance().setAdWindowShowFlag(adWindowResponse.getData().getPic(), true);
                                                }

                                                @Override
                                                public void onDownloading(int progress) {
                                                    Log.d("HOME_AD_WINDOW", "HOME_AD_WINDOW onDownloading " + progress);
                                                }

                                                @Override
                                                public void onDownloadFailed() {
                                                    Log.d("HOME_AD_WINDOW", "HOME_AD_WINDOW onDownloadFailed ");
                                                    // A failed download marks the picture as not
                                                    // showable, so a leftover file is deleted and
                                                    // fetched again next time.
                                                    HomeDataSpUtil.getInstance().setAdWindowShowFlag(adWindowResponse.getData().getPic(), false);
                                                }
                                            });
                                        } else {
                                            return;
                                        }
                                    }
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    /**
     * Builds a parameter map with the ad's url and symbol under those keys and sends it as a
     * points event with the given id. Null values are put into the HashMap as they are.
     */
    private void wmdaPoints(long staticId,String url,String symbol) {
        Map<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("symbol",symbol);
        WMDAUtils.points(staticId,this,params);
    }

    @Subscribe
    public void onEvent(ShareFangXingCircleSuccessEvent event) {
        // The timestamp is the server time unless GetServiceTime.systemTimeMillis is -1, in which
        // case the device clock is used. The validate token is encodeToken applied to the user id
        // followed by the timestamp. For example, user id "42" and timestamp "1000" encode
        // "421000".
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "FXFWS")
                .params("process_code", "FXFWSSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                        // Of all the task reports in this class, only this one posts a follow-up
                        // event. It posts ShareFangXingAPiSuccessEvent whenever a response
                        // callback arrives, without reading the body.
                        EventBus.getDefault().post(new ShareFangXingAPiSuccessEvent());
                    }
                });
    }
    /**
     * 分享微信朋友圈
     */
    @Subscribe
    public void onEvent(ShareWechatCircleSuccessEvent event) {
        // Same task report as above with the SHXX / SHXXSU code pair. The response is not read.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "SHXX")
                .params("process_code", "SHXXSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {
                    }
                });
    }

    /**
     * 升级商机
     */
    @Subscribe
    public void onEvent(BusinessLevelEvent event) {
        // Same task report with the SJFC / SJFCSU pair, and the response is ignored.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "SJFC")
                .params("process_code", "SJFCSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 登记地址
     */
    @Subscribe
    public void onEvent(ServiceLocationEvent event) {
        // Same task report with the DPWZ / DPWZSU pair, and the response is ignored.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "DPWZ")
                .params("process_code", "DPWZSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 添加子账号
     */
    @Subscribe
    public void onEvent(NewSubUserEvent event) {
        // Same task report with the BDZZH / BDZZHSU pair, and the response is ignored.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "BDZZH")
                .params("process_code", "BDZZHSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 成功发布一条动态
     */
    @Subscribe
    public void onEvent(DynamicPostEvent event) {
        // Same task report with the DPDT / DPDTSU pair, and the response is ignored.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "DPDT")
                .params("process_code", "DPDTSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }

    /**
     * 第一次开通置顶
     */
    @Subscribe
    public void onEvent(UpPromoteFirstSuccessEvent event) {
        // Same task report with the ZD / ZDSU pair, and the response is ignored.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "ZD")
                .params("process_code", "ZDSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }
    /**
     * 第一次开通精准推广计费
     */
    @Subscribe
    public void onEvent(PrecisionPromoteFirstSuccessEvent event) {
        // Same task report with the JZ / JZSU pair, and the response is ignored.
        String timestamp = String.valueOf(GetServiceTime.systemTimeMillis == -1 ? System.currentTimeMillis() : GetServiceTime.systemTimeMillis);
        OkHttpUtils.get("https://api.merchant.example/app/task/donetasknew")
                .params("module_code", "JZ")
                .params("process_code", "JZSU")
                .params("validate", ValidUtils.encodeToken(UserUtils.getUserId(HyApplicationContext.getApplication()) + timestamp))
                .params("timestamp", timestamp)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String s, Request request, Response response) {

                    }
                });
    }


    @Subscribe
    public void onEvent(CallWxFocusEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(JumpFootmarkAction action) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityEntryDestroyEvent action) {
    }


    /**
     * 请求用户信息获取新用户浮窗信息等后配置
     */
    private void requestUserInfo() {
        // When AccountUtil.neverCome() is true, no user info is requested, so the guide flags
        // below keep their stored values.
        if (AccountUtil.neverCome()){
            return;
        }
        // Longitude and latitude are always sent as "0".
        OkHttpUtils.get("https://api.merchant.example/app/guide/user")
                .params("longitude", "0")
                .params("latitude", "0")
                .execute(new JsonCallback<NewUserInfoBean>() {

                    @Override
                    public void onResponse(boolean isFromCache, NewUserInfoBean result, Request request, Response response) {
                        if (result != null && result.getData() != null) {
                            // The close-button flag is stored only when isNewUser is non-empty.
                            // Guide images are fetched only when isNewUser is exactly "1". Each
                            // remaining field is written only when non-empty, so an empty value
                            // keeps the previous stored setting.
                            if (!TextUtils.isEmpty(result.getData().getIsNewUser())) {
                                UserUtils.setNewUserGuideFlag(HomepageActivity.this, result.getData().getIsNewUser());
                                if ("1".equals(result.getData().getIsNewUser())) {
                                    requestGuideImageUrls();
                                }
                                UserUtils.setUserGuideCloseFlag(HomepageActivity.this, result.getData().getCloseButton());
                            }
                            if (!TextUtils.isEmpty(result.getData().getIsCity())) {
                                UserUtils.setUserGuideCityFlag(HomepageActivity.this, result.getData().getIsCity());
                            }
                            if (!TextUtils.isEmpty(result.getData().getCityId())) {
                                UserUtils.setServiceCityCode(HomepageActivity.this, result.getData().getCityId());
                            }
                            if (!TextUtils.isEmpty(result.getData().getAbValue())) {
                                UserUtils.setUserGuideVersionFlag(HomepageActivity.this, result.getData().getAbValue());
                            }
                        }
                    }
                });
    }


    /**
     * 请求导航区域后配置信息
     */
    private void requestGuideImageUrls() {
        OkHttpUtils.get("https://api.merchant.example/app/guide/pop")
                .execute(new JsonCallback<UserGuideImageBean>() {
                    @Override
                    public void onResponse(boolean isFromCache, UserGuideImageBean result, Request request, Response response) {
                        if (result != null && result.getData() != null && result.getData().getUrlList() != null && result.getData().getUrlList().size() > 0) {
                            for (String url : result.getData().getUrlList()) {
                                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                                    GuideImageUtil.downloadPic(url,HomepageActivity.this);
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePageDrawerEvent event) {
        // HomePageDrawerEvent and OpenDrawerEvent both end in model.onDrawerOpenEvent.
        if (event!=null){
            model.onDrawerOpenEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchSimplicityOrMajorEvent event) {
        if (event!=null){
            model.onSwitchSimplicityOrMajor();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchBasisOrTrialEvent event) {
        if (event!=null){
            model.onSwitchBasisOrTrialEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SourceVersionPointEvent event) {
        if (event!=null){
            // The whole event is passed to the model, unlike the other switch events, which carry
            // no data.
            model.onSourceVersionPointEvent(event);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenDrawerEvent event) {
        if (event!=null){
            model.onDrawerOpenEvent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FinishParentActivityEvent event) {
        // Finishes this screen when the stored login role is anything other than "0". For example,
        // a screen that writes another role and then posts this event closes the home screen,
        // while onCreate's own post leaves it open.
        if (!"0".equals(UserUtils.getUserLoginRole(this))){
            finish();
        }
    }
}
