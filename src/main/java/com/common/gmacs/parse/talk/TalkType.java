/*
 * Static checks that classify a Message or a Talk by comparing its mTalkType field with the
 * integer value of one Gmacs.TalkType constant: normal, group, official, system or user request.
 * Each check comes as a pair of overloads, one per argument type, and each returns false for a
 * null argument instead of throwing.
 */
package com.common.gmacs.parse.talk;

import com.common.gmacs.core.Gmacs;
import com.common.gmacs.parse.message.Message;

public class TalkType {

    /**
     * The null test comes first so that the short-circuit && never reads mTalkType from a null
     * message; every method below repeats the same guard.
     */
    public static boolean isNormalTalk(Message msg){
        return msg != null && Gmacs.TalkType.TALKTYPE_NORMAL.getValue() == msg.mTalkType;
    }

    public static boolean isNormalTalk(Talk talk){
        return talk != null && Gmacs.TalkType.TALKTYPE_NORMAL.getValue() == talk.mTalkType;
    }

    public static boolean isGroupTalk(Message msg){
        return msg != null && Gmacs.TalkType.TALKTYPE_GROUP.getValue() == msg.mTalkType;
    }

    public static boolean isGroupTalk(Talk talk){
        return talk != null && Gmacs.TalkType.TALKTYPE_GROUP.getValue() == talk.mTalkType;
    }

    public static boolean isOfficialTalk(Message msg){
        return msg != null && Gmacs.TalkType.TALKTYPE_OFFICIAL.getValue() == msg.mTalkType;
    }

    public static boolean isOfficialTalk(Talk talk){
        return talk != null && Gmacs.TalkType.TALKTYPE_OFFICIAL.getValue() == talk.mTalkType;
    }

    public static boolean isSystemTalk(Message msg){
        return msg != null && Gmacs.TalkType.TALKTYPE_SYSTEM.getValue() == msg.mTalkType;
    }

    public static boolean isSystemTalk(Talk talk){
        return talk != null && Gmacs.TalkType.TALKTYPE_SYSTEM.getValue() == talk.mTalkType;
    }

    public static boolean isUserRequestTalk(Message msg){
        return msg != null && Gmacs.TalkType.TALKTYPE_USER_REQUEST.getValue() == msg.mTalkType;
    }

    public static boolean isUserRequestTalk(Talk talk){
        return talk != null && Gmacs.TalkType.TALKTYPE_USER_REQUEST.getValue() == talk.mTalkType;
    }

}
