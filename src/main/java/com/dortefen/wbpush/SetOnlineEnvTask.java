/*
 * When run, stores the given choice in the static PushUtils2.useOnlineEnv, which every reader of
 * that field then sees.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.log.PushUtils2;

final class SetOnlineEnvTask implements Runnable {
  private Push push;
  private boolean useOnlineEnv;

  SetOnlineEnvTask(Push push, boolean useOnlineEnv) {
    this.push = push;
    this.useOnlineEnv = useOnlineEnv;
  }

  @Override
  public final void run() {
    PushUtils2.useOnlineEnv = useOnlineEnv;
  }
}
