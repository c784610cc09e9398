package com.zenvelor.pushrequest.comment;

import java.util.List;

/**
 * The answer of the room request: the server's code, the room's counts and state, and one page
 * of its viewers.
 */
public class RoomInfoList {
    private int code;
    private long create_time;
    private int online_num;
    private String status;
    private int total_num;
    private List<ViewUserBean> view_user;

    public int getCode() {
        return code;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getOnline_num() {
        return online_num;
    }

    public String getStatus() {
        return status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public List<ViewUserBean> getView_user() {
        return view_user;
    }

    public static class ViewUserBean {
        private String biz;
        private String ext_json;
        private String userid;
        private long view_time;
        private int source;

        public String getBiz() {
            return biz;
        }

        public String getExt_json() {
            return ext_json;
        }

        public String getUserid() {
            return userid;
        }

        public long getView_time() {
            return view_time;
        }

        public int getSource() {
            return source;
        }
    }
}
