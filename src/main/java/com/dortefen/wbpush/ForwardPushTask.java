/*
 * Holds a message id, title and content so that Push.forwardPush can be called with them later,
 * for example on an executor thread.
 */
package com.dortefen.wbpush;

final class ForwardPushTask implements Runnable {
  private Push push;
  private String messageId;
  private String title;
  private String content;

  ForwardPushTask(Push push, String messageId, String title, String content) {
    this.push = push;
    this.messageId = messageId;
    this.title = title;
    this.content = content;
  }

  @Override
  public final void run() {
    push.forwardPush(messageId, title, content);
  }
}
