/*
 * Read-only upload result whose inner data carries an int state and a msg; with no setters, an
 * unfilled state reads as 0.
 */
package com.soldavik.bean;

import java.io.Serializable;

public class UploadShopInfoResponse implements Serializable {
	private data data;

	public data getData() {
		return data;
	}

	public class data implements Serializable {
		private int state;
		private String msg;

		public int getState() {
			return state;
		}

		public String getMsg() {
			return msg;
		}
	}

}
