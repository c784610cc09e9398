/*
 * Turns SDK contact records into Contact objects, adding star, follow, contact flag, extension,
 * user type, gender and blacklist fields to the base user fields. buildContacts keeps only
 * personal entries from a list, builds a Contact from each entry's id and source, then lets
 * parseFromSDK fill it, with the base fields parsed before the contact-specific ones.
 */
package com.common.gmacs.parse.contact;

import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表通讯录中的联系人
 *
 */
public class Contact extends UserInfo {
    public boolean star;           //特别关注
    public boolean attention;      //是否关注
    public boolean isContact;      //是否为通讯录联系人
    public String contactExtension;//联系人扩展属性
    public int userType;           //用户类型
    public int gender;
    public boolean isBlacked;

    public static List<Contact> buildContacts(List<ContactInfo> friends) {
        // Stays null when friends is null, so callers get null rather than an empty list; an empty
        // input gives an empty list.
        List<Contact> resultList = null;
        if (friends != null) {
            resultList = new ArrayList<>();
            for (ContactInfo contactInfo : friends) {
                // source 小于 10000 的是个人联系人
                if (contactInfo.user_info.user_source < 10000) {
                    // Only sources below 10000 reach here: source 9999 is kept, while 10000 is
                    // skipped and left for Group.buildGroups.
                    Contact contact = new Contact(contactInfo.user_info.user_id, contactInfo.user_info.user_source);
                    contact.parseFromSDK(contactInfo);
                    resultList.add(contact);
                }
            }
        }
        return resultList;
    }

    public Contact(String userId, int userSource) {
        super(userId, userSource);
    }

    public boolean isContact() {
        return isContact;
    }

    @Override
    public String getAvatar() {
        return avatar;
    }

    @Override
    public String getNameSpell() {
        return nameSpell;
    }

    public boolean isStar() {
        return star;
    }

    public boolean isAttention() {
        return attention;
    }

    public int getUserType() {
        return userType;
    }

    public int getGender() {
        return gender;
    }

    @Override
    public void parseFromSDK(ContactInfo contactInfo) {
        // Name, avatar, remark and message settings come from the base parse first; the lines
        // below only add contact-specific flags.
        super.parseFromSDK(contactInfo);
        star = contactInfo.is_star;
        attention = contactInfo.is_attention;
        isContact = contactInfo.is_contact;
        contactExtension = contactInfo.contact_extension;
        userType = contactInfo.user_info.user_type;
        gender = contactInfo.user_info.gender;
        isBlacked = contactInfo.is_blacked;
    }
}
