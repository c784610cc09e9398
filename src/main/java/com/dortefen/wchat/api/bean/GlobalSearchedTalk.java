/*
 * Groups a conversation's matched messages with a readiness flag and an extra count.
 */
package com.dortefen.wchat.api.bean;

import com.dortefen.wchat.api.Define;

public class GlobalSearchedTalk {
	public Talk talk;
	public Define.Msg[] msg_list;
	public boolean talk_ready;
	public int extra_count;
}
