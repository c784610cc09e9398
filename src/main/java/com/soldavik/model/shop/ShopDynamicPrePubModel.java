/*
 * Requests pre-publish data for a dynamic after first getting the device position from
 * LocationManager, then sends it as longitude and latitude on a GET to the caller's URL. The
 * "result" field of the JSON reply is parsed with Gson into DynamicPublishResponse. The from
 * argument decides which presenter callbacks get the outcome: "PublishDetail" routes to
 * callBackExtra and callBackToast, and any other value routes to onPrePubDataSuccess and
 * onJudgePrePubLimit.
 */
package com.soldavik.model.shop;

import android.app.Activity;
import android.text.TextUtils;

import com.braretec.callback.DialogCallback;
import com.google.gson.Gson;
import com.soldavik.bean.DynamicPublishResponse;
import com.soldavik.contract.shop.ShopDynamicPrePubContract;
import com.soldavik.utils.LocationManager;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ShopDynamicPrePubModel implements ShopDynamicPrePubContract.Model {

    private Activity mActivity;
    private ShopDynamicPrePubContract.Presenter mPresenter;
    private String mFrom;

    public ShopDynamicPrePubModel(Activity activity, ShopDynamicPrePubContract.Presenter presenter, String from) {
        mPresenter = presenter;
        mActivity = activity;
        mFrom = from;
    }

    @Override
    public void loadPrePubData(final String pathUrl, final String from) {
        // The request is sent from inside onReceive, so it goes out only once a position arrives,
        // and each onReceive call sends one request.
        new LocationManager(mActivity, new LocationManager.LatLonListener() {
            @Override
            public void onReceive(String lon, String lat) {
                // A missing coordinate is sent as "0" so both parameters are always present.
                if (!StringUtil.isNotEmpty(lon)) {
                    lon = "0";
                }
                if (!StringUtil.isNotEmpty(lat)) {
                    lat = "0";
                }

                OkHttpUtils.get(pathUrl).params("longitude", lon).params("latitude", lat)
                        .execute(new DialogCallback<String>(mActivity) {
                            @Override
                            public void onResponse(boolean isFromCache, String jsonStr, Request request, Response response) {
                                if (StringUtil.isNotEmpty(jsonStr)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(jsonStr);
                                        String msg = jsonObject.optString("msg", "");
                                        String result = jsonObject.optString("result", "");
                                        // A JSON null result comes back from optString as the text
                                        // "null" and is treated as no data; an object result comes
                                        // back as its JSON text, which Gson parses.
                                        if (!TextUtils.equals(result, "null")) {
                                            Gson gson = new Gson();
                                            DynamicPublishResponse prePubEntity = gson.fromJson(result, DynamicPublishResponse.class);
                                            // When parsing yields no entity or no data, no
                                            // callback fires; Gson returns null for an empty
                                            // string, so a missing "result" also ends silently.
                                            if (prePubEntity != null && prePubEntity.getData() != null) {
                                                if ("PublishDetail".equals(from)) {
                                                    mPresenter.callBackExtra(prePubEntity);
                                                } else {
                                                    mPresenter.onPrePubDataSuccess(prePubEntity);
                                                }
                                            }
                                        } else {
                                            // With no data, only a non-empty message reaches the
                                            // presenter, as a toast for "PublishDetail" or as a
                                            // limit notice otherwise; an empty msg ends silently.
                                            if (StringUtil.isNotEmpty(msg)) {
                                                if ("PublishDetail".equals(from)) {
                                                    mPresenter.callBackToast(msg);
                                                } else {
                                                    mPresenter.onJudgePrePubLimit(msg);
                                                }
                                            }
                                        }
                                    } catch (JSONException e) {
                                        // A malformed body is only printed, and the presenter is
                                        // not told.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        });
            }
        });
    }
}
