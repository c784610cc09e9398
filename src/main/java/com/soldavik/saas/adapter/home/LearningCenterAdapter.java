/*
 * Backs a RecyclerView of audio and video rows. getItemViewType maps each string in the type list
 * to a view type. onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder
 * hands the map at the same position to the holder's onBindView. The row count comes from the type
 * list but row data comes from the data list, so the two lists must line up by index and the data
 * list must be at least as long.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.holder.home.AudioHolder;
import com.soldavik.saas.holder.home.BaseLearningCenterViewHolder;
import com.soldavik.saas.holder.home.VideoHolder;
import com.view.rollerview.OnItemClickListener;

import java.util.List;
import java.util.Map;

public class LearningCenterAdapter extends RecyclerView.Adapter<BaseLearningCenterViewHolder> {

    private Context mContext;
    private List<Map> mData;
    private List<String> mTypeList;
    private static final int AUDIO_TYPE = 0;
    private static final int VIDEO_TYPE = 1;
    private OnItemClickListener mListener;

    public LearningCenterAdapter(Context context,List<Map> data,List<String> typeList) {
        mContext = context;
        mData = data;
        mTypeList = typeList;
    }

    @Override
    public BaseLearningCenterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseLearningCenterViewHolder holder, int position) {
        // The position is bounded by the type list's size, not by mData, so a shorter mData throws
        // IndexOutOfBoundsException here.
        Map map = mData.get(position);
        holder.onBindView(mContext,map);
    }

    private BaseLearningCenterViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        BaseLearningCenterViewHolder holder;
        View view;
        // viewType only ever comes from getItemType or the base class, so in practice it is 0 or
        // 1.
        switch (viewType) {
            case AUDIO_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_audio,parent,false);
                holder = new AudioHolder(view);
                break;
            case VIDEO_TYPE:
                view = LayoutInflater.from(mContext).inflate(R.layout.item_video,parent,false);
                holder = new VideoHolder(view);
                break;
            default:
                holder = null;
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // With a null or empty type list this falls back to the base value 0, which equals
        // AUDIO_TYPE, but getItemCount is then 0, so no row asks.
        if (mTypeList != null && mTypeList.size() > 0) {
            return getItemType(mTypeList.get(position));
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mTypeList == null ? 0 : mTypeList.size();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    /**
     * The default case sits with "audio", so any unknown string, such as "image", also yields
     * AUDIO_TYPE (0), and only "video" yields VIDEO_TYPE (1). A null string makes the switch throw
     * NullPointerException.
     */
    public int getItemType(String itemType) {
        switch (itemType) {
            case "audio":
            default:
                return AUDIO_TYPE;
            case "video":
                return VIDEO_TYPE;
        }
    }
}
