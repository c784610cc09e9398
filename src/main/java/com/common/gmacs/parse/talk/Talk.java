package com.common.gmacs.parse.talk;

import android.text.TextUtils;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.parse.contact.Contact;
import com.common.gmacs.parse.contact.Group;
import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.contact.UserInfo;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.Define;
import com.dortefen.wchat.api.bean.ContactInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话Info
 */

public class Talk {
    /**
     * Conversation view built from the SDK talk bean. Callers get instances only through
     * buildTalk.
     */
    public String talkId;
    public String sessionInfo;
    public int mTalkOtherUserSource;
    public String mTalkOtherUserId;
    public UserInfo mTalkOtherUserInfo;
    public long mNoReadMsgCount;
    private Message lastMessage;
    public long mTalkSortTime;
    public long mTalkUpdateTime;
    public int mTalkType;
    public String mDraftBoxMsg;
    public boolean mHasAtMsg;
    public ShopParams mShopParams;
    public boolean isDeleted;
    /**
     * -1 (NO_ID) means no message id is known yet.
     */
    public long otherShowedLastMsgId = -1;
    public long lastShowedMsgId = -1;
    public long lastMessageMsgId = -1;

    public static final int NO_ID = -1;

    private Talk() {
    }

    /**
     * Two missing shops count as the same shop. Only the shop id is compared, not the shop source.
     */
    private boolean isSameShop(ShopParams params) {
        if (params == null) {
            return mShopParams == null;
        } else if (mShopParams == null) {
            return false;
        } else if (!mShopParams.getShopId().equals(params.getShopId()))
            return false;
        return true;
    }

    /**
     * Returns null for a null bean. The mapping is otherwise field by field.
     */
    public static Talk buildTalk(WChatClient client, com.dortefen.wchat.api.bean.Talk talk) {
        if (talk == null)
            return null;

        Talk t = new Talk();
        t.talkId = talk.talk_id;
        t.mTalkOtherUserSource = talk.other_source;
        t.mTalkOtherUserId = talk.other_id;
        t.mNoReadMsgCount = talk.unread_msg_count;
        t.mTalkType = talk.talk_type;
        t.mTalkUpdateTime = talk.talk_update_time;
        t.mTalkSortTime = talk.talk_sort_time;
        t.mDraftBoxMsg = talk.draft;
        // Counters from the bean become flags: any value above 0 is true.
        t.mHasAtMsg = talk.unread_at > 0;
        t.isDeleted = talk.is_deleted > 0;
        t.otherShowedLastMsgId = talk.other_last_showed_msg_id;
        t.lastShowedMsgId = talk.last_showed_msg_id;
        t.sessionInfo = talk.session_info;

        // 9999 marks a shop talk
        if (talk.shop_source == 9999) {
            t.mShopParams = new ShopParams(talk.shop_id, talk.shop_source);
        }
        ContactInfo contactInfo = talk.contact_info;
        if (contactInfo != null) {
            UserInfo u;
            // sources from 10000 up are groups
            if (contactInfo.user_info.user_source >= 10000) {
                u = new Group(contactInfo.user_info.user_id, contactInfo.user_info.user_source);
            } else {
                u = new Contact(contactInfo.user_info.user_id, contactInfo.user_info.user_source);
            }
            u.parseFromSDK(talk.contact_info);
            t.mTalkOtherUserInfo = u;
        }

        // Must run after the contact info is parsed, because it overwrites flags on that object. A
        // customer-service role never shows as pinned or muted.
        if (t.getRole() == Gmacs.RoleType.SHOP_KF_ROLE.getRoleType()) {
            t.mTalkOtherUserInfo.isStickPost = false;
            t.mTalkOtherUserInfo.isSilent = false;
        }

        Define.Msg lastMsg = talk.last_msg;
        if (lastMsg != null) {
            t.lastMessage = Message.buildMessage(client, lastMsg);
        }
        // Copied even when last_msg is absent, so the id can be known without a built Message.
        t.lastMessageMsgId = talk.last_msg_id;

        return t;
    }

