/*
 * Reads the H.264 video track and the AAC audio track of an MP4 file through mp4parser, turns
 * video samples from length-prefixed NAL units into start-code (Annex-B) form, and decodes them
 * with a native H.264 decoder and an AacDecoder, appending decoded YUV and PCM to files on
 * external storage. init and then getMediaInfo must run before readFrame, seekFrame or
 * changeStation, because getMediaInfo fills the track boxes, the per-sample duration lists,
 * SPS/PPS and the NAL length size. readFrame interleaves the two tracks by comparing running
 * microsecond timestamps, and decodeVideoFrame and decodeAudioFrame decode what it returns. Other
 * entry points decode samples directly, split a raw .h264 file, or queue frames for worker
 * threads. stop ends the threads, the decoders and the output streams.
 */
package com.zenvelor.softcodec.decoder;

import android.os.Environment;
import android.util.Log;

import com.zenvelor.core.util.LogUtils;
import com.coremedia.iso.IsoFile;
import com.coremedia.iso.IsoTypeReaderVariable;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.SampleTableBox;
import com.coremedia.iso.boxes.TrackBox;
import com.coremedia.iso.boxes.h264.AvcConfigurationBox;
import com.coremedia.iso.boxes.mdat.SampleList;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.util.Path;
import com.zenvelor.softcodec.codec.CodecFrame;
import com.zenvelor.softcodec.codec.CoderConstants;
import com.zenvelor.softcodec.codec.Mp4ParserUtils;
import com.dortefen.wbdecoder.AacDecoder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One instance holds a single pair of read positions, so readFrame, seekFrame, changeStation and
 * the startDecode*Frame methods all move the same mVideoCount and mAudioCount counters.
 */
public class Decoder {

	/**
	 * Raw Annex-B input used only by start(), at a fixed name under the external storage root.
	 */
	private String h264FileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/demo1.h264";
	private ByteBuffer spsData;
	private ByteBuffer ppsData;
	private RandomAccessFile h264Stream;
	private int mVideoWidth;
	private int mVideoHeight;

	/**
	 * Colour format code passed to every native startDecode call; setDecodeFormat changes it for
	 * later calls.
	 */
	private int  mFormat = CoderConstants.VCOLORFORMAT; 
	/**
	 * createfile deletes these output files and reopens them empty each time a Decoder is built,
	 * so output from an earlier instance is lost.
	 */
	private String yuvFilaName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/out.yuv";
	private String pcmFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/out.pcm";
	private String yuvPicture = Environment.getExternalStorageDirectory().getAbsolutePath() + "/test.yuv";
	
	private BufferedOutputStream testStream;
	private BufferedOutputStream yuvStream;
	private BufferedOutputStream pcmStream;

	private ArrayList<byte[]> yuvData = new ArrayList<byte[]>();
	private ArrayList<byte[]> pcmData = new ArrayList<byte[]>(); 
	/**
	 * Drained by the worker threads created in startDecode(), which hand each element to
	 * onH264Decode or onPcmDecode.
	 */
	private ConcurrentLinkedQueue<byte[]> yuvQueue = new ConcurrentLinkedQueue<byte[]>();
	private ConcurrentLinkedQueue<byte[]> pcmQueue = new ConcurrentLinkedQueue<byte[]>();
	/**
	 * Filled by getH264Data (video NAL units with a start code) and by getAacData (raw AAC
	 * samples), both undecoded.
	 */
	private ConcurrentLinkedQueue<CodecFrame> frameQueue = new ConcurrentLinkedQueue<CodecFrame>();
	
	private Thread yuvThread;
	private Object yuvLock = new Object();

	private Thread pcmThread;
	private Object pcmLock = new Object();
	
	/**
	 * Set to false once SPS and PPS have gone to the native decoder; decodeVideoFrame and
	 * startDecodeVideoFrame share this flag, so the parameter sets are sent once across both.
	 */
	private boolean mFirstVideo = true ;
	private boolean mFirstAudio = true ;
	
	private String  mp4FileName;
	
	private boolean mFirst = true;
	
	/**
	 * Size in bytes of each NAL length prefix inside a video sample, read from avcC; toAnnexB uses
	 * it to parse samples.
	 */
	private int mLen;
	/**
	 * Index of the next sample to hand out in each track; seekFrame and changeStation overwrite
	 * them.
	 */
	private int mVideoCount = 0;
	private int mAudioCount = 0;
	private Box mVideoTrackBox;
	private Box mAudioTrackBox;
	private SampleTableBox mVideoStbl;
	private SampleTableBox mAudioStbl;
	private SampleList mVideoList;
	private SampleList mAudioList;
	/**
	 * Expanded time-to-sample tables holding one entry of count 1 per sample, so entry i gives the
	 * delta of sample i directly.
	 */
	private List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> mVideoEntryList = new ArrayList<com.coremedia.iso.boxes.TimeToSampleBox.Entry>();
	private List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> mAudioEntryList = new ArrayList<com.coremedia.iso.boxes.TimeToSampleBox.Entry>();
	
	/**
	 * videoLast and audioLast are running microsecond end times of the last sample returned from
	 * each track; readFrame compares them to choose the next track.
	 */
	private long videoLast = 0;
	private long videoTime = 0;
	private long audioLast = 0;
	private long audioTime = 0;
	/**
	 * Defaults only; getMediaInfo replaces them with each track's media timescale.
	 */
	private int mVideoTimeScale = 90000;
	private int mAudioTimeScale = 44100;
	private int mSamplesCount = 0;
	
	private long mDuration;
	private long mVideoDuration;
	private long mAudioDuration;
	private long mVideoStartTime;
	private long mAudioStartTime;
	private int mKeyStation = -1;
	private byte[] mKeyFrame = null;
	int tempNum = 0;
	/**
	 * Sync sample numbers from the stss box, 1-based and taken as ascending by findKeyStation.
	 */
	private long[] mVideoKeyList;
	
	private AacDecoder aacDecoder ;
	
	int count = 0;
	public static int IDRFRAME = 5;
	
