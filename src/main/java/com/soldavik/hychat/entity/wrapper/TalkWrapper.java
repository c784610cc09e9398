/*
 * Wraps one Talk from the chat SDK, forwarding most reads and writes to its methods or public
 * fields, and adds two pieces of display state of its own: a styled last-message text and an
 * update-time string, both set by callers. It also caches a UserInfoWrapper for the talk's other
 * user, built lazily by getmTalkOtherUserInfo and reset by setTalk and setmTalkOtherUserInfo, so
 * changing the talk or its user through the wrapper keeps the cache in step. equals and hashCode
 * defer to the wrapped Talk, so two wrappers around equal talks compare equal.
 */
package com.soldavik.hychat.entity.wrapper;

import android.text.SpannableStringBuilder;

import com.common.gmacs.parse.contact.ShopParams;
import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;

/**
 * 会话实体包装类
 */
public class TalkWrapper {

    /**
     * Shared with the caller, not copied; most accessors dereference it and need it non-null,
     * while getOtherName and hashCode tolerate null.
     */
    private Talk mTalk;

    public TalkWrapper(Talk mTalk) {
        this.mTalk = mTalk;
    }

    public Talk getTalk() {
        return this.mTalk;
    }

    /**
     * Clears the cached userInfoWrapper, so it is rebuilt from the new talk's user info.
     */
    public void setTalk(Talk mTalk) {
        this.mTalk = mTalk;
        this.userInfoWrapper = null;
    }

    /**
     * mTalk.getLastMessage()
     *
     * @return com.common.gmacs.parse.message.Message;
     */
    public Message getLastMessage() {
        return mTalk.getLastMessage();
    }

    /**
     * mTalk.mTalkUpdateTime
     *
     * @return long
     */
    public long getTalkUpdateTime() {
        return mTalk.mTalkUpdateTime;
    }

    /**
     * mTalk.getTalkId();
     *
     * @return String
     */
    public String getTalkId() {
        return mTalk.getTalkId();
    }

    /**
     * mTalk.mTalkOtherUserInfo.name，为空时返回空串
     *
     * @return String
     */
    public String getOtherName() {
        // Unlike the other accessors it checks both mTalk and its user info, returning an empty
        // string when either is null; a present user info with a null name still yields null.
        return mTalk != null && mTalk.mTalkOtherUserInfo != null ? mTalk.mTalkOtherUserInfo.name : "";
    }

    /**
     * mTalk.getOtherAvatar()
     *
     * @return String
     */
    public String getOtherAvatar() {
        return mTalk.getOtherAvatar();
    }

    /**
     * mTalk.getOtherGender()
     *
     * @return int
     */
    public int getOtherGender() {
        return mTalk.getOtherGender();
    }

    /**
     * 重写判断逻辑
     *
     * @param o o
     * @return boolean
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // A TalkWrapper is compared by its Talk; anything else, including a bare Talk, goes to
        // Talk.equals directly.
        if (o instanceof TalkWrapper) {
            return mTalk.equals(((TalkWrapper) o).getTalk());
        } else {
            return mTalk.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Zero for a missing Talk keeps hashing from throwing; otherwise it matches the Talk's
        // hash, in line with equals.
        return mTalk == null ? 0 : mTalk.hashCode();
    }

    /**
     * mTalk.toString()
     *
     * @return @Override String
     */
    @Override
    public String toString() {
        // Lists only the other user's id, source and info, one per line, rather than the whole
        // Talk.
        return "TalkWrapper{" +
                "mTalkOtherUserId=" + mTalk.mTalkOtherUserId +
                "\n" +
                "mTalkOtherUserSource=" + mTalk.mTalkOtherUserSource +
                "\n" +
                "mTalkOtherUserInfo=" + mTalk.mTalkOtherUserInfo +
                "\n" +
                '}';
    }

    /**
     * isShop();
     *
     * @return boolean
     */
    public boolean isShop() {
        return mTalk.isShop();
    }

    /**
     * getShopParams()
     *
     * @return com.common.gmacs.parse.contact.ShopParams
     */
    public ShopParams getShopParams() {
        return mTalk.mShopParams;
    }

    /**
     * getmTalkType()
     *
     * @return mTalkType
     */
    public int getmTalkType() {
        return mTalk.mTalkType;
    }

    /**
     * setmTalkType(mTalkType)
     *
     * @param mTalkType 聊天类型
     */
    public void setmTalkType(int mTalkType) {
        mTalk.mTalkType = mTalkType;
    }

    /**
     * Wrapper-only display state, not stored in the Talk; it survives setTalk and is lost when the
     * wrapper is discarded.
     */
    private SpannableStringBuilder mLastMessageStyle;

    public SpannableStringBuilder getmLastMessageStyle() {
        // When nothing has been set, a new empty builder is returned each time without being
        // stored, so appending to it has no lasting effect; call setmLastMessageStyle to keep
        // text.
        return mLastMessageStyle == null ? new SpannableStringBuilder() : mLastMessageStyle;
    }

    public void setmLastMessageStyle(SpannableStringBuilder mLastMessageStyle) {
        this.mLastMessageStyle = mLastMessageStyle;
    }

    /**
     * Same kind of wrapper-only state as mLastMessageStyle, but returned as-is, so it is null
     * until set.
     */
    private String mUpdateTimeStyle;

    public String getmUpdateTimeStyle() {
        return mUpdateTimeStyle;
    }

    public void setmUpdateTimeStyle(String mUpdateTimeStyle) {
        this.mUpdateTimeStyle = mUpdateTimeStyle;
    }

    /**
     * getmTalkOtherUserId()
     *
     * @return String
     */
    public String getmTalkOtherUserId() {
        return mTalk.mTalkOtherUserId;
    }

