/*
 * One selectable configuration, made of a numeric category id, a config text and a display name.
 */
package com.soldavik.bean.autoreply;

import java.io.Serializable;

public class AutoReplySelectConfigBean implements Serializable {
    public long dispcateid;
    public String showconfigtext;
    public String showname;
}
