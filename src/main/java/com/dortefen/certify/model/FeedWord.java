package com.dortefen.certify.model;

import org.json.JSONObject;

/**
 * 申诉录制的内容：朗读的文字、数字与申诉单号
 */
public class FeedWord extends BaseBean {

    public FeedWord() {
    }

    public FeedWord(JSONObject json) {
        super(json);
    }

    public String getWord() {
        return optString("word");
    }

    public int getMusic() {
        return optInt("music");
    }

    public String getOid() {
        return optString("oid");
    }
}
