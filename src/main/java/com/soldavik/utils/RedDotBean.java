/*
 * Mutable holder for badge state. Six booleans say whether a red dot shows for each section, and
 * six int counters hold numbers for messages, calls, the home bell, missed calls, call records and
 * grab orders. Every field starts at false or 0 until a setter runs. Setters store values as
 * given, so a negative count is kept unchanged.
 */
package com.soldavik.utils;

public class RedDotBean {
    /**
     * Field names already begin with "is", so the getters keep that prefix and the setters drop
     * it, for example setMessageRedDot.
     */
    private boolean isMessageRedDot;
    private boolean isCallRedDot;
    private boolean isInfoRedDot;
    private boolean isWelfareRedDot;
    private boolean isPersonalRedDot;
    private boolean isShopRedDot;

    /**
     * Counts are independent of the booleans above; setting a count does not change any dot flag,
     * and the caller must keep the two in step.
     */
    private int messageRedNum;
    private int callPhoneRedNum;
    private int homeBellRedDotNum;
    private int phoneMissedNum;
    private int phoneRecordNum;

    /**
     * Capitalized field; the setter can assign it without "this" because the parameter name
     * differs in case.
     */
    private int GrabOrderNum;

    public int getGrabOrderNum() {
        return GrabOrderNum;
    }

    /**
     * Stored as given, with no check on range.
     */
    public void setGrabOrderNum(int grabOrderNum) {
        GrabOrderNum = grabOrderNum;
    }

    public boolean isMessageRedDot() {
        return isMessageRedDot;
    }

    public void setMessageRedDot(boolean messageRedDot) {
        isMessageRedDot = messageRedDot;
    }

    public boolean isCallRedDot() {
        return isCallRedDot;
    }

    public void setCallRedDot(boolean callRedDot) {
        isCallRedDot = callRedDot;
    }

    public boolean isInfoRedDot() {
        return isInfoRedDot;
    }

    public void setInfoRedDot(boolean infoRedDot) {
        isInfoRedDot = infoRedDot;
    }

    public boolean isWelfareRedDot() {
        return isWelfareRedDot;
    }

    public void setWelfareRedDot(boolean welfareRedDot) {
        isWelfareRedDot = welfareRedDot;
    }

    public boolean isPersonalRedDot() {
        return isPersonalRedDot;
    }

    public void setPersonalRedDot(boolean personalRedDot) {
        isPersonalRedDot = personalRedDot;
    }

    public boolean isShopRedDot() {
        return isShopRedDot;
    }

    public void setShopRedDot(boolean shopRedDot) {
        isShopRedDot = shopRedDot;
    }

    /**
     * Returns the stored value; nothing here adds to or clears it.
     */
    public int getMessageRedNum() {
        return messageRedNum;
    }

    public void setMessageRedNum(int messageRedNum) {
        this.messageRedNum = messageRedNum;
    }

    public int getCallPhoneRedNum() {
        return callPhoneRedNum;
    }

    public void setCallPhoneRedNum(int callPhoneRedNum) {
        this.callPhoneRedNum = callPhoneRedNum;
    }

    public int getHomeBellRedDotNum() {
        return homeBellRedDotNum;
    }

    public void setHomeBellRedDotNum(int homeBellRedDotNum) {
        this.homeBellRedDotNum = homeBellRedDotNum;
    }

    public int getPhoneMissedNum() {
        return phoneMissedNum;
    }

    public void setPhoneMissedNum(int phoneMissedNum) {
        this.phoneMissedNum = phoneMissedNum;
    }

    public int getPhoneRecordNum() {
        return phoneRecordNum;
    }

    public void setPhoneRecordNum(int phoneRecordNum) {
        this.phoneRecordNum = phoneRecordNum;
    }

    /**
     * Lists the six flags and five counts but not GrabOrderNum, so that count never shows in this
     * text.
     */
    @Override
    public String toString() {
        return "RedDotBean{" +
                "isMessageRedDot=" + isMessageRedDot +
                ", isCallRedDot=" + isCallRedDot +
                ", isInfoRedDot=" + isInfoRedDot +
                ", isWelfareRedDot=" + isWelfareRedDot +
                ", isPersonalRedDot=" + isPersonalRedDot +
                ", isShopRedDot=" + isShopRedDot +
                ", messageRedNum=" + messageRedNum +
                ", callPhoneRedNum=" + callPhoneRedNum +
                ", homeBellRedDotNum=" + homeBellRedDotNum +
                ", phoneMissedNum=" + phoneMissedNum +
                ", phoneRecordNum=" + phoneRecordNum +
                '}';
    }


}
