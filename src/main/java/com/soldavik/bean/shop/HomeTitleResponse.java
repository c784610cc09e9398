/*
 * Wraps one HomeTitleData in a public field, data, with no accessors and no serialVersionUID.
 */
package com.soldavik.bean.shop;

import java.io.Serializable;

public class HomeTitleResponse implements Serializable {

	public HomeTitleData data;
}
