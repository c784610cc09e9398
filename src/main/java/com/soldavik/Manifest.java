/*
 * Holds custom permission names as string constants in a nested holder, so other code can refer to
 * them by field instead of repeating the literal strings.
 */
package com.soldavik;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.soldavik.permission.MIPUSH_RECEIVE";
    public static final String PROCESS_PUSH_MSG = "com.soldavik.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.soldavik.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.soldavik.permission.PUSH_WRITE_PROVIDER";
    /**
     * Unlike the other four values, this one does not begin with the package prefix.
     */
    public static final String soldavik = "getui.permission.GetuiService.com.soldavik";
  }
}
