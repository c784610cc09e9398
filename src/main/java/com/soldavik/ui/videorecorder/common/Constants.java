/*
 * Holds two string constants for naming video files: a start name and an extension.
 */
package com.soldavik.ui.videorecorder.common;

public class Constants {

    public static final String VIDEO_EXTENSION = ".mp4";
    public static final String FILE_START_NAME = "VID_";

}
