package com.webank.mbank.wecamera.video.config;

/**
 * A default way to generate video name which is used to save video.
 */
public class DefaultVideoNameGenerator implements VideoNameGenerator {

	@Override
	public String getName(RecordConfig cameraConfig) {
		// The name changes only with the clock, so two recordings started in the same millisecond
		// get the same name, e.g. "we_camera_12345.mp4".
		return "we_camera_" + System.currentTimeMillis() + ".mp4";
	}
}
