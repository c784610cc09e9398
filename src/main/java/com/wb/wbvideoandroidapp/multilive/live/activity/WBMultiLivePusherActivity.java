/*
 * Live-push screen for multi-user interactive streaming, built on the hooks of
 * WBBaseLivePusherActivity. initContentView sets the layout. initLivePushContainer clears the URL
 * info, stores the login info, wraps two views of that layout in a MultiLiveLayoutContainer and
 * returns it as the push container. initPushContainer then starts the container. The public fields
 * are filled from intent extras by WBMultiLivePusherActivity$$ARouter$$Autowired.
 */
package com.wb.wbvideoandroidapp.multilive.live.activity;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.peltavan.GetLiveInfoBean;
import com.utils.UserUtils;
import com.wb.wbvideoandroidapp.multilive.R;
import com.wb.wbvideoandroidapp.multilive.live.component.holder.MultiLiveLayoutContainer;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.wbvideoandroidapp.baselive.live.activity.WBBaseLivePusherActivity;
import com.dortefen.wbvideoandroidapp.baselive.live.listener.ILivePushContainer;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;

public class WBMultiLivePusherActivity extends WBBaseLivePusherActivity {

    private MultiLiveLayoutContainer mInteractiveLiveLayoutContainer;//互动组件的组件
    public long mAppID;
    public long mUserSource;
    public String mUserBiz;
    public String mPushUrl;
    public long mChannelId;

    public int mBitRate;

    public int mFrameRate;

    public boolean mNeedClosePush;
    public String title;
    public GetLiveInfoBean.DataDTO.LiveInfoDTO liveInfo;

    public String channel_appid;
    public int channel_source;
    public int bizSource;

    @Override
    protected ILivePushContainer initLivePushContainer(final Context context) {
        // 初始化各种组件
        switchEnvironment();
        // Both lookups need the layout from initContentView to be set first; otherwise
        // findViewById returns null and the container is built with null views.
        View root = findViewById(R.id.wbvideoapp_live_relativelayout);
        View holder = findViewById(R.id.holder_interactive_ex);
        mInteractiveLiveLayoutContainer = new MultiLiveLayoutContainer(this, root, holder);
        return mInteractiveLiveLayoutContainer;
    }

    @Override
    protected void initPushContainer() {
        // Calls onStart on the base class's mILivePushContainer with no null check, so this must
        // run after that field holds a container.
        mILivePushContainer.onStart();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.multi_live_activity);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Clears the cached URL info and stores the current login info.
     */
    private void switchEnvironment() {
        UrlInfo.getInstance().ClearUrlInfo();
        // Stores the user id and nickname from UserUtils, together with a ticket taken from
        // LoginClient for this context. This runs before initLivePushContainer builds the
        // container.
        AccountManagerEX.getInstance().storeLoginInfo(UserUtils.getUserId(this), LoginClient.getTicket(this, ".login.example", "PPU"), UserUtils.getNickName(this));
    }


}
