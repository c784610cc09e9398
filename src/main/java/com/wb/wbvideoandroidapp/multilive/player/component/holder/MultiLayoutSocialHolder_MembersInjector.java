/*
 * Sets the presenter field of a MultiLayoutSocialHolder. injectMembers fetches one presenter from
 * the provider per call and assigns it directly. That assignment needs the field to be
 * package-visible, with both classes in the same package.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiLayoutSocialHolder_MembersInjector implements MembersInjector<MultiLayoutSocialHolder> {
  private final Provider<MultiOperationPresenter> mMultiOperationPresenterProvider;

  public MultiLayoutSocialHolder_MembersInjector(
      Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    this.mMultiOperationPresenterProvider = mMultiOperationPresenterProvider;
  }

  /**
   * Only stores the provider; nothing is fetched until injection.
   */
  public static MembersInjector<MultiLayoutSocialHolder> create(
      Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    return new MultiLayoutSocialHolder_MembersInjector(mMultiOperationPresenterProvider);
  }

  @Override
  public void injectMembers(MultiLayoutSocialHolder instance) {
    // Calls get() once per injected holder; whether it shares a presenter with the player holder
    // depends on the provider's scope.
    injectMMultiOperationPresenter(instance, mMultiOperationPresenterProvider.get());
  }

  public static void injectMMultiOperationPresenter(MultiLayoutSocialHolder instance,
      MultiOperationPresenter mMultiOperationPresenter) {
    instance.mMultiOperationPresenter = mMultiOperationPresenter;
  }
}
