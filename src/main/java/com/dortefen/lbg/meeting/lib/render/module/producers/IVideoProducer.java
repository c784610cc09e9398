/*
 * Interface for a sink of VideoCaptureFrame objects, tied to a channel by an int id.
 */
package com.dortefen.lbg.meeting.lib.render.module.producers;

import com.dortefen.lbg.meeting.lib.capture.VideoCaptureFrame;

public interface IVideoProducer {

    void connectChannel(int channelId);

    void pushVideoFrame(VideoCaptureFrame videoFrame);

    void disconnect();
}
