/*
 * Singleton client of a Messenger link to ComPubService, which asks that service to compose a
 * video from a ComPubMessage and then upload it. safeBindComPubService starts and binds the
 * service; once it connects, the client registers its reply Messenger. ClientHandler handles the
 * replies on the main looper, moving mState through the idle, compose, upload and failure states
 * and passing each event on to the IComPubListener. startComPubWork, restartComPubWork and
 * cancelComPubWork send nothing until the binding is up and mState permits the request. On upload
 * success or on cancel, clearDate may save the video to the media store, deletes the job's
 * temporary files, resets state, drops the listener and stops and unbinds the service, so the next
 * job needs a new bind.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Log;

import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;

import java.io.File;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

/**
 * 转码上传管理
 */

public class ComPubManager {

    /**
     * 服务状态
     */
    private static final int SERVICE_IDLE = 0;
    /**
     * The code only ever compares these values for equality; idle and the two failure states are
     * the ones from which a new job is accepted.
     */
    private static final int SERVICE_COMPLETE = 1;
    private static final int SERVICE_COMPLETE_FAILED = 4;
    private static final int SERVICE_UPLOAD = 3;
    private static final int SERVICE_UPLOAD_FAILED = 5;

    /**
     * 服务绑定
     */
    final static String KEY_COMPUB_MESSAGE = "message";
    /**
     * Bundle keys for the JSON form of the ComPubMessage and, when an upload is restarted, the
     * composed video path.
     */
    final static String KEY_VIDEO_PATH = "video_path";
    private static final String SERVICE_NAME = "ComPubManager";
    /**
     * Set when the service connects; sendMessageToService returns early while this is null.
     */
    private Messenger mServerMessenger = null;
    /**
     * True from onServiceConnected until safeUnbindCheckService or onServiceDisconnected.
     */
    private boolean mIsComPubServiceBound;

    private Messenger mClientMessenger;
    private MyComPubServiceConnection mClientServiceConnection;
    /**
     * Kept so that safeUnbindCheckService stops the same service that was started.
     */
    Intent intent;
    /**
     * Codes sent to the service in Message.what.
     */
    final static int CLIENT_MSG_REGIST_CLIENT = 0x01;
    final static int CLIENT_MSG_START_COMPLETE = 0x02;
    final static int CLIENT_MSG_START_UPLOAD = 0x03;
    final static int CLIENT_MSG_CANCEL_COMPLETE = 0x04;
    final static int CLIENT_MSG_CANCEL_UPLOAD = 0x05;

    private Context mContext;
    /**
     * Written by the main-looper handler and by clearDate, and read by the public methods that
     * gate work.
     */
    private volatile int mState;
    private ComPubMessage mCurrentMessage;
    private IComPubListener mComPubListener;
    private String mVideoPath;
    private static ComPubManager mMsgComPubManager;
    /**
     * While on, log writes at error level under the SERVICE_NAME tag.
     */
    private boolean localLogSwitch = true;

    private static final int ERROR_COMPLETE = 0x10;
    private static final int ERROR_STATE = 0x12;
    private static final int ERROR_UPLOAD = 0x11;

