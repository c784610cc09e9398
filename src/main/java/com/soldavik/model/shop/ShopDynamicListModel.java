/*
 * Backs a shop dynamic list screen for the presenter passed in: it pages list items into an
 * in-memory list that the presenter reads through getShopDynamicList, sends per-item operations
 * whose URL path segment the caller chooses, and triggers a server refresh. Each method that sends
 * a request first returns silently when the activity is null or finishing, so in that case no
 * presenter callback fires at all. Every outcome goes back through presenter callbacks, and the
 * list keeps state across page loads: page 1 replaces its contents and later pages append to it.
 */
package com.soldavik.model.shop;

import android.app.Activity;

import com.braretec.callback.DialogCallback;
import com.soldavik.bean.shop.ShopDynamicListBean;
import com.soldavik.bean.shop.ShopDynamicListResponse;
import com.soldavik.contract.shop.ShopDynamicListContract;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.StringUtil;
import com.utils.ToastUtils;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDynamicListModel implements ShopDynamicListContract.Model {
    private Activity activity;
    ShopDynamicListContract.Presenter presenter;

    /**
     * Returned directly by getShopDynamicList, so the presenter holds the same instance that later
     * page loads clear and extend.
     */
    private ArrayList<ShopDynamicListBean> mShopDynamicList;

    public ShopDynamicListModel(Activity activity, ShopDynamicListContract.Presenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
        mShopDynamicList = new ArrayList<>();
    }


    @Override
    public ArrayList<ShopDynamicListBean> getShopDynamicList() {
        return mShopDynamicList;
    }

    @Override
    public void loadDynamicStickData(String pathUrl, String id) {
        // Skipping the request here means the presenter gets neither onSuccess nor onError for
        // this call.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // pathUrl becomes the final path segment and so selects the server operation, while the
        // item id goes as a query parameter.
        OkHttpUtils.get("https://api.merchant.example/app/shop/dynamic/" + pathUrl)
                .params("id", id)
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, String jsonStr, Request request, Response response) {
                        if (StringUtil.isNotEmpty(jsonStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String msg = jsonObject.optString("msg", "");
                                // Only an exact "success" in "msg" counts; another message or a
                                // missing one (optString then gives "") sends the generic retry
                                // error.
                                if ("success".equals(msg)) {
                                    presenter.onSuccess();
                                } else {
                                    presenter.onError("操作失败，请重试！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                presenter.onError("操作失败，请重试！");
                            }
                        } else {
                            // An empty body is reported with the network message rather than the
                            // retry message.
                            presenter.onError("网络不给力");
                        }
                    }
                });
    }

    @Override
    public void loadDynamicInfoData(String deleteType, String id) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        OkHttpUtils.get("https://api.merchant.example/app/shop/dynamic/" + deleteType)
                .params("id", id)
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, String jsonStr, Request request, Response response) {
                        if (StringUtil.isNotEmpty(jsonStr)) {
                            try {
                                JSONObject jsonObject = new JSONObject(jsonStr);
                                String msg = jsonObject.optString("msg", "");
                                if ("success".equals(msg)) {
                                    presenter.onSuccess();
                                } else {
                                    presenter.onError("操作失败，请重试！");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                presenter.onError("操作失败，请重试！");
                            }
                        } else {
                            presenter.onError("网络不给力");
                        }
                    }
                });
    }

    @Override
    public void loadDynamicListData(String pathUrl, final int pageNum) {
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Unlike the other methods, pathUrl here is the whole URL; the page number is sent as
        // text.
        GetRequest getRequest = OkHttpUtils.get(pathUrl).params("pageNum", pageNum + "");
        getRequest.execute(new DialogCallback<ShopDynamicListResponse>(activity) {
            @Override
            public void onResponse(boolean isFromCache, ShopDynamicListResponse shopPersonalMsgResponse, Request request, Response response) {
                if (shopPersonalMsgResponse != null && shopPersonalMsgResponse.getData() != null) {
                    ArrayList<ShopDynamicListBean> dynamicList = shopPersonalMsgResponse.getData();
                    if (dynamicList.size() > 0) {
                        // Page 1 clears the list before adding, so reloading from the first page
                        // replaces old items, while later pages append; for example, 10 items on
                        // page 1 and then 4 on page 2 leave 14 items.
                        if (pageNum == 1) {
                            mShopDynamicList.clear();
                        }
                        mShopDynamicList.addAll(dynamicList);
                        presenter.onSuccess();
                        presenter.refreshComplete();
                        // A page with fewer than 10 items is treated as the last one, so the
                        // 4-item page above sets no-more to true and a full 10-item page sets it
                        // to false.
                        if (dynamicList.size() < 10) {
                            presenter.setNoMore(true);
                        } else {
                            presenter.setNoMore(false);
                        }
                    } else {
                        // An empty page leaves the stored list as it was and stops further paging.
                        presenter.onEmptyData();
                        presenter.refreshComplete();
                        presenter.setNoMore(true);
                    }
                } else {
                    // A null response or null data is reported as a network error and also ends
                    // paging.
                    presenter.onError("网络不给力");
                    presenter.refreshComplete();
                    presenter.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void loadDynamicSelcatesData(String pathUrl) {

    }

    @Override
    public void loadDynamicRefreshData(String pathUrl) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // The pathUrl argument is sent as the "id" parameter to a fixed refresh endpoint.
        OkHttpUtils.get("https://api.merchant.example/app/shop/dynamic/refresh")
                .params("id", pathUrl)
                .execute(new DialogCallback<String>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, String jsonStr, Request request, Response response) {
                        try {
                            JSONObject jsonObject = new JSONObject(jsonStr);
                            String msg = jsonObject.optString("msg", "");
                            String result = jsonObject.optString("result", "");
                            String status = jsonObject.optString("status", "");
                            // Success here depends on "status" being "0", not on "msg"; any other
                            // status shows the server's msg as a toast.
                            if(!StringUtil.isEmpty(status)&&status.equals("0")) {
                                presenter.refresh();
                            } else {
                                ToastUtils.showShortToast(msg);
                            }
                        } catch (JSONException e) {
                            // An unparseable body, including an empty one, which org.json rejects,
                            // lands here and only shows the network toast.
                            e.printStackTrace();
                            ToastUtils.showShortToast("网络不给力");
                        }
                    }
                });

    }

    @Override
    public void loadDynamicSellocalData(String cate1Id,String cityId,String areaId) {

    }
}
