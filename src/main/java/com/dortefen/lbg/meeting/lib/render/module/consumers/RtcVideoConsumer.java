/*
 * Forwards channel frames to an IRenderListener as texture frames, with its ZenveLorSource
 * lifecycle gating delivery. onStart connects it to its channel as an off-screen consumer and sets
 * mValidInRtc. onStop only clears the flag, so the channel stays connected but frames are dropped,
 * while dispose clears the flag and disconnects. The public constructor always uses channel 0.
 */
package com.dortefen.lbg.meeting.lib.render.module.consumers;

import android.opengl.GLES20;

import com.zenvelor.wbrtckit.boot.ZenveLorSource;
import com.dortefen.lbg.meeting.lib.capture.VideoCaptureFrame;
import com.dortefen.lbg.meeting.lib.capture.VideoModule;
import com.dortefen.lbg.meeting.lib.render.IRenderListener;
import com.dortefen.lbg.meeting.lib.render.module.channels.VideoChannel;

public class RtcVideoConsumer implements IVideoConsumer, ZenveLorSource {
	private static final String TAG = "RtcVideoConsumer";

	private int mChannelId;
	private volatile VideoModule mVideoModule;
	/**
	 * Volatile so changes made by the lifecycle methods are seen by whichever thread calls
	 * onConsumeFrame.
	 */
	private volatile boolean mValidInRtc;
	private IRenderListener mListener;

	public RtcVideoConsumer(VideoModule videoModule, IRenderListener listener) {
		this(videoModule, 0, listener);
	}

	private RtcVideoConsumer(VideoModule videoModule, int channelId, IRenderListener listener) {
		this.mVideoModule = videoModule;
		this.mChannelId = channelId;
		this.mListener = listener;
	}

	@Override
	public void onConsumeFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context) {
		// Frames arriving before onStart or after onStop or dispose are dropped.
		if (!mValidInRtc) {
			return;
		}

		// Texture type code passed to the listener: 10 for 2D textures, 11 otherwise
		int type;
		if (frame.format.getTexFormat() == GLES20.GL_TEXTURE_2D) {
			type = 10;
		} else {
			type = 11;
		}

		// With no listener the frame is discarded.
		if (null != mListener) {
			mListener.consumeTextureFrame(frame.textureId,
					type,
					frame.format.getWidth(),
					frame.format.getHeight(),
					frame.rotation,
					frame.timestamp,
					frame.textureTransform);
		}
	}

	@Override
	public void connectChannel(int channelId) {
		mVideoModule.connectConsumer(this, channelId, IVideoConsumer.TYPE_OFF_SCREEN);
	}

	/**
	 * Uses channel 0, the same id the public constructor assigns to mChannelId.
	 */
	public void disconnectChannel() {
		disconnectChannel(0);
	}

	@Override
	public void disconnectChannel(int channelId) {
		mVideoModule.disconnectConsumer(this, channelId);
	}

	@Override
	public Object onGetDrawingTarget() {
		// As an off-screen consumer it offers no drawing target and reports a zero size.
		return null;
	}

	@Override
	public int onMeasuredWidth() {
		return 0;
	}

	@Override
	public int onMeasuredHeight() {
		return 0;
	}

	@Override
	public void onInitialize() {
	}

	@Override
	public void onStart() {
		// The flag is set only after connecting, so frames delivered in between are dropped rather
		// than forwarded.
		connectChannel(mChannelId);
		mValidInRtc = true;
	}

	@Override
	public void onStop() {
		mValidInRtc = false;
	}

	public void dispose() {
		// The flag is cleared before detaching, so forwarding stops before the disconnect.
		mValidInRtc = false;
		disconnectChannel(mChannelId);
	}


}
