/*
 * Starts UserCommonWebActivity from the stored Activity, passing the key and value of a
 * KeyValueBean and null for the two remaining arguments.
 */
package com.dortefen.loginsdk.action;

import android.app.Activity;

import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.KeyValueBean;

/**
 * 页面跳转
 */
public class PageTransAction extends ActionExecutor<KeyValueBean> {

    private final String TAG = PageTransAction.class.getName();

    private Activity activity;

    public PageTransAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * 执行页面跳转
     */
    @Override
    public void execute(KeyValueBean bean) throws Exception {
        // A null bean only logs; no page is started.
        if (bean == null) {
            LOGGER.d(TAG, "executeAction:LoginPagetransBean is null");
        } else {
            String key = bean.getKey();
            String value = bean.getValue();
            UserCommonWebActivity.start(activity, key, value, null, null);
        }
    }

}
