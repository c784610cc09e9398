/*
 * Gson deserializer that turns the uiCardList array of a JSON object into a HomeUiList of typed
 * cards. For each array element it reads the uiType string, maps it through HomeItemTypeEnum to a
 * bean class, and has fastjson build that bean from the element, so the cards keep the array's
 * order.
 */
package com.soldavik.saas.json;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.typeenum.HomeItemTypeEnum;

import java.lang.reflect.Type;

public class TypeResultDeserializer implements JsonDeserializer<HomeUiList>{
    @Override
    public HomeUiList deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonArray jsonArray = json.getAsJsonObject().get("uiCardList").getAsJsonArray();
        HomeUiList homeUiList = new HomeUiList();
        for (JsonElement element : jsonArray) {
            JsonObject jsonObject = element.getAsJsonObject();
            String type = jsonObject.get("uiType").getAsString();
            //通过类型获取枚举
            HomeItemTypeEnum typeEnum = HomeItemTypeEnum.getEnumByName(type);
            // The element is written back to JSON text and parsed by fastjson rather than by the
            // Gson context, into whatever class the enum gives for this uiType.
            BaseHomeDataBean homeDataBean = (BaseHomeDataBean) JSON.parseObject(jsonObject.toString(), typeEnum.getClazz());
            homeUiList.getUiCardList().add(homeDataBean);
        }
        return homeUiList;
    }
}
