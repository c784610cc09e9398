/*
 * Supplies MultiOperationPresenter instances to Dagger. get() constructs a new one on each call,
 * and create() always returns the one stateless factory instance.
 */
package com.wb.wbvideoandroidapp.multilive.player.presenter;

import dagger.internal.Factory;

public final class MultiOperationPresenter_Factory implements Factory<MultiOperationPresenter> {
  private static final MultiOperationPresenter_Factory INSTANCE = new MultiOperationPresenter_Factory();

  @Override
  public MultiOperationPresenter get() {
    return new MultiOperationPresenter();
  }

  public static MultiOperationPresenter_Factory create() {
    return INSTANCE;
  }
}
