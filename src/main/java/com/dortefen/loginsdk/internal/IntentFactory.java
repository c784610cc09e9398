package com.dortefen.loginsdk.internal;

import android.content.Context;
import android.content.Intent;

import com.dortefen.loginsdk.activity.account.PhoneDynamicLoginActivity;
import com.dortefen.loginsdk.activity.account.PhoneRetrievePasswordActivity;
import com.dortefen.loginsdk.activity.account.SocialBindActivity;
import com.dortefen.loginsdk.activity.account.ThirdLoginActivity;
import com.dortefen.loginsdk.activity.account.ThirdLoginNoUIActivity;
import com.dortefen.loginsdk.activity.account.ThirdinfoAuthActivity;
import com.dortefen.loginsdk.activity.account.UserAccountFragmentActivity;
import com.dortefen.loginsdk.activity.account.UserAccountListActivity;
import com.dortefen.loginsdk.activity.account.UserCommonWebActivity;
import com.dortefen.loginsdk.activity.account.UserPhoneFragmentActivity;
import com.dortefen.loginsdk.activity.account.gatewaylogin.GatewayLoginActivity;
import com.dortefen.loginsdk.external.Request;

/**
 * {@link Dispatcher} 按请求的 operate 选出的页面；请求放在 "request" 中，页面由
 * LoginResultDispatcher.parseRequest 取回
 */
final class IntentFactory {

    private IntentFactory() {
    }

    private static Intent of(Context context, Class<?> page, Request request) {
        Intent intent = new Intent(context, page);
        intent.putExtra("request", request);
        return intent;
    }

    static Intent loginIntent(Context context, Request request) {
        return of(context, UserAccountFragmentActivity.class, request);
    }

    static Intent registerIntent(Context context, Request request) {
        return of(context, UserAccountFragmentActivity.class, request)
                .putExtra(UserAccountFragmentActivity.FRAGMENT_TAG, UserAccountFragmentActivity.REGISTER);
    }

    static Intent bindWebIntent(Context context, Request request) {
        return of(context, UserCommonWebActivity.class, request);
    }

    static Intent webIntent(Context context, Request request) {
        return of(context, UserCommonWebActivity.class, request);
    }

    static Intent socialBindIntent(Context context, Request request) {
        return of(context, SocialBindActivity.class, request);
    }

    /**
     * 11 微信
     */
    static Intent wxBindOrThirdLoginIntent(Context context, Request request) {
        return of(context, ThirdLoginActivity.class, request);
    }

    /**
     * 24 QQ、25 微博，由 ThirdLoginActivity 处理
     */
    static Intent offAccountIntent(Context context, Request request) {
        return of(context, ThirdLoginActivity.class, request);
    }

    static Intent thirdLoginIntent(Context context, Request request) {
        return of(context, ThirdLoginActivity.class, request);
    }

    static Intent thirdInfoAuthIntent(Context context, Request request) {
        return of(context, ThirdinfoAuthActivity.class, request);
    }

    static Intent phoneFragmentIntent(Context context, Request request) {
        return of(context, UserPhoneFragmentActivity.class, request);
    }

    static Intent validatePhoneIntent(Context context, Request request) {
        return of(context, UserPhoneFragmentActivity.class, request);
    }

    static Intent thirdLoginNoUiIntent(Context context, Request request) {
        return of(context, ThirdLoginNoUIActivity.class, request);
    }

    static Intent retrievePasswordIntent(Context context, Request request) {
        return of(context, PhoneRetrievePasswordActivity.class, request);
    }

    static Intent dynamicLoginIntent(Context context, Request request) {
        return of(context, PhoneDynamicLoginActivity.class, request);
    }

    static Intent accountListIntent(Context context, Request request) {
        return of(context, UserAccountListActivity.class, request);
    }

    /**
     * 33 运营商一键登录
     */
    static Intent gatewayLoginIntent(Context context, Request request) {
        return of(context, GatewayLoginActivity.class, request);
    }
}
