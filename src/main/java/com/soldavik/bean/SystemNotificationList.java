/*
 * Serializable wrapper around an ArrayList of PushNotification items; the getter hands back the
 * stored list itself, so edits to it change this object.
 */
package com.soldavik.bean;

import com.utils.push.PushNotification;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemNotificationList implements Serializable {
	private ArrayList<PushNotification> data;

	public ArrayList<PushNotification> getData() {
		return data;
	}

	public void setData(ArrayList<PushNotification> data) {
		this.data = data;
	}

}
