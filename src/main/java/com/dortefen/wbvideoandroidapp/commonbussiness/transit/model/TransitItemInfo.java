/*
 * Describes one transition option: the display data the adapter binds, plus parameters of the
 * transition effect itself. The adapter reads index, transitResId, transitResName and the
 * selection flag, and writes only the selection flag, through setSelect. Every setter assigns its
 * value directly, with no checks. clone gives a field-by-field copy so a caller can change one
 * option's values without touching another's.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.transit.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TransitItemInfo implements Serializable,Cloneable {
    /**
     * Index 0 switches TransitAdapter to the static-image layout and the gray backgrounds; any
     * other value uses the GIF layout.
     */
    private int index;
    /**
     * Used as a drawable for index 0 and as the GIF source for every other index.
     */
    private int transitResId;
    private boolean isSelect;  //当前transit类型是否为选中状态
    private String transitResName;
    private String transitAction;  //当前transit类型对应的动画效果
    private int transitDuration;  //转场时长
    private int extra; //额外参数
    private boolean isCover; //当前index所在的转场是否覆盖在两个素材中间，主要用于动画
    private String gifPath; //转场图对应的gif地址
    private JSONObject transitJSON; //转场效果对应的动画
    private boolean isOverLap;  //当前素材是否缩短
    private long startPoint;  //上一个转场的前段无效的时长

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getTransitResId() {
        return transitResId;
    }

    public void setTransitResId(int transitResId) {
        this.transitResId = transitResId;
    }

    public String getTransitResName() {
        return transitResName;
    }

    public void setTransitResName(String transitResName) {
        this.transitResName = transitResName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changing this alone does not redraw a row; the adapter follows each change with a
     * refresh_select_status notify.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getTransitAction() {
        return transitAction;
    }

    public void setTransitAction(String transitAction) {
        this.transitAction = transitAction;
    }

    public int getTransitDuration() {
        return transitDuration;
    }

    public void setTransitDuration(int transitDuration) {
        this.transitDuration = transitDuration;
    }

    public boolean isCover() {
        return isCover;
    }

    public void setCover(boolean cover) {
        isCover = cover;
    }

    public String getGifPath() {
        return gifPath;
    }

    public void setGifPath(String gifPath) {
        this.gifPath = gifPath;
    }

    public JSONObject getTransitJSON() {
        return transitJSON;
    }

    public void setTransitJSON(JSONObject transitJSON) {
        this.transitJSON = transitJSON;
    }

    public int getExtra() {
        return extra;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public boolean isOverLap() {
        return isOverLap;
    }

    public void setOverLap(boolean overLap) {
        isOverLap = overLap;
    }

    public long getStartPoint() {
        return startPoint;
    }

    public void setStartPoint(long startPoint) {
        this.startPoint = startPoint;
    }

    /**
     * Object.clone copies each field, so the copy shares the same transitJSON object with the
     * original, and a change made to the JSON through one shows in the other. The class implements
     * Cloneable, so super.clone does not throw here and the result is not null.
     */
    @Override
    public Object clone() {
        TransitItemInfo o = null;
        try {
            o = (TransitItemInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
