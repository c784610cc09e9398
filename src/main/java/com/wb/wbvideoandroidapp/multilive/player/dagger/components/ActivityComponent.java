/*
 * Declares a Dagger component in the activity scope that fills the injected fields of the
 * multi-play activity and four holder types. Every target injected through one component instance
 * receives that component's single scoped MultiOperationPresenter, so they all share it.
 */
package com.wb.wbvideoandroidapp.multilive.player.dagger.components;

import com.wb.wbvideoandroidapp.multilive.player.activity.WBMultiPlayActivity;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayerInteractHolder;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayoutPlayerHolder;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiLayoutSocialHolder;
import com.wb.wbvideoandroidapp.multilive.player.component.holder.MultiSingleLiveHolderEx;
import com.wb.wbvideoandroidapp.multilive.player.dagger.scopes.ActivityScope;

import dagger.Component;

@ActivityScope
@Component
public interface ActivityComponent {
    void inject(WBMultiPlayActivity activity);

    void inject(MultiLayerInteractHolder singleLiveHolderEx);

    void inject(MultiLayoutSocialHolder mLayerPlayerHolder);

    void inject(MultiLayoutPlayerHolder mLayerSocialHolder);

    void inject(MultiSingleLiveHolderEx mLayerInteractHolder);
}
