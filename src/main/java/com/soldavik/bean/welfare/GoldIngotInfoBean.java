/*
 * Groups a public list of GoldIngotInfoResponse entries with a completeTime string.
 */
package com.soldavik.bean.welfare;

import java.util.ArrayList;

public class GoldIngotInfoBean {
	public ArrayList<GoldIngotInfoResponse> infoList;
	public String completeTime;
}
