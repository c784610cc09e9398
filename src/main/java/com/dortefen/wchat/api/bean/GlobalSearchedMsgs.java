/*
 * Links a conversation to one matched message, a readiness flag and local ids.
 */
package com.dortefen.wchat.api.bean;

import com.dortefen.wchat.api.Define;

public class GlobalSearchedMsgs {
	public Talk talk;
	public Define.Msg msg;
	public boolean talk_ready;
	public long[] local_ids;
}
