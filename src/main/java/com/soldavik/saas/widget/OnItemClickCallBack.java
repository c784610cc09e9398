/*
 * Receives the list position the user picked in BottomViewDialog.
 */
package com.soldavik.saas.widget;

public interface OnItemClickCallBack {

    void onConditionResult(int position);
}
