/*
 * Holds related questions under qaList, a different spelling from the qalist field of
 * AutoReplyCategoryBean.
 */
package com.soldavik.bean.autoreply;

import java.util.List;

public class AutoReplyRelateIssueData {
    public List<AutoReplyRelateIssueBean> qaList;
}
