/*
 * Callbacks for picking a cover: click, initial data, finish and cancel.
 */
package com.soldavik.video.ui.commonview;

import android.graphics.Bitmap;

public interface ISelectCoverView {
    void onCoverClickView();
    void	onFinishInitCoverDate(Bitmap bitmap);
    void onClickCoverFinishview(Bitmap bitmap);
    void  onClickCoverCancleView(Bitmap bitmap);
}
