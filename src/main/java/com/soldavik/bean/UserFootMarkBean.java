/*
 * Read-only view of footprint counters: the nested data holds phone, viewed-info, category, local
 * and IM figures as Strings, plus an isInteract flag. With no setters, absent counts read null and
 * isInteract reads false.
 */
package com.soldavik.bean;

import java.io.Serializable;

//用户中心中间数据（本地搜索热数，抢单热数...）
public class UserFootMarkBean implements Serializable{
	private data data;

	public data getData() {
		return data;
	}

	public class data implements Serializable {
		private String phoneNum;
		private String lookInfoNum;
		private String cateMsg;
		private String localMsg;
		private String imNum;
		private boolean isInteract;  //当进行过信息交互，信息中心‘沟通’入口展示成功交互总数,查看active会话请求功能的后台接口返回的success会话总数，没有进行过交互，则隐藏

		public boolean isInteract() {
			return isInteract;
		}

		public String getLocalMsg() {
			return localMsg;
		}

		public String getCateMsg() {
			return cateMsg;
		}

		public String getLookInfoNum() {
			return lookInfoNum;
		}

		public String getPhoneNum() {
			return phoneNum;
		}

		public String getImNum() {
			return imNum;
		}
	}
}
