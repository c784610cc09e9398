/*
 * Base record for a user or group identified by the pair of id and source, holding display fields,
 * remark data and message settings parsed from an SDK ContactInfo. parseFromSDK copies the user
 * fields, passes the remark string to Remark and decodes the message settings JSON into the silent
 * and pinned flags. Subclasses call it before adding their own fields. The display name and the
 * sort key both prefer the remark over the original name, and equality and hashing use only the id
 * and source.
 */
package com.common.gmacs.parse.contact;

import android.text.TextUtils;

import com.common.gmacs.parse.Sortable;
import com.dortefen.wchat.api.bean.ContactInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代表一个联系人的实例，userId+userSource唯一确定一个
 *
 */
public class UserInfo implements Sortable {
    private String userId;
    private int userSource;
    /**
     * Created with the object so parseFromSDK and getNameToShow can use it without a null check.
     */
    public Remark remark = new Remark();    //备注信息

    public String avatar;                   //头像
    public String name;                     //原始昵称
    public String nameSpell;                //原始昵称拼音
    private String deviceId;                //设备ID
    public String userExtension;            //用户扩展信息json串
    public boolean isSilent;                //是否免打扰
    public boolean isStickPost;             //是否置顶会话

    public UserInfo(String userId, int userSource) {
        this.userId = userId;
        this.userSource = userSource;
    }

    public String getId() {
        return userId;
    }

    public int getSource() {
        return userSource;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getNameSpell() {
        return nameSpell;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserExtension() {
        return userExtension;
    }

    public boolean isStickPost() {
        return isStickPost;
    }

    public boolean isSilent() {
        return isSilent;
    }

    /**
     *
     * @return 用户名优先展示：单聊:备注>原始昵称
     */
    public String getNameToShow() {
        // Blank values are trimmed before the check, so a remark of "  " falls through to the
        // name: remark "  " and name "Bob" gives "Bob", and if both are blank or null the result
        // is "".
        return remark.remark_name != null && !TextUtils.isEmpty(remark.remark_name.trim())?remark.remark_name : name != null && !TextUtils.isEmpty(name.trim()) ? name : "";
    }

    public void parseFromSDK(ContactInfo contactInfo) {
        // contactInfo and its user_info must be non-null, since their fields are read directly.
        avatar = contactInfo.user_info.avatar;
        name = contactInfo.user_info.user_name;
        nameSpell = contactInfo.user_info.name_spell;
        deviceId = contactInfo.user_info.device_id;
        userExtension = contactInfo.user_info.user_extension;
        remark.parseFromJsonString(contactInfo.remark);
        parseMsgSet(contactInfo.user_info.msg_set);
    }

    private void parseMsgSet(String msgSet) {
        // A null or empty settings string leaves isSilent and isStickPost unchanged, which is
        // false on a new object.
        if(!TextUtils.isEmpty(msgSet)) {
            JSONObject msgSetObject = null;
            try {
                msgSetObject = new JSONObject(msgSet);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if(msgSetObject != null) {
                // optInt gives 0 for a missing key, so only an explicit 1 turns a flag on:
                // {"silent":1} sets isSilent and leaves isStickPost false.
                isSilent = msgSetObject.optInt("silent") == 1;
                isStickPost = msgSetObject.optInt("ses_top") == 1;
            }
        }
    }

    private String toLetterKey(String spell) {
        String result = "";
        // spell must be non-empty because charAt(0) is read; getSpellToCompare checks this before
        // every call.
        char first = spell.charAt(0);
        if((('a' <= first) && (first <= 'z')) || (('A' <= first) && (first <= 'Z'))) {
            result = spell;
        }else {
            result = "#" + spell;
        }
        return result;
    }

    /**
     * 按照拼音排序，备注优先，其次原始昵称
     */
    @Override
    public String getSpellToCompare() {
        String result = "";
        // Example: remark "Ann" with spelling "ann" gives "ann", and with an empty spelling
        // "#Ann"; with no remark and nameSpell "bob" it gives "bob".
        if(!TextUtils.isEmpty(remark.remark_name)) {//备注不为空
            if(!TextUtils.isEmpty(remark.remark_spell)) {//拼音不为空
                result = toLetterKey(remark.remark_spell);
            }else {//拼音为空
                result = "#" + remark.remark_name;
            }
        }else {//使用原始昵称
            if (!TextUtils.isEmpty(nameSpell)) {//拼音不为空
                result = toLetterKey(nameSpell);
            } else {//拼音为空
                result = "#" + name;
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // A null or empty id makes this false whatever the other object is. A Contact and a Group
        // with the same id and source compare equal, since both are UserInfo.
        return (o instanceof UserInfo) && !TextUtils.isEmpty(userId) && userId.equals(((UserInfo) o).userId) && userSource == ((UserInfo) o).userSource;
    }

    @Override
    public int hashCode() {
        if (!TextUtils.isEmpty(userId)) {
            // The id hash plus the source has its upper 16 bits XORed into the lower bits. This
            // uses the same two fields as equals, and an empty id hashes to the source alone.
            int hash_id_code = userId.hashCode() + userSource;
            return hash_id_code ^ (hash_id_code >>> 16);
        }
        return userSource;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "avatar='" + avatar + '\'' +
                ", name='" + name + '\'' +
                ", nameSpell='" + nameSpell + '\'' +
                ", remark=" + remark +
                ", id='" + userId + '\'' +
                ", source=" + userSource +
                ", deviceId='" + deviceId + '\'' +
                ", isSilent=" + isSilent + "'" +
                ", isStickPost=" + isStickPost + "'" +
                '}';
    }
}
