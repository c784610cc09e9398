package com.soldavik.bean.my;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;
import com.peltavan.RouterCommonBean;

public class MyModuleBean implements Serializable {
    private ArrayList<RouterCommonBean> content;

    public ArrayList<RouterCommonBean> getContent() {
        return content;
    }

    public void setContent(ArrayList<RouterCommonBean> content) {
        this.content = content;
    }
}
