package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.parse.message.Message;
import com.common.gmacs.parse.talk.Talk;
import com.common.gmacs.parse.talk.TalkType;

/**
 * TalkTypeWrapper 可以理解为工具类，其中会封装适用于本应用的常用验证
 */
public class TalkTypeWrapper {

    /**
     * TalkType.isNormalTalk(message)
     *
     * @param message message
     * @return boolean
     */
    public static boolean isNormalTalk(Message message) {
        // Static pass-throughs to TalkType, each with a Message and a Talk overload. Passing a
        // bare null literal does not compile because both overloads match.
        return TalkType.isNormalTalk(message);
    }


    /**
     * TalkType.isNormalTalk(talk)
     *
     * @param talk talk
     * @return boolean
     */
    public static boolean isNormalTalk(Talk talk) {
        return TalkType.isNormalTalk(talk);
    }

    /**
     * TalkType.isGroupTalk(message)
     *
     * @param message message
     * @return boolean
     */
    public static boolean isGroupTalk(Message message) {
        return TalkType.isGroupTalk(message);
    }

    /**
     * TalkType.isGroupTalk(talk)
     *
     * @param talk talk
     * @return boolean
     */
    public static boolean isGroupTalk(Talk talk) {
        return TalkType.isGroupTalk(talk);
    }

    /**
     * TalkType.isOfficialTalk(message)
     *
     * @param message message
     * @return boolean
     */
    public static boolean isOfficialTalk(Message message) {
        return TalkType.isOfficialTalk(message);
    }

    /**
     * TalkType.isOfficialTalk(talk)
     *
     * @param talk talk
     * @return boolean
     */
    public static boolean isOfficialTalk(Talk talk) {
        return TalkType.isOfficialTalk(talk);
    }

    /**
     * TalkType.isSystemTalk(message)
     *
     * @param message message
     * @return boolean
     */
    public static boolean isSystemTalk(Message message) {
        return TalkType.isSystemTalk(message);
    }

    /**
     * TalkType.isSystemTalk(talk)
     *
     * @param talk talk
     * @return boolean
     */
    public static boolean isSystemTalk(Talk talk) {
        return TalkType.isSystemTalk(talk);
    }


    /**
     * TalkType.isUserRequestTalk(message)
     *
     * @param message message
     * @return boolean
     */
    public static boolean isUserRequestTalk(Message message) {
        // The overload is chosen by the argument's static type at compile time, not by the runtime
        // object.
        return TalkType.isUserRequestTalk(message);
    }

    /**
     * TalkType.isUserRequestTalk(talk)
     *
     * @param talk talk
     * @return boolean
     */
    public static boolean isUserRequestTalk(Talk talk) {
        return TalkType.isUserRequestTalk(talk);
    }

}
