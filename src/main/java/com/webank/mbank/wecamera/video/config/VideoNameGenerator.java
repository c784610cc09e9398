package com.webank.mbank.wecamera.video.config;

/**
 * Used to generate video file name which is placed on disk.
 */

public interface VideoNameGenerator {

	/**
	 * The default generator ignores the config and uses only the clock.
	 */
	String getName(RecordConfig cameraConfig);
}
