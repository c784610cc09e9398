/*
 * Holds the slice list for one upload, together with a multipart flag and a part count. The count
 * is set separately and is not derived from the size of the list.
 */
package com.dortefen.wos.model;

import java.util.ArrayList;

public class PartList {

    private ArrayList<UploadPart> parts;

    private boolean multipart = false;

    private int partNum = 0;

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    /**
     * Creates the list on first call, so it never returns null.
     */
    public ArrayList<UploadPart> getParts() {
        if (parts == null) {
            parts = new ArrayList<>();
        }
        return parts;
    }

    /**
     * 返回首个分片的sha，没有分片时返回null
     * @return return
     */
    public String getFirstSha(){
        return parts != null && !parts.isEmpty() ? parts.get(0).getDataSha() : null;
    }

    public int getPartNum() {
        return partNum;
    }

    public boolean isMultipart() {
        return multipart;
    }

    /**
     * Reads the field directly rather than through getParts, so the list must already have been
     * created.
     */
    public boolean isSinglePart(){
        return parts.size() == 1;
    }

    public void setPartNum(int partNum) {
        this.partNum = partNum;
    }

    /**
     * 分片信息是否准备好
     * @return bool
     */
    public boolean isMultipartReady() {
        // Goes through getParts, so it works even before any part is added and then returns false.
        return isMultipart() && !getParts().isEmpty();
    }
}
