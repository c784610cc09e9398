package com.dortefen.lbg.meeting.lib.utils;

/**
 * 参会人身份名称：1 客户、2 阿姨、3 经纪人、4 主持人，其他身份没有名称
 */
public class GetRoleNameByTypeUtil {

    public static String getRoleNameByType(int roleType) {
        switch (roleType) {
            case 1:
                return "客户";
            case 2:
                return "阿姨";
            case 3:
                return "经纪人";
            case 4:
                return "主持人";
            default:
                return "";
        }
    }
}
