/*
 * Checks whether a message list already holds a message with the same mMsgId as a given one.
 */
package com.soldavik.hychat.util;

import com.soldavik.hychat.entity.MessageInfo;

import java.util.List;

public class ListUtils {
    /**
     * Returns false when the list is null or empty, or when any link from the input to its message
     * is null. Entries with a null link are skipped, and the scan stops at the first entry whose
     * mMsgId equals the input's by ==.
     */
    public static boolean contain(MessageInfo input, List<MessageInfo> list) {
        if (input == null || list == null || list.size() == 0 ||
                input.getImMessageWrapper() == null || input.getImMessageWrapper().getmIMMessage() == null ||
                input.getImMessageWrapper().getmIMMessage().message == null) {
            return false;
        }
        for (MessageInfo messageInfo : list) {
            if (messageInfo == null || messageInfo.getImMessageWrapper() == null || messageInfo.getImMessageWrapper().getmIMMessage() == null ||
                    messageInfo.getImMessageWrapper().getmIMMessage().message == null) {
                continue;
            }
            if (input.getImMessageWrapper().getmIMMessage().message.mMsgId == messageInfo.getImMessageWrapper().getmIMMessage().message.mMsgId) {
                return true;
            }
        }
        return false;
    }
}
