/*
 * Saves a TextBean's text as the PPU in the user center obtained for the stored Activity; a null
 * bean is ignored.
 */
package com.dortefen.loginsdk.action;

import android.app.Activity;

import com.dortefen.loginsdk.model.TextBean;
import com.dortefen.loginsdk.model.UserCenter;

/**
 * 设置PPU
 */
public class SetPpuAction extends ActionExecutor<TextBean> {

    private Activity activity;

    public SetPpuAction(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void execute(TextBean bean) throws Exception {
        if (bean != null) {
            UserCenter.getUserInstance(activity).setPPU(bean.getText());
        }
    }

}
