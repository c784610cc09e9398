/*
 * Card response extending CustomCardEntity whose data lists visitor-footprint card rows and may be
 * null.
 */
package com.soldavik.bean.footprint;

import com.peltavan.CustomCardEntity;

import java.io.Serializable;
import java.util.List;

public class VisitorFootprintCardResponse extends CustomCardEntity implements Serializable {


    public List<VisitorFootprintCardBean> data;//C端访客足迹 卡片

}
