/*
 * Collects already-encoded H.264 video and AAC audio into two raw files while recording, then
 * packages them into one MP4 file with mp4parser. The constructor opens both output streams, and
 * writeVideoToStream and writeAudioToStream append data; each video write also records a frame
 * timestamp and raises the frame count. startMux must set the target path before
 * closeFileAndCreateMp4 runs. That method closes the streams, derives a frame rate from the count
 * and last timestamp, rebuilds the video sample durations from the recorded timestamps and writes
 * the MP4. mEncoderState carries the outcome between these calls and blocks writes once stream
 * creation has failed.
 */
package com.zenvelor.softcodec.codec;

import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.zenvelor.core.util.LogUtils;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.TimeToSampleBox;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AACTrackImpl;
import com.googlecode.mp4parser.authoring.tracks.H264TrackImpl;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

public class CodecEncoder {
    private static final String TAG = "CodecEncoder";
    private int mVFormat = CoderConstants.VCOLORFORMAT;
    private int mVFrameRate = 24;
    private int mVGop = 24;
    private int mVBitrate = 1200 * 1000;

    private int mPreWidth = 640;
    private int mPreHeight = 480;
    private int mOutWidth = 480;
    private int mOutHeight = 480;
    private int mRotate = 90;
    private boolean mFlip = false;

    private int mSampleRate = 44100;
    private int mChannels = 2;
    private int mABitrate = 128 * 1000;
    private long mPresentTimeUs;

    private String yuvFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/demo.yuv";
    private BufferedOutputStream mH264Stream, mAACStream;
    private String mFileName;

    private int count = 0;
    private long duration = 1;
    private String mH264FileName, mAACFileName;
    private boolean mRawDataEnd=false;
    private boolean vEncDataEnd = false, aEncDataEnd = false;
    private boolean vMuxDataEnd = false, aMuxDataEnd = true;
    private boolean mIspaused = false;
    private boolean hasRelease = false;
    private int yuvCount;
    private int pcmCount;
    private int audioCount;
     //编码结果 0-编码没有完成 1-编码完成文件创建成功
    private int mEncoderState = 0;

    /**
     * Frame rate scaled by 1000 and used as the H.264 track timescale; the default 25000 gives 25
     * frames per second and is replaced by calFps before composing.
     */
    private int mFps = 25000;
    private int mMinFps = 10000;
    private int audioDs;

    /**
     * One timestamp per written video frame, in write order; the composer turns their differences
     * into sample durations.
     */
    private List<Long> timeSamples = new ArrayList<Long>();
    Handler handler = new Handler();

    /**
     * Empty names fall back to video.h264 and audio.aac in external storage. If opening the
     * streams fails, it is tried exactly once more, and a second failure leaves mEncoderState at
     * -2.
     */
    public CodecEncoder(final VideoCodec.EventHandler mHandler, String h264FileName, String aacFileName) {
        if (TextUtils.isEmpty(h264FileName)) {
            mH264FileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/video.h264";
        } else {
            mH264FileName = h264FileName;
        }
        if (TextUtils.isEmpty(aacFileName)) {
            mAACFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/audio.aac";
        } else {
            mAACFileName = aacFileName;
        }

        if(!createfile()) {//尝试再次创建一次
            createfile();

        }
    }
    /**
     * Deletes any existing files at both paths so recording starts from empty files, then opens
     * buffered streams on them. Success resets mEncoderState to 0. An exception sets -2, which
     * makes both write methods drop data and makes closeFileAndCreateMp4 fail at once.
     */
    public boolean createfile() {
        File mH264File = new File(mH264FileName);
        File mAACFile = new File(mAACFileName);
        try {
            if (mH264File.exists()) {
                Log.e(TAG,"h264file is exist then deleted! "+ mH264FileName);
                mH264File.delete();
            }

            if (mAACFile.exists()) {
                Log.e(TAG,"aacFile is exist then deleted! "+ mAACFileName);
                mAACFile.delete();
            }


            mH264Stream = new BufferedOutputStream(new FileOutputStream(mH264File));
            mAACStream = new BufferedOutputStream(new FileOutputStream(mAACFile));
        }catch (Exception ex){
            LogUtils.e(TAG,"create file exception");
            mEncoderState = -2;//创建文件失败  中途不再执行写数据
            return false;
        }
        mEncoderState = 0;
        return true;
    }
    /**
     * Records the current time in microseconds from System.nanoTime; setTimeStamp does the same.
     */
    public void start() {
        mPresentTimeUs = System.nanoTime() / 1000;
    }

