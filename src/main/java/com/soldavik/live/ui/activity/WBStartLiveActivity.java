/*
 * Builds the screen where a user enters a live title of up to 30 characters and picks a cover
 * image, and enables the start button only when both are present. A start tap checks camera and
 * microphone permissions, the title, the cover and the network type, then saves the cover to
 * COVER_PATH and runs a background thread that posts counts 0 to 3, one second apart, to a
 * handler. Counts 0 to 2 animate the three, two, one images, and count 3 asks WBStartLivePresenter
 * to start the live with the title and cover path, then shows a touch-blocking overlay. The
 * presenter answers through onGetMeaasgeSuccess, which routes to the pusher screen with the stream
 * settings and closes this one, or through onGetMeaasgeFail, which toasts and hides the overlay.
 */
package com.soldavik.live.ui.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavik.R;
import com.soldavik.live.bean.StartLiveResult;
import com.soldavik.live.contract.presenter.WBStartLivePresenter;
import com.soldavik.live.contract.view.IWBStartLiveView;
import com.soldavik.live.utils.BitmapSimpleUtils;
import com.soldavik.live.utils.CommonUtils;
import com.soldavik.live.utils.LiveFileUtils;
import com.soldavik.live.utils.SoftReferenceHandler;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.soldavik.video.ui.widget.DeleteDialogView;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RouterPage(key = "startLive")
public class WBStartLiveActivity extends BaseActivity implements IWBStartLiveView {

    /**
     * Extra keys under which onGetMeaasgeSuccess passes stream settings and channel fields to the
     * pusher screen; reading them back there needs these same keys.
     */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String PUSH_URL = "push_url";
    public static final String FRAME_RATE = "frame_rate";
    public static final String BIT_RATE = "bit_rate";
    public static final String APPID = "live_appid";
    public static final String SOURCE = "live_source";
    public static final String BIZ = "live_biz";
    public static final String CHANNEL_ID = "channel_id";
    public static final String TITLE = "live_title";

    /**
     * Route path handed to ARouter in onGetMeaasgeSuccess to open the pusher screen.
     */
    private static final String mARouterPathLive = "/live/ui/activity/WBLivePusherActivity";
    private Context mContext;
    @BindView(R.id.rl_start_live_activity)
    public ViewGroup mRlStartLive;
    @BindView(R.id.wbvideoapp_live_start_button)
    public Button mbutton;
    @BindView(R.id.wbvideoapp_live_add_title_edittext)
    public EditText mTitleEdittext;
    @BindView(R.id.wbvideoapp_live_close_text)
    public TextView mStartliveBack;
    @BindView(R.id.iv_clear_title)
    public ImageView mClearTitle;
    @BindView(R.id.rl_cover_container)
    public RelativeLayout mRlCoverContainer;
    @BindView(R.id.iv_start_live_cover)
    public ImageView mSelectCoverView;
    @BindView(R.id.wbvideoapp_live_start_relative)
    public RelativeLayout mStartLiveRelative;
    @BindView(R.id.wbvideoapp_live_countdown_relative)
    public RelativeLayout mCountLiveRelative;
    @BindView(R.id.wbvideoapp_startlive_cover)
    public RelativeLayout mStartLiveCover;
    @BindView(R.id.wbvideoapp_live_countdown_text)
    public ImageView mCountliveText;

