package com.zenvelor.pushrequest.comment;

import java.util.List;

/**
 * The answer of the comment list request: the server's code and one page of comments.
 */
public class DataCommentsList {
    private int code;
    private CommentBean comment;

    public int getCode() {
        return code;
    }

    public CommentBean getComment() {
        return comment;
    }

    public static class CommentBean {
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public static class CommentListBean {
            private int msg_type;
            private String msg_id;
            private String msg;
            private String sender_biz;
            private String ext_json;
            private String sender_id;
            private int sender_source;

            public int getMsg_type() {
                return msg_type;
            }

            public String getMsg_id() {
                return msg_id;
            }

            public String getMsg() {
                return msg;
            }

            public String getSender_biz() {
                return sender_biz;
            }

            public String getExt_json() {
                return ext_json;
            }

            public String getSender_id() {
                return sender_id;
            }

            public int getSender_source() {
                return sender_source;
            }
        }
    }
}
