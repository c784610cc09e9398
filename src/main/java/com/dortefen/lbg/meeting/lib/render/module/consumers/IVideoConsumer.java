/*
 * Contract for a sink that takes processed frames from a video channel, is attached and detached
 * by channel id, reports a measured size and drawing target, and is marked on-screen or
 * off-screen.
 */
package com.dortefen.lbg.meeting.lib.render.module.consumers;

import com.dortefen.lbg.meeting.lib.capture.VideoCaptureFrame;
import com.dortefen.lbg.meeting.lib.render.module.channels.VideoChannel;

public interface IVideoConsumer {
	int TYPE_ON_SCREEN = 0;
	int TYPE_OFF_SCREEN = 1;

	void onConsumeFrame(VideoCaptureFrame frame, VideoChannel.ChannelContext context);
	void connectChannel(int channelId);
    void disconnectChannel(int channelId);
    int onMeasuredHeight();
    int onMeasuredWidth();
    Object onGetDrawingTarget();
}
