/*
 * Parses the reply for the SMS code screen. After the inherited PassportCommonBean decode, it
 * reads the nested data object for the code token, whether the phone number is already registered,
 * the voice-code flag, the countdown, the label, and name, url and title. isNewUser turns the
 * registered flag into a boolean.
 */
package com.dortefen.loginsdk.model;

import android.support.annotation.Keep;

import com.dortefen.loginsdk.log.LOGGER;

import org.json.JSONObject;

/**
 * 获取短信界面，返回信息的解析
 */
@Keep
public class VerifyMsgBean extends PassportCommonBean implements JsonCodable {

    /**
     * 该手机号是否已经注册，"0"表示未注册
     */
    private String mExist;

    /**
     * 手机登录接口接收用户手机短信验证码输入后的验证码令牌
     */
    private String mTokenCode;
    private int name;
    // 针对语音动态码单独封装
    private boolean voice = false;
    private int countdownTime = 0;
    private String label;

    /**
     * The inherited decode runs first. A single try covers every read, so an exception from
     * getJSONObject or getString is logged and ends decoding at that point, and fields that were
     * already set keep their new values.
     */
    @Override
    public void decode(JSONObject jsonObject) {
        super.decode(jsonObject);
        try {
            if (jsonObject.has("data")) {
                JSONObject tempData = jsonObject.getJSONObject("data");
                if (tempData.has("tokencode")) {
                    setTokenCode(tempData.getString("tokencode"));
                }
                if (tempData.has("exist")) {
                    setExist(tempData.getString("exist"));
                }
                if (tempData.has("voice")) {
                    setVoice(tempData.optBoolean("voice"));
                }
                if (tempData.has("times")) {
                    setCountdownTime(tempData.optInt("times"));
                }
                if (tempData.has("label")) {
                    setLabel(tempData.optString("label"));
                }

                // name, url and title are set on every reply that has data, falling back to 0 or
                // "". The keys above keep their earlier values when missing.
                setName(tempData.optInt("name", 0));
                setUrl(tempData.optString("url"));
                setTitle(tempData.optString("title"));
            }
        } catch (Exception e) {
            LOGGER.e("VerifyMsgBean", "decode login json error", e);
        }
    }

    @Override
    public void encode(JSONObject jsonObject) {
        super.encode(jsonObject);
    }

    public String getTokenCode() {
        return mTokenCode;
    }

    public void setTokenCode(String tokenCode) {
        this.mTokenCode = tokenCode;
    }

    public void setName(int name) {
        this.name = name;
    }

    public int getName() {
        return name;
    }

    public String getExist() {
        return mExist;
    }

    /**
     * 是否未被注册
     *
     * @return true-未被注册 false-被注册
     */
    public boolean isNewUser() {
        // Only the exact string "0" counts as a new user; a null or any other exist value returns
        // false.
        return "0".equals(getExist());
    }

    public void setExist(String exist) {
        this.mExist = exist;
    }

    public boolean isVoice() {
        return voice;
    }

    public void setVoice(boolean voice) {
        this.voice = voice;
    }

    public int getCountdownTime() {
        return countdownTime;
    }

    public void setCountdownTime(int countdownTime) {
        this.countdownTime = countdownTime;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    private void testData() {
        setVoice(true);
        setCountdownTime(10);
        setLabel("测试数据动态码收不到？");
    }
}
