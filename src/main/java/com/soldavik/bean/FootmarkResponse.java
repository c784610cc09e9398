/*
 * Wraps a list of FootmarkEntity records for footprint details.
 */
package com.soldavik.bean;

import com.db.dao.FootmarkEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Function:足迹详情bean
 */
public class FootmarkResponse implements Serializable {

	/**
	 * A fixed serialVersionUID keeps older serialized forms readable while it stays unchanged.
	 */
	private static final long serialVersionUID = -1821866677048003225L;
	private ArrayList<FootmarkEntity> data;

	public ArrayList<FootmarkEntity> getData() {
		return data;
	}

	public void setData(ArrayList<FootmarkEntity> data) {
		this.data = data;
	}

}
