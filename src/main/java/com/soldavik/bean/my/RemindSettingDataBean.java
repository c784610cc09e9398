/*
 * Holds two notification settings, messageNotice and bindingOfficialAccounts, each with a URL
 * string beside it: systemNoticeSettingUrl and bindingOfficialAccountsUrl. Each value is stored
 * and returned unchanged and is null until set.
 */
package com.soldavik.bean.my;

public class RemindSettingDataBean {

    /**
     * Both settings are Strings rather than booleans, so any on or off check compares text, and
     * null means the value was never set.
     */
    private String messageNotice;
    private String bindingOfficialAccounts;
    private String systemNoticeSettingUrl;
    private String bindingOfficialAccountsUrl;

    public String getMessageNotice() {
        return messageNotice;
    }

    public void setMessageNotice(String messageNotice) {
        this.messageNotice = messageNotice;
    }

    public String getBindingOfficialAccounts() {
        return bindingOfficialAccounts;
    }

    public void setBindingOfficialAccounts(String bindingOfficialAccounts) {
        this.bindingOfficialAccounts = bindingOfficialAccounts;
    }

    public String getSystemNoticeSettingUrl() {
        return systemNoticeSettingUrl;
    }

    public void setSystemNoticeSettingUrl(String systemNoticeSettingUrl) {
        this.systemNoticeSettingUrl = systemNoticeSettingUrl;
    }

    public String getBindingOfficialAccountsUrl() {
        return bindingOfficialAccountsUrl;
    }

    public void setBindingOfficialAccountsUrl(String bindingOfficialAccountsUrl) {
        this.bindingOfficialAccountsUrl = bindingOfficialAccountsUrl;
    }
}
