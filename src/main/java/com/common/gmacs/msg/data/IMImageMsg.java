/*
 * Represents an image message. url holds a local path before upload and the server address after
 * it, while localPath keeps the original local file. Before sending, prepareSendMessage compresses
 * and rotates local images unless sendRawImage is set, and fills in missing dimensions. It saves
 * the message when any of these changed, then uploadImage uploads url, scales progress into
 * 0..0.95, and deletes the temporary compressed file. Finally it swaps in the returned address and
 * saves again. compressImage downsizes large images to fit about 960 by 1280 and writes the result
 * to a cache file, falling back to the original path on any decode or write failure. Compression
 * and upload each record an analytics event.
 */
package com.common.gmacs.msg.data;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.text.TextUtils;

import com.common.gmacs.core.ClientManager;
import com.common.gmacs.core.DataAnalysisUtils;
import com.common.gmacs.core.Gmacs;
import com.common.gmacs.core.MediaToolManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.UploadListener;
import com.common.gmacs.msg.WithAttachment;
import com.common.gmacs.utils.CloseUtil;
import com.common.gmacs.utils.FileUtils;
import com.common.gmacs.utils.ImageUtils;
import com.common.gmacs.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图片消息
 */
public class IMImageMsg extends IMMessage implements WithAttachment {

    /**
     * 服务器 Url 或 本地（压缩后）文件路径
     */
    private String url;

    /**
     * 图片宽度
     */
    private float width;

    /**
     * 图片高度
     */
    private float height;

    /**
     * 本地（压缩后）文件路径
     */
    private String localPath;

    /**
     * 发送进度，只有在发送时才有效。
     */
    private float sendProgress;

    /**
     * 是否需要发送原图
     */
    private boolean sendRawImage;

    /**
     * Notified on each upload progress step; copy clears it so copies never report to the
     * original's listener.
     */
    private UploadListener uploadListener;

    public IMImageMsg() {
        super("image");
    }

    /* **********************************************************************
     * 重写父类的方法
     * **********************************************************************
     */

    @Override
    public boolean checkDataValidity() {
        // Only a non-empty url is required; whether it is a local path or an address is decided in
        // prepareSendMessage.
        return !TextUtils.isEmpty(url);
    }

    @Override
    public IMMessage copy() {
        // Progress and listener are reset so a resent copy starts from zero and reports only to
        // its own listener.
        IMImageMsg copyImMsg = (IMImageMsg) super.copy();
        copyImMsg.sendProgress = 0;
        copyImMsg.uploadListener = null;
        return copyImMsg;
    }

    @Override
    public void decode(JSONObject data) {
        // Width and height travel as strings in the JSON, so they are parsed back through
        // StringUtil.parseFloat.
        url = data.optString("url");
        localPath = data.optString("local_path");
        width = StringUtil.parseFloat(data.optString("image_width"));
        height = StringUtil.parseFloat(data.optString("image_height"));
        sendRawImage = data.optBoolean("sendRawImage");
    }

