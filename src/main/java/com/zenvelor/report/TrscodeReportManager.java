/*
 * Collects the three parts of a transcode report and sends them, together with a base message,
 * through the ReportActuator singleton. The three parts are the preset encoder settings, the
 * source video's properties, and the measured properties of the output file. init takes the base
 * message from ReportDataManager and enables reporting only if one exists. The setter methods may
 * be called in any order, but report() sends only once all three parts are set, passing 5.
 * reportError needs only the base message and passes 6. The image, music, action, display, volume
 * and multi-clip methods of the interface do nothing here.
 */
package com.zenvelor.report;

import android.util.Log;

import com.zenvelor.report.bean.BaseMsg;
import com.zenvelor.report.bean.EditorVideoComposite;
import com.zenvelor.report.bean.ImageRaw;
import com.zenvelor.report.bean.ReportError;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPreset;
import com.zenvelor.report.bean.VideoRaw;
import com.zenvelor.report.bean.VideoRawEditor;
import com.zenvelor.report.data.ReportErrorData;
import com.zenvelor.report.data.ReportTranscodeData;

import java.util.HashMap;

public class TrscodeReportManager implements IEditorReportManager{

    private static final String TAG = "TrscodeReportManager";
    /**
     * Set only by init when a base message exists; report and reportError return early while it is
     * false.
     */
    private boolean report = false;
    private BaseMsg mBaseMsg;
    private VideoPreset mVideoPreset;
    private VideoRaw mVideoRaw;
    private EditorVideoComposite mVideoComposite;

    @Override
    public void init(String sdk_version) {
        if (ReportDataManager.getInstance().getBaseMsg() != null){
            // Builds this manager's own BaseMsg from the shared one before setting sdk_version on
            // it.
            mBaseMsg = new BaseMsg(ReportDataManager.getInstance().getBaseMsg());
            if (mBaseMsg != null){
                mBaseMsg.sdk_version = sdk_version;
            }
            report = true;
        }
    }

    @Override
    public void setVideoPreset(int width, int height, int video_bitrate, int audio_bitrate, int fps, int audio_simple_rate, String video_mime, String audio_mime, int code_type) {
        // Bitrates are stored exactly as passed, unlike setVideoRaw, which divides them by 1000.
        mVideoPreset = new VideoPreset();
        mVideoPreset.resolution = width+"*"+height;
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
        // A null preset is ignored and any earlier preset is kept.
        if (videoPreset == null)
            return;
        mVideoPreset = videoPreset;
    }

    /**
     * Left empty: images are not recorded by this manager.
     */
    @Override
    public void addImageRaw(int width, int height, int orient, String url) {
    }

    @Override
    public void addImageRaw(ImageRaw imageRaw) {
    }

    @Override
    public void setMusics(String music_urls, float default_volume) {
    }

    @Override
    public void setActions(String actions, String action_descs) {
    }

    @Override
    public void setEditorDisplayMode(int editor_display_mode) {
    }

    @Override
    public void setEditorVolume(float editor_main_volume, float editor_music_volume) {
    }

    /**
     * Multi-clip editor input is ignored; only the single source given to setVideoRaw is reported.
     */
    @Override
    public void addVideoRaw(int width, int height, int orient, long duration, String url, int video_bitrate, int audio_bitrate, int fps, int audio_sample_rate, String video_mime, String audio_mime, double rotation, int fillModal, float volume) {

    }

    @Override
    public void addVideoRaw(VideoRawEditor videoRaw) {

    }

    @Override
    public void setVideoRaw(int width, int height, int orient, long duration, String url, int video_bitrate, int audio_bitrate, int fps, int audio_sample_rate, String video_mime, String audio_mime) {
        mVideoRaw = new VideoRaw();
        mVideoRaw.resolution = width+"*"+height;
        mVideoRaw.orient = orient;
        mVideoRaw.duration = duration;
        mVideoRaw.url = url;
        // Bitrates are divided by 1000 with integer truncation, e.g. 2,500,999 becomes 2500.
        mVideoRaw.video_bitrate = video_bitrate/1000;
        mVideoRaw.audio_bitrate = audio_bitrate/1000;
        mVideoRaw.fps = fps;
        mVideoRaw.audio_sample_rate = audio_sample_rate;
        mVideoRaw.video_mine = ReportUtils.getInterpretVideoMime(video_mime);
        mVideoRaw.audio_mine = ReportUtils.getInterpretAudioMime(audio_mime);

    }

    @Override
    public void setVideoRaw(VideoRaw videoRaw) {
        // A null argument keeps the previously set raw info and still re-filters its stall map;
        // with nothing set, the method returns.
        if (videoRaw != null)
            mVideoRaw = videoRaw;
        if (mVideoRaw == null)
            return;
        // The filter uses the source's own fps and duration to decide which per-second stall
        // counts to keep.
        mVideoRaw.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(mVideoRaw.video_block_count_one_seconds, mVideoRaw.fps, mVideoRaw.duration);
    }

    @Override
    public void setVideoComposite(String url, long elapsed_time, int interval_block_count, HashMap<Integer, Integer> video_block_count_one_seconds) {
        // If the output file is missing or unreadable, resolverVideo returns null and the
        // composite keeps its earlier value, which may still be null and block report().
        VideoComposite videoComposite = ReportUtils.resolverVideo(url);
        if (videoComposite != null){
            mVideoComposite = new EditorVideoComposite(videoComposite);
            // Milliseconds are converted to seconds, e.g. 1500 becomes 1.5.
            mVideoComposite.elapsed_time = (float)elapsed_time / 1000;
            mVideoComposite.interval_block_count = interval_block_count;
            // The stall counts are filtered against the fps and duration measured from the
            // produced file, not from the preset.
            mVideoComposite.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(video_block_count_one_seconds, mVideoComposite.fps, mVideoComposite.duration);
        }

    }

    @Override
    public void report() {
        // Each missing piece logs its own message and aborts, so nothing partial is sent.
        if (!report){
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

        if (mVideoRaw == null){
            Log.e(TAG, "report: 视频原始信息为null");
            return;
        }

        ReportTranscodeData transcodeData = new ReportTranscodeData();
        transcodeData.setBaseMsg(mBaseMsg);
        transcodeData.setVideoRaw(mVideoRaw);
        transcodeData.setVideoPreset(mVideoPreset);
        transcodeData.setVideoComposite(mVideoComposite);

        // Sends the assembled data through the shared actuator, tagged with 5.
        ReportActuator.getInstance().reportData(5, transcodeData);
    }

    @Override
    public void reportError(int code, String message) {
        if (!report){
            Log.e(TAG, "report: 上报模块未初始化");
            return;
        }

        if (mBaseMsg == null){
            Log.e(TAG, "report: BaseMsg为null");
            return;
        }

        // An error report carries only the base message and the code and message, and is sent with
        // 6.
        ReportError reportError = new ReportError(code, message);

        ReportErrorData errorData = new ReportErrorData();
        errorData.setBaseMsg(mBaseMsg);
        errorData.setReportError(reportError);
        ReportActuator.getInstance().reportData(6, errorData);
    }

    @Override
    public void release() {
        // Release is delegated to the ReportActuator singleton; the fields held by this manager
        // are left as they are.
        ReportActuator.getInstance().release();
    }

}
