/*
 * Holds a chat session's category id, post id, house id and extra string, converted to and from
 * JSON under the keys "cateid", "info_id", "house_id" and "extra", and copied through Parcels.
 * parseFromJsonToObject keeps the raw input in sessionAttribute, which toString returns, while
 * parseFromObjectToJson builds a new string from the fields, so the two can differ after setters
 * are used. Unlike the other fields, the raw string is written to the Parcel first.
 */
package com.common.gmacs.parse.contact;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.common.gmacs.utils.GLog;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionAttribute implements Parcelable {

    private static final String TAG = "SessionAttribute";

    private int categoryId;
    private String postId;
    private String houseId;
    private String extra;
    /**
     * Set by parseFromJsonToObject, even for malformed input, or by setSessionAttribute;
     * parseFromObjectToJson does not refresh it.
     */
    private String sessionAttribute;

    public SessionAttribute() {
    }

    /**
     * Reads in the same order writeToParcel writes: raw string, category id, post id, house id,
     * extra.
     */
    protected SessionAttribute(Parcel in) {
        sessionAttribute = in.readString();
        categoryId = in.readInt();
        postId = in.readString();
        houseId = in.readString();
        extra = in.readString();
    }

    public static final Creator<SessionAttribute> CREATOR = new Creator<SessionAttribute>() {
        @Override
        public SessionAttribute createFromParcel(Parcel in) {
            return new SessionAttribute(in);
        }

        @Override
        public SessionAttribute[] newArray(int size) {
            return new SessionAttribute[size];
        }
    };

    public int getCategoryId() {
        return categoryId;
    }

    public String getExtra() {
        return extra;
    }

    public String getHouseId() {
        return houseId;
    }

    public String getPostId() {
        return postId;
    }

    public String getSessionAttribute() {
        return sessionAttribute;
    }

    public void parseFromJsonToObject(String sessionAttribute) {
        // Null or empty input leaves every field unchanged.
        if (TextUtils.isEmpty(sessionAttribute))
            return;
        this.sessionAttribute = sessionAttribute;
        JSONObject sessionAttributeObj = null;
        try {
            sessionAttributeObj = new JSONObject(sessionAttribute);
        } catch (Exception e) {
            GLog.e(TAG,""+e);
            // On malformed JSON the raw string has already been stored, but the four parsed fields
            // keep their old values.
            return;
        }
        // Missing keys give 0 or ""; for example {"cateid":12,"info_id":" 88 "} gives categoryId
        // 12, postId "88", houseId "" and extra "". Only the two ids are trimmed.
        categoryId = sessionAttributeObj.optInt("cateid", 0);
        postId = sessionAttributeObj.optString("info_id", "").trim();
        houseId = sessionAttributeObj.optString("house_id", "").trim();
        extra = sessionAttributeObj.optString("extra", "");
    }

    /**
     * Null or empty strings are replaced with "" on this object itself, so all four keys are
     * always written; categoryId is written as 0 if never set.
     */
    public String parseFromObjectToJson() {
        JSONObject sessionAttributeObj = new JSONObject();
        try {
            postId = TextUtils.isEmpty(postId) ? "" : postId;
            houseId = TextUtils.isEmpty(houseId) ? "" : houseId;
            extra = TextUtils.isEmpty(extra) ? "" : extra;
            sessionAttributeObj.put("cateid", categoryId);
            sessionAttributeObj.put("info_id", postId);
            sessionAttributeObj.put("house_id", houseId);
            sessionAttributeObj.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return sessionAttributeObj.toString();
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setSessionAttribute(String sessionAttribute) {
        this.sessionAttribute = sessionAttribute;
    }
    
    
    @Override
    public String toString() {
    	// May be null when nothing has been parsed or set.
    	return sessionAttribute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Order must match the Parcel constructor; changing one without the other shifts every
        // later field.
        out.writeString(sessionAttribute);
        out.writeInt(categoryId);
        out.writeString(postId);
        out.writeString(houseId);
        out.writeString(extra);
    }
}
