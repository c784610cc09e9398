package com.soldavik.saas.bean.home;

import java.io.Serializable;

/**
 * One business type of the role switch list (BusinessSwitchRoleBean); no caller reads its fields.
 */
public class SaasSwitchRoleBean implements Serializable {
}
