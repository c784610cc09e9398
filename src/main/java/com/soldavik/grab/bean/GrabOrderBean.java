/*
 * Holds the fields of one grab-order push message: display texts and image references, a
 * timestamp, nested content entries, an action with a parameter map, and a push type.
 * GrabOrderManager keeps these beans in its list, filters them by date and uses pushType to pick a
 * sound. Identity rests on id alone. equals and hashCode ignore every other field, so two messages
 * with the same id count as one order in list lookups and removals, whatever else they carry.
 */
package com.soldavik.grab.bean;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 *     desc   : 抢单消息体bean
 *
 */
public class GrabOrderBean {
    private String activityId;
    private String buttonImg; //增加按钮图片
    private String rightTagImg; //增加右上角价格图片
    private String lineText;
    private String buttonUrl;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getButtonImg() {
        return buttonImg;
    }

    public void setButtonImg(String buttonImg) {
        this.buttonImg = buttonImg;
    }

    public String getRightTagImg() {
        return rightTagImg;
    }

    public void setRightTagImg(String rightTagImg) {
        this.rightTagImg = rightTagImg;
    }

    public String getLineText() {
        return lineText;
    }

    public void setLineText(String lineText) {
        this.lineText = lineText;
    }

    public String getButtonUrl() {
        return buttonUrl;
    }

    public void setButtonUrl(String buttonUrl) {
        this.buttonUrl = buttonUrl;
    }

    private String leftCorner;
    private String rightCorner;
    /**
     * A timestamp held as a long. GrabOrderManager.addOrder drops the bean unless
     * DateTimeUtils.isTimeInToday accepts this value.
     */
    private long date;
    private String title36;
    /**
     * The setter stores the caller's list reference as given, so later changes to that list show
     * through this bean.
     */
    private List<GrabOrderContentBean> list36;
    private int sjtsource;

    private String action;
    private String type;

    public String getPriorityGrabTitle() {
        return priorityGrabTitle;
    }

    public void setPriorityGrabTitle(String priorityGrabTitle) {
        this.priorityGrabTitle = priorityGrabTitle;
    }

    private String priorityGrabTitle;//消息推送优先展示的抢单标题

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    private String icon;

    private String topTitle;

    private int isCountDown;

    private String tag;
    private String voiceUrl;

    private GrabOrderContentBean grabButton;

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    /**
     * In GrabOrderManager, 1 selects the send-order sound; any other value, including the default
     * 0, selects the remind sound.
     */
    private int pushType;

    private String sourceId;

    public String getPagefrom() {
        return pagefrom;
    }

    public void setPagefrom(String pagefrom) {
        this.pagefrom = pagefrom;
    }

    private String pagefrom;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public GrabOrderContentBean getGrabButton() {
        return grabButton;
    }

    public void setGrabButton(GrabOrderContentBean grabButton) {
        this.grabButton = grabButton;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getIsCountDown() {
        return isCountDown;
    }

    public void setIsCountDown(int isCountDown) {
        this.isCountDown = isCountDown;
    }


    private Map<String,String> params;
    /**
     * This is the only key for equals and hashCode. If it is left null, the bean equals only
     * itself.
     */
    private String id;

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }




    public String getLeftCorner() {
        return leftCorner;
    }

    public void setLeftCorner(String leftCorner) {
        this.leftCorner = leftCorner;
    }

    public String getRightCorner() {
        return rightCorner;
    }

    public void setRightCorner(String rightCorner) {
        this.rightCorner = rightCorner;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getTitle36() {
        return title36;
    }

    public void setTitle36(String title36) {
        this.title36 = title36;
    }

    public List<GrabOrderContentBean> getList36() {
        return list36;
    }

    public void setList36(List<GrabOrderContentBean> list36) {
        this.list36 = list36;
    }

    public int getSjtsource() {
        return sjtsource;
    }

    public void setSjtsource(int sjtsource) {
        this.sjtsource = sjtsource;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Two distinct beans are equal only when both have a non-null id and the ids match. A null id
     * on either side gives false, though the same instance still equals itself through the first
     * check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a subclass instance never equals a GrabOrderBean,
        // even with the same id.
        if (o == null || getClass() != o.getClass()) return false;
        if(this.id == null) {
            return false;
        }
        GrabOrderBean bean = (GrabOrderBean) o;
        if(bean.id == null) {
            return false;
        }
        return id.equals(bean.id);
    }

    /**
     * Hashes id only, which keeps it consistent with equals. All beans with a null id share one
     * hash but stay unequal to each other, which the contract allows.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id);
    }
}
