package com.zenvelor.editor.player;

import com.zenvelor.core.EntityGeneratorProtocol;
import com.zenvelor.core.other.CodeMessageException;
import com.zenvelor.core.recorder.BaseFrame;
import com.zenvelor.core.recorder.BaseRecorder;
import com.zenvelor.core.recorder.IEditorMuxerApi;
import com.zenvelor.core.struct.RecorderConfig;
import com.zenvelor.core.struct.RenderResult;
import com.zenvelor.core.struct.TextureBundle;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.editor.EditorErrorConstant;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.timeline.Timeline;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 导出：在自己的线程里按帧推进时间轴（json，或由单个源视频组成的时间轴），每帧交给按
 * ExportConfig 的编码格式生成的编码录制器（0 "FFmpegRecorder" 收 "Frame"，1 "MediaRecorder" 收
 * "MediaFrame"；编码录制器参数按编辑器的顺序：2 路径，3/4 宽高，5 声道，6 帧率，7 码率，8 音频码率，
 * 9 采样率，10 防抖级别，11 音频输入采样率，15/16 是否写视频/音频），进度与结果经 ExportListener
 * 回调（在导出线程上）。导出不带音频。
 */
public class Exporter {
    private static final String TAG = "Exporter";
    private static final String[] ENCODERS = {"FFmpegRecorder", "MediaRecorder"};
    private static final String[] FRAMES = {"Frame", "MediaFrame"};

    public interface ExportListener {
        void onExportStart();

        void onExporting(int progress);

        void onExportEnd(JSONObject param);

        void onExportError(int errorCode, String msg);

        void onExportCancel();
    }

    private ExportListener listener;
    private volatile boolean exporting;
    private volatile boolean cancelled;

    public void setExportListener(ExportListener listener) {
        this.listener = listener;
    }

