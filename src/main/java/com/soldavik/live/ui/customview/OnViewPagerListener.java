package com.soldavik.live.ui.customview;

/**
 * Callbacks from a paging view: once after setup, when a page leaves, and when one becomes
 * current.
 */
public interface OnViewPagerListener {

	        /**
	         * 初始化完成
	         */
	        void onInitComplete();
	
	        /**
	         * 释放的时候调用
	         *
	         * @param isNext   下一页
	         * @param position 上一页
	         */
	        void onPageRelease(boolean isNext, int position);
	
	        /**
	         * 看到的时候调用
	         *
	         * @param position 当前页
	         * @param isBottom 是否是最后一页
	         */
	        void onPageSelected(int position, boolean isBottom);
	   
}
