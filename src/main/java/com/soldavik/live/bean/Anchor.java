package com.soldavik.live.bean;

/**
 * 主播（或观众）信息：昵称与头像，直播列表由 extJson 解析得到；from 是消息发送者的来源
 */
public class Anchor {
    private String nickname;
    private String head_pic;
    private String from;

    public Anchor() {
    }

    public Anchor(String nickname, String headPic) {
        this.nickname = nickname;
        this.head_pic = headPic;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickName(String nickname) {
        this.nickname = nickname;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public void setHeadPic(String headPic) {
        this.head_pic = headPic;
    }

    public String getFrom() {
        return from;
    }
}
