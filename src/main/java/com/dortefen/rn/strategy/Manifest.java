/*
 * Parses a prefetch manifest JSON into an ordered list of PrefetchBean entries. Plain URL strings
 * from the prefetchs array come first, then full request descriptions from customPrefetchs. Only
 * an unparseable root makes doParse throw; a bad element is printed and skipped while the others
 * are kept. Each doParse call appends to the same list, and callers only get a read-only view of
 * it.
 */
package com.dortefen.rn.strategy;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Manifest {

    /** 内部预拉取列表 */
    private final List<PrefetchBean> prefetchs;

    public static final String TYPE_GOLDEN_SHIELD = "encrypt";    // 加密类型

    public Manifest() {
        this.prefetchs = new ArrayList<>();
    }

    // 开始执行数据解析工作,异常需要捕获
    void doParse(String json) throws JSONException {
        JSONObject object = new JSONObject(json);

        parsePrefetchs(object);      // 普通数组情况

        // 解析不同类型的数据组
        parseCustomPrefetchs(object);
    }

    private static final String KEY_PREFETCHS = "prefetchs";

    private void parsePrefetchs(JSONObject root) {
        // A missing key, or a value that is not an array (optJSONArray then returns null), adds
        // nothing.
        if (!root.has(KEY_PREFETCHS)) {
            return;
        }

        JSONArray arrays = root.optJSONArray(KEY_PREFETCHS);
        if (arrays == null) {
            return;
        }
        for (int i = 0; i < arrays.length(); ++i) {
            try {
                PrefetchBean fetch = new PrefetchBean();
                // Each element becomes a bean with only its URL set, and an element that getString
                // rejects is skipped on its own.
                fetch.setUrl(arrays.getString(i));
                prefetchs.add(fetch);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** customPrefetchs是一个JsonObject的数组,故解析开始位置是本级 */
    private static final String KEY_CUSTOM_PREFETCHS = "customPrefetchs";

    /**
     * {
     *  "url":"x",
     *  "type":"x",
     *  "headers":{},
     *  "method":"x",
     *  "params":{},
     *  "feature":{
     *    "from":"session",
     *    "params":[]
     *  },
     *  "actionReqParam":{}
     * }
     * @param root json 根节点
     */
    private void parseCustomPrefetchs(JSONObject root) {
        if (!root.has(KEY_CUSTOM_PREFETCHS)) {
            return;
        }
        JSONArray arrays = root.optJSONArray(KEY_CUSTOM_PREFETCHS);
        if (arrays == null) {
            return;
        }
        for (int i = 0; i < arrays.length(); ++i) {
            try {
                // This throws, and the whole entry is dropped, for a non-object element, a missing
                // url, or headers, params, feature or actionReqParam present but not an object.
                JSONObject object = arrays.getJSONObject(i);

                PrefetchBean fetch = new PrefetchBean();
                fetch.setUrl(object.getString("url"));
                // type and method become null when absent, whereas feature.from falls back to an
                // empty string through optString.
                fetch.setType(object.optString("type", null));

                if (object.has("headers")) {
                    fetch.setHeaders(convertJSONObjectToMap(object.getJSONObject("headers")));
                }

                fetch.setMethod(object.optString("method", null));

                if (object.has("params")) {
                    fetch.setParams(convertJSONObjectToMap(object.getJSONObject("params")));
                }

                // feature 在这里直接解析为 PrefetchFeatureBean
                if (object.has("feature")) {
                    JSONObject featObject = object.getJSONObject("feature");
                    String from = featObject.optString("from");
                    // A missing or non-array params leaves the list empty rather than null.
                    JSONArray param = featObject.optJSONArray("params");
                    ArrayList<String> list = new ArrayList<>();
                    if (param != null) {
                        int len = param.length();
                        for (int j = 0; j < len; ++j) {
                            list.add(param.optString(j));
                        }
                    }
                    PrefetchFeatureBean featureBean = new PrefetchFeatureBean();
                    featureBean.setFrom(from);
                    featureBean.setParams(list);
                    fetch.setFeature(featureBean);
                }

                // 请求的获取参数
                if (object.has(KEY_ACTION_REQ_PARAM)) {
                    fetch.setActionReqParam(convertJSONObjectToMap(object.getJSONObject(KEY_ACTION_REQ_PARAM)));
                }

                prefetchs.add(fetch);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Flattens one level into strings and drops keys whose text ends up empty. For example,
     * {"ids":[1,2,3],"name":"x","note":"","tags":[]} gives {ids=1,2,3, name=x}. Nested objects are
     * kept as their JSON text, and JSON null becomes the text null. A null object gives an empty
     * map.
     */
    private Map<String, String> convertJSONObjectToMap(JSONObject object) throws JSONException{
        if (object == null){
            return new HashMap<>();
        }
        Iterator<String> ks = object.keys();
        Map<String, String> params = new HashMap<>();
        while (ks.hasNext()){
            String key = ks.next();
            Object obj = object.get(key);
            String value = "";
            if (obj instanceof JSONArray){
                StringBuilder valueBuilder = new StringBuilder();
                JSONArray array = ((JSONArray) obj);
                int length = array.length();
                for (int i=0;i<length;i++){
                    Object valueObj = array.get(i);
                    if (valueObj != null) {
                        valueBuilder.append(valueObj.toString());
                        valueBuilder.append(",");
                    }
                }
                // Strips the trailing comma, so "1,2,3," becomes "1,2,3". An empty array leaves
                // value empty, so that key is skipped.
                int valueBuilderLength = valueBuilder.length();
                if (valueBuilderLength > 0) {
                    value = valueBuilder.subSequence(0, valueBuilderLength - 1).toString();
                }
            }else{
                value = obj.toString();
            }
            if (!TextUtils.isEmpty(value)) {
                params.put(key, value);
            }
        }
        return params;
    }

    private static final String KEY_ACTION_REQ_PARAM = "actionReqParam";


    /**
     * This is an unmodifiable view over the live list, so entries added by later doParse calls
     * show through it.
     */
    public List<PrefetchBean> getPrefetchs() {
        return Collections.unmodifiableList(prefetchs);
    }

    @Override
    public String toString() {
        return "Manifest{" +
                "prefetchs=" + prefetchs +
                '}';
    }
}