    /**
     * setmTalkOtherUserId(mTalkOtherUserId)
     *
     * @param mTalkOtherUserId mTalkOtherUserId
     */
    public void setmTalkOtherUserId(String mTalkOtherUserId) {
        mTalk.mTalkOtherUserId = mTalkOtherUserId;
    }

    /**
     * getmTalkOtherUserSource()
     *
     * @return int
     */
    public int getmTalkOtherUserSource() {
        return mTalk.mTalkOtherUserSource;
    }

    /**
     * setmTalkOtherUserSource()
     *
     * @param mTalkOtherUserSource mTalkOtherUserSource
     */
    public void setmTalkOtherUserSource(int mTalkOtherUserSource) {
        mTalk.mTalkOtherUserSource = mTalkOtherUserSource;
    }

    /**
     * 首次调用时由 mTalk.mTalkOtherUserInfo 创建包装对象
     *
     * @return UserInfoWrapper
     */
    public UserInfoWrapper getmTalkOtherUserInfo() {
        // Built once per non-null user info: if mTalk.mTalkOtherUserInfo is null the cache stays
        // null and is retried on the next call. Once built, a later direct reassignment of the
        // Talk's field is not picked up until setTalk or setmTalkOtherUserInfo clears or replaces
        // the cache.
        if (userInfoWrapper == null) {
            userInfoWrapper = (mTalk.mTalkOtherUserInfo == null ? null : new UserInfoWrapper(mTalk.mTalkOtherUserInfo));
        }
        return userInfoWrapper;
    }

    /**
     * Cache for getmTalkOtherUserInfo; null means not built yet or no user info.
     */
    private UserInfoWrapper userInfoWrapper;

    /**
     * setmTalkOtherUserInfo()
     *
     * @param mTalkOtherUserInfo UserInfoWrapper
     */
    public void setmTalkOtherUserInfo(UserInfoWrapper mTalkOtherUserInfo) {
        // The argument must be non-null. The Talk gets the raw UserInfo and the cache gets a new
        // wrapper over that same UserInfo, so edits through either wrapper reach the Talk.
        mTalk.mTalkOtherUserInfo = mTalkOtherUserInfo.getmUserInfo();
        userInfoWrapper = mTalkOtherUserInfo.getmUserInfo() == null ? null : new UserInfoWrapper(mTalkOtherUserInfo.getmUserInfo());
    }

    /**
     * getmTalkUpdateTime()
     *
     * @return long
     */
    public long getmTalkUpdateTime() {
        // Reads the same field as getTalkUpdateTime.
        return mTalk.mTalkUpdateTime;
    }

    /**
     * setmTalkUpdateTime()
     *
     * @param mTalkUpdateTime mTalkUpdateTime
     */
    public void setmTalkUpdateTime(long mTalkUpdateTime) {
        mTalk.mTalkUpdateTime = mTalkUpdateTime;
    }

    /**
     * getmTalkSortTime()
     *
     * @return long
     */
    public long getmTalkSortTime() {
        return mTalk.mTalkSortTime;
    }

    /**
     * setmTalkSortTime()
     *
     * @param mTalkSortTime mTalkSortTime
     */
    public void setmTalkSortTime(long mTalkSortTime) {
        mTalk.mTalkSortTime = mTalkSortTime;
    }

    /**
     * getmNoReadMsgCount()
     *
     * @return long
     */
    public long getmNoReadMsgCount() {
        return mTalk.mNoReadMsgCount;
    }

    /**
     * setmNoReadMsgCount(mNoReadMsgCount)
     *
     * @param mNoReadMsgCount mNoReadMsgCount
     */
    public void setmNoReadMsgCount(long mNoReadMsgCount) {
        mTalk.mNoReadMsgCount = mNoReadMsgCount;
    }

    /**
     * getmDraftBoxMsg()
     *
     * @return String
     */
    public String getmDraftBoxMsg() {
        return mTalk.mDraftBoxMsg;
    }

    /**
     * setmDraftBoxMsg(mDraftBoxMsg)
     *
     * @param mDraftBoxMsg mDraftBoxMsg
     */
    public void setmDraftBoxMsg(String mDraftBoxMsg) {
        mTalk.mDraftBoxMsg = mDraftBoxMsg;
    }

    /**
     * mTalk.mHasAtMsg
     *
     * @return boolean
     */
    public boolean ismHasAtMsg() {
        return mTalk.mHasAtMsg;
    }

    /**
     * setmHasAtMsg(mHasAtMsg)
     *
     * @param mHasAtMsg mHasAtMsg
     */
    public void setmHasAtMsg(boolean mHasAtMsg) {
        mTalk.mHasAtMsg = mHasAtMsg;
    }

    /**
     * isDeleted()
     *
     * @return boolean
     */
    public boolean isDeleted() {
        return mTalk.isDeleted;
    }

    /**
     * setDeleted(isDeleted)
     *
     * @param isDeleted isDeleted
     */
    public void setDeleted(boolean isDeleted) {
        mTalk.isDeleted = isDeleted;
    }

    /**
     * isStickPost()
     *
     * @return boolean
     */
    public boolean isStickPost() {
        return mTalk.isStickPost();
    }

    /**
     * setOtherShowedLastMsgId(otherShowedLastMsgId)
     *
     * @param otherShowedLastMsgId otherShowedLastMsgId
     */
    public void setOtherShowedLastMsgId(long otherShowedLastMsgId) {
        mTalk.otherShowedLastMsgId = otherShowedLastMsgId;
    }

    /**
     * getOtherShowedLastMsgId()
     *
     * @return long
     */
    public long getOtherShowedLastMsgId() {
        return mTalk.otherShowedLastMsgId;
    }

}
