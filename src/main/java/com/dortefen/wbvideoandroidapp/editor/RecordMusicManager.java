/*
 * Holds the voice-over records: a list of recorded clips used for undo, lists of added and
 * reverted operations, and a timeline list that begins with a start marker and ends with an end
 * marker. setTimelineKeytime lays down the two markers; clips are then inserted into the gaps
 * between entries. The gap checks tell whether a position is already covered, whether at least
 * 2000 ms are free, and where the next entry starts. release empties and nulls every list and the
 * instance, so later use needs a fresh getInstance.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.util.Log;

import com.zenvelor.editor.wrapper.music.RecordMusicConfig;

import java.util.LinkedList;

public class RecordMusicManager {

    public static final String TAG="RecordMusicManager";
    private static volatile RecordMusicManager mInstance=null;

    /**
     * Clips in the order they were added; doRevertRecordMusicEdit takes the newest one off the
     * end.
     */
    private LinkedList<RecordMusicConfig> mMusicRecords=new LinkedList<>();

    private LinkedList<RecordMusicConfig> mRevertRecords =new LinkedList<>();
    private LinkedList<RecordMusicConfig> mAddRecords =new LinkedList<>();
    /**
     * 时间轴记录，以视频的时长为源头，按绝对时间记录，有声音的地方加入LinkedList
     * 首尾为start和end两个节点
     */
    private LinkedList<RecordMusicConfig> mTimelineOrder =new LinkedList<>();

    /**
     * The Context is not stored; it only decides in getInstance whether an instance is created.
     */
    private RecordMusicManager(Context content) {

    }

    public static RecordMusicManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (RecordMusicManager.class) {
                if (mInstance == null) {
                    if (context == null) {
                        return mInstance;
                    }
                    mInstance = new RecordMusicManager(context);
                }
            }
        }
        return mInstance;
    }

    public void setTimelineKeytime(long startTime,long endTime) {
        // Clearing first means each call leaves just the two markers, dropping any clips inserted
        // earlier.
        mTimelineOrder.clear();
        Log.e(TAG, "RecordMusicManager: start:"+startTime+"    end:"+endTime );
        RecordMusicConfig  star=new RecordMusicConfig("start", null ,0,startTime);
        RecordMusicConfig  end=new RecordMusicConfig("end", null ,endTime,0);
        mTimelineOrder.add(0,star);
        mTimelineOrder.add(1,end);
    }

    public  void addMusicRecord(RecordMusicConfig recordMusicConfig) {
        if(mMusicRecords!=null&& recordMusicConfig!=null){
            mMusicRecords.add(recordMusicConfig);
        }

    }
    public  void addOperationRecord(RecordMusicConfig recordMusicConfig) {
        if(mAddRecords !=null&& recordMusicConfig!=null){
            mAddRecords.add(recordMusicConfig);
        }

    }
    public void delOperationRecord(RecordMusicConfig recordMusicConfig) {
        if(mRevertRecords !=null&& recordMusicConfig!=null){
            mRevertRecords.add(recordMusicConfig);
        }

    }

    public void addRecordMusicTimelineOrder(RecordMusicConfig recordMusicConfig) {
        // Checks each adjacent pair and inserts the clip before the right entry when the clip
        // starts at or after the left entry's end and ends at or before the right entry's start.
        // For example, a 3000–5000 clip goes between an entry ending at 1000 and one starting at
        // 8000.
        for(int i=0,y=1;i<mTimelineOrder.size()-1&&y<mTimelineOrder.size();i++,y++){
            RecordMusicConfig musicConfig1=mTimelineOrder.get(i);
            RecordMusicConfig musicConfig2=mTimelineOrder.get(y);

            if(recordMusicConfig.getTimelineStartTime()>=musicConfig1.getTimelineEndTime()&&recordMusicConfig.getTimelineEndTime()<=musicConfig2.getTimelineStartTime()){
                mTimelineOrder.add(y,recordMusicConfig);
            }

        }

    }

    public void revertRecordMusicTimelineOrder(RecordMusicConfig recordMusicConfig) {
        if(mTimelineOrder!=null&& mTimelineOrder.size()>0&& recordMusicConfig !=null){
            // Removes the first entry equal to the argument; if none matches, the list is
            // unchanged.
            mTimelineOrder.remove(recordMusicConfig);
        }
    }
    /**
     * 回撤操作（留在当面显示区域的未保存的记录信息）
     * @return
     */
    public RecordMusicConfig doRevertRecordMusicEdit() {
        RecordMusicConfig  recordMusicConfig=null;
        if(mMusicRecords!=null&&mMusicRecords.size()>0){
             // pollLast removes and returns the newest record; an empty list leaves the result
             // null.
             recordMusicConfig=mMusicRecords.pollLast();
        }
        return recordMusicConfig;
    }

    /**
     * 删除某一位置的操作（留在显示区域的未保存）
     * @param recordMusicConfig
     */
    public void doDelRecordMusicEdit(RecordMusicConfig recordMusicConfig) {
        if (recordMusicConfig!=null&&mMusicRecords.size()>0)
        mMusicRecords.remove(recordMusicConfig);
    }


    /**
     * 删除正在操作的
     */
    public void clear() {
        // Clears only the add and revert operation lists; the clip records and the timeline stay.
        if (mAddRecords !=null)
        mAddRecords.clear();
        if (mRevertRecords !=null)
        mRevertRecords.clear();
    }

    public LinkedList<RecordMusicConfig> getRevertRecords() {
       return mRevertRecords;
    }

    public LinkedList<RecordMusicConfig> getAddRecords() {
        return mAddRecords;
    }

    public boolean isAlreadyHaveRecord(long currentpostion){
         boolean isAloreadyHave=false;
        for (int y=0;y<mTimelineOrder.size();y++){
             RecordMusicConfig musicConfig=mTimelineOrder.get(y);
             // Half-open test: a clip spanning 1000–3000 covers position 1000 but not 3000. The
             // two markers are tested the same way.
             if(currentpostion>=musicConfig.getTimelineStartTime()&&currentpostion<musicConfig.getTimelineEndTime()){
                 isAloreadyHave=true;
                 break;
             }
         }
        return isAloreadyHave;
    }

    /**
     * 配音时长是否可接受
     * @param currentpostion
     * @return
     */
    public boolean durationAcceptable(long currentpostion) {
        boolean acceptable=false;
        for(int i=0,y=1;i<mTimelineOrder.size()-1&&y<mTimelineOrder.size();i++,y++){
            RecordMusicConfig musicConfig1=mTimelineOrder.get(i);
            RecordMusicConfig musicConfig2=mTimelineOrder.get(y);

            // Accepts when the position is at or past a left entry's end and at least 2000 ms
            // remain before the next entry's start. For example, with the next start at 9000,
            // position 7000 passes and 7001 fails.
            if(currentpostion>=musicConfig1.getTimelineEndTime()&&musicConfig2.getTimelineStartTime()-currentpostion>=2000){
                acceptable=true;
                break;
            }

        }
        return acceptable;
    }

    /**
     * 通过当前时间获得下一个录音点的开始时间，
     * 有下一个录音点就有下一个点的时间，如果没有就是返回0
     * @param currentpostion
     * @return
     */
    public long getNextRecordStart(long currentpostion) {
        long timelineStartTime=0;
        for(int i=0,y=1;i<mTimelineOrder.size()-1&&y<mTimelineOrder.size();i++,y++){
            RecordMusicConfig musicConfig1=mTimelineOrder.get(i);
            RecordMusicConfig musicConfig2=mTimelineOrder.get(y);

            // Finds the gap that holds the position and returns the start of the entry after it,
            // which may be the end marker. With clips kept in order, a position strictly inside a
            // clip matches no gap and returns 0.
            if(currentpostion>=musicConfig1.getTimelineEndTime()&&currentpostion<=musicConfig2.getTimelineStartTime()){
                    timelineStartTime=musicConfig2.getTimelineStartTime();
                    break;
            }

        }
        return timelineStartTime;
    }

    public void release() {
        // After this, the null checks in the add methods turn those calls into no-ops.
        if (mMusicRecords!=null){
            mMusicRecords.clear();
            mMusicRecords=null;
        }
        if (mRevertRecords !=null){
            mRevertRecords.clear();
            mRevertRecords =null;
        }
        if (mAddRecords !=null){
            mAddRecords.clear();
            mAddRecords =null;
        }
        if (mTimelineOrder!=null){
            mTimelineOrder.clear();
            mTimelineOrder=null;
        }
        if (mInstance!=null){
            mInstance=null;
        }
    }

}
