package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * One undo record of the timeline: copies of the actions at that time, their bundles by action id,
 * and the render duration then.
 */
public class ActionRevertInfo {
	public long duration;
	public LinkedList<BaseAction> actions;
	public HashMap<String, FrameBufferActionBundle> actionsTable;

	public ActionRevertInfo(long duration, LinkedList<BaseAction> actions, HashMap<String, FrameBufferActionBundle> actionsTable) {
		this.duration = duration;
		this.actions = actions;
		this.actionsTable = actionsTable;
	}
}
