package com.zenvelor.editor;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import com.zenvelor.core.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 按转码模版转码：源视频的短边超过模版档位、码率超过模版码率或关键帧间隔过大时，经 Editor 的压缩导出
 * 转成模版内的视频（短边缩到档位、另一边等比且为偶数，码率取两者较小）；否则回调 onWithoutExport。
 * 回调都在主线程。
 */
public class EditorTranscode {
    private static final String TAG = "EditorTranscode";
    /** 关键帧间隔超过它（毫秒）的视频剪辑时难以定位，需要重新编码 */
    private static final int MAX_KEY_INTERVAL = 2000;

    public interface EditorTranscodeListener {
        void onExportConfig(ExportConfig exportConfig);

        void onExportStart();

        void onExporting(int percentage);

        void onExportStopped(JSONObject info);

        void onExportError(int code, String info);

        void onWithoutExport(String videoPath);

        void onExportCancel();
    }

    private final EditorTranscodeListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Editor mEditor;
    private ExportParTemplate mTemplate = EditorUtils.getExportParTemplate(720);
    private String mInputPath;

    public EditorTranscode(EditorTranscodeListener listener) {
        mListener = listener;
        mEditor = new Editor(null, null, null, new TranscodeListener());
    }

    public void setExportParTemplate(ExportParTemplate template) {
        if (template == null) {
            return;
        }
        mTemplate = template.getBitRate() != 0 ? template
                : EditorUtils.getExportParTemplate(template.getRangeResolution());
    }

    public boolean transcode(String videoPath, String outputPath) {
        return transcode(videoPath, outputPath, -1);
    }

    /**
     * 开始转码；源视频读不出尺寸或导出没能开始时返回false。不需要转码时返回true，随后回调 onWithoutExport
     */
    public boolean transcode(final String videoPath, String outputPath, int keyInterval) {
        if (mEditor == null) {
            return false;
        }
        int width;
        int height;
        int bitrate;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            bitrate = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE));
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            if ("90".equals(rotation) || "270".equals(rotation)) {
                int tmp = width;
                width = height;
                height = tmp;
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "transcode: " + e.getMessage());
            final String msg = "无法读取视频信息：" + videoPath;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onExportError(EditorErrorConstant.ERROR_CODE_RESOURCE_ERROR, msg);
                }
            });
            return false;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }

        int range = mTemplate.getRangeResolution();
        int shortSide = Math.min(width, height);
        boolean sparseKeyFrames = keyInterval > MAX_KEY_INTERVAL;
        if (shortSide <= range && bitrate <= mTemplate.getBitRate() && !sparseKeyFrames) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onWithoutExport(videoPath);
                }
            });
            return true;
        }
        int dstWidth = width;
        int dstHeight = height;
        if (shortSide > range) {
            if (width <= height) {
                dstWidth = range;
                dstHeight = range * height / width / 2 * 2;
            } else {
                dstHeight = range;
                dstWidth = range * width / height / 2 * 2;
            }
        }
        ExportConfig config = new ExportConfig.Builder()
                .setWidth(dstWidth / 2 * 2)
                .setHeight(dstHeight / 2 * 2)
                .setBitRate(Math.min(bitrate, mTemplate.getBitRate()))
                .setVideoSavePath(outputPath)
                .build();
        mListener.onExportConfig(config);
        mInputPath = videoPath;
        return mEditor.compress(videoPath, config);
    }

    public void cancelTranscode() {
        if (mEditor != null) {
            mEditor.cancelExport();
        }
    }

    public void release() {
        if (mEditor != null) {
            mEditor.release();
            mEditor = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    private class TranscodeListener implements IEditorListener {
        @Override
        public void onExportStarted() {
            mListener.onExportStart();
        }

        @Override
        public void onExporting(int progress) {
            mListener.onExporting(progress);
        }

        @Override
        public void onExportStopped(JSONObject result) {
            try {
                result.put("videoInputPath", mInputPath);
            } catch (JSONException e) {
                LogUtils.e(TAG, "onExportStopped: " + e.getMessage());
            }
            mListener.onExportStopped(result);
        }

        @Override
        public void onExportCanceled() {
            mListener.onExportCancel();
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            mListener.onExportError(errorCode, errorMessage);
        }

        @Override
        public void onJsonParsed(JSONObject description) {
        }

        @Override
        public void onPlayPrepared() {
        }

        @Override
        public void onPlayStarted() {
        }

        @Override
        public void onPlayPaused() {
        }

        @Override
        public void onPlaying(long currentPosition) {
        }

        @Override
        public void onPlayResumed() {
        }

        @Override
        public void onPlayStopped() {
        }

        @Override
        public void onPlayFinished() {
        }

        @Override
        public void onAudioTrackStarted() {
        }
    }
}
