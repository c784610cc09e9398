package com.zenvelor.timeline;

import com.zenvelor.core.ISoundTouch;
import com.zenvelor.core.IStage;
import com.zenvelor.core.struct.ImageInfo;
import com.zenvelor.core.struct.MusicInfo;
import com.zenvelor.core.struct.RenderContext;
import com.zenvelor.core.struct.VideoInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * The stages on a timeline (video and music): the speed, volume, rotation and display mode the
 * timeline sets on them, their place on the timeline and what they report to the editor.
 */
public abstract class BaseStage extends AbstractStage {
	protected StageInfo mStageInfo = new StageInfo();
	protected float mCurSpeed = 1.0f;
	protected float mCurVolume = 1.0f;
	protected int mCurDegree;
	protected ISoundTouch mSoundTouch;
	protected int mDisplayMode = 1;
	protected int blockCount;
	protected HashMap<Integer, Integer> blockCountHashmap = new HashMap<>();
	protected double lastEmptyAudioTimestamp;
	/** The length of the stage's own source in ms. */
	protected long selfLength;

	public abstract void seekTo(long timestamp, IStage.SeekGrabCallback callback);

	public abstract VideoInfo getVideoInfo();

	public abstract ImageInfo getImageInfo();

	public abstract MusicInfo getMusicInfo();

	/** Reads the stage's name and id. */
	protected void parseStage(JSONObject jsonObject) throws Exception {
		parseStageInfo(jsonObject);
	}

	@Override
	public void onAdded(RenderContext renderContext) {
	}

	@Override
	public void onRemoved(RenderContext renderContext) {
	}

	/** Called before onAdded, on the render thread or not; stages that decode prepare here. */
	public void onPreAdded(RenderContext renderContext, boolean isSyncThread) {
	}

	public void checkCacheGrabber(boolean isSyncThread) {
	}

	public boolean isCacheGrabberExist() {
		return false;
	}

	public void reset(RenderContext renderContext, boolean isSyncThread) {
	}

	public void repreparedRender(boolean keepPlay) {
	}

	public void releaseConvertInGL() {
	}

	public void attachSoundTouch(ISoundTouch soundTouch) {
		mSoundTouch = soundTouch;
	}

	public long getAbsoluteStartPoint() {
		return absoluteStartPoint;
	}

	public long getAbsoluteLength() {
		return absoluteLength;
	}

	/** Moves the stage on the timeline and writes the new place into its json. */
	public void setTimeline(long startPoint, long length) throws JSONException {
		setAbsoluteStartPoint(startPoint);
		setAbsoluteLength(length);
		JSONObject timeline = inputJson.optJSONObject("timeline");
		if (timeline == null) {
			timeline = new JSONObject();
			inputJson.put("timeline", timeline);
		}
		timeline.put("start_point", String.valueOf(startPoint));
		timeline.put("length", String.valueOf(length));
	}

	/** Writes the part of the source that the stage plays, its speed and rotation into its json. */
	public void setStageClipInfo(long startPoint, long length, double speed, int degree) throws JSONException {
		inputJson.put("start_point", String.valueOf(startPoint));
		inputJson.put("length", String.valueOf(length));
		inputJson.put("speed", String.valueOf(speed));
		inputJson.put("degree", degree);
	}

	/** Gives the stage a new id, in its json too. */
	public boolean setStageIdJson(String uuid) throws JSONException {
		stageId = uuid;
		inputJson.put("id", uuid);
		return true;
	}

	public JSONObject getInputJson() {
		return inputJson;
	}

	public StageInfo getStageInfo() {
		mStageInfo.stageHash = stageId;
		mStageInfo.absoluteStartPoint = getAbsoluteStartPoint();
		mStageInfo.absoluteLength = getAbsoluteLength();
		mStageInfo.speed = mCurSpeed;
		mStageInfo.degree = getCurrentDegree();
		return mStageInfo;
	}

	public float getCurSpeed() {
		return mCurSpeed;
	}

	public void setCurrentSpeed(float speed) {
		mCurSpeed = speed;
	}

	public void setCurrentVolume(float volume) {
		mCurVolume = volume;
	}

	public int getCurrentDegree() {
		return mCurDegree;
	}

	public void setCurrentDegree(int degree) {
		mCurDegree = degree;
	}

	public void setDisplayMode(int displayMode) {
		mDisplayMode = displayMode;
	}
}
