/*
 * A single public key and value string pair; either may be null.
 */
package com.peltavan;

import java.io.Serializable;

public class PhoneCallTokenDataItem implements Serializable {

  public String key;
  public String value;
}
