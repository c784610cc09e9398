package com.dortefen.wplayer.player;

/**
 * 起播各阶段的耗时（毫秒），由播放器填入，-1 表示未知
 */
public class FFStatistic {
    private long receiveFirstPacket = -1;
    private long unpackFirstVideo = -1;
    private long unpackFirstAudio = -1;
    private long receiveFirstAudioTime = -1;
    private long receiveFirstVideoTime = -1;
    private long spsPpsUnpackTime = -1;
    private long decodeFirstVideo = -1;
    private long decodeFirstAudio = -1;

    public long getReceiveFirstPacket() {
        return receiveFirstPacket;
    }

    public void setReceiveFirstPacket(long receiveFirstPacket) {
        this.receiveFirstPacket = receiveFirstPacket;
    }

    public long getUnpackFirstVideo() {
        return unpackFirstVideo;
    }

    public long getUnpackFirstAudio() {
        return unpackFirstAudio;
    }

    public long getReceiveFirstAudioTime() {
        return receiveFirstAudioTime;
    }

    public long getReceiveFirstVideoTime() {
        return receiveFirstVideoTime;
    }

    public long getSpsPpsUnpackTime() {
        return spsPpsUnpackTime;
    }

    public long getDecodeFirstVideo() {
        return decodeFirstVideo;
    }

    public long getDecodeFirstAudio() {
        return decodeFirstAudio;
    }
}
