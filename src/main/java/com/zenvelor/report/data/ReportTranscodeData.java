package com.zenvelor.report.data;

import com.zenvelor.report.Keyword;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoRaw;

import org.json.JSONObject;

/**
 * 转码完成的上报：基础信息、预设、原视频和生成视频
 */
public class ReportTranscodeData extends ReportBaseData {

    private VideoRaw mVideoRaw;
    private VideoPreset mVideoPreset;
    private VideoComposite mVideoComposite;

    public void setVideoRaw(VideoRaw videoRaw) {
        mVideoRaw = videoRaw;
    }

    public void setVideoPreset(VideoPreset videoPreset) {
        mVideoPreset = videoPreset;
    }

    public void setVideoComposite(VideoComposite videoComposite) {
        mVideoComposite = videoComposite;
    }

    @Override
    public String createJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Keyword.BASE, mBaseMsg.createJsonArray());
            jsonObject.put(Keyword.PRESET, mVideoPreset.createJsonArray());
            jsonObject.put(Keyword.RAW, mVideoRaw.createJsonArray());
            jsonObject.put(Keyword.COMPOSITE, mVideoComposite.createJsonArray());
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
