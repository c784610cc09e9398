package com.zenvelor.timeline;

import com.zenvelor.action.BaseAction;

import java.util.HashMap;

/**
 * A texture layer of the timeline: the framebuffer of FrameBufferHolder, shared by the actions
 * bound to it by id.
 */
public class FrameBufferActionBundle extends FrameBufferHolder {
	private final HashMap<String, BaseAction> mActions = new HashMap<>();

	public FrameBufferActionBundle(BaseAction action) {
		super(action);
	}

	public void bindAction(String id, BaseAction action) {
		mActions.put(id, action);
	}

	public BaseAction getAction(String id) {
		return mActions.get(id);
	}

	/** Unbinds every action and frees the framebuffer. */
	public void clear() {
		mActions.clear();
		releaseFbo();
	}
}
