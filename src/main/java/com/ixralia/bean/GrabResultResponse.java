/*
 * Wraps a GrabResultBean. data is public, so it can be read or replaced without the accessors.
 */
package com.ixralia.bean;

import java.io.Serializable;

public class GrabResultResponse implements Serializable {
	public GrabResultBean data;

	public GrabResultBean getData() {
		return data;
	}

	public void setData(GrabResultBean data) {
		this.data = data;
	}
}
