/*
 * Fetches the shop-owner home page from the basic-info endpoint and turns its card list into one
 * TSHomeResponse for a TSShopOwnerContract listener. Each call to loadShopOwnerData creates a
 * fresh TSCompletedFlag and TSHomeResponse, and the success and error callbacks of its single
 * request share both, so a cached answer and a network answer write into the same response object.
 * Each callback first marks on the flag whether it came from cache or network. It reports to the
 * listener only when the flag's completion checks pass, and then calls the matching completed
 * setter. Parsing goes by uiType: each recognised card becomes its own bean set on the response.
 */
package com.ralbevex.tripartitesaas.model;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.base.IMvpBaseModel;
import com.braretec.callback.JsonCallback;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.ralbevex.tripartitesaas.bean.home.TSBDStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.bean.home.TSBDTodoOrderCardTodoListBean;
import com.ralbevex.tripartitesaas.bean.home.TSCompletedFlag;
import com.ralbevex.tripartitesaas.bean.home.TSHomeResponse;
import com.ralbevex.tripartitesaas.bean.home.TSOrderRemindCardItemsBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMConvenientServiceCardBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMManagerCardListBean;
import com.ralbevex.tripartitesaas.bean.home.TSSMStatisticsCardItemsBean;
import com.ralbevex.tripartitesaas.contract.TSShopOwnerContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;

