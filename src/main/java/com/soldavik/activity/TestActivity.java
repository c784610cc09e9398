/*
 * A developer test screen whose rows each trigger one action when tapped. The actions are flipping
 * two persisted switches, opening pages through several routers, picking a video, raising a local
 * notification, starting or stopping an audio recording, and posting a device and performance
 * report. onCreate finds the views, builds a two-item list and wires the click listener, then
 * starts a scrolling marquee over that list. Every tap then goes through onClick, which dispatches
 * on the view id. State kept between taps is the two switch flags, the recording status string and
 * the static type counter used by startFloatCus.
 */
package com.soldavik.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.braretec.callback.JsonCallback;
import com.ixmetro.LibraryDistribute;
import com.soldavik.R;
import com.soldavik.activity.card.SelectVideoActivity;
import com.soldavik.activity.mycenter.ShopLocationActivity;
import com.soldavik.bean.my.MyHomeResponse;
import com.soldavik.router.RouterUtil;
import com.soldavik.service.OrderFloatService;
import com.soldavik.sp.AppPrefersUtil;
import com.soldavik.ui.SimplicityCustomerRemarksPopupWindow;
import com.soldavik.utils.LogUtils;
import com.soldavik.utils.performance.AppUtils;
import com.soldavik.utils.performance.CpuInfoCheckUtils;
import com.soldavik.utils.performance.MemoryChekcUtils;
import com.soldavik.utils.performance.PhoneInfoutils;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.oushangfeng.marqueelayout.MarqueeLayout;
import com.oushangfeng.marqueelayout.MarqueeLayoutAdapter;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.UserUtils;
import com.utils.audio.AudioFileUtil;
import com.utils.audio.AudioOutputFormat;
import com.utils.audio.AudioRecorder;
import com.utils.audio.FileRepositoryImpl;
import com.utils.audio.RecorderContract;
import com.utils.audio.exception.AudioException;
import com.utils.audio.exception.AudioRecordCreateFileException;
import com.utils.audio.exception.AudioRecordNoStorageSpaceException;
import com.utils.audio.exception.AudioRecordPermissionRefuseException;
import com.utils.push.WPushNotify;
import com.utils.router.HyPageRouterUtils;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.rn.support.test.WubaRNTestManager;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.ixralia.utils.AssestVoiceUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class TestActivity extends MvpBaseActivity implements View.OnClickListener {
    private TitleBar mTitleBar;
    private RelativeLayout mRlH5Test;
    private RelativeLayout rl_test_calendar;
    private RelativeLayout rl_switch_simplicity;
    private RelativeLayout rl_audio_recoding;
    private RelativeLayout rl_test_live;
    private RelativeLayout mRlNativeTest;
    private RelativeLayout mRlRouter;
    private EditText mEtUrl;
    private TextView tvResult;
    private RelativeLayout mRN;
    private RelativeLayout mRNLog;
    private RelativeLayout mRLmulti;
    /**
     * In-memory copy of the persisted RN test log flag. It is loaded in initView, flipped and
     * saved again in onClick, and always matches the icon shown in mRNLogToggle.
     */
    private boolean mRnTestLogToggle;
    private ImageView mRNLogToggle;
    private RelativeLayout mIvNotification;

    /**
     * In-memory copy of the persisted web cache flag, kept in step with mIvWebCacheToggle the same
     * way as mRnTestLogToggle.
     */
    private boolean mWebViewCacheToggle;
    private ImageView mIvWebCacheToggle;
    /**
     * Starts empty, so the first tap on the recording row moves it to "1" and starts recording.
     * The next tap moves it to "0" and stops recording, and later taps keep alternating.
     */
    private String audioRecodingStatus = "";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected IMvpBasePresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

    /**
     * The adapter binds each TestBean in mSrcList to one marquee item, and mSrcList is filled by
     * initData.
     */
    MarqueeLayoutAdapter adapter;
    MarqueeLayout marqueeLayout;
    List<TestBean> mSrcList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because initListener and initMarqueeLayout use the views it
        // finds. initData must run before initMarqueeLayout so the adapter receives a non-null,
        // filled list.
        initView();
        initData();
        initListener();
        initMarqueeLayout();


    }


    private void initMarqueeLayout() {
        // Each item inflates item_marquee_ranking and copies the bean's icon resource and text
        // into its image and text views.
        adapter = new MarqueeLayoutAdapter<TestBean>(mSrcList) {
            @Override
            public int getItemLayoutId() {
                return R.layout.item_marquee_ranking;
            }

            @Override
            public void initView(View itemView, int position, TestBean item) {
                ImageView iv_icon = itemView.findViewById(R.id.iv_icon);
                iv_icon.setImageResource(item.getIcon());
                TextView tv_text = itemView.findViewById(R.id.tv_text);
                tv_text.setText(item.getText());
            }
        };
        marqueeLayout.setAdapter(adapter);
        // Scrolling is started only after the adapter is attached, so the layout has items to
        // show.
        marqueeLayout.start();
    }

    @Override
    public void initView() {
        mTitleBar = findViewById(R.id.tb_title);
        mTitleBar.setTitle("商家通测试");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
        mRlH5Test = findViewById(R.id.rl_h5);
        rl_test_calendar = findViewById(R.id.rl_test_calendar);
        rl_switch_simplicity = findViewById(R.id.rl_switch_simplicity);
        rl_audio_recoding = findViewById(R.id.rl_audio_recoding);
        rl_test_live = findViewById(R.id.rl_test_live);
        mRlNativeTest = findViewById(R.id.rl_native);
        mRlRouter = findViewById(R.id.rl_test_router);
        mEtUrl = findViewById(R.id.et_url);
        tvResult = findViewById(R.id.tv_result);
        mRN = findViewById(R.id.rl_test_rn);
        // The HTTP test row gets its listener here and is not kept in a field, which is why
        // initListener does not mention it.
        findViewById(R.id.rl_test_http).setOnClickListener(this);
        marqueeLayout = findViewById(R.id.marquee_layout);

        mRNLog = findViewById(R.id.rl_test_rn_log);
        mRNLogToggle = findViewById(R.id.iv_test_rn_log);

        mIvWebCacheToggle = findViewById(R.id.iv_test_use_cache);
        // Each switch icon is set from the stored flag, so the screen opens showing the values
        // saved by earlier taps.
        mRnTestLogToggle = UserUtils.getRNTestLogToggle(this);
        mRNLogToggle.setImageResource(mRnTestLogToggle ? R.mipmap.skill_toggle_on : R.mipmap.skill_toggle_off);

        mWebViewCacheToggle = UserUtils.getWebCacheToggle(this);
        mIvWebCacheToggle.setImageResource(mWebViewCacheToggle ? R.mipmap.skill_toggle_on : R.mipmap.skill_toggle_off);
        mIvNotification = findViewById(R.id.rl_test_notification);
    }

    @Override
    public void initData() {
        // Two fixed entries are built for the marquee, each holding a mipmap icon id and a label.
        mSrcList = new ArrayList<>();
        TestBean bean1 = new TestBean();
        bean1.setIcon(R.mipmap.icon_shop_shopdynamic_active);
        bean1.setText("特使数据1");
        mSrcList.add(bean1);

        TestBean bean2 = new TestBean();
        bean2.setIcon(R.mipmap.icon_shop_shopdynamic_dynamic);
        bean2.setText("特使数据2");
        mSrcList.add(bean2);
    }


    @Override
    public void initListener() {
        rl_test_live.setOnClickListener(this);
        rl_test_calendar.setOnClickListener(this);
        rl_switch_simplicity.setOnClickListener(this);
        rl_audio_recoding.setOnClickListener(this);
        mRlH5Test.setOnClickListener(this);
        mRlNativeTest.setOnClickListener(this);
        mRlRouter.setOnClickListener(this);
        mRN.setOnClickListener(this);
        mRNLogToggle.setOnClickListener(this);
        mIvWebCacheToggle.setOnClickListener(this);
        mIvNotification.setOnClickListener(this);
    }

    /**
     * Static, so the value carries over between instances of this screen. startFloatCus replaces
     * it with 3 - type on each call, which makes it alternate 1, 2, 1 and so on.
     */
    static int type = 1;

    @Override
    public void onClick(View v) {
        // Every click is handed to WmdaAgent before the switch runs, including clicks that match
        // no case.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.iv_test_rn_log:
                // Each switch row flips its flag, saves it through UserUtils, then repaints the
                // icon. The saved value therefore survives leaving the screen.
                mRnTestLogToggle = !mRnTestLogToggle;
                UserUtils.setRNTestLogToggle(this, mRnTestLogToggle);
                mRNLogToggle.setImageResource(mRnTestLogToggle ? R.mipmap.skill_toggle_on : R.mipmap.skill_toggle_off);
                break;
            case R.id.iv_test_use_cache:
                mWebViewCacheToggle = !mWebViewCacheToggle;
                UserUtils.setWebCacheToggle(this, mWebViewCacheToggle);
                mIvWebCacheToggle.setImageResource(mWebViewCacheToggle ? R.mipmap.skill_toggle_on : R.mipmap.skill_toggle_off);
                break;
            case R.id.rl_test_live://创建直播间
                // Opens the create-live page by its route URL, passing an empty parameter map.
                HyPageRouterUtils.openPageByUrl(this, "hysjt://native/func/core/createLive", new HashMap());
                break;
            case R.id.rl_test_calendar:
                // Both storage permissions must be granted before the video picker opens. It opens
                // with a videoMaxTime of 5 and request code 10101, and if either permission is
                // refused nothing happens.
                HyPermissionManager.requestPermission(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE}, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        Intent videoIntent = new Intent(TestActivity.this, SelectVideoActivity.class);
                        videoIntent.putExtra("videoMaxTime", 5);
                        TestActivity.this.startActivityForResult(videoIntent, 10101);
                    }

                    @Override
                    public void onAllPermissionNotGranted() {
                    }
                });
                break;
            case R.id.rl_switch_simplicity://切换极简模式
                showSwitchSimplicityDialog();
                break;
            case R.id.rl_audio_recoding://极简模式录音
                // Alternates the status before calling AudioRecoding, so one row both starts and
                // stops recording.
                if (audioRecodingStatus.equals("1")) {
                    audioRecodingStatus = "0";
                } else {
                    audioRecodingStatus = "1";
                }
                AudioRecoding(audioRecodingStatus);
                break;
            case R.id.rl_h5:
                // An empty field falls back to the last saved test URL. A non-empty entry is
                // saved, so it becomes the fallback for the next empty tap.
                String urlString = mEtUrl.getText().toString();
                if (TextUtils.isEmpty(urlString)) {
                    urlString = AppPrefersUtil.getInstance().getTestH5Url();
                } else {
                    AppPrefersUtil.getInstance().setTestH5Url(urlString);
                }
                // The router receives the URL together with its state and jump type as strings,
                // plus the page options serialized to a JSON string.
                RouterCommonBean commonBean = new RouterCommonBean();
                commonBean.setState("1");
                commonBean.setJumpType("2");

                commonBean.setUrl(urlString);
                Map<String, Object> bundle = new HashMap<>();
                bundle.put("isShowTitleBar", "1");
                bundle.put("isShowClose", "1");
                bundle.put("openWebCache", "true");
                // The map becomes a JSON text such as
                // {"isShowTitleBar":"1","isShowClose":"1","openWebCache":"true"}, with key order
                // not guaranteed.
                JSONObject jsonObject = new JSONObject(bundle);
                commonBean.setParams(jsonObject.toString());
                RouterUtil.Companion.pageTrans(this, commonBean);
                break;

            case R.id.rl_native:
                Intent intent = new Intent();
                intent.setClass(this, ShopLocationActivity.class);
                intent.putExtra("shop_address", "测试地址");
                // Latitude and longitude are passed as fixed decimal strings, not numbers.
                intent.putExtra("shop_latitude", "39.900000");
                intent.putExtra("shop_longitude", "116.400000");
                startActivity(intent);
                break;
            case R.id.rl_test_rn:
                WubaRNTestManager.getInstance().startRNTestActivity(this);
                break;
            case R.id.rl_test_router:
                // The route URI is handed to HRouter with null for every optional argument and 0
                // for the numeric one.
                Uri uri1 = Uri.parse("hysjt://native/page/core/materialSelection");
                HRouter.Companion.getINSTANCE().transfer(this, uri1, null, 0, null, null);
                break;
            case R.id.rl_test_notification:
                /** 开发者可以根据自己需要来设置不同的意图 */
                Intent mIntent = new Intent(com.soldavik.hychat.util.UIKitEnvi.appContext,
                        com.soldavik.activity.mycenter.UpdateUserInfoActivity.class);
                // 实例化 PendingIntent
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Math.random() is in [0, 1), so this gives 0 to 99. The same value is the
                // PendingIntent request code and the notification id, so a repeated value replaces
                // the earlier notification instead of adding one.
                int requestCode = (int) (100 * Math.random());
                // With FLAG_UPDATE_CURRENT, a PendingIntent that matches one already held for this
                // request code keeps existing but takes the new intent's extras.
                PendingIntent pendingIntent = PendingIntent.getActivity(com.soldavik.hychat.util.UIKitEnvi.appContext,
                        requestCode, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(com.soldavik.hychat.util.UIKitEnvi.appContext)
                                .setTicker("系统消息")
                                .setContentTitle("test title")
                                .setContentText("test content")
                                .setSmallIcon(R.drawable.icon_transparent)
                                .setLargeIcon(BitmapFactory.decodeResource(com.soldavik.hychat.util.UIKitEnvi.appContext.getResources(), R.drawable.icon))
                                .setAutoCancel(true)
                                .setContentIntent(pendingIntent)
                                .setPriority(Notification.PRIORITY_HIGH);
                // From Android O on, a notification must name a channel. This id matches the
                // channel created just before notify below.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    builder.setChannelId(WPushNotify.CHANNEL_ID);
                }
                Notification notification = builder.build();
                // Adds the default sound to whatever defaults the built notification already has,
                // leaving the others in place.
                notification.defaults |= Notification.DEFAULT_SOUND;

                NotificationManager manager = (NotificationManager) com.soldavik.hychat.util.UIKitEnvi.appContext.getSystemService(NOTIFICATION_SERVICE);
                // The channel is created before notify on every tap. Creating a channel whose id
                // already exists does not make a second one.
                if (manager != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel notificationChannel = new NotificationChannel(WPushNotify.CHANNEL_ID,
                                WPushNotify.CHANNEL_NAME_CHAT,
                                NotificationManager.IMPORTANCE_DEFAULT);
                        manager.createNotificationChannel(notificationChannel);
                    }
                    manager.notify(requestCode, notification);
                }
                break;
            case R.id.rl_test_http:
                // Plays a bundled sound first, then saves the URL field the same way as the H5
                // row.
                AssestVoiceUtils.getInstance().init(TestActivity.this, "family_service_bell.mp3").speak();

                String urlString1 = mEtUrl.getText().toString();
                if (TextUtils.isEmpty(urlString1)) {
                    urlString1 = AppPrefersUtil.getInstance().getTestH5Url();
                } else {
                    AppPrefersUtil.getInstance().setTestH5Url(urlString1);
                }
                // Device and usage details are gathered on a background thread and the report is
                // posted from there, keeping the work off the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            com.soldavik.utils.performance.entity.DeviceInfo deviceInfo = new com.soldavik.utils.performance.entity.DeviceInfo();
                            com.soldavik.utils.performance.entity.SysInfo sysInfo = new com.soldavik.utils.performance.entity.SysInfo();
                            com.soldavik.utils.performance.entity.UserInfo userInfo = new com.soldavik.utils.performance.entity.UserInfo();
                            userInfo.setNetWork(PhoneInfoutils.getSimeName(TestActivity.this));
                            userInfo.setPhone(UserUtils.getUmcPhone(TestActivity.this));
                            userInfo.setUid(UserUtils.getUserId(TestActivity.this));

                            deviceInfo.setPlatform(1);
                            deviceInfo.setPhoneType(PhoneInfoutils.getSystemModel());
                            deviceInfo.setOs(PhoneInfoutils.getSystemVersion());
                            deviceInfo.setAppVersion(AppUtils.getVersionName(TestActivity.this));

                            sysInfo.setActivity(PhoneInfoutils.getCurrentActivity(TestActivity.this));
                            sysInfo.setCpuInfo(CpuInfoCheckUtils.getCpuRate());
                            sysInfo.setMemInfo(MemoryChekcUtils.getMemoryRate(TestActivity.this));
                            // The frame rate is a fixed "60", and the timestamp is the current
                            // epoch milliseconds as a string.
                            sysInfo.setFps("60");
                            sysInfo.setTimeStamp(System.currentTimeMillis() + "");
                            String url = "https://report.example/appReport";
                            Map<String, Object> params = new HashMap<>();
                            params.put("appType", "1");
                            params.put("deviceInfo", deviceInfo);
                            params.put("userInfo", userInfo);
                            params.put("sysInfo", sysInfo);
                            Log.d("AppInfoService", JSON.toJSONString(params));
                            // The three info objects and appType are serialized with fastjson into
                            // one JSON body. The response callback does nothing, so the outcome is
                            // not used.
                            OkHttpUtils.post(url)
                                    .postJson(JSON.toJSONString(params))
                                    .execute(new JsonCallback<Object>() {
                                        @Override
                                        public void onResponse(boolean b, Object response, Request request, Response response1) {

                                        }
                                    });
                        } catch (Exception e) {
                        }

                    }
                }).start();
                break;
            default:
                break;
        }
    }

    /**
     * 录音操作：isOpen 为 "1" 开始录音，为 "0" 停止录音
     */
    private void AudioRecoding(String isOpen) {
        // Null or empty input does nothing. Any value other than "1" or "0" also ends without
        // action.
        if (TextUtils.isEmpty(isOpen)) {
            return;
        }

        if (isOpen.equals("1")) {

            // Each callback logs a small map of errorCode, errorDesc and either an event type or
            // the stop results. Errors carry the exception's own code and message.
            RecorderContract.RecorderCallback extCallback = new RecorderContract.RecorderCallback() {
                @Override
                public void onStartRecord(File file) {
                    Map<String, Object> success = new HashMap<>();
                    success.put("errorCode", "0");
                    success.put("errorDesc", "");
                    success.put("type", "start");
                    LogUtils.e("audio onStartRecord", success.toString());
                }

                @Override
                public void onPauseRecord() {
                    Map<String, Object> success = new HashMap<>();
                    success.put("errorCode", "0");
                    success.put("errorDesc", "");
                    success.put("type", "pause");
                    LogUtils.e("audio onPauseRecord", success.toString());
                }

                @Override
                public void onResumeRecord() {
                    Map<String, Object> success = new HashMap<>();
                    success.put("errorCode", "0");
                    success.put("errorDesc", "");
                    success.put("type", "resume");
                    LogUtils.e("audio onResumeRecord", success.toString());
                }

                @Override
                public void onStopRecord(File file, long duration) {
                    Map<String, Object> stopReturnParams = new HashMap<>();
                    stopReturnParams.put("errorCode", "0");
                    stopReturnParams.put("errorDesc", "");
                    stopReturnParams.put("outputUrl", file);
                    // voiceUrl appears in the logged map only if the converter calls onSuccess
                    // before the log line below runs.
                    AudioFileUtil.convertAudioFileToMp3(file, new AudioFileUtil.ConversionCallback() {
                        @Override
                        public void onSuccess(String voiceUrl) {
                            stopReturnParams.put("voiceUrl", voiceUrl);
                        }

                        @Override
                        public void onFailure(String error) {
                        }
                    });
                    stopReturnParams.put("duration", duration);
                    LogUtils.e("audio onStopRecord", stopReturnParams.toString());
                }

                @Override
                public void onError(AudioException audioException) {
                    Map<String, Object> success = new HashMap<>();
                    success.put("errorCode", audioException.getCode());
                    success.put("errorDesc", audioException.getMsg());
                    success.put("type", "error");
                    LogUtils.e("audio onError", success.toString());
                }

                @Override
                public void onRecordProgress(long mills, int amp) {
                }
            };
            // The callback is registered on the shared recorder before any check. Each failure
            // path below can then report through getRecorderCallback.
            AudioRecorder.getInstance().setRecorderCallback(extCallback);
            final FileRepositoryImpl fileRepository = FileRepositoryImpl.getInstance(this);
            // Storage space is checked before the permission, so a full device reports the
            // no-space error without ever asking for the microphone.
            if (!fileRepository.hasAvailableSpace(getApplicationContext())) {
                if (AudioRecorder.getInstance().getRecorderCallback() != null) {
                    AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordNoStorageSpaceException());
                }
            } else {
                if (this instanceof Activity) {
                    // With the microphone permission already granted, recording starts at once.
                    // Otherwise the user is asked first.
                    if (HyPermissionManager.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                        File recorderFile = fileRepository.provideRecordFile(AudioOutputFormat.AudioOutputFormatM4a);
                        // If no file can be provided for the M4A format, a create-file error is
                        // reported and recording does not start.
                        if (recorderFile == null) {
                            AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordCreateFileException());
                        } else {
                            String recorderPath = recorderFile.getAbsolutePath();
                            // The M4A path is passed with four numeric arguments that are parsed
                            // from fixed strings. The permission branch below passes the same
                            // values.
                            AudioRecorder.getInstance().startRecording(recorderPath, AudioOutputFormat.AudioOutputFormatM4a, Integer.parseInt("1"), Integer.parseInt("800"), Integer.parseInt("16000"), Integer.parseInt("60"));
                        }
                    } else {
                        // This path repeats the file creation and start steps only once the
                        // microphone permission is granted.
                        HyPermissionManager.requestPermission(this, new String[]{Manifest.permission.RECORD_AUDIO}, new HyPermissionRequestCallback() {
                            @Override
                            public void onAllPermissionGranted() {
                                File file = fileRepository.provideRecordFile(AudioOutputFormat.AudioOutputFormatM4a);
                                if (file == null) {
                                    AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordCreateFileException());
                                } else {
                                    String recorderPath = file.getAbsolutePath();
                                    AudioRecorder.getInstance().startRecording(recorderPath, AudioOutputFormat.AudioOutputFormatM4a, Integer.parseInt("1"), Integer.parseInt("800"), Integer.parseInt("16000"), Integer.parseInt("60"));
                                }
                            }

                            @Override
                            public void onAllPermissionNotGranted() {
                                // A refused permission is reported through the same callback as a
                                // permission-refused error.
                                AudioRecorder.getInstance().getRecorderCallback().onError(new AudioRecordPermissionRefuseException());
                            }
                        });
                    }
                }
            }

        } else if (isOpen.equals("0")) {
            // Stopping goes through the shared recorder, whose callback receives onStopRecord with
            // the file and duration.
            AudioRecorder.getInstance().stopRecording();
        }

    }

    public void testHttpApi() {
        // Sends a GET request and logs the parsed MyHomeResponse as JSON only when parsing
        // produced a non-null object.
        OkHttpUtils.get("https://api.example/app/my/home").execute(new JsonCallback<MyHomeResponse>() {
            @Override
            public void onResponse(boolean isFromCache, MyHomeResponse myHomeResponse, Request request, okhttp3.Response call1) {
                if (myHomeResponse != null) {
                    Log.d("onResponse", "onResponse: " + JSON.toJSONString(myHomeResponse));
                }
            }
        });
    }


    private void startFloatCus() {
        // From API 23 on, the float service starts only if drawing over other apps is allowed.
        // Otherwise the overlay settings screen opens and no service starts, so the user must
        // trigger this again after granting.
        if (Build.VERSION.SDK_INT >= 23) {
            Log.d("OrderFloatService", "OrderFloatService application init1");
            if (Settings.canDrawOverlays(this)) {
                Log.d("OrderFloatService", "OrderFloatService application init2");
                // Passes the flipped type as orderType. With type at 1 this sends 2, and the next
                // call sends 1.
                startService(new Intent(TestActivity.this, OrderFloatService.class).putExtra("orderType", (type = 3 - type)));
            } else {
                Log.d("OrderFloatService", "OrderFloatService application init3");
                startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            }
        } else {
            Log.d("OrderFloatService", "OrderFloatService application init4");
            startService(new Intent(TestActivity.this, OrderFloatService.class).putExtra("orderType", (type = 3 - type)));
        }
    }

    private void showSwitchSimplicityDialog() {
        // The popup is attached to the current top activity rather than to this screen. If there
        // is none, nothing is shown.
        Activity curactivity = LibraryDistribute.getDistribute().getTopActivity();
        if (curactivity != null) {
            SimplicityCustomerRemarksPopupWindow mSwitchSimplicityPopupWindow = new SimplicityCustomerRemarksPopupWindow(curactivity,
                    "mBoId", new SimplicityCustomerRemarksPopupWindow.IOnClickListener() {
                @Override
                public void CustomerRemarks(String status, String content) {
                }
            });
            // A new popup is built on every call, and it is shown unless it already reports itself
            // as showing.
            if (!mSwitchSimplicityPopupWindow.isShowing()) {
                mSwitchSimplicityPopupWindow.show();
            }
        }
    }
}
