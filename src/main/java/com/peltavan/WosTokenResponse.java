/*
 * Read-only wrapper: Data holds a file name, an int code and a data string, exposed only through
 * getters.
 */
package com.peltavan;

import java.io.Serializable;

public class WosTokenResponse implements Serializable {
  private Data data;

  public Data getData() {
    return data;
  }
  /**
   * This class is non-static, so each Data holds a reference to an enclosing WosTokenResponse.
   */
  public class Data implements Serializable {
    String fileName;
    int code;
    String data;

    public String getData() {
      return data;
    }

    public String getFileName() {
      return fileName;
    }
    public int getCode() {
      return code;
    }
  }
}
