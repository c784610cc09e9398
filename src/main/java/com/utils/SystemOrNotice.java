/*
 * Serializable holder of a single package-private int field named type.
 */
package com.utils;

import java.io.Serializable;

public class SystemOrNotice implements Serializable {
    int type;
}
