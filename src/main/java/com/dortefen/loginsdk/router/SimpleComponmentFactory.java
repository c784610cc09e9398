/*
 * Default ComponmentFactory in which every create method returns null, so no page is built through
 * it; a working factory overrides these methods and is passed in through
 * Router.setComponmentFactory.
 */
package com.dortefen.loginsdk.router;

import androidx.fragment.app.Fragment;

/**
 * Simple Componment Factory that creates no pages. You have to implement by yourself.
 * 
 */
public class SimpleComponmentFactory implements ComponmentFactory {

    /**
     * Each method below returns null, so a subclass only needs to override the pages an app
     * actually shows.
     */
    @Override
    public Fragment createThirdBindRegisterPage() {
        return null;
    }

    @Override
    public Fragment createTelVerifyPage() {
        return null;
    }

    @Override
    public Fragment createPassportSafeGuardPage() {
        return null;
    }

    @Override
    public Fragment createPhoneBindPage() {
        return null;
    }

    @Override
    public Fragment createPhoneRetrievePasswordPage() {
        return null;
    }

    @Override
    public Fragment createPhoneSafeGuardFragmentPage() {
        return null;
    }

    @Override
    public Fragment createFillProfileFragmentPage() {
        return null;
    }

    @Override
    public Fragment createGatewayLoginFragmentPage() {
        return null;
    }

    @Override
    public Fragment createRessurePasswordPage() {
        return null;
    }

}
