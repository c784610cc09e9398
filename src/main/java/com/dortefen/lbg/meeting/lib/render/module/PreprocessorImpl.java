/*
 * Applies face-beauty rendering to captured video frames through a WBBeautyRenderer.
 * initPreprocessor must run first: it builds the renderer, applies default beauty settings and
 * activates processing. Until then, and after releasePreprocessor, frames pass through unchanged
 * and onBeautyClick does nothing. While the renderer exists, onPreProcessFrame swaps each frame's
 * texture for the rendered one, and onBeautyClick changes single settings on the live renderer.
 */
package com.dortefen.lbg.meeting.lib.render.module;

import android.content.Context;
import android.util.Log;

import com.zenvelor.beauty.BeautyParameters;
import com.zenvelor.beauty.WBBeautyRenderer;
import com.zenvelor.beautycore.constant.BeautyConstants;
import com.dortefen.lbg.meeting.api.listener.ICallback;
import com.dortefen.lbg.meeting.lib.capture.VideoCaptureFrame;
import com.dortefen.lbg.meeting.lib.render.module.channels.VideoChannel;
import com.dortefen.lbg.meeting.lib.render.module.processors.IPreprocessor;

public class PreprocessorImpl implements IPreprocessor {
	/**
	 * Null before initPreprocessor and after releasePreprocessor; the methods that use it check
	 * for null first and skip the renderer call.
	 */
	private WBBeautyRenderer wbBeautyRenderer;
	private Context context;

	public PreprocessorImpl(Context context) {
		this.context = context;
	}

	@Override
	public VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame orignFrame, VideoChannel.ChannelContext context) {
		if (wbBeautyRenderer != null) {
			// The frame is changed in place: its texture id becomes the renderer's output texture,
			// and the same object is returned.
			orignFrame.textureId = wbBeautyRenderer.render(null, orignFrame.textureId);
		}
		return orignFrame;
	}

	@Override
	public void initPreprocessor() {
		Log.d("PreprocessorImpl", "initPreprocessor()");
		wbBeautyRenderer = new WBBeautyRenderer(context,
			getBeautyParameters(),
			new WBBeautyRenderer.IBeautyRendererListener() {
				@Override
				public void onError(int errorCode, String errorMsg) {
					Log.d("PreprocessorImpl", "onError() : code = [" + errorCode + "], message = [" + errorMsg + "]");
				}
			});
		wbBeautyRenderer.initRenderer();

		if (wbBeautyRenderer == null) {
			return;
		}

		// Defaults are set after initRenderer and before activateProcess: beauty switched on and
		// four levels at 0.2, all passed as strings.
		wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_is_beauty_on", "true");
		wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_color_level", "0.2");
		wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_eye_enlarging", "0.2");
		wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_cheek_thinning", "0.2");
		wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_blur_level", "0.2");

		wbBeautyRenderer.activateProcess();
	}

	@Override
	public void releasePreprocessor(VideoChannel.ChannelContext context) {
		Log.d("PreprocessorImpl", "releasePreprocessor() : context = [" + context + "]");
		if (wbBeautyRenderer != null) {
			wbBeautyRenderer.onRelease();
			// Clearing the field makes later frames pass through untouched and later onBeautyClick
			// calls return early.
			wbBeautyRenderer = null;
		}
	}

	@Override
	public void enablePreProcess(boolean enabled) {
	}

	@Override
	public void setWhitenValue(float value) {
	}

	@Override
	public void setEyeValue(float value) {
	}

	@Override
	public void setCheekValue(float value) {
	}

	@Override
	public void setBlurValue(float value) {
	}

	/**
	 * beautyType 0 switches beauty on or off: isProp true turns it off, false turns it on, and
	 * value is ignored. Types 1 and 2 pass value unchanged as the color level and blur level; any
	 * other type changes nothing.
	 */
	public void onBeautyClick(int beautyType, String value, boolean isProp, ICallback<Object> callback) {
		if (wbBeautyRenderer == null) {
			return;
		}

		switch (beautyType) {
			case 0:
				if (isProp) {
					wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_is_beauty_on", "false");
				} else {
					wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_is_beauty_on", "true");
				}
				break;
			case 1:
				// 美白
				wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_color_level", value);
				break;
			case 2:
				// 磨皮
				wbBeautyRenderer.wbItemSetParam(BeautyConstants.FunctionsConstants.ITEM_FACE_BEAUTY, "wb_blur_level", value);
				break;
		}

	}

	/**
	 * Renderer settings with a fixed 360 by 640 size and face beauty off at build time; the beauty
	 * switch is later turned on through wbItemSetParam.
	 */
	private BeautyParameters getBeautyParameters() {
		return new BeautyParameters.Builder()
			.setWidth(360)
			.setHeight(640)
			.setNeedFaceBeauty(false)
			.createEGLContext(false)
			.inputTextureType(0)
			.setUseSdkType(0)
			.build();
	}
}
