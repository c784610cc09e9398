/*
 * Wraps one PAFunctionConfig from the chat SDK and forwards reads, writes and string parsing to
 * it, adding no logic of its own. The wrapped config is the only state; the no-argument
 * constructor leaves it null, so setmPAFunctionConfig must be called before any delegating method,
 * or each such call throws NullPointerException. The static buildPAFunctionConfig produces a raw
 * PAFunctionConfig from a config string, which can then be handed to the one-argument constructor.
 */
package com.soldavik.hychat.entity.wrapper;

import android.util.SparseArray;

import com.common.gmacs.parse.pubcontact.PAFunctionConfig;

import java.util.ArrayList;

public class PAFunctionConfigWrapper {

    /**
     * Shared with the caller rather than copied, so the setters and parseFromSDKPAFunctionConfig
     * change the same object other code may hold.
     */
    private PAFunctionConfig mPAFunctionConfig;

    /**
     * Leaves mPAFunctionConfig null; only getmPAFunctionConfig and setmPAFunctionConfig are usable
     * until a config is set.
     */
    public PAFunctionConfigWrapper() {

    }

    public PAFunctionConfigWrapper(PAFunctionConfig mPaFunctionConfig) {
        this.mPAFunctionConfig = mPaFunctionConfig;
    }

    /**
     * mPAFunctionConfig.getMenuData()
     *
     * @return String
     */
    public String getMenuData() {
        return mPAFunctionConfig.getMenuData();
    }

    /**
     * mPAFunctionConfig.getPrimaryTitle()
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getPrimaryTitle() {
        return mPAFunctionConfig.getPrimaryTitle();
    }

    /**
     * mPAFunctionConfig.setPrimaryTitle(mPrimaryTitle);
     *
     * @param mPrimaryTitle mPrimaryTitle
     */
    public void setPrimaryTitle(ArrayList<String> mPrimaryTitle) {
        mPAFunctionConfig.setPrimaryTitle(mPrimaryTitle);
    }

    /**
     * mPAFunctionConfig.getSecondaryTitle()
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getSecondaryTitle() {
        return mPAFunctionConfig.getSecondaryTitle();
    }

    /**
     * mPAFunctionConfig.setSecondaryTitle(mSecondaryTitle)
     *
     * @param mSecondaryTitle mSecondaryTitle.
     */
    public void setSecondaryTitle(ArrayList<String> mSecondaryTitle) {
        mPAFunctionConfig.setSecondaryTitle(mSecondaryTitle);
    }

    /**
     * mPAFunctionConfig.getPrimaryUrl()
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getPrimaryUrl() {
        return mPAFunctionConfig.getPrimaryUrl();
    }

    /**
     * mPAFunctionConfig.setPrimaryUrl(mPrimaryUrl)
     *
     * @param mPrimaryUrl mPrimaryUrl
     */
    public void setPrimaryUrl(ArrayList<String> mPrimaryUrl) {
        mPAFunctionConfig.setPrimaryUrl(mPrimaryUrl);
    }

    /**
     * mPAFunctionConfig.getSecondaryUrl()
     *
     * @return ArrayList<String>
     */
    public ArrayList<String> getSecondaryUrl() {
        return mPAFunctionConfig.getSecondaryUrl();
    }

    /**
     * mPAFunctionConfig.setSecondaryUrl(mSecondaryUrl)
     *
     * @param mSecondaryUrl mSecondaryUrl
     */
    public void setSecondaryUrl(ArrayList<String> mSecondaryUrl) {
        mPAFunctionConfig.setSecondaryUrl(mSecondaryUrl);
    }

    /**
     * mPAFunctionConfig.getSecondaryContentIndex()
     *
     * @return SparseArray<ArrayList<Integer>>
     */
    public SparseArray<ArrayList<Integer>> getSecondaryContentIndex() {
        // A SparseArray keyed by int whose values are lists of Integer, returned as the wrapped
        // config gives it.
        return mPAFunctionConfig.getSecondaryContentIndex();
    }

    /**
     * mPAFunctionConfig.setSecondaryContentIndex(mSecondaryContentIndex)
     *
     * @param mSecondaryContentIndex mSecondaryContentIndex
     */
    public void setSecondaryContentIndex(SparseArray<ArrayList<Integer>> mSecondaryContentIndex) {
        mPAFunctionConfig.setSecondaryContentIndex(mSecondaryContentIndex);
    }

    /**
     * mPAFunctionConfig.parseFromSDKPAFunctionConfig(paConfig)
     *
     * @param paConfig paConfig.
     */
    public void parseFromSDKPAFunctionConfig(String paConfig) {
        // Fills the existing wrapped config in place from the string, unlike
        // buildPAFunctionConfig, which returns a separate object.
        mPAFunctionConfig.parseFromSDKPAFunctionConfig(paConfig);
    }

    /**
     * 静态方法 PAFunctionConfig.buildPAFunctionConfig
     *
     * @param paConfig paConfig
     * @return PAFunctionConfig
     */
    public static PAFunctionConfig buildPAFunctionConfig(String paConfig) {
        // Returns an unwrapped PAFunctionConfig and touches no wrapper; wrap the result with the
        // one-argument constructor to use the instance methods.
        return PAFunctionConfig.buildPAFunctionConfig(paConfig);
    }

    public PAFunctionConfig getmPAFunctionConfig() {
        return mPAFunctionConfig;
    }

    public void setmPAFunctionConfig(PAFunctionConfig mPaFunctionConfig) {
        this.mPAFunctionConfig = mPaFunctionConfig;
    }

}
