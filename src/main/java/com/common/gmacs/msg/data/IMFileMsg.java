/*
 * Represents a file message whose url is either a local path starting with "/" or an address the
 * file already lives at, alongside its name, size and format metadata. decode, encode and
 * encodeForSending map these fields to fixed JSON keys; encode writes a superset of what is sent.
 * Before sending, prepareSendMessage runs three asynchronous steps in order: a size check, an
 * upload when url is local, then the business manager's notifyHunter call. The first failure goes
 * straight to the caller's callback. If the message manager reports the message interrupted at any
 * step, the chain stops without calling the callback at all. sendProgress and uploadListener hold
 * per-send state that copy resets.
 */
package com.common.gmacs.msg.data;

import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.DataAnalysisUtils;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.UploadListener;
import com.common.gmacs.msg.WithAttachment;
import com.common.gmacs.utils.FileUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件消息
 */
public class IMFileMsg extends IMMessage implements WithAttachment {

    static final String TAG = IMFileMsg.class.getSimpleName();

    /**
     * 服务器 Url 或本地文件路径
     */
    public String url;

    /**
     * Read from and written under the "localUrl" key by decode and encode only; encodeForSending
     * leaves it out, so it stays in the stored form and is never sent.
     */
    public String localUrl;

    /**
     * WOS 生成的文件名
     */
    public String wosFileName;

    /**
     * 原始文件名
     */
    public String originalFileName;

    /**
     * 文件大小
     */
    public long size;

    /**
     * 文件格式
     */
    public String format;

    /**
     * 发送进度，只有在发送时才有效。
     */
    public float sendProgress;

    /**
     * Told once, after notifyHunter finishes, that progress reached 0.95; copy sets it to null so
     * a copy never reports to the original's listener.
     */
    UploadListener uploadListener;

    public IMFileMsg() {
        super("file");
    }

    /* **********************************************************************
     * 重写父类的方法
     * **********************************************************************
     */

    @Override
    public boolean checkDataValidity() {
        // Only url is required here; size and path problems surface later in checkFileSize when
        // the message is sent.
        return !TextUtils.isEmpty(url);
    }

    @Override
    public IMMessage copy() {
        // The copy starts with no progress and no listener, so it can go through its own send
        // without carrying the original's state.
        IMFileMsg imFileMsg = (IMFileMsg) super.copy();
        imFileMsg.sendProgress = 0;
        imFileMsg.uploadListener = null;
        return imFileMsg;
    }

    @Override
    public void decode(JSONObject data) {
        // optString yields an empty string and optLong yields 0 for absent keys, so a missing size
        // becomes 0, which checkFileSize then tries to fill from the local file.
        url = data.optString("url");
        localUrl = data.optString("localUrl");
        wosFileName = data.optString("wos_file_name");
        originalFileName = data.optString("original_file_name");
        size = data.optLong("size");
        format = data.optString("format");
    }

