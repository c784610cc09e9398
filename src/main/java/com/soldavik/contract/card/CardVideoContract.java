/*
 * Pairs a presenter with a view for the videos attached to one info record. Each of the three
 * presenter requests has a matching view callback that receives that request's response bean.
 */
package com.soldavik.contract.card;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.video.DeleteVideoResponse;
import com.soldavik.bean.video.GetPublishSwitchResponse;
import com.soldavik.bean.video.GetVideoByInfoResponse;

public interface CardVideoContract {

    interface IPresenter extends IMvpBasePresenter {

        void getPublishSwitch(long shopId);

        /**
         * The int page argument lets the list be fetched in pieces, and each page arrives through
         * getVideoListComplete.
         */
        void getVideoListByInfo(long infoId, String pageType, int pageNo);

        void deleteVideo(long position);
    }

    interface IView extends IMvpBaseView {

        void getPublishSwitchComplete(GetPublishSwitchResponse getPublishSwitchResponse);

        void getVideoListComplete(GetVideoByInfoResponse getVideoByInfoResponse);

        void deleteVideoComplete(DeleteVideoResponse deleteVideoResponse);
    }
}
