/*
 * Describes a card with a title, a desc, an image string and a list of
 * ManagementAssistantButtonBean entries, all public fields that start as null.
 */
package com.soldavik.bean.home;

import java.util.List;

public class ManagementAssistantCardBean {
    public String title;
    public String desc;
    public String image;

    public List<ManagementAssistantButtonBean> buttons;
}
