package com.dortefen.lbg.meeting.lib.capture;

import com.dortefen.lbg.meeting.lib.render.module.channels.VideoChannel;
import com.dortefen.lbg.meeting.lib.render.module.consumers.IVideoConsumer;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频模块：按通道号管理视频通道，消费者连接到通道上接收画面
 */
public class VideoModule {
    private final Map<Integer, VideoChannel> mChannels = new HashMap<>();

    public synchronized VideoChannel getChannel(int channelId) {
        VideoChannel channel = mChannels.get(channelId);
        if (channel == null) {
            channel = new VideoChannel(channelId);
            mChannels.put(channelId, channel);
        }
        return channel;
    }

    public void connectConsumer(IVideoConsumer consumer, int channelId, int type) {
        getChannel(channelId).connectConsumer(consumer, type);
    }

    public void disconnectConsumer(IVideoConsumer consumer, int channelId) {
        getChannel(channelId).disconnectConsumer(consumer);
    }
}
