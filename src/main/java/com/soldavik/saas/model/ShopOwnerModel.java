/*
 * Fetches the shop-owner home page JSON and turns each UI card in it into a typed bean on one
 * SHomeResponse, which goes to the listener. The request may answer from cache, from the network,
 * or both, and the two callbacks share one SCompletedFlag and one SHomeResponse. Each callback
 * marks its source on the flag, fills the response, and then asks the flag whether to notify the
 * listener. On error the listener gets the data already filled in, or a fixed error message when
 * there is none.
 */
package com.soldavik.saas.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.base.IMvpBaseModel;
import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.soldavik.saas.bean.BDStatisticsCardItemsBean;
import com.soldavik.saas.bean.BDTodoOrderCardTodoListBean;
import com.soldavik.saas.bean.OrderRemindCardItemsBean;
import com.soldavik.saas.bean.SCompletedFlag;
import com.soldavik.saas.bean.SHomeResponse;
import com.soldavik.saas.bean.SMOrderRemindCardBean;
import com.soldavik.saas.bean.SMStatisticItemCardBean;
import com.soldavik.saas.bean.SMStatisticsCardItemsBean;
import com.soldavik.saas.bean.SMTodoOrderCardTodoListBean;
import com.soldavik.saas.contract.ShopOwnerContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 店长端首页模型
 */
public class ShopOwnerModel implements IMvpBaseModel {

    private Fragment mContext;

    public ShopOwnerModel(Fragment mContext) {
        this.mContext = mContext;
    }

