/*
 * Keeps at most 64 jump protocol strings keyed by page instance key, dropping the least recently
 * used entry once full; null or empty protocols are never stored.
 */
package com.dortefen.rn;

import android.text.TextUtils;
import android.util.LruCache;

import com.dortefen.rn.common.log.WubaRNLogger;

/*
 * 为了防止当前页面准备重启时而上一个页面还没释放, 这里只保存页面的 InstanceKey 就好, 而避免保存整个页面
 * */
public final class WubaRNCache {

	/*** key: InstanceKey   value: wbRNJumpProtocol ***/
	private final LruCache<Integer, String> sJumpProtocolCache;

	public static WubaRNCache getInstance() {
		return Holder.INSTANCE;
	}

	private static class Holder {
		private static WubaRNCache INSTANCE = new WubaRNCache();
	}

	private WubaRNCache() {
		sJumpProtocolCache = new LruCache<Integer, String>(64);
	}

	public void addJumpProtocol(int key, String wbRNJumpProtocol) {
		if (!TextUtils.isEmpty(wbRNJumpProtocol)) {
			try {
				sJumpProtocolCache.put(key, wbRNJumpProtocol);
			} catch (Exception e) {
				WubaRNLogger.e(e);
			}
		}
	}

	/**
	 * A missing key returns null from LruCache; the empty string comes back only when the lookup
	 * throws.
	 */
	public String getJumpProtocol(int instanceKey) {
		try {
			return sJumpProtocolCache.get(instanceKey);
		} catch (Exception e) {
			WubaRNLogger.e(e);
		}
		return "";
	}
}