    public void clearVideoData(){

    }

    public void onSendPcmFrame(CodecFrame frame){

    }

    public void onSendYuvFrame(CodecFrame frame){

    }


    public void setCallBack(VideoCodec.MuxCallBack muxCallBack){

    }


    /**
     * Besides 0 and 1, the state is -2 when the raw streams could not be opened and -1 when
     * composing the MP4 failed.
     */
    public int getIsComposeMp4(){
        return  mEncoderState;
    }

    public String getFileName(){
        return mFileName;
    }


    /**
     * Once a compose has succeeded, state 1 makes later calls return at once; -2 becomes -1
     * without touching any file.
     */
    public void closeFileAndCreateMp4(){
        if(mEncoderState ==1){
            LogUtils.d(TAG,"has composedMp4 return");
            return;
        }else if(mEncoderState == -2){//创建文件失败 无文件可关闭
            mEncoderState = -1;
            LogUtils.d(TAG,"create stream failed ,composedMp4 failed return");
            return;
        }
        Log.d(TAG, "closeFileAndCreateMp4 start");
        File h264File = new File(mH264FileName);
        File aacFile = new File(mAACFileName);
        // Composing needs both files present, both streams open and at least one byte of video;
        // otherwise the state becomes -1 and the streams are left open.
        if(!(h264File.exists()&&aacFile.exists()&&mAACStream!=null&&mH264Stream!=null)||h264File.length()==0){
            LogUtils.d(TAG,"video or aac file not exists !!!");
            mEncoderState = -1;
            return;
        }
        // mFps must be updated before the H.264 track is built, since the track takes it as its
        // timescale.
        calFps();
        long startTime = System.currentTimeMillis();
        try {
            // Flushing and closing first puts all buffered bytes on disk before mp4parser reads
            // the files; a failure here is only printed and composing continues.
            mH264Stream.flush();
            mH264Stream.close();
            mAACStream.flush();
            mAACStream.close();
        } catch (IOException e) {
            e.printStackTrace();

        }
        FileDataSourceImpl aacFileDataSource = null;
        FileDataSourceImpl h264FileDataSource = null;
        AACTrackImpl aacTrack;
        H264TrackImpl h264Track;
        try {
            aacFileDataSource = new FileDataSourceImpl(mAACFileName);
            h264FileDataSource = new FileDataSourceImpl(mH264FileName);
            aacTrack = new AACTrackImpl(aacFileDataSource);
            // Timescale mFps with 1000 ticks per frame, so 24000 gives 24 frames per second.
            h264Track = new H264TrackImpl(h264FileDataSource, "eng", mFps, 1000);
        } catch (IOException e) {
            mEncoderState = -1;
            e.printStackTrace();
            return;
        } catch (Throwable e) {
            mEncoderState = -1;
            Log.e(TAG,"xxx" + mH264FileName);
            Log.e(TAG,"xxx" + mAACFileName);
            e.printStackTrace();
            Log.e("xxx", e.toString());
            System.exit(1);
            return;
        }finally {
            try {
                if (aacFileDataSource != null) {
                    aacFileDataSource.close();
                }
                if (h264FileDataSource != null) {
                    h264FileDataSource.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        Movie movie = new Movie();
        movie.addTrack(h264Track);
        movie.addTrack(aacTrack);
        Container out = new DefaultMp4Builder().build(movie);
        List<TimeToSampleBox.Entry> entryList = h264Track.getDecodingTimeEntries();

        //计算TimeToSamples 并重新赋值
        for (int i = 0; i< entryList.size() && i < timeSamples.size(); i++) {
            TimeToSampleBox.Entry entry = entryList.get(i);
            long delta = entry.getDelta();
            long curTimeStamp;
            // The first frame's duration is its own timestamp, and later ones are the gap to the
            // previous timestamp. Only as many entries as both lists share are rewritten, and none
            // are after stopRecord has cleared the list.
            if (i == 0) {
                curTimeStamp = timeSamples.get(i);
            } else {
                curTimeStamp = timeSamples.get(i) - timeSamples.get(i-1);
            }
            // Converts a gap to timescale units: a gap of 40 with mFps 25000 gives 40 * 25000 /
            // 1000.0 = 1000, one frame tick.
            delta = (long) ((curTimeStamp * mFps / 1000.0));
            entry.setDelta(delta);
        }
        FileOutputStream fos;
        try {
            // mFileName comes from startMux; the state turns 1 only after the whole container has
            // been written through the channel.
            fos = new FileOutputStream(new File(mFileName));
            FileChannel fc = fos.getChannel();
            out.writeContainer(fc);
            fc.close();
            mEncoderState = 1;
        } catch (FileNotFoundException e) {
            mEncoderState = -1;
            e.printStackTrace();
        } catch (IOException e) {
            mEncoderState = -1;
            e.printStackTrace();
        }finally {
            Log.d(TAG, "closeFileAndCreateMp4 end isComposemp4 = "+(mEncoderState==1));
        }

    }
    public void setVideoFormat(int vformat) {
        mVFormat = vformat;
    }

    public void setResolution(int preWidth, int preHeight, int outWidth, int outHeight) {
        mPreWidth = preWidth;
        mPreHeight = preHeight;
        mOutWidth = outWidth;
        mOutHeight = outHeight;
    }

    public void setChannels(int ch) {
        mChannels = ch;
    }

    public void setRotate(int rotate) {
        mRotate = rotate;
    }

    public void setBitRate(int videoBR) {
        mVBitrate = videoBR;
    }

    public void setFrameRate(int videoFmt) {
        mVFrameRate = videoFmt;
        // The keyframe interval is two seconds of frames, so 24 fps gives a GOP of 48.
        mVGop = mVFrameRate * 2;
    }

    public void setFlip(boolean flip) {
        mFlip = flip;
    }

    /**
     * Sets the path of the mp4 file to compose.
     */
    public void startMux(String fileName) {
        mFileName = fileName;
    }


    public void stopEnc(){

    }

    public void pauseEncode() {
        mIspaused = true;
    }

    public void pauseRecorde() {
        mIspaused = true;
    }

    public void resumeRecord() {
        mIspaused = false;
    }

    public void stop() {
        stopRecord();
        stopEnc();
    }

    /**
     * Clearing the timestamps here means a later closeFileAndCreateMp4 keeps the track's own
     * sample durations.
     */
    public void stopRecord(){
        mIspaused =true;
        if (timeSamples != null) {
            timeSamples.clear();
        }
    }
    public void addYuvFrame(){
        yuvCount++;
    }
    public void addPcmFrame(){
        pcmCount++;
    }

    public int getYuvCount(){
        return yuvCount;
    }
    public int getPcmCount(){
        return pcmCount;
    }


    public void writeVideoToStream(byte[] bytes, long pSmptimeStamp) {
        if(mEncoderState == -2){//如果创建文件失败  则不再执行写文件操作
            return;
        }
        // Null or empty buffers are ignored, as is everything while the stream is missing.
        // Accepted frames raise count and record their timestamp even if the write then fails.
        if (bytes != null && bytes.length > 0 && mH264Stream != null) {
            count++;
            // The last timestamp written becomes the duration used by calFps.
            duration = pSmptimeStamp;
            timeSamples.add(pSmptimeStamp);
            try {
                mH264Stream.write(bytes, 0, bytes.length);
            } catch (IOException e) {
                LogUtils.d(TAG,"writeVideoToStream failed");
                e.printStackTrace();
            }
        }
    }

    public void writeAudioToStream(byte[] bytes, int applyTs) {
        if(mEncoderState == -2){//如果创建文件失败  则不再执行写文件操作
            return;
        }
        // The timestamp and call count are updated on every call, including empty buffers, and are
        // read only by the log in calFps.
        this.audioDs = applyTs;
        audioCount ++;
        if (bytes != null && bytes.length > 0 && mAACStream != null) {
            try {
                mAACStream.write(bytes, 0, bytes.length);
            } catch (IOException e) {

                LogUtils.d(TAG,"writeAudioToStream failed");
                e.printStackTrace();
            }
        }
    }

    public void setRawDataEnd() {
        mRawDataEnd=true;
        aEncDataEnd=true;
    }

    public void setTimeStamp() {
        mPresentTimeUs = System.nanoTime() / 1000;
    }

    /**
     * Computes frames per second times 1000 from the frame count and the last video timestamp: 240
     * frames ending at timestamp 10000 give 240 * 1000000 / 10000 = 24000. With no frames or a
     * non-positive duration, mFps keeps its previous value.
     */
    public int calFps() {
        if (count > 0 && duration>0) {
            long result = ((count*1000L*1000)/duration);
            mFps = (int)result;
            Log.d(TAG, "ailey-l eee  count = " + count+ " mFps = " + mFps + " duration = "+duration + " audioDs = " +audioDs+" audioCount = " +audioCount);
        }
        return mFps;
    }

}
