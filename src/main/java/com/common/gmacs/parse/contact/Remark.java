/*
 * Holds a friend's remark (name, its spelling, phone, info, description, nickname and a business
 * source code) and moves it between a JSON string and fields, and between Parcels.
 * parseFromJsonString stores the raw input in remark, which toString returns, while getRemark
 * builds a new JSON string from the current fields. The raw string is not written to a Parcel, so
 * an unparceled copy returns null from toString.
 */
package com.common.gmacs.parse.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.gmacs.utils.GLog;
import com.dortefen.wchat.api.utils.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 好友备注
 */
public class Remark implements Parcelable {

    private static final String TAG = "Remark";

    /**
     * Written as an int under "business_source"; parsing gives 0 when the key is missing.
     */
    public int business_source;

    /* 备注名称 */
    public String remark_name;

    /* 备注名称拼音 */
    public String remark_spell;

    /* 备注电话 */
    public String remark_telephone;

    /* 备注信息 */
    public String remark_info;

    /* 描述信息 */
    public String description;
    
    public String nick_name;

    /**
     * The raw JSON last passed to parseFromJsonString; getRemark and field changes do not update
     * it.
     */
    public String remark;


    /**
     * Replaces null or empty string fields with "" on this object itself before writing, so every
     * key is always present in the output; for example a fresh Remark gives business_source 0 and
     * six empty strings.
     */
    public String getRemark() {
        JSONObject jsonObject = new JSONObject();
        try {
            remark_name = TextUtils.isEmpty(remark_name) ? "" : remark_name;
            remark_spell = TextUtils.isEmpty(remark_spell) ? "" : remark_spell;
            remark_telephone = TextUtils.isEmpty(remark_telephone) ? "" : remark_telephone;
            remark_info = TextUtils.isEmpty(remark_info) ? "" : remark_info;
            description = TextUtils.isEmpty(description) ? "" : description;
            nick_name = TextUtils.isEmpty(nick_name)?"":nick_name;
            jsonObject.put("business_source", business_source);
            jsonObject.put("remark_name", remark_name);
            jsonObject.put("remark_spell", remark_spell);
            jsonObject.put("remark_telephone", remark_telephone);
            jsonObject.put("remark_info", remark_info);
            jsonObject.put("description", description);
            jsonObject.put("nick_name",nick_name);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    public void parseFromJsonString(String remark) {
        // Null or empty input leaves the object unchanged, remark included.
        if (TextUtils.isEmpty(remark))
            return;
        // The raw string is stored before parsing, so even malformed JSON becomes the toString
        // value while all parsed fields keep their old values.
        this.remark = remark;
        JSONObject remarkObj = null;
        try {
            remarkObj = new JSONObject(remark);
        } catch (Exception e) {
            GLog.e(TAG, "remark error:" + remark);
        }
        if (remarkObj == null)
            return;
        business_source = remarkObj.optInt("business_source", 0);
        // Only the name and its spelling are trimmed; the other strings are kept as given.
        remark_name = JsonUtil.optString(remarkObj, "remark_name", "").trim();
        remark_spell = JsonUtil.optString(remarkObj, "remark_spell", "").trim();
        remark_telephone = JsonUtil.optString(remarkObj, "remark_telephone", "");
        remark_info = JsonUtil.optString(remarkObj, "remark_info", "");
        description = JsonUtil.optString(remarkObj, "description", "");
        nick_name = JsonUtil.optString(remarkObj, "nick_name", "");
    }

    @Override
    public String toString() {
        return remark;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Write order must match the private Parcel constructor exactly: business_source, then the
        // six strings in this order.
        out.writeInt(business_source);
        out.writeString(remark_name);
        out.writeString(remark_spell);
        out.writeString(remark_telephone);
        out.writeString(remark_info);
        out.writeString(description);
        out.writeString(nick_name);
    }

    public static final Parcelable.Creator<Remark> CREATOR = new Parcelable.Creator<Remark>() {
        public Remark createFromParcel(Parcel in) {

            return new Remark(in);
        }
        public Remark[] newArray(int size) {
            return new Remark[size];
        }
    };

    /**
     * Reads fields in the order writeToParcel writes them; remark stays null.
     */
    private Remark(Parcel in) {
        business_source = in.readInt();
        remark_name = in.readString();
        remark_spell = in.readString();
        remark_telephone = in.readString();
        remark_info = in.readString();
        description = in.readString();
        nick_name = in.readString();
    }
    
    /**
     * Leaves every field null or 0 until parseFromJsonString or a direct assignment fills them.
     */
    public Remark() {};
}
