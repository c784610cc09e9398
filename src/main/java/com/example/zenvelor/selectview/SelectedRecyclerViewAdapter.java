/*
 * Shows the media already chosen, with a thumbnail, an optional duration label and a close button
 * on each item. The list comes from setData and is kept by reference, so onItemSwap and
 * onItemMoved reorder and shrink the caller's own list. The close button does not remove anything
 * itself: it passes the item's current position to OnEventClickListener.onRemoved and only
 * announces the removal if that call returns true. Until setData is called with a non-null list,
 * the adapter reports no items.
 */
package com.example.zenvelor.selectview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.zenvelor.R;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;

public class SelectedRecyclerViewAdapter extends RecyclerView.Adapter<SelectedRecyclerViewAdapter.SelectedViewHolder> implements OnItemPositionListener {
    private static final String TAG = "SelectedRecyclerViewAdapter";
    private Context mContext;
    /**
     * Null until setData receives a non-null list; getItemCount then returns 0 and binding returns
     * early.
     */
    private ArrayList<FileInfo> mFileInfoList;
    private OnEventClickListener mOnEventClickListener;
    private String fromPage = "";

    public SelectedRecyclerViewAdapter(Context context, String from) {
        mContext = context;
        fromPage = from;
    }

    public void setLongClickListener(OnEventClickListener onLongClickListener) {
        mOnEventClickListener = onLongClickListener;
    }

    @Override
    public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.wbvideoapp_selected_photo_item, null);
        return new SelectedViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final SelectedViewHolder holder, final int position) {
        if (null == mFileInfoList || position >= mFileInfoList.size()) {
            return;
        }
        final FileInfo fInfo = mFileInfoList.get(position);
        holder.duration.setText("");
        // type 1 is an image; other types show their duration
        if(fInfo.getType() != 1){
            holder.duration.setVisibility(View.VISIBLE);
            // The duration is divided by 1000 before formatting, so a value of 65000 is passed as
            // 65.
            holder.duration.setText(MediaSelectorListAdapter.formattedTime(fInfo.getDuration()/1000L));
        }else{
            // INVISIBLE rather than GONE keeps the label's space in the layout for images.
            holder.duration.setVisibility(View.INVISIBLE);
        }
        // For remote paths the icon is preferred as thumbnail and the path is used only when the
        // icon is empty; local paths load as a file URI.
        if (fInfo.getFilePath().contains("https")) {
            if (!TextUtils.isEmpty(fInfo.getFileIcon())) {
                Glide.with(mContext)
                        .load(fInfo.getFileIcon())
                        .dontAnimate()
                        .into(holder.itemCover);
            } else {
                Glide.with(mContext)
                        .load(fInfo.getFilePath())
                        .dontAnimate()
                        .into(holder.itemCover);
            }
        } else {
            Glide.with(mContext)
                    .load(Uri.fromFile(new File(fInfo.getFilePath())))
                    .dontAnimate()
                    .into(holder.itemCover);
        }
        holder.itemClose.setTag(fInfo);
        holder.itemClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (null != mOnEventClickListener) {
                    // The position is read at click time, so earlier removals that shifted this
                    // item are accounted for; the listener must drop the item from the list
                    // itself, as this code only notifies the view.
                    if (mOnEventClickListener.onRemoved(holder.getAdapterPosition())) {
                        if (!TextUtils.isEmpty(fromPage) && fromPage.equals("material")) {
                            WMDAUtils.points(10640L, mContext);
                        }
                        notifyItemRemoved(holder.getAdapterPosition());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (null != mFileInfoList) {
            return mFileInfoList.size();
        }
        return 0;
    }

    public void setData(ArrayList<FileInfo> data) {
        // A null list is ignored and the previous data stays; otherwise the given list is kept
        // without copying.
        if (null == data) {
            return;
        }
        mFileInfoList = data;
        notifyDataSetChanged();
    }

    public class SelectedViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemCover;
        private ImageView itemClose;
        private final TextView duration;

        public SelectedViewHolder(View itemView) {
            super(itemView);
            itemCover = (ImageView) itemView.findViewById(R.id.item_cover);
            itemClose = (ImageView) itemView.findViewById(R.id.item_close);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
        }
    }

    public interface OnEventClickListener {
        boolean onRemoved(int pos);
    }

    public void onItemSwap(int from, int target) {
        // This is a move, not an exchange: with [A, B, C], onItemSwap(0, 2) gives [B, C, A].
        FileInfo remove = mFileInfoList.get(from);
        mFileInfoList.remove(from);
        mFileInfoList.add(target, remove);
        notifyItemMoved(from, target);
    }

    public void onItemMoved(int position) {
        // Removes the item from the shared list directly and notifies the view of that single
        // removal.
        mFileInfoList.remove(position);
        notifyItemRemoved(position);
    }
    
}
