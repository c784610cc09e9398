/*
 * A rating-card message with a business scene, a title, a list of dimensions, optional remark
 * info, a status and an optional result, all read from and written to JSON. decode builds a new
 * dimension list, skipping entries that are not objects, and sets remark info and result only when
 * their objects are present. Unlike the option card, encode writes text fields exactly as they
 * are, so a null field drops its key. mTemporary holds the user's unfinished input: a map and a
 * remark that start empty and are never written to JSON.
 */
package com.common.gmacs.msg.data;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.evaluation.BaseEvaluationDimension;
import com.common.gmacs.parse.evaluation.EvaluationCard2Result;
import com.common.gmacs.parse.evaluation.EvaluationCard2Temporary;
import com.common.gmacs.parse.evaluation.RemarkInfo;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IMEvaluationCard2Msg extends IMMessage {

    public String mBusScene;
    public String mTitle;
    public ArrayList<BaseEvaluationDimension> mDimensions;
    public RemarkInfo mRemarkInfo;
    public int mStatus;
    public EvaluationCard2Result mEvaluationResult;

    // 输入的临时数据
    public EvaluationCard2Temporary mTemporary;

    public IMEvaluationCard2Msg() {
        super("standard_evaluate_card2");
        mTemporary = new EvaluationCard2Temporary();
        mTemporary.mTemporaryHashMap = new HashMap<>();
        mTemporary.mTemporaryRemark = "";
    }

    @Override
    public void decode(JSONObject source) {
        mBusScene = source.optString("bus_scene");
        mTitle = source.optString("title");
        mStatus = source.optInt("status");
        // A RemarkInfo is always created, but it is stored only if remark_info is present;
        // otherwise mRemarkInfo keeps its earlier value.
        RemarkInfo remarkInfo = new RemarkInfo();
        JSONObject jsonObject = source.optJSONObject("remark_info");
        if (jsonObject != null) {
            remarkInfo.decode(jsonObject);
            mRemarkInfo = remarkInfo;
        }
        JSONArray array = source.optJSONArray("dimensions");
        ArrayList<BaseEvaluationDimension> list = new ArrayList<>();
        // A missing dimensions array gives an empty list, never null.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject jsonObj = array.optJSONObject(i);
            if (jsonObj != null) {
                BaseEvaluationDimension item = new BaseEvaluationDimension();
                item.decode(jsonObj);
                list.add(item);
            }
        }
        mDimensions = list;

        JSONObject resultObj = source.optJSONObject("result");
        // Like remark info, a missing result leaves the earlier mEvaluationResult in place.
        if (resultObj != null) {
            EvaluationCard2Result result = new EvaluationCard2Result();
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
                // These fields are not replaced when null, so JSONObject.put removes any key whose
                // value is null.
                json.put("bus_scene", mBusScene);
                json.put("title", mTitle);
                json.put("status", mStatus);
                json.put("extra", extra);
                RemarkInfo remarkInfo = mRemarkInfo;
                // remark_info is written only when set.
                if (remarkInfo != null) {
                    json.put("remark_info", remarkInfo.encode());
                }
                ArrayList<BaseEvaluationDimension> specialList = mDimensions;
                JSONArray jsonArray = new JSONArray();
                for (int i = 0; specialList != null && i < specialList.size(); i++) {
                    BaseEvaluationDimension option = specialList.get(i);
                    // Dimensions whose encode returns null are skipped.
                    JSONObject jsonObject = option.encode();
                    if (jsonObject != null) {
                        jsonArray.put(jsonObject);
                    }
                }
                // Always written, so a message without dimensions carries an empty array.
                json.put("dimensions", jsonArray);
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
        // The receiver gets the same JSON as the stored copy.
        encode(json);
    }

}
