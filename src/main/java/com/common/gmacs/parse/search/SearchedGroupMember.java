/*
 * Plain holder for one group member found by a search: the group, user name, group nickname and a
 * remark.
 */
package com.common.gmacs.parse.search;

import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.Remark;

public class SearchedGroupMember {
    public Group group;
    public String userName;
    public String groupNickName;//昵称

    /**
     * Created up front so callers can parse into it without a null check.
     */
    public Remark remark = new Remark();//先初始化一个，有需要就赋值
    @Override
    public String toString() {
        return "{" + group + ", userName='" + userName + "', groupNickName='" + groupNickName + "'}";
    }
}
