/*
 * Copies a TitleBean's title into the remember-password setting of the user center for the stored
 * Activity, then clears the finger token by UID.
 */
package com.dortefen.loginsdk.action;

import android.app.Activity;

import com.dortefen.loginsdk.model.TitleBean;
import com.dortefen.loginsdk.model.UserCenter;

/**
 * 是否记住密码
 */
public class RememberPwdAction extends ActionExecutor<TitleBean> {

    private Activity activity;

    /**
     * Leaves activity null, and that null is what getUserInstance then receives.
     */
    public RememberPwdAction() {

    }

    public RememberPwdAction(Activity activity) {
        this.activity = activity;
    }

    /**
     * 进行具体操作
     */
    @Override
    public void execute(TitleBean bean) throws Exception {
        if (bean != null) {
            UserCenter.getUserInstance(activity).setRememberPwd(bean.getTitle());
            UserCenter.getUserInstance(activity).clearFingerTokenByUID();
        }

    }

}
