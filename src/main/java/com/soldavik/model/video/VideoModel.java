/*
 * Wraps the video endpoints as HTTP GET calls. Each method turns its arguments into query
 * parameters and hands the caller's JsonCallback straight to execute, so decoding and handling the
 * reply belong to the caller. The class has no fields, so one instance can issue any number of
 * requests.
 */
package com.soldavik.model.video;

import com.braretec.callback.JsonCallback;
import com.okhttputils.OkHttpUtils;

public class VideoModel {


	/**
	 * 通过信息ID获取其视频列表
	 */
	public void getVideoListByInfo(long infoId, String type, int pageNum,
			JsonCallback callback) {
		// Numeric values are sent as decimal strings by concatenating with an empty string, so
		// infoId 42 becomes "42".
		OkHttpUtils.get("https://api.merchant.example/app/video/getlistbyinfo")
				.params("infoId", infoId+"")
				.params("type", type)
				.params("pageNum", pageNum+"")
				.execute(callback);
	}

	/**
	 * 获取用户的视频列表
	 * @param pageNum 页码
	 */
	public void getVideoListByUser(String type, int pageNum, JsonCallback callback) {

		OkHttpUtils.get("https://api.merchant.example/app/video/getlistbyuser")
				.params("type", type)
				.params("pageNum", pageNum+"")
				.execute(callback);
	}

	/**
	 * 根据视频ID获取其视频关联的信息
	 */
	public void getInfoByVideo(long videoId, JsonCallback callback) {
		OkHttpUtils.get("https://api.merchant.example/app/video/getinfobyvideo")
				.params("videoId", videoId+"")
				.execute(callback);
	}

	/**
	 * Sends videoId and infoId together in a single request, and the callback receives whatever
	 * the endpoint returns.
	 */
	public void updateInfo(long videoId, long infoId, JsonCallback callback){
		OkHttpUtils.get("https://api.merchant.example/app/video/updateinfo")
				.params("videoId", videoId+"")
				.params("infoId", infoId+"")
				.execute(callback);
	}

	public void publishVideo(long infoId, String videoUrl, String fristFrameUrl, JsonCallback callback){
		// The query key is spelled fristFrameUrl, the same as the argument.
		OkHttpUtils.get("https://api.merchant.example/app/video/publishvideo")
				.params("infoId", infoId+"")
				.params("videoUrl", videoUrl)
				.params("fristFrameUrl", fristFrameUrl)
				.execute(callback);
	}


	public void deleteVideo(long videoId, JsonCallback callback){
		OkHttpUtils.get("https://api.merchant.example/app/video/deletevideo")
				.params("videoId", videoId+"")
				.execute(callback);
	}

	/**
	 * Only infoId is sent, and the reply goes directly to the callback.
	 */
	public void getPublishSwitch(long infoId, JsonCallback callback){
		OkHttpUtils.get("https://api.merchant.example/app/video/getpublishswitch")
				.params("infoId", infoId+"")
				.execute(callback);
	}

}
