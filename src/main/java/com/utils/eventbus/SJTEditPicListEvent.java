package com.utils.eventbus;

import java.util.ArrayList;

/**
 * 选图完成的事件：arrayList 为选中的图片
 */
public class SJTEditPicListEvent {

    private ArrayList<String> arrayList;
    private int id;

    public SJTEditPicListEvent(ArrayList<String> arrayList, int id) {
        this.arrayList = arrayList;
        this.id = id;
    }

    public ArrayList<String> getArrayList() {
        return arrayList;
    }

    public int getId() {
        return id;
    }
}
