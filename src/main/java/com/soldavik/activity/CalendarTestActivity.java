/*
 * Backs a test screen whose three buttons add or remove calendar reminders through CalendarUtils.
 * After calendar permission is granted, the two add buttons walk the day-offset list and the
 * matching title list by index, and call setCalendar once per offset. setCalendar builds a
 * ten-minute slot at 10:00 on today's date shifted by that offset and hands it to
 * CalendarUtils.addCalendarEventRemind. The delete button asks CalendarUtils to remove events by
 * name. Every outcome is only logged.
 */
package com.soldavik.activity;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.utils.CalendarUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class CalendarTestActivity extends MvpBaseActivity implements View.OnClickListener {
    /**
     * Read and write calendar access are requested together, and the reminder loops run only when
     * both are granted.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };
    private TextView tv_add_open_shop;
    private TextView tv_add_other_shop;
    private TextView tv_deleate_other_shop;

    /**
     * Day offsets are stored as strings and parsed with Integer.valueOf at use. Entry i pairs with
     * entry i of each title list, and the loops are bounded by this list's size, so the title
     * lists must be at least as long (all three hold five entries now).
     */
    private final List<String> calendarRemindDay = new ArrayList<>(Arrays.asList("1", "3", "5", "7", "15"));
    private final List<String> openShopRemindTitle = new ArrayList<>(Arrays.asList(
            "优邻商家版邀您开店啦，百万商机等你获取！",
            "优邻商家版限时免费开店，名额有限，快来抢占！",
            "您还没在优邻商家版开店哦，距离百万商机只有一步之遥！",
            "优邻商家版为您配备开店专属客服，快来体验吧！",
            "优邻商家版免费开店名额仅剩1个，确定放弃百万商机吗？"
    ));
    private final List<String> postRemindTitle = new ArrayList<>(Arrays.asList(
            "优邻商家版邀您发帖助力，百万商机等你获取！",
            "优邻商家版邀您发帖，名额有限，快来抢占！",
            "您还没在优邻商家版发过帖子哦，距离百万商机只有一步之遥！",
            "优邻商家版为您配备发帖专属客服，快来体验吧！",
            "优邻商家版免费发帖名额仅剩1个，确定放弃百万商机吗？"
    ));
    private List<Map> otherCalendarList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_calendar;
    }

    @Override
    public void initView() {
        tv_add_open_shop = (TextView) findViewById(R.id.tv_add_open_shop);
        tv_add_other_shop = (TextView) findViewById(R.id.tv_add_other_shop);
        tv_deleate_other_shop = (TextView) findViewById(R.id.tv_deleate_other_shop);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        tv_add_open_shop.setOnClickListener(this);
        tv_add_other_shop.setOnClickListener(this);
        tv_deleate_other_shop.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // Reports the click to the WMDA analytics agent before dispatching on the view id.
        WmdaAgent.onViewClick(view);
        switch (view.getId()) {
            case R.id.tv_add_open_shop://添加开店提醒
                // Adds five open-shop reminders, 1, 3, 5, 7 and 15 days ahead, each with its own
                // title and the same body text, all in the same named local calendar.
                HyPermissionManager.requestPermission(this, permissions, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        for (int i = 0; i < calendarRemindDay.size(); i++) {
                            String title = openShopRemindTitle.get(i);
                            String day = calendarRemindDay.get(i);
                            setCalendar("优邻商家版", "商机提醒", "com.business", "本地日历",
                                    Integer.valueOf(day), title, "点击下方链接立即进入优邻商家版，百万商机不容错过哦！https://static.merchant.example/ds/hyzt/2016/guideSjtNew.html?qd=APPRL"
                            );
                        }
                    }

                    // A refused permission is ignored, so nothing is added and no message is
                    // shown.
                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });

                break;

            case R.id.tv_add_other_shop://添加发帖
                // Same loop as the open-shop branch, but it uses the post titles and a separate
                // test calendar name, account and type.
                HyPermissionManager.requestPermission(this, permissions, new HyPermissionRequestCallback() {
                    @Override
                    public void onAllPermissionGranted() {
                        for (int i = 0; i < calendarRemindDay.size(); i++) {
                            String title = postRemindTitle.get(i);
                            String day = calendarRemindDay.get(i);
                            setCalendar("test", "测试日程", "com.test", "测试日历",
                                    Integer.valueOf(day), title, "点击下方链接立即进入优邻商家版，百万商机不容错过哦！https://static.merchant.example/ds/hyzt/2016/guideSjtNew.html?qd=APPRL");
                        }
                    }

                    @Override
                    public void onAllPermissionNotGranted() {

                    }
                });
                break;
            case R.id.tv_deleate_other_shop://删除日程
                // Removes events by the string that the open-shop branch passes as its calendar
                // account name. The result is only written to the log.
                CalendarUtils.deleteCalendarEventRemind(this, "商机提醒", new CalendarUtils.onCalendarRemindListener() {
                    @Override
                    public void onFailed(Status error_code) {
                        Log.e("CalendarTest", "onFailed: "+error_code );
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("CalendarTest", "onSuccess: 删除日程成功！");
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds start and end times from the current moment and passes them, with the calendar
     * identity and reminder text, to CalendarUtils. Each call adds one event.
     */
    private void setCalendar(String calendarsName, String calendarsAccountName, String calendarsAccountType,
                             String calendarsDisplayName, int remindDay, String remindTitle, String remindContent) {
        long startTime = System.currentTimeMillis();//当前系统时间的毫秒时间戳
        Calendar startTimeRemind = Calendar.getInstance();
        startTimeRemind.setTimeInMillis(startTime);
        // Only hour and minute are overwritten, so seconds and milliseconds keep the current clock
        // values.
        startTimeRemind.set(Calendar.HOUR_OF_DAY, 10);
        startTimeRemind.set(Calendar.MINUTE, 0);

        // The end time is built the same way from the same timestamp, so the event lasts from
        // 10:00 to 10:10.
        Calendar endTimeRemind = Calendar.getInstance();
        endTimeRemind.setTimeInMillis(startTime);
        endTimeRemind.set(Calendar.HOUR_OF_DAY, 10);
        endTimeRemind.set(Calendar.MINUTE, 10);

        // One is added to Calendar.MONTH because it counts from zero. remindDay is added to the
        // raw day field without normalizing, so day 28 plus 15 is passed as day 43. The final 0 is
        // passed through as given.
        CalendarUtils.addCalendarEventRemind(calendarsName, calendarsAccountName, calendarsAccountType, calendarsDisplayName,
                this, remindTitle, remindContent,
                CalendarUtils.remindTimeCalculator(startTimeRemind.get(Calendar.YEAR), startTimeRemind.get(Calendar.MONTH) + 1,
                        startTimeRemind.get(Calendar.DATE) + remindDay,
                        startTimeRemind.get(Calendar.HOUR_OF_DAY),
                        startTimeRemind.get(Calendar.MINUTE)),
                CalendarUtils.remindTimeCalculator(endTimeRemind.get(Calendar.YEAR), endTimeRemind.get(Calendar.MONTH) + 1,
                        endTimeRemind.get(Calendar.DATE) + remindDay,
                        endTimeRemind.get(Calendar.HOUR_OF_DAY),
                        endTimeRemind.get(Calendar.MINUTE)
                ), 0, new CalendarUtils.onCalendarRemindListener() {
                    @Override
                    public void onFailed(Status error_code) {
                        Log.e("CalendarTest", "onFailed: "+error_code );
                    }

                    @Override
                    public void onSuccess() {
                        Log.e("CalendarTest", "onSuccess: 添加日程成功！");
                    }
                });

    }

    /**
     * The screen has no presenter. Its logic runs directly in the activity.
     */
    @Override
    protected IMvpBasePresenter initPresenter() {
        return null;
    }

    @Override
    public void showToast(String msg) {

    }

}
