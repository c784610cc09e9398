/*
 * Base activity for a live-push screen: it sets up a full-screen, keep-screen-on window with a
 * transparent status bar, lets the subclass build its layout and supply an ILivePushContainer,
 * then forwards resume, pause, activity results, back presses and destruction to that container.
 * Permission results go to an optional listener set through setIPermissionListener. The public
 * string constants are key names shared with other code; none is read in this class.
 */
package com.dortefen.wbvideoandroidapp.baselive.live.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.utils.AppInfoUtils;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.IPermissionListener;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.LiveInstanceManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;

public abstract class WBBaseLivePusherActivity extends AppCompatActivity {


    protected final String TAG = getClass().getSimpleName();

    public static final String PUSH_URL = "push_url";
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
    public static final String FRAME_RATE = "frame_rate";
    public static final String BIT_RATE = "bit_rate";
    public static final String LIVE_INFO = "live_info"; // 直播信息
    public static final String APPID = "live_appid"; // appid
    public static final String BIZ = "live_biz"; // biz
    public static final String CHANNEL_ID = "channel_id"; // channelId
    public static final String SOURCE = "live_source"; // 平台
    public static final String BIZ_SOURCE = "biz_source"; // 业务方source
    public static final String CHANNEL_SOURCE = "channel_source"; // 渠道

    public static final String CHANNEL_APPID = "channel_appid"; // 来源的appid
    public static final String TITLE = "title"; // 标题
    public static final String SCREENORIENTATION = "screenOrientation"; // 横屏竖屏
    public static final String NEED_CLOSE_PUSH = "need_close_push"; // 关闭推流页面

    /**
     * use container
     */
    protected ILivePushContainer mILivePushContainer;
    /**
     * Optional; while it is null, permission results go no further than the framework call.
     */
    protected IPermissionListener mIPermissionListener;

    protected LiveInstanceManager mLiveInstanceManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the push screen is shown; onDestroy clears the flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before initContentView, since Android rejects requestWindowFeature once content
        // has been added.
        initNoTitle();
        immersionStatusBar();
        // ARouter injection runs before initContentView, so injected fields are already filled
        // when the subclass builds its layout.
        ARouter.getInstance().inject(this);
        initContentView();
        setListener();
        mLiveInstanceManager = LiveInstanceManager.getInstance();
        LogUtil.d(TAG, "onCreate() called with: savedInstanceState = [" + savedInstanceState + "]");
        // The container is created only after the layout exists, and every lifecycle forward below
        // dereferences it without a null check, so initLivePushContainer must not return null.
        mILivePushContainer = initLivePushContainer( WBBaseLivePusherActivity.this);
        // Runs last, when mILivePushContainer is already assigned.
        initPushContainer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mILivePushContainer.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mILivePushContainer.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mILivePushContainer.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mIPermissionListener != null) {
            mIPermissionListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether back closes the screen is left wholly to the container.
        mILivePushContainer.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mILivePushContainer.onDestroy();
    }

    public void setIPermissionListener(IPermissionListener iPermissionListener) {
        mIPermissionListener = iPermissionListener;
    }


    protected abstract void initContentView();

    protected abstract ILivePushContainer initLivePushContainer(Context context);

    protected abstract void initPushContainer();

    private void initNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
    }

    private void immersionStatusBar() {
        // KitKat up to pre-Lollipop only gets a translucent status bar; Lollipop and later take
        // the fully transparent path in moreThanLollipopStatusBar.
        if (AppInfoUtils.hasKitKat() && !AppInfoUtils.hasLollipop()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        } else if (AppInfoUtils.hasLollipop()) {
            moreThanLollipopStatusBar();
        }
        // Hardware acceleration is requested for every device model except the one named here, and
        // the model name is logged at error level each time.
        if (!Build.MODEL.equals("HUAWEI MT7-TL10")) {
            Log.e("version", Build.MODEL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,

                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
    }

    private void moreThanLollipopStatusBar() {
        Window window = getWindow();
        // 透明状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Lay out content behind the status bar
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect;
        // 0x00000000 has zero alpha, so the bar is fully transparent.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏颜色
        window.setStatusBarColor(0x00000000);
        // On Marshmallow and later this second call replaces the earlier visibility flags rather
        // than adding to them, giving dark status bar icons with layout still under the bar but
        // without LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Empty; onCreate calls it between building the layout and creating the container.
     */
    private void setListener() {
    }

}
