/*
 * Holds user head, level, tag and recommend images, a user name, a HomeTitleItemBean list and a
 * recommend text as public fields.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;
import java.util.List;

public class HomeTitleData implements Serializable {

    public String userHead;
    public String levelImg;
    public String userName;
    public String tagImg;
    public String recommendImg;
    public List<HomeTitleItemBean> list;
    public String recommend;
    /**
     * An int, so it reads 0 when the key is absent.
     */
    public int switchToExp; //不为空且为1时弹框显示
}
