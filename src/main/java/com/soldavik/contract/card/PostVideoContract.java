/*
 * Declares a presenter with one request, publishing a video by URL and cover for an info record;
 * the view receives the publish response through a single callback.
 */
package com.soldavik.contract.card;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.video.PublishVideoResponse;

public interface PostVideoContract {

    interface IPresenter extends IMvpBasePresenter {

        void publisVideo(long infoId, String videoUrl, String videoCover);
    }

    interface IView extends IMvpBaseView {

        void publishVideoComplete(PublishVideoResponse publishVideoResponse);

    }
}
