/*
 * Supplies a MultiLayoutPlayerHolder with its presenter. injectMembers pulls one instance from the
 * provider and writes it straight into the holder's field. This works only because that field is
 * package-visible and both classes share this package.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiLayoutPlayerHolder_MembersInjector implements MembersInjector<MultiLayoutPlayerHolder> {
  private final Provider<MultiOperationPresenter> mMultiOperationPresenterProvider;

  public MultiLayoutPlayerHolder_MembersInjector(
      Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    this.mMultiOperationPresenterProvider = mMultiOperationPresenterProvider;
  }

  /**
   * Only wraps the provider; no presenter is obtained until injectMembers runs.
   */
  public static MembersInjector<MultiLayoutPlayerHolder> create(
      Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    return new MultiLayoutPlayerHolder_MembersInjector(mMultiOperationPresenterProvider);
  }

  @Override
  public void injectMembers(MultiLayoutPlayerHolder instance) {
    // Each call asks the provider again, so whether holders share one presenter depends on how the
    // provider is scoped.
    injectMMultiOperationPresenter(instance, mMultiOperationPresenterProvider.get());
  }

  public static void injectMMultiOperationPresenter(MultiLayoutPlayerHolder instance,
      MultiOperationPresenter mMultiOperationPresenter) {
    instance.mMultiOperationPresenter = mMultiOperationPresenter;
  }
}
