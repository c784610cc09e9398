package com.zenvelor.report.data;

import com.zenvelor.report.Keyword;
import com.zenvelor.report.bean.ActionBean;
import com.zenvelor.report.bean.ImageRaw;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoRawEditor;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * 编辑导出的上报：素材（视频、图片）、特效、音乐、音量、显示模式，以及预设和生成视频
 */
public class ReportEditorData extends ReportBaseData {

    private VideoComposite mVideoComposite;
    private VideoPreset mVideoPreset;
    private List<ImageRaw> mImageRaws;
    private List<VideoRawEditor> mVideoRawEditors;
    private List<ActionBean> mActionMessages;
    private int img_num;
    private String music_url;
    private float music_start;
    private float original_volume;
    private float music_volume;
    private int display_mode;
    private int watermark;
    private int gif;

    public void setVideoComposite(VideoComposite videoComposite) {
        mVideoComposite = videoComposite;
    }

    public void setVideoPreset(VideoPreset videoPreset) {
        mVideoPreset = videoPreset;
    }

    public void setImageRaws(List<ImageRaw> imageRaws) {
        mImageRaws = imageRaws;
    }

    public void setVideoRawEditors(List<VideoRawEditor> videoRawEditors) {
        mVideoRawEditors = videoRawEditors;
    }

    public void setActionMessages(List<ActionBean> actionMessages) {
        mActionMessages = actionMessages;
    }

    public void setImg_num(int img_num) {
        this.img_num = img_num;
    }

    public void setMusic_url(String music_url) {
        this.music_url = music_url;
    }

    public void setMusic_start(float music_start) {
        this.music_start = music_start;
    }

    public void setOriginal_volume(float original_volume) {
        this.original_volume = original_volume;
    }

    public void setMusic_volume(float music_volume) {
        this.music_volume = music_volume;
    }

    public void setDisplay_mode(int display_mode) {
        this.display_mode = display_mode;
    }

    /**
     * 0 when a watermark action was used, 1 otherwise.
     */
    public void setWatermark(int watermark) {
        this.watermark = watermark;
    }

    /**
     * 0 when a gif action was used, 1 otherwise.
     */
    public void setGif(int gif) {
        this.gif = gif;
    }

    @Override
    public String createJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(Keyword.BASE, mBaseMsg.createJsonArray());
            jsonObject.put(Keyword.PRESET, mVideoPreset.createJsonArray());
            JSONArray videoRaws = new JSONArray();
            for (VideoRawEditor videoRaw : mVideoRawEditors) {
                videoRaws.put(videoRaw.createJsonObject());
            }
            jsonObject.put(Keyword.VIDEO_RAWS, videoRaws);
            JSONArray imageRaws = new JSONArray();
            for (ImageRaw imageRaw : mImageRaws) {
                imageRaws.put(imageRaw.createJsonObject());
            }
            jsonObject.put(Keyword.IMAGE_RAWS, imageRaws);
            jsonObject.put(Keyword.IMG_NUM, img_num);
            JSONArray actions = new JSONArray();
            for (ActionBean action : mActionMessages) {
                actions.put(action.createJsonObject());
            }
            jsonObject.put(Keyword.ACTIONS, actions);
            jsonObject.put(Keyword.MUSIC_URL, music_url);
            jsonObject.put(Keyword.MUSIC_START, music_start);
            jsonObject.put(Keyword.ORIGINAL_VOLUME, original_volume);
            jsonObject.put(Keyword.MUSIC_VOLUME, music_volume);
            jsonObject.put(Keyword.DISPLAY_MODE, display_mode);
            jsonObject.put(Keyword.WATERMARK, watermark);
            jsonObject.put(Keyword.GIF, gif);
            jsonObject.put(Keyword.COMPOSITE, mVideoComposite.createJsonArray());
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
