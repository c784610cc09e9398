/*
 * Carousel item whose items list holds image link strings.
 */
package com.soldavik.bean.growup;

import java.util.ArrayList;

public class BannerBean extends BaseGrowUpBean {//轮播图
    public ArrayList<String> items;// 内部单条是图片链接，若只有一张图，列表里就一条
}
