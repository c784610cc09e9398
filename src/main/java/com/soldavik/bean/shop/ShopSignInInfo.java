/*
 * Holds sign-in state as five Strings: the current gather flag, state and score, plus the next
 * gather flag and score. Values are stored as given, and nothing here parses the scores or links
 * the current values to the next ones. ShopDataResponse keeps one of these as homeSignInInfo.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class ShopSignInInfo implements Serializable {

	private String isGather;
	private String gatherState;
	private String gatherScore;
	private String nextIsGather;
	private String nextGatherScore;

	public String getIsGather() {
		return isGather;
	}

	public void setIsGather(String isGather) {
		this.isGather = isGather;
	}

	public String getGatherState() {
		return gatherState;
	}

	public void setGatherState(String gatherState) {
		this.gatherState = gatherState;
	}

	public String getGatherScore() {
		return gatherScore;
	}

	public void setGatherScore(String gatherScore) {
		this.gatherScore = gatherScore;
	}

	public String getNextIsGather() {
		return nextIsGather;
	}

	public void setNextIsGather(String nextIsGather) {
		this.nextIsGather = nextIsGather;
	}

	public String getNextGatherScore() {
		return nextGatherScore;
	}

	public void setNextGatherScore(String nextGatherScore) {
		this.nextGatherScore = nextGatherScore;
	}

}
