/*
 * Wraps a single auto-reply category under the autoReply field.
 */
package com.soldavik.bean.autoreply;

import java.io.Serializable;

public class AutoReplyConfigData implements Serializable {
    public AutoReplyCategoryBean autoReply;
}
