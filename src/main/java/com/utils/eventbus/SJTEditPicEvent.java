package com.utils.eventbus;

/**
 * 图片编辑完成的事件：picName 为编辑后的图片，picPath 为原图
 */
public class SJTEditPicEvent {

    private String picName;
    private String picPath;
    private int position;
    private int id;

    public SJTEditPicEvent(String picName, String picPath, int position, int id) {
        this.picName = picName;
        this.picPath = picPath;
        this.position = position;
        this.id = id;
    }

    public String getPicName() {
        return picName;
    }

    public String getPicPath() {
        return picPath;
    }

    public int getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }
}
