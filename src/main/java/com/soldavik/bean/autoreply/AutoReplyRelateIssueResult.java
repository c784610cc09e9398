/*
 * Top-level holder that reaches the related question list through data.
 */
package com.soldavik.bean.autoreply;

import java.io.Serializable;

public class AutoReplyRelateIssueResult implements Serializable {
    public AutoReplyRelateIssueData data;
}
