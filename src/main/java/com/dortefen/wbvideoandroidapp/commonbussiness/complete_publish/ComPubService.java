/*
 * Runs a bound service that, on Messenger requests from a client, exports an edited video, uploads
 * its cover and file, and publishes the result. The client first registers its reply Messenger,
 * then sends a start-complete request whose JSON payload becomes a ComPubMessage. VideoExport
 * renders the video, and its listener sends start, progress, the saved path or an error back as
 * COMPUB_COMPLETE_* messages. A later start-upload request reads the exported file's metadata,
 * uploads the cover, uploads the video and then posts the collected VideoConfig. WOS_TYPE records
 * which stage is running, so the shared upload callbacks know what to do next, and each step
 * leaves fields that the next step reads.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish;

import android.app.IntentService;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.editor.EditorCodecManager;
import com.zenvelor.editor.ExportConfig;
import com.zenvelor.report.ReportDataManager;
import com.dortefen.wbvideoandroidapp.common.thirdparty.json.GsonUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.ComPubMessage;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.bean.VideoConfig;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.export.VideoExport;
import com.dortefen.wbvideoandroidapp.commonbussiness.complete_publish.export.VideoExportListener;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.publishvideo.PublishVideoPathRequest;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken.WosToken;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.wostoken.WosTokenRequest;
import com.dortefen.wos.WError;
import com.dortefen.wos.WFilePathInfo;
import com.dortefen.wos.WUploadManager;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class ComPubService extends IntentService implements
		WUploadManager.OnUploadListener,WUploadManager.OnUploadProgressListener{

	private static final String SERVICE_NAME = "ComPubService";

	/**
	 * Reply codes sent in Message.what to the client's Messenger: 0 to 4 cover registration and
	 * the export stage, 5 to 8 the upload stage.
	 */
	static final int COMPUB_REGIST_CLIENT_SUCCESS = 0;
	static final int COMPUB_COMPLETE_START = 1;
	static final int COMPUB_COMPLETE_SUCCESS = 2;
	static final int COMPUB_COMPLETE_LODING = 3;
	static final int COMPUB_COMPLETE_FAILED = 4;

	static final int COMPUB_UPLOAD_START = 5;
	static final int COMPUB_UPLOAD_SUCCESS = 6;
	static final int COMPUB_UPLOAD_LODING = 7;
	static final int COMPUB_UPLOAD_FAILED = 8;

	/**
	 * Bundle keys used in those replies: an error text, the progress as an int, and the result as
	 * a string, which is the saved path for export and the returned "short" value for upload.
	 */
	static final String KEY_ERROR = "key_error";

	static final String KEY_COMPLETE_PROGRESS = "key_complete_progress";
	static final String KEY_COMPLETE_SUCCESS = "key_complete_success";

	static final String KEY_UPLOAD_PROGRESS = "key_upload_progress";
	static final String KEY_UPLOAD_SUCCESS = "key_upload_success";

	private boolean localLogSwitch = true;
	private ComPubServerHandler mComPubServerHandler;
	private Messenger mServerMessenger;
	/**
	 * Set from replyTo when a client registers; until then every reply is dropped.
	 */
	private Messenger mClientMessenger;

	/**
	 * Current upload stage, one of the three values below; set at the start of uploadCover,
	 * uploadFile and postVideo and read by the shared upload callbacks.
	 */
	private int WOS_TYPE;

	private int WOS_TYPE_COVER = 1;

	private int WOS_TYPE_SHORT = 2;
	private int POST_FILE = 3;

	private VideoExport mVideoExport = null;
	private ComPubMessage mComPubMessage;
	private String mVideoPath;
	private VideoConfig mVideoConfig;
	/**
	 * Static so that the static nested WBWFilePathInfo can read the app id, host and bucket of the
	 * token most recently passed to commonWosRequest.
	 */
	private static WosToken mWosToken;
	private WBWFilePathInfo mFilePathInfo;
	private String mUploadTaskId;
	/**
	 * Reset to 0 by completeVideo and passed as the last WBWFilePathInfo constructor argument for
	 * both uploads.
	 */
	private long mWosFileExpire;

	public ComPubService() {
		super(SERVICE_NAME);
		log("create_ComPubService_success");

		// The Handler is created in the constructor, so client requests are handled on the looper
		// of the thread that constructs the service; the Messenger wraps it for onBind.
		mComPubServerHandler = new ComPubServerHandler();
		mServerMessenger = new Messenger(mComPubServerHandler);

	}

	@Override
	public void setIntentRedelivery(boolean enabled) {
		super.setIntentRedelivery(enabled);
	}

	@Override
	public void onCreate() {
		log("onCreate");
		ReportDataManager.getInstance().init(this, "shangjiaduan", "huangye");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Clients talk to the service only through this binder; onHandleIntent is empty, so started
	 * intents do no work.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		log("onBind");
		return mServerMessenger.getBinder();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		log("onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}

	@Override
	public void onDestroy() {
		log("onDestroy");
		// Drops pending client requests and frees the last exporter before the service goes away.
		if (mComPubServerHandler != null) {
			mComPubServerHandler.removeCallbacksAndMessages(null);
		}
		if (mVideoExport != null) {
			mVideoExport.release();
		}
		super.onDestroy();
	}

	/**
	 * Sends one reply code with an optional Bundle; if no client is registered or the client's
	 * process is gone (RemoteException), the reply is silently lost.
	 */
	private void sendMessageToClient(int what, Bundle bundle) {
		if (mClientMessenger == null) {
			return;
		}
		Message replyMessage = Message.obtain(null, what);
		if (bundle != null) {
			replyMessage.setData(bundle);
		}

		try {
			mClientMessenger.send(replyMessage);
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Parses the edit description from the message, builds the encoder settings and starts a fresh
	 * export; results arrive later through the listener set up in createVideoExport.
	 */
	private void completeVideo(ComPubMessage comPubMessage) {
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(comPubMessage.getJsonObject());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Bad JSON ends the request here with only a log line; the client gets no failure reply.
		if (jsonObject == null) {
			log("jsonObject生成失败");
			return;
		}
		mWosFileExpire = 0;
		ReportDataManager.getInstance().setEnvironmentInfo(1, "shangjiaduan", "huangye");
		ExportConfig exportConfig = createExportConfig(comPubMessage);
		createVideoExport(comPubMessage.getCodecType());
		log(jsonObject.toString());
		mVideoExport.export(jsonObject, exportConfig,comPubMessage.getVideoVolume(),comPubMessage.getMusicVolume(),comPubMessage.getDisplayMode());
	}

	/**
	 * Chooses a bitrate from the shorter output side and the codec type. For example, a 720x1280
	 * output has a shorter side of 720, which gives 2,250,000 with FFMPEG and 4,000,000 with
	 * MEDIACODEC; any other codec type gets 2,000,000.
	 */
	private ExportConfig createExportConfig(ComPubMessage comPubMessage) {

		int completeSideMin = Math.min(comPubMessage.getCompleteHeight(), comPubMessage.getCompleteWidth());
		int bitrate;
		// In the FFMPEG table a shorter side of exactly 1080 gives 2,000,000, and only sides above
		// 1080 reach 4,000,000.
		if (comPubMessage.getCodecType().equals(EditorCodecManager.CodecType.FFMPEG)) {
			if (completeSideMin < 480) {
				bitrate = 500 * 1000;
			} else if (completeSideMin >= 480 && completeSideMin < 540) {
				bitrate = 750 * 1000;
			} else if (completeSideMin >= 540 && completeSideMin < 720) {
				bitrate = 1250 * 1000;
			} else if (completeSideMin >= 720 && completeSideMin < 1080) {
				bitrate = 2250 * 1000;
			} else if (completeSideMin <= 1080) {
				bitrate = 2000 * 1000;
			}else {
				bitrate = 4000 * 1000;
			}
		} else if(comPubMessage.getCodecType().equals(EditorCodecManager.CodecType.MEDIACODEC)) {
			if (completeSideMin < 480) {
				bitrate = 500 * 1000;
			} else if (completeSideMin >= 480 && completeSideMin < 540) {
				bitrate = 1500 * 1000;
			} else if (completeSideMin >= 540 && completeSideMin < 720) {
				bitrate = 2500 * 1000;
			} else if (completeSideMin >= 720 && completeSideMin < 1080) {
				bitrate = 4000 * 1000;
			} else if (completeSideMin >= 1080) {
				bitrate = 6000 * 1000;
			}else {
				bitrate = 2000 * 1000;
			}
		}else {
			bitrate = 2000 * 1000;
		}
		ExportConfig exportConfig = new ExportConfig
				.Builder()
				.setWidth(comPubMessage.getCompleteWidth())
				.setHeight(comPubMessage.getCompleteHeight())
				.setBitRate(bitrate)
				.setEncoderFormat(1)
				.setVideoSavePath(comPubMessage.getOutputPath())
				.build();
		return exportConfig;
	}

	/**
	 * Releases any earlier exporter before replacing it. The latest one is released in
	 * onDestroy.
	 */
	private void createVideoExport(EditorCodecManager.CodecType codecType) {
		if (mVideoExport != null) {
			mVideoExport.release();
		}
		mVideoExport = new VideoExport(this.getApplicationContext(), codecType, new VideoExportListener() {

			@Override
			public void onExportStarted() {
				sendMessageToClient(COMPUB_COMPLETE_START, null);
			}

			@Override
			public void onExporting(int progress) {
				log("onExporting:" + progress);
				Bundle bundle = new Bundle();
				bundle.putInt(KEY_COMPLETE_PROGRESS, progress);
				sendMessageToClient(COMPUB_COMPLETE_LODING, bundle);
			}

			@Override
			public void onExportStopped(JSONObject jsonObject) {
				// If the result JSON has no "videoSavePath", the exception is swallowed and the
				// empty path takes the failure branch below.
				String videoPath = "";
				try {
					videoPath = jsonObject.getString("videoSavePath");
				} catch (Exception e) {
					e.printStackTrace();
				}

				// A missing path is only logged; the client receives neither a success nor a
				// failure reply for this export.
				if (videoPath == null || TextUtils.isEmpty(videoPath)) {
					log("视频生成失败，生成VideoPath为空");
				} else {
					log("onExportStopped合成成功");
					// Saved so that a later start-upload request can upload this file.
					mVideoPath = videoPath;
					Bundle bundle = new Bundle();
					bundle.putString(KEY_COMPLETE_SUCCESS, videoPath);
					sendMessageToClient(COMPUB_COMPLETE_SUCCESS, bundle);
				}
			}

			@Override
			public void onExportCanceled() {
			}

			@Override
			public void onError(int errorCode, String errorMessage) {
				log("onError--code:"+errorCode+"  message:"+errorMessage);
				Bundle bundle = new Bundle();
				bundle.putString(KEY_ERROR, "onError--code:"+errorCode+"  message:"+errorMessage);
				sendMessageToClient(COMPUB_COMPLETE_FAILED, bundle);
			}

		});
	}

	/**
	 * 客户端调用，取消合成任务
	 */
	private void cancelComplete() {
		mVideoExport.cancelExport();
	}

	/**
	 * Starts the upload chain for the exported file: it reports upload start, reads the file's
	 * metadata into mVideoConfig, and the cover upload then triggers the video upload and the
	 * publish step in turn.
	 */
	private void handleUploadFile(String videopath) {
		mVideoPath = videopath;
		sendMessageToClient(COMPUB_UPLOAD_START, null);
		mVideoConfig = creatVideoDate(videopath);
		uploadCover();
	}

	/**
	 * Builds the publish metadata from the file itself: the duration in ms, the width and height
	 * read by MediaMetadataRetriever, the byte size from File.length (0 if the path is not a
	 * regular file) and the title from the last start-complete message.
	 */
	private VideoConfig creatVideoDate(String videopath) {
		MediaMetadataRetriever retr = new MediaMetadataRetriever();
		retr.setDataSource(videopath);
		long dur = Long.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		int wid = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
		int height = Integer.valueOf(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

		// The retriever is released only after all three values are read; errors from release are
		// ignored.
		try {
			retr.release();
		} catch (Exception ignored) {
		}
		int fileSize = 0;
		File fileSizeTemp = new File(videopath);
		if (fileSizeTemp.exists() && fileSizeTemp.isFile()) {
			// The cast to int wraps for files of 2 GiB or more.
			fileSize = (int) fileSizeTemp.length();
		}

		VideoConfig videoConfig = new VideoConfig(String.valueOf(wid),
				String.valueOf(height),
				String.valueOf(dur),
				String.valueOf(fileSize),
				String.valueOf(mComPubMessage.getTitle())
		);
		return videoConfig;
	}

	/**
	 * Requests an upload token for a PNG cover and uploads the cover image named in the current
	 * ComPubMessage; token errors and parse errors are sent to the client as COMPUB_UPLOAD_FAILED.
	 */
	private void uploadCover() {
		log("wos开始上传封面");
		WOS_TYPE = WOS_TYPE_COVER;
		WosTokenRequest wosTokenRequest = new WosTokenRequest("COVER", "png");
		wosTokenRequest.getData(new BaseRequestAsyncService.RequestResponse<WosToken>() {
			@Override
			public void onSuccess(int code, String message, WosToken response) {
				try {
					if (code == 0) {
						log("上传封面成功");
						WosToken wosToken = response;
						commonWosRequest(wosToken,mComPubMessage.getCoverPath());
					} else {
						log("上传错误Acme视频" +code+message);
						Bundle bundle = new Bundle();
						bundle.putString(KEY_ERROR, "上传错误Acme视频" +code+message);
						sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
					}
				} catch (Exception e) {
					log("上传错误本地数据解析出现异常");
					Bundle bundle = new Bundle();
					bundle.putString(KEY_ERROR, "上传错误本地数据解析出现异常");
					sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
					e.printStackTrace();
				}
			}

			@Override
			public void onFail(int httpcode, String error) {
				log("上传错误Acme视频" +error);
				Bundle bundle = new Bundle();
				bundle.putString(KEY_ERROR, "上传错误Acme视频" +httpcode+error);
				sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
			}
		});

	}

	/**
	 * Second stage, reached from onUploadSuccess after the cover: it requests an MP4 token and
	 * uploads the exported video at mVideoPath.
	 */
	private void uploadFile() {
		log("wos开始上传视频");
		WOS_TYPE = WOS_TYPE_SHORT;
		WosTokenRequest wosTokenRequest = new WosTokenRequest("SHORT", "mp4");
		wosTokenRequest.getData(new BaseRequestAsyncService.RequestResponse<WosToken>() {
			@Override
			public void onSuccess(int code, String message, WosToken response) {
				try {
					if (code == 0) {
						log("上传视频成功");
						WosToken wosToken = response;
						commonWosRequest(wosToken,mVideoPath);
					} else {
						log("上传错误Acme视频:"+code+message);
						Bundle bundle = new Bundle();
						bundle.putString(KEY_ERROR, "上传错误Acme视频:" +code+message);
						sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
					}
				} catch (Exception e) {
					log("上传错误-本地-数据解析出现异常");
					Bundle bundle = new Bundle();
					bundle.putString(KEY_ERROR, "上传错误-本地-数据解析出现异常");
					sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
				}
			}
			@Override
			public void onFail(int httpcode, String error) {
				log("上传错误Acme视频" +error);
				Bundle bundle = new Bundle();
				bundle.putString(KEY_ERROR, "上传错误Acme视频" +error);
				sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
			}
		});

	}

	/**
	 * Final stage: posts mVideoConfig, which by now holds the cover URL, the video URL and the
	 * file id, and reports the returned "short" value to the client as the upload result.
	 */
	private void postVideo() {
		log("开始上传视频");
		WOS_TYPE = POST_FILE;
		PublishVideoPathRequest publishVideoPathRequest = new PublishVideoPathRequest(mVideoConfig);
		publishVideoPathRequest.postData(new BaseRequestAsyncService.RequestResponse<String>() {
			@Override
			public void onSuccess(int code, String message, String response) {
				try {
					// A response missing "code", "message" or "short", or one that is not JSON,
					// throws into the catch below and is reported as a local parse error.
					JSONObject jsonData = new JSONObject(response);
					int resCode = jsonData.getInt("code");
					String resMessage = jsonData.getString("message");
					String resUrl = jsonData.getString("short");
					log(""+resUrl);
					if (resCode == 0 && resUrl != null) {
						Bundle bundle = new Bundle();
						bundle.putString(KEY_UPLOAD_SUCCESS, resUrl);
						log("上传成功Acme视频:"+resCode+resMessage);
						sendMessageToClient(COMPUB_UPLOAD_SUCCESS, bundle);
					} else {
						log("上传错误Acme视频:"+resCode+resMessage);
						Bundle bundle = new Bundle();
						bundle.putString(KEY_ERROR, "上传错误Acme视频:"+resCode+resMessage);
						sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
					}
				} catch (Exception e) {
					log("上传错误本地数据解析出现异常");
					Bundle bundle = new Bundle();
					bundle.putString(KEY_ERROR, "上传错误本地数据解析出现异常");
					sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
				}
			}

			@Override
			public void onFail(int httpcode, String error) {
				log("上传错误Acme视频:" +error);
				Bundle bundle = new Bundle();
				bundle.putString(KEY_ERROR, "上传错误Acme视频:" +error);
				sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
			}
		});
	}

	/**
	 * Shared by both uploads: it stores the token for WBWFilePathInfo and starts an async upload
	 * with this service as both result and progress listener, keeping the task id for
	 * cancellation.
	 */
	private void commonWosRequest(WosToken wosToken,String path) {
		mWosToken = wosToken;
		mFilePathInfo = new WBWFilePathInfo(path,
				wosToken.getWos_token(),
				wosToken.getFile_name(),
				mWosFileExpire);

		// An invalid path info never reaches the upload manager; the client gets a failure reply
		// instead.
		if (mFilePathInfo.checkValid()) {
			mUploadTaskId = WUploadManager.get().uploadAsync(mFilePathInfo, this, this);
		} else {
			log("上传错误wos构造失败");
			Bundle bundle = new Bundle();
			bundle.putString(KEY_ERROR, "上传错误wos构造失败");
			sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
		}
	}

	/**
	 * Advances the chain by stage. After the cover it stores the cover URL and starts the video
	 * upload; after the video it stores its URL and file id and posts the metadata.
	 */
	@Override
	public void onUploadSuccess(String fileId, WUploadManager.WosUrl wosUrl) {
		if (WOS_TYPE == WOS_TYPE_COVER) {
			mVideoConfig.setCover_url(wosUrl.getUrl());
			uploadFile();
		}else {
			mVideoConfig.setUrl(wosUrl.getUrl());
			mVideoConfig.setFile_id(fileId);
			postVideo();
		}
	}

	@Override
	public void onUploadFailed(String s, WError wError) {
		log("上传错误wos后台" +s + wError.toString());
		Bundle bundle = new Bundle();
		bundle.putString(KEY_ERROR, "上传错误wos后台" +s + wError.toString());
		sendMessageToClient(COMPUB_UPLOAD_FAILED, bundle);
	}

	/**
	 * Reports progress only while the video is uploading; cover progress is not forwarded.
	 */
	@Override
	public void onUploadProgress(String taskId, long progress, long max) {
		if (WOS_TYPE == WOS_TYPE_SHORT) {
			// Multiplies by 100 in long arithmetic before dividing, so 3 of 12 bytes gives 300 /
			// 12 = 25.
			int precent = (int) (100 * progress / max);
			log("onUploadProgress: s" + taskId + "---l:" + progress + "---l1" + max+"--precent:"+precent);
			Bundle bundle = new Bundle();
			bundle.putInt(KEY_UPLOAD_PROGRESS, precent);
			sendMessageToClient(COMPUB_UPLOAD_LODING, bundle);
		}
	}

	/**
	 * Cancels only the most recent upload task, whichever of the cover or the video it was.
	 */
	private void onCancelUpload() {
		WUploadManager.get().cancelUploader(mUploadTaskId);
	}

	/**
	 * Upload descriptor whose app id, host and bucket come from the static mWosToken rather than
	 * the constructor, so it is valid only while that token is the one it was built with.
	 */
	private static class WBWFilePathInfo extends WFilePathInfo {
		public WBWFilePathInfo(String filePath, String wosToken, String fileID, long fileSize) {
			super(filePath, wosToken, fileID, fileSize);
		}

		@Override
		public String getAppId() {
			return mWosToken.getWos_app_id();
		}

		@Override
		public String getApiHost() {
			return mWosToken.getWos_upload_url();
		}

		@Override
		public String getBucket() {
			return mWosToken.getWos_bucket();
		}
	}

	/**
	 * All logging uses the error level and can be turned off with localLogSwitch.
	 */
	private void log(String msg) {

		if (localLogSwitch) {
			Log.e("ComPubService", "ComPubService:" + msg);
		}
	}

	/**
	 * Dispatches client requests by Message.what, using the request codes defined in
	 * ComPubManager.
	 */
	class ComPubServerHandler extends Handler {
		public ComPubServerHandler() {
		}

		@Override
		public void handleMessage(Message msg) {
			if (msg == null) return;
			// Requests sent by the client
			switch (msg.what) {
				case ComPubManager.CLIENT_MSG_REGIST_CLIENT:
					log("regist_client");
					// The last client to register replaces any earlier one; all later replies go
					// to its Messenger.
					mClientMessenger = msg.replyTo;
					sendMessageToClient(COMPUB_REGIST_CLIENT_SUCCESS, null);
					break;

				case ComPubManager.CLIENT_MSG_START_COMPLETE:
					Bundle bundle = msg.getData();
					ComPubMessage comPubMessage = null;
					if (bundle != null) {
						// The request Bundle carries the ComPubMessage as a JSON string under
						// "message"; a missing Bundle or a failed conversion leaves it null, and
						// the request is ignored.
						comPubMessage = GsonUtil.getInstance().GsonToBean(bundle.getString("message"), ComPubMessage.class);
					}
					if (comPubMessage != null) {
						log("start_compub");
						mComPubMessage = comPubMessage;
						completeVideo(comPubMessage);
					}
					break;
				case ComPubManager.CLIENT_MSG_START_UPLOAD:
					// Requires an earlier start-complete request, and uploads whatever path the
					// last successful export stored.
					if (mComPubMessage != null) {
						log("start_compub");
						handleUploadFile(mVideoPath);
					}
					break;
				case ComPubManager.CLIENT_MSG_CANCEL_COMPLETE:
					log("cancel_complete");
					cancelComplete();
					break;
				case ComPubManager.CLIENT_MSG_CANCEL_UPLOAD:
					log("cancel_upload");
					onCancelUpload();
					break;
				default:
					super.handleMessage(msg);
					break;
			}
			super.handleMessage(msg);
		}
	}
}