	long mStartTime = 0;
	/**
	 * mCurrentTime is the microsecond clock base set by startDecode() for relative timestamps;
	 * mCurrentStamp is the running threshold used by getH264Data and getAacData.
	 */
	private long mCurrentTime;
	private long mCurrentStamp;
	private static String TAG = "Decoder"; 
	static {
		// Loading the libraries in the static initializer makes the native methods below usable
		// before any constructor runs.
		System.loadLibrary("openh264");
		System.loadLibrary("videodecode");
	}
	/**
	 * Opens the output files and starts the AAC decoder; the native video decoder is set up only
	 * later by init.
	 */
	public Decoder() {
		createfile();
		aacDecoder = new AacDecoder();
		aacDecoder.initAACDecoder();
		mVideoCount = 0;
		mAudioCount = 0;
		
	}

	/**
	 * If opening any stream throws, the exception is printed and the streams not yet opened stay
	 * null; every write below checks for null and skips.
	 */
	public void createfile()
	{
		File file0 = new File(yuvFilaName);
		File file1 = new File(pcmFileName);
		File file2 = new File(yuvPicture);
		try {
			if (file0.exists()) {
				file0.delete();
			}
			if (file1.exists()) {
				file1.delete();
			} 
			if (file2.exists()) {
				file2.delete();
			}
			yuvStream = new BufferedOutputStream(new FileOutputStream(file0));
			pcmStream = new BufferedOutputStream(new FileOutputStream(file1));
			testStream = new BufferedOutputStream(new FileOutputStream(file2));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * width and height also size the NAL buffer in start(), so they must be set before that method
	 * runs.
	 */
	public void init(int width,int height,String filename){
		mVideoWidth = width;
		mVideoHeight = height;
		mp4FileName = filename;
		initDecoder(width,height);
	}
	public void setDecodeFormat(int format) {
		mFormat = format;
	}
	
	/**
	 * Must be called once per instance after init: the entry lists and the duration sums are
	 * appended to, never reset, so a second call would double them.
	 */
	public void getMediaInfo()
	{
		IsoFile mp4File = null;

		try {
			// On IOException the method returns at once and leaves every track field unset.
			mp4File = new IsoFile(mp4FileName);
			mDuration = Mp4ParserUtils.getDuration(mp4File);
			LogUtils.d(TAG, "mDuration = "+mDuration);
		} catch (IOException e) {
			e.printStackTrace();
			return;
			
		}
		// When several trak boxes match, the last one in file order wins for each kind.
		List<Box> boxes = Path.getPaths(mp4File,"moov/trak/");
		for (Box box : boxes) {
			if(null != Path.getPath(box,"mdia/minf/stbl/stsd/avc1"))
			{
				mVideoTrackBox = box;
			}
			 if(null != Path.getPath(box,"mdia/minf/stbl/stsd/mp4a"))
			 {
				 mAudioTrackBox= box;
			 }
		}
		// Both an avc1 and an mp4a track are required from here on, since each track box is cast
		// and used without a check.
		mVideoStbl = ((TrackBox)mVideoTrackBox).getSampleTableBox();
		mVideoTimeScale = (int) ((TrackBox)mVideoTrackBox).getMediaBox().getMediaHeaderBox().getTimescale();
		List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> vKeyEntries = mVideoStbl.getTimeToSampleBox().getEntries();
		// An stts entry of count 3 and delta 3000 becomes three entries of (1, 3000), so later
		// code can index by sample number.
		for(int i=0;i<vKeyEntries.size();i++)
		{
			if(vKeyEntries.get(i).getCount() == 1){
				mVideoEntryList.add(vKeyEntries.get(i));
			}
			else
			{
				for(int j=0;j<vKeyEntries.get(i).getCount();j++){
					com.coremedia.iso.boxes.TimeToSampleBox.Entry tempEntry = new com.coremedia.iso.boxes.TimeToSampleBox.Entry(1,vKeyEntries.get(i).getDelta());
					mVideoEntryList.add(tempEntry);
				}
			}
		}
		mVideoStartTime = ((mVideoEntryList.get(0).getDelta()*1000000 - 500000)/mVideoTimeScale);
		// Keeps the 1-based sync sample numbers that seekFrame snaps to through findKeyStation.
		mVideoKeyList = mVideoStbl.getSyncSampleBox().getSampleNumber();
	
		mVideoList = new SampleList((TrackBox)mVideoTrackBox);
		LogUtils.d(TAG, "Video list size = "+mVideoEntryList.size()+","+mVideoList.size());
		mAudioStbl = ((TrackBox)mAudioTrackBox).getSampleTableBox();
		mAudioTimeScale = (int) ((TrackBox)mAudioTrackBox).getMediaBox().getMediaHeaderBox().getTimescale();
		List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> sttsEntries = mAudioStbl.getTimeToSampleBox().getEntries();
		for(int i=0;i<sttsEntries.size();i++)
		{
			if(sttsEntries.get(i).getCount() == 1){
				mAudioEntryList.add(sttsEntries.get(i));
			}
			else
			{
				for(int j=0;j<sttsEntries.get(i).getCount();j++){
					com.coremedia.iso.boxes.TimeToSampleBox.Entry tempEntry = new com.coremedia.iso.boxes.TimeToSampleBox.Entry(1,sttsEntries.get(i).getDelta());
					mAudioEntryList.add(tempEntry);
				}
			}
		}
		mAudioStartTime = ((mAudioEntryList.get(0).getDelta()*1000000 - 500000)/mAudioTimeScale);
		
		mAudioList = new SampleList((TrackBox)mAudioTrackBox);
		LogUtils.d(TAG, "Audio list size = "+mAudioEntryList.size()+","+mAudioList.size());
		// Each parameter set is stored behind a 00 00 00 01 start code; rewind().array() returns
		// the same 4-byte array each time, and only the first SPS and first PPS are kept.
		byte[] data = new byte[]{ 0, 0, 0, 1 };
		ByteBuffer buffer = ByteBuffer.wrap(data);
		byte[] sps = ((AvcConfigurationBox) Path.getPath(mVideoTrackBox, "mdia/minf/stbl/stsd/avc1/avcC")).getSequenceParameterSets().get(0);
		spsData = ByteBuffer.allocate(buffer.array().length + sps.length);
		spsData.put((byte[])buffer.rewind().array());
		spsData.put(sps);
		byte[] pps = ((AvcConfigurationBox) Path.getPath(mVideoTrackBox, "mdia/minf/stbl/stsd/avc1/avcC")).getPictureParameterSets().get(0);
		ppsData = ByteBuffer.allocate(buffer.array().length + pps.length);
		ppsData.put((byte[])buffer.rewind().array());
		ppsData.put(pps);
		// lengthSizeMinusOne of 3 gives mLen 4, meaning each NAL is preceded by a 4-byte
		// big-endian length.
		mLen = ((AvcConfigurationBox) Path.getPath(mVideoTrackBox, "mdia/minf/stbl/stsd/avc1/avcC")).getLengthSizeMinusOne() + 1;
	
		// Total sample count across both expanded tables.
		mSamplesCount = mAudioEntryList.size() + mVideoEntryList.size();

		// Per-sample microseconds are (delta*1000000 - 500000)/timescale: delta 3000 at 90000
		// gives 33327, and audio delta 1024 at 44100 gives 23208. The loop bound is the sample
		// list size, so each entry list must be at least that long.
		for(int i=0;i<mVideoList.size();i++)
		{
			mVideoDuration = mVideoDuration+((mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale);
		}
		for(int i=0;i<mAudioList.size();i++)
		{
			mAudioDuration = mAudioDuration+((mAudioEntryList.get(i).getDelta()*1000000 - 500000)/mAudioTimeScale);
		}
		
	
	}
	public long getDuration()
	{
		return mDuration;
	}
	public long getVideoDuration(){
		return mVideoDuration;
	}
	/**
	 * Returns one undecoded sample per call, video already in start-code form, with timestamp set
	 * to that track's running end time; returns null when both tracks are exhausted.
	 */
	public CodecFrame readFrame() throws NullPointerException,IllegalArgumentException{
	
	
		// Both tracks still have samples, so the one that is behind goes next.
		if(mVideoCount<mVideoList.size() && mVideoCount<mVideoEntryList.size() && mAudioCount<mAudioList.size() && mAudioCount<mAudioEntryList.size() )
		{
			Sample vSample = mVideoList.get(mVideoCount);
			Sample aSample = mAudioList.get(mAudioCount);
			if(vSample != null && aSample != null)
			{
				// Ties go to video. With 33327 µs video and 23208 µs audio samples, the order is
				// video (33327), audio (23208), audio (46416), video (66654).
				if(videoLast> audioLast)
				{
					CodecFrame cframe = null;
					ByteBuffer buffer = aSample.asByteBuffer();
					audioTime = ((mAudioEntryList.get(mAudioCount).getDelta()*1000000 - 500000)/mAudioTimeScale);
					audioLast = audioLast+audioTime;
					cframe = new CodecFrame();
					// The audio payload is the sample buffer's backing array taken as is, without
					// the start-code conversion used for video.
					cframe.data = buffer.array();
					cframe.timestamp = audioLast;
					cframe.isAudio = true;
					mAudioCount++;


					LogUtils.d(TAG, "i="+mVideoCount+",j="+mAudioCount);
					LogUtils.d(TAG, "videoTime = "+videoTime   +","+"audioTime = "+audioTime);
					LogUtils.d(TAG, "videoLast = "+videoLast   +","+"audioLast = "+audioLast);
					return cframe;

				}
				else
				{
					try {
					CodecFrame cframe = null;	
					ByteBuffer buffer = vSample.asByteBuffer();
					buffer.rewind();

					// replace each NAL length prefix with an Annex-B start code
					byte[] bytes = toAnnexB(buffer);
					videoTime = ((mVideoEntryList.get(mVideoCount).getDelta()*1000000 - 500000)/mVideoTimeScale);
					videoLast = videoLast+videoTime;
					cframe = new CodecFrame();
					cframe.data = bytes;
					cframe.timestamp = videoLast;
					cframe.isAudio = false;
					mVideoCount++;

					LogUtils.d(TAG, "i="+mVideoCount+",j="+mAudioCount);
					LogUtils.d(TAG, "videoTime = "+videoTime   +","+"audioTime = "+audioTime);
					LogUtils.d(TAG, "videoLast = "+videoLast   +","+"audioLast = "+audioLast);
					return cframe;
					} catch (IllegalArgumentException e) {

						// A NAL length longer than the bytes left makes toAnnexB throw; it is
						// rethrown as a new exception without the original cause.
						throw( new IllegalArgumentException() );
					}
				}

			}
			else
			{
				throw( new NullPointerException() );
			}
		}
		else if(mVideoCount<mVideoList.size() && mVideoCount<mVideoEntryList.size())
		{
			// Audio is exhausted, so video samples are returned alone and audioLast stops
			// changing.
			CodecFrame cframe = null;	
			videoTime = ((mVideoEntryList.get(mVideoCount).getDelta()*1000000 - 500000)/mVideoTimeScale);
			videoLast = videoLast+videoTime;
			LogUtils.d(TAG, "i="+mVideoCount+",j="+mAudioCount);
			LogUtils.d(TAG, "videoTime = "+videoTime   +","+"videoLast = "+videoLast);
			ByteBuffer buffer = mVideoList.get(mVideoCount).asByteBuffer();
			buffer.rewind();

			byte[] bytes = toAnnexB(buffer);
			cframe = new CodecFrame();
			cframe.data = bytes;
			cframe.timestamp = videoLast;
			cframe.isAudio = false;
			mVideoCount++;

		    LogUtils.d(TAG, "i="+mVideoCount+",j="+mAudioCount);
			LogUtils.d(TAG, "videoTime = "+videoTime   +","+"audioTime = "+audioTime);
			LogUtils.d(TAG, "videoLast = "+videoLast   +","+"audioLast = "+audioLast);
			return cframe;
		}
		else if(mAudioCount<mAudioList.size() && mAudioCount<mAudioEntryList.size())
		{
			// Video is exhausted, so the remaining audio samples are returned alone.
			CodecFrame cframe = null;
			audioTime= ((mAudioEntryList.get(mAudioCount).getDelta()*1000000 - 500000)/mAudioTimeScale);
			audioLast = audioLast+audioTime;

			LogUtils.d(TAG, "audioTime = "+audioTime   +","+"audioLast = "+audioLast);
			ByteBuffer buffer = mAudioList.get(mAudioCount).asByteBuffer();
			cframe = new CodecFrame();
			cframe.data = buffer.array();
			cframe.timestamp = audioLast;
			cframe.isAudio = true;
			mAudioCount++;

			LogUtils.d(TAG, "videoTime = "+videoTime   +","+"audioTime = "+audioTime);
			LogUtils.d(TAG, "videoLast = "+videoLast   +","+"audioLast = "+audioLast);
			return cframe;
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Builds the output by growing an array one NAL at a time. A sample holding NALs of 10 and 20
	 * bytes with mLen 4 (38 bytes in) yields 14 bytes and then 38 bytes, each NAL behind 00 00 00
	 * 01.
	 */
	private byte[] toAnnexB(ByteBuffer buffer) {
		byte[] bytes = new byte[0];
		// Stops when no more than mLen bytes remain, so a trailing fragment that cannot hold a
		// length plus data is dropped.
		while (buffer.remaining() > mLen) {
			int size = (int) IsoTypeReaderVariable.read(buffer, mLen);
			byte[] out = new byte[bytes.length + size + 4];
			System.arraycopy(bytes, 0, out, 0, bytes.length);
			// The new array starts zeroed, so setting only the fourth byte of the gap completes
			// the start code.
			out[bytes.length + 3] = 1;
			((ByteBuffer) buffer.slice().limit(size)).get(out, bytes.length + 4, size);
			// slice() leaves the source position unchanged, so it is moved past the copied NAL by
			// hand.
			buffer.position(buffer.position() + size);
			bytes = out;
		}
		return bytes;
	}

	/**
	 * Walks the run-length stts entries without expanding them. Entries (3, 1000) and (2, 2000)
	 * with index 4: 4 is not below 3, so n becomes 1, then 1 < 2 returns 2000. An index past every
	 * entry gives 0.
	 */
	private long sampleDelta(List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> entries, int index) {
		long n = index;
		for (com.coremedia.iso.boxes.TimeToSampleBox.Entry entry : entries) {
			if (n < entry.getCount()) {
				return entry.getDelta();
			}
			n -= entry.getCount();
		}
		return 0;
	}

	/**
	 * Needs spsData and ppsData from getMediaInfo. frame is changed in place: its data becomes the
	 * decoded picture, or null when the native call returns none, in which case nothing is
	 * written.
	 */
	public CodecFrame decodeVideoFrame(CodecFrame frame)
	{
	
		if (mFirstVideo) {

			startDecode(spsData.array(), spsData.array().length, mFormat);
			startDecode(ppsData.array(), ppsData.array().length, mFormat);
			mFirstVideo= false;
		}
		byte[] yuvPic = startDecode(frame.data, frame.data.length, mFormat);
		frame.data = yuvPic;
		frame.isAudio = false;
		if (yuvPic != null && yuvStream != null) {
			try {
				yuvStream.write(yuvPic, 0, yuvPic.length);
			} catch (IOException e) {

				e.printStackTrace();
			}
		}
		return frame ;
	}
	
	/**
	 * Replaces the AAC payload with decoded PCM in the same frame object and appends the PCM to
	 * the output file when present.
	 */
	public CodecFrame decodeAudioFrame(CodecFrame frame )
	{
		byte[] pcm = aacDecoder.startAACDecoder(frame.data, frame.data.length);
		frame.data = pcm;
		frame.isAudio = true;
		if(pcm != null && pcmStream != null)
		{
			try {
				pcmStream.write(pcm, 0, pcm.length);
			} catch (IOException e) {
			
				e.printStackTrace();
			}
		}
		return frame;
	}
	
	/**
	 * Jumps video to sample index station, sets videoLast to the summed durations of the samples
	 * before it, then walks audio durations until they reach or pass that time.
	 */
	public void changeStation(int station)
	{
		mVideoCount = station;	
		long vt = 0;
		for(int i=0;i < station ;i++)
		{
			vt = vt + (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
		}
		videoLast = vt;
		
		long at = 0;
		for(int j=0;j<mAudioEntryList.size();j++)
		{
			// On an exact match the audio counter comes from the video index station-1, not from
			// j. For station 0 both times are 0 at once, so mAudioCount becomes 0 and audioLast is
			// left unchanged.
			if(at == vt)
			{
				int temp = mVideoCount-1;
				if(temp > 0)
				{
					mAudioCount = temp;
					audioLast = at - (mAudioEntryList.get(temp).getDelta()*1000000 - 500000)/mAudioTimeScale;
					
				}
				else
				{
					mAudioCount = mVideoCount;
				}
				
				break;
			}
			else if(at > vt)
			{
				// When the audio sum has passed the video time, the counter is moved back two
				// samples and audioLast backed off by two audio durations, or by one when station
				// is 2 or less.
				int temp = mVideoCount-2;
				if(temp > 0)
				{
					mAudioCount = temp;
					audioLast = at - (mAudioEntryList.get(mVideoCount-1).getDelta()*1000000 - 500000)/mAudioTimeScale;
					audioLast = audioLast - (mAudioEntryList.get(temp).getDelta()*1000000 - 500000)/mAudioTimeScale;
				}
				else
				{
					mAudioCount = mVideoCount-1;
					audioLast = at  - (mAudioEntryList.get(mAudioCount).getDelta()*1000000 - 500000)/mAudioTimeScale;
				}
				break;
			}
			else
			{
				at = at + (mAudioEntryList.get(j).getDelta()*1000000 - 500000)/mAudioTimeScale;
			}
		}
	}
	
	/**
	 * The first call records a millisecond start time; when the count reaches 48 it logs the rate
	 * and resets, so the next call begins a new window.
	 */
	public void calFps()
	{
		if(count==0)
		{			
			mStartTime = System.nanoTime()/1000000;
			count++;
		}
		else
		{
			count++;
			if(count>=48)
			{
				long currentTime = System.nanoTime()/1000000;
			    long step = currentTime-mStartTime;
			    // 48 calls spread over 1600 ms log 1000*48/1600 = 30 fps.
			    double fps = 1000.0*count/step;
			    Log.d(TAG, "fps = "+fps);
			    count =0;	
			}
		}
		
	}
	
	/**
	 * seekTime is in the same microseconds as videoLast. The walk starts from whichever of the
	 * current position, the start or the end is nearer, then snaps to a key sample and realigns
	 * audio to the resulting video time.
	 */
	public void seekFrame(long seekTime)
	{
		
		long startTime = System.currentTimeMillis();
		if(seekTime < videoLast)
		{
			// Seeking backward: when the target is nearer the current position than zero (10 s
			// target from 12 s: 10 > 2), durations are subtracted from videoLast; otherwise the
			// walk runs forward from zero.
			if(seekTime > (videoLast-seekTime))
			{
				int i = mVideoCount-1;
				for(;i>=0;i--)
				{
					if(videoLast > seekTime)
					{
						videoLast = videoLast - (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
					else
					{
						break;
					}
				}
				
				// Moves to the key sample chosen by findKeyStation and adds or subtracts the
				// durations between the found sample and that key, so videoLast matches the new
				// mVideoCount.
				int step = findKeyStation(mVideoKeyList,i);
				int origin = i;
				if(step > origin)
				{
					for(i++;i<step;i++)
					{
						videoLast = videoLast + (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				else
				{
					for(;i>=step;i--)
					{
						videoLast = videoLast - (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				mVideoCount = step;
			}
			else
			{
				// Adds durations from the first sample until the sum reaches seekTime; i-1 is then
				// the last sample counted.
				long videoStep = 0;
				int i=0;
				for(;i<mVideoList.size() && i<mVideoEntryList.size();i++)
				{
					if(videoStep<seekTime)
					{
						videoStep = videoStep+(mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
					else
					{
						break;
					}
				}
				int step = findKeyStation(mVideoKeyList,i - 1);
				int origin = i-1;
				if(step > origin)
				{
					for(;i<step;i++)
					{
						videoStep = videoStep + (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				else
				{
					for(i = origin;i>=step;i--)
					{
						videoStep = videoStep - (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				mVideoCount = step;
				videoLast = videoStep;
			}
		}
		else
		{
			if((seekTime-videoLast)>(mVideoDuration-seekTime))
			{
				// Seeking forward and the target is nearer the end than the current position:
				// durations are subtracted starting from the total video duration.
				long videoStep = mVideoDuration;
				int i = mVideoEntryList.size()-1;
				for(;i>=0;i--)
				{
					if(videoStep > seekTime)
					{
						videoStep = videoStep - (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
					else
					{
						break;
					}
				}
				
				int step = findKeyStation(mVideoKeyList,i);
				int origin = i;
				if(step > origin)
				{
					for(i++;i<step;i++)
					{
						videoStep = videoStep + (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				else
				{
					for(;i>=step;i--)
					{
						videoStep = videoStep - (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				
				mVideoCount = step;
				videoLast = videoStep;
			}
			else
			{
				// Otherwise durations are added starting from the current sample and time.
				long videoStep = videoLast;
				int i=mVideoCount;
				for(;i<mVideoEntryList.size();i++)
				{
					if(videoStep<seekTime)
					{
						videoStep = videoStep+(mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
					else
					{
						break;
					}
				}
	
				int step = findKeyStation(mVideoKeyList,i - 1);
				int origin = i-1;
				if(step > origin)
				{
					for(;i<step;i++)
					{
						videoStep = videoStep + (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				else
				{
					for(i = origin;i>=step;i--)
					{
						videoStep = videoStep - (mVideoEntryList.get(i).getDelta()*1000000 - 500000)/mVideoTimeScale;
					}
				}
				
				mVideoCount = step;
				videoLast = videoStep;
			}
		}
	
		// Audio is realigned to the final videoLast, walking back from the total audio duration
		// when that time is in the later half.
		if(videoLast > (mAudioDuration-videoLast))
		{
			long audioStep = mAudioDuration;
			// The backward walk starts at the second-to-last audio entry, and a hit sets
			// mAudioCount to the index where the running time first fell to videoLast or below.
			for(int i =mAudioEntryList.size()-2;i>=0;i--)
			{
				if(audioStep>videoLast)
				{
					audioStep = audioStep - (mAudioEntryList.get(i).getDelta()*1000000 - 500000)/mAudioTimeScale;
				}
				else
				{
					mAudioCount = i;
					audioLast = audioStep - (mAudioEntryList.get(i).getDelta()*1000000 - 500000)/mAudioTimeScale;
					break;
				}
			}
		
		}
		else
		{
			// The forward walk uses the same equal and passed rules as changeStation, but with the
			// audio index i.
			long audioStep = 0;
			for(int i =0;i<mAudioEntryList.size()-1;i++)
			{
	
				if(audioStep == videoLast)
				{
					int temp = i-1;
					if(temp>0)
					{
						mAudioCount = temp;
						audioLast = audioStep - (mAudioEntryList.get(temp).getDelta()*1000000 - 500000)/mAudioTimeScale;
					}
					else
					{
						mAudioCount = i;
					}
					break;
					
				}
				else if(audioStep > videoLast)
				{
					int temp = i-2;
					if(temp>0)
					{
						mAudioCount = temp;
						audioLast = audioStep - (mAudioEntryList.get(i-1).getDelta()*1000000 - 500000)/mAudioTimeScale;
						audioLast = audioLast - (mAudioEntryList.get(temp).getDelta()*1000000 - 500000)/mAudioTimeScale;	
					}
					else
					{
						mAudioCount = i-1;
						audioLast = audioStep - (mAudioEntryList.get(i-1).getDelta()*1000000 - 500000)/mAudioTimeScale;
					}
					
					break;
					
					
				}
				else
				{
					audioStep = audioStep + (mAudioEntryList.get(i).getDelta()*1000000 - 500000)/mAudioTimeScale;					
				}
			}		
		}
	
		// Logs how long the seek took in milliseconds.
		long endTime = System.currentTimeMillis();
		LogUtils.d(TAG, "find time = "+(endTime-startTime)+","+startTime+","+endTime);			
	}
	
	

	/**
	 * Turns the 1-based key numbers in var into 0-based positions. If pos is itself a key it is
	 * returned; otherwise before keeps the last key below pos and after the first key above it,
	 * which ends the scan.
	 */
	public int findKeyStation(long[] var,int pos)
	{
		int offset = -1;
		long before = 0;
		long after = 0;
		// key sample numbers are 1-based, positions are 0-based
		for(int i=0;i<var.length;i++ )
		{
			long mst = pos;
			if( mst == (var[i] - 1))
			{
				offset = (int) (var[i] - 1);
				break;
			}
			else if(mst > var[i] - 1)
			{
				before = var[i] - 1;
			}
			if(mst < var[i]-1)
			{
				after = var[i] - 1;
				break;
			}
		}
		if(offset == -1)
		{
			long tempFlag = 0;
			// before is at most pos, or 0 when pos is negative, so for 1-based numbers this test
			// picks before whenever pos is not a key. Keys {1, 31, 61} with pos 45 give 30; a pos
			// below every key gives 0.
			tempFlag = (after <= pos || (after - pos)>=(before - pos))?before:after;
			offset = (int) tempFlag;
		}
		return offset;
	}
	
	/**
	 * Returns the raw 1-based entry just before the first entry not less than pos; keys {1, 31,
	 * 61} with pos 45 return 31, and a pos above every entry returns the last one.
	 */
	public int findKeyStation1(long[] var,int pos)
	{
		long offset = 0;
		int i=0;
		for(;i<var.length;i++)
		{
			if(pos > var[i])
			{
			}
			else
			{
				offset = var[i];
				break;
			}
		}
		
		return (int)var[i-1];
	}
	/**
	 * Decodes the next video sample directly. The first call finds the avc1 track, feeds SPS and
	 * PPS to the decoder and builds mVideoList.
	 */
	public CodecFrame startDecodeVideoFrame()
	{ 
		
		CodecFrame avFrame=null;
		if (mFirstVideo) {
			
			IsoFile mp4File = null;
			try {
				mp4File = new IsoFile(mp4FileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
			List<Box> boxes = Path.getPaths(mp4File,"moov/trak/");
			for (Box box : boxes) {
				if(null != Path.getPath(box,"mdia/minf/stbl/stsd/avc1"))
				{
					mVideoTrackBox = box;
				}
			}
			TrackBox tb = (TrackBox)mVideoTrackBox;
			SampleTableBox stbl = tb.getSampleTableBox();
			byte[] data = new byte[]{ 0, 0, 0, 1 };
			ByteBuffer buffer = ByteBuffer.wrap(data);
			byte[] sps = ((AvcConfigurationBox) Path.getPath(mVideoTrackBox, "mdia/minf/stbl/stsd/avc1/avcC")).getSequenceParameterSets().get(0);
			spsData = ByteBuffer.allocate(buffer.array().length + sps.length);
			spsData.put((byte[])buffer.rewind().array());
			spsData.put(sps);

			startDecode(spsData.array(), spsData.array().length, mFormat);
			byte[] pps = ((AvcConfigurationBox) Path.getPath(mVideoTrackBox, "mdia/minf/stbl/stsd/avc1/avcC")).getPictureParameterSets().get(0);
			ppsData = ByteBuffer.allocate(buffer.array().length + pps.length);
			ppsData.put((byte[])buffer.rewind().array());
			ppsData.put(pps);
			startDecode(ppsData.array(), ppsData.array().length, mFormat);
			
			mVideoList = new SampleList((TrackBox)mVideoTrackBox);
			mFirstVideo= false;
		}
		avFrame = new CodecFrame();
		
		int lengthSize = ((AvcConfigurationBox) Path.getPath(mVideoTrackBox, "mdia/minf/stbl/stsd/avc1/avcC")).getLengthSizeMinusOne() + 1;
		
		if (mVideoCount < mVideoList.size()) {
			 ByteBuffer buffer = mVideoList.get(mVideoCount).asByteBuffer();
			 // Only the first NAL of the sample is read and sent behind a start code; any later
			 // NALs in the same sample are not passed to the decoder.
			 int size = (int)IsoTypeReaderVariable.read(buffer, lengthSize);
			 ByteBuffer bytes = (ByteBuffer) buffer.slice().limit(size);
			 byte[] byteCode = new byte[size + 4];
			 byteCode[0] = 0;
			 byteCode[1] = 0;
			 byteCode[2] = 0;
			 byteCode[3] = 1;
			 for(int i=0 ;i < size; i++){
				 byteCode[i + 4] = bytes.get(i);
			 }

			 byte[] dest = startDecode(byteCode, byteCode.length, mFormat);
			 avFrame.data = dest;
			 // The timestamp is wall-clock microseconds since startDecode() set mCurrentTime, not
			 // the sample's media time.
			 long time = (System.nanoTime()/1000);
			 avFrame.timestamp = time-mCurrentTime;

			 mVideoCount++;
			 if(dest != null && yuvStream != null){
				 try {
					yuvStream.write(dest, 0, dest.length);
				} catch (IOException e) {
					e.printStackTrace();
				}
			 }	 
			return avFrame;
		} else {
			return null;
		}
	}
	
	/**
	 * Decodes the next audio sample directly, locating the mp4a track and building mAudioList on
	 * the first call.
	 */
	public CodecFrame startDecodeAudioFrame() {
		if(mFirstAudio)
		{
			IsoFile mp4File = null;
			try {
				mp4File = new IsoFile(mp4FileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
			List<Box> boxes = Path.getPaths(mp4File,"moov/trak/");
			for (Box box : boxes) {
				if(null != Path.getPath(box,"mdia/minf/stbl/stsd/mp4a"))
				{
					mAudioTrackBox = box;
				}
			}
		
			TrackBox tb = (TrackBox)mAudioTrackBox;
			SampleTableBox stbl = tb.getSampleTableBox();
			stbl.getTimeToSampleBox().getEntries();
			stbl.getSampleToChunkBox().getEntries();
			mAudioList = new SampleList((TrackBox)mAudioTrackBox);
			mFirstAudio = false ;
		}
		CodecFrame frame = new CodecFrame();
		
		if(mAudioCount<mAudioList.size())
		{
			ByteBuffer buffer = mAudioList.get(mAudioCount).asByteBuffer();
			// The whole backing array of the sample buffer goes to the AAC decoder, and the
			// timestamp is wall-clock time relative to mCurrentTime.
			byte[] pcm = aacDecoder.startAACDecoder(buffer.array(), buffer.array().length);
			frame.data = pcm;
			frame.timestamp = System.nanoTime()/1000 - mCurrentTime;
			mAudioCount++;
			if(pcm != null && pcmStream != null)
			{
				try {
					pcmStream.write(pcm, 0, pcm.length);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			return frame ;
		}
		else
		{
			return null;	
		}
	}
	/**
	 * Sets the time base for the startDecode*Frame timestamps and starts one thread per queue.
	 */
	public void startDecode() {
		mCurrentTime = System.nanoTime()/1000;
		yuvThread = new Thread(new Runnable() {
			public void run() {
				while (!Thread.interrupted()) {
					while (!yuvQueue.isEmpty()) {
						byte[] yuvStream = yuvQueue.poll();
						onH264Decode(yuvStream);
					}
					synchronized (yuvLock) {
						try {
							// The 500 ms timed wait bounds the idle period, so newly queued data
							// is picked up within half a second even without a notify.
							yuvLock.wait(500);
						} catch (InterruptedException e) {
							// Catching InterruptedException clears the interrupt flag; setting it
							// again lets the outer Thread.interrupted() check end the loop.
							yuvThread.interrupt();
						}
					}
				}
			}

		});

		pcmThread = new Thread(new Runnable() {
			public void run() {
				while (!Thread.interrupted()) {
					while (!pcmQueue.isEmpty()) {
						byte[] pcmStream = pcmQueue.poll();
						onPcmDecode(pcmStream);
					}
					synchronized (pcmLock) {
						try {
							pcmLock.wait(500);
						} catch (InterruptedException e) {
							pcmThread.interrupt();
						}
					}
				}
			}
		});
		yuvThread.start();
		pcmThread.start();
	}

	/**
	 * Queues every video sample into frameQueue as a start-code NAL, using raw timescale deltas
	 * for time.
	 */
	public void getH264Data() {
		CodecFrame frame=null;
		IsoFile mp4File = null;
		try {
			mp4File = new IsoFile(mp4FileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Box track = null;
		List<Box> boxes = Path.getPaths(mp4File,"moov/trak/");
		for (Box box : boxes) {
			if(null != Path.getPath(box,"mdia/minf/stbl/stsd/avc1"))
			{
				track = box;
			}
		}
		TrackBox tb = (TrackBox)track;
		SampleTableBox stbl = tb.getSampleTableBox();
		List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> sttsEntries = stbl.getTimeToSampleBox().getEntries();
		stbl.getSampleToChunkBox().getEntries();
		SampleList list = new SampleList((TrackBox)track);
		byte[] data = new byte[]{ 0, 0, 0, 1 };
		ByteBuffer buffer = ByteBuffer.wrap(data);
		byte[] sps = ((AvcConfigurationBox) Path.getPath(track, "mdia/minf/stbl/stsd/avc1/avcC")).getSequenceParameterSets().get(0);
		spsData = ByteBuffer.allocate(buffer.array().length + sps.length);
		spsData.put((byte[])buffer.rewind().array());
		spsData.put(sps);
		byte[] pps = ((AvcConfigurationBox) Path.getPath(track, "mdia/minf/stbl/stsd/avc1/avcC")).getPictureParameterSets().get(0);
		ppsData = ByteBuffer.allocate(buffer.array().length + pps.length);
		ppsData.put((byte[])buffer.rewind().array());
		ppsData.put(pps);
		int lengthSize = ((AvcConfigurationBox) Path.getPath(track, "mdia/minf/stbl/stsd/avc1/avcC")).getLengthSizeMinusOne() + 1;
		int vi = 0;
		long time = 0;
		byte[] byteCode = null;
		while(vi<list.size()){
			LogUtils.i(TAG, "vi = "+vi);
			Sample orgSample = list.get(vi);
			time += sampleDelta(sttsEntries, vi);
			 LogUtils.i(TAG, "video frame:"+time+","+mCurrentStamp);
			// When time passes mCurrentStamp, the threshold is raised to time and the delta taken
			// back, so the next pass re-adds it and queues the sample. With mCurrentStamp 0 and
			// delta 3000: time 3000 raises the threshold to 3000, then the sample is queued on the
			// retry.
			if(time <= mCurrentStamp)
			{
				ByteBuffer bufferV = orgSample.asByteBuffer();
				int size = (int)IsoTypeReaderVariable.read(bufferV, lengthSize);
				ByteBuffer bytes = (ByteBuffer) bufferV.slice().limit(size);
				byteCode = new byte[size + 4];
				byteCode[0] = 0;
				byteCode[1] = 0;
				byteCode[2] = 0;
				byteCode[3] = 1;
				for(int i=0 ;i < size; i++){
					byteCode[i + 4] = bytes.get(i);
				}
				frame = new CodecFrame();
				frame.data = byteCode;
				frame.isAudio = false;
				vi++;
				frameQueue.add(frame);
			}
			else
			{
				if(time > mCurrentStamp)
				{
					mCurrentStamp = time;
					time -= sampleDelta(sttsEntries, vi);
				}
			}
		}
	
	}

	/**
	 * Decodes one start-code NAL with the current format and appends the picture to the YUV file,
	 * logging when there is nothing to write.
	 */
	public byte[] onH264Decode(byte[] h264Stream) {
		byte[] dest = startDecode(h264Stream, h264Stream.length, mFormat);
		try {
			if (dest != null && yuvStream != null) {
				yuvStream.write(dest, 0, dest.length);
			} else {
				LogUtils.i(TAG, "null");
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return dest;
	}
	/**
	 * Queues every audio sample into frameQueue undecoded, raising mCurrentStamp with the same
	 * retry pattern as getH264Data.
	 */
	public void getAacData()
	{
		CodecFrame frame=null;
		IsoFile mp4File = null;
		try {
			mp4File = new IsoFile(mp4FileName);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Box track = null;
		List<Box> boxes = Path.getPaths(mp4File,"moov/trak/");
		for (Box box : boxes) {
			if(null != Path.getPath(box,"mdia/minf/stbl/stsd/mp4a"))
			{
				track = box;
			}
		}
		TrackBox tb = (TrackBox)track;
		SampleTableBox stbl = tb.getSampleTableBox();
		List<com.coremedia.iso.boxes.TimeToSampleBox.Entry> sttsEntries = stbl.getTimeToSampleBox().getEntries();
		stbl.getSampleToChunkBox().getEntries();
		SampleList list = new SampleList((TrackBox)track);
		LogUtils.i(TAG, "Audio list size = "+sttsEntries.size()+","+list.size());
		long time = 0;
		int ai=0;
		while(ai<list.size() && ai<sttsEntries.size())
		{
			LogUtils.i(TAG, "ai = "+ai);
			Sample orgSample = list.get(ai);
			// The raw stts list is indexed by sample number here, so each entry's delta serves one
			// sample, and the loop stops after as many samples as there are entries.
			time += sttsEntries.get(ai).getDelta();
			 LogUtils.i(TAG, "audio frame:"+time+","+mCurrentStamp);
			
			if(time <= mCurrentStamp)
			{
				
				ByteBuffer bufferA = orgSample.asByteBuffer();
				frame = new CodecFrame();
				frame.data = bufferA.array();
				frame.isAudio = true;
				ai++;
				frameQueue.add(frame);
			}
			else
			{
				if(time > mCurrentStamp)
				{
					mCurrentStamp = time;
					time -= sttsEntries.get(ai).getDelta();
				}
			}
		}
	
	}
	/**
	 * Besides writing each decoded PCM block, keeps it in pcmData for the life of the instance.
	 */
	public byte[] onPcmDecode(byte[] aacStream) {
		byte[] pcm = aacDecoder.startAACDecoder(aacStream, aacStream.length);
		if (pcm != null && pcmStream != null) {
			try {
				pcmData.add(pcm);
				pcmStream.write(pcm, 0, pcm.length);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return pcm;
	}

	/**
	 * Interrupts the worker threads, shuts down both decoders, then closes the output streams.
	 */
	public void stop() {

		if (yuvThread != null) {
			yuvThread.interrupt();
		}
		if (pcmThread != null) {
			pcmThread.interrupt();
		}
		stopDecode();
		aacDecoder.stopAACDecoder();
		// All three closes share one try, so an IOException from an earlier close skips the closes
		// after it.
		try {
			if (yuvStream != null) {
				yuvStream.close();
			}
			if (pcmStream != null) {
				pcmStream.close();
			}
			if (testStream != null) {
				testStream.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Decodes the raw file at h264FileName by splitting it on start codes through a 4-byte window
	 * and decoding each NAL, start code included, as soon as the next start code appears.
	 */
	public void start() {
		byte mNal[] = new byte[4];
		int  mEzenVideoOffset = 0;
		int  mStreamHead = 0;
		// Each NAL must fit in width*height*3/2 bytes, which is 460800 for 640x480.
		int  frameLength = mVideoWidth * mVideoHeight * 3 / 2;

		byte[] frameBuff = new byte[frameLength];
		ByteBuffer buffer = ByteBuffer.allocate(mVideoWidth * mVideoHeight * 3 / 2);
		boolean flag = false;

		try {

			h264Stream = new RandomAccessFile(h264FileName, "r");
			// split the Annex-B stream on 00 00 00 01 start codes
			while (h264Stream.read(mNal) != -1) {
				if (flag == false) {
					// Before the first start code is found, the window advances 4 bytes at a time.
					if ((mNal[0] == 0) && (mNal[1] == 0) && (mNal[2] == 0) && (mNal[3] == 1)) {
						buffer.put(mNal);
						flag = true;
						mStreamHead += 4;
						mEzenVideoOffset += 4;
						flag = true;
					}
				} else {
					if ((mNal[0] != 0) || (mNal[1] != 0) || (mNal[2] != 0)
							|| (mNal[3] != 1)) {
						// Inside a NAL only the first window byte is kept, and the seek moves the
						// window on by one byte, so a start code is found at any alignment.
						buffer.put(mNal[0]);
						mStreamHead++;
						mEzenVideoOffset++;
						h264Stream.seek(mEzenVideoOffset);

					} else {

						flag = true;
						// mStreamHead counts the bytes gathered so far, so only the current NAL is
						// copied out; the new buffer then starts with the start code just found.
						byte[] frame = getData(buffer, mStreamHead);
						byte[] dest = startDecode(frame, frame.length, mFormat);

						if (dest != null && yuvStream != null) {
							yuvStream.write(dest, 0, dest.length);
						}
						buffer = ByteBuffer.allocate(mVideoWidth * mVideoHeight * 3 / 2);
						buffer.put(mNal);
						mStreamHead = 4;
						mEzenVideoOffset += 4;
						flag = true;
					}
				}
			}
			int  tmp;
			// Any bytes still readable after the window loop belong to the last NAL and are
			// appended before it is decoded.
			while ((tmp = h264Stream.read()) != -1) {
				mStreamHead++;
				buffer.put((byte) tmp);
			}

			byte[] frame = getData(buffer, mStreamHead);
			byte[] dest = startDecode(frame, frame.length, mFormat);

			if (dest != null && yuvStream != null) {
				yuvStream.write(dest, 0, dest.length);
			}
			h264Stream.close();
			LogUtils.i(TAG, "decoder finish!");
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Copies the first length bytes by absolute index, so the buffer's position does not matter.
	 */
	public byte[] getData(ByteBuffer buffer, int length) {
		byte[] frame = new byte[length];
		for (int i = 0; i < length; i++) {
			buffer.get(i);
			frame[i] = buffer.get(i);
		}
		return frame;
	}
	/**
	 * Implemented in the libraries loaded in the static block; callers treat a null return as no
	 * picture to write.
	 */
	private native byte[] startDecode(byte[] stream, int length,int format);

	private native void initDecoder(int width, int height);

	private native void stopDecode();

	
	
}
