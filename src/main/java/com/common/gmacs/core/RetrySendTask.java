package com.common.gmacs.core;

/**
 * The next delayed retry after a retry that failed.
 */
class RetrySendTask implements Runnable {

    final RetrySendMessageCallback owner;

    RetrySendTask(RetrySendMessageCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.retrySendMessage(owner.message, owner.listener);
    }
}
