/*
 * Sets the presenter field of a MultiSingleLiveHolderEx from a Provider. injectMembers asks the
 * provider for an instance on each call and passes it to the static setter. That setter writes the
 * package-private field directly, so it must be in the holder's package.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiSingleLiveHolderEx_MembersInjector
    implements MembersInjector<MultiSingleLiveHolderEx> {
  private final Provider<MultiOperationPresenter> mOperationPresenterProvider;

  public MultiSingleLiveHolderEx_MembersInjector(
      Provider<MultiOperationPresenter> mOperationPresenterProvider) {
    this.mOperationPresenterProvider = mOperationPresenterProvider;
  }

  public static MembersInjector<MultiSingleLiveHolderEx> create(
      Provider<MultiOperationPresenter> mOperationPresenterProvider) {
    return new MultiSingleLiveHolderEx_MembersInjector(mOperationPresenterProvider);
  }

  @Override
  public void injectMembers(MultiSingleLiveHolderEx instance) {
    injectMOperationPresenter(instance, mOperationPresenterProvider.get());
  }

  /**
   * Can also be called directly with a ready presenter, with no provider involved.
   */
  public static void injectMOperationPresenter(
      MultiSingleLiveHolderEx instance, MultiOperationPresenter mOperationPresenter) {
    instance.mOperationPresenter = mOperationPresenter;
  }
}
