/*
 * Represents a video chat message and runs its multi-step send pipeline. prepareSendMessage chains
 * prepareMetadata, validateVideo, uploadThumbnail, uploadVideo and a notifyHunter call. Each step
 * starts only after the previous one reports error code 0 and the message is not interrupted.
 * Local paths (starting with "/") in url and thumbnailUrl are swapped for remote URLs as uploads
 * finish, with the local paths kept in localUrl and thumbnailLocalUrl, and updateMessage persists
 * each change. sendProgress rises through 0–0.1 for the thumbnail, 0.1–0.8 for the video and 0.95
 * at the end. Videos of 300 or more seconds are refused; files over 30 MB are compressed or
 * refused.
 */
package com.common.gmacs.msg.data;

import android.graphics.Bitmap;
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
import com.common.gmacs.utils.CloseUtil;
import com.common.gmacs.utils.FileUtils;
import com.common.gmacs.utils.GLog;
import com.common.gmacs.utils.StringUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class IMVideoMsg extends IMMessage implements WithAttachment {

	private static final String logTag = IMVideoMsg.class.getSimpleName();

	/**
	 * 视频地址，本地路径，上传成功后替换为远程地址
	 */
	private String url;

	/**
	 * 视频本地路径，压缩后为原视频的本地路径
	 */
	private String localUrl;

	/**
	 * 视频上传时返回的文件id
	 */
	private String wosFileName;

	/**
	 * 视频封面地址，本地路径，上传成功后替换为远程地址
	 */
	private String thumbnailUrl;

	/**
	 * 视频封面在本地的路径
	 */
	private String thumbnailLocalUrl;

	/**
	 * 视频大小，字节
	 */
	private long size;
	/**
	 * 视频时长
	 */
	private int duration;
	/**
	 * 视频格式
	 */
	private String format;

	/**
	 * 缩略图宽度
	 */
	private float thumbnailWidth;
	/**
	 * 缩略图高度
	 */
	private float thumbnailHeight;
	/**
	 * 发送进度，0～1
	 */
	private float sendProgress;

	/**
	 * Receives onUploading callbacks whenever sendProgress changes; copy clears it so a copy does
	 * not report to the original's listener.
	 */
	private UploadListener uploadListener;


	public IMVideoMsg() {
		super("video");
	}

	/**
	 * The path or URL goes into url; the metadata is filled in later by decode or prepareMetadata.
	 */
	public IMVideoMsg(String videoUrl, String extra) {
		this();
		this.url = videoUrl;
		this.extra = extra;
	}

	public void setThumbnailUrl(String thumbnailUrl) {
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl != null ? thumbnailUrl : "";
	}

	/**
	 * Prefers localUrl, which holds the original file after compression or the local file after
	 * upload, then url. Each must start with "/" and exist on disk; otherwise "" is returned.
	 */
	public String getLocalValidPath() {
		if (!TextUtils.isEmpty(localUrl) && localUrl.startsWith("/") && new File(localUrl).exists()) {
			return localUrl;
		}

		if (!TextUtils.isEmpty(url) && url.startsWith("/") && new File(url).exists()) {
			return url;
		}

		return "";
	}

	public String getNetworkPath() {
		// The case-insensitive four-character match means "https" and "HTTP" URLs both count as
		// network paths.
		if (!TextUtils.isEmpty(url) && url.regionMatches(true, 0, "http", 0, 4)) {
			return url;
		}

		return "";
	}

	/**
	 * thumbnailLocalUrl is checked first because after a thumbnail upload thumbnailUrl holds the
	 * remote address.
	 */
	public String getThumbnailLocalUrl() {
		if (!TextUtils.isEmpty(thumbnailLocalUrl)) {
			return thumbnailLocalUrl;
		}

		if (!TextUtils.isEmpty(thumbnailUrl) && thumbnailUrl.startsWith("/")) {
			return thumbnailUrl;
		}

		return "";
	}

	public float getThumbnailWidth() {
		return thumbnailWidth;
	}

	public void setThumbnailWidth(int thumbnailWidth) {
		this.thumbnailWidth = thumbnailWidth;
	}

	public float getThumbnailHeight() {
		return thumbnailHeight;
	}

	public void setThumbnailHeight(int thumbnailHeight) {
		this.thumbnailHeight = thumbnailHeight;
	}

	public String getWosFileName() {
		return wosFileName != null ? wosFileName : "";
	}

	public int getDuration() {
		return duration;
	}

	public void setDuration(int videoLength) {
		this.duration = videoLength;
	}

	public long getSize() {
		return size;
	}

	@Override
	public void decode(JSONObject json) {
		this.url = json.optString("url");
		this.localUrl = json.optString("localUrl");
		this.wosFileName = json.optString("wos_file_name");
		this.size = json.optLong("size");
		this.duration = json.optInt("duration");
		this.format = json.optString("format");
		this.thumbnailUrl = json.optString("thumbnail_url");
		this.thumbnailLocalUrl = json.optString("thumbnailLocalUrl");
		this.thumbnailWidth = StringUtil.parseFloat(json.optString("thumbnail_width"));
		this.thumbnailHeight = StringUtil.parseFloat(json.optString("thumbnail_height"));
	}

	@Override
	public String getPlainText() {
		return "[视频]";
	}

	@Override
	public void encode(JSONObject json) {
		// Stored form is the sent form plus the two local paths, which encodeForSending leaves out
		// so device paths are not sent.
		encodeForSending(json);
		try {
			json.put("thumbnailLocalUrl", thumbnailLocalUrl);
			json.put("localUrl", localUrl);
			json.put("extra", extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void encodeForSending(JSONObject json) {
		try {
			json.put("url", url);
			json.put("wos_file_name", wosFileName);
			json.put("size", size);
			json.put("duration", duration);
			json.put("format", format);
			json.put("thumbnail_url", thumbnailUrl);
			// Floats are written as strings, for example 250.0 becomes "250.0", and decode parses
			// them back.
			json.put("thumbnail_width", String.valueOf(thumbnailWidth));
			json.put("thumbnail_height", String.valueOf(thumbnailHeight));
			json.put("extra", extra);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setUploadListener(UploadListener uploadListener) {
		this.uploadListener = uploadListener;
	}

	@Override
	public void setSendProgress(float sendProgress) {
		this.sendProgress = sendProgress;
	}

	public float getSendProgress() {
		return sendProgress;
	}

	@Override
	public boolean checkDataValidity() {
		// Only requires a non-empty url; size, duration and thumbnail are checked in
		// prepareMetadata.
		return !TextUtils.isEmpty(url);
	}

	@Override
	public void prepareSendMessage(final WChatClient client, final ClientManager.CallBack callBack) {
		prepareMetadata(client, new ClientManager.CallBack() {
			@Override
			public void done(int errorCode, String description) {
				if (client.getMessageManager().checkInterrupted(message)) {
					return;
				}

				if (errorCode == 0) {
					validateVideo(client, new ClientManager.CallBack() {
						@Override
						public void done(int errorCode, String description) {
							if (client.getMessageManager().checkInterrupted(message)) {
								return;
							}

							if (errorCode == 0) {
								uploadThumbnail(client, new ClientManager.CallBack() {
									@Override
									public void done(int errorCode, String description) {
										if (client.getMessageManager().checkInterrupted(message)) {
											return;
										}

										if (errorCode == 0) {
											uploadVideo(client, new ClientManager.CallBack() {
												@Override
												public void done(int errorCode, String description) {
													if (client.getMessageManager().checkInterrupted(message)) {
														return;
													}

													if (errorCode == 0) {
														// Runs only after both uploads succeed, so
														// wosFileName and url hold the uploaded file's id
														// and remote address. Its result is forwarded
														// whatever it is, after progress is set to 0.95.
														client.getBusinessManager().notifyHunter(wosFileName, url, getShowType(), format, size, message, new ClientManager.CallBack() {
															@Override
															public void done(int errorCode, String description) {
																sendProgress = 0.95f;
																if (uploadListener != null) {
																	uploadListener.onUploading(message);
																}
																callBack.done(errorCode, description);
															}
														});
													} else {
														callBack.done(errorCode, description);
													}
												}
											});
										} else {
											callBack.done(errorCode, description);
										}
									}
								});
							} else {
								callBack.done(errorCode, description);
							}
						}
					});
				} else {
					callBack.done(errorCode, description);
				}
			}
		});
	}

	@Override
	public IMMessage copy() {
		// A copy starts with no progress and no listener, so it can be sent again independently.
		IMVideoMsg copy = (IMVideoMsg) super.copy();
		copy.sendProgress = 0.0f;
		copy.uploadListener = null;
		return copy;
	}

	private void prepareMetadata(final WChatClient client, final ClientManager.CallBack callBack) {
		// Set whenever a field is derived here, so that the message is persisted before
		// continuing.
		boolean hasExtraInfo = false;
		// Only local files are probed; a remote url must already carry size, duration and
		// thumbnail or the check below fails.
		if (url.startsWith("/")) {
			if (size == 0) {
				File refent = new File(url);
				// File.length returns 0 for a missing file, which leaves the retriever skipped and
				// fails the later check.
				size = refent.length();
			}
			if (size > 0 && (TextUtils.isEmpty(thumbnailUrl) || duration <= 0 || TextUtils.isEmpty(format))) {
				MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
				Bitmap thumbnail = null;
				try {
					mediaMetadataRetriever.setDataSource(url);

					if (TextUtils.isEmpty(thumbnailUrl)) {
						// A negative time lets the retriever return any frame it considers
						// representative.
						thumbnail = mediaMetadataRetriever.getFrameAtTime(-1);
					}
					if (duration <= 0) {
						// The retriever reports milliseconds; for example "12600" becomes 12.6
						// seconds and rounds to 13.
						duration = Math.round(StringUtil.parseFloat(mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) / 1000.0f);
					}
					if (TextUtils.isEmpty(format)) {
						format = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					try {
						mediaMetadataRetriever.release();
					} catch (Exception ignored) {
					}
				}

				if (thumbnail != null) {
					// The frame is fitted into 500x500, saved as an 80-quality JPEG in the cache,
					// and its scaled size becomes the thumbnail dimensions.
					int maxEdgeSize = 500;
					Bitmap bitmap = scaleBitmap(thumbnail, maxEdgeSize, maxEdgeSize);
					File cacheDir = FileUtils.getCacheDir(WChatClient.sAppContext, "WChat/image");
					if (cacheDir.exists() || cacheDir.mkdirs()) {
						String path = cacheDir.getAbsolutePath() + "/" + FileUtils.generateFileName();
						BufferedOutputStream bos = null;
						try {
							bos = new BufferedOutputStream(new FileOutputStream(path));
							bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
							thumbnailUrl = path;
							thumbnailHeight = bitmap.getHeight();
							thumbnailWidth = bitmap.getWidth();
							hasExtraInfo = true;
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						} finally {
							CloseUtil.closeQuietly(bos);
						}
					}
				}
			}
		}

		// Size, duration and a thumbnail are all required before anything is validated or
		// uploaded.
		if (size <= 0 || duration <= 0 || TextUtils.isEmpty(thumbnailUrl)) {
			callBack.done(Gmacs.Error.ERROR_INVALID_PARAM.getErrorCode(), Gmacs.Error.ERROR_INVALID_PARAM.getErrorMessage());
			return;
		}

		if (thumbnailUrl.startsWith("/")) {
			// A supplied local thumbnail with unknown dimensions has them read from the image
			// file.
			if ((thumbnailWidth <= 0 || thumbnailHeight <= 0)) {
				int[] wAndH = FileUtils.imageSize(thumbnailUrl);
				thumbnailWidth = wAndH[0];
				thumbnailHeight = wAndH[1];
				hasExtraInfo = true;
			}
		}

		// The message is saved only when this method changed something; otherwise the next step
		// starts at once.
		if (hasExtraInfo) {
			client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
				@Override
				public void done(int errorCode, String description) {
					callBack.done(errorCode, description);
				}
			});
		} else {
			callBack.done(0, null);
		}
	}

	/**
	 * Keeps the aspect ratio and never enlarges. For example, 1000x2000 into 500x500: 2000*500 >
	 * 1000*500, so the height becomes 500 and the width 1000*500/2000 = 250.
	 */
	private Bitmap scaleBitmap(Bitmap bitmap, int maxWidth, int maxHeight) {
		if (bitmap.getWidth() > maxWidth || bitmap.getHeight() > maxHeight) {
			int newWidth;
			int newHeight;
			if (bitmap.getHeight() * maxWidth > bitmap.getWidth() * maxHeight) {
				// 按高度等比缩放
				newHeight = maxHeight;
				newWidth = (int) (1.0f * bitmap.getWidth() * newHeight / bitmap.getHeight());
			} else {
				// 按宽度等比缩放
				newWidth = maxWidth;
				newHeight = (int) (1.0f * bitmap.getHeight() * newWidth / bitmap.getWidth());
			}
			return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
		}
		return bitmap;
	}

	private void uploadThumbnail(final WChatClient client, final ClientManager.CallBack callBack) {
		// A thumbnail that is already remote is skipped; a local one is uploaded and replaced by
		// its remote address.
		if (thumbnailUrl.startsWith("/")) {
			client.getMediaToolManager().uploadImageFile(thumbnailUrl, new MediaToolManager.UploadImageListener() {

				@Override
				public void onUploading(int progress) {
					// Maps upload percent 0–100 onto progress 0–0.1; for example 50 gives 0.05.
					sendProgress = progress * 0.1f / 100;
					if (uploadListener != null) {
						uploadListener.onUploading(message);
					}
				}

				@Override
				public void done(int errorCode, String errorMessage, String imageUrl) {
					if (client.getMessageManager().checkInterrupted(message)) {
						return;
					}

					if (errorCode == 0) {
						// An existing thumbnailLocalUrl is kept, so the first local path survives
						// repeated attempts.
						if (TextUtils.isEmpty(thumbnailLocalUrl)) {
							thumbnailLocalUrl = thumbnailUrl;
						}
						thumbnailUrl = imageUrl;
						client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
							@Override
							public void done(int errorCode, String description) {
								callBack.done(errorCode, description);
							}
						});
					} else {
						callBack.done(errorCode, errorMessage);
					}
				}

			});
		} else {
			callBack.done(0, null);
		}
	}

	private void validateVideo(WChatClient client, ClientManager.CallBack callBack) {
		// 视频时长超限
		if (duration >= 300) {
			callBack.done(Gmacs.Error.ERROR_VIDEO_OVERTIME.getErrorCode(), Gmacs.Error.ERROR_VIDEO_OVERTIME.getErrorMessage());
			return;
		}

		if (url.startsWith("/")) {
			File videoFile = new File(url);
			// localUrl set and different from url means url is already the compressed output and
			// localUrl the original.
			if (!TextUtils.isEmpty(localUrl) && !TextUtils.equals(localUrl, url)) {
				if (videoFile.exists()) {
					long fileSize = videoFile.length();
					// 不大于30M
					if (fileSize <= 31457280L && fileSize > 0) {
						callBack.done(0, null);
					} else {
						callBack.done(Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorCode(), Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorMessage());
					}
				} else if (new File(localUrl).exists()) {
					// The compressed file is gone but the original remains, so the original
					// becomes url again and is recompressed.
					url = localUrl;
					localUrl = null;
					compressVideo(client, callBack);
				} else {
					callBack.done(Gmacs.Error.ERROR_VIDEO_NOT_EXIST.getErrorCode(), Gmacs.Error.ERROR_VIDEO_NOT_EXIST.getErrorMessage());
				}
			} else {
				if (videoFile.exists()) {
					long fileSize = videoFile.length();
					// An uncompressed file up to 30 MB is sent as is; between 30 MB and 600 MB
					// (629145600 bytes) it is compressed, for example a 50 MB file.
					if (fileSize > 0 && fileSize <= 31457280L) {
						size = fileSize;
						callBack.done(0, null);
					} else if (fileSize > 31457280L && fileSize < 629145600L) {
						// 大于30M且小于600M时压缩
						compressVideo(client, callBack);
					} else {
						callBack.done(Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorCode(), Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorMessage());
					}
				} else {
					callBack.done(Gmacs.Error.ERROR_VIDEO_NOT_EXIST.getErrorCode(), Gmacs.Error.ERROR_VIDEO_NOT_EXIST.getErrorMessage());
				}
			}
		} else {
			// A remote url needs no file checks.
			callBack.done(0, null);
		}
	}

	private void compressVideo(final WChatClient client, final ClientManager.CallBack callBack) {

		MediaToolManager.VideoCompressProxy compressProxy = client.getMediaToolManager().getVideoCompressProxy();
		// Without a compression provider an oversized file cannot be shrunk, so it is reported as
		// a size error.
		if (compressProxy == null) {
			callBack.done(Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorCode(), Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorMessage());
			return;
		}

		final MediaToolManager.VideoCompressProxy proxy = compressProxy;
		proxy.startCompress(url, new MediaToolManager.VideoCompressListener() {

			// volatile so that a cancellation set in one callback is seen by the others on
			// whichever thread delivers them.
			volatile boolean cancelled;

			@Override
			public void onProgressChanged(int progress) {
				if (cancelled) {
					return;
				}

				// On interruption the compression is cancelled once, and the flag stops later
				// progress handling and error reports.
				if (client.getMessageManager().checkInterrupted(message)) {
					cancelled = true;
					proxy.cancelCompress(url, this);
				}
			}

			@Override
			public void onSuccess(String filePath) {
				File videoFile = new File(filePath);
				if (client.getMessageManager().checkInterrupted(message)) {
					// An interrupted send discards the compressed output and reports nothing.
					videoFile.delete();
					return;
				}

				// The compressed result must be under 30 MB. The original moves to localUrl and
				// the output to url, which sets up the state validateVideo recognises on a retry.
				if (videoFile.exists() && videoFile.length() < 31457280L) {
					localUrl = url;
					url = filePath;
					size = videoFile.length();
					client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
						@Override
						public void done(int errorCode, String description) {
							callBack.done(errorCode, description);
						}
					});
				} else {
					if (!cancelled) {
						callBack.done(Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorCode(), Gmacs.Error.ERROR_VIDEO_SIZE_INVALID.getErrorMessage());
					}
				}
			}

			@Override
			public void onError(int errorCode) {
				if (!cancelled) {
					callBack.done(Gmacs.Error.ERROR_VIDEO_TRANSFORM_FAILED.getErrorCode(), Gmacs.Error.ERROR_VIDEO_TRANSFORM_FAILED.getErrorMessage());
				}
			}
		});

	}

	private void uploadVideo(final WChatClient client, final ClientManager.CallBack callBack) {
		if (this.url.startsWith("/")) {
			// Uploads to the receiver's user id and source; a url that is already remote skips the
			// upload.
			client.getMediaToolManager().uploadFile(this.url, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, format, new MediaToolManager.UploadFileListener() {

				boolean paused;

				@Override
				public void onProgress(int position, int total) {
					if (paused) {
						return;
					}

					// 消息已被中断时暂停上传
					if (client.getMessageManager().checkInterrupted(message)) {
						// Interruption pauses rather than abandons the upload, and paused stops
						// further progress reports and suppresses the final callback.
						client.getMediaToolManager().pauseUpload(url, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, this);
						paused = true;
						return;
					}

					// Maps upload bytes onto 0.1–0.8; for example position 50 of total 100 gives
					// 0.45.
					sendProgress = 0.7f * position / total + 0.1f;
					if (uploadListener != null) {
						uploadListener.onUploading(message);
					}
				}

				@Override
				public void onDone(int errorCode, String errorMsg, String fileUrl) {
					GLog.d(logTag, "uploadVideo:errorCode," + errorCode + "\n" + "errorMessage," + errorMsg + "\n" + "remoteUrl," + fileUrl);
					if (client.getMessageManager().checkInterrupted(message)) {
						return;
					}

					if (errorCode == 0) {
						// When url differs from localUrl the uploaded file is the compressed copy,
						// so it is deleted and the original path stays in localUrl.
						if (!TextUtils.isEmpty(localUrl) && !TextUtils.equals(localUrl, url)) {
							File file = new File(url);
							if (file.exists()) {
								file.delete();
							}
						}
						// An uncompressed local file keeps its path in localUrl before url becomes
						// the remote address.
						if (TextUtils.isEmpty(localUrl)) {
							localUrl = url;
						}
						url = fileUrl;
						client.getMessageManager().updateMessage(message, new ClientManager.CallBack() {
							@Override
							public void done(int errorCode, String description) {
								if (paused) {
									return;
								}

								callBack.done(errorCode, description);
							}
						});
					} else {
						callBack.done(errorCode, errorMsg);
					}
				}

				@Override
				public void onGetFileId(String id) {
					// The file id is stored before the upload finishes, and notifyHunter later
					// reads it.
					wosFileName = id;
					// 消息已被中断时暂停上传
					if (client.getMessageManager().checkInterrupted(message)) {
						client.getMediaToolManager().pauseUpload(url, message.mReceiverInfo.mUserId, message.mReceiverInfo.mUserSource, this);
						paused = true;
					}
				}
			});
		} else {
			callBack.done(0, null);
		}
	}

	@NonNull
	@Override
	public String toString() {
		return "IMVideoMsg{" +
				", url='" + url + '\'' +
				", localUrl='" + localUrl + '\'' +
				", wosFileName=" + wosFileName +
				", size=" + size +
				", duration=" + duration +
				", format=" + format +
				", thumbnailUrl='" + thumbnailUrl + '\'' +
				", thumbnailLocalUrl='" + thumbnailLocalUrl + '\'' +
				", thumbnailWidth=" + thumbnailWidth +
				", thumbnailHeight=" + thumbnailHeight +
				", sendProgress=" + sendProgress +
				'}';
	}
}
