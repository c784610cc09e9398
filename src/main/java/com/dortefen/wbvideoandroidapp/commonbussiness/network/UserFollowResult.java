package com.dortefen.wbvideoandroidapp.commonbussiness.network;

import java.io.Serializable;

/**
 * Reply of a follow or unfollow request: code 0 is success, follow is the new follow state.
 */
public class UserFollowResult implements Serializable {
    private int code;
    private String message;
    private int follow;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getFollow() {
        return follow;
    }
}
