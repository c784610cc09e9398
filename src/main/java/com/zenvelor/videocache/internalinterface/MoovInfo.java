/*
 * Reads where an MP4 moov box lies from a Bundle: its length and file offset, whether the file
 * exists and whether moov sits at the end. From these it derives where media data starts. Each
 * value is parsed from its string form, with a fallback on failure.
 */
package com.zenvelor.videocache.internalinterface;

import android.os.Bundle;
import android.util.Log;

public class MoovInfo {

    private long fileOffset = -1;
    private long moovLength = -1;
    private boolean fileExist = false;
    private boolean moovAtTail = false;
    private long mdatOffset = -1;

    /**
     * The bundle must be non-null, since the get calls and the log line run outside any try.
     */
    public MoovInfo(Bundle bundle){

        Object moovStr = bundle.get("moov_length");
        Object fileOffsetObj = bundle.get("file_offset");
        Object fileExistObj = bundle.get("file_exist");
        Object moovAtTailObj = bundle.get("moov_at_tail");
        Log.e("MoovInfo", "bundle:" + bundle + "————hashcode:" + bundle.hashCode()+ "  moovStr:" + moovStr);
        try{
            moovLength = Long.valueOf(moovStr.toString());
        }catch (Exception e){
            // Falls back to 0, so a missing length fails isValid through moovLength > 0.
            moovLength = 0;
        }

        try{
            fileOffset = Long.valueOf(fileOffsetObj.toString());
        }catch (Exception e){
            // The fallback 0 still passes fileOffset >= 0, so validity then rests on length and
            // existence.
            fileOffset = 0;
        }

        try{
            // Any nonzero integer counts as true.
            fileExist = Integer.valueOf(fileExistObj.toString()) != 0 ? true : false;
        }catch (Exception e){
            fileExist = false;
        }

        try{
            // On failure moovAtTail keeps its initial false.
            moovAtTail = Integer.valueOf(moovAtTailObj.toString()) != 0 ? true : false;
        }catch (Exception e){

        }
        // Runs after all fields are parsed because it reads them; the value is stored once and not
        // recomputed.
        mdatOffset = computeMdatOffset();
    }

    private long computeMdatOffset(){
        // Moov at the tail gives 0; otherwise offset plus length, e.g. moov at 32 with length 4000
        // gives 4032.
        return isMoovAtTail() ? 0 : getFileOffset() + getMoovLength();
    }

    public long getFileOffset() {
        return fileOffset;
    }

    public long getMoovLength() {
        return moovLength;
    }

    public boolean isMoovAtTail() {
        return moovAtTail;
    }

    public long getMdatOffset() {
        return mdatOffset;
    }

    public boolean isValid(){
        return fileOffset >= 0 && moovLength > 0 && fileExist;
    }

    @Override
    public String toString() {
        return "MoovInfo{" +
                "fileOffset=" + fileOffset +
                ", moovLength=" + moovLength +
                ", fileExist=" + fileExist +
                ", moovAtTail=" + moovAtTail +
                ", mdatOffset=" + mdatOffset +
                '}';
    }
}
