/*
 * Wraps the grab list as an ArrayList of GrabListBean. getData returns the stored list itself, so
 * a caller that changes it changes this response.
 */
package com.ixralia.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GrabListResponse implements Serializable {
	private ArrayList<GrabListBean> data;

	public ArrayList<GrabListBean> getData() {
		return data;
	}

	public void setData(ArrayList<GrabListBean> data) {
		this.data = data;
	}
	
}
