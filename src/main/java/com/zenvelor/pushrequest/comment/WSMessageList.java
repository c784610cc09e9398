package com.zenvelor.pushrequest.comment;

import java.util.ArrayList;

/**
 * One push of the live room's websocket: the room's state and counts, new messages and the
 * users who came in or went out.
 */
public class WSMessageList {
    private String channel_id;
    private String channel_state;
    private String create_time;
    private int next_push_interval;
    private int online_num;
    private int total_num;
    private ArrayList<LiveMsgBean> live_msg;
    private ArrayList<LiveUsersBean> live_users;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_state() {
        return channel_state;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getNext_push_interval() {
        return next_push_interval;
    }

    public int getOnline_num() {
        return online_num;
    }

    public int getTotal_num() {
        return total_num;
    }

    public ArrayList<LiveMsgBean> getLive_msg() {
        return live_msg;
    }

    public ArrayList<LiveUsersBean> getLive_users() {
        return live_users;
    }

    public static class LiveMsgBean {
        private String biz;
        private String ext_json;
        private String userid;
        private String time;
        private int source;
        private int msg_type;
        private String msg_id;
        private ContentBean content;

        public String getBiz() {
            return biz;
        }

        public String getExt_json() {
            return ext_json;
        }

        public String getUserid() {
            return userid;
        }

        public String getTime() {
            return time;
        }

        public int getSource() {
            return source;
        }

        public int getMsg_type() {
            return msg_type;
        }

        public String getMsg_id() {
            return msg_id;
        }

        public ContentBean getContent() {
            return content;
        }

        public static class ContentBean {
            private String msg;

            public String getMsg() {
                return msg;
            }
        }
    }

    public static class LiveUsersBean {
        private String biz;
        private String ext_json;
        private String userid;
        private String time;
        private int source;
        private String status;

        public String getBiz() {
            return biz;
        }

        public String getExt_json() {
            return ext_json;
        }

        public String getUserid() {
            return userid;
        }

        public String getTime() {
            return time;
        }

        public int getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }
    }
}
