/*
 * Gates navigation on a permission result. A null context or an empty URL does nothing. A null
 * bean, or one whose isCheck is true, navigates to the URL. Otherwise a toast shows the bean's
 * message, or a default text when the message is empty.
 */
package com.soldavik.saas.utils;

import android.content.Context;
import android.text.TextUtils;

import com.peltavan.AuthCheckParamBean;
import com.utils.ToastUtils;

public class SaasAuthCheckUtils {


    /**
     * 对跳转进行权限校验
     * @param context
     * @param authCheckParamBean 校验参数
     * @param aimUrl 跳转的目标链接
     */
    public static void authCheck(Context context, AuthCheckParamBean authCheckParamBean, String aimUrl) {
        //拦截没有跳转协议的数据，不跳转
        if (context == null  || TextUtils.isEmpty(aimUrl)) {
            return;
        }


        //校验逻辑，如果有权限，则正常跳转，没权限客户端toast提示没有权限信息
        if (authCheckParamBean == null|| authCheckParamBean.isCheck()){
            // Links starting with "hysjt" go straight to HRouter and skip the h5page handling in
            // openWebPage.
            if (aimUrl.startsWith("hysjt")){
                SRouterUtils.openNativePage(context,aimUrl);
            } else {
                SRouterUtils.openWebPage(context, aimUrl);
            }
        }else {
            ToastUtils.showToast(TextUtils.isEmpty(authCheckParamBean.getMsg())?"暂无权限":authCheckParamBean.getMsg());
        }
    }
}
