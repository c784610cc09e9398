/*
 * Empty IMvpBaseModel implementation; it declares no fields or methods of its own.
 */
package com.soldavik.model.phone;

import com.base.IMvpBaseModel;

public class PhoneDetailModel implements IMvpBaseModel {

}
