/*
 * Handles a finished multi-instance sync by queuing an AvailableTask built on this callback onto
 * Push.executor.
 */
package com.dortefen.wbpush;

import com.dortefen.wbpush.sync.MultiInstanceSync;

final class PushCallback implements MultiInstanceSync.SyncCallback {
  final Push push;

  PushCallback(Push push) {
    this.push = push;
  }

  @Override
  public final void onSynced() {
    Push.executor.execute(new AvailableTask(this));
  }
}
