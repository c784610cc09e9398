/*
 * Dagger members injector that sets the presenter field of WBMultiPlayActivity from a Provider.
 * The create method wraps the provider, injectMembers asks it for a presenter on each call, and
 * the static helper assigns that presenter straight to the package-visible field.
 */
package com.wb.wbvideoandroidapp.multilive.player.activity;

import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WBMultiPlayActivity_MembersInjector implements MembersInjector<WBMultiPlayActivity> {
  private final Provider<MultiOperationPresenter> mMultiOperationPresenterProvider;

  public WBMultiPlayActivity_MembersInjector(Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    this.mMultiOperationPresenterProvider = mMultiOperationPresenterProvider;
  }

  public static MembersInjector<WBMultiPlayActivity> create(Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    return new WBMultiPlayActivity_MembersInjector(mMultiOperationPresenterProvider);
  }

  @Override
  public void injectMembers(WBMultiPlayActivity instance) {
    // A presenter is requested from the provider each time injectMembers runs; whether it is new
    // or shared depends on that provider.
    injectMMultiOperationPresenter(instance, mMultiOperationPresenterProvider.get());
  }

  public static void injectMMultiOperationPresenter(WBMultiPlayActivity instance,
      MultiOperationPresenter mMultiOperationPresenter) {
    // Direct field assignment, so the field must not be private.
    instance.mMultiOperationPresenter = mMultiOperationPresenter;
  }
}
