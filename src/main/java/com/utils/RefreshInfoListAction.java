/*
 * Carries one jump string, fixed at construction and exposed only through getJump.
 */
package com.utils;

/**
 * 刷新信息列表的action
 * 
 */
public class RefreshInfoListAction {
	private String jump;
	
	public RefreshInfoListAction(String jump) {
		this.jump = jump;
	}
	
	public String getJump() {
		return jump;
	}
}
