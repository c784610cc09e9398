package com.soldavik.hychat.eventbus;

/**
 * A recorded voice message to send: its file and length in seconds.
 */
public class SendAudioMessageEvent {
    private final String filePath;
    private final long duration;

    public SendAudioMessageEvent(String filePath, long duration) {
        this.filePath = filePath;
        this.duration = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "SendAudioMessageEvent{" + "filePath=" + filePath + ", " + "duration=" + duration + "}";
    }
}
