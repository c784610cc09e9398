/*
 * Fetches the data for a shop home page from several HTTP endpoints and hands each result to a
 * ShopPageContract.OnShopListener. Each public method starts its own request through OkHttpUtils,
 * and its JsonCallback checks the parsed response for nulls before calling the matching listener
 * method, so a listener only sees results that passed those checks. The combined shop request is
 * the one place with shared state: a CompletedFlag and a HomeResponse, created fresh for each
 * load, are read and written by both the cached and the network callbacks of that request. The
 * other requests are independent of one another and can be started in any order.
 */
package com.soldavik.model.shop;

import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.base.IMvpBaseModel;
import com.braretec.callback.JsonCallback;
import com.soldavik.bean.CompletedFlag;
import com.soldavik.bean.shop.BusinessPlatformResponse;
import com.soldavik.bean.shop.DataDisclosureResponse;
import com.soldavik.bean.shop.HintCardResponse;
import com.soldavik.bean.shop.HomeAiCustomerServiceData;
import com.soldavik.bean.shop.HomeAiCustomerServiceResponse;
import com.soldavik.bean.shop.HomeComplaintManagementResponse;
import com.soldavik.bean.shop.HomeGrowthCenterResponse;
import com.soldavik.bean.shop.HomeMyShopResponse;
import com.soldavik.bean.shop.HomeReserveListResponse;
import com.soldavik.bean.shop.HomeResponse;
import com.soldavik.bean.shop.HomeTitleResponse;
import com.soldavik.bean.shop.ShopResponse;
import com.soldavik.bean.shop.jiedan.DingDanBean;
import com.soldavik.bean.shop.jiedan.DingDanData;
import com.soldavik.bean.shop.jiedan.DingDanResponse;
import com.soldavik.contract.shop.ShopPageContract;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.utils.LocationManager;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.utils.maidian.WMDAUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps no per-request state in fields, so several loads can run at once; each call builds its own
 * callback, and for the shop load also its own flag and result holder.
 */
public class ShopPageModel implements IMvpBaseModel {

    private Fragment mContext;

    /**
     * The fragment is stored in mContext; the request methods take their listener and any fragment
     * as arguments.
     */
    public ShopPageModel(Fragment context) {
        this.mContext = context;
    }

    /**
     * Starts the combined shop load with a new HomeResponse and CompletedFlag, so results from an
     * earlier load can never mix into this one; the context argument is not passed on.
     */
    public void loadShopData(final Fragment context, final ShopPageContract.OnShopListener listener) {
        HomeResponse homeResponse = new HomeResponse();
        CompletedFlag completedFlag = new CompletedFlag();
        requestShopInfo(listener, completedFlag, homeResponse);
    }

