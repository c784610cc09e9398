/*
 * Describes one slice of a file by its byte offset, its length and a sha string. The JSON
 * constructor reads them from the keys offset, datalen and datasha, and toJson writes them back
 * under the same keys, so its output can be parsed again. Equality and hashing use all three
 * fields.
 */
package com.dortefen.wos.model;

import com.dortefen.wos.util.WLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadPart {

    private long offset;

    private int dataLen;

    private String dataSha;

    /**
     * A missing or mistyped key makes JSONObject throw JSONException. sneakyThrow rethrows it
     * unchanged, without this constructor declaring it.
     */
    public UploadPart(JSONObject jobj) {
        try {
            this.offset = jobj.getLong("offset");
            this.dataLen = jobj.getInt("datalen");
            this.dataSha = jobj.getString("datasha");
        } catch (Throwable tr) {
            throw sneakyThrow(tr);
        }
    }

    public int getDataLen() {
        return dataLen;
    }

    public String getDataSha() {
        return dataSha;
    }

    public long getOffset() {
        return offset;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        // On failure the error is logged and the partly filled object is still returned.
        try {
            json.put("offset", offset);
            json.put("datalen", dataLen);
            json.put("datasha", dataSha);
        } catch (JSONException e) {
            WLogger.error("[WUpload]", "UploadPart toJson error:" + e.getMessage());
        }

        return json;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof UploadPart)) return false;

        UploadPart that = (UploadPart) obj;

        if (getOffset() != that.getOffset()) return false;
        if (getDataLen() != that.getDataLen()) return false;
        return getDataSha() != null ? getDataSha().equals(that.getDataSha()) : that.getDataSha() == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit offset into 32 bits by XORing its two halves, the same way
        // Long.hashCode does.
        int result = (int) (getOffset() ^ (getOffset() >>> 32));
        result = 31 * result + getDataLen();
        result = 31 * result + (getDataSha() != null ? getDataSha().hashCode() : 0);
        return result;
    }

    public UploadPart(long offset, int dataLen, String dataSha) {
        this.offset = offset;
        this.dataLen = dataLen;
        this.dataSha = dataSha;
    }

    // rethrows the original exception without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
