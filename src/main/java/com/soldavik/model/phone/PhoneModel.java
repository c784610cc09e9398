/*
 * Implements IMvpBaseModel with an empty body that adds no state or behaviour.
 */
package com.soldavik.model.phone;

import com.base.IMvpBaseModel;

public class PhoneModel implements IMvpBaseModel {
}
