package com.soldavik.bean;

import java.io.Serializable;
import java.util.List;

public class GoodsTagsResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private List<String> titleList;
        private List<GoodsUnitBean> units;
        private List<String> goodsDescList;

        public List<String> getTitleList() {
            return titleList;
        }

        public void setTitleList(List<String> titleList) {
            this.titleList = titleList;
        }

        public List<GoodsUnitBean> getUnits() {
            return units;
        }

        public void setUnits(List<GoodsUnitBean> units) {
            this.units = units;
        }

        public List<String> getGoodsDescList() {
            return goodsDescList;
        }

        public void setGoodsDescList(List<String> goodsDescList) {
            this.goodsDescList = goodsDescList;
        }

    }
}
