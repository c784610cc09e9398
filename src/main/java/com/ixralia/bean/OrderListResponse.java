/*
 * Models an order list. data is a list of OrderBean, and each OrderBean carries an id, a date, a
 * title, a type, order and refund state codes with a refund message, and a list of OrderContent
 * key/value pairs in others. Every class exposes only getters, and OrderBean and OrderContent are
 * non-static inner classes of the response.
 */
package com.ixralia.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderListResponse implements Serializable {
	private ArrayList<OrderBean> data;
	public ArrayList<OrderBean> getData() {
		return data;
	}

	public class OrderBean implements Serializable{
		private String date;
		private String id;
		private int orderState;
		/**
		 * others may hold any number of pairs, and getOthers returns that list itself.
		 */
		private ArrayList<OrderContent> others;
		private int refundOrderState;
		private String refundOrderStateMsg;
		private String title;
		private int type;
		public String getDate() {
			return date;
		}
		public String getId() {
			return id;
		}
		public int getOrderState() {
			return orderState;
		}
		public ArrayList<OrderContent> getOthers() {
			return others;
		}
		public int getRefundOrderState() {
			return refundOrderState;
		}
		public String getRefundOrderStateMsg() {
			return refundOrderStateMsg;
		}
		public String getTitle() {
			return title;
		}
		public int getType() {
			return type;
		}

	}
	
	public class OrderContent implements Serializable{
		private String key;
		private String value;
		public String getKey() {
			return key;
		}
		public String getValue() {
			return value;
		}
		
	}
}