    @Override
    public void encode(JSONObject data) {
        try {
            // The local-only key is added first, then the shared send fields, so the stored JSON
            // is always the send JSON plus localUrl.
            data.put("localUrl", localUrl);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        encodeForSending(data);
    }

    @Override
    public void encodeForSending(JSONObject data) {
        try {
            data.put("url", url);
            data.put("wos_file_name", wosFileName);
            data.put("original_file_name", originalFileName);
            data.put("size", size);
            data.put("format", format);
            data.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareSendMessage(final WChatClient client, final ClientManager.CallBack callBack) {
        // Each stage starts only when the previous one returned code 0; upload must follow the
        // size check so no oversized or empty file is sent.
        checkFileSize(client, new ClientManager.CallBack() {
            @Override
            public void done(int code, String errorMsg) {
                // An interrupted message ends the chain here without calling callBack, so the
                // caller gets no result for it.
                if (client.getMessageManager().checkInterrupted(message)) {
                    return;
                }
                if (code == 0) {
                    uploadLocalFile(client, new ClientManager.CallBack() {
                        @Override
                        public void done(int code, String errorMsg) {
                            if (client.getMessageManager().checkInterrupted(message)) {
                                return;
                            }
                            if (code == 0) {
                                client.getBusinessManager().notifyHunter(wosFileName, url, getShowType(), format, size, message, new ClientManager.CallBack() {
                                    @Override
                                    public void done(int code, String errorMsg) {
                                        // Progress is set to 0.95 whatever code notifyHunter
                                        // returned, and that code is then passed to the caller
                                        // unchanged.
                                        sendProgress = 0.95f;
                                        if (uploadListener != null) {
                                            uploadListener.onUploading(message);
                                        }
                                        callBack.done(code, errorMsg);
                                    }
                                });
                            } else {
                                callBack.done(code, errorMsg);
                            }
                        }
                    });
                } else {
                    callBack.done(code, errorMsg);
                }
            }
        });
    }

    /* **********************************************************************
     * 实现接口的方法
     * **********************************************************************
     */

    @Override
    public void setUploadListener(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    @Override
    public void setSendProgress(float sendProgress) {
        this.sendProgress = sendProgress;
    }

    /* **********************************************************************
     * 新增的方法
     * **********************************************************************
     */

    private void checkFileSize(WChatClient client, ClientManager.CallBack callBack) {
        // A leading "/" marks a local path; File.length returns 0 for a missing file, so a bad
        // path leaves size at 0 and fails below with ERROR_INVALID_LOCAL_PATH.
        if (url.startsWith("/") && size == 0) {
            size = new File(url).length();
        }
        // With a limit of L bytes, a size of L passes and L + 1 fails with ERROR_INVALID_FILE;
        // size 0 or below fails with a path or parameter error depending on whether url is local.
        if (size > 0 && size <= client.getMessageManager().getMaxSharedFileSize()) {
            // 文件 size 合法性检测通过，则 success。
            callBack.done(0, null);
        } else {
            if (size <= 0) {
                // 文件 size 等于 0（包括获取到文件 size 为 <= 0）
                if (url.startsWith("/")) {
                    // 本地路径有误，则 fail。
                    callBack.done(Gmacs.Error.ERROR_INVALID_LOCAL_PATH.getErrorCode(), Gmacs.Error.ERROR_INVALID_LOCAL_PATH.getErrorMessage());
                } else {
                    // 传入参数有误，则 fail。
                    callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
                }
            } else {
                // 超出文件大小限制，则 fail。
                callBack.done(Gmacs.Error.ERROR_INVALID_FILE.getErrorCode(), String.format(Gmacs.Error.ERROR_INVALID_FILE.getErrorMessage(), FileUtils.formatFileSize(client.getMessageManager().getMaxSharedFileSize())));
            }
        }
    }

    private void uploadLocalFile(final WChatClient client, final ClientManager.CallBack callBack) {
        // Only local paths are uploaded; any other url is treated as already uploaded and succeeds
        // at once.
        if (url.startsWith("/")) {
            // Kept to report the upload duration in the analytics event on both success and error.
            final long startTime = System.currentTimeMillis();
            client.getMediaToolManager().uploadFile(url, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, format, new DataCallback<String>() {
                @Override
                public void onSuccess(String responseInfo) {
                    if (client.getMessageManager().checkInterrupted(message)) {
                        return;
                    }
                    try {
                        // The response must carry all three keys; getString throws on a missing
                        // one, which is reported as ERROR_INVALID_DATA, and fields assigned before
                        // that key keep their new values.
                        JSONObject jo = new JSONObject(responseInfo);
                        url = jo.getString("url");
                        wosFileName = jo.getString("wos_file_name");
                        originalFileName = jo.getString("original_file_name");

                        // The new server url and names are saved to the message store before the
                        // caller is told the upload finished.
                        client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
                            @Override
                            public void done(int code, String errorMsg) {
                                // The caller is notified first and the upload event is tracked
                                // after, with the store update's code as the event code.
                                callBack.done(code, errorMsg);
                                // 文件发送统计
                                final HashMap<String, String> eventMap = new HashMap<>();
                                eventMap.put("code", String.valueOf(code));
                                eventMap.put("file_type", getShowType());
                                eventMap.put("format", format);
                                eventMap.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
                                eventMap.put("size", String.valueOf(size));
                                DataAnalysisUtils.trackEvent(client, Gmacs.EVENT_WOS_UPLOAD, eventMap);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callBack.done(Gmacs.Error.ERROR_INVALID_DATA.getErrorCode(), Gmacs.Error.ERROR_INVALID_DATA.getErrorMessage());
                    }
                }

                @Override
                public void onError(int errorCode, String errorMsg) {
                    // The upload error code goes to the caller unchanged and is also recorded as
                    // the event code.
                    callBack.done(errorCode, errorMsg);
                    // 文件发送统计
                    final HashMap<String, String> eventMap = new HashMap<>();
                    eventMap.put("code", String.valueOf(errorCode));
                    eventMap.put("file_type", getShowType());
                    eventMap.put("format", format);
                    eventMap.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
                    eventMap.put("size", String.valueOf(size));
                    DataAnalysisUtils.trackEvent(client, Gmacs.EVENT_WOS_UPLOAD, eventMap);
                }
            });
        } else {
            // Nothing to upload for a non-local url, so this step reports success.
            callBack.done(0, null);
        }
    }

    @Override
    public String getPlainText() {
        // Fixed placeholder shown instead of the file content in plain-text contexts.
        return "[文件]";
    }

}
