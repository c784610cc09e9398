/*
 * Guides the user to register through WeChat: tapping the register button logs the click, checks
 * WXAuth.checkInsert and asks WXAuth to open the WeChat app. guideFlags holds two bits, one set
 * once WeChat was asked to open and one set by onPause and cleared by onResume. A check run 200 ms
 * after the open call reads both bits, and a page that has not paused by then is taken to mean
 * WeChat did not appear, so a failure toast is shown. An optional logo resource id can be passed
 * in the intent.
 */
package com.dortefen.loginsdk.abroad;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.dortefen.loginsdk.R;
import com.dortefen.loginsdk.actionlog.LoginActionLog;
import com.dortefen.loginsdk.activity.BaseFragmentActivity;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thirdapi.wxauth.WXAuth;
import com.dortefen.loginsdk.utils.AppToastUtils;

/**
 * 海外微信注册的引导页，引导用户跳转到微信注册
 * 
 */
public class WeiXinRegisterGuideActivity extends BaseFragmentActivity {

    private final int noResult    = -1;
    private final int weChatOpened = 1;
    private final int resumed      = 1 << 1;
    
    // 标记位：是否已打开微信、页面是否已暂停
    private int guideFlags = 0;

    public void onClickBackButton(View v) {
        LoginActionLog.writeClientLog(this, "loginregisterg", "back");
        finish();
    }

    /**
     * 点击微信注册
     * 
     * @param v
     */
    public void onClickWeChatRegister(View v) {
        LoginActionLog.writeClientLog(this, "loginregisterg", "wechatregister");
        // When checkInsert reports false nothing is launched, and the same toast as for a launch
        // error is shown.
        if (!WXAuth.checkInsert()) {
            AppToastUtils.showToast(R.string.loginsdk_abroad_wechat_invoke_failed);
            return;
        }

        // Any Throwable from opening WeChat is logged and shown as the toast, and the early return
        // means no flag is set and no delayed check is posted.
        try {
            WXAuth.openWXApp();
        } catch (Throwable e) {
            LOGGER.log("open wechat failed", e);
            AppToastUtils.showToast(R.string.loginsdk_abroad_wechat_invoke_failed);
            return;
        }

        guideFlags |= weChatOpened;

        // 延时检查，若微信未被唤起则提示失败
        v.postDelayed(new Runnable() {

            @Override
            public void run() {
                // 已尝试打开微信，但本页面未进入暂停状态
                if ((guideFlags & weChatOpened) == 1 && (guideFlags & resumed) != 2) {
                    AppToastUtils.showToast(R.string.loginsdk_abroad_wechat_invoke_failed);
                }
                
            }
        }, 200);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loginsdk_wechat_register_guide);

        int resId = -1;
        if (getIntent() != null) {
            // The extra defaults to -1, and -1 keeps the logo from the layout.
            resId = getIntent().getIntExtra("com.dortefen:loginsdk:logo_res", -1);
        }
        if (resId != -1) {
            ImageView iv = (ImageView) findViewById(R.id.iv_logo);
            iv.setImageResource(resId);
        }
        
        // Masking with 0 clears both bits so a new page starts with no launch recorded.
        guideFlags = guideFlags & 0;
        
        //页面展示打点
        LoginActionLog.writeClientLog(this, "loginregisterg", "pageshow");
    }

    @Override
    protected void onPause() {
        super.onPause();
        
        // This is the bit the delayed check looks for to decide WeChat came to the front.
        guideFlags |= resumed;
    }

    @Override
    protected void onResume() {
        super.onResume();

        guideFlags = guideFlags & ~resumed;
        
    }
}
