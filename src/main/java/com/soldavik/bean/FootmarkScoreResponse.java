/*
 * Wraps one FootmarkScoreBean with four String fields: whether tracing is open, a message, a score
 * message, and whether the score is enough.
 */
package com.soldavik.bean;

import java.io.Serializable;

/**
 * Function:足迹分数bean
 */
public class FootmarkScoreResponse implements Serializable {

	private FootmarkScoreBean data;

	public FootmarkScoreBean getData() {
		return data;
	}

	public void setData(FootmarkScoreBean data) {
		this.data = data;
	}

	/**
	 * Static nested, so it can be built and serialized without a FootmarkScoreResponse instance.
	 */
	public static class FootmarkScoreBean implements Serializable {

		/**
		 * Flag-like values are kept as Strings, so callers compare their text rather than test
		 * booleans.
		 */
		private String isOpenTrace;
		private String msg;
		private String scoreMsg;
		private String isScoreEnough;

		public String getIsOpenTrace() {
			return isOpenTrace;
		}

		public void setIsOpenTrace(String isOpenTrace) {
			this.isOpenTrace = isOpenTrace;
		}

		public String getMsg() {
			return msg;
		}

		public void setMsg(String msg) {
			this.msg = msg;
		}

		public String getScoreMsg() {
			return scoreMsg;
		}

		public void setScoreMsg(String scoreMsg) {
			this.scoreMsg = scoreMsg;
		}

		public String getIsScoreEnough() {
			return isScoreEnough;
		}

		public void setIsScoreEnough(String isScoreEnough) {
			this.isScoreEnough = isScoreEnough;
		}
	}
}
