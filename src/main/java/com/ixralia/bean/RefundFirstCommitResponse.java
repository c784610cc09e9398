/*
 * Wraps a RefundFirstCommitBean as data through a plain getter and setter; this class is not
 * Serializable.
 */
package com.ixralia.bean;

public class RefundFirstCommitResponse {
	private RefundFirstCommitBean data;

	public RefundFirstCommitBean getData() {
		return data;
	}

	public void setData(RefundFirstCommitBean data) {
		this.data = data;
	}
	
}
