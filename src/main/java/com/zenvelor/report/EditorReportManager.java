/*
 * Collects the details of one video editing session and sends them as a single report. It also
 * sends error reports for the same session. init must run first and only succeeds after
 * ReportDataManager has a base message; without it, report() and reportError() log and stop. The
 * setters fill in the preset, the resolved output video, the raw images and videos, the actions,
 * the music and the volume and display settings. report() then copies these into the
 * ReportEditorData object made in init and queues it on the shared ReportActuator as type 3.
 * Errors go as type 4. release() drops the data object and the lists, so later additions are
 * ignored and report() refuses to send.
 */
package com.zenvelor.report;

import android.util.Log;

import com.zenvelor.report.bean.ActionBean;
import com.zenvelor.report.bean.BaseMsg;
import com.zenvelor.report.bean.EditorVideoComposite;
import com.zenvelor.report.bean.ImageRaw;
import com.zenvelor.report.bean.ReportError;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoRaw;
import com.zenvelor.report.bean.VideoRawEditor;
import com.zenvelor.report.data.ReportEditorData;
import com.zenvelor.report.data.ReportErrorData;

import java.util.HashMap;
import java.util.LinkedList;

public class EditorReportManager implements IEditorReportManager{
    private static final String TAG = "EditorReportManager";
    private BaseMsg mBaseMsg;
    private EditorVideoComposite mVideoComposite;
    private VideoPreset mVideoPreset;
    /**
     * Created when the object is built, so the add methods work even before init. release() sets
     * it to null, and later additions are then silently ignored. The same holds for the two lists
     * below.
     */
    private LinkedList<VideoRawEditor> mVideoRawEditors = new LinkedList<>();

    private LinkedList<ImageRaw> mImageRaws = new LinkedList<>();
    private LinkedList<ActionBean> mActionMessages = new LinkedList<>();

    /**
     * Created only by a successful init. The music, volume and display-mode setters and report()
     * all do nothing while it is null.
     */
    private ReportEditorData mReportEditorData;
    /**
     * Set by setActions when a watermark action arrives and never cleared. report() turns it into
     * 0 or 1.
     */
    private boolean useWaterMark = false;
    private boolean useGif = false;
    /**
     * Turned on only by a successful init. release() never turns it off, so reportError keeps
     * working after release.
     */
    private boolean report = false;

    private static final String WATERMARK = "WatermarkAction";
    private static final String GIF = "GifMaskAction";

    @Override
    public void init(String sdk_version) {
        // Needs ReportDataManager.init to have run first. Otherwise no field is set and this
        // manager stays unable to report.
        if (ReportDataManager.getInstance().getBaseMsg()!=null){
            // Built from the shared base message, so the sdk_version written here lands on this
            // manager's own object.
            mBaseMsg = new BaseMsg(ReportDataManager.getInstance().getBaseMsg());
            if (mBaseMsg!=null){
                mBaseMsg.sdk_version = sdk_version;
            }
            mReportEditorData = new ReportEditorData();
            report = true;
        }
    }

    @Override
    public void setVideoPreset(int width, int height, int video_bitrate, int audio_bitrate, int fps, int audio_simple_rate
            , String video_mime, String audio_mime, int code_type) {
        mVideoPreset = new VideoPreset();
        // Joins the size as text: width 1280 and height 720 give "1280*720".
        mVideoPreset.resolution = width + "*" +height;
        mVideoPreset.video_bitrate = video_bitrate;
        mVideoPreset.audio_bitrate = audio_bitrate;
        mVideoPreset.audio_simple_rate = audio_simple_rate;
        mVideoPreset.fps = fps;

        mVideoPreset.video_mime = video_mime;
        mVideoPreset.audio_mime = audio_mime;
        mVideoPreset.code_type = code_type;
    }

    @Override
    public void setVideoPreset(VideoPreset videoPreset) {
        // A null argument is ignored and any earlier preset is kept.
        if (videoPreset==null){
            return;
        }
        mVideoPreset = videoPreset;
    }


