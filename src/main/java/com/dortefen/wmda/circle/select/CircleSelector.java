package com.dortefen.wmda.circle.select;

import android.content.Context;

import com.dortefen.wmda.autobury.ActivityRecorder;
import com.dortefen.wmda.log.Logger;

/**
 * Description: 圈选：由"wmda.{appKey}://...?user=xx"链接打开，记录圈选用户及前台页面
 */
public class CircleSelector {

    private static volatile String selectUser;
    private static volatile ActivityRecorder<?> recorder;

    public static void start(Context context, ActivityRecorder<?> activityRecorder, String user) {
        selectUser = user;
        recorder = activityRecorder;
        Logger.debug("CircleSelector", "开始圈选, user = " + user);
    }
}
