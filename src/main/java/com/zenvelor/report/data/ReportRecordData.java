/*
 * Holds the parts of one record report (base message, preset, section list, composite and an
 * examination string) and turns them into a single JSON object string. Callers fill each part
 * through the setters, then call createJson. It asks each part for its own JSON, stores the result
 * in the inherited json field and returns it.
 */
package com.zenvelor.report.data;

import android.text.TextUtils;

import com.zenvelor.report.Keyword;
import com.zenvelor.report.bean.BaseMsg;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoPresetRecord;
import com.zenvelor.report.bean.VideoSection;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportRecordData extends ReportBaseData {
    private BaseMsg mBaseMsg;
    private VideoComposite mVideoComposite;
    private VideoPresetRecord mVideoPreset;
    private LinkedList<VideoSection> mVideoSectionList;
    private String mVideoEt;
    /**
     * Returns the stored VideoPresetRecord through its VideoPreset type; the setter accepts only
     * the record subtype.
     */
    public VideoPreset getVideoPreset() {
        return mVideoPreset;
    }

    public void setVideoPreset(VideoPresetRecord videoPreset) {
        mVideoPreset = videoPreset;
    }

    public VideoComposite getVideoComposite() {
        return mVideoComposite;
    }

    public void setVideoComposite(VideoComposite videoComposite) {
        mVideoComposite = videoComposite;
    }

    public BaseMsg getBaseMsg() {
        return mBaseMsg;
    }

    public void setBaseMsg(BaseMsg baseMsg) {
        mBaseMsg = baseMsg;
    }

    public List<VideoSection> getVideoSection() {
        return mVideoSectionList;
    }

    public void setVideoSection(LinkedList<VideoSection> videoSection) {
        mVideoSectionList = videoSection;
    }

    public void setVideoEt(String score) {
        mVideoEt = score;
    }

    @Override
    public String createJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Keyword.BASE, mBaseMsg.createJsonArray());
            jsonObject.put(Keyword.PRESET, mVideoPreset.createJsonArray());
            JSONArray jsonSection = new JSONArray();
            // Sections keep their list order in the JSON array, and an empty list gives an empty
            // array.
            for (int i=0; i<mVideoSectionList.size(); i++) {
                jsonSection.put(mVideoSectionList.get(i).createJsonObject());
            }
            jsonObject.put(Keyword.SECTION, jsonSection);
            jsonObject.put(Keyword.COMPOSITE, mVideoComposite.createJsonArray());
            // mVideoEt must hold JSON array text. When it is null or empty the value is null,
            // which org.json treats as removing the key, so the output has no examines entry.
            jsonObject.put(Keyword.EXAMINES, TextUtils.isEmpty(mVideoEt) ? null : new JSONArray(mVideoEt));
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
