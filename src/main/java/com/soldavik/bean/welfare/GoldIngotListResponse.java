/*
 * Holds last, current and next week scores and start and end strings plus a list of entries. It
 * builds a range label for each week by passing that week's start and end through
 * StringUtil.getDateString and joining the two results with a hyphen.
 */
package com.soldavik.bean.welfare;

import com.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;

public class GoldIngotListResponse implements Serializable{
	
	public int state;
	public String currentWeekScore;
    public String currentWeekEndData;
	public String currentWeekStartData;
	public String lastWeekScore;
	/**
	 * Last week's pair is spelled Date while the current and next pairs use Data; each section
	 * method reads only its own pair.
	 */
	public String lastWeekEndDate;
	public String lastWeekStartDate;
	public String nextWeekStartData;
	public String nextWeekEndData;
	public ArrayList<GoldIngotInfoResponse> data;
	
	public String getLastDateSection(){		
		return StringUtil.getDateString(lastWeekStartDate) + "-" + StringUtil.getDateString(lastWeekEndDate);
	}
	
	public String getCurrentDateSection(){		
		return StringUtil.getDateString(currentWeekStartData) + "-" + StringUtil.getDateString(currentWeekEndData);
	}
	
	public String getNextDateSection(){
		return StringUtil.getDateString(nextWeekStartData) + "-" + StringUtil.getDateString(nextWeekEndData);
	}
}