    /**
     * The fragment parameter is not used in the body. Two pieces of state are captured per call,
     * so a second call starts with a fresh flag and response and cannot mix with the first.
     * Answers reach the listener only through onShopOwnerSuccess or onError, once from each
     * callback run that passes the flag checks.
     */
    public void loadShopOwnerData(Fragment mContext, final ShopOwnerContract.OnShopOwnerListener listener) {

        // Shared by the cache and network callbacks of this one request; it records which source
        // has answered and decides when the listener is told.
        final SCompletedFlag flag = new SCompletedFlag();
        // Filled by whichever callbacks run. If both the cache and the network answer, the later
        // parse overwrites any card type that both contain.
        final SHomeResponse homeResponse = new SHomeResponse();
        // With CacheMode.REQUEST_FAILED_READ_CACHE the callbacks below can be called with
        // isFromCache set either way, so every branch first records which source it came from.
        OkHttpUtils.get("https://merchant-api.example/api/v1/sjapp/home/getBasicInfo")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<String>() {
                    @Override
                    public void onResponse(boolean isFromCache, String response, Request request,
                                           Response response1) {

                        // The source is marked before parsing so the completion checks at the end
                        // still see it if parsing throws.
                        if (isFromCache) {
                            flag.setshopOwnerCacheFlag(true);
                        } else {
                            flag.setshopOwnerFlag(true);
                        }
                        try {
                            // The return leaves onResponse entirely, so an empty body skips the
                            // listener checks below, even though the flag is already marked.
                            if (TextUtils.isEmpty(response)) {
                                return;
                            }
                            // The raw text is kept before parsing, so it is stored even when later
                            // parsing fails.
                            homeResponse.setShopOwnerResponse(response);
                            JsonElement jsonElement = new JsonParser().parse(response);
                            JsonObject jsonObject = jsonElement.getAsJsonObject();
                            JsonElement responseSuccess = jsonObject.get("success");
                            // A missing "success" member makes get return null and this line
                            // throw. The catch below absorbs that. A false value skips all card
                            // parsing, but the listener is still notified with whatever the
                            // response already holds.
                            boolean isSuccess = responseSuccess.getAsBoolean();
                            if (isSuccess) {
                                JsonElement results = jsonObject.get("result");
                                JsonObject resultsObj = results.getAsJsonObject();
                                if (null != resultsObj) {
                                    JsonElement data = resultsObj.get("data");
                                    JsonObject dataObj = data.getAsJsonObject();
                                    if (null != dataObj) {
                                        // The expected shape is
                                        // {"success":true,"result":{"data":{"uiCardList":[...]}}}.
                                        // Any member missing on this path throws and ends parsing.
                                        JsonElement uiCardList = dataObj.get("uiCardList");
                                        JsonArray uiCardListArray = uiCardList.getAsJsonArray();
                                        if (null != uiCardListArray && uiCardListArray.size() > 0) {
                                            // One Gson instance is reused for every card in the
                                            // list.
                                            Gson gson = new Gson();
                                            for (int i = 0; i < uiCardListArray.size(); i++) {
                                                JsonElement uiCardJsonEle = uiCardListArray.get(i);
                                                JsonObject uiCardJsonObj = uiCardJsonEle.getAsJsonObject();
                                                if (null != uiCardJsonObj) {
                                                    // The switch has no default, so a card with an
                                                    // unlisted uiType is skipped. If two cards share a
                                                    // type, the later one replaces the earlier one on
                                                    // homeResponse.
                                                    String uiType = uiCardJsonObj.get("uiType").getAsString();
                                                    switch (uiType) {
                                                        case "SMStatisticsCard":
                                                            SMStatisticsCardItemsBean itemsBean = new SMStatisticsCardItemsBean();
                                                            JsonElement sMStatic = uiCardJsonObj.get("items");
                                                            JsonArray sMStaticObject = sMStatic.getAsJsonArray();
                                                            // The TypeToken keeps the generic element type, so
                                                            // Gson builds DTOs rather than maps. For example, an
                                                            // "items" array of three objects becomes a list of
                                                            // three SMStatisticsCardItemsDTO.
                                                            List<SMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> sMStaticItemDTOList = gson.fromJson(sMStaticObject, new TypeToken<List<SMStatisticsCardItemsBean.SMStatisticsCardItemsDTO>>() {
                                                            }.getType());
                                                            itemsBean.setsMStatisticsCardItems(sMStaticItemDTOList);
                                                            itemsBean.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            // This card type is the only one that reads
                                                            // mainTitle and mainValue. If either is absent,
                                                            // getAsString is called on null and throws. Cards
                                                            // parsed earlier stay set, and later ones are not
                                                            // reached.
                                                            itemsBean.setMainTitle(uiCardJsonObj.get("mainTitle").getAsString());
                                                            itemsBean.setMainValue(uiCardJsonObj.get("mainValue").getAsString());
                                                            homeResponse.setsMStatisticsCardItems(itemsBean);
                                                            break;
                                                        case "SMOrderRemindCard":
                                                            SMOrderRemindCardBean orderRemindCardBean = new SMOrderRemindCardBean();
                                                            JsonElement sMOrderReminds = uiCardJsonObj.get("items");
                                                            JsonArray sMOrderRemindObject = sMOrderReminds.getAsJsonArray();
                                                            List<SMOrderRemindCardBean.OrderRemindCardItemsDTO> sMOrderRemindsDTOList = gson.fromJson(sMOrderRemindObject, new TypeToken<List<SMOrderRemindCardBean.OrderRemindCardItemsDTO>>() {
                                                            }.getType());
                                                            orderRemindCardBean.setOrderRemindCardItems(sMOrderRemindsDTOList);
                                                            orderRemindCardBean.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            homeResponse.setsMOrderRemindCardBean(orderRemindCardBean);
                                                            break;
                                                        case "BDOrderRemindCard":
                                                            OrderRemindCardItemsBean orderCardItemsBean = new OrderRemindCardItemsBean();
                                                            JsonElement orderCardItems = uiCardJsonObj.get("items");
                                                            JsonArray orderCardItemsObject = orderCardItems.getAsJsonArray();
                                                            List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO> orderCardItemsDTOList = gson.fromJson(orderCardItemsObject, new TypeToken<List<OrderRemindCardItemsBean.OrderRemindCardItemsDTO>>() {
                                                            }.getType());
                                                            orderCardItemsBean.setOrderRemindCardItems(orderCardItemsDTOList);
                                                            orderCardItemsBean.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            homeResponse.setOrderRemindCardItems(orderCardItemsBean);
                                                            break;
                                                        case "SMStatisticItemCard":
                                                            SMStatisticItemCardBean sMStatisticItemCardBean = new SMStatisticItemCardBean();
                                                            JsonElement mStatisticItemCard = uiCardJsonObj.get("items");
                                                            JsonArray mStatisticItemCardObject = mStatisticItemCard.getAsJsonArray();
                                                            List<SMStatisticItemCardBean.SMStatisticItemCardItemsDTO> itemCardItemsDTOList = gson.fromJson(mStatisticItemCardObject, new TypeToken<List<SMStatisticItemCardBean.SMStatisticItemCardItemsDTO>>() {
                                                            }.getType());
                                                            sMStatisticItemCardBean.setsMStatisticItemCardItems(itemCardItemsDTOList);
                                                            sMStatisticItemCardBean.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            homeResponse.setsMStatisticItemCard(sMStatisticItemCardBean);
                                                            break;
                                                        case "SMTodoOrderCard":
                                                            SMTodoOrderCardTodoListBean sMTodoOrderCardTodoListBean = new SMTodoOrderCardTodoListBean();
                                                            JsonElement mTodoOrderCard = uiCardJsonObj.get("todoList");
                                                            JsonArray mTodoOrderCardObject = mTodoOrderCard.getAsJsonArray();
                                                            List<SMTodoOrderCardTodoListBean.SMTodoOrderCardTodoListDTO> todoOrderCardTodoListDTOList = gson.fromJson(mTodoOrderCardObject, new TypeToken<List<SMTodoOrderCardTodoListBean.SMTodoOrderCardTodoListDTO>>() {
                                                            }.getType());
                                                            sMTodoOrderCardTodoListBean.setSMTodoOrderCardTodoList(todoOrderCardTodoListDTOList);
                                                            sMTodoOrderCardTodoListBean.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            homeResponse.setsMTodoOrderCardTodoList(sMTodoOrderCardTodoListBean);
                                                            break;
                                                        case "BDStatisticsCard":
                                                            BDStatisticsCardItemsBean items = new BDStatisticsCardItemsBean();
                                                            JsonElement BdStatic = uiCardJsonObj.get("items");
                                                            JsonArray bdStaticObject = BdStatic.getAsJsonArray();
                                                            List<BDStatisticsCardItemsBean.BDStatisticsCardItemsDTO> BdStaticItemDTOList = gson.fromJson(bdStaticObject, new TypeToken<List<BDStatisticsCardItemsBean.BDStatisticsCardItemsDTO>>() {
                                                            }.getType());
                                                            items.setBDStatisticsCardItems(BdStaticItemDTOList);
                                                            items.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            homeResponse.setbDStatisticsCardItems(items);
                                                            break;
                                                        case "BDTodoOrderCard":
                                                            BDTodoOrderCardTodoListBean todoListBean = new BDTodoOrderCardTodoListBean();
                                                            JsonElement bdTodoOrderCard = uiCardJsonObj.get("todoList");
                                                            JsonArray bdTodoOrderCardObject = bdTodoOrderCard.getAsJsonArray();
                                                            List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO> bdTodoOrderCardTodoListDTOS = gson.fromJson(bdTodoOrderCardObject, new TypeToken<List<BDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO>>() {
                                                            }.getType());
                                                            todoListBean.setBDTodoOrderCardTodoList(bdTodoOrderCardTodoListDTOS);
                                                            todoListBean.setUiType(uiCardJsonObj.get("uiType").getAsString());
                                                            homeResponse.setbDTodoOrderCardTodoList(todoListBean);
                                                            break;
                                                    }
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure here stops parsing at the bad card but is not passed on.
                            // Execution continues to the checks below with the cards parsed so
                            // far.
                            e.printStackTrace();
                        }

                        // The two checks are independent. If the flag reports both as true, one
                        // callback notifies the listener twice. Each notification is followed by
                        // the matching setter on the flag.
                        if (flag.isCacheCompleted()) {
                            listener.onShopOwnerSuccess(homeResponse);
                            flag.setCacheCompleted();
                        }
                        if (flag.isNetCompleted()) {
                            listener.onShopOwnerSuccess(homeResponse);
                            flag.setNetCompleted();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                        // An error still marks its source, so the checks below treat that source
                        // as having answered.
                        if (isFromCache) {
                            flag.setshopOwnerCacheFlag(true);
                        } else {
                            flag.setshopOwnerFlag(true);
                        }

                        // Data is passed on instead of an error only when
                        // homeResponse.isHaveData() holds, for example when the cache callback
                        // filled it before the network failed. One failure calls the listener once.
                        if (flag.isCacheCompleted() && homeResponse.isHaveData()) {
                            listener.onShopOwnerSuccess(homeResponse);
                            flag.setCacheCompleted();
                        } else if (flag.isNetCompleted() && homeResponse.isHaveData()) {
                            listener.onShopOwnerSuccess(homeResponse);
                            flag.setNetCompleted();
                        } else {
                            // The fixed message reaches the user through
                            // ShopOwnerPresenter.onError, which passes it to the view's showToast.
                            listener.onError("网络异常");
                        }
                    }
                });
    }
}
