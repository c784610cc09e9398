/*
 * Requests a prediction for one picture: the picture URL and city go into the query string, the
 * read timeout comes from the constructor, and the reply becomes a PredictResultModel whose code
 * and msg hold a network-error result unless the reply supplies its own.
 */
package com.dortefen.lbg.post.selector.request;

import android.text.TextUtils;

import com.dortefen.lbg.post.selector.model.PredictResultModel;
import com.dortefen.lbg.sdk.common.network.NetworkOption;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PredictRequest extends BaseLbgPostImageRequest<PredictResultModel> {
    String city;
    String url;
    /**
     * Read timeout handed to NetworkOption.readTimeout in getNetworkOption.
     */
    int predictTimeOut;

    public PredictRequest(int predictTimeOut, String city, String url) {
        this.city = city;
        this.url = url;
        this.predictTimeOut = predictTimeOut;
    }

    @Override
    protected NetworkOption getNetworkOption() {
        NetworkOption networkOption = super.getNetworkOption();
        networkOption.readTimeout(predictTimeOut);
        return networkOption;
    }

    @Override
    public Map<String, String> createParams() {
        // Returns an empty map, so the common params the base class would merge are not sent; city
        // and pics travel in the URL instead.
        return new HashMap<>();
    }

    @Override
    public Map<String, String> appendHeaders() {
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/x-www-form-urlencoded");
        return map;
    }

    @Override
    protected String createUrl() {
        StringBuilder url = new StringBuilder("https://pwebapp.example//hy/predict");
        url.append("?");
        // A null or empty city falls back to "1".
        url.append("city").append("=").append(TextUtils.isEmpty(city) ? "1" : city);
        url.append("&");
        // The picture URL is encoded so its own ? and & characters don't split this query.
        url.append("pics").append("=").append(URLEncoder.encode(this.url));
        return url.toString();
    }

    @Override
    protected PredictResultModel parseJson(String s) {
        PredictResultModel result = new PredictResultModel();
        // These defaults stay when the body is not valid JSON, and missing code or msg keys fall
        // back to the same values.
        result.code = -1;
        result.msg = "网络错误，请重试！";
        try {
            JSONObject jsonObject = new JSONObject(s);
            result.code = jsonObject.optInt("code", -1);
            result.msg = jsonObject.optString("msg", "网络错误，请重试！");
            JSONObject innerJson = jsonObject.optJSONObject("data");
            // data is kept as JSON text and stays unset when the key is absent or not an object.
            if (innerJson != null) {
                result.data = innerJson.toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
