/*
 * Chooses the fragment for each login and account page. If a factory is set and returns a fragment
 * for that page, that fragment is used, and for pages that take parameters the page class's
 * buildArguments output is attached to it. Otherwise the page's own newInstance builds the
 * built-in fragment. The factory is the only state; it is read on every call, so setting or
 * replacing it affects every later request. The fill-profile page has no built-in fallback.
 */
package com.dortefen.loginsdk.router;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.dortefen.loginsdk.activity.account.PassportSafeGuardFragment;
import com.dortefen.loginsdk.activity.account.PhoneBindFragment;
import com.dortefen.loginsdk.activity.account.PhoneSafeGuardFragment;
import com.dortefen.loginsdk.activity.account.RessurePasswordFragment;
import com.dortefen.loginsdk.activity.account.RetrievePasswordFragment;
import com.dortefen.loginsdk.activity.account.TelVerifyFragment;
import com.dortefen.loginsdk.activity.account.ThirdBindRegisterFragment;
import com.dortefen.loginsdk.activity.account.gatewaylogin.GatewayLoginFragment;
import com.dortefen.loginsdk.utils.StringUtils;

/**
 * @title : 模块组装
 */

public class ComponmentManager {

    /**
     * Null until setComponmentFactory is called; while null, every getter except the fill-profile
     * one returns the built-in page.
     */
    private ComponmentFactory factory;

    public Fragment getGatewayLoginFragmentPage() {
        Fragment fragment = null;
        if (factory != null) {
            // A factory may return null for a page it does not replace; the code then falls
            // through to the built-in page below.
            fragment = factory.createGatewayLoginFragmentPage();
            if (fragment != null) {
                return fragment;
            }
        }

        fragment = GatewayLoginFragment.newInstance();
        return fragment;
    }

    public Fragment getPassportSafeGuardFragment(String callBack,
                                                 String pagefrom,
                                                 String gym,
                                                 String token,
                                                 boolean showThirdBind,
                                                 String thirdLoginType,
                                                 String nick,
                                                 String imgUrl) {
        Fragment fragment = null;
        if (factory != null) {
            fragment = factory.createPassportSafeGuardPage();
            if (fragment != null) {
                // A factory fragment starts without these values, so the same eight values that
                // newInstance would carry are attached here.
                fragment.setArguments(PassportSafeGuardFragment.buildArguments(callBack, pagefrom, gym, token, showThirdBind, thirdLoginType, nick, imgUrl));
                return fragment;
            }
        }
        fragment = PassportSafeGuardFragment.newInstance(callBack, pagefrom, gym, token, showThirdBind, thirdLoginType, nick, imgUrl);

        return fragment;
    }

    public Fragment getPhoneBindFragment(String warn) {
        Fragment fragment = null;
        if (factory != null) {
            fragment = factory.createPhoneBindPage();
            if (fragment != null) {
                // Arguments are attached only for a non-empty warning: with "" a factory fragment
                // is returned exactly as built, while with "low" it gets a Bundle holding
                // "warnkey" = "low". The built-in fallback receives warn either way.
                if (!StringUtils.isEmpty(warn)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("warnkey", warn);
                    fragment.setArguments(bundle);
                }
                return fragment;
            }
        }
        fragment = PhoneBindFragment.newInstance(warn);

        return fragment;
    }

    public Fragment getPhoneRetrievePasswordPage() {
        Fragment fragment = null;
        if (factory != null) {
            fragment = factory.createPhoneRetrievePasswordPage();
            if (fragment != null) {
                // This page takes no parameters, so the factory fragment is used exactly as built.
                return fragment;
            }
        }
        fragment = RetrievePasswordFragment.newInstance();
        return fragment;
    }

    public Fragment getPhoneSafeGuardFragmentPage(String callBack, String from, String gym, String thirdLoginType, String nick) {
        Fragment fragment = null;

        if (factory != null) {
            fragment = factory.createPhoneSafeGuardFragmentPage();
            if (fragment != null) {
                // The five values go through the same buildArguments that the built-in page uses,
                // so both kinds of fragment read the same argument layout.
                fragment.setArguments(PhoneSafeGuardFragment.buildArguments(callBack, from, gym, thirdLoginType, nick));
                return fragment;
            }
        }

        fragment = PhoneSafeGuardFragment.newInstance(callBack, from, gym, thirdLoginType, nick);

        return fragment;
    }

    public Fragment getRessurePasswordPage(String callBack, String tabName, String ressureFrom) {
        Fragment fragment = null;
        if (factory != null) {
            fragment = factory.createRessurePasswordPage();
            if (fragment != null) {
                // Same pattern: the factory fragment gets the three values that newInstance would
                // otherwise pass.
                fragment.setArguments(RessurePasswordFragment.buildArguments(callBack, tabName, ressureFrom));
                return fragment;
            }
        }

        fragment = RessurePasswordFragment.newInstance(callBack, tabName, ressureFrom);

        return fragment;
    }

    public Fragment getTelVerifyPage(String phoneNum, String verifyType, String callBack, String tabName, String ressureFrom, boolean showThirdBind, String thirdLoginType, String isSuperLogin, String nick) {
        Fragment fragment = null;
        if (factory != null) {
            fragment = factory.createTelVerifyPage();
            if (fragment != null) {
                // All nine values, including the showThirdBind flag, are attached so the factory
                // page receives what the built-in page would.
                fragment.setArguments(TelVerifyFragment.buildArguments(phoneNum, verifyType, callBack, tabName, ressureFrom, showThirdBind, thirdLoginType, isSuperLogin, nick));
                return fragment;
            }
        }
        fragment = TelVerifyFragment.newInstance(phoneNum, verifyType, callBack, tabName, ressureFrom, showThirdBind, thirdLoginType, isSuperLogin, nick);

        return fragment;
    }

    public Fragment getThirdBindRegisterPage(String token, String phone, String thirdLoginType, String authToken) {
        Fragment fragment = null;
        if (factory != null) {
            fragment = factory.createThirdBindRegisterPage();
            if (fragment != null) {
                // A factory fragment is created without arguments, so the same four values that
                // newInstance would carry are attached to it here, an empty phone included.
                fragment.setArguments(ThirdBindRegisterFragment.buildArguments(token, phone, thirdLoginType, authToken));
                return fragment;
            }
        }
        fragment = ThirdBindRegisterFragment.newInstance(token, phone, thirdLoginType, authToken);

        return fragment;
    }

    /**
     * 用户信息填写界面：只由接入方的 factory 提供，SDK 没有内置的页面，未提供时为 null
     */
    public Fragment getFillProfileFragmentPage() {
        // Null when no factory is set or when the factory supplies no page, so callers must handle
        // a null fragment.
        return factory != null ? factory.createFillProfileFragmentPage() : null;
    }

    public void setComponmentFactory(ComponmentFactory componmentFactory) {
        // Can be replaced at any time; fragments already created keep whatever they were built
        // with.
        this.factory = componmentFactory;
    }
}
