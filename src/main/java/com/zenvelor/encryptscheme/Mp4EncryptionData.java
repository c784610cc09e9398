/*
 * Request data for an MP4 video: an id, a token sent in the clear, an allowed play limit, and a
 * running play counter. Mp4EncryptionScheme advances the counter for each encrypted URL and
 * compares it against the limit in isValid.
 */
package com.zenvelor.encryptscheme;

public class Mp4EncryptionData extends  BaseEncryptionData{

    private String id;
    private String token;
    /**
     * The maximum number of plays. isValid treats -1 as unlimited.
     */
    private Integer count;
    /**
     * Starts at zero for each object and changes only through increaseAndGet.
     */
    private int playCount = 0;

    public Integer getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public int getPlayCount() {
        return playCount;
    }

    public String getToken() {
        return token;
    }

    /**
     * Increments before returning, so the first call returns 1.
     */
    public int increaseAndGet(){
        playCount++;
        return playCount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public String toString() {
        return "Mp4EncryptionData{" +
                "id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", count=" + count +
                "encryptType='" + getEncryptType() + '\'' +
                ", encryptKey='" + getEncryptKey() + '\'' +
                ", version='" + getVersion() + '\'' +
                ", playCount=" + getPlayCount() +
                '}';
    }
}
