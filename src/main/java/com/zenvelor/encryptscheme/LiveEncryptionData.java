/*
 * Request data for a live channel: the user id that goes into the encrypted payload, the channel
 * id sent in the clear in the URL, and a request counter.
 */
package com.zenvelor.encryptscheme;

public class LiveEncryptionData extends BaseEncryptionData {

    private String id;
    private String channelId;
    /**
     * Must be set before the first encrypted request, because LiveEncrytionScheme unboxes it, adds
     * one and stores the new value back on each call.
     */
    private Integer count;

    public String getChannelId() {
        return channelId;
    }

    public Integer getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }
}
