/*
 * Top-level holder that reaches the category list through data.
 */
package com.soldavik.bean.autoreply;

import java.io.Serializable;

/**
 * 客服自动回复卡片
 */
public class AutoReplyCategoryResult implements Serializable {
    public AutoReplyCategoryData  data;
}
