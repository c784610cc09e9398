/*
 * Wraps a single GameEnterData payload in the field data, read and written through plain
 * accessors.
 */
package com.soldavik.bean.shop.game;

import java.io.Serializable;

public class GameEnterResponse implements Serializable{
	private GameEnterData data;

	public GameEnterData getData() {
		return data;
	}

	public void setData(GameEnterData data) {
		this.data = data;
	}
	
	

}
