/*
 * Gathers what one recording session produced and sends it as a record report. The data covers the
 * recording preset, the clips recorded in order and the resolved output video. init must find a
 * base message in ReportDataManager; it then creates the clip list and enables reporting. The clip
 * methods add, update or remove entries in the list as recording goes on. report() checks that
 * every required part is present and queues a ReportRecordData on the shared ReportActuator as
 * type 1. Errors go as type 2.
 */
package com.zenvelor.report;

import android.util.Log;

import com.zenvelor.report.bean.BaseMsg;
import com.zenvelor.report.bean.ReportError;
import com.zenvelor.report.bean.VideoComposite;
import com.zenvelor.report.bean.VideoPresetRecord;
import com.zenvelor.report.bean.VideoSection;
import com.zenvelor.report.data.ReportErrorData;
import com.zenvelor.report.data.ReportRecordData;

import java.util.LinkedList;
import java.util.List;

public class RecorderReportManager {
    private static final String TAG = "RecorderReportManager";
    private BaseMsg mBaseMsg;
    private VideoComposite mVideoComposite;
    private VideoPresetRecord mVideoPresetRecord;
    /**
     * Exists only after a successful init. Until then every clip method returns without doing
     * anything.
     */
    private LinkedList<VideoSection> mVideoSections;

    /**
     * Stored as given and passed unchanged into the report.
     */
    private String mVideoEt;
    private boolean report = false;

    public void init(String sdk_version) {
        // Needs ReportDataManager.init to have run first. Otherwise sections stay null and
        // reporting stays off.
        if (ReportDataManager.getInstance().getBaseMsg() != null) {
            mBaseMsg = new BaseMsg(ReportDataManager.getInstance().getBaseMsg());
            if (mBaseMsg != null) {
                mBaseMsg.sdk_version = sdk_version;
            }
            mVideoSections = new LinkedList<>();
            report = true;
        }
    }

    public void setVideoPreset(long min_time, long max_time, int record_device_rotate, int width, int height, int code_type,
                               int video_bitrate, int audio_bitrate, int fps, int audio_simple_rate, String video_mime,
                               String audio_mime) {
        mVideoPresetRecord = new VideoPresetRecord();
        // Integer division drops the remainder, so 15999 becomes 15.
        mVideoPresetRecord.min_time = min_time / 1000L;
        mVideoPresetRecord.max_time = max_time / 1000L;
        mVideoPresetRecord.record_device_rotate = record_device_rotate;
        mVideoPresetRecord.resolution = width + "*" + height;
        mVideoPresetRecord.code_type = code_type;
        mVideoPresetRecord.video_bitrate = video_bitrate;
        mVideoPresetRecord.audio_bitrate = audio_bitrate;
        mVideoPresetRecord.fps = fps;
        mVideoPresetRecord.audio_simple_rate = audio_simple_rate;
        mVideoPresetRecord.video_mime = video_mime;
        mVideoPresetRecord.audio_mime = audio_mime;
    }

    public void setVideoPreset(VideoPresetRecord videoPresetRecord) {
        if (videoPresetRecord != null) {
            mVideoPresetRecord = videoPresetRecord;
        }
    }

    //视频录制片段
    public void addVideoSectionClip(float time, float speed, int side, String url, List<String> actions) {
        // This overload records only speed, url, camera side and actions. Timing and block fields
        // are left at their defaults.
        if (mVideoSections == null) {
            return;
        }
        VideoSection videoSection = new VideoSection();
        videoSection.speed = speed;
        videoSection.url = url;
        videoSection.camera_side = side;
        videoSection.actions = actions;
        mVideoSections.add(videoSection);
    }

    public void deleteVideoSectionClip() {
        // Removes the most recently appended clip. An empty list is a no-op.
        if (mVideoSections == null || mVideoSections.size() < 1) {
            return;
        }
        mVideoSections.remove(mVideoSections.size() - 1);
    }

