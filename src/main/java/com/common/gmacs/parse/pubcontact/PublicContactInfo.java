/*
 * Copies public-contact fields from the SDK UserInfo bean into a local object with getters and
 * setters. The static builders map a single bean or a whole list, and each calls
 * parseFromSDKPublicContact on a fresh instance.
 */
package com.common.gmacs.parse.pubcontact;

import com.dortefen.wchat.api.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class PublicContactInfo {

    private String userId;
    private int userType;
    private int userSource;
    private String nameSpell;
    private String userName;
    private String avatar;

    /**
     * A null list gives null. Elements are mapped in order, and a null element becomes a null
     * entry, so the output is the same size as the input.
     */
    public static List<PublicContactInfo> buildPublicContacts(List<UserInfo> publicContactsuserInfos) {
        if (publicContactsuserInfos == null) {
            return null;
        }
        List<PublicContactInfo> publicContactInfos = new ArrayList<>();
        for (UserInfo userInfo : publicContactsuserInfos) {
            publicContactInfos.add(buildPublicContact(userInfo));
        }
        return publicContactInfos;
    }

    public static PublicContactInfo buildPublicContact(UserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }
        PublicContactInfo publicContactInfo = new PublicContactInfo();
        publicContactInfo.parseFromSDKPublicContact(userInfo);
        return publicContactInfo;
    }

    /**
     * The accessors use underscore names that match the UserInfo fields, while the fields they
     * read and write are camelCase.
     */
    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    public int getUser_source() {
        return userSource;
    }

    public void setUser_source(int user_source) {
        this.userSource = user_source;
    }

    public int getUser_type() {
        return userType;
    }

    public void setUser_type(int user_type) {
        this.userType = user_type;
    }

    public String getName_spell() {
        return nameSpell;
    }

    public void setName_spell(String name_spell) {
        this.nameSpell = name_spell;
    }

    public String getUser_name() {
        return userName;
    }

    public void setUser_name(String user_name) {
        this.userName = user_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Overwrites all six fields from the bean. The argument must be non-null, which
     * buildPublicContact checks before calling.
     */
    public void parseFromSDKPublicContact(UserInfo publicContactInfo) {
        userId = publicContactInfo.user_id;
        avatar = publicContactInfo.avatar;
        userName = publicContactInfo.user_name;
        nameSpell = publicContactInfo.name_spell;
        userType = publicContactInfo.user_type;
        userSource = publicContactInfo.user_source;
    }

}
