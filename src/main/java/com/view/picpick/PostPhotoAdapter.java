/*
 * Shows the picked pictures, or a video, in a RecyclerView followed by an "add" tile. Cells 0 to
 * size-1 load their path through Glide and show a delete icon, and when there are fewer than
 * maxPicNum items one more cell at index size shows the publish_add drawable. The first real cell
 * can carry a first-photo label for images or a video icon for video, depending on imageType and
 * isShowFirst. Taps on delete and on the image go to the two listeners with the bound position, so
 * a tap with position equal to the list size means the add tile.
 */
package com.view.picpick;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.librarys.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

/**
 * 发状态图片列表adapter
 */
public class PostPhotoAdapter extends RecyclerView.Adapter<PostPhotoAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private Context context;

    private ArrayList<String> images;
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    private DeletePhoto deleteListener;
    /**
     * setMaxPicNum does not refresh, so set it before the data or notify afterwards.
     */
    private int maxPicNum = 4;

    /**
     * Only "image" and "video" are acted on; any other value leaves the first cell's markers as
     * they were bound before.
     */
    private String imageType = "image"; // "image" "video"
    private boolean isShowFirst = true;

    public PostPhotoAdapter(Context context, ArrayList<String> images){
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.post_image_item_layout, parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The index just past the last item is the add tile.
        if (position == images.size()) {
            Glide.with(context)
                    .load(R.drawable.publish_add)
                    .into(holder.image);
            // The add tile hides its delete icon, so it cannot be tapped there.
            holder.delete.setVisibility(View.GONE);
        } else {
            Glide
                    .with(context)
                    .load(images.get(position))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.image);
            holder.delete.setVisibility(View.VISIBLE);
        }
        // With an empty list, position 0 is the add tile, so the markers appear only on a real
        // first item.
        if (position == 0 && images.size() > 0) {
            if ("image".equals(imageType)) {
                if (isShowFirst) {
                    holder.firstText.setVisibility(View.VISIBLE);
                } else {
                    holder.firstText.setVisibility(View.GONE);
                }
                holder.videoIcon.setVisibility(View.GONE);
            } else if ("video".equals(imageType)) {
                holder.firstText.setVisibility(View.GONE);
                holder.videoIcon.setVisibility(View.VISIBLE);
            }
        } else {
            holder.firstText.setVisibility(View.GONE);
            holder.videoIcon.setVisibility(View.GONE);
        }
        // Listeners are set again on each bind with the captured position; after items are
        // removed, setData or a notify is needed so that positions are rebound.
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (deleteListener != null) {
                    deleteListener.delete(position);
                }

            }
        });
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Example: with maxPicNum 4, two images give 3 cells (2 plus the add tile), and four
        // images give 4 cells with no add tile.
        int masksSize = 0;
        if (images != null) {
            if (images != null && images.size() < maxPicNum) {
                masksSize = images.size() + 1;
            } else if (images.size() == maxPicNum) {
                masksSize = maxPicNum;
            }
        }
        return masksSize;
    }

    /**
     * The list is an unchecked ArrayList, and onBindViewHolder reads its elements as Strings to
     * pass to Glide.
     */
    public void setData(ArrayList images) {
        this.images = images;
        notifyDataSetChanged();
    }

    public void setImageType(String imageType) {
        this.imageType = imageType;
        notifyDataSetChanged();
    }

    public void setShowFirst(boolean showFirst) {
        isShowFirst = showFirst;
        notifyDataSetChanged();
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view , int position);
    }

    public interface DeletePhoto{
        void delete(int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener){
        this.mOnItemClickListener = listener;
    }

    public void setDeleteListener(DeletePhoto listener){
        this.deleteListener = listener;
    }

    public void setMaxPicNum(int maxPicNum){
        this.maxPicNum = maxPicNum;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView delete, image, videoIcon;
        public TextView firstText;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            delete = (ImageView) view.findViewById(R.id.delete_icon);
            image = (ImageView) view.findViewById(R.id.image);
            videoIcon = (ImageView) view.findViewById(R.id.video_icon);
            // Expects post_image_item_layout to contain delete_icon, image, video_icon and
            // first_photo_text views.
            firstText = view.findViewById(R.id.first_photo_text);
        }
    }
}
