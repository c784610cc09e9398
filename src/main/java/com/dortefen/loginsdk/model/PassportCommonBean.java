package com.dortefen.loginsdk.model;

import android.text.TextUtils;

import com.dortefen.loginsdk.utils.ErrorCode;

import org.json.JSONObject;

/**
 * 登录服务接口的通用返回：{"code":0,"msg":"...","data":{...}}，code 为 0 表示成功
 */
public class PassportCommonBean extends BaseCommonBean {

    private String ppu;
    private String userId;
    private String deviceId;
    private String token;
    private String url;
    private String title;
    private String directUrl;
    private int isreg;
    private String vcodekey;
    private String warnkey;
    private boolean proxyRegister;
    private String regToken;
    private String challengeToken;
    private int smsCodeType;
    private int smsCodeLength;
    private VerifyActionBean actionBean;

    private String userName;
    private String password;

    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        if (jsonObject == null) {
            return;
        }
        JSONObject data = jsonObject.optJSONObject("data");
        if (data == null) {
            return;
        }
        ppu = data.optString("ppu", ppu);
        userId = data.optString("userid", userId);
        deviceId = data.optString("deviceid", deviceId);
        token = data.optString("token", token);
        directUrl = data.optString("directurl", directUrl);
        isreg = data.optInt("isreg", isreg);
        vcodekey = data.optString("vcodekey", vcodekey);
        warnkey = data.optString("warnkey", warnkey);
        proxyRegister = data.optBoolean("proxyregister", proxyRegister);
        regToken = data.optString("regtoken", regToken);
        challengeToken = data.optString("challengetoken", challengeToken);
        smsCodeType = data.optInt("smscodetype", smsCodeType);
        smsCodeLength = data.optInt("smscodelength", smsCodeLength);
        if (data.has("action") || data.has("ticket")) {
            actionBean = new VerifyActionBean();
            actionBean.decode(data);
        }
    }

    /**
     * 785 要求输入图片验证码，786 图片验证码输错
     */
    public boolean isImageVerifyCode() {
        return getCode() == ErrorCode.EC_SHOW_VERIFY_CODE || getCode() == ErrorCode.EC_INPUT_VERIFY_CODE_FAIL;
    }

    public boolean isSliderVerifyCode() {
        return actionBean != null && !TextUtils.isEmpty(actionBean.getScid());
    }

    public boolean isVerifyCode() {
        return isImageVerifyCode() || isSliderVerifyCode();
    }

    public boolean isJumpToWebByCode() {
        return getCode() >= ErrorCode.EC_JUMP_WEB_START && getCode() <= ErrorCode.EC_JUMP_WEB_END;
    }

    public String getPpu() {
        return ppu;
    }

    public void setPpu(String ppu) {
        this.ppu = ppu;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getToken() {
        return token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public int getIsreg() {
        return isreg;
    }

    public void setIsreg(int isreg) {
        this.isreg = isreg;
    }

    public String getVcodekey() {
        return vcodekey;
    }

    public String getWarnkey() {
        return warnkey;
    }

    public boolean isProxyRegister() {
        return proxyRegister;
    }

    /**
     * 代为注册（proxyregister）时服务端给出的注册令牌
     */
    public String getRegToken() {
        return regToken;
    }

    /**
     * 生物特征校验前服务端给出的挑战凭证
     */
    public String getChallengeToken() {
        return challengeToken;
    }

    public int getSmsCodeType() {
        return smsCodeType;
    }

    public int getSmsCodeLength() {
        return smsCodeLength;
    }

    public VerifyActionBean getActionBean() {
        return actionBean;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
