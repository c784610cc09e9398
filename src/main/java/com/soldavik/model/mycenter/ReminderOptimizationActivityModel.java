/*
 * Drives the reminder optimization screen, where four rows show whether system notifications,
 * phone volume, message notification settings and official account binding are optimized, with red
 * text when they are not. The volume row comes from a VolumeChangeObserver created in initView: it
 * is read once in initData and updated in onVolumeChanged. The notification row is checked each
 * time setNotificationEnabled is called. The other two rows, and the URLs that two of the rows
 * open on click, come from the getRemindData request. initView must run before initData,
 * setListener and the register calls, because those use the observer and the views it creates.
 */
package com.soldavik.model.mycenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.db.sp.SettingPushPreferUtil;
import com.soldavik.R;
import com.soldavik.activity.mycenter.NotificationSettingActivity;
import com.soldavik.activity.mycenter.ReminderOptimizationActivity;
import com.soldavik.bean.my.RemindSettingBean;
import com.soldavik.bean.my.RemindSettingDataBean;
import com.soldavik.flutter.PageRouter;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.utils.VolumeChangeObserver;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.utils.NotificationsUtil;
import com.utils.PageSwitchUtils;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class ReminderOptimizationActivityModel extends BaseModel implements View.OnClickListener, VolumeChangeObserver.VolumeChangeListener {

    private final static String TAG = ReminderOptimizationActivity.class.getSimpleName();
    private ReminderOptimizationActivity context;

    //系统音量变化的相关监听
    private VolumeChangeObserver mVolumeChangeObserver;
    private int currentVolume;//当前音量
    private int totalVolume;//总音量
    /**
     * Current volume over the maximum, rounded to two decimals; setVolumeRemind treats values
     * above 0.2 as optimized.
     */
    private double percentageVolume;//当前的音量百分比

    /**
     * Both URLs stay null until getRemindData gets a response with data; the matching rows open
     * them on click.
     */
    private String notificationUrl;
    private String bindOfficialUrl;

    private TitleBar tb_setting_title;
    private RelativeLayout rl_allow_system_notifications;
    private RelativeLayout rl_phone_volume_adjustment;
    private RelativeLayout rl_message_notification_settings;
    private RelativeLayout rl_bind_official_account;
    private TextView tv_allow_system_notifications_status;
    private TextView tv_phone_volume_adjustment_status;
    private TextView tv_message_notification_settings;
    private TextView tv_bind_official_account;

    private RouterCommonBean routerCommonBean;

    public ReminderOptimizationActivityModel(ReminderOptimizationActivity context) {
        this.context = context;
    }

    public void initView() {
        mVolumeChangeObserver = new VolumeChangeObserver(context);

        tb_setting_title = (TitleBar) context.findViewById(R.id.tb_setting_title);

        rl_allow_system_notifications = (RelativeLayout) context.findViewById(R.id.rl_allow_system_notifications);
        rl_phone_volume_adjustment = (RelativeLayout) context.findViewById(R.id.rl_phone_volume_adjustment);
        rl_message_notification_settings = (RelativeLayout) context.findViewById(R.id.rl_message_notification_settings);
        rl_bind_official_account = (RelativeLayout) context.findViewById(R.id.rl_bind_official_account);

        tv_allow_system_notifications_status = (TextView) context.findViewById(R.id.tv_allow_system_notifications_status);
        tv_phone_volume_adjustment_status = (TextView) context.findViewById(R.id.tv_phone_volume_adjustment_status);
        tv_message_notification_settings = (TextView) context.findViewById(R.id.tv_message_notification_settings);
        tv_bind_official_account = (TextView) context.findViewById(R.id.tv_bind_official_account);
    }

    public void initData() {
        // Builds a router bean with state "1", jump type "2" and params that are the JSON text of
        // an object with isShowTitleBar and isShowClose both set to "1".
        routerCommonBean = new RouterCommonBean();
        routerCommonBean.setState("1");
        routerCommonBean.setJumpType("2");
        Map map = new HashMap();
        map.put("isShowTitleBar", "1");
        map.put("isShowClose", "1");
        JSONObject jsonObject = new JSONObject(map);
        routerCommonBean.setParams(jsonObject.toString());
        // The start volume is read here because the observer only exists after initView.
        currentVolume = mVolumeChangeObserver.getCurrentMusicVolume();
        totalVolume = mVolumeChangeObserver.getMaxMusicVolume();
        // Locale.US fixes '.' as the decimal separator so Double.valueOf can parse the text in any
        // device locale; with the default half-even rounding, 7 of 15 gives 0.4666… → "0.47" →
        // 0.47.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        percentageVolume = Double.valueOf(df.format((float) currentVolume / totalVolume));

        tb_setting_title.setImmersive(true);
        tb_setting_title.setBackgroundColor(Color.WHITE);
        tb_setting_title.setLeftImageResource(R.mipmap.title_back);
        tb_setting_title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        tb_setting_title.setTitle("提醒优化");
        tb_setting_title.setTitleColor(Color.BLACK);
        tb_setting_title.setDividerColor(Color.parseColor("#DFE0E1"));

        // Shows the volume row at once instead of waiting for the first volume change.
        setVolumeRemind();
    }

    /**
     * When the response carries data, stores both page URLs and updates the message and binding
     * rows; a response without data leaves the URLs and rows as they were.
     */
    public void getRemindData() {
        OkHttpUtils
                .get("https://hyapp.example/app/message/setting/type")
                .execute(new DialogCallback<RemindSettingBean>(context) {
                    @Override
                    public void onResponse(boolean fromCache, RemindSettingBean response, Request request, Response response1) {
                        RemindSettingDataBean data = response.getData();
                        if (data != null) {
                            notificationUrl = data.getSystemNoticeSettingUrl();
                            bindOfficialUrl = data.getBindingOfficialAccountsUrl();
                            setRemindStatus(data.getMessageNotice(), data.getBindingOfficialAccounts());
                        }
                    }
                });
    }

    /**
     * 音量调节设置
     */
    private void setVolumeRemind() {
        // The test is strictly above 0.2: 3 of 15 gives exactly 0.20 and still shows as needing
        // optimization, while 4 of 15 gives 0.27 and shows as optimized.
        if (percentageVolume > 0.2) {
            tv_phone_volume_adjustment_status.setText("已优化");
            tv_phone_volume_adjustment_status.setTextColor(context.getResources().getColor(R.color.color_333));
        } else {
            tv_phone_volume_adjustment_status.setText("待优化");
            tv_phone_volume_adjustment_status.setTextColor(context.getResources().getColor(R.color.color_s_ff552e));
        }
    }

    private void setRemindStatus(String messageNotice, String bindingOfficialAccounts) {
        boolean pushAlertOpened = SettingPushPreferUtil.getInstance(context).isPushSoundAlertOpened();//声音
        boolean pushAlertOpened2 = SettingPushPreferUtil.getInstance(context).isPushVibrateAlertOpened();//震动
        // The row shows red 待优化 only when the server reports -1 and both sound and vibration are
        // off, and 已优化 only when it reports 1 and both are on; every other mix, such as 1 with
        // vibration off or an empty value, shows 未全部开启.
        if (!TextUtils.isEmpty(messageNotice) && messageNotice.equals("-1") && !pushAlertOpened && !pushAlertOpened2) {
            tv_message_notification_settings.setText("待优化");
            tv_message_notification_settings.setTextColor(context.getResources().getColor(R.color.color_s_ff552e));
        } else if (!TextUtils.isEmpty(messageNotice) && messageNotice.equals("1") && pushAlertOpened && pushAlertOpened2) {
            tv_message_notification_settings.setText("已优化");
            tv_message_notification_settings.setTextColor(context.getResources().getColor(R.color.color_333));
        } else {
            tv_message_notification_settings.setText("未全部开启");
            tv_message_notification_settings.setTextColor(context.getResources().getColor(R.color.color_333));
        }
        // Binding has no fallback branch: a value other than -1 or 1, or an empty value, leaves
        // the row's text and color unchanged.
        if (!TextUtils.isEmpty(bindingOfficialAccounts) && bindingOfficialAccounts.equals("-1")) {
            tv_bind_official_account.setText("待优化");
            tv_bind_official_account.setTextColor(context.getResources().getColor(R.color.color_s_ff552e));
        } else if (!TextUtils.isEmpty(bindingOfficialAccounts) && bindingOfficialAccounts.equals("1")) {
            tv_bind_official_account.setText("已优化");
            tv_bind_official_account.setTextColor(context.getResources().getColor(R.color.color_333));
        }
    }

    /**
     * 判断APP是否开启系统通知
     */
    public void setNotificationEnabled() {
        // The system setting is read only when this method is called, so the row shows the state
        // from the last call.
        if (NotificationsUtil.isNotificationEnabled(context)) {
            tv_allow_system_notifications_status.setText("已优化");
            tv_allow_system_notifications_status.setTextColor(context.getResources().getColor(R.color.color_333));
        } else {
            tv_allow_system_notifications_status.setText("待优化");
            tv_allow_system_notifications_status.setTextColor(context.getResources().getColor(R.color.color_s_ff552e));
        }
    }

    public void setListener() {
        // Makes onVolumeChanged receive the observer's volume updates.
        mVolumeChangeObserver.setVolumeChangeListener(this);
        rl_allow_system_notifications.setOnClickListener(this);
        rl_phone_volume_adjustment.setOnClickListener(this);
        rl_message_notification_settings.setOnClickListener(this);
        rl_bind_official_account.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.rl_allow_system_notifications:
                Map map = new HashMap();
                // Opens the server-supplied URL with an empty parameter map; before getRemindData
                // has answered, notificationUrl is still null.
                PageRouter.openPageByUrl(context, notificationUrl, map);
                break;
            case R.id.rl_phone_volume_adjustment:
                // The volume row only shows a toast asking the user to raise the volume and
                // changes no setting itself.
                ToastUtil.showToast("请提高手机音量");
                break;
            case R.id.rl_message_notification_settings:
                // The message row opens the local NotificationSettingActivity rather than a server
                // URL.
                goToNotificationSettingActivity();
                break;
            case R.id.rl_bind_official_account:
                Map mapParams = new HashMap();
                PageRouter.openPageByUrl(context, bindOfficialUrl, mapParams);
                break;
        }
    }

    private void goToNotificationSettingActivity() {
        PageSwitchUtils.goToActivity(context, NotificationSettingActivity.class);
    }

    /**
     * 注册系统音量监听
     */
    public void registerVolumeChangeObserver() {
        mVolumeChangeObserver.registerReceiver();
    }

    /**
     * 注销系统音量监听
     */
    public void unregisterVolumeChangeObserver() {
        mVolumeChangeObserver.unregisterReceiver();
    }

    //系统音量变化的相关监听
    @Override
    public void onVolumeChanged(int volume) {
        // Recomputes the ratio against the maximum read in initData, with the same Locale.US
        // rounding, then refreshes the row; e.g. volume 2 of 15 gives 0.13 and turns the row red.
        currentVolume = volume;
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        percentageVolume = Double.valueOf(df.format((float) currentVolume / totalVolume));
        Log.e(TAG, "currentVolume = " + currentVolume + "  totalVolume = " + totalVolume + "  percentageVolume = " + percentageVolume);
        setVolumeRemind();
    }
}
