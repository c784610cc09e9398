/*
 * Gathers the parts of a home screen response: shop, xueyuan and business story responses, a
 * DingDanData, a GameEnterData, and a JinGangResponse kept in allServiceResponse. isHavaData
 * reports whether any of the first three parts is set. The other parts have only plain accessors.
 */
package com.soldavik.bean.shop;

import com.soldavik.bean.shop.game.GameEnterData;
import com.soldavik.bean.shop.jiedan.DingDanData;

import java.io.Serializable;

public class HomeResponse implements Serializable {


    private ShopDataResponse shopResponse;
    private XueyuanResponse xueyuanResponse;
    private BusinessStoryResponse businessStoryResponse;
    private DingDanData dingDanData;   //大接单数据
    private GameEnterData gameEnterData;   //GameEnter数据

    /**
     * Named allServiceResponse but typed JinGangResponse, and its getter and setter use the same
     * type.
     */
    private JinGangResponse allServiceResponse;    //服务模块数据

    /**
     * Checks only shopResponse, xueyuanResponse and businessStoryResponse. Example: with only
     * dingDanData and gameEnterData set it returns false, and with only xueyuanResponse set it
     * returns true.
     */
    public boolean isHavaData() {
        if (shopResponse != null || xueyuanResponse != null || businessStoryResponse != null)
            return true;
        return false;
    }

    public ShopDataResponse getShopResponse() {
        return shopResponse;
    }

    public void setShopResponse(ShopDataResponse shopResponse) {
        this.shopResponse = shopResponse;
    }

    public XueyuanResponse getXueyuanResponse() {
        return xueyuanResponse;
    }

    public void setXueyuanResponse(XueyuanResponse xueyuanResponse) {
        this.xueyuanResponse = xueyuanResponse;
    }

    public BusinessStoryResponse getBusinessStoryResponse() {
        return businessStoryResponse;
    }

    public void setBusinessStoryResponse(BusinessStoryResponse businessStoryResponse) {
        this.businessStoryResponse = businessStoryResponse;
    }

    public DingDanData getDingDanData() {
        return dingDanData;
    }

    public void setDingDanData(DingDanData dingDanData) {
        this.dingDanData = dingDanData;
    }

    public GameEnterData getGameEnterData() {
        return gameEnterData;
    }

    public void setGameEnterData(GameEnterData gameEnterData) {
        this.gameEnterData = gameEnterData;
    }

    public JinGangResponse getAllServiceResponse() {
        return allServiceResponse;
    }

    public void setAllServiceResponse(JinGangResponse allServiceResponse) {
        this.allServiceResponse = allServiceResponse;
    }
}
