/*
 * Holds, as a single enum instance, the state of the conversation that is currently open: the
 * peer's user id and source, the draft, the unread count, the avatar, shop parameters, the talk
 * type and a refer JSON string. setSendToUserIdAndSource marks a chat as active, and
 * resetSendToUserIdAndSource returns the fields to idle values when the chat ends. Between those
 * two calls, isCurrentTalking and getRole compare messages and shop parameters against the stored
 * peer. Talk ids are resolved through the WChatClient at index 0.
 */
package com.soldavik.hychat.util;

import android.text.TextUtils;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.pair.MessagePair;
import com.soldavik.hychat.entity.wrapper.UserInfoWrapper;

import org.json.JSONObject;

public enum  ChatVMUtils {
    INSTANCE;

    private String sendToUserId;
    private int sendToSource;
    private boolean isRevoke;
    private boolean isTalking;
    private String draft;
    private long noReadMsgCount;
    private String avatar;//当前正在聊天的另一方的头像
    /**
     * The value -1 means no last-shown message id has been recorded, and a reset restores it.
     */
    private long otherShowedLastMsgId = -1;
    private String currentTalkId;
    private ShopParams shopParams;
    private UserInfoWrapper otherUserInfo;
    private int talkType;//对话类型
    private String refer;

    /**
     * Marks the chat as active but leaves every other field as it was.
     */
    public void setSendToUserIdAndSource(String sendToUserId, int sendToSource) {
        this.sendToUserId = sendToUserId;
        this.sendToSource = sendToSource;
        isTalking = true;
    }

    /**
     * Empty strings, source -1 and talkType 2 are the idle values; otherUserInfo and isRevoke are
     * not cleared here.
     */
    public void resetSendToUserIdAndSource() {
        sendToUserId = "";
        sendToSource = -1;
        isTalking = false;
        draft = "";
        noReadMsgCount = 0;
        avatar = "";
        otherShowedLastMsgId = -1;
        currentTalkId = "";
        shopParams = null;
        talkType = 2;
        refer = "";
    }

    /**
     * True only when a peer is set, the message's sender matches both that peer's user id and
     * source, and the chat is flagged active; only the sender is compared, so a message from this
     * side to the peer never matches.
     */
    public boolean isCurrentTalking(Message msg) {
        if (msg == null || msg.mSenderInfo == null
                || TextUtils.isEmpty(sendToUserId) || sendToSource == -1) {
            return false;
        }
        if (sendToUserId.equals(msg.mSenderInfo.mUserId) && sendToSource == msg.mSenderInfo.mUserSource) {
            return isTalking;
        } else {
            return false;
        }

    }

    public void setTalking(boolean talking) {
        isTalking = talking;
    }

    /**
     * Builds the pair with the client's logged-in account as sender, so the result depends on
     * which account is current.
     */
    public String getTalkId(String talkToUserId, int talkToSource) {
        WChatClient client = WChatClient.at(0);
        String userId = client.getUserId();
        int source = client.getSource();
        MessagePair pair = new MessagePair(userId, source, talkToUserId, talkToSource);
        return client.getTalkIdBySenderTo(pair);
    }

    /**
     * Expects non-null sender and receiver info; a missing one throws a NullPointerException.
     */
    public String getTalkId(Message message) {
        WChatClient client = WChatClient.at(0);
        String senderId = message.mSenderInfo.mUserId;
        int senderSource = message.mSenderInfo.mUserSource;
        String receiverId = message.mReceiverInfo.mUserId;
        int receiverSource = message.mReceiverInfo.mUserSource;
        MessagePair pair = new MessagePair(senderId, senderSource, receiverId, receiverSource);
        return client.getTalkIdBySenderTo(pair);
    }

    public String getSendToUserId() {
        return sendToUserId;
    }

    public int getSendToSource() {
        return sendToSource;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public long getNoReadMsgCount() {
        return noReadMsgCount;
    }

    public void setNoReadMsgCount(long noReadMsgCount) {
        this.noReadMsgCount = noReadMsgCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getOtherShowedLastMsgId() {
        return otherShowedLastMsgId;
    }

    public void setOtherShowedLastMsgId(long otherShowedLastMsgId) {
        this.otherShowedLastMsgId = otherShowedLastMsgId;
    }

    public String getCurrentTalkId() {
        return currentTalkId;
    }

    public void setCurrentTalkId(String currentTalkId) {
        this.currentTalkId = currentTalkId;
    }

    public UserInfoWrapper getOtherUserInfo() {
        return otherUserInfo;
    }

    public void setOtherUserInfo(UserInfoWrapper otherUserInfo) {
        this.otherUserInfo = otherUserInfo;
    }

    public void setShopParams(ShopParams shopParams) {
        this.shopParams = shopParams;
    }

    public ShopParams getShopParams() {
        return shopParams;
    }

    /**
     * Returns OTHER_ROLE unless the shop parameters hold a non-empty shop id with source 9999 and
     * a peer is set. In that case the result is SHOP_KH_ROLE when the peer is that shop itself,
     * and SHOP_KF_ROLE otherwise.
     */
    public  int getRole() {
        WChatClient client = WChatClient.at(0);
        if (client != null && shopParams != null) {
            String shopId = shopParams.getShopId();
            int shopSource = shopParams.getShopSource();
            if (TextUtils.isEmpty(shopId) || shopSource != 9999) {
                return Gmacs.RoleType.OTHER_ROLE.getRoleType();
            }
            if (TextUtils.isEmpty(sendToUserId) || sendToSource < 0) {
                return Gmacs.RoleType.OTHER_ROLE.getRoleType();
            } else if (sendToUserId.equals(shopId) && sendToSource == shopSource) {
                return Gmacs.RoleType.SHOP_KH_ROLE.getRoleType();
            } else {
                return Gmacs.RoleType.SHOP_KF_ROLE.getRoleType();
            }
        } else {
            return Gmacs.RoleType.OTHER_ROLE.getRoleType();
        }

    }

    public int getTalkType() {
        return talkType;
    }

    public void setTalkType(int talkType) {
        this.talkType = talkType;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    /**
     * Parses refer as JSON and returns invitation.id. A missing object or id, malformed JSON or a
     * null refer all give an empty string, because every exception is swallowed.
     */
    public String getInfoId(){
        String id = "";
        try {
            JSONObject jsonObject = new JSONObject(refer);
            JSONObject info = jsonObject.optJSONObject("invitation");
            if(info != null){
                String infoId = info.optString("id");
                if(!TextUtils.isEmpty(infoId)){
                    id = infoId;
                }
            }
        }catch (Exception e){
        }
        return id;
    }
}
