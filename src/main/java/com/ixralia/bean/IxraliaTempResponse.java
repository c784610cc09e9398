/*
 * Wraps a TempResponse from another package as data. Callers read its status and message through
 * getData().
 */
package com.ixralia.bean;

import com.braretec.bean.TempResponse;

import java.io.Serializable;

public class IxraliaTempResponse implements Serializable{
	private TempResponse data;

	public TempResponse getData() {
		return data;
	}

	public void setData(TempResponse data) {
		this.data = data;
	}
}
