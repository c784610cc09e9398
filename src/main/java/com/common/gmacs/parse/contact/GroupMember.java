/*
 * Represents one group member: its id and source, role (authority), group nickname and its
 * spelling, a forbidden flag, and an optional linked Contact that supplies remark, name, spelling
 * and avatar. Static helpers convert between GroupMember and the SDK's GroupInfo.MemberInfo in
 * both directions, and Group uses them when parsing. The display name and the sort key prefer the
 * remark, then the group nickname, then the original name. checkAndUpdate merges a newer copy of a
 * member into this one and reports whether anything changed.
 */
package com.common.gmacs.parse.contact;

import android.text.TextUtils;

import com.common.gmacs.parse.Sortable;
import com.dortefen.wchat.api.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupMember implements Sortable {

    public static final int AUTHORITY_OWNER = 1;
    public static final int AUTHORITY_MANAGER = 2;
    public static final int AUTHORITY_NORMAL = 3;
    public static final int AUTHORITY_STRANGER = 4; // 非群成员
    public static final int AUTHORITY_SUPER_MANAGER = 5;

    /**
     * Holds one of the AUTHORITY_ constants; it stays 0 when the object is built from a Contact
     * alone.
     */
    private int authority;
    private String groupNickName;
    private String groupNickNameSpell;
    private String userId;
    private int userSource;
    private boolean forbidden;
    /**
     * May be null; every getter that reads it then returns an empty string.
     */
    private Contact contact;

    public GroupMember(Contact contact) {
        // contact must be non-null here, since its id and source are read at once.
        userId = contact.getId();
        userSource = contact.getSource();
        this.contact = contact;
    }

    public GroupMember(String id, int source, int authority) {
        userId = id;
        userSource = source;
        this.authority = authority;
    }

    public GroupMember(Contact contact, int authority) {
        this(contact);
        this.authority = authority;
    }

    public static GroupInfo.MemberInfo[] putIntoSDKBatch(List<GroupMember> groupMemberList) {
        GroupInfo.MemberInfo[] memberInfos = null;
        // A null or empty list gives null rather than an empty array; a null element becomes a
        // null slot through toMemberInfo.
        if (groupMemberList != null && groupMemberList.size() > 0) {
            memberInfos = new GroupInfo.MemberInfo[groupMemberList.size()];
            for (int i = 0; i < groupMemberList.size(); ++i) {
                memberInfos[i] = toMemberInfo(groupMemberList.get(i));
            }
        }
        return memberInfos;
    }
    static GroupMember fromMemberInfo(GroupInfo.MemberInfo memberInfo) {
        // memberInfo must be non-null. No contact is attached, so name, remark and avatar getters
        // return "" until setContact is called.
        GroupMember mGroupMember = new GroupMember(memberInfo.user_id, memberInfo.user_source, memberInfo.authority);
        mGroupMember.setGroupNickName(memberInfo.nick_name);
        mGroupMember.setGroupNickNameSpell(memberInfo.nick_spell);
        mGroupMember.setForbidden(memberInfo.is_forbidden);
        return mGroupMember;
    }

    static ArrayList<GroupMember> fromMemberInfos(GroupInfo.MemberInfo[] memberInfos) {
        ArrayList<GroupMember> resultList = null;
        // A null array gives null; elements are converted in order, and a null element would fail
        // inside fromMemberInfo.
        if (memberInfos != null) {
            resultList = new ArrayList<>();
            for (GroupInfo.MemberInfo memberInfo : memberInfos) {
                resultList.add(fromMemberInfo(memberInfo));
            }
        }
        return resultList;
    }

    private static GroupInfo.MemberInfo toMemberInfo(GroupMember groupMember) {
        GroupInfo.MemberInfo resultInfo = null;
        if (groupMember != null) {
            resultInfo = new GroupInfo.MemberInfo();
            resultInfo.authority = groupMember.getAuthority();
            resultInfo.nick_name = groupMember.getGroupNickName();
            resultInfo.nick_spell = groupMember.getGroupNickNameSpell();
            resultInfo.user_id = groupMember.getId();
            resultInfo.user_source = groupMember.getSource();
        }
        return resultInfo;
    }

    public int getAuthority() {
        return authority;
    }

    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public String getGroupNickName() {
        return groupNickName;
    }
    public void setGroupNickName(String groupNickName) {
        this.groupNickName = groupNickName;
    }
    public String getGroupNickNameSpell() {
        return groupNickNameSpell;
    }
    public void setGroupNickNameSpell(String groupNickNameSpell) {
        this.groupNickNameSpell = groupNickNameSpell;
    }

    public String getId() {
        return userId;
    }

    public int getSource() {
        return userSource;
    }

    public String getRemarkName() {
        // With a contact attached, its remark object is read directly; with none the result is "",
        // never null.
        return contact != null ? contact.remark.remark_name : "";
    }

    public String getName() {
        return contact != null ? contact.name : "";
    }
    public String getNameSpell() {
        return contact != null ? contact.nameSpell: "";
    }

    public void setRemark(Remark remark) {
        if(contact != null) {
            contact.remark = remark;
        }
    }

    public String getRemarkSpell() {
        return contact != null ? contact.remark.remark_spell : "";
    }
    /**
     * 在群聊中展示的名字：备注>群昵称>原始昵称
     */
    public String getNameToShow() {
        // Example: empty remark, group nickname "Ann" and name "Anna" gives "Ann"; if all three
        // are empty the result is "".
        if(!TextUtils.isEmpty(getRemarkName())) {
            return getRemarkName();
        }else if(!TextUtils.isEmpty(groupNickName)) {
            return groupNickName;
        }else if(!TextUtils.isEmpty(getName())) {
            return getName();
        }
        return "";
    }
    /**
     * 名字是否含有关键字
     */
    public boolean isNameContainsLowerKey(String lowerSpell) {
        // The key must already be lower case, since only the member's strings are lowered: "ann"
        // matches nickname "Ann", but "Ann" does not. Names are checked before their spellings,
        // and the first match ends the check.
        return (!TextUtils.isEmpty(getGroupNickName()) && getGroupNickName().toLowerCase().contains(lowerSpell)) ||//群昵称有
                (!TextUtils.isEmpty(getRemarkName()) && getRemarkName().toLowerCase().contains(lowerSpell)) ||//备注有
                (!TextUtils.isEmpty(getName()) && getName().toLowerCase().contains(lowerSpell)) ||//真实名字有
                (!TextUtils.isEmpty(getGroupNickNameSpell()) && getGroupNickNameSpell().toLowerCase().contains(lowerSpell)) ||//群昵称拼音有
                (!TextUtils.isEmpty(getRemarkSpell()) && getRemarkSpell().toLowerCase().contains(lowerSpell)) ||//备注拼音有
                (!TextUtils.isEmpty(getNameSpell()) && getNameSpell().toLowerCase().contains(lowerSpell));//真实名字拼音有
    }

    public boolean isForbidden() {
        return forbidden;
    }

    public void setForbidden(boolean is_forbidden) {
        forbidden = is_forbidden;
    }

    /**
     * 通讯录中排序最终使用的拼音字母
     */
    @Override
    public String getSpellToCompare() {
        String result = "";
        // Example: no remark, group nickname "Lee" with spelling "li" gives "li"; with an empty
        // spelling it gives "#Lee".
        if(!TextUtils.isEmpty(getRemarkName())) {//备注不为空
            if(!TextUtils.isEmpty(getRemarkSpell())) {//拼音不为空
                result = toLetterKey(getRemarkSpell());
            }else {//拼音为空
                result = "#" + getRemarkName();
            }
        }else if(!TextUtils.isEmpty(groupNickName)) {//群昵称不为空
            if(!TextUtils.isEmpty(groupNickNameSpell)) {//拼音不为空
                result = toLetterKey(groupNickNameSpell);
            }else {//拼音为空
                result = "#" + groupNickName;
            }
        }else {//使用原始昵称
            if (!TextUtils.isEmpty(getNameSpell())) {//拼音不为空
                result = toLetterKey(getNameSpell());
            }else {//拼音为空
                result = "#" + getName();
            }
        }
        return result;
    }

    public String getAvatar() {
        return contact != null ? contact.avatar : "";
    }

    public Contact getContact() {
        return contact;
    }

    /**
     * spell must be non-empty because charAt(0) is read; every caller checks with
     * TextUtils.isEmpty first. Only an ASCII letter keeps the spelling as it is: "zhang" stays
     * "zhang", while "3d" becomes "#3d".
     */
    private String toLetterKey(String spell) {
        String result = "";
        char first = spell.charAt(0);
        if((('a' <= first) && (first <= 'z')) || (('A' <= first) && (first <= 'Z'))) {
            result = spell;
        }else {
            result = "#" + spell;
        }
        return result;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    /**
     * 根据新对象对比老对象，判断是否有变化并更新，如果变化，返回true，否则返回false
     */
    public boolean checkAndUpdate(GroupMember newGroupMember) {
        // newGroupMember must be non-null.
        boolean isChanged = false;
        // TextUtils.equals treats two nulls as equal, so a nickname going from null to null is not
        // a change.
        if(!TextUtils.equals(groupNickName, newGroupMember.groupNickName)) {
            groupNickName = newGroupMember.groupNickName;
            isChanged = true;
        }
        if(!TextUtils.equals(groupNickNameSpell, newGroupMember.groupNickNameSpell)) {
            groupNickNameSpell = newGroupMember.groupNickNameSpell;
            isChanged = true;
        }
        if(authority != newGroupMember.authority) {
            authority = newGroupMember.authority;
            isChanged = true;
        }
        if(forbidden != newGroupMember.forbidden) {
            forbidden = newGroupMember.forbidden;
            isChanged = true;
        }
        // A null contact in the new copy never clears the current one. Contacts are compared by
        // reference, so an equal but separate Contact object still counts as a change.
        if((newGroupMember.contact != null) && (newGroupMember.contact != contact)) {
            contact = newGroupMember.contact;
            isChanged = true;
        }
        return isChanged;
    }
    public boolean isSameGroupMember(GroupMember newGroupMember) {
        // Identity is id plus source only, so the same id with another source is a different
        // member; newGroupMember must be non-null.
        return TextUtils.equals(newGroupMember.getId(), getId()) && (newGroupMember.getSource() == getSource());
    }

    @Override
    public String toString() {
        return "GroupMember{" +
                "authority=" + authority +
                ", groupNickName='" + groupNickName + '\'' +
                ", groupNickNameSpell='" + groupNickNameSpell + '\'' +
                ", id='" + userId + '\'' +
                ", source=" + userSource +
                '}';
    }
}
