/*
 * Describes one auto-reply category: its display texts, owner id, short-coded state and type, and
 * its list of related questions.
 */
package com.soldavik.bean.autoreply;

import java.util.List;

public class AutoReplyCategoryBean {
    public String description;
    public String id;
    public List<AutoReplyRelateIssueBean> qalist;
    public String showName;
    public short state;
    public String text;
    public String title;
    public short type;
    public String userid;
}
