package com.common.gmacs.core;

/**
 * One delayed retry of a first send that failed.
 */
class SendRetryTask implements Runnable {

    final SendMessageResultCallback owner;

    SendRetryTask(SendMessageResultCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.manager.retrySendMessage(owner.message, owner.listener);
    }
}
