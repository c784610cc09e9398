/*
 * Wraps one UserInfo from the chat SDK, forwarding its methods and reading and writing its public
 * fields, with the wrapped object as the only state. Beyond plain delegation it reads two values
 * out of the user's remark: getBusinessTag and getBusinessJumpUrl each parse remark.remark as a
 * JSON object with fastjson and pick one key, falling back to an empty string when the remark is
 * missing or cannot be read. equals and hashCode defer to the wrapped UserInfo.
 */
package com.soldavik.hychat.entity.wrapper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.common.gmacs.parse.contact.Remark;
import com.common.gmacs.parse.contact.UserInfo;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.Map;

public class UserInfoWrapper {

    /**
     * Shared with the caller, not copied; when built by TalkWrapper the same UserInfo is also held
     * by its Talk, so the setters here change that Talk's user info.
     */
    private UserInfo mUserInfo;

    /**
     * Creates a new UserInfo from id and source; the other fields keep whatever defaults UserInfo
     * gives them.
     */
    public UserInfoWrapper(String id, int source) {
        this.mUserInfo = new UserInfo(id, source);
    }

    public UserInfoWrapper(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    /**
     * mUserInfo.getId()
     *
     * @return String
     */
    public String getId() {
        return mUserInfo.getId();
    }

    /**
     * mUserInfo.getSource()
     *
     * @return int
     */
    public int getSource() {
        return mUserInfo.getSource();
    }

    /* getter & setter ... */

    /**
     * mUserInfo.avatar
     *
     * @return String
     */
    public String getAvatar() {
        return mUserInfo.avatar;
    }

    /**
     * mUserInfo.name
     *
     * @return String
     */
    public String getName() {
        return mUserInfo.name;
    }

    /**
     * mUserInfo.nameSpell
     *
     * @return String
     */
    public String getNameSpell() {
        return mUserInfo.nameSpell;
    }

    /**
     * mUserInfo.getDeviceId()
     *
     * @return String
     */
    public String getDeviceId() {
        return mUserInfo.getDeviceId();
    }

    /**
     * mUserInfo.userExtension
     *
     * @return String
     */
    public String getUserExtension() {
        return mUserInfo.userExtension;
    }

    /**
     * mUserInfo.isStickPost
     *
     * @return boolean
     */
    public boolean isStickPost() {
        return mUserInfo.isStickPost;
    }

    /**
     * mUserInfo.isSilent
     *
     * @return boolean
     */
    public boolean isSilent() {
        return mUserInfo.isSilent;
    }

    /**
     * mUserInfo.getNameToShow()
     *
     */
    public String getNameToShow() {
        return mUserInfo.getNameToShow();
    }

    @Override
    public boolean equals(Object o) {
        // Compares the wrapped UserInfo with o. A UserInfoWrapper argument is unwrapped first.
        if (o instanceof UserInfoWrapper) {
            o = ((UserInfoWrapper) o).mUserInfo;
        }
        return mUserInfo.equals(o);
    }

    /**
     * Delegates like equals, so the hash code is that of the wrapped UserInfo.
     */
    @Override
    public int hashCode() {
        return mUserInfo.hashCode();
    }

    /**
     * mUserInfo.parseFromSDK(contactInfo)
     *
     * @param contactInfo contactInfo
     */
    public void parseFromSDK(ContactInfo contactInfo) {
        // Fills the existing UserInfo in place from the SDK contact record.
        mUserInfo.parseFromSDK(contactInfo);
    }

    /**
     * mUserInfo.getSpellToCompare()
     *
     * @return String
     */
    public String getSpellToCompare() {
        return mUserInfo.getSpellToCompare();
    }

    /**
     * mUserInfo.toString()
     *
     * @return String
     */
    @Override
    public String toString() {
        return mUserInfo.toString();
    }


    /* getter & setter ... */

    public UserInfo getmUserInfo() {
        return mUserInfo;
    }

    public void setmUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    public void setAvatar(String avatar) {
        mUserInfo.avatar = avatar;
    }

    public void setName(String name) {
        mUserInfo.name = name;
    }

    public void setNameSpell(String nameSpell) {
        mUserInfo.nameSpell = nameSpell;
    }

    public Remark getRemark() {
        return mUserInfo.remark;
    }

    public void setRemark(Remark remark) {
        mUserInfo.remark = remark;
    }

    public void setUserExtension(String userExtension) {
        mUserInfo.userExtension = userExtension;
    }

    public void setStickPost(boolean stickPost) {
        mUserInfo.isStickPost = stickPost;
    }

    public void setSilent(boolean silent) {
        mUserInfo.isSilent = silent;
    }

    /**
     * Example: {"hy_boc_tag":["a","b"]} gives "a". Returns "" when there is no remark, the remark
     * is empty or not a JSON object, the key is absent, or the array is null or empty.
     */
    public String getBusinessTag() {
        String result = "";
        //解析备注中的业务tag，取第一个
        String remarkStr = null;
        if (getRemark() != null) {
            remarkStr = getRemark().remark;
        }
        if(!TextUtils.isEmpty(remarkStr)) {
            try {
                // The cast to Map fails with ClassCastException when the remark is a JSON array or
                // a scalar, and a malformed string makes fastjson throw; both are
                // RuntimeExceptions caught below.
                Map<String,Object> map = (Map<String, Object>) JSONObject.parse(remarkStr);
                if( map != null && map.containsKey("hy_boc_tag")){
                    // A hy_boc_tag value that is not a JSONArray, or a first element that is not a
                    // String, throws ClassCastException and ends in an empty result; a null first
                    // element is returned as null.
                    JSONArray tagTemp = (JSONArray) map.get("hy_boc_tag");
                    if(tagTemp == null || tagTemp.size() ==0){
                        return result;
                    }
                    result = (String) tagTemp.get(0);
                }
            } catch (RuntimeException e) {
                return result;
            }
        }
        return result;
    }

    /**
     * Example: {"hy_boc_url":"x"} gives "x". A present key with a null value returns null rather
     * than "", and a non-string value fails the cast and gives ""; no remark, an empty one, a
     * missing key or unparseable JSON give "" too.
     */
    public String getBusinessJumpUrl() {
        String result = "";
        //解析备注中的业务跳转链接
        String remarkStr = null;
        if (getRemark() != null) {
            remarkStr = getRemark().remark;
        }
        if(!TextUtils.isEmpty(remarkStr)) {
            try {
                Map<String,Object> map = (Map<String, Object>) JSONObject.parse(remarkStr);
                if( map != null && map.containsKey("hy_boc_url")){
                    return (String) map.get("hy_boc_url");
                }
            } catch (RuntimeException e) {
                return result;
            }
        }
        return result;
    }

}
