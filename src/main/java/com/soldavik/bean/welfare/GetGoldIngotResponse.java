/*
 * Holds a single public result string, read and written directly with no accessors.
 */
package com.soldavik.bean.welfare;

import java.io.Serializable;

public class GetGoldIngotResponse implements Serializable{
	public String result;
}
