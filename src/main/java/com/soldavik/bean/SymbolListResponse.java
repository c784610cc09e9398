/*
 * Serializable wrapper holding an ArrayList of SymboltemBean entries as data, returned and
 * replaced by reference without copying.
 */
package com.soldavik.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class SymbolListResponse implements Serializable {
	private ArrayList<SymboltemBean> data;

	public ArrayList<SymboltemBean> getData() {
		return data;
	}

	public void setData(ArrayList<SymboltemBean> data) {
		this.data = data;
	}
}
