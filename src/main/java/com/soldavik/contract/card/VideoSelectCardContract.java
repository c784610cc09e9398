/*
 * Lets the user pick an info record for a video. The presenter can list records by type and shop,
 * link a video to a record, and read the record a video is linked to, with one view callback per
 * request.
 */
package com.soldavik.contract.card;

import com.base.IMvpBasePresenter;
import com.base.IMvpBaseView;
import com.soldavik.bean.InfoListResponse;
import com.soldavik.bean.video.GetInfoByVideoResponse;
import com.soldavik.bean.video.UpdateInfoResponse;

public interface VideoSelectCardContract {

    interface IPresenter extends IMvpBasePresenter {

        void getInfoList(int type, long shopId);

        void updateInfo(long videoId, long infoId);

        void getInfoByVideo(long videoId);
    }

    interface IView extends IMvpBaseView {

        void getInfoListComplete(InfoListResponse getInfoListResponse);

        /**
         * The infoId is handed back with the response, so the view knows which record the update
         * was for without keeping that itself.
         */
        void updateInfoComplete(UpdateInfoResponse updateInfoResponse, long infoId);

        void getInfoByVideoComplete(GetInfoByVideoResponse getInfoByVideoResponse);

    }
}
