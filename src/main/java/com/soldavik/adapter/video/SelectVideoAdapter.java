/*
 * Shows a list of video files, each with a thumbnail one third of the screen wide, a formatted
 * duration and a selected or unselected circle. setData copies the caller's items into the
 * adapter's own list and records the index of the last item already flagged selected. Tapping a
 * thumbnail calls changeSingleSelection, which unflags the recorded item, flags the tapped one,
 * redraws every row and reports the new item to the OnSelectListener. Tapping the check icon opens
 * VideoPlayerActivity with the file path instead. The selection flag lives in the shared FileInfo
 * objects, so the caller sees every change made here.
 */
package com.soldavik.adapter.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.example.zenvelor.videoIV.VideoPlayerActivity;
import com.soldavik.R;
import com.view.photo.ScreenUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;

public class SelectVideoAdapter extends RecyclerView.Adapter {

    public Context mContext;
    private ArrayList<FileInfo> mFileInfoList = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    /**
     * Index of the item currently flagged selected, or -1 when there is none;
     * changeSingleSelection uses it to unflag the old item without scanning the list.
     */
    private int mLastSelectedFile = -1;

    public SelectVideoAdapter(Context context) {
        mContext = context;
    }

    /**
     * Null input is ignored and the current rows stay as they are. If several items arrive already
     * selected, the last index wins, and changeSingleSelection will unflag only that one.
     */
    public void setData(ArrayList<? extends FileInfo> data) {
        if (data == null) {
            return;
        }
        mLastSelectedFile = -1;
        // Any exception while copying or scanning is only logged, and the refresh below still runs
        // with whatever the list now holds.
        try {
            mFileInfoList.clear();
            mFileInfoList.addAll(data);
            for (int i = 0; i < mFileInfoList.size(); i++) {
                FileInfo info = mFileInfoList.get(i);
                if (info != null && info.isSelected()) {
                    mLastSelectedFile = i;
                }
            }
        } catch (Exception e) {
            Log.e("SelectVideoAdapter", "设置数据源异常");
        }
        notifyDataSetChanged();
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(parent.getContext(), R.layout.item_select_video, null);
        return new VideoViewHolder(view);
    }


    //    通过给holder的绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (mFileInfoList == null || position >= mFileInfoList.size())
            return;
        final FileInfo fileInfo = mFileInfoList.get(position);
        VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
        // The field is cleared first because holders are reused, so a type-1 item would otherwise
        // keep the previous row's duration.
        videoViewHolder.duration.setText("");
        if (fileInfo.getType() != 1) {
            // The duration is divided by 1000 before it is formatted as seconds, e.g. 65000 gives
            // 65 and then "01:05".
            videoViewHolder.duration.setText(formattedTime(fileInfo.getDuration() / 1000));
        }

        int widthPixels = ScreenUtils.getScreenSize(mContext).x;

        // Each thumbnail takes a third of the screen width, e.g. 1080 px gives 360 px. Only the
        // width is set; the height stays as the layout defines it.
        int itemWidth = widthPixels / 3;

        ViewGroup.LayoutParams lp = videoViewHolder.thumb.getLayoutParams();
        lp.width = itemWidth;
        videoViewHolder.thumb.setLayoutParams(lp);

        // Icons containing "https" are loaded as remote URLs. Otherwise the file path is loaded as
        // a local file URI, and if both are empty the thumbnail is left untouched. The view's
        // current drawable serves as the placeholder, so a reused view keeps its old picture until
        // the new one arrives.
        if (!TextUtils.isEmpty(fileInfo.getFileIcon()) && fileInfo.getFileIcon().contains("https")) {
            Glide.with(mContext)
                    .load(fileInfo.getFileIcon())
                    .placeholder(videoViewHolder.thumb.getDrawable())
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(videoViewHolder.thumb);
        } else if (!TextUtils.isEmpty(fileInfo.getFilePath())) {
            Glide.with(mContext).load(Uri.fromFile(new File(fileInfo.getFilePath())))
                    .placeholder(videoViewHolder.thumb.getDrawable())
                    .priority(Priority.HIGH)
                    .dontAnimate()
                    .centerCrop()
                    .skipMemoryCache(false)
                    .into(videoViewHolder.thumb);
        }


        // The circle follows the FileInfo's own flag, so it stays correct after
        // changeSingleSelection redraws every row.
        if (fileInfo.isSelected()) {
            videoViewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_selected_circle));
        } else {
            videoViewHolder.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_noselected_circle));
        }

        // Tapping the thumbnail selects this row, while tapping the check icon below plays the
        // video.
        videoViewHolder.thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                changeSingleSelection(position);
            }
        });

        videoViewHolder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                videoPlayer(fileInfo.getFilePath());
            }
        });
    }


    /**
     * The path is passed under the "videoPath" extra and is null or empty if the item has none.
     */
    private void videoPlayer(String string) {
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("videoPath", string);
        mContext.startActivity(intent);

    }


    //源数据的个数
    @Override
    public int getItemCount() {
        return mFileInfoList == null ? 0 : mFileInfoList.size();
    }

    /**
     * Whole hours are dropped. The input is reduced modulo 3600 and then split into minutes and
     * seconds, each padded to two digits. For example, 3725 becomes 125, which is 2 minutes 5
     * seconds and returns "02:05".
     */
    public static String formattedTime(long second) {
        String theTime = "";
        long sencond = second % 3600;
        long minite = sencond / 60;
        sencond = sencond % 60;
        String miniteString = minite < 10 ? "0" + minite : "" + minite;
        String mSecondString = sencond < 10 ? "0" + sencond : "" + sencond;

        theTime = miniteString + ":" + mSecondString;
        return theTime;
    }


    //定义item
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumb, check;
        private TextView duration, textView;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
            duration = (TextView) itemView.findViewById(R.id.tv_duration);
            check = (ImageView) itemView.findViewById(R.id.iv_check);
            textView = (TextView) itemView.findViewById(R.id.selected_circle);
        }
    }


    /**
     * Returns without change if the item at position is null, and a position outside the list
     * throws. Re-tapping the selected item unflags and reflags it, and the listener is still
     * called. The whole list is redrawn so the old row's circle turns off.
     */
    public void changeSingleSelection(int position) {
        FileInfo media = mFileInfoList.get(position);
        if (media == null)
            return;
        if (mLastSelectedFile != -1) {
            FileInfo mediaLast = mFileInfoList.get(mLastSelectedFile);
            mediaLast.setSelected(false);
        }
        media.setSelected(true);
        mLastSelectedFile = position;

        notifyDataSetChanged();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(media);
        }
    }

    /**
     * Receives the newly selected FileInfo after its flag is set and the list has been refreshed.
     */
    public interface OnSelectListener {
        public void onSelected(FileInfo media);
    }

}
