/*
 * Carries one visitor phone number as a plain public string.
 */
package com.soldavik.bean.footprint;

import java.io.Serializable;

public class VisitorFootprintCallBean implements Serializable {

   public String phone;

}
