/*
 * Holds one GroupMember and forwards its group-member data to it. Authority, group nickname and
 * its spelling, remark name and spelling, display name, compare spelling, id and source go through
 * GroupMember methods, while avatar, name, name spelling and the remark object are read or
 * assigned as its fields. Three constructors build a new GroupMember from a contact, from an id,
 * source and authority, or from a contact plus authority. The fourth wraps an existing member, so
 * setters then change an object other code may also hold. putIntoSDKBatch is static and converts a
 * list of raw GroupMember objects, not wrappers.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.GroupMember;
import com.common.gmacs.parse.contact.Remark;
import com.dortefen.wchat.api.bean.GroupInfo;

import java.util.List;

public class GroupMemberWrapper {

    /**
     * Authority codes as plain ints; setAuthority and the constructors pass any int through
     * without checking it against this set.
     */
    public final static int AUTHORITY_OWNER = 1;// 圈主
    public final static int AUTHORITY_MANAGER = 2;// 管理员
    public final static int AUTHORITY_NORMAL = 3;// 普通成员
    public final static int AUTHORITY_STRANGER = 4;// 群验证之前的陌生人
    public final static int AUTHORITY_SUPER_MANAGER = 5;// 超级管理员

    private GroupMember mGroupMember;

    public GroupMemberWrapper(Contact contact) {
        this.mGroupMember = new GroupMember(contact);
    }

    public GroupMemberWrapper(String id, int source, int authority) {
        this.mGroupMember = new GroupMember(id, source, authority);
    }

    public GroupMemberWrapper(Contact contact, int authority) {
        this.mGroupMember = new GroupMember(contact, authority);
    }


    /**
     * No copy is made: changes made through this wrapper show in the passed object, and the
     * reverse holds too.
     */
    public GroupMemberWrapper(GroupMember groupMember) {
        this.mGroupMember = groupMember;
    }

    public static GroupInfo.MemberInfo[] putIntoSDKBatch(List<GroupMember> members) {
        return GroupMember.putIntoSDKBatch(members);
    }


    public int getAuthority() {
        return mGroupMember.getAuthority();
    }

    public void setAuthority(int authority) {
        mGroupMember.setAuthority(authority);
    }

    public String getGroupNickName() {
        return mGroupMember.getGroupNickName();
    }

    public void setGroupNickName(String groupNickName) {
        mGroupMember.setGroupNickName(groupNickName);
    }

    public String getGroupNickNameSpell() {
        return mGroupMember.getGroupNickNameSpell();
    }

    public void setGroupNickNameSpell(String groupNickNameSpell) {
        mGroupMember.setGroupNickNameSpell(groupNickNameSpell);
    }

    public String getRemarkName() {
        return mGroupMember.getRemarkName();
    }

    /**
     * The remark goes in as an object and comes back as getRemarkName, as getRemarkSpell or as the
     * raw field through getRemark.
     */
    public void setRemark(Remark remark) {
        mGroupMember.setRemark(remark);
    }

    public String getRemarkSpell() {
        return mGroupMember.getRemarkSpell();
    }

    /**
     * Which name wins for display and for sorting is decided inside GroupMember, not here.
     */
    public String getNameToShow() {
        return mGroupMember.getNameToShow();
    }

    public String getSpellToCompare() {
        return mGroupMember.getSpellToCompare();
    }

    public void updateFromContact(Contact c) {
        mGroupMember.updateFromContact(c);
    }

    @Override
    public String toString() {
        return mGroupMember.toString();
    }

    public String getId() {
        return mGroupMember.getId();
    }

    public int getSource() {
        return mGroupMember.getSource();
    }

    /**
     * From here on the accessors read and assign GroupMember's fields directly, with none of its
     * methods involved.
     */
    public String getAvatar() {
        return mGroupMember.avatar;
    }

    public void setAvatar(String avatar) {
        mGroupMember.avatar = avatar;
    }

    public String getName() {
        return mGroupMember.name;
    }

    public void setName(String name) {
        this.mGroupMember.name = name;
    }

    public String getNameSpell() {
        return mGroupMember.nameSpell;
    }

    public void setNameSpell(String nameSpell) {
        this.mGroupMember.nameSpell = nameSpell;
    }

    public Remark getRemark() {
        return mGroupMember.remark;
    }
}