    // 新片段插入到 index；已有片段则替换 url、composite_end_time、duration、interval_block_count、video_block_count_one_seconds
    public void addVideoSectionClip(int index, VideoSection videoSection) {
        if (mVideoSections == null) {
            return;
        }
        // Any index at or beyond the current size appends at the end rather than at that position.
        // For example, with size 2, index 5 stores the clip at position 2.
        if (index >= mVideoSections.size()) {
            videoSection.speed = videoSection.speed;
            videoSection.camera_side = videoSection.camera_side;
            videoSection.composite_start_time = videoSection.composite_start_time;
            videoSection.actions = videoSection.actions;
            mVideoSections.add(videoSection);
        } else {
            // For an existing index the stored section is updated in place. Its speed, camera
            // side, composite start time and actions from the first add are kept.
            VideoSection section = mVideoSections.get(index);
            section.url = videoSection.url;
            section.composite_end_time = videoSection.composite_end_time;
            section.duration = videoSection.duration;
            section.interval_block_count = videoSection.interval_block_count;
            // The fps comes from the url that was just copied in, and the duration from this
            // section.
            section.video_block_count_one_seconds = ReportUtils.getBlockCountOneSeconds(videoSection.video_block_count_one_seconds,
                    ReportUtils.getVideoFps(section.url), section.duration);
        }
    }

    public void deleteVideoSectionClip(int index) {
        // An index at or past the end is ignored. A negative index reaches LinkedList.remove and
        // throws IndexOutOfBoundsException.
        if (mVideoSections == null || index >= mVideoSections.size()) {
            return;
        }
        mVideoSections.remove(index);
    }

    //视频合成信息
    public void setVideoComposite(String url, long elapsed_time) {
        VideoComposite videoComposite = ReportUtils.resolverVideo(url);
        // Assigned even when null, so a failed resolve clears any earlier composite and report()
        // will then refuse to send.
        mVideoComposite = videoComposite;
        if (videoComposite != null) {
            // Divides by 1000 as a float, so 2500 becomes 2.5.
            mVideoComposite.elapsed_time = elapsed_time / 1000f;
        }
    }

    public void setVideoEt(String videoEt) {
        mVideoEt = videoEt;
    }

    public void report() {
        if (!report) {
            Log.e(TAG, "report: 上报模块未初始化");
            return;
        }
        if (mBaseMsg == null) {
            Log.e(TAG, "report: BaseMsg为null");
            return;
        }
        if (mVideoComposite == null) {
            Log.e(TAG, "report: VideoComposite为null，没有传入生成信息");
            return;
        }
        if (mVideoPresetRecord == null) {
            Log.e(TAG, "report: VideoPresetRecord为null，没有传入预设信息");
            return;
        }
        // At least one recorded clip is required. The list cannot be null here because the report
        // flag is only set when init creates it.
        if (mVideoSections.size() == 0) {
            Log.e(TAG, "report: 没有视频录制片段信息");
            return;
        }
        ReportRecordData reportRecordData = new ReportRecordData();
        reportRecordData.setBaseMsg(mBaseMsg);
        reportRecordData.setVideoComposite(mVideoComposite);
        reportRecordData.setVideoPreset(mVideoPresetRecord);
        reportRecordData.setVideoSection(mVideoSections);
        reportRecordData.setVideoEt(mVideoEt);
        // Type 1 makes the actuator post to the recorder report URL.
        ReportActuator.getInstance().reportData(1, reportRecordData);

    }

    public void reportError(int error_code, String error_reason) {
        if (!report) {
            Log.e(TAG, "report: 上报模块未初始化");
            return;
        }
        if (mBaseMsg == null) {
            Log.e(TAG, "report: BaseMsg为null");
            return;
        }
        ReportError reportError = new ReportError(error_code, error_reason);
        ReportErrorData reportErrorData = new ReportErrorData();
        reportErrorData.setBaseMsg(mBaseMsg);
        reportErrorData.setReportError(reportError);
        // Type 2 makes the actuator post to the recorder error URL.
        ReportActuator.getInstance().reportData(2, reportErrorData);
    }

    public void release() {
        // Clears every pending message on the shared actuator, including queued editor reports and
        // retries. This manager's own state is kept.
        ReportActuator.getInstance().release();
    }
}
