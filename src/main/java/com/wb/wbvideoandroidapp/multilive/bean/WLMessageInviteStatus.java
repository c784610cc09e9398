package com.wb.wbvideoandroidapp.multilive.bean;

import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;
import com.soldavik.live.bean.Anchor;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;

/**
 * An invite message. Its sessionStatus, INVITE, CANCELINVITE or DISCONNECT, decides how the invite
 * list shows it.
 */
public class WLMessageInviteStatus extends WLMessage {
    private String sessionStatus;
    public static final String INVITE = "INVITE";
    public static final String CANCELINVITE = "CANCELINVITE";
    public static final String DISCONNECT = "DISCONNECT";

    public WLMessageInviteStatus(int messageType, String messageID, String messageContent, UserInfo sender, UserInfo receiver, String sessionStatus, boolean isApplying) {
        super(messageType, messageID, messageContent, sender, receiver);
        this.sessionStatus = sessionStatus;
    }

    /**
     * True only when the status is CANCELINVITE.
     */
    public boolean isApplying() {
        if (CANCELINVITE.equals(sessionStatus)) {
            return true;
        } else {
            return false;
        }
    }

    public String getSessionStatus() {
        return sessionStatus;
    }

    public void setSessionStatus(String sessionStatus) {
        this.sessionStatus = sessionStatus;
    }

    /**
     * Takes the nickname from the sender's JSON extra, falling back to the sender id. An empty
     * extra or unparsable JSON gives the id. A parsed anchor with no nickname gives "". No sender
     * gives "".
     */
    public String getNickName() {
        String nickName = "";
        if (sender != null) {
            String sit = sender.getExtra();
            if (!sit.equals("")) {
                Anchor anchor = GsonUtil.getInstance().GsonToBean(sit, Anchor.class);
                if (anchor != null) {
                    if (anchor.getNickName() != null) {
                        nickName = anchor.getNickName();
                    }
                } else {
                    nickName = sender.getId();
                }
            } else {
                nickName = sender.getId();
            }
        }

        return nickName;
    }

    /**
     * Returns "" unless the sender's extra parses to an anchor that has a head picture.
     */
    public String getPhoto() {
        String photo = "";
        if (sender != null) {
            String sit = sender.getExtra();
            if (!sit.equals("")) {
                Anchor anchor = GsonUtil.getInstance().GsonToBean(sit, Anchor.class);
                if (anchor != null) {
                    if (anchor.getHeadPic() != null) {
                        photo = anchor.getHeadPic();
                    }
                }
            }
        }
        return photo;
    }

    /**
     * Never returns null; "" when there is no sender or id.
     */
    public String getUserId() {
        if (sender != null && sender.getId() != null) {
            return sender.getId();
        }
        return "";
    }
}
