package com.dortefen.lbg.meeting.lib.bean;

import java.util.List;

/**
 * 面试间默认成员（各个角色的占位）的应答。服务端以字符串给出 code（"0" 为成功）。
 */
public class RoomDefaultMemberListBean {
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private List<ListDTO> list;

        public List<ListDTO> getList() {
            return list;
        }

        public static class ListDTO {
            private int roleType;

            public int getRoleType() {
                return roleType;
            }
        }
    }
}
