/*
 * Holds a phone string and a list of content strings in an inner data class. Both are reachable
 * only through getters, and the response has no setter for data.
 */
package com.ixralia.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class VerifyPhoneResponse implements Serializable{
	private data data;

	public data getData() {
		return data;
	}

	public class data implements Serializable{
		private String phone;
		private ArrayList<String> contents;
		public String getPhone() {
			return phone;
		}
		public ArrayList<String> getContents() {
			return contents;
		}
		
	}
	
}