    /**
     * 开始导出；参数不全、保存目录不存在或正在导出时返回false（前两种同时回调错误）
     */
    public boolean startExport(String sourcePath, JSONObject json, final ExportConfig config) {
        if (exporting) {
            return false;
        }
        if (json == null && sourcePath == null) {
            error(EditorErrorConstant.ERROR_CODE_JSON_PREPARE_ERROR, "没有可导出的时间轴");
            return false;
        }
        final File output = outputFile(config);
        if (output == null) {
            error(EditorErrorConstant.ERROR_CODE_DIR_NOT_FOUND, "导出目录不存在："
                    + (config == null ? null : config.getVideoSavePath()));
            return false;
        }
        final JSONObject timelineJson;
        try {
            timelineJson = json != null ? json : sourceTimeline(sourcePath);
        } catch (Exception e) {
            error(EditorErrorConstant.ERROR_CODE_JSON_PREPARE_ERROR, e.getMessage());
            return false;
        }
        exporting = true;
        cancelled = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    export(timelineJson, config, output);
                } finally {
                    exporting = false;
                }
            }
        }, "zenvelor_exporter").start();
        return true;
    }

    /**
     * 导出时文字按当时的时间轴现画，导出器不留文字缓存，所以没有可写回结果json的文字
     */
    public boolean updateExportText(JSONObject result) {
        return false;
    }

    public void cancel() {
        cancelled = true;
    }

    private void export(JSONObject json, ExportConfig config, File output) {
        if (listener != null) {
            listener.onExportStart();
        }
        Timeline timeline = null;
        BaseRecorder encoder = null;
        try {
            timeline = (Timeline) EntityGeneratorProtocol.getGenerator("Timeline").generateEntity(new Object[0]);
            timeline.setOutputSize(config.getWidth(), config.getHeight());
            timeline.setSpeed(config.getVideoSpeed());
            timeline.setVideoVolume(config.getVideoVolume());
            timeline.setMusicVolume(config.getMusicVolume());
            timeline.setDegree(config.getVideoDegree());
            // 导出时视频分轨在渲染线程上按需抓帧，每一帧都等到它的画面
            timeline.setExport(true);
            timeline.parseJson(json, "");
            timeline.setDisplayMode(config.getDisplayMode());
            timeline.prepare();
            // 图片与文字的纹理在渲染前加载，如播放器一样
            timeline.loadResource();
            timeline.renderStart();

            int format = config.getEncoderFormat() == 1 ? 1 : 0;
            String encoderName = ENCODERS[format];
            encoder = EntityGeneratorProtocol.generateEntity(encoderName, new Object[]{
                    null, RecorderConfig.createH264Config(), output.getAbsolutePath(),
                    config.getWidth(), config.getHeight(), RecorderConfig.DEFAULT_AUDIO_CHANNELS,
                    config.getFrameRate(), config.getBitRate(), 64000, RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE,
                    0, RecorderConfig.DEFAULT_AUDIO_SAMPLE_RATE, null, null, null, true, false});
            if (encoder == null) {
                throw new CodeMessageException(EditorErrorConstant.ERROR_CODE_PREPARE_ERROR, "未注册编码器：" + encoderName);
            }
            encoder.initialize();
            encoder.startRecording();

            long length = timeline.getLength();
            long step = 1000L / config.getFrameRate();
            TextureBundle input = new TextureBundle(-1, config.getWidth(), config.getHeight(), 0);
            for (long time = 0; time < length; ) {
                if (cancelled) {
                    encoder.stopRecording();
                    encoder.release();
                    output.delete();
                    if (listener != null) {
                        listener.onExportCancel();
                    }
                    return;
                }
                timeline.setCircularStartRealTime(0);
                timeline.refreshCircularTimestamp(time);
                timeline.setInputTextureBundle("default", "", input);
                timeline.beforeRender();
                RenderResult result = timeline.render();
                if (result != null && result.resultCode == 1) {
                    TextureBundle texture = result.renderContext.getDefaultTexture();
                    BaseFrame frame = EntityGeneratorProtocol.generateEntity(FRAMES[format], new Object[0]);
                    frame.gatherFromGL(3553, texture.textureId, config.getWidth(), config.getHeight());
                    encoder.setTimeStamp(time * 1000);
                    if (encoder instanceof IEditorMuxerApi) {
                        // MediaFrame 的时间戳以毫秒计
                        frame.setTimeStamp(time);
                        ((IEditorMuxerApi) encoder).recordFrameNoException(frame);
                    } else {
                        frame.setTimeStamp(time * 1000);
                        encoder.recordVideoFrame(frame);
                    }
                    frame.release();
                }
                timeline.afterRender();
                timeline.refreshAdaptiveTimestamp();
                if (listener != null) {
                    listener.onExporting((int) (time * 100 / length));
                }
                // adaptive 时间轴按前台分轨的帧间隔自行推进，下一帧取它的渲染时间；不推进时（circular）按导出帧率
                long next = timeline.getRenderContext().getRenderAbsoluteDur();
                time = next > time ? next : time + step;
            }
            encoder.stopRecording();
            encoder.release();
            encoder = null;
            if (listener != null) {
                listener.onExporting(100);
                listener.onExportEnd(new JSONObject().put("path", output.getAbsolutePath()).put("duration", length)
                        .put("success", true).put("videoSavePath", output.getAbsolutePath()));
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "export failed: " + e.getMessage());
            if (encoder != null) {
                encoder.stopRecording();
                encoder.release();
            }
            error(e instanceof CodeMessageException ? ((CodeMessageException) e).getCode()
                    : EditorErrorConstant.ERROR_CODE_SYNTHESIZE_ERROR, e.getMessage());
        } finally {
            if (timeline != null) {
                timeline.release();
            }
        }
    }

    private void error(int code, String msg) {
        if (listener != null) {
            listener.onExportError(code, msg);
        }
    }

    /**
     * 保存路径是已存在的目录时在其中新建文件，否则它就是文件路径，所在目录须已存在
     */
    private static File outputFile(ExportConfig config) {
        if (config == null || config.getVideoSavePath() == null) {
            return null;
        }
        File path = new File(config.getVideoSavePath());
        if (path.isDirectory()) {
            return new File(path, new SimpleDateFormat("'VID'_yyyyMMdd_HHmmssSSS", Locale.US)
                    .format(new Date()) + ".mp4");
        }
        File parent = path.getAbsoluteFile().getParentFile();
        return parent != null && parent.isDirectory() ? path : null;
    }

    /**
     * 压缩：一个视频资源、一段视频舞台的时间轴
     */
    private static JSONObject sourceTimeline(String sourcePath) throws Exception {
        JSONObject resource = new JSONObject()
                .put("video", new JSONArray().put(new JSONObject().put("id", "source").put("path", sourcePath)))
                .put("image", new JSONArray()).put("text", new JSONArray()).put("audio", new JSONArray());
        JSONObject stage = new JSONObject().put("name", "VideoStage").put("id", "source")
                .put("resource_type", "video").put("resource_id", "source")
                .put("timeline", new JSONObject().put("base", "timeline").put("start_point", "0"));
        return new JSONObject().put("resource", resource).put("timeline", new JSONObject()
                .put("type", "adaptive").put("stages", new JSONArray().put(stage)).put("music", new JSONArray()));
    }
}
