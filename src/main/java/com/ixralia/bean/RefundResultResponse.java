/*
 * Wraps the RefundResultBean that RefundOrderAgainFragment displays; this class is not
 * Serializable.
 */
package com.ixralia.bean;

public class RefundResultResponse {
	private RefundResultBean data;

	public RefundResultBean getData() {
		return data;
	}

	public void setData(RefundResultBean data) {
		this.data = data;
	}
	
}
