package com.dortefen.loginsdk.model;

/**
 * 修改昵称、头像等资料接口的返回
 */
public class NameAvatarResponse {

    public int code;
    public String msg;
    public String imageUrl;
    public String nickName;
    public int sex;
    public String birthday;

    public NameAvatarResponse(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public NameAvatarResponse(int code, String msg, String imageUrl, String nickName, int sex, String birthday) {
        this(code, msg);
        this.imageUrl = imageUrl;
        this.nickName = nickName;
        this.sex = sex;
        this.birthday = birthday;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
