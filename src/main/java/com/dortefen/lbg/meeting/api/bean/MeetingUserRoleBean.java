package com.dortefen.lbg.meeting.api.bean;

/**
 * 参会人身份的应答：code 为 0 即成功，data 为身份信息（角色、头像、名字等）。
 */
public class MeetingUserRoleBean {
    public int code;
    public String msg;
    public RoleData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public RoleData getData() {
        return data;
    }

    public static class RoleData {
        public long wbUserId;
        public int enterSource;
        public int roleType;
        public String image;
        public String version;
        public String name;

        public int getRoleType() {
            return roleType;
        }

        public String getName() {
            return name;
        }
    }
}