    private ComPubManager(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Returns null for a null context. Otherwise the first call fixes the application context for
     * the singleton and later contexts are ignored; creation is double-checked under the class
     * lock.
     */
    public static ComPubManager init(Context context) {
        if (context == null) {
            return null;
        }
        if (mMsgComPubManager == null) {
            synchronized (ComPubManager.class) {
                context = context.getApplicationContext();
                if (mMsgComPubManager == null) {
                    mMsgComPubManager = new ComPubManager(context);
                }
            }
        }
        return mMsgComPubManager;
    }

    /**
     * 绑定服务（一次绑定，异步回调）
     */
    public void safeBindComPubService(IComPubListener cb) {
        if (mContext == null || cb == null) {
            return;
        }
        // The service is started before binding so it remains a started service, which is why
        // unbinding also calls stopService. bindService completes asynchronously through
        // MyComPubServiceConnection, so mServerMessenger is still unset when this method returns.
        try {
            mComPubListener = cb;
            intent = new Intent(mContext, ComPubService.class);
            mContext.startService(intent);

            mClientServiceConnection = new MyComPubServiceConnection();
            //这个 Messenger 接收服务端发回的消息。
            mClientMessenger = new Messenger(new ClientHandler(Looper.getMainLooper()));
            mContext.bindService(intent, mClientServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 检测后台服务，清理和停止后台服务。
     */
    public void safeUnbindCheckService() {
        if (this.mContext == null) {
            return;
        }
        // Stop and unbind happen only while the flag is set, and the flag is cleared in every
        // case.
        if (mIsComPubServiceBound) {
            this.mContext.stopService(intent);
            this.mContext.unbindService(mClientServiceConnection);
            log("unbind_checkservice");
        }
        mIsComPubServiceBound = false;
    }

    private void registComPubClient() {
        if (!mIsComPubServiceBound) {
            return;
        }
        if (mServerMessenger == null) {
            return;
        }
        // replyTo tells the service where to send its status messages;
        // COMPUB_REGIST_CLIENT_SUCCESS confirms the registration.
        final Message msg = Message.obtain(null, CLIENT_MSG_REGIST_CLIENT, 0, 0);
        msg.replyTo = mClientMessenger;
        try {
            mServerMessenger.send(msg);
            log("regist_client_start");
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息到{@link ComPubService}中。
     */
    private void sendMessageToService(final int code, Bundle extra) {
        // When not connected the send is dropped without notice, and a RemoteException is only
        // printed.
        if (mServerMessenger == null) {
            return;
        }
        Message mstart = Message.obtain(null, code);
        if (extra != null) {
            mstart.setData(extra);
        }
        try {
            mServerMessenger.send(mstart);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启合成任务
     */
    public void startComPubWork(ComPubMessage data) {
        if (!mIsComPubServiceBound) {
            return;
        }
        if (mServerMessenger == null) {
            return;
        }
        // Rejected with ERROR_STATE and the current state unless the manager is idle or a run has
        // failed. Null data is ignored without notice once these checks pass.
        if ((mState != SERVICE_IDLE && SERVICE_COMPLETE_FAILED != mState && SERVICE_UPLOAD_FAILED != mState)) {
            if (mComPubListener != null) {
                mComPubListener.onError(ERROR_STATE, "必须在空闲状态下才可以进行合成上传工作，当前状态：" + mState);
            }
            return;
        }
        if (data != null) {
            log("开始合成");
            // Kept for restartComPubWork and clearDate. mState does not change here; it changes
            // when the service answers with COMPUB_COMPLETE_START.
            mCurrentMessage = data;
            GsonUtil gsonUtil = GsonUtil.getInstance();
            String json = gsonUtil.objectToString(data);
            Bundle aa = new Bundle();
            aa.putString(KEY_COMPUB_MESSAGE, json);
            sendMessageToService(CLIENT_MSG_START_COMPLETE, aa);
        }
    }

    /**
     * 重新开启任务
     */
    public void restartComPubWork() {
        log("重新开启任务当前状态：" + mState);
        if (!mIsComPubServiceBound) {
            return;
        }
        if (mServerMessenger == null) {
            return;
        }
        if (mComPubListener == null) {
            return;
        }
        // After a compose failure the whole job is resent. After an upload failure only the upload
        // is resent, with the mVideoPath received at COMPUB_COMPLETE_SUCCESS. If the needed data
        // is missing, either branch sends nothing.
        if (SERVICE_COMPLETE_FAILED == mState) {
            if (mCurrentMessage != null) {
                log("重新开始合成");
                GsonUtil gsonUtil = GsonUtil.getInstance();
                String json = gsonUtil.objectToString(mCurrentMessage);
                Bundle aa = new Bundle();
                aa.putString(KEY_COMPUB_MESSAGE, json);
                sendMessageToService(CLIENT_MSG_START_COMPLETE, aa);
            }
        } else if (SERVICE_UPLOAD_FAILED == mState) {
            if (mCurrentMessage != null && mVideoPath != null) {
                log("重新开始上传");
                GsonUtil gsonUtil = GsonUtil.getInstance();
                String json = gsonUtil.objectToString(mCurrentMessage);
                Bundle aa = new Bundle();
                aa.putString(KEY_COMPUB_MESSAGE, json);
                aa.putString(KEY_VIDEO_PATH, mVideoPath);
                sendMessageToService(CLIENT_MSG_START_UPLOAD, aa);
            }
        } else {
            mComPubListener.onError(ERROR_STATE, "重新开启合成上传服务必须在合成失败或者上传失败的状态下，当前状态：" + mState);
        }
    }

    /**
     * 取消任务
     */
    public void cancelComPubWork() {
        log("合成上传任务当前状态：" + mState);
        if (!mIsComPubServiceBound) {
            return;
        }
        if (mServerMessenger == null) {
            return;
        }
        if (mComPubListener == null) {
            return;
        }
        // While composing or uploading, a cancel message is sent first; in either failure state
        // nothing is sent. All of these cases then fall through to clearDate(false), while the
        // idle state reports ERROR_STATE and returns.
        if (SERVICE_COMPLETE == mState) {
            log("取消合成操作");
            sendMessageToService(CLIENT_MSG_CANCEL_COMPLETE, null);

        } else if (SERVICE_UPLOAD == mState) {
            log("取消上传操作");
            sendMessageToService(CLIENT_MSG_CANCEL_UPLOAD, null);

        } else if (SERVICE_COMPLETE_FAILED != mState && SERVICE_UPLOAD_FAILED != mState) {
            mComPubListener.onError(ERROR_STATE, "取消合成上传服务必须在合成上传中的状态下，或者上传合成失败，当前状态：" + mState);
            return;
        }
        //都为清理数据
        clearDate(false);
    }


    /**
     * 检测服务当前状态
     * 这里在后台不是正常运行的情况下，不检测正确性。
     */
    public boolean checkServiceState() {
        log("当前状态" + mState);
        // An unbound manager reports true, so it counts as free for new work.
        if (!mIsComPubServiceBound) {
            return true;
        }
        return mState == SERVICE_IDLE || SERVICE_COMPLETE_FAILED == mState || SERVICE_UPLOAD_FAILED == mState;
    }

    private void clearDate(boolean result) {
        //存入相册
        if (mVideoPath != null && result) {
            log("本次合成上传操作成功");
            try {
                insertVideoToMediaStore(mContext, mVideoPath);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        log("clear数据");
        // Deletes the sticker, cover and gif files and each recorded music file, removing the
        // music entries from the message's list as it goes.
        if (mCurrentMessage != null) {
            //清理贴纸/封面/gif
            File stickerFile = new File(mCurrentMessage.getStickerPath());
            File coverFile = new File(mCurrentMessage.getCoverPath());
            File gifFile = new File(mCurrentMessage.getGifPath());
            clearSaveFile(stickerFile);
            clearSaveFile(coverFile);
            clearSaveFile(gifFile);
            //清理音频缓存
            List<String> musicList = mCurrentMessage.getRecord_musicList();
            for (Iterator it = musicList.iterator(); it.hasNext(); ) {
                String path = (String) it.next();
                clearSaveFile(new File(path));
                it.remove();
            }
        }
        // With the listener cleared and the service unbound, new work needs safeBindComPubService
        // again.
        mState = SERVICE_IDLE;
        mVideoPath = null;
        mComPubListener = null;
        mCurrentMessage = null;
        //解绑服务
        safeUnbindCheckService();
    }

    private class ClientHandler extends Handler {
        ClientHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(final Message msg) {
            if (msg == null) {
                return;
            }
            Bundle bundle = msg.getData();
            // Values arrive in the Bundle under fixed keys. Each case updates mState where it
            // applies and then calls the listener if one is set.
            switch (msg.what) {
                case ComPubService.COMPUB_REGIST_CLIENT_SUCCESS:
                    //注册成功
                    log("regist_client_success");
                    mState = SERVICE_IDLE;
                    if (mComPubListener != null) {
                        mComPubListener.bindSuccess();
                    }
                    break;
                case ComPubService.COMPUB_COMPLETE_START:
                    log("compub_complete_start");
                    mState = SERVICE_COMPLETE;
                    if (mComPubListener != null) {
                        mComPubListener.completeStart();
                    }
                    break;
                case ComPubService.COMPUB_COMPLETE_LODING:
                    int progress = bundle.getInt("key_complete_progress");
                    log("compub_complete_loding:" + progress);
                    if (mComPubListener != null) {
                        mComPubListener.completeProgress(progress);
                    }
                    break;
                case ComPubService.COMPUB_COMPLETE_SUCCESS:
                    //转码成功
                    mVideoPath = bundle.getString("key_complete_success");
                    log("compub_complete_success");
                    if (mComPubListener != null) {
                        mComPubListener.completeSuccess(mVideoPath);
                    }
                    break;
                case ComPubService.COMPUB_COMPLETE_FAILED:
                    //转码失败
                    mState = SERVICE_COMPLETE_FAILED;
                    log("compub_complete_failed");
                    String errorMessage = bundle.getString("key_error");
                    if (mComPubListener != null) {
                        mComPubListener.onError(ERROR_COMPLETE, errorMessage);
                    }
                    break;
                case ComPubService.COMPUB_UPLOAD_START:
                    mState = SERVICE_UPLOAD;
                    log("compub_upload_start");
                    if (mComPubListener != null) {
                        mComPubListener.uploadStart();
                    }
                    break;
                case ComPubService.COMPUB_UPLOAD_LODING:
                    int upload = bundle.getInt("key_upload_progress");
                    log("compub_upload_loding:" + upload);
                    if (mComPubListener != null) {
                        mComPubListener.uploadProgress(upload);
                    }
                    break;
                case ComPubService.COMPUB_UPLOAD_SUCCESS:
                    //上传成功
                    if (mComPubListener != null) {
                        String json = bundle.getString("key_upload_success");
                        log("compub_upload_success");
                        mComPubListener.uploadSuccess(json);
                    }
                    // Runs whether or not a listener is set, saving the video and stopping the
                    // service.
                    clearDate(true);
                    break;
                case ComPubService.COMPUB_UPLOAD_FAILED:
                    // mState becomes SERVICE_UPLOAD_FAILED only inside this listener check; in
                    // that state restartComPubWork can resend the upload.
                    if (mComPubListener != null) {
                        log("compub_upload_failed");
                        mState = SERVICE_UPLOAD_FAILED;
                        String uploadError = bundle.getString("key_error");
                        mComPubListener.onError(ERROR_UPLOAD, uploadError);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private class MyComPubServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(final ComponentName className, final IBinder iBinder) {
            log("onServiceConnected");
            // The binder is wrapped for sending and the flag is set before registration, because
            // registComPubClient needs both.
            mServerMessenger = new Messenger(iBinder);
            mIsComPubServiceBound = true;
            registComPubClient();
        }

        @Override
        public void onServiceDisconnected(final ComponentName componentName) {
            log("onServiceDisconnected");
            // Only the flag is cleared and mServerMessenger stays set; the public work methods
            // check the flag first.
            mIsComPubServiceBound = false;
        }
    }

    private void log(String message) {
        if (localLogSwitch) {
            Log.e(SERVICE_NAME, SERVICE_NAME + ":" + message);
        }
    }

    /**
     * 清除缓存
     */
    public void clearSaveFile(File file) {
        // Deletes a directory's contents before the directory itself, since File.delete fails on a
        // non-empty directory. A file that does not exist is skipped.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                clearSaveFile(files[i]);
            }
            file.delete();
        } else {
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 保存视频到手机相册
     */
    public static void insertVideoToMediaStore(final Context context, final String videoFilePath) {
        MediaMetadataRetriever retriever = null;
        try {
            // Width, height and duration come from the file's metadata, and the retriever is
            // released before the insert.
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(videoFilePath);
            String wi = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String he = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            // A missing metadata value makes the parse throw; the catch below receives that error
            // and rethrows it.
            int width = Integer.valueOf(wi);
            int height = Integer.valueOf(he);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            long duration = Long.parseLong(durationStr);
            retriever.release();
            retriever = null;

            //注意 datetaken 的时间单位是毫秒。
            long timeWrap = getTimeWrap(Calendar.getInstance().getTimeInMillis());
            ContentValues values = initCommonContentValues(videoFilePath, timeWrap);
            values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, timeWrap);
            // Duration, width and height are written only when positive, and width and height only
            // above API level 16.
            if (duration > 0) {
                values.put("duration", duration);
            }

            if (Build.VERSION.SDK_INT > 16) {
                if (width > 0) {
                    values.put("width", width);
                }
                if (height > 0) {
                    values.put("height", height);
                }
            }
            //视频类型
            values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(videoFilePath));
            // Inserted into the shared external video collection; the DATA column holds the file's
            // absolute path.
            context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Throwable mediaError) {
            // The retriever is released here only if the failure happened before its normal
            // release; the original error is then rethrown unchecked.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Throwable releaseError) {
                    releaseError.printStackTrace();
                }
            }
            throw sneakyThrow(mediaError);
        }
    }

    //初始化通过的video参数。
    private static ContentValues initCommonContentValues(String videoPath, final long timetaken) {
        ContentValues values = new ContentValues();
        File videoFile = new File(videoPath);
        long timeWrap = getTimeWrap(timetaken);
        values.put(MediaStore.Video.VideoColumns.TITLE, videoFile.getName());
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, videoFile.getName());
        // DATE_MODIFIED and DATE_ADDED get the same time as DATE_TAKEN, in seconds.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, timeWrap / 1000);
        values.put(MediaStore.MediaColumns.DATE_ADDED, timeWrap / 1000);
        values.put(MediaStore.MediaColumns.DATA, videoFile.getAbsolutePath());
        // File length in bytes at the time of the insert.
        values.put(MediaStore.MediaColumns.SIZE, videoFile.length());
        return values;
    }

    private static long getTimeWrap(long dateTakenTime) {
        // A non-positive time falls back to the current clock.
        if (dateTakenTime <= 0) {
            dateTakenTime = System.currentTimeMillis();
        }
        return dateTakenTime;
    }

    private static String getVideoMimeType(String path) {
        // Chosen by the path's ending only: mp4 or mpeg4 gives video/mp4, 3gp gives video/3gpp,
        // and anything else defaults to video/mp4.
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")) {
            return "video/mp4";
        } else if (lowerPath.endsWith("3gp")) {
            return "video/3gpp";
        }
        return "video/mp4";
    }

    // 不声明受检异常而原样抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of generic erasure the cast to T has no effect at run time, so even a checked
        // Throwable passes through. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