    /**
     * The stored form adds local_path and sendRawImage, which encodeForSending leaves out of what
     * is sent.
     */
    @Override
    public void encode(JSONObject data) {
        try {
            data.put("url", url);
            data.put("local_path", localPath);
            data.put("image_width", String.valueOf(width));
            data.put("image_height", String.valueOf(height));
            data.put("extra", extra);
            data.put("sendRawImage", sendRawImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject data) {
        try {
            data.put("url", url);
            data.put("image_width", String.valueOf(width));
            data.put("image_height", String.valueOf(height));
            data.put("extra", extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void prepareSendMessage(final WChatClient client, final ClientManager.CallBack callBack) {
        // Local paths are prepared and uploaded, addresses starting with http are sent as they
        // are, and anything else fails.
        if (url.startsWith("/")) {
            boolean shouldUpdateMessage = false;
            if (!sendRawImage) {
                // First send: the original path is kept in localPath and url becomes the
                // compressed copy; compressImage returns its input on failure, so an unchanged url
                // means nothing needs saving.
                if (TextUtils.isEmpty(localPath)) {
                    localPath = url;
                    url = compressImage(client, localPath);
                    shouldUpdateMessage = !TextUtils.equals(url, localPath);
                } else if (TextUtils.equals(localPath, url)) {
                    url = compressImage(client, url);
                    shouldUpdateMessage = !TextUtils.equals(url, localPath);
                } else {
                    // url already names a compressed copy from an earlier attempt; it is reused
                    // unless that file is gone.
                    if (!new File(url).exists()) {
                        // compressImage 只能操作本地的图片，如果当前变量 url 对应的文件已删除，那么需要用保存的原始变量 localPath(压缩前) 重新压缩。
                        url = compressImage(client, localPath);
                        shouldUpdateMessage = true;
                    }
                }
            }
            // From here url names the file about to be uploaded: the original for raw images, the
            // compressed copy otherwise. localPath keeps the original.
            if (TextUtils.isEmpty(localPath)) {
                // Raw images skip compression, so the original path is recorded here as well.
                localPath = url;
            }

            boolean needUpdateDb = shouldUpdateMessage;

            // Missing dimensions are read from the file about to be uploaded; FileUtils.imageSize
            // is used as returning width then height.
            if (width <= 0 || height <= 0) {
                int[] deCompressImg = FileUtils.imageSize(url);
                width = deCompressImg[0];
                height = deCompressImg[1];
                needUpdateDb = true;
            }
            // An interrupted message ends here without calling callBack.
            if (client.getMessageManager().checkInterrupted(message)) {
                return;
            }
            // The new url, localPath or dimensions are saved before uploading, and a failed save
            // stops the send with its code.
            if (needUpdateDb) {
                client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
                    @Override
                    public void done(int code, String errorMsg) {
                        if (code == 0) {
                            uploadImage(client, callBack);
                        } else {
                            callBack.done(code, errorMsg);
                        }
                    }
                });
            } else {
                uploadImage(client, callBack);
            }
        } else if (url.regionMatches(true, 0, "http", 0, 4)) {
            callBack.done(0, null);
        } else {
            callBack.done(Gmacs.Error.ERROR_INVALID_LOCAL_PATH.getErrorCode(), Gmacs.Error.ERROR_INVALID_LOCAL_PATH.getErrorMessage());
        }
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

    public IMImageMsg(String url, String extra, boolean sendRawImage) {
        // Dimensions and localPath stay unset here and are filled in by prepareSendMessage.
        super("image");
        this.url = url;
        this.sendRawImage = sendRawImage;
        this.extra = extra;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getSendProgress() {
        return sendProgress;
    }

    public String getLocalPath() {
        // 存在本地地址有效，则直接返回；
        // 否则，看服务器地址是否是本地地址：true，则返回；false，则返回空串。
        if (!TextUtils.isEmpty(localPath)) {
            return localPath;
        } else if (!TextUtils.isEmpty(url) && url.startsWith("/")) {
            return url;
        }
        return "";
    }

    public String getNetworkPath() {
        // Returns url only when it starts with http, ignoring case, and an empty string otherwise,
        // for example while url is still a local path.
        return !TextUtils.isEmpty(url) && url.regionMatches(true, 0, "http", 0, 4) ? url : "";
    }

    public void setLocalUrl(String localUrl) {
        // Sets localPath, the original-file path that compression and cleanup compare against url.
        this.localPath = localUrl;
    }

    public boolean isSendRawImage() {
        return sendRawImage;
    }

    private void uploadImage(final WChatClient client, final ClientManager.CallBack callBack) {
        final long startTime = System.currentTimeMillis();
        // url is the file to upload: the compressed copy, or the original when sendRawImage is set
        // or compression failed.
        client.getMediaToolManager().uploadImageFile(url, new MediaToolManager.UploadImageListener() {
            // 一旦检测到中断，后续的进度回调不再处理
            boolean hasGotUploadingCallBack = false;

            @Override
            public void onUploading(int sendPercent) {
                // The callback that first sees the interruption still updates progress once; after
                // that all progress calls are ignored.
                if (!hasGotUploadingCallBack) {
                    hasGotUploadingCallBack = client.getMessageManager().checkInterrupted(message);
                    // Upload percent is mapped into 0..0.95, for example 50 percent gives 0.475.
                    sendProgress = sendPercent * 0.95f / 100.0f;
                    if (uploadListener != null) {
                        uploadListener.onUploading(message);
                    }
                }
            }

            @Override
            public void done(int code, String errorMsg, String url) {
                // After an interruption there is no callback and no analytics event.
                if (client.getMessageManager().checkInterrupted(message)) {
                    return;
                }
                if (code == 0) {
                    // The compressed copy is deleted only when it differs from the original; a raw
                    // image or a failed compression leaves url equal to localPath, so nothing is
                    // deleted.
                    if (!sendRawImage && !TextUtils.isEmpty(localPath) && !TextUtils.equals(localPath, IMImageMsg.this.url)) {
                        // 如果上传时使用的不是原图（localPath始终`==`原图路径，url `==`压缩后路径），则删除压缩后的文件
                        File imageCompressedFile = new File(IMImageMsg.this.url);
                        if (imageCompressedFile.exists()) {
                            imageCompressedFile.delete();
                        }
                    }
                    if (TextUtils.isEmpty(localPath)) {
                        // 没有原图的情况，需要把成功的压缩图作为源文件
                        localPath = IMImageMsg.this.url;
                    }
                    // 上传成功后，用返回的地址替换 url
                    IMImageMsg.this.url = url;
                    // The server address is saved to the store before the caller hears the result.
                    client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
                        @Override
                        public void done(int code, String errorMsg) {
                            callBack.done(code, errorMsg);
                        }
                    });
                } else {
                    callBack.done(code, errorMsg);
                }
                // 图片发送统计
                final HashMap<String, String> eventMap = new HashMap<>();
                // Recorded for both success and failure, with format and size measured on
                // localPath, the original file, rather than on the uploaded copy.
                eventMap.put("code", String.valueOf(code));
                eventMap.put("file_type", getShowType());
                eventMap.put("format", ImageUtils.getImageFormat(localPath));
                eventMap.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
                eventMap.put("size", String.valueOf(new File(localPath).length()));
                DataAnalysisUtils.trackEvent(client, Gmacs.EVENT_WOS_UPLOAD, eventMap);
            }
        });
    }

    /**
     * 图片在发送时的处理逻辑
     * 1、对原图尺寸太大的处理
     * 2、对原图存在角度的处理
     *
     * @param srcImgPath 待压缩的原始图片路径
     * @return 返回压缩后的图片路径
     */
    private String compressImage(WChatClient client, String srcImgPath) {
        // 压缩后的路径
        String desImgPath = srcImgPath;

        // 压缩后的图片，暂存对应的Bitmap
        Bitmap desBitmap = null;

        // Start time for the duration reported in the compression event.
        long startTime = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcImgPath, options);
        int rawHeight = options.outHeight;
        int rawWidth = options.outWidth;
        // An unreadable image is sent as it is, and the compression event records code -1.
        if (rawWidth <= 0 || rawHeight <= 0) {
            trackCompressEvent(client, srcImgPath, false, startTime);
            return srcImgPath;
        }
        float rawRatio = (float) rawWidth / rawHeight;
        // Images taller than 1280 or wider than 960 are scaled, except very tall ones (height over
        // 2560, width under 960) and very wide ones (height under 1280, width over 1920). For
        // example, 3000x4000 is scaled, but 800x3000 is not.
        if ((rawHeight > 1280 || rawWidth > 960) && !(rawHeight > 2560 && rawWidth < 960) && !(rawHeight < 1280 && rawWidth > 1920)) {
            // 超过阈值的图片按比例缩放，超长图与超宽图除外
            float newHeight = 1280.0f;
            float newWidth = 960.0f;
            // 按比例计算缩放后的图片大小
            // 极限拉伸的点，临界点为3：4和4:3
            if (rawRatio < newWidth / newHeight) {
                newWidth = newHeight / rawHeight * rawWidth;
            } else if (rawRatio > newWidth / newHeight) {
                newHeight = newWidth / rawWidth * rawHeight;
            }
            // For 2000x4000 to 640x1280 both ratios are 3.125, so the sample size is 2.
            options.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, (int) newWidth, (int) newHeight);
            // The decoder scales by inTargetDensity over inDensity after sampling. For 2000 wide
            // with sample 2 that is 1000 times 1280 over 2000, giving the 640 target width.
            if (newWidth < options.outWidth) {
                options.inScaled = true;
                options.inDensity = options.outWidth;
                options.inTargetDensity = (int) newWidth * options.inSampleSize;
            }
            options.inJustDecodeBounds = false;
            try {
                // Running out of memory is caught so a failed decode falls back to the original
                // path.
                desBitmap = BitmapFactory.decodeFile(srcImgPath, options);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            if (desBitmap == null) {
                trackCompressEvent(client, srcImgPath, false, startTime);
                return srcImgPath;
            }
            // When FileUtils.getRotation returns a matrix, the bitmap is redrawn through it.
            Matrix matrix = FileUtils.getRotation(srcImgPath);
            if (matrix != null) {
                desBitmap = Bitmap.createBitmap(desBitmap, 0, 0, desBitmap.getWidth(), desBitmap.getHeight(), matrix, true);
            }

        } else {
            /*
             * 未超过规定阈值的图片（以及超长图、超宽图）
             * 1、旋转角度
             * 2、原图不旋转角度
             */
            Matrix matrix = FileUtils.getRotation(srcImgPath);
            if (matrix != null) {
                // A full decode with no sampling, since only rotation is applied here.
                options.inJustDecodeBounds = false;
                try {
                    desBitmap = BitmapFactory.decodeFile(srcImgPath, options);
                    if (desBitmap == null) {
                        return srcImgPath;
                    }
                    desBitmap = Bitmap.createBitmap(desBitmap, 0, 0, desBitmap.getWidth(), desBitmap.getHeight(), matrix, true);
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                }
            }
        }

        if (desBitmap == null) {
            trackCompressEvent(client, srcImgPath, false, startTime);
            return srcImgPath;
        }

        // Compressed copies go into an app cache subfolder and get a generated file name.
        File file = FileUtils.getCacheDir(ClientManager.appContext, "WChat/image");

        // If the folder can neither be found nor created, the original path is returned.
        if (file.exists() || file.mkdirs()) {
            file = new File(file, FileUtils.generateFileName());
        } else {
            return desImgPath;
        }

        BufferedOutputStream baos = null;
        try {
            baos = new BufferedOutputStream(new FileOutputStream(file));
            // Images with alpha are written as PNG to keep transparency, where Android ignores the
            // quality value; all others are written as JPEG at quality 80.
            desBitmap.compress(desBitmap.hasAlpha() ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, baos);
            // desImgPath switches to the new file only once compress has returned; if the file
            // cannot be opened, the original path is returned.
            desImgPath = file.getAbsolutePath();
            trackCompressEvent(client, desImgPath, true, startTime);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            trackCompressEvent(client, desImgPath, false, startTime);
        } finally {
            CloseUtil.closeQuietly(baos);
        }
        return desImgPath;
    }

    /**
     * Returns the largest power of two not above the smaller of the two ratios. For example,
     * ratios 3.125 and 4.2 give 2, and any ratio below 2 gives 1.
     */
    private int calculateSampleSize(int rawWidth, int rawHeight, int expectedWidth, int expectedHeight) {
        double ratioWidth = (double) rawWidth / expectedWidth;
        double ratioHeight = (double) rawHeight / expectedHeight;
        double inSampleSize = Math.min(ratioWidth, ratioHeight);
        int result = 1;

        while (result * 2 <= inSampleSize) {
            result *= 2;
        }
        return result;
    }

    /**
     * 图片压缩统计
     */
    private void trackCompressEvent(WChatClient context, String desImgPath, boolean isSuccess, long startTime) {
        final HashMap<String, String> eventMap = new HashMap<String, String>();
        eventMap.put("code", String.valueOf(isSuccess ? 0 : -1));
        eventMap.put("file_type", getShowType());
        // Format comes from localPath, the original, while size comes from desImgPath, which is
        // the compressed file on success and the source on failure.
        eventMap.put("format", ImageUtils.getImageFormat(localPath));
        eventMap.put("duration", String.valueOf(System.currentTimeMillis() - startTime));
        eventMap.put("size", String.valueOf(new File(desImgPath).length()));
        DataAnalysisUtils.trackEvent(context, Gmacs.EVENT_WOS_COMPRESS, eventMap);
    }

    @Override
    public String getPlainText() {
        // Fixed placeholder shown instead of the image in plain-text contexts.
        return "[图片]";
    }

    @Override
    public String toString() {
        return "IMImageMsg{" +
                ", mUrl='" + url + '\'' +
                ", mWidth=" + width +
                ", mHeight=" + height +
                ", sendProgress=" + sendProgress +
                '}';
    }

}
