package com.common.gmacs.parse.message;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.msg.IMMessage;

import java.util.List;

/**
 * One saved collection: the collected messages (parsed and as raw JSON) and any forwarded ones.
 */
public class Collection {
    private String collectId;
    private String collectTime;
    private Gmacs.CollectionType type;
    private String otherName;
    private List<Msg> msgList;
    private List<String> collectedMsgListJsonStr;
    private List<String> forwardMsgListJsonStr;

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public void setType(Gmacs.CollectionType type) {
        this.type = type;
    }

    public void setOtherName(String otherName) {
        this.otherName = otherName;
    }

    public void setMsgList(List<Msg> msgList) {
        this.msgList = msgList;
    }

    public void setCollectedMsgListJsonStr(List<String> collectedMsgListJsonStr) {
        this.collectedMsgListJsonStr = collectedMsgListJsonStr;
    }

    public void setForwardMsgListJsonStr(List<String> forwardMsgListJsonStr) {
        this.forwardMsgListJsonStr = forwardMsgListJsonStr;
    }

    /**
     * A collected message; the card fields (to_source, tel, wechat, is_uptodate) are set for
     * contact cards only.
     */
    public static class Msg {
        private final IMMessage content;
        private String createTime;
        private String senderName;
        private String msgId;
        private String avatar;
        private int toSource;
        private String tel;
        private String wechat;
        private boolean contactCardUpdate;

        public Msg(IMMessage content) {
            this.content = content;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setToSource(int toSource) {
            this.toSource = toSource;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public void setContactCardUpdate(boolean contactCardUpdate) {
            this.contactCardUpdate = contactCardUpdate;
        }
    }
}
