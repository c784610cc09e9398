/*
 * Callback for plain and long clicks, each receiving the clicked View.
 */
package com.soldavik.live.utils;

import android.view.View;

public interface OnItemClickListener {

    void onItemClick(View view);

    void onItemLongClick(View view);
}