    /**
     * Sends the shop request and reports through the listener: onShopSuccess with the shared
     * HomeResponse when the CompletedFlag allows it, or onError when a failure arrives and no data
     * has been collected yet. Both callbacks of one request, cached and network, write into the
     * same homeResponse and completedFlag passed in here.
     */
    private void requestShopInfo(final ShopPageContract.OnShopListener listener, final CompletedFlag completedFlag, final HomeResponse homeResponse) {
        // With REQUEST_FAILED_READ_CACHE a callback can arrive with isFromCache set, which is why
        // both callbacks below branch on that flag.
        OkHttpUtils.get("https://api.example/app/shops/integrate/home")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<ShopResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, final ShopResponse shopResponse, Request request, Response response) {
                        // Records which source has answered, so that isCacheCompleted and
                        // isNetCompleted below can decide whether the listener should hear about
                        // it yet.
                        if (isFromCache) {
                            completedFlag.setHomeCacheFlag(true);
                        } else {
                            completedFlag.setHomeFlag(true);
                        }
                        // A null body or null data leaves homeResponse unchanged, so data stored
                        // by an earlier callback of the same request is kept and can still be
                        // delivered.
                        if (shopResponse != null && shopResponse.getData() != null) {
                            //全量数据
                            homeResponse.setShopResponse(shopResponse.getData());
                        }
                        //如果从缓存取到的数据而且此时网络数据没有返回
                        if (completedFlag.isCacheCompleted()) {
                            // setCacheCompleted is called right after notifying, so a later
                            // callback of this request can see through the flag that the cache
                            // result was already delivered.
                            listener.onShopSuccess(homeResponse);
                            completedFlag.setCacheCompleted();
                        }

                        // This check does not depend on the cache branch above, so if both
                        // conditions hold, one callback calls onShopSuccess twice in a row.
                        if (completedFlag.isNetCompleted()) {
                            listener.onShopSuccess(homeResponse);
                            completedFlag.setNetCompleted();
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The superclass runs its own error handling first, and only then is the
                        // completion state updated for the failed source.
                        super.onError(isFromCache, call, response, e);
                        if (isFromCache) {
                            completedFlag.setHomeCacheFlag(true);
                        } else {
                            completedFlag.setHomeFlag(true);
                        }

                        // A failure still counts as success when homeResponse already reports
                        // data, for example data stored by a cache callback before the network
                        // request failed; the same flag checks as in onResponse decide which of
                        // the two paths is marked done.
                        if (completedFlag.isCacheCompleted() && homeResponse.isHavaData()) {
                            listener.onShopSuccess(homeResponse);
                            completedFlag.setCacheCompleted();
                        } else if (completedFlag.isNetCompleted() && homeResponse.isHavaData()) {
                            listener.onShopSuccess(homeResponse);
                            completedFlag.setNetCompleted();
                        } else {
                            // Reached when neither completion check passes or no data was
                            // collected. The listener then gets an error even if another callback
                            // of the same request may still deliver data later.
                            listener.onError("网络异常");
                        }
                    }
                });
    }

    /**
     * Same load as loadShopData, without a context argument. The try block only catches exceptions
     * thrown before requestShopInfo returns; those are logged and the listener is not told.
     */
    public void asyncLoadShopData(final ShopPageContract.OnShopListener listener) {
        CompletedFlag completedFlag = new CompletedFlag();
        HomeResponse homeResponse = new HomeResponse();
        try {
            requestShopInfo(listener, completedFlag, homeResponse);
        } catch (Exception e) {
            Log.e("asyncLoadShopData", "asyncLoadShopData: exception");
        }
    }

    /**
     * Fetches the order list. The listener always receives a DingDanData on a response: the
     * server's data, or an empty new DingDanData when there is no body, no data, or no orders.
     */
    public void getOrderList(final Fragment context, final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/ordermodel/list")
                .execute(new JsonCallback<DingDanResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, DingDanResponse dingDanData, Request request, Response response) {
                        // The list must be non-null and have at least one entry; an empty list is
                        // handled the same way as a missing body.
                        if (dingDanData != null && dingDanData.getData() != null && dingDanData.getData().getDingDanList() != null && dingDanData.getData().getDingDanList().size() > 0) {
                            // An extra row is added only when at least one of the two URLs is
                            // non-empty. With two orders and only dbUrl set, a DingDanBean with
                            // uiType 3 is inserted at index 2, so the list grows to three entries
                            // and the extra row comes last.
                            if (!TextUtils.isEmpty(dingDanData.getData().getDbUrl()) || !TextUtils.isEmpty(dingDanData.getData().getJxUrl())) {
                                DingDanBean dingDanBean = new DingDanBean();
                                dingDanBean.setUiType(3);
                                // The bean goes into the response's own list, so the object the
                                // listener receives already holds the extra row.
                                dingDanData.getData().getDingDanList().add(dingDanData.getData().getDingDanList().size(), dingDanBean);
                            }
                            listener.onReFreshOrder(dingDanData.getData());
                        } else {
                            listener.onReFreshOrder(new DingDanData());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // Only the superclass handler runs, so a failed order request never
                        // reaches onReFreshOrder.
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * Loads the reminder cards and passes the whole response to onRefreshHintCard, but only when
     * it has data and a non-null card list; an empty card list is still passed through.
     */
    public void getHintCardList(final Fragment context, final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/remindcards/v2/list").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<HintCardResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HintCardResponse hintCardResponse, Request request, Response response) {
                        if (hintCardResponse != null && hintCardResponse.getData() != null && hintCardResponse.getData().getCardlist() != null) {
                            listener.onRefreshHintCard(hintCardResponse);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * The same reminder-card request, sent with the device position. Nothing is sent until
     * LocationManager calls onReceive, and each such call sends one request.
     */
    public void getParamsHintCardList(final Fragment context, final ShopPageContract.OnShopListener listener) {
        new LocationManager(HyApplicationContext.getApplication(), new LocationManager.LatLonListener() {
            @Override
            public void onReceive(String lon, String lat) {
                // Longitude and latitude are sent as the strings LocationManager supplied. No
                // cache mode is set here, so this request uses the library's default, unlike
                // getHintCardList.
                OkHttpUtils.get("https://api.example/app/remindcards/v2/list").params("longitude", lon).params("latitude", lat)
                        .execute(new JsonCallback<HintCardResponse>() {
                            @Override
                            public void onResponse(boolean isFromCache, HintCardResponse hintCardResponse, Request request, Response response) {
                                if (hintCardResponse != null && hintCardResponse.getData() != null && hintCardResponse.getData().getCardlist() != null) {
                                    listener.onRefreshHintCard(hintCardResponse);
                                }
                            }

                            @Override
                            public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                                super.onError(isFromCache, call, response, e);
                            }
                        });
            }
        });
    }

    /**
     * Notifies onRefreshBusinessPlatform only when the response, its data, the nested data and its
     * content are all non-null and the content has at least one item; in every other case nothing
     * is called.
     */
    public void getBusinessPlatformList(final Fragment context, final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/home/management").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<BusinessPlatformResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, BusinessPlatformResponse businessPlatformResponse, Request request, Response response) {
                        if (businessPlatformResponse != null && businessPlatformResponse.getData() != null && businessPlatformResponse.getData().getData() != null) {
                            if (businessPlatformResponse.getData().getData().getContent() != null) {
                                if (businessPlatformResponse.getData().getData().getContent().size() > 0) {
                                    listener.onRefreshBusinessPlatform(businessPlatformResponse);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * Passes only the inner data object to onRefreshDataDisclosureCard, not the whole response,
     * and skips the call when that data is null.
     */
    public void getDataDisclosure(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/statistics/report").cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .execute(new JsonCallback<DataDisclosureResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, DataDisclosureResponse dataDisclosureResponse, Request request, Response response) {
                        if (dataDisclosureResponse != null && dataDisclosureResponse.getData() != null) {
                            listener.onRefreshDataDisclosureCard(dataDisclosureResponse.getData());
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * With FIRST_CACHE_THEN_REQUEST, onResponse can run for a cached copy and again for the
     * network result, so onRefreshHomeTitle may be called twice for one request.
     */
    public void getHomeTitleData(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/home/homeTitle").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<HomeTitleResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HomeTitleResponse homeTitleResponse, Request request, Response response) {
                        if (homeTitleResponse != null && homeTitleResponse.data != null) {
                            listener.onRefreshHomeTitle(homeTitleResponse.data);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * Same pattern as the title request: the cache can answer first and then the network, and each
     * non-null data object is passed to onRefreshHomeMyShopData.
     */
    public void getHomePageMyShopInfo(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/home/myShop").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<HomeMyShopResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HomeMyShopResponse homeMyShopResponse, Request request, Response response) {
                        if (homeMyShopResponse != null && homeMyShopResponse.data != null) {
                            listener.onRefreshHomeMyShopData(homeMyShopResponse.data);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * Delivers the complaint-management data under the same cache-then-network mode; a response
     * without data is dropped silently.
     */
    public void getHomePageComplaintManagementInfo(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/vote/data").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<HomeComplaintManagementResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HomeComplaintManagementResponse
                            homeComplaintManagementResponse, Request request, Response response) {
                        if (homeComplaintManagementResponse != null && homeComplaintManagementResponse.data != null) {
                            listener.onRefreshHomeComplaintManagementData(homeComplaintManagementResponse.data);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * NO_CACHE means this data is never served from a stored copy, so the tracking event below is
     * based only on a network answer.
     */
    public void getHomePageAiCustomerServiceInfo(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/aicustomer/home/cards").cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<HomeAiCustomerServiceResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HomeAiCustomerServiceResponse
                            homeAiCustomerServiceResponse, Request request, Response response) {
                        // Only a null response is filtered out here; a response with null data
                        // still reaches the listener at the end of this block.
                        if (homeAiCustomerServiceResponse != null) {
                            if (homeAiCustomerServiceResponse.data != null
                                    && homeAiCustomerServiceResponse.data.getCards() != null
                                    && homeAiCustomerServiceResponse.data.getCards().size() > 0) {
                                // Only the first card is read for the event; the other cards are
                                // not looked at here.
                                HomeAiCustomerServiceData.CardsDTO cardsDTO = homeAiCustomerServiceResponse.data.getCards().get(0);
                                Log.e("HomeAi", "isExposed");
                                Map<String, String> map = new HashMap<String, String>();
                                map.put("pagetype", "main");
                                map.put("actiontype", "top_kefu_window_show");
                                map.put("activity_name", homeAiCustomerServiceResponse.data.getActivity_name());
                                map.put("window_name", cardsDTO.getWindow_name());
                                // Sends one tracking event with page type, action type, activity
                                // name and the first card's window name. It is only sent when
                                // there is at least one card.
                                WMDAUtils.points(2107502784L, HyApplicationContext.getApplication(), map);
                            }
                            // Called whether or not the event was sent, so the listener must
                            // handle null data or an empty card list.
                            listener.onRefreshHomeAiCustomerServiceData(homeAiCustomerServiceResponse.data);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * Fetches the growth-centre task data under cache-then-network mode and forwards each non-null
     * data object to onRefreshHomeGrowthCenterData.
     */
    public void getHomePageGrowthCenterInfo(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/grow/getUndoneTask").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<HomeGrowthCenterResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HomeGrowthCenterResponse
                            homeGrowthCenterResponse, Request request, Response response) {
                        if (homeGrowthCenterResponse != null && homeGrowthCenterResponse.data != null) {
                            listener.onRefreshHomeGrowthCenterData(homeGrowthCenterResponse.data);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }

    /**
     * The reserve list also uses NO_CACHE, so the listener only sees network data, and a response
     * without data is ignored.
     */
    public void getReserveListInfo(final ShopPageContract.OnShopListener listener) {
        OkHttpUtils.get("https://api.example/app/customer/live/reserveList").cacheMode(CacheMode.NO_CACHE)
                .execute(new JsonCallback<HomeReserveListResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, HomeReserveListResponse
                            homeReserveListResponse, Request request, Response response) {
                        if (homeReserveListResponse != null && homeReserveListResponse.data != null) {
                            listener.onRefreshHomeReserveListData(homeReserveListResponse.data);
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        super.onError(isFromCache, call, response, e);
                    }
                });
    }
}
