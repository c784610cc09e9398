package com.ixralia.bean;

import java.io.Serializable;

/**
 * 抢单详情中的一行信息：标题与内容
 */
public class GrabDetailInfoBean implements Serializable {
	private String title;
	private String content;

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}
}
