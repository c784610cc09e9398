/*
 * Fills MultiLayerInteractHolder's @Inject presenter field for Dagger. create wraps a Provider,
 * and injectMembers writes whatever that provider returns straight into the field. The field has
 * no access modifier, so the direct assignment needs both classes in this package. The holder
 * triggers this through activityComponent.inject in its constructor.
 */
package com.wb.wbvideoandroidapp.multilive.player.component.holder;

import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MultiLayerInteractHolder_MembersInjector implements MembersInjector<MultiLayerInteractHolder> {
  private final Provider<MultiOperationPresenter> mMultiOperationPresenterProvider;

  public MultiLayerInteractHolder_MembersInjector(
      Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    this.mMultiOperationPresenterProvider = mMultiOperationPresenterProvider;
  }

  public static MembersInjector<MultiLayerInteractHolder> create(
      Provider<MultiOperationPresenter> mMultiOperationPresenterProvider) {
    return new MultiLayerInteractHolder_MembersInjector(mMultiOperationPresenterProvider);
  }

  @Override
  public void injectMembers(MultiLayerInteractHolder instance) {
    // The provider is asked once per injectMembers call.
    injectMMultiOperationPresenter(instance, mMultiOperationPresenterProvider.get());
  }

  public static void injectMMultiOperationPresenter(
      MultiLayerInteractHolder instance, MultiOperationPresenter mMultiOperationPresenter) {
    instance.mMultiOperationPresenter = mMultiOperationPresenter;
  }
}
