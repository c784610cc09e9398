/*
 * Backs the notification settings screen: it binds a title bar, four rows that open other settings
 * pages, a link to a routed page and two toggles, then copies stored state into the toggles.
 * Do-not-disturb changes go to the server as open or close requests. The reply decides the locally
 * stored trace rest state and whether the toggle is flipped back without firing a request. The
 * in-app notification toggle only writes a local preference. initView must run before initData and
 * setListener, which both use the views it finds, and initData should run before setListener so
 * its setChecked calls do not reach onCheckedChanged and send a request.
 */
package com.soldavik.model.mycenter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.braretec.callback.DialogCallback;
import com.db.sp.SettingPushPreferUtil;
import com.soldavik.R;
import com.soldavik.activity.mycenter.AppInformSettingActivity;
import com.soldavik.activity.mycenter.AppPushSettingActivity;
import com.soldavik.activity.mycenter.NotificationSettingActivity;
import com.soldavik.activity.mycenter.WxPushSettingActivity;
import com.soldavik.bean.FootmarkStateReponse;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.router.HyPageRouterUtils;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as the click and checked-change listener for its own views, so onClick and onCheckedChanged
 * dispatch by view id.
 */
public class NotificationSettingActivityModel extends BaseModel implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    private NotificationSettingActivity mContext;
    private TitleBar tb_setting_title;
    private RelativeLayout rlWxPush,rlAppPush, phoneInform, messageInfo;
    private ToggleButton tbNight, tbInAppNotification;
    private TextView tvNotifyOptimize;
    /**
     * The activity serves both as the Context for preferences, toasts and intents and as the
     * source of views through findViewById.
     */
    public NotificationSettingActivityModel(NotificationSettingActivity mContext) {
        this.mContext = mContext;
    }

    /**
     * Each lookup returns null if the activity's layout lacks that id, which would then fail later
     * in initData or setListener.
     */
    public void initView() {
        tb_setting_title = mContext.findViewById(R.id.tb_setting_title);
        rlWxPush = mContext.findViewById(R.id.rl_setting_wx_push);
        rlAppPush = mContext.findViewById(R.id.rl_setting_app_push);
        phoneInform = mContext.findViewById(R.id.rl_setting_phone_inform);
        messageInfo = mContext.findViewById(R.id.rl_setting_message_inform);
        tbNight = mContext.findViewById(R.id.tb_setting_night);
        tbInAppNotification = mContext.findViewById(R.id.tb_in_app_notification);
        tvNotifyOptimize = mContext.findViewById(R.id.tv_notify_optimize);
    }

    public void initData() {

        tb_setting_title.setImmersive(true);
        tb_setting_title.setBackgroundColor(Color.WHITE);
        tb_setting_title.setLeftImageResource(R.mipmap.title_back);
        // The back arrow reports the click to WmdaAgent and then behaves like the system back key.
        tb_setting_title.setLeftClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
            WmdaAgent.onViewClick(v);
                mContext.onBackPressed();
            }
        });
        tb_setting_title.setTitle("消息通知设置");
        tb_setting_title.setTitleColor(Color.BLACK);
        tb_setting_title.setDividerColor(Color.parseColor("#DFE0E1"));

        initPushDate();
    }

    /**
     * 初始化开关按钮状态
     */
    private void initPushDate() {
        // Only a stored trace rest state of exactly 1 checks the do-not-disturb toggle; 0 or any
        // other value leaves it unchecked.
        boolean voice = UserUtils.getTraceRestState(mContext) == 1;
        tbNight.setChecked(voice);
        boolean InAppNotification = SettingPushPreferUtil.getInstance(mContext).isInAppNotification();
        tbInAppNotification.setChecked(InAppNotification);
    }

    /**
     * The title bar's back listener is set in initData, so only these seven views are wired here.
     */
    public void setListener() {
        rlAppPush.setOnClickListener(this);
        rlWxPush.setOnClickListener(this);
        phoneInform.setOnClickListener(this);
        messageInfo.setOnClickListener(this);
        tbNight.setOnCheckedChangeListener(this);
        tbInAppNotification.setOnCheckedChangeListener(this);
        tvNotifyOptimize.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        // Rows and the optimize link open other screens; clicks from any id not listed are
        // ignored.
        switch (view.getId()) {
            case R.id.rl_setting_wx_push:
                gotoWxPushActivity();
                break;
            case R.id.rl_setting_app_push:
                gotoAppPushActivity();
                break;
            case R.id.rl_setting_phone_inform:
                gotoPhoneInformActivity();
                break;
            case R.id.rl_setting_message_inform:
                gotoMessageInformActivity();
                break;
            case R.id.tv_notify_optimize:
                gotoNotifyOptimize();
                break;
            default:
                break;
        }
    }

    /**
     * Opens the page through the router by its native-page URL, with no extra parameters.
     */
    private void gotoNotifyOptimize() {
        HyPageRouterUtils.openPageByUrl(mContext, "hysjt://native/page/core/notifyOptimize", null);
    }

    /**
     * 免打扰
     */
    private void setNightSwitch(boolean isChecked) {
        // The toggle stays where the user put it; the request callbacks decide what is stored and
        // whether the toggle is flipped back.
        if (isChecked) {
            openRest();
        } else {
            closeRest();
        }
    }
    /**
     * Logs the event, saves the vibrate flag in the push preferences and passes the same value to
     * UserUtils.setShakeState, so both stores hold it.
     */
    private void setVibrateSwitch(boolean isChecked) {
        LogUmengAgent.ins().log(LogUmengEnum.LOG_SHEZHIXQY_ZDTX);
        SettingPushPreferUtil.getInstance(mContext).savePushVibrateAlertState(isChecked);
        if (isChecked) {
            UserUtils.setShakeState(mContext,true);
        } else {
            UserUtils.setShakeState(mContext,false);
        }
    }

    /**
     * Only saves the local preference and sends no request; initPushDate reads it back the next
     * time the screen is set up.
     */
    private void setInAppNotification(boolean isChecked) {
        SettingPushPreferUtil.getInstance(mContext).saveInAppNotification(isChecked);
    }

    /**
     * Follows the same pattern as setVibrateSwitch for sound: log, save in the push preferences,
     * then UserUtils.setSoundState.
     */
    private void setVoiceSwitch(boolean isChecked) {
        LogUmengAgent.ins().log(LogUmengEnum.LOG_SHEZHIXQY_SYTX);
        SettingPushPreferUtil.getInstance(mContext).savePushSoundAlertState(isChecked);
        if (isChecked) {
            UserUtils.setSoundState(mContext,true);
        } else {
            UserUtils.setSoundState(mContext,false);
        }
    }

    /**
     * Logs the settings event with its key and value pair, then opens the page;
     * gotoAppPushActivity does the same with its own pair.
     */
    private void gotoWxPushActivity(){
        LogUmengAgent.ins().log(LogUmengEnum.SZJM.getEventid(), LogUmengAgent.ins().genKeyValueMap("WXTZ-RK", "WXXX-TAB"));
        PageSwitchUtils.goToActivity(mContext,WxPushSettingActivity.class);
    }

    private void gotoAppPushActivity() {
        LogUmengAgent.ins().log(LogUmengEnum.SZJM.getEventid(), LogUmengAgent.ins().genKeyValueMap("SJTTZ-RK", "SJTXX-TAB"));
        PageSwitchUtils.goToActivity(mContext,AppPushSettingActivity.class);
    }

    /**
     * The phone and message rows open the same activity and differ only in the "type" extra, 1
     * here and 2 in gotoMessageInformActivity.
     */
    private void gotoPhoneInformActivity(){
        Intent intent = new Intent(mContext,AppInformSettingActivity.class);
        intent.putExtra("type",1);
        mContext.startActivity(intent);
    }

    private void gotoMessageInformActivity(){
        Intent intent = new Intent(mContext,AppInformSettingActivity.class);
        intent.putExtra("type",2);
        mContext.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for user taps and also for setChecked calls made while the listener is attached,
        // which is why setNightChecked detaches it first.
        switch (buttonView.getId()) {
            //免打扰
            case R.id.tb_setting_night:
                setNightSwitch(isChecked);
                break;
            case R.id.tb_in_app_notification:
                setInAppNotification(isChecked);
                break;
            default:
                break;
        }
    }
    /**
     * 关闭免打扰
     */
    private void closeRest() {
        // Only onError moves the toggle back; onResponse changes the stored state alone.
        OkHttpUtils.get("https://api.example/app/trace/rest/close")
                .execute(new DialogCallback<FootmarkStateReponse>(mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, FootmarkStateReponse footmarkStateReponse, Request request, Response response) {

                        // State "1" means the close took effect, so 0 (off) is stored; a null
                        // body, null data or any other state stores 1.
                        if (footmarkStateReponse != null && footmarkStateReponse.getData() != null
                                && "1".equals(footmarkStateReponse.getData().getState())) {
                            UserUtils.setTraceRestState(mContext, 0);
                        } else {
                            UserUtils.setTraceRestState(mContext, 1);
                        }

                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // A failed request stores 1 (still on) and turns the toggle back on.
                        super.onError(isFromCache, call, response, e);
                        UserUtils.setTraceRestState(mContext, 1);
                        setNightChecked(true);
                    }
                });
    }

    /**
     * Removing the listener around setChecked keeps a revert from re-entering onCheckedChanged,
     * which would otherwise send the opposite open or close request.
     */
    private void setNightChecked(boolean checked) {
        tbNight.setOnCheckedChangeListener(null);
        tbNight.setChecked(checked);
        tbNight.setOnCheckedChangeListener(this);
    }

    /**
     * 开启免打扰
     */
    private void openRest() {
        // The reply's state decides the outcome; on a refusal the server's message is shown, 0 is
        // stored and the toggle is turned off without firing a request.
        OkHttpUtils.get("https://api.example/app/trace/rest/open")
                .execute(new DialogCallback<FootmarkStateReponse>(mContext) {
                    @Override
                    public void onResponse(boolean isFromCache, FootmarkStateReponse footmarkStateReponse, Request request, Response response) {

                        // A null body or null data leaves both the stored state and the toggle
                        // unchanged.
                        if (footmarkStateReponse != null) {
                            FootmarkStateReponse.FootmarkStateBean data = footmarkStateReponse.getData();
                            if (data != null) {

                                if ("1".equals(data.getState())) {
                                    UserUtils.setTraceRestState(mContext, 1);
                                } else {
                                    Toast.makeText(mContext, data.getMsg(), Toast.LENGTH_SHORT).show();
                                    UserUtils.setTraceRestState(mContext, 0);
                                    setNightChecked(false);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // A failed request stores 0 (off), but the toggle itself is not changed
                        // here.
                        super.onError(isFromCache, call, response, e);
                        UserUtils.setTraceRestState(mContext, 0);
                    }
                });
    }
}
