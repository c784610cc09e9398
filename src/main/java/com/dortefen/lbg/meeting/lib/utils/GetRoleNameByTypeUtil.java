package com.dortefen.lbg.meeting.lib.utils;

import com.dortefen.lbg.meeting.lib.usercenter.MeetingUserListManager;

/**
 * 参会人身份名称：1 客户、2 阿姨、3 经纪人、4 主持人，其他身份没有名称
 */
public class GetRoleNameByTypeUtil {

    public static String getRoleNameByType(int roleType) {
        switch (roleType) {
            case MeetingUserListManager.ROLE_TYPE_C:
                return "客户";
            case MeetingUserListManager.ROLE_TYPE_AUNT:
                return "阿姨";
            case MeetingUserListManager.ROLE_TYPE_AGENT:
                return "经纪人";
            case MeetingUserListManager.ROLE_TYPE_HOST:
                return "主持人";
            default:
                return "";
        }
    }
}
