/*
 * Outer wrapper whose public data field holds the PhoneCallTokenData list container.
 */
package com.peltavan;

import java.io.Serializable;

public class PhoneCallTokenResponse implements Serializable {

  public PhoneCallTokenData data;
}
