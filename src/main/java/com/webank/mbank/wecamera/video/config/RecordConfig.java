/*
 * Holds the settings for one video recording as a mutable object built by chaining: each setter
 * stores its value and returns this, so calls can follow create() in one expression, and the
 * matching no-argument method reads the value back. Bit rate, sample rate, codec and file format
 * start at -1 until they are set. Audio and video sources start as the microphone and the camera.
 * The name generator and the camcorder profile selector start with the package's default
 * implementations. Extra ConfigOperate entries are collected in a list, in the order they were
 * added.
 */
package com.webank.mbank.wecamera.video.config;

import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.webank.mbank.wecamera.config.ConfigOperate;
import com.webank.mbank.wecamera.config.FeatureSelector;
import com.webank.mbank.wecamera.config.feature.Size;
import com.webank.mbank.wecamera.video.RecordListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Video record configuration, use fluent interface to bind config.
 */

public class RecordConfig {

	/**
	 * Starts as the default generator, and the setter ignores null, so this field never becomes
	 * null.
	 */
	private VideoNameGenerator mVideoNameGenerator = new DefaultVideoNameGenerator();

	/**
	 * Built with no qualities, so the selector falls back to its own order of 480P, then 720P,
	 * then HIGH.
	 */
	private FeatureSelector<CamcorderProfile> mCamcorderProfileSelector = new WeCamcorderConfigSelector();

	private int videoBitRate = -1;//Video encode bit rate
	private int audioSampleRate = -1;//Audio sample rate
	private int videoCodec = -1;//Video encode codec
	private int fileFormat = -1;//Recorded file type(mp4 etc).
	private int audioSource = MediaRecorder.AudioSource.MIC;//Audio from which source(mic or etc).
	private int videoSource = MediaRecorder.VideoSource.CAMERA;//Video from which source(camera or etc).
	/**
	 * Stays 0 with a null unit until duration(...) is called.
	 */
	private long recordDuration;//Record duration, in recordDurationUnit.
	private TimeUnit recordDurationUnit; //Unit of the record duration.
	private String outDir;//Out put directory
	private FeatureSelector<Size> videoFrameSize;

	private FeatureSelector<String> focusMode;

	private RecordListener mRecordListener;
	private List<ConfigOperate> mConfigOperates = new ArrayList<>();

	//application's feature setter
	public void addRecordConfig(ConfigOperate configOperate) {
		// contains() uses equals, so an equal operation is added only once; null is dropped.
		if (configOperate != null && !mConfigOperates.contains(configOperate)) {
			mConfigOperates.add(configOperate);
		}
	}

	public FeatureSelector<String> focusMode() {
		return focusMode;
	}

	public RecordConfig focusMode(FeatureSelector<String> focusMode) {
		this.focusMode = focusMode;
		return this;
	}

	public int audioSource() {
		return audioSource;
	}

	public RecordConfig audioSource(int audioSource) {
		this.audioSource = audioSource;
		return this;
	}

	public int videoSource() {
		return videoSource;
	}

	public RecordConfig videoSource(int videoSource) {
		this.videoSource = videoSource;
		return this;
	}

	public List<ConfigOperate> configOperates() {
		// Returns the same list that addRecordConfig fills, not a copy, so changes made through it
		// show up here.
		return mConfigOperates;
	}

	public FeatureSelector<Size> videoFrameSize() {
		return videoFrameSize;
	}

	public RecordConfig videoFrameSize(FeatureSelector<Size> videoFrameSize) {
		this.videoFrameSize = videoFrameSize;
		return this;
	}


	public int videoCodec() {
		return videoCodec;
	}


	public RecordConfig videoCodec(int videoCodec) {
		this.videoCodec = videoCodec;
		return this;
	}


	public int fileFormat() {
		return fileFormat;
	}


	public RecordConfig fileFormat(int fileFormat) {
		this.fileFormat = fileFormat;
		return this;
	}


	public int videoBitRate() {
		return videoBitRate;
	}


	public RecordConfig videoBitRate(int videoBitRate) {
		this.videoBitRate = videoBitRate;
		return this;
	}


	public VideoNameGenerator videoNameGenerator() {
		return mVideoNameGenerator;
	}


	public RecordConfig videoNameGenerator(VideoNameGenerator videoNameGenerator) {
		if (videoNameGenerator != null) {
			mVideoNameGenerator = videoNameGenerator;
		}
		return this;
	}


	public int audioSampleRate() {
		return audioSampleRate;
	}


	public RecordConfig audioSampleRate(int audioSampleRate) {
		this.audioSampleRate = audioSampleRate;
		return this;
	}


	public RecordListener recordListener() {
		return mRecordListener;
	}


	public RecordConfig recordListener(RecordListener recordListener) {
		this.mRecordListener = recordListener;
		return this;
	}

	public FeatureSelector<CamcorderProfile> camcorderProfileSelector() {
		return mCamcorderProfileSelector;
	}

	public RecordConfig camcorderProfileSelector(
			FeatureSelector<CamcorderProfile> camcorderProfileSelector) {
		// Unlike videoNameGenerator(...), this setter stores null as given.
		this.mCamcorderProfileSelector = camcorderProfileSelector;
		return this;
	}

	public RecordConfig duration(long recordDuration) {
		// The one-argument form treats the value as milliseconds, so duration(3000) is the same as
		// duration(3, SECONDS).
		return duration(recordDuration, TimeUnit.MILLISECONDS);
	}

	public RecordConfig duration(long recordDuration, TimeUnit unit) {
		// Only negative values are rejected; zero is accepted despite the message.
		if (recordDuration < 0) {
			throw new IllegalArgumentException("recordDuration must > 0");
		}
		this.recordDuration = recordDuration;
		recordDurationUnit = unit;
		return this;
	}

	public long durationInMillis() {
		// Converts from the stored unit, e.g. duration(5, SECONDS) gives 5000, while 1500
		// MICROSECONDS truncates to 1.
		return TimeUnit.MILLISECONDS.convert(recordDuration, recordDurationUnit);
	}

	public String outDir() {
		return outDir;
	}

	public RecordConfig outDir(String outDir) {
		this.outDir = outDir;
		return this;
	}

	//quick create a instance.
	public static RecordConfig create() {
		return new RecordConfig();
	}
}
