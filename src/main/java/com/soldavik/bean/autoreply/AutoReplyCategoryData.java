/*
 * Wraps the list of auto-reply categories that a result holds.
 */
package com.soldavik.bean.autoreply;

import java.util.ArrayList;

public class AutoReplyCategoryData {
    public ArrayList<AutoReplyCategoryBean> autoReplyList;
}
