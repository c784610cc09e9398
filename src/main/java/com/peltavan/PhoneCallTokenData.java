/*
 * Holds a public list of PhoneCallTokenDataItem key/value entries in link400ReqBody.
 */
package com.peltavan;

import java.io.Serializable;
import java.util.List;

//400加密信息返回
public class PhoneCallTokenData implements Serializable {

  public List<PhoneCallTokenDataItem> link400ReqBody;

}
