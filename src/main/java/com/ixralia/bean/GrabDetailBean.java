/*
 * Holds a grab detail as two parts, a list of GrabDetailInfoBean entries and one
 * GrabDetailBottomBean; the getters and setters only store and return them, with no copying or
 * null checks.
 */
package com.ixralia.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GrabDetailBean implements Serializable{
	private ArrayList<GrabDetailInfoBean> base_info_area;
	private GrabDetailBottomBean bottom_view_area;
	public ArrayList<GrabDetailInfoBean> getBase_info_area() {
		return base_info_area;
	}
	public void setBase_info_area(ArrayList<GrabDetailInfoBean> base_info_area) {
		this.base_info_area = base_info_area;
	}
	public GrabDetailBottomBean getBottom_view_area() {
		return bottom_view_area;
	}
	public void setBottom_view_area(GrabDetailBottomBean bottom_view_area) {
		this.bottom_view_area = bottom_view_area;
	}
	
}
