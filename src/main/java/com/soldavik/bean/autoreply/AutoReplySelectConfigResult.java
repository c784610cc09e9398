/*
 * Holds the selectable configurations as a list placed directly under data.
 */
package com.soldavik.bean.autoreply;

import java.io.Serializable;
import java.util.List;

public class AutoReplySelectConfigResult implements Serializable {
    public List<AutoReplySelectConfigBean> data;
}
