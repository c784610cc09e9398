/*
 * Callbacks for picking a filter: item click, finish and cancel.
 */
package com.soldavik.video.ui.commonview;

public interface ISelectFilterView {
    void onFilterClickView( String filterItem);
    void	onClickFilterFinishview();
    void onClickFilterCancleView();
}
