package com.soldavik.utils;

import android.content.Context;
import android.text.TextUtils;

import com.peltavan.AuthCheckParamBean;
import com.soldavik.bean.publish.PublishListBean;
import com.utils.ToastUtils;
import com.utils.router.HyPageRouterUtils;

import java.util.HashMap;

/**
 * 跳转前的权限校验（主应用）：有权限则按链接打开页面，没有则提示服务端给的信息
 */
public class AuthCheckUtils {

    /**
     * 对跳转进行权限校验
     * @param context
     * @param authCheckParamBean 校验参数，为空视为有权限
     * @param aimUrl 跳转的目标链接
     */
    public static void authCheck(Context context, AuthCheckParamBean authCheckParamBean, String aimUrl) {
        //没有跳转协议的数据，不跳转
        if (context == null || TextUtils.isEmpty(aimUrl)) {
            return;
        }
        if (authCheckParamBean == null || authCheckParamBean.isCheck()) {
            HyPageRouterUtils.openPageByUrl(context, aimUrl, new HashMap<>());
        } else {
            ToastUtils.showToast(TextUtils.isEmpty(authCheckParamBean.getMsg()) ? "暂无权限" : authCheckParamBean.getMsg());
        }
    }

    /**
     * 发布类目的权限校验：按类目自带的校验参数打开它的发布页
     * @param context
     * @param publishListBean 发布弹框里点击的类目
     */
    public static void publishAuthCheck(Context context, PublishListBean publishListBean) {
        authCheck(context, publishListBean.getAuthCheckParam(), publishListBean.getLink());
    }
}
