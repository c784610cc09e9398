/*
 * When run, copies the given flag into the static PushUtils2.DEBUG, so every reader of that field
 * sees it.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;

final class SetDebugTask implements Runnable {
  private Push push;
  private boolean debug;

  SetDebugTask(Push push, boolean debug) {
    this.push = push;
    this.debug = debug;
  }

  @Override
  public final void run() {
    PushUtils2.DEBUG = debug;
  }
}
