/*
 * Carries a local image file path and a flag for whether the raw image is sent. Both values can be
 * changed through setters.
 */
package com.soldavik.hychat.eventbus;

public class SendImageMessageEvent {
    private String filePath;
    private boolean sendRawImage;

    public SendImageMessageEvent(String filePath, boolean sendRawImage) {
        this.filePath = filePath;
        this.sendRawImage = sendRawImage;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isSendRawImage() {
        return sendRawImage;
    }

    public void setSendRawImage(boolean sendRawImage) {
        this.sendRawImage = sendRawImage;
    }

    /**
     * Wraps the path in single quotes so its exact start and end show in the output.
     */
    @Override
    public String toString() {
        return "SendImageMessageEvent{" +
                "filePath='" + filePath + '\'' +
                ", sendRawImage=" + sendRawImage +
                '}';
    }
}
