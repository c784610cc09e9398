/*
 * Base adapter for the live list that binds rows through BaseRefreshAdapter and then keeps every
 * bound holder out of recycling.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.adapter;

import android.content.Context;

import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.adapter.BaseRefreshAdapter;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.holder.BaseRefreshViewHolder;

public abstract class LivePlayRefreshAdapter<T> extends BaseRefreshAdapter<T> {

    public LivePlayRefreshAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(BaseRefreshViewHolder<T> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Each bound holder is kept off the recycled pool, so a row is never reused for another
        // stream.
        holder.setIsRecyclable(false);
    }
}
