/*
 * Gates a route jump on a permission flag: when the bean's check fails its message, or a default
 * prompt, is shown as a toast; otherwise the URL goes to SMRouterUtils.dealJumpUrl.
 */
package com.ralbevex.smartmarketing.utils;

import android.content.Context;
import android.text.TextUtils;

import com.peltavan.AuthCheckParamBean;
import com.utils.ToastUtils;

/**
 * Desc:判断是否有权限，有权限就跳转，没有就弹出提示
 */
public class SMAuthCheckUtils {

    public static void authCheck(Context context, AuthCheckParamBean authCheckParamBean, String routeUrl) {
        if (context == null || TextUtils.isEmpty(routeUrl)) {
            return;
        }

        // A null bean counts as permitted, so the jump still happens.
        if (authCheckParamBean != null && !authCheckParamBean.isCheck()) {
            ToastUtils.showToast(TextUtils.isEmpty(authCheckParamBean.getMsg()) ? "暂无权限" : authCheckParamBean.getMsg());
        } else {
            SMRouterUtils.dealJumpUrl(context, routeUrl);
        }
    }

}
