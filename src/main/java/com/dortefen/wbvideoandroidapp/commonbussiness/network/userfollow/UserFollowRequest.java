/*
 * Tells the user-follow URL from UrlInfo to follow or unfollow a user. GsonUtil parses the JSON
 * reply into a UserFollowResult, whose code and message feed getCode and getMsg.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.network.userfollow;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.UrlInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.UserFollowResult;

import java.util.HashMap;
import java.util.Map;

public class UserFollowRequest extends BaseRequestAsyncService<UserFollowResult> {

    /**
     * Wire values for the follow parameter; the boolean flag is turned into one of these two.
     */
    public static final int FOLLOW_USER = 1;
    public static final int NOT_FOLLOW_USER = 0;
    public static final String PARAMS_KEY_FOLLOW_USER_ID = "follow_user_id";
    public static final String PARAMS_KEY_FOLLOW = "follow";

    private String mValueFollowUserId;
    /**
     * true is sent as FOLLOW_USER and false as NOT_FOLLOW_USER.
     */
    private boolean mValueFollowOrNot;

    public UserFollowRequest(String userId, boolean isFollowed) {
        mValueFollowUserId = userId;
        mValueFollowOrNot = isFollowed;
    }

    @Override
    protected int getCode(UserFollowResult result) {
        return result.getCode();
    }

    @Override
    protected String getMsg(UserFollowResult result) {
        return result.getMessage();
    }

    @Override
    protected String crateUrl() {
        return UrlInfo.getInstance().getPostUserFollow();
    }

    @Override
    protected Map<String, String> appendParams() {
        Map<String, String> map = new HashMap<>();
        map.put(PARAMS_KEY_FOLLOW_USER_ID, mValueFollowUserId);
        // The flag becomes its number as text: true gives "1" and false gives "0".
        map.put(PARAMS_KEY_FOLLOW, String.valueOf(mValueFollowOrNot ? FOLLOW_USER : NOT_FOLLOW_USER));
        return map;
    }

    @Override
    protected UserFollowResult parseJson(String json) {
        return GsonUtil.getInstance().GsonToBean(json, UserFollowResult.class);
    }
}
