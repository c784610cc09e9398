/*
 * Holds one conversation's state: the other party and shop ids, the last message, a draft, unread
 * data, sort and update times, and the linked contact.
 */
package com.dortefen.wchat.api.bean;

import com.dortefen.wchat.api.Define;

public class Talk {
	public String talk_id;
	public int is_deleted = 0;
	public Define.Msg last_msg;
    public String other_id;
    public int other_source;
    
    public String shop_id;
    public int shop_source;
    
    /**
     * Both shown-message ids start at -1, and so does unread_at below, rather than Java's default
     * of 0.
     */
    public long last_showed_msg_id = -1L;
    public long other_last_showed_msg_id = -1L;
    
    public String session_info;
    public long last_msg_id;
    public String draft;
    public long unread_at = -1;
    public long unread_msg_count;
    
    public int talk_type;
	public long talk_sort_time;    // talk排序依据时间
    public long talk_update_time;  // talk结构更新时间
    public ContactInfo contact_info;
}
