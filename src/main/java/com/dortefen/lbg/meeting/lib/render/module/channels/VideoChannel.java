package com.dortefen.lbg.meeting.lib.render.module.channels;

import com.dortefen.lbg.meeting.lib.capture.VideoCaptureFrame;
import com.dortefen.lbg.meeting.lib.render.module.consumers.IVideoConsumer;
import com.dortefen.lbg.meeting.lib.render.module.processors.IPreprocessor;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频通道：采集到的帧先经过预处理，再原样交给每个已连接的消费者
 */
public class VideoChannel {
    private final ChannelContext mContext;
    private final List<IVideoConsumer> mConsumers = new ArrayList<>();
    private IPreprocessor mPreprocessor;

    public VideoChannel(int channelId) {
        mContext = new ChannelContext(channelId);
    }

    public ChannelContext getChannelContext() {
        return mContext;
    }

    public synchronized void setPreprocessor(IPreprocessor preprocessor) {
        mPreprocessor = preprocessor;
    }

    public synchronized void connectConsumer(IVideoConsumer consumer, int type) {
        if (!mConsumers.contains(consumer)) {
            mConsumers.add(consumer);
        }
    }

    public synchronized void disconnectConsumer(IVideoConsumer consumer) {
        mConsumers.remove(consumer);
    }

    public synchronized void pushVideoFrame(VideoCaptureFrame frame) {
        VideoCaptureFrame out = mPreprocessor != null ? mPreprocessor.onPreProcessFrame(frame, mContext) : frame;
        for (IVideoConsumer consumer : new ArrayList<>(mConsumers)) {
            consumer.onConsumeFrame(out, mContext);
        }
    }

    public static class ChannelContext {
        private final int channelId;

        public ChannelContext(int channelId) {
            this.channelId = channelId;
        }

        public int getChannelId() {
            return channelId;
        }
    }
}
