package com.soldavik.hychat.entity;

import java.io.Serializable;

/**
 * @desc 客服聊天快捷回复响应实体类
 */
public class QuickReplyResponse implements Serializable
{
}
