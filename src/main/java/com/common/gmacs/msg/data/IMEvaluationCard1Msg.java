/*
 * A rating-card message with a business scene, a title, a list of options, a status and an
 * optional result, all read from and written to JSON. decode builds a new options list and skips
 * entries that are not objects. encode writes "" in place of null text fields and always writes an
 * options array, even an empty one. mTemporary holds the user's unfinished input and is never
 * written to JSON.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.evaluation.EvaluationCard1Result;
import com.common.gmacs.parse.evaluation.EvaluationCard1Temporary;
import com.common.gmacs.parse.evaluation.EvaluationOption;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMEvaluationCard1Msg extends IMMessage {
    public String mBusScene;
    public String mTitle;
    public ArrayList<EvaluationOption> mEvaluationOptions;
    public int mStatus;
    public EvaluationCard1Result mEvaluationResult;

    // 输入的临时数据
    public EvaluationCard1Temporary mTemporary;

    /**
     * The temporary input starts with option -1, an empty label list and an empty remark.
     */
    public IMEvaluationCard1Msg() {
        super("standard_evaluate_card1");
        mTemporary = new EvaluationCard1Temporary();
        mTemporary.mTemporaryOption = -1;
        mTemporary.mTemporaryLabels = new ArrayList<>();
        mTemporary.mTemporaryRemark = "";
    }

    @Override
    public void decode(JSONObject source) {
        mBusScene = source.optString("bus_scene");
        mTitle = source.optString("title");
        mStatus = source.optInt("status");

        JSONArray array = source.optJSONArray("options");
        ArrayList<EvaluationOption> list = new ArrayList<>();
        // A missing or null options array gives an empty list, never null.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject jsonObject = array.optJSONObject(i);
            if (jsonObject != null) {
                EvaluationOption item = new EvaluationOption();
                item.decode(jsonObject);
                list.add(item);
            }
        }
        mEvaluationOptions = list;

        JSONObject resultObj = source.optJSONObject("result");
        // A message without a result keeps whatever mEvaluationResult it already had, because
        // decode does not clear it.
        if (resultObj != null) {
            EvaluationCard1Result result = new EvaluationCard1Result();
            result.decode(resultObj);
            mEvaluationResult = result;
        }
    }

    @Override
    public String getPlainText() {
        return "[您有一条评价消息]";
    }

    @Override
    public void encode(JSONObject json) {
        if (json != null) {
            try {
                // Null values are replaced with "", because JSONObject.put with null removes the
                // key.
                json.put("bus_scene", mBusScene == null ? "" : mBusScene);
                json.put("title", mTitle == null ? "" : mTitle);
                json.put("status", mStatus);
                json.put("extra", extra == null ? "" : extra);
                ArrayList<EvaluationOption> specialList = mEvaluationOptions;
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; specialList != null && i < specialList.size(); i++) {
                    EvaluationOption option = specialList.get(i);
                    // Options whose encode returns null are left out of the array.
                    JSONObject jsonObject = option.encode();
                    if (jsonObject != null) {
                        jsonArray.put(jsonObject);
                    }
                }
                json.put("options", jsonArray);
                // result is written only when present.
                if (mEvaluationResult != null) {
                    json.put("result", mEvaluationResult.encode());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void encodeForSending(JSONObject json) {
        // The sent form is the same as the stored form.
        encode(json);
    }
}
