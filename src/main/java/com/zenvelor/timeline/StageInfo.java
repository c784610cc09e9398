package com.zenvelor.timeline;

/**
 * What a stage reports of itself to the editor: its id, its place and length on the timeline and in
 * its source, its speed, rotation, source, type (0 video, 1 image) and the transitions on its sides.
 */
public class StageInfo {
	public static final int TYPE_VIDEO = 0;
	public static final int TYPE_IMAGE = 1;

	public String stageHash;
	public int stageType = TYPE_VIDEO;
	public long absoluteStartPoint;
	public long absoluteLength;
	public long absoluteVideoStartPoint;
	public long absoluteVideoLength;
	public long videoOriginalLength;
	public float speed = 1.0f;
	public int degree;
	public String sourceUrl;
	public int sourceWidth;
	public float leftTransitDuration;
	public float rightTransitDuration;

	public String getStageHash() {
		return stageHash;
	}

	public int getStageType() {
		return stageType;
	}

	public boolean isVideoType() {
		return stageType == TYPE_VIDEO;
	}

	public boolean isImageType() {
		return stageType == TYPE_IMAGE;
	}

	public long getAbsoluteStartPoint() {
		return absoluteStartPoint;
	}

	public long getAbsoluteLength() {
		return absoluteLength;
	}

	public long getAbsoluteVideoStartPoint() {
		return absoluteVideoStartPoint;
	}

	public long getAbsoluteVideoLength() {
		return absoluteVideoLength;
	}

	public long getVideoOriginalLength() {
		return videoOriginalLength;
	}

	public float getSpeed() {
		return speed;
	}

	public int getDegree() {
		return degree;
	}

	public String getSourceUrl() {
		return sourceUrl;
	}

	public int getSourceWidth() {
		return sourceWidth;
	}

	public float getLeftTransitDuration() {
		return leftTransitDuration;
	}

	public float getRightTransitDuration() {
		return rightTransitDuration;
	}

	@Override
	public String toString() {
		return "StageInfo{stageHash=" + stageHash + ", absoluteStartPoint=" + absoluteStartPoint
				+ ", absoluteLength=" + absoluteLength + ", speed=" + speed
				+ ", leftTransitDuration=" + leftTransitDuration
				+ ", rightTransitDuration=" + rightTransitDuration + "}";
	}
}