    /**
     * Never returns null. A null or empty list gives an empty list, and null entries are dropped.
     */
    public static List<Talk> buildTalks(WChatClient client, List<com.dortefen.wchat.api.bean.Talk> list) {
        List<Talk> result = new ArrayList<>();

        Talk t;
        if (null != list && !list.isEmpty()) {
            for (com.dortefen.wchat.api.bean.Talk talk : list) {
                t = buildTalk(client, talk);
                if (t != null) {
                    result.add(t);
                }
            }
        }

        return result;
    }


    /**
     * Identity is the other user's id and source plus the shop id. talkId and timestamps are
     * ignored.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || !(obj instanceof Talk))
            return false;
        Talk t = (Talk) obj;
        return mTalkOtherUserSource == t.mTalkOtherUserSource
                && (mTalkOtherUserId != null ? mTalkOtherUserId.equals(t.mTalkOtherUserId) : t.mTalkOtherUserId == null)
                && isSameShop(t.mShopParams);
    }

    /**
     * Uses the same three fields as equals, so equal talks hash alike. For example, id hash h,
     * source 2 and no shop gives h*31 + 2.
     */
    @Override
    public int hashCode() {
        return (mTalkOtherUserId != null ? mTalkOtherUserId.hashCode() : 0) * 31 + mTalkOtherUserSource
                + (mShopParams != null ? mShopParams.getShopId().hashCode() : 0) * 31;
    }

    public Message getLastMessage() {
        return lastMessage;
    }

    public String getOtherAvatar() {
        return mTalkOtherUserInfo != null ? mTalkOtherUserInfo.avatar : null;
    }

    /**
     * Groups and talks with no parsed user info report 0.
     */
    public int getOtherGender() {
        if (mTalkOtherUserInfo instanceof Contact)
            return ((Contact) mTalkOtherUserInfo).getGender();

        return 0;
    }

    /**
     * A talk that is not a shop talk, or has no usable other id or source, is OTHER. It is KH when
     * the other side is the shop itself, and KF otherwise.
     */
    public int getRole() {
        if (!isShop()) {
            return Gmacs.RoleType.OTHER_ROLE.getRoleType();
        }
        if (TextUtils.isEmpty(mTalkOtherUserId) || mTalkOtherUserSource <= 0) {
            // 未知身份
            return Gmacs.RoleType.OTHER_ROLE.getRoleType();
        } else if (mTalkOtherUserId.equals(mShopParams.getShopId()) && mTalkOtherUserSource == mShopParams
                .getShopSource()) {
            return Gmacs.RoleType.SHOP_KH_ROLE.getRoleType();
        } else {
            return Gmacs.RoleType.SHOP_KF_ROLE.getRoleType();
        }
    }

    public String getTalkId() {
        return talkId;
    }

    public long getTalkUpdateTime() {
        return mTalkUpdateTime;
    }

    /**
     * A shop talk needs a non-empty shop id and the 9999 source. Both are set only when buildTalk
     * saw shop_source 9999.
     */
    public boolean isShop() {
        return mShopParams != null && !TextUtils.isEmpty(mShopParams.getShopId())
                && mShopParams.getShopSource() == 9999;
    }

    public boolean isSilent() {
        return mTalkOtherUserInfo != null && mTalkOtherUserInfo.isSilent();
    }

    public boolean isStickPost() {
        return mTalkOtherUserInfo != null && mTalkOtherUserInfo.isStickPost();
    }

    @Override
    public String toString() {
        return "Talk{" +
                "mTalkOtherUserId=" + mTalkOtherUserId + '\n' +
                "mTalkOtherUserSource=" + mTalkOtherUserSource + '\n' +
                "mTalkOtherUserInfo=" + mTalkOtherUserInfo + '\n' +
                '}';
    }
}
