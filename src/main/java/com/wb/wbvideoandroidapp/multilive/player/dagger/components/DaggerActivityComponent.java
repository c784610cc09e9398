/*
 * Implements ActivityComponent by building one cached presenter provider when the component is
 * created and reusing it for every inject call. Each public inject method hands its argument to a
 * private helper. The helper takes the presenter from the provider and passes it to that type's
 * members injector. The provider caches its first result, so the activity and all four holders
 * injected through one component share one MultiOperationPresenter. A second component from
 * create() or builder().build() gets its own.
 */
package com.wb.wbvideoandroidapp.multilive.player.dagger.components;

import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;
import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity_MembersInjector;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayerInteractHolder;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayerInteractHolder_MembersInjector;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayoutPlayerHolder;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayoutPlayerHolder_MembersInjector;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayoutSocialHolder;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayoutSocialHolder_MembersInjector;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiSingleLiveHolderEx;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiSingleLiveHolderEx_MembersInjector;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter;
import com.wb.wbvideoandroidapp.multilive.player.presenter.MultiOperationPresenter_Factory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Set once in initialize and wrapped in DoubleCheck, so the first get() constructs the presenter
   * and later calls return that same instance.
   */
  private Provider<MultiOperationPresenter> multiOperationPresenterProvider;

  /**
   * Private, so instances come only through Builder.build() or create(), and the provider is ready
   * before any inject call can run.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for builder().build(); nothing needs configuring because the presenter is built with
   * a no-argument constructor.
   */
  public static ActivityComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck.provider wraps the shared factory in a lazily filled, thread-safe cache; without
    // it each injection would create a separate presenter.
    this.multiOperationPresenterProvider = DoubleCheck.provider(MultiOperationPresenter_Factory.create());
  }

  @Override
  public void inject(WBMultiPlayActivity activity) {
    injectWBMultiPlayActivity(activity);
  }

  @Override
  public void inject(MultiLayerInteractHolder singleLiveHolderEx) {
    injectMultiLayerInteractHolder(singleLiveHolderEx);
  }

  @Override
  public void inject(MultiLayoutSocialHolder mLayerPlayerHolder) {
    injectMultiLayoutSocialHolder(mLayerPlayerHolder);
  }

  @Override
  public void inject(MultiLayoutPlayerHolder mLayerSocialHolder) {
    injectMultiLayoutPlayerHolder(mLayerSocialHolder);
  }

  @Override
  public void inject(MultiSingleLiveHolderEx mLayerInteractHolder) {
    injectMultiSingleLiveHolderEx(mLayerInteractHolder);
  }

  /**
   * Returns the same instance after setting its presenter field; the public inject method ignores
   * the return value.
   */
  private WBMultiPlayActivity injectWBMultiPlayActivity(WBMultiPlayActivity instance) {
    WBMultiPlayActivity_MembersInjector.injectMMultiOperationPresenter(instance, multiOperationPresenterProvider.get());
    return instance;
  }

  private MultiLayerInteractHolder injectMultiLayerInteractHolder(MultiLayerInteractHolder instance) {
    MultiLayerInteractHolder_MembersInjector.injectMMultiOperationPresenter(instance, multiOperationPresenterProvider.get());
    return instance;
  }

  private MultiLayoutSocialHolder injectMultiLayoutSocialHolder(MultiLayoutSocialHolder instance) {
    MultiLayoutSocialHolder_MembersInjector.injectMMultiOperationPresenter(instance, multiOperationPresenterProvider.get());
    return instance;
  }

  private MultiLayoutPlayerHolder injectMultiLayoutPlayerHolder(MultiLayoutPlayerHolder instance) {
    MultiLayoutPlayerHolder_MembersInjector.injectMMultiOperationPresenter(instance, multiOperationPresenterProvider.get());
    return instance;
  }

  /**
   * This holder's injector method is named injectMOperationPresenter, unlike the other targets,
   * but it receives the same cached presenter.
   */
  private MultiSingleLiveHolderEx injectMultiSingleLiveHolderEx(MultiSingleLiveHolderEx instance) {
    MultiSingleLiveHolderEx_MembersInjector.injectMOperationPresenter(instance, multiOperationPresenterProvider.get());
    return instance;
  }

  /**
   * Holds no settings; it exists only so build() can construct the component.
   */
  public static final class Builder {
    private Builder() {
    }

    public ActivityComponent build() {
      return new DaggerActivityComponent(this);
    }
  }
}
