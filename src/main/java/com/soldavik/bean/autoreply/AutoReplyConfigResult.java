/*
 * Top-level holder that reaches one category's detail through data.
 */
package com.soldavik.bean.autoreply;

import java.io.Serializable;

/**
 * 自动回复detail配置信息
 */
public class AutoReplyConfigResult implements Serializable {
    public AutoReplyConfigData data;
}
