/*
 * Shows the feedback pictures picked so far in a grid, with an add-picture tile in the first cell
 * while fewer than maxPicNum pictures are held. getItemCount and onBindViewHolder follow the same
 * rule: below the limit, cell 0 is the add icon and cell n shows picture n-1; at the limit every
 * cell is a picture. Taps on any cell go to the listener set through setOnItemClickListener, with
 * the raw cell position.
 */
package com.soldavik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * @description 意见反馈图片选择适配器
 */
public class FeedbackPicturePickAdapter extends RecyclerView.Adapter<FeedbackPicturePickAdapter.ViewHolder> {

  private Context context;
  private LayoutInflater inflater;
  private ArrayList<String> images;
  /**
   * The picture limit, 5 unless setMaxPicNum changes it; changing it does not refresh the grid, so
   * a notify or setData call is needed afterwards.
   */
  private int maxPicNum = 5;

  // 定义接口
  public static interface OnRecyclerViewItemClickListener {
    void onItemClick(View view, int position);
  }

  private OnRecyclerViewItemClickListener mOnItemClickListener = null;

  public FeedbackPicturePickAdapter(Context context, ArrayList<String> images) {
    this.context = context;
    this.images = images;
    inflater = LayoutInflater.from(context);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.feedback_picture_pick_item_layout, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
    // With 2 pictures and a limit of 5, position 0 shows the add icon and positions 1 and 2 load
    // pictures 0 and 1.
    if (position == 0 && images.size() < maxPicNum) {
      Glide.with(context).load(R.mipmap.icon_feedback_picture).into(holder.image);
    } else if(images.size() < maxPicNum) {
      Glide.with(context).load(images.get(position - 1)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
    } else {
      Glide.with(context).load(images.get(position)).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.image);
    }

    holder.image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (mOnItemClickListener != null) {
          // The position includes the add tile when it is shown, so the listener must treat 0 as
          // the add tile and subtract one to get a picture index.
          mOnItemClickListener.onItemClick(v, position);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // Below the limit there is one extra cell for the add tile, exactly the limit gives that many
    // cells, and a null list gives none.
    if (images != null) {
      if (images != null && images.size() < maxPicNum) {
        return images.size() + 1;
      }
      if (images.size() == maxPicNum) {
        return maxPicNum;
      }
    }
    return 0;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public View view;
    public ImageView image;

    public ViewHolder(View view) {
      super(view);
      this.view = view;
      image = (ImageView) view.findViewById(R.id.image);
    }
  }

  /**
   * Replaces the list and redraws every cell.
   */
  public void setData(ArrayList images) {
    this.images = images;
    notifyDataSetChanged();
  }

  public void setMaxPicNum(int maxPicNum) {
    this.maxPicNum = maxPicNum;
  }

  public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
    this.mOnItemClickListener = listener;
  }
}
