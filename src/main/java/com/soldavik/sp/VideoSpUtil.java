/*
 * Stores one per-user switch in the "VideoSpUtil" file that controls whether the video publish
 * rule dialog appears, reached through a lazily created shared instance.
 */
package com.soldavik.sp;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.utils.UserUtils;

public class VideoSpUtil extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "VideoSpUtil";

    //设置是否弹出视频权限声明对话框，默认弹窗
    private static final String VIDEO_PUBLIS_RULE_SWITCH = "video_publish_rule_switch";

    private static volatile VideoSpUtil mInstance;

    public VideoSpUtil(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    public static VideoSpUtil getInstance() {
        if (mInstance == null) {
            synchronized (VideoSpUtil.class) {
                if (mInstance == null) {
                    mInstance = new VideoSpUtil(HyApplicationContext.getApplication());
                }
            }
        }
        return mInstance;
    }

    /**
     * 设置是否弹出视频权限声明对话框
     */
    public void setVideoPublishRuleSwitch(Context context, boolean open) {
        // The key is the user id followed by the constant, so each account keeps its own choice.
        saveBoolean(UserUtils.getUserId(context) + VIDEO_PUBLIS_RULE_SWITCH, open);
    }

    /**
     * 默认开启
     */
    public boolean getVideoPublishRuleSwitch(Context context) {
        // Defaults to true, so the dialog stays on until false has been saved for this user.
        return getBoolean(UserUtils.getUserId(context) + VIDEO_PUBLIS_RULE_SWITCH, true);
    }
}
