/*
 * Holds one jump string, set in the constructor and read back unchanged through getJump.
 */
package com.utils;

/**
 * 显示小红点的action
 *
 */
public class ShowRedDotSystemNotificationAction {
  private String jump;

  public ShowRedDotSystemNotificationAction(String jump) {
    this.jump = jump;
  }

  public String getJump() {
    return jump;
  }
}
