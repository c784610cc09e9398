/*
 * Declares one factory method for each login-flow screen, each returning a Fragment: third-party
 * bind and register, phone password retrieval, phone verification login, phone binding, phone and
 * passport safeguard, profile filling, carrier one-tap login and password reset.
 */
package com.dortefen.loginsdk.router;

import androidx.fragment.app.Fragment;

public interface ComponmentFactory {

    /**
     * 新建三方登录注册界面
     */
    Fragment createThirdBindRegisterPage();

    /**
     * 新建手机找回密码界面
     */
    Fragment createPhoneRetrievePasswordPage();

    /**
     * 新建手机验证登录界面
     */
    Fragment createTelVerifyPage();

    /**
     * 新建手机绑定界面
     */
    Fragment createPhoneBindPage();

    /**
     * 新建手机安全验证界面
     */
    Fragment createPhoneSafeGuardFragmentPage();

    /**
     * 新建通行证安全验证界面
     */
    Fragment createPassportSafeGuardPage();

    /**
     * 新建用户信息填写界面
     */
    Fragment createFillProfileFragmentPage();

    /**
     * 新建运营商一键登录界面
     */
    Fragment createGatewayLoginFragmentPage();

    /**
     * 新建重设密码界面
     */
    Fragment createRessurePasswordPage();

}
