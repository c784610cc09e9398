/*
 * Has no members and is used only as an IMvpBaseModel type.
 */
package com.soldavik.model.mycenter.phone;

import com.base.IMvpBaseModel;

public class PhoneModel implements IMvpBaseModel {
}