    @Override
    public void setVideoComposite(String url,long elapsed_time, int interval_block_count,
                                  HashMap<Integer,Integer> video_block_count_one_seconds) {
        // If resolverVideo returns null, nothing changes and an earlier composite, if any, stays
        // in place.
        VideoComposite videoComposite = ReportUtils.resolverVideo(url);
        if (videoComposite!=null){
            mVideoComposite = new EditorVideoComposite(videoComposite);
            // Divides by 1000 as a float, so 2500 becomes 2.5.
            mVideoComposite.elapsed_time = elapsed_time/1000f;
            mVideoComposite.interval_block_count = interval_block_count;
            // The per-second block map is passed through ReportUtils together with the fps and
            // duration taken from the resolved output file, not from the caller.
            mVideoComposite.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(video_block_count_one_seconds,
                    mVideoComposite.fps,mVideoComposite.duration);
        }
    }

    @Override
    public void setVideoRaw(int width, int height, int orient, long duration,String url, int video_bitrate, int audio_bitrate,
                            int fps, int audio_sample_rate, String video_mime, String audio_mime) {

    }

    @Override
    public void setVideoRaw(VideoRaw videoRaw) {

    }

    @Override
    public void addImageRaw(int width, int height, int orient, String url) {
        // Null only after release(), so images added after release are dropped.
        if (mImageRaws == null){
            return;
        }
        ImageRaw imageRaw = new ImageRaw(width + "*" + height, orient,url);
        mImageRaws.add(imageRaw);
    }

    @Override
    public void addImageRaw(ImageRaw imageRaw) {
        if (mImageRaws !=null && imageRaw != null){
            mImageRaws.add(imageRaw);
        }
    }

    @Override
    public void addVideoRaw(int width, int height, int orient, long duration,String url, int video_bitrate, int audio_bitrate,
                            int fps, int audio_sample_rate, String video_mime, String audio_mime,double preset_speed,int preset_orient,float crop_duration) {
        if (mVideoRawEditors ==null){
            return;
        }
        VideoRawEditor videoRawEditor = new VideoRawEditor();
        videoRawEditor.resolution = width + "*"+height;
        videoRawEditor.video_bitrate = video_bitrate;
        videoRawEditor.audio_bitrate = audio_bitrate;
        // Mime strings are translated through ReportUtils here. The overload that takes a
        // VideoRawEditor stores the bean's values as given.
        videoRawEditor.video_mine = ReportUtils.getInterpretVideoMime(video_mime);
        videoRawEditor.audio_mine = ReportUtils.getInterpretAudioMime(audio_mime);
        videoRawEditor.fps = fps;
        videoRawEditor.audio_sample_rate = audio_sample_rate;
        videoRawEditor.orient = orient;
        videoRawEditor.duration = duration;
        videoRawEditor.url = url;
        videoRawEditor.preset_speed = preset_speed;
        videoRawEditor.preset_orient = preset_orient;
        // Divides by 1000 as a float, so 1500 becomes 1.5.
        float crop = crop_duration/1000f;
        videoRawEditor.crop_duration = crop;
        mVideoRawEditors.add(videoRawEditor);
    }

    @Override
    public void addVideoRaw(VideoRawEditor videoRawEditor) {
        if (mVideoRawEditors !=null && videoRawEditor != null){
            // Replaces the block map on the caller's own object with the ReportUtils result before
            // that object is stored.
            videoRawEditor.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(videoRawEditor.video_block_count_one_seconds,
                    videoRawEditor.fps,videoRawEditor.duration);
            mVideoRawEditors.add(videoRawEditor);
        }
    }