    private WBStartLivePresenter mWBStartLivePresenter;
    private String symbol = "startLive";
    /**
     * Request code for the image picker; onActivityResult ignores results that carry any other
     * code.
     */
    private final static int RESULT_LOAD_IMAGE = 100;
    /**
     * Static, so every instance of this activity shares it; set in initView, passed to
     * BitmapSimpleUtils.saveBitmap on start, and sent to the presenter when the countdown reaches
     * 3.
     */
    private static String COVER_PATH;
    /**
     * Trimmed title, refreshed by updateButton and by the start click; the handler sends it to the
     * presenter at count 3.
     */
    private String liveTitle;
    /**
     * Cover picked in onActivityResult; null means no usable cover, which keeps the start button
     * disabled. It is recycled in onDestroy.
     */
    private Bitmap liveCover;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());

        // Order matters: initView binds the views that initListener and updateButton use, and
        // updateButton runs last so the button starts gray and unclickable until a title and a
        // cover exist.
        initView();
        initData();
        initListener();
        updateButton();
    }

    public void initView() {
        // Fills the @BindView fields through the generated WBStartLiveActivity_ViewBinding; every
        // later view access depends on this having run.
        ButterKnife.bind(this);

        // Replaces the root's layout params with full-size ones whose top margin equals the status
        // bar height, so the content starts below the status bar.
        int statusBarHeight = TitleBar.getStatusBarHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.topMargin = statusBarHeight;
        mRlStartLive.setLayoutParams(layoutParams);

        mContext = this;

        // When app-specific external storage is available, the path is a file named by
        // CommonUtils.createID() inside a zenvelor_app_live_cover folder there; otherwise a fixed
        // folder under shared storage is used and created if absent.
        if (getExternalFilesDir("") != null) {
            COVER_PATH = getExternalFilesDir("").getAbsolutePath() + "/zenvelor_app_live_cover/" + CommonUtils.createID();
        } else {
            COVER_PATH = "/storage/emulated/0/zenvelor_app_live_cover/";
            File saveFile = new File(COVER_PATH);

            if (!saveFile.exists()) {
                saveFile.mkdirs();
            }
        }
    }

    public void initData() {
        mWBStartLivePresenter = new WBStartLivePresenter(this);
    }

    public void initListener() {
        mClearTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Clearing the text fires mTextWatcher, which hides this clear icon and disables
                // the start button.
                mTitleEdittext.setText("");
            }
        });

        mTitleEdittext.addTextChangedListener(mTextWatcher);

        mStartliveBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("fbydy", "fbyd_gb"));
                finish();
            }
        });
        // Returning true consumes every touch on the overlay, so the controls beneath cannot be
        // used while it is shown during the start request.
        mStartLiveCover.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        mbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // If either permission is missing, the system request is shown and this tap ends
                // here; the start flow does not resume from this listener once permission is
                // granted.
                if (!initPermission()) {
                    return;
                }

                // Checks run in order: an empty title, then a missing cover, each reported by a
                // one-button dialog; only after both pass is the network type checked.
                liveTitle = mTitleEdittext.getText().toString().trim();
                if (!TextUtils.isEmpty(liveTitle)) {
                    if (liveCover != null) {
                        // No network only toasts; any type other than "wifi" asks for confirmation
                        // first; on wifi, or after confirming, the cover is saved, the countdown
                        // starts and the start panel is swapped for the countdown panel.
                        String netType = ZenveLorUtil.getNetworkType(WBStartLiveActivity.this.getApplication());
                        if ("none".equals(netType)) {
                            ZenveLorUtil.toast(WBStartLiveActivity.this.getApplication(), true, "开启直播失败,请检查您的网络状况");
                        } else if (!"wifi".equals(netType)) {
                            final CommonDialog mBackDialog = new CommonDialog(WBStartLiveActivity.this);
                            mBackDialog.setBtnCancelText("取消");
                            mBackDialog.setBtnCancelColor(R.color.lc_999999);
                            mBackDialog.setContent("当前不是WIFI环境,是否开启直播?");
                            mBackDialog.setContentColor(R.color.lc_333333);
                            mBackDialog.setBtnSureText("确定");
                            mBackDialog.setBtnSureColor(R.color.home_bottom_color);
                            mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                                @Override
                                public void onDialogClickSure() {
                                    mBackDialog.dismiss();
                                    // The cover is written to COVER_PATH before the countdown
                                    // because the presenter receives that same path when the count
                                    // reaches 3, about three seconds later.
                                    BitmapSimpleUtils.saveBitmap(liveCover, COVER_PATH);
                                    openCountDown();
                                    mStartLiveRelative.setVisibility(View.INVISIBLE);
                                    mCountLiveRelative.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onDialogClickCancel() {
                                    mBackDialog.dismiss();
                                }
                            });
                            mBackDialog.show();
                        } else {
                            BitmapSimpleUtils.saveBitmap(liveCover, COVER_PATH);
                            openCountDown();
                            mStartLiveRelative.setVisibility(View.INVISIBLE);
                            mCountLiveRelative.setVisibility(View.VISIBLE);
                        }
                    } else {
                        final DeleteDialogView deleteDialogView = new DeleteDialogView(mContext);
                        deleteDialogView.setOne();
                        deleteDialogView.setTitle("请选择封面");
                        deleteDialogView.setCancel("0K");
                        deleteDialogView.setOnCancelClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
								WmdaAgent.onViewClick(v);
                                deleteDialogView.dismiss();
                            }
                        });
                        deleteDialogView.show();
                    }
                } else {
                    final DeleteDialogView deleteDialogView = new DeleteDialogView(mContext);
                    deleteDialogView.setOne();
                    deleteDialogView.setTitle("请输入直播标题");
                    deleteDialogView.setCancel("0K");
                    deleteDialogView.setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
							WmdaAgent.onViewClick(v);
                            deleteDialogView.dismiss();
                        }
                    });
                    deleteDialogView.show();
                }
            }
        });

        mRlCoverContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("fbydy", "fbyd_fm"));
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                    i.setType("image/*");
                    startActivityForResult(i, RESULT_LOAD_IMAGE);
                } else {
                    ZenveLorUtil.toast(getBaseContext(), true, "存储卡不存在，请插入存储卡");
                }
            }
        });
    }


    /**
     * Collects whichever of CAMERA and RECORD_AUDIO are not granted and requests them together
     * with request code 1. Returns true only when the list is empty; for example, with the camera
     * granted and the microphone not, it makes a one-item request and returns false.
     */
    public boolean initPermission() {
        List<String> permissionsList = new ArrayList<>();
        String[] permissions = new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        // 检查相机权限
        if (checkCallingOrSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permissions[0]);
        }
        if (checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permissions[1]);
        }
        if (permissionsList.size() > 0) {
            ActivityCompat.requestPermissions(this, permissionsList.toArray(new String[permissionsList.size()]), 1);
        }
        return permissionsList.size() == 0;
    }

    /**
     * Caps the title at 30 characters, logs each change, and keeps the clear icon and the start
     * button in step with the text.
     */
    TextWatcher mTextWatcher = new TextWatcher() {
        private CharSequence temp;

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUmengAgent.ins().log(LogUmengEnum.FBZB, LogUmengAgent.ins().genKeyValueMap("fbydy", "fbyd_bt"));
            temp = charSequence;
            int number = charSequence.length();
            // Example: pasting to reach 35 characters replaces the text with its first 30 and puts
            // the cursor at the end; that setText fires this method again with length 30, which
            // passes the check.
            if (number > 30) {
                mTitleEdittext.setText(charSequence.toString().substring(0, 30));
                mTitleEdittext.setSelection(30);
                toastFull();
            }
            updateButton();

            // Empty text hides the clear icon and any text shows it, so the icon is never offered
            // with nothing to clear.
            if (charSequence.length() > 0) {
                mClearTitle.setVisibility(View.VISIBLE);
            } else {
                mClearTitle.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (temp.length() > 30) {
                ZenveLorUtil.toast(getBaseContext(), true, "标题最多30字");
            }
        }
    };

    public void toastFull() {
        ZenveLorUtil.toast(this, true, "标题最多30字");
    }

    /**
     * Enables the button only when the trimmed title is non-empty and liveCover is set; a title of
     * only spaces trims to empty and leaves it gray and unclickable. It also refreshes liveTitle
     * as a side effect.
     */
    public void updateButton() {
        liveTitle = mTitleEdittext.getText().toString().trim();
        if (!TextUtils.isEmpty(liveTitle) && liveCover != null) {
            mbutton.setClickable(true);
            mbutton.setBackground(getResources().getDrawable(R.drawable.btn_orange_corner_4_bg));
            mbutton.setTextColor(getResources().getColor(R.color.lc_ffffff));
        } else {
            mbutton.setClickable(false);
            mbutton.setBackground(getResources().getDrawable(R.drawable.btn_gray_corner_4_bg));
            mbutton.setTextColor(getResources().getColor(R.color.lc_999999));
        }
    }

    public int getLayoutResId() {
        return R.layout.wbvideoapp_activity_startlive;
    }

    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onGetMeaasgeSuccess(StartLiveResult result) {
        // Hides the overlay shown at count 3 before leaving this screen.
        if (mStartLiveCover != null) {
            mStartLiveCover.setVisibility(View.GONE);
        }

        // Navigation happens only when the result carries a channel, while the screen finishes
        // either way. The stream size is fixed at 540 by 360, at 15 frames per second and a bit
        // rate of 800 * 1000 = 800000; the push URL, ids, biz and title come from the channel.
        if (result != null && result.data != null && result.data.channel != null) {
            ARouter.getInstance().build(mARouterPathLive)
                    .withInt(WIDTH, 540)
                    .withInt(HEIGHT, 360)
                    .withString(PUSH_URL, result.data.channel.upstreamAddress)
                    .withInt(FRAME_RATE, 15)
                    .withInt(BIT_RATE, 800 * 1000)
                    .withLong(APPID, result.data.channel.appid)
                    .withLong(SOURCE, result.data.channel.source)
                    .withString(BIZ, result.data.channel.biz)
                    .withString(TITLE, result.data.channel.title)
                    .withLong(CHANNEL_ID, result.data.channel.channelId)
                    .navigation();
        }

        finish();
    }

    @Override
    public void onGetMeaasgeFail(final String message) {
        // Posts to the main thread, so this callback may arrive on another thread; it toasts the
        // message and removes the overlay, leaving the screen open.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ZenveLorUtil.toast(WBStartLiveActivity.this, true, "直播开启失败:" + message);
                if (mStartLiveCover != null) {
                    mStartLiveCover.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result that carries an intent is handled; a cancel leaves the
        // previous cover in place.
        if (requestCode == RESULT_LOAD_IMAGE && RESULT_OK == resultCode && null != data) {
            Uri selectedImage = data.getData();

            String imagePath = LiveFileUtils.getRealPathFromURI(this, selectedImage);
            // The image is loaded through BitmapSimpleUtils.returnRotatePhoto from its resolved
            // path and URI. A null result still overwrites any earlier cover, so a failed pick
            // clears the cover and the button goes gray again.
            liveCover = BitmapSimpleUtils.returnRotatePhoto(imagePath, getBaseContext(), selectedImage);
            if (liveCover != null) {
                mSelectCoverView.setImageBitmap(liveCover);
            } else {
                ZenveLorUtil.toast(this, true, "该照片不可用，请选择其他照片");
            }
            updateButton();
        }
    }

    /**
     * Countdown images indexed by counts 0 to 2: three, then two, then one.
     */
    final int[] countId = {R.mipmap.wbvideoapp_live_countdown_three, R.mipmap.wbvideoapp_live_countdown_two, R.mipmap.wbvideoapp_live_countdown_one};

    public void openCountDown() {
        createAnimationThread();
    }

    public void createAnimationThread() {
        // Sends counts 0, 1, 2 and 3 and sleeps one second after each, so count 3 arrives roughly
        // three seconds after the start; the handler does all the view work.
        Thread animationThread = new Thread() {
            @Override
            public void run() {
                for (int i = 0; i < 4; i++) {
                    Message msg = handler.obtainMessage();
                    msg.obj = i;
                    handler.sendMessage(msg);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        animationThread.start();
    }


    Handler handler = new SoftReferenceHandler(this) {
        @Override
        public void handleMessage(android.os.Message msg) {
            // The countdown thread keeps sending after onDestroy; those counts are dropped here.
            if (isDestroyed()) {
                return;
            }
            int id = (int) msg.obj;
            // Count 3 ends the countdown: it starts the request, hides the countdown panel and
            // shows the touch-blocking overlay until the presenter answers.
            if (id == 3) {  //播放3个数动画

                if (mWBStartLivePresenter != null) {
                    mWBStartLivePresenter.postStartLive(liveTitle, COVER_PATH);
                }

                if (mCountLiveRelative != null) {
                    mCountLiveRelative.setVisibility(View.GONE);
                }
                if (mStartLiveCover != null) {
                    mStartLiveCover.setVisibility(View.VISIBLE);
                }
            } else {
                if (mCountliveText != null) {
                    mCountliveText.setImageResource(countId[id]);
                    // Each count image grows from scale 0 to 1 on both axes over 1000 ms, matching
                    // the one-second spacing of the messages.
                    mCountliveText.setScaleX(0);
                    mCountliveText.setScaleY(0);
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(mCountliveText, "scaleX", 0, 1);
                    scaleX.setDuration(1000);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(mCountliveText, "scaleY", 0, 1);
                    scaleY.setDuration(1000);

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(scaleX, scaleY);
                    set.start();
                }
            }
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Drops countdown messages already queued; handleMessage drops those sent later.
            handler.removeCallbacksAndMessages(null);
        }

        // Recycling frees the cover's pixels, and the field is nulled so nothing draws the
        // recycled bitmap.
        if (liveCover != null) {
            liveCover.recycle();
            liveCover = null;
        }
    }
}
