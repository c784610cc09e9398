/*
 * Plain holder for one PushMessageModel, with no behavior of its own.
 */
package com.dortefen.wbpush.parameter.bean;

public class UnCallBackMessage{
	public PushMessageModel pushMessageModel;
}