import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class TSShopOwnerModel implements IMvpBaseModel {
    private Fragment mContext;

    public TSShopOwnerModel(Fragment context) {
        this.mContext = context;
    }

    /**
     * Starts the request and returns at once; the listener is called later from the callback, and
     * the same homeResponse instance is handed over each time.
     */
    public void loadShopOwnerData(final Fragment context, final TSShopOwnerContract.OnShopOwnerListener listener) {

        // Created per call, so completion state from an earlier load never carries into this one.
        final TSCompletedFlag flag = new TSCompletedFlag();
        final TSHomeResponse homeResponse = new TSHomeResponse();

        OkHttpUtils.get("https://saas.example/app/tri/home/getBasicInfo")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).execute(new JsonCallback<String>() {
            @Override
            public void onResponse(boolean isFromCache, final String s, Request request, Response response) {
                if (isFromCache) {//读取缓存数据
                    flag.setshopOwnerCacheFlag(true);
                } else {
                    flag.setshopOwnerFlag(true);
                }
                try{
                    // An empty body returns from onResponse here, before the completion checks
                    // below, so neither the listener nor the completed setters run for it, though
                    // the flag set above stays set.
                    if (TextUtils.isEmpty(s)) return;
                    // The raw JSON is stored before parsing, so it is kept even when a later step
                    // throws.
                    homeResponse.setShopOwnerResponse(s);

                    JsonObject rootJson = new JsonParser().parse(s).getAsJsonObject();
                    // A missing or wrongly typed success, result, data or uiCardList member throws
                    // from the chained get call; the catch below absorbs it and the completion
                    // checks still run.
                    if (rootJson.get("success").getAsBoolean()) {
                        JsonObject resultJson = rootJson.get("result").getAsJsonObject();
                        if (resultJson != null) {
                            JsonObject dataJson = resultJson.get("data").getAsJsonObject();
                            if (dataJson != null) {
                                // 获取不同类型的card数据列表
                                JsonArray jsonArray = dataJson.get("uiCardList").getAsJsonArray();
                                if (jsonArray != null && jsonArray.size() > 0) {
                                    // One Gson instance is reused for every card in the list.
                                    Gson gson = new Gson();
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonObject childItem = jsonArray.get(i).getAsJsonObject();
                                        if (childItem != null) {
                                            // Cards are dispatched by uiType: a type with no case
                                            // is skipped, and a second card of the same uiType
                                            // calls the same setter again on homeResponse. A
                                            // missing uiType throws and ends the loop, and cards
                                            // parsed before it stay on the response.
                                            switch (childItem.get("uiType").getAsString()) {
                                                case "BDStatisticsCard":
                                                {
                                                    TSBDStatisticsCardItemsBean bDStatisticsCardItemsBean = new TSBDStatisticsCardItemsBean();
                                                    // The TypeToken keeps the generic element type at
                                                    // runtime, so Gson builds the DTO class for each
                                                    // element rather than generic maps.
                                                    List<TSBDStatisticsCardItemsBean.BDStatisticsCardItemsDTO> bDStatisticsCardList = gson.fromJson(childItem.get("items").getAsJsonArray(), new TypeToken<List<TSBDStatisticsCardItemsBean.BDStatisticsCardItemsDTO>>(){}.getType());
                                                    bDStatisticsCardItemsBean.setBDStatisticsCardItems(bDStatisticsCardList);
                                                    bDStatisticsCardItemsBean.setUiType(childItem.get("uiType").getAsString());
                                                    homeResponse.setbDStatisticsCardItems(bDStatisticsCardItemsBean);
                                                }
                                                break;
                                                case "SMStatisticsCard":
                                                {
                                                    TSSMStatisticsCardItemsBean mSMStatisticsCardItems = new TSSMStatisticsCardItemsBean();
                                                    List<TSSMStatisticsCardItemsBean.SMStatisticsCardItemsDTO> sMStatisticsCardList = gson.fromJson(childItem.get("items").getAsJsonArray(), new TypeToken<List<TSSMStatisticsCardItemsBean.SMStatisticsCardItemsDTO>>(){}.getType());
                                                    mSMStatisticsCardItems.setsMStatisticsCardItems(sMStatisticsCardList);
                                                    mSMStatisticsCardItems.setUiType(childItem.get("uiType").getAsString());
                                                    // Besides its items list, this card needs mainTitle
                                                    // and mainValue at card level; if either is missing,
                                                    // the call throws and parsing ends.
                                                    mSMStatisticsCardItems.setMainTitle(childItem.get("mainTitle").getAsString());
                                                    mSMStatisticsCardItems.setMainValue(childItem.get("mainValue").getAsString());
                                                    homeResponse.setsMStatisticsCardItems(mSMStatisticsCardItems);
                                                }
                                                break;
                                                case "BDTodoOrderCard":
                                                {
                                                    TSBDTodoOrderCardTodoListBean TODOBDTodoOrderCardTodoListBean = new TSBDTodoOrderCardTodoListBean();
                                                    List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO> bDTodoOrderCardTodoLists = gson.fromJson(childItem.get("todoList").getAsJsonArray(), new TypeToken<List<TSBDTodoOrderCardTodoListBean.BDTodoOrderCardTodoListDTO>>(){}.getType());
                                                    TODOBDTodoOrderCardTodoListBean.setBDTodoOrderCardTodoList(bDTodoOrderCardTodoLists);
                                                    TODOBDTodoOrderCardTodoListBean.setUiType(childItem.get("uiType").getAsString());
                                                    homeResponse.setbDTodoOrderCardTodoList(TODOBDTodoOrderCardTodoListBean);
                                                }
                                                break;
                                                case "SMManagerCard":
                                                {
                                                    TSSMManagerCardListBean sMTodoOrderCardTodoList = new TSSMManagerCardListBean();
                                                    List<TSSMManagerCardListBean.ItemsDTO> sMTodoOrderCardTodoLists = gson.fromJson(childItem.get("items").getAsJsonArray(), new TypeToken<List<TSSMManagerCardListBean.ItemsDTO>>(){}.getType());
                                                    sMTodoOrderCardTodoList.setItems(sMTodoOrderCardTodoLists);
                                                    // companyName and dataManager are read as strings
                                                    // beside the items list.
                                                    sMTodoOrderCardTodoList.setCompanyName(childItem.get("companyName").getAsString());
                                                    sMTodoOrderCardTodoList.setDataManager(childItem.get("dataManager").getAsString());
                                                    sMTodoOrderCardTodoList.setUiType(childItem.get("uiType").getAsString());
                                                    homeResponse.setsMTodoOrderCardTodoList(sMTodoOrderCardTodoList);
                                                }
                                                break;
                                                case "SMConvenientServiceCard":
                                                {
                                                    TSSMConvenientServiceCardBean convenientServiceCardBean = new TSSMConvenientServiceCardBean();
                                                    // cardContent is a single object, so it maps to one
                                                    // CardContentDTO instead of a list, and the bean is
                                                    // stored through setsMStatisticItemCard.
                                                    TSSMConvenientServiceCardBean.CardContentDTO cardContentDTO = gson.fromJson(childItem.get("cardContent").getAsJsonObject(), new TypeToken<TSSMConvenientServiceCardBean.CardContentDTO>(){}.getType());
                                                    convenientServiceCardBean.setCardContent(cardContentDTO);
                                                    convenientServiceCardBean.setUiType(childItem.get("uiType").getAsString());
                                                    homeResponse.setsMStatisticItemCard(convenientServiceCardBean);
                                                }
                                                break;
                                                case "BDOrderRemindCard":
                                                {
                                                    TSOrderRemindCardItemsBean mTODOOrderRemindCardItems = new TSOrderRemindCardItemsBean();
                                                    List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO> orderRemindCardItems = gson.fromJson(childItem.get("items").getAsJsonArray(), new TypeToken<List<TSOrderRemindCardItemsBean.OrderRemindCardItemsDTO>>(){}.getType());
                                                    mTODOOrderRemindCardItems.setOrderRemindCardItems(orderRemindCardItems);
                                                    mTODOOrderRemindCardItems.setUiType(childItem.get("uiType").getAsString());
                                                    homeResponse.setOrderRemindCardItems(mTODOOrderRemindCardItems);
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                }catch (Exception e){
                    // Parse failures are only printed; execution goes on to the completion checks,
                    // so the listener can still receive a partly filled response.
                    e.printStackTrace();
                }
                // These are two separate ifs, so one response can report to the listener twice
                // when both checks pass; each completed setter runs only after its own report.
                if (flag.isCacheCompleted()) {
                    // 缓存数据获取完毕回调
                    listener.onShopOwnerSuccess(homeResponse);
                    flag.setCacheCompleted();
                }

                if (flag.isNetCompleted()) {
                    // 后台数据获取完毕回调页面
                    listener.onShopOwnerSuccess(homeResponse);
                    flag.setNetCompleted();
                }
            }

            @Override
            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                // The base callback runs before the flag is touched.
                super.onError(isFromCache, call, response, e);
                if (isFromCache) {//读取缓存数据失败
                    flag.setshopOwnerCacheFlag(true);
                } else {
                    flag.setshopOwnerFlag(true);
                }

                // A failure reports success only when isHaveData is true for homeResponse, for
                // example after an earlier answer was parsed. Otherwise the listener gets onError
                // with a fixed network-error message.
                if (flag.isCacheCompleted() && homeResponse.isHaveData()) {
                    // 缓存数据获取完毕回调
                    listener.onShopOwnerSuccess(homeResponse);
                    flag.setCacheCompleted();
                } else if (flag.isNetCompleted() && homeResponse.isHaveData()) {
                    // This check runs only when the one above did not report, so one failure leads
                    // to one listener call.
                    // 后台数据获取完毕回调页面
                    listener.onShopOwnerSuccess(homeResponse);
                    flag.setNetCompleted();
                } else {
                    listener.onError("网络异常");
                }
            }
        });

    }
}
