/*
 * Models an order detail as a title area and a body area, each a list of title/content pairs, plus
 * a bottom area holding a refund state, fees and a client phone. All nested classes are non-static
 * inner classes with private fields and only getters, so each instance is tied to an enclosing
 * OrderDetailResponse and none of its fields can be set through this code.
 */
package com.ixralia.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderDetailResponse implements Serializable{
	private data data;

	public data getData() {
		return data;
	}
	
	public class data implements Serializable{
		private ArrayList<bean> title_area;
		private ArrayList<bean> body_area;
		private BottomViewArea bottom_view_area;
		public ArrayList<bean> getTitle_area() {
			return title_area;
		}
		public ArrayList<bean> getBody_area() {
			return body_area;
		}
		public BottomViewArea getBottom_view_area() {
			return bottom_view_area;
		}
	}
	
	public class bean implements Serializable{
		private String title;
		private String content;
		public String getTitle() {
			return title;
		}
		public String getContent() {
			return content;
		}
		
	}
	
	public class BottomViewArea implements Serializable{
		private int refundState;
//		<!--项目总额-->
		private String orderFee;
		/**
		 * originFee sits beside orderFee, and both are kept as strings.
		 */
		private String originFee;
//		<!--客户电话-->
		private String clientPhone;
		public int getRefundState() {
			return refundState;
		}
		public String getOrderFee() {
			return orderFee;
		}
		public String getOriginFee() {
			return originFee;
		}
		public String getClientPhone() {
			return clientPhone;
		}
	}
	
}
