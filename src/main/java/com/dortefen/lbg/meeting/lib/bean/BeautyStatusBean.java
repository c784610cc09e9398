/*
 * Holds one entry of a beauty-effect list: an int type from the constants below, a label, a
 * resource id, a progress value kept as a string and an int status. The four constructors differ
 * only in whether they set progress and status, and any value left out keeps its default.
 * isChecked works out a checked flag from status alone.
 */
package com.dortefen.lbg.meeting.lib.bean;

public class BeautyStatusBean {

    public static final int BEAUTY_STATUS_CANCEL = 0;
    public static final int BEAUTY_STATUS_SKIN_WHILENING = 1; // 美白
    public static final int BEAUTY_STATUS_SKIN_GRINDNING = 2; // 磨皮
    public static final int BEAUTY_STATUS_SKIN_FACE = 3; // 瘦脸
    public static final int BEAUTY_STATUS_BIG_EYE = 4; // 大眼

    /**
     * Defaults to 1, so an instance built without a status reports isChecked() as false.
     */
    private int status = 1;
    private int type;
    private String text;
    private int resId;
    /**
     * Stored as text rather than a number; constructors without a progress argument leave it at
     * "0".
     */
    private String progress = "0";


    public BeautyStatusBean(int type, String text, int resId) {
        this.type = type;
        this.text = text;
        this.resId = resId;
    }

    public BeautyStatusBean(int type, String text, int resId, int status) {
        this.type = type;
        this.status = status;
        this.text = text;
        this.resId = resId;
    }

    public BeautyStatusBean(int type, String text, int resId, String progress) {
        this.type = type;
        this.progress = progress;
        this.text = text;
        this.resId = resId;
    }

    public BeautyStatusBean(int type, String text, int resId, String progress, int status) {
        this.type = type;
        this.progress = progress;
        this.text = text;
        this.resId = resId;
        this.status = status;
    }

    /**
     * True only when status equals 2, the value of BEAUTY_STATUS_SKIN_GRINDNING; for example the
     * default status 1 gives false, and setStatus(2) makes it true.
     */
    public boolean isChecked(){
        return status == BEAUTY_STATUS_SKIN_GRINDNING;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }
}
