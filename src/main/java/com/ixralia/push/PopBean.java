/*
 * Abstract base for a pushed pop-up message: on top of the version type and action URL it inherits
 * from PopUpdateBean, it keeps the message id, push time, rotation value and voice text as raw
 * strings. PushUtils.dealPushMessage fills these after Gson builds a concrete subclass, and each
 * subclass supplies its fee strings, builds its own View from a Context and returns its
 * RenovationPopBean data.
 */
package com.ixralia.push;

import android.content.Context;
import android.view.View;

public abstract class PopBean extends PopUpdateBean {
    private String id;//消息id
    private String pushTime;          //推送时间
    private String pushTurn;          //推送轮询
    private String voice;             //播报语音

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }


    /**
     * @return 当前消息推送时间
     */
    public String getPushTime() {
        return pushTime;
    }

    /**
     *
     * @param pushTime 当前消息推送时间
     */
    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    /**
     * @return 当前消息滚动次数
     */
    public String getPushTurn() {
        return pushTurn;
    }

    /**
     *
     * @param pushTurn 当前消息滚动次数
     */
    public void setPushTurn(String pushTurn) {
        this.pushTurn = pushTurn;
    }


    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }


    public abstract String getFee();

    public abstract String getOriginalFee();

    public abstract View initView(Context context);

    public abstract RenovationPopBean getData();
}
