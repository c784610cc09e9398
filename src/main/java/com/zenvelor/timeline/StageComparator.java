package com.zenvelor.timeline;

import java.util.Comparator;

/**
 * Orders stages as they play: by absolute start point, then by their index on the timeline.
 */
public class StageComparator implements Comparator<BaseStage> {
	@Override
	public int compare(BaseStage a, BaseStage b) {
		int byStart = Long.compare(a.absoluteStartPoint, b.absoluteStartPoint);
		return byStart != 0 ? byStart : Integer.compare(a.index, b.index);
	}
}
