/*
 * Wraps one Message from the chat SDK and forwards every call to it, either through the Message's
 * own methods or by reading and writing its public fields directly. No state is kept apart from
 * the wrapped reference, so setters change the shared Message and replacing it with setmMessage
 * redirects all later calls. equals and hashCode also defer to the Message, so two wrappers
 * holding equal Messages compare equal, and a wrapper's hash code is that of its Message. Three
 * nested classes apply the same pattern to the user-info, at-mention entry and at-mention
 * comparator types nested in Message.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;
import com.dortefen.wchat.api.Define;

/**
 * 消息实体包装类
 */
public class MessageWrapper {

    /**
     * The wrapped message, shared with whoever passed it in rather than copied; every accessor
     * dereferences it, so it must be non-null before any of them is called.
     */
    private Message mMessage;

    /**
     * Starts from a fresh default Message, so the wrapper is usable at once and the setters fill
     * in its fields.
     */
    public MessageWrapper() {
        this.mMessage = new Message();
    }

    /**
     * Keeps the given Message itself; a null here makes every later delegating call throw
     * NullPointerException until setmMessage supplies one.
     */
    public MessageWrapper(Message mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * Message.buildMsg()
     *
     * @param message message
     * @param paMsg   paMsg
     * @return Define.Msg
     */
    public static Define.Msg buildMsg(Message message, boolean paMsg) {
        // Pure pass-through to the SDK's static builder that ignores any wrapper instance, so
        // callers holding a MessageWrapper pass getmMessage() here.
        return Message.buildMsg(message, paMsg);
    }

    /**
     * mMessage.getMsgContent()
     *
     * @return IMMessage
     */
    public IMMessage getMsgContent() {
        return mMessage.getMsgContent();
    }

    /**
     * mMessage.setMsgContent(mMsgContent)
     *
     * @param mMsgContent mMsgContent
     */
    public void setMsgContent(IMMessage mMsgContent) {
        mMessage.setMsgContent(mMsgContent);
    }

    /**
     * mMessage.getRefer()
     *
     * @return String
     */
    public String getRefer() {
        return mMessage.getRefer();
    }

    /**
     * mMessage.setRefer(mRefer)
     *
     * @param mRefer mRefer
     */
    public void setRefer(String mRefer) {
        mMessage.setRefer(mRefer);
    }

    /**
     * mMessage.isMsgSendFailed()
     *
     * @return boolean
     */
    public boolean isMsgSendFailed() {
        return mMessage.isMsgSendFailed();
    }

    /**
     * mMessage.setMsgReadStatus(send)
     *
     * @param send send
     */
    public void setMsgReadStatus(int send) {
        mMessage.setMsgReadStatus(send);
    }

    /**
     * mMessage.getReadStatus()
     *
     * @return int
     */
    public int getReadStatus() {
        return mMessage.getReadStatus();
    }

    /**
     * mMessage.getMsgPlayStatus()
     *
     * @return int
     */
    public int getMsgPlayStatus() {
        return mMessage.getMsgPlayStatus();
    }

    /**
     * mMessage.setMsgPlayStatus(mPlayStatus)
     *
     * @param mPlayStatus mPlayStatus
     */
    public void setMsgPlayStatus(int mPlayStatus) {
        mMessage.setMsgPlayStatus(mPlayStatus);
    }

    /**
     * mMessage.isMsgSending()
     *
     * @return boolean
     */
    public boolean isMsgSending() {
        return mMessage.isMsgSending();
    }

    /**
     * mMessage.isMsgSendSuccess()
     *
     * @return boolean
     */
    public boolean isMsgSendSuccess() {
        return mMessage.isMsgSendSuccess();
    }

    /**
     * mMessage.getTalkOtherUserInfo()
     *
     * @return MessageUserInfo
     */
    public Message.MessageUserInfo getTalkOtherUserInfo() {
        return mMessage.getTalkOtherUserInfo();
    }

    /**
     * 重写判断逻辑
     *
     * @param obj obj
     * @return @override boolean
     */
    @Override
    public boolean equals(Object obj) {
        // Compares the wrapped Message with obj. A MessageWrapper argument is unwrapped first.
        if (obj instanceof MessageWrapper) {
            obj = ((MessageWrapper) obj).mMessage;
        }
        // Any other argument, including a plain Message or null, goes to Message.equals unchanged.
        return mMessage.equals(obj);
    }

    /**
     * Uses the Message's hash code so it stays in line with equals, which also compares the
     * wrapped Message.
     */
    @Override
    public int hashCode() {
        return mMessage.hashCode();
    }

    /**
     * mMessage.toString()
     *
     * @return @Override String
     */
    @Override
    public String toString() {
        return mMessage.toString();
    }

    /**
     * mMessage.setMsgSendStatus(send)
     *
     * @param send send
     */
    public void setMsgSendStatus(int send) {
        mMessage.setMsgSendStatus(send);
    }

    /**
     * mMessage.getSendStatus()
     *
     * @return int
     */
    public int getSendStatus() {
        return mMessage.getSendStatus();
    }

    /**
     * mMessage.isShop()
     *
     * @return boolean
     */
    public boolean isShop() {
        return mMessage.isShop();
    }


    /* getter & setter ... */

    public Message getmMessage() {
        // Returns the live Message, not a copy; SDK calls that need the raw type, such as
        // buildMsg, take this.
        return mMessage;
    }

    /**
     * Swaps the wrapped object; every accessor reads the new Message from then on, and the
     * previous one is no longer touched.
     */
    public void setmMessage(Message mMessage) {
        this.mMessage = mMessage;
    }

    /**
     * The getters and setters from here on access public fields of the wrapped Message directly
     * instead of going through its methods, so a write is seen at once by any other holder of the
     * same Message.
     */
    public Message.MessageUserInfo getmSenderInfo() {
        return mMessage.mSenderInfo;
    }

    public void setmSenderInfo(Message.MessageUserInfo mSenderInfo) {
        mMessage.mSenderInfo = mSenderInfo;
    }

    public Message.MessageUserInfo getmReceiverInfo() {
        return mMessage.mReceiverInfo;
    }

    public void setmReceiverInfo(Message.MessageUserInfo mReceiverInfo) {
        mMessage.mReceiverInfo = mReceiverInfo;
    }

    public int getmTalkType() {
        return mMessage.mTalkType;
    }

    public void setmTalkType(int mTalkType) {
        mMessage.mTalkType = mTalkType;
    }

    public long getmLocalId() {
        return mMessage.mLocalId;
    }

    public void setmLocalId(long mLocalId) {
        mMessage.mLocalId = mLocalId;
    }

    public long getmMsgId() {
        return mMessage.mMsgId;
    }

    public void setmMsgId(long mMsgId) {
        mMessage.mMsgId = mMsgId;
    }

    public long getmLinkMsgId() {
        return mMessage.mLinkMsgId;
    }

    public void setmLinkMsgId(long mLinkMsgId) {
        mMessage.mLinkMsgId = mLinkMsgId;
    }

    public String getmUUID() {
        return mMessage.mUUID;
    }

    public void setmUUID(String mUUID) {
        mMessage.mUUID = mUUID;
    }

    public boolean isDeleted() {
        return mMessage.isDeleted;
    }

    public void setDeleted(boolean deleted) {
        mMessage.isDeleted = deleted;
    }

    public boolean isShouldHideUnreadCount() {
        return mMessage.shouldHideUnreadCount;
    }

    public void setShouldHideUnreadCount(boolean shouldHideUnreadCount) {
        mMessage.shouldHideUnreadCount = shouldHideUnreadCount;
    }

    public boolean isShouldHideOnTalkList() {
        return mMessage.shouldHideOnTalkList;
    }

    public void setShouldHideOnTalkList(boolean shouldHideOnTalkList) {
        mMessage.shouldHideOnTalkList = shouldHideOnTalkList;
    }

    /**
     * Hands back the Message's own array, so changing its elements changes the message's
     * at-mention data.
     */
    public Message.AtInfo[] getAtInfoArray() {
        return mMessage.atInfoArray;
    }

    public void setAtInfoArray(Message.AtInfo[] atInfoArray) {
        mMessage.atInfoArray = atInfoArray;
    }

    public long getmMsgUpdateTime() {
        return mMessage.mMsgUpdateTime;
    }

    public void setmMsgUpdateTime(long mMsgUpdateTime) {
        mMessage.mMsgUpdateTime = mMsgUpdateTime;
    }

    public boolean isSentBySelf() {
        return mMessage.isSentBySelf;
    }

    public void setSentBySelf(boolean sentBySelf) {
        mMessage.isSentBySelf = sentBySelf;
    }


    /**
     * Wraps a Message.MessageUserInfo the same way: each getter and setter reads or writes a
     * public field of the wrapped object.
     */
    public static class MessageUserInfoWrapper {

        private Message.MessageUserInfo mMessageUserInfo;

        /**
         * Creates an empty user-info object whose fields are then filled through the setters.
         */
        public MessageUserInfoWrapper() {
            this.mMessageUserInfo = new Message.MessageUserInfo();
        }

        public MessageUserInfoWrapper(Message.MessageUserInfo mMessageUserInfo) {
            this.mMessageUserInfo = mMessageUserInfo;
        }

        @Override
        public String toString() {
            return mMessageUserInfo.toString();
        }


        /* getter & setter */

        public String getmUserId() {
            return mMessageUserInfo.mUserId;
        }

        public void setmUserId(String mUserId) {
            mMessageUserInfo.mUserId = mUserId;
        }

        public String getmDeviceId() {
            return mMessageUserInfo.mDeviceId;
        }

        public void setmDeviceId(String mDeviceId) {
            mMessageUserInfo.mDeviceId = mDeviceId;
        }

        public int getmUserSource() {
            return mMessageUserInfo.mUserSource;
        }

        public void setmUserSource(int mUserSource) {
            mMessageUserInfo.mUserSource = mUserSource;
        }

        public Message.MessageUserInfo getmMessageUserInfo() {
            return mMessageUserInfo;
        }

        /**
         * Replaces only the wrapped object; nothing is written back into a Message, so to attach
         * it call setmSenderInfo or setmReceiverInfo on a MessageWrapper with
         * getmMessageUserInfo().
         */
        public void setmMessageUserInfo(Message.MessageUserInfo mMessageUserInfo) {
            this.mMessageUserInfo = mMessageUserInfo;
        }

    }

    /**
     * Holds one Message.AtInfo and offers no field accessors, only access to the whole object.
     */
    public static class AtInfoWrapper {

        private Message.AtInfo mAtInfo;

        /**
         * Builds a new AtInfo from the four values, passed on in the same order to the SDK
         * constructor.
         */
        public AtInfoWrapper(String userId, int displayLength, int start, int end) {
            this.mAtInfo = new Message.AtInfo(userId, displayLength, start, end);
        }

        public AtInfoWrapper(Message.AtInfo mAtInfo) {
            this.mAtInfo = mAtInfo;
        }

        public Message.AtInfo getmAtInfo() {
            return mAtInfo;
        }

        public void setmAtInfo(Message.AtInfo mAtInfo) {
            this.mAtInfo = mAtInfo;
        }

    }

    /**
     * Holds a Message.AtComparator and exposes its compare method; this class declares no
     * interface, so callers that need the comparator object itself use getmAtComparator().
     */
    public static class AtComparatorWrapper {

        private Message.AtComparator mAtComparator;

        public AtComparatorWrapper() {
            this.mAtComparator = new Message.AtComparator();
        }

        public AtComparatorWrapper(Message.AtComparator mAtComparator) {
            this.mAtComparator = mAtComparator;
        }

        /**
         * mAtComparator.compare()
         *
         * @param lhs lhs
         * @param rhs rhs
         * @return int
         */
        public int compare(Message.AtInfo lhs, Message.AtInfo rhs) {
            // The result comes from the wrapped comparator unchanged, sign included.
            return mAtComparator.compare(lhs, rhs);
        }

        public Message.AtComparator getmAtComparator() {
            return mAtComparator;
        }

        public void setmAtComparator(Message.AtComparator mAtComparator) {
            this.mAtComparator = mAtComparator;
        }

    }

}
