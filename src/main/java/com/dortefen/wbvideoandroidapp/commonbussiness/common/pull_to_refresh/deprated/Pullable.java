package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.deprated;

/**
 * Implemented by the objects that can respond to a pull gesture
 */
@Deprecated
public interface Pullable {
	/**
	 * Return true if the pullable view can be pull down
	 * 
	 * @return whether it can be pull down
	 */
	boolean canPullDown();

	/**
	 * Return true if the pullable view can be pull up
	 * 
	 * @return whether it can be pull up
	 */
	boolean canPullUp();
}
