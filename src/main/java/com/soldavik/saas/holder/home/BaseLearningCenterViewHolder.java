/*
 * Abstract base for learning-center rows. Subclasses implement onBindView to fill their views from
 * a raw map keyed by resource type, as AudioHolder does with "audio".
 */
package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.bean.home.LearningCenterData;

import java.util.Map;

public abstract class BaseLearningCenterViewHolder<T extends LearningCenterData> extends RecyclerView.ViewHolder {
    public BaseLearningCenterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void onBindView(Context mContext, Map resourcesInfoList);
}