    @Override
    public void setActions(String actionName, String actionDataJson) {
        if (mActionMessages == null){
            return;
        }
        // The name must match the constant exactly to set a flag. Every action, flagged or not, is
        // still appended below, and a repeated name is appended again.
        if (WATERMARK.equals(actionName)) {
            useWaterMark = true;
        }
        if (GIF.equals(actionName)){
            useGif = true;
        }
        ActionBean actionMessage = new ActionBean(actionName,actionDataJson);
        mActionMessages.add(actionMessage);
    }

    @Override
    public void setMusics(String path, float start) {
        // Music set before init, or after release, is dropped.
        if (mReportEditorData == null){
            return;
        }
        mReportEditorData.setMusic_url(path);
        mReportEditorData.setMusic_start(start);
    }

    @Override
    public void setEditorVolume(float original, float music) {
        if (mReportEditorData == null){
            return;
        }
        mReportEditorData.setOriginal_volume(original);
        mReportEditorData.setMusic_volume(music);
    }

    @Override
    public void setEditorDisplayMode(int display_mode) {
        if (mReportEditorData == null){
            return;
        }
        mReportEditorData.setDisplay_mode(display_mode);
    }

    @Override
    public void report() {
        // After release() the data object is null, so this check stops the report even though the
        // report flag is still true.
        if (!report || mReportEditorData == null){
            Log.e(TAG, "report: 上报模块未初始化");
            return;
        }
        if (mBaseMsg == null){
            Log.e(TAG, "report: BaseMsg为null");
            return;
        }
        if (mVideoComposite == null){
            Log.e(TAG, "report: VideoComposite为null，没有传入生成信息");
            return;
        }
        if (mVideoPreset == null){
            Log.e(TAG, "report: VideoPreset为null，没有传入预设信息");
            return;
        }
        // Only the composite and the preset are required. The image, video and action lists may be
        // empty.
        mReportEditorData.setBaseMsg(mBaseMsg);
        mReportEditorData.setVideoComposite(mVideoComposite);
        mReportEditorData.setVideoPreset(mVideoPreset);
        mReportEditorData.setImageRaws(mImageRaws);
        // The image count is the list size at the moment report() runs.
        mReportEditorData.setImg_num(mImageRaws.size());
        mReportEditorData.setVideoRawEditors(mVideoRawEditors);
        mReportEditorData.setActionMessages(mActionMessages);
        // A used feature is sent as 0 and an unused one as 1. For example, one WatermarkAction
        // gives watermark 0 and, with no GifMaskAction, gif 1.
        mReportEditorData.setWatermark(useWaterMark?0:1);
        mReportEditorData.setGif(useGif?0:1);
        // Queues the data on the actuator thread and returns right away. Nothing is reset, so a
        // second report() call sends the accumulated state again.
        ReportActuator.getInstance().reportData(3,mReportEditorData);

    }

    @Override
    public void reportError(int error_code, String error_reason) {
        // Unlike report(), this needs no composite or preset. It only needs a successful init and
        // a base message, and it queues as type 4.
        if (!report){
            Log.e(TAG, "report: 上报模块未初始化");
            return;
        }
        if (mBaseMsg == null){
            Log.e(TAG, "report: BaseMsg为null");
            return;
        }
        ReportError reportError = new ReportError(error_code,error_reason);
        ReportErrorData reportErrorData = new ReportErrorData();
        reportErrorData.setBaseMsg(mBaseMsg);
        reportErrorData.setReportError(reportError);
        ReportActuator.getInstance().reportData(4,reportErrorData);
    }

    @Override
    public void release() {
        // Only drops the collected data. mBaseMsg, the preset, the composite and the report flag
        // are kept.
        if (mReportEditorData !=null){
            mReportEditorData = null;
        }
        if (mVideoRawEditors !=null){
            mVideoRawEditors.clear();
            mVideoRawEditors = null;
        }
        if (mImageRaws !=null){
            mImageRaws.clear();
            mImageRaws = null;
        }
        if (mActionMessages !=null){
            mActionMessages.clear();
            mActionMessages = null;
        }
    }
}
