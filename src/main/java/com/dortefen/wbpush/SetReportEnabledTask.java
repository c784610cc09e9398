/*
 * When run, writes the given value into the static PushUtils2.reportEnabled, shared by every
 * reader of that field.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;

final class SetReportEnabledTask implements Runnable {
  private Push push;
  private boolean enabled;

  SetReportEnabledTask(Push push, boolean enabled) {
    this.push = push;
    this.enabled = enabled;
  }

  @Override
  public final void run() {
    PushUtils2.reportEnabled = enabled;
  }
}
