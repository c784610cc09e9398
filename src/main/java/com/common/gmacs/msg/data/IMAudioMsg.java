/*
 * Represents an audio chat message that holds a file path or URL and a duration, and converts them
 * to and from JSON. Sending runs prepareSendMessage, which calls uploadAudio: a value starting
 * with "/" is uploaded as a local file, a value starting with "http" in any case is passed
 * through, and anything else fails with an invalid-path error. After a successful upload, mUrl
 * holds the remote URL and mLocalUrl holds the old path. notifyHunter is then called with the file
 * id, MIME type and size before the caller's callback runs. Progress goes to sendProgress and the
 * optional upload listener, ending at 0.95.
 */
package com.common.gmacs.msg.data;

import android.media.MediaMetadataRetriever;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MediaToolManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.UploadListener;
import com.common.gmacs.msg.WithAttachment;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Audio Message
 */
public class IMAudioMsg extends IMMessage implements WithAttachment {
    /**
     * Holds the local path before upload and the remote URL after a successful upload.
     */
    public String mUrl;
    /**
     * Set in the constructor only for "/" paths, and again when an upload succeeds.
     */
    public String mLocalUrl;
    public long mDuration;
    /**
     * Filled by onGetFileId during upload and written as wos_file_name.
     */
    public String wosFileName;

    /**
     * Not part of the JSON, so it is read from the file's metadata on the first upload attempt.
     */
    private String mimeType;
    /**
     * Zero means the size has not been measured yet.
     */
    private long fileSize; //文件大小
    private UploadListener uploadListener;
    /**
     * Upload fraction from 0 to 0.95; the last step is reported after notifyHunter.
     */
    public float sendProgress;


    public IMAudioMsg() {
        super("audio");
    }

    /**
     * path must not be null, because startsWith would throw; mRemark is stored in extra.
     */
    public IMAudioMsg(String path, long duration, String mRemark) {
        super("audio");
        mUrl = path;
        if (path.startsWith("/")) mLocalUrl = path;
        mDuration = duration;
        extra = mRemark;
    }

    @Override
    public void decode(JSONObject source) {
        mUrl = source.optString("url");
        mDuration = source.optLong("duration");
        // optString gives "" for missing keys, so a decoded message never has a null local path.
        mLocalUrl = source.optString("local_path");
        wosFileName = source.optString("wos_file_name");
    }

    @Override
    public String getPlainText() {
        return "[语音]";
    }

    @Override
    public void encode(JSONObject target) {
        try {
            target.put("url", mUrl);
            target.put("duration", mDuration);
            target.put("local_path", mLocalUrl);
            target.put("extra", extra);
            target.put("wos_file_name", wosFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject target) {
        try {
            target.put("url", mUrl);
            target.put("duration", mDuration);
            target.put("extra", extra);
            target.put("wos_file_name", wosFileName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean checkDataValidity() {
        // A message with an empty url, or a duration of 0 or less, is rejected.
        if (TextUtils.isEmpty(mUrl) || mDuration <= 0)
            return false;

        return true;
    }

    @Override
    public IMMessage copy() {
        // Progress and listener are reset so the copy starts at zero and does not report to the
        // original's listener.
        IMAudioMsg newMsg = (IMAudioMsg) super.copy();
        newMsg.sendProgress = 0;
        newMsg.uploadListener = null;
        return newMsg;
    }

    @Override
    public void prepareSendMessage(final WChatClient client, @NonNull final ClientManager.CallBack callBack) {
        // Interruption is checked before the upload and again when it finishes, because the
        // message can be interrupted while the upload is running.
        if (client.getMessageManager().checkInterrupted(message)) return;
        uploadAudio(client, new ClientManager.CallBack() {
            @Override
            public void done(int errorCode, String errorMessage) {
                if (client.getMessageManager().checkInterrupted(message)) return;
                if (errorCode == 0) {
                    client.getBusinessManager().notifyHunter(wosFileName, mUrl, getShowType(), mimeType, fileSize, message, new ClientManager.CallBack() {
                        @Override
                        public void done(int errCode, String errMsg) {
                            // Set to 0.95 whatever errCode notifyHunter returns.
                            sendProgress = 0.95f;
                            if (uploadListener != null) {
                                uploadListener.onUploading(message);
                            }
                            callBack.done(errCode, errMsg);
                        }
                    });

                } else {
                    callBack.done(errorCode, errorMessage);
                }
            }
        });
    }

    private void uploadAudio(final WChatClient client, final ClientManager.CallBack callBack) {
        // Three cases: a local file path, an http URL, or an invalid value.
        if (mUrl.startsWith("/")) {
            if (TextUtils.isEmpty(mimeType)) {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    mmr.setDataSource(mUrl);
                    mimeType = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        mmr.release();
                    } catch (Exception e) {
                        // ignore
                    }
                }
                if (TextUtils.isEmpty(mimeType)) {
                    mimeType = "audio/*";
                }
            }
            if (fileSize == 0) {
                // File.length() returns 0 for a missing file, so the size is measured again on the
                // next attempt.
                fileSize = new File(mUrl).length();
            }
            client.getMediaToolManager().uploadFile(mUrl, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, mimeType,
                    new MediaToolManager.UploadFileListener() {
                        // Once the upload is paused, later progress callbacks do nothing.
                        private boolean paused;

                        @Override
                        public void onProgress(int transferredBytes, int totalBytes) {
                            if (paused) return;
                            if (client.getMessageManager().checkInterrupted(message)) {
                                client.getMediaToolManager().pauseUpload(mUrl, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, this);
                                paused = true;
                                return;
                            }
                            // For example, 500 of 1000 bytes gives 0.95 * 500 / 1000 = 0.475.
                            sendProgress = 0.95f * transferredBytes / totalBytes;
                            if (uploadListener != null) {
                                uploadListener.onUploading(message);
                            }
                        }

                        @Override
                        public void onDone(int errorCode, String errorMessage, String fileUrl) {
                            if (errorCode == 0) {
                                // The old path is saved before mUrl is overwritten; swapping these
                                // two lines would lose it.
                                mLocalUrl = mUrl;
                                mUrl = fileUrl;
                                // The new URLs are stored before the caller's callback gets the
                                // result code.
                                client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
                                    @Override
                                    public void done(int errCode, String errMessage) {
                                        callBack.done(errCode, errMessage);
                                    }
                                });
                            } else {
                                callBack.done(errorCode, errorMessage);
                            }
                        }

                        @Override
                        public void onGetFileId(String fileId) {
                            // The file id is kept even when the upload is then paused.
                            wosFileName = fileId;
                            if (client.getMessageManager().checkInterrupted(message)) {
                                client.getMediaToolManager().pauseUpload(mUrl, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, this);
                                paused = true;
                            }
                        }
                    });
        } else if (mUrl.regionMatches(true, 0, "http", 0, 4)) {
            callBack.done(0, "");
        } else {
            callBack.done(Gmacs.Error.ERROR_INVALID_LOCAL_PATH.getErrorCode(), Gmacs.Error.ERROR_INVALID_LOCAL_PATH.getErrorMessage());
        }
    }

    @Override
    public void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    @Override
    public void setSendProgress(float sendProgress) {
        this.sendProgress = sendProgress;
    }

}
