/*
 * Declares no fields, so binding a JSON body into it keeps nothing from that body.
 */
package com.soldavik.bean.phone;

import java.io.Serializable;

public class SaveLabelResponse implements Serializable {
}
