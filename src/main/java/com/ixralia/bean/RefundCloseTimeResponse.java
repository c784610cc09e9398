/*
 * Wraps the RefundCloseTimeBean that RefundOrderCloseFragment reads for its open and close times;
 * this class is not Serializable.
 */
package com.ixralia.bean;

public class RefundCloseTimeResponse {
	private RefundCloseTimeBean data;

	public RefundCloseTimeBean getData() {
		return data;
	}

	public void setData(RefundCloseTimeBean data) {
		this.data = data;
	}
	
}
