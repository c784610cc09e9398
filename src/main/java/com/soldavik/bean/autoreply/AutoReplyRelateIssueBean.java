/*
 * One question-and-answer pair with its id, state code and a numeric owner id.
 */
package com.soldavik.bean.autoreply;

/**
 * 自动回复相关问题
 */
public class AutoReplyRelateIssueBean {
    public String answer;
    public String id;
    public String question;
    public short state;
    public long userid;
}
