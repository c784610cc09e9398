/*
 * Backs a RecyclerView of media files whose thumbnails are a third of the screen wide, with one
 * item selected at a time. setData or refreshTakeVideoPath fill the adapter's own list, and
 * onBindViewHolder draws each FileInfo with a thumbnail, a duration and a selection circle.
 * Tapping a thumbnail goes to changeMultiSelection, which moves the selected flag from the
 * previous index to the tapped one and asks the OnSelectListener whether to redraw. Tapping the
 * check icon opens VideoPlayerActivity for that file's path. The selection lives both in each
 * FileInfo's flag and in mLastSelectedFile, so the two are changed together.
 */
package com.example.zenvelor.selectview;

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
import com.example.zenvelor.R;
import com.example.zenvelor.videoIV.VideoPlayerActivity;
import com.utils.maidian.WMDAUtils;
import com.view.photo.ScreenUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;

public class MediaSelectorListAdapter extends RecyclerView.Adapter {
    public static final int TYPE_VIDEO = 1;
    private static final String TAG="adapter";
    public Context mContext;
    private ArrayList<FileInfo> mFileInfoList = new ArrayList<>();
    /**
     * Index of the item selected last, or -1 when none; changeMultiSelection reads it to clear
     * that item's flag before setting the new one.
     */
    private int mLastSelectedFile = -1;
    private OnSelectListener mOnSelectListener;
    private boolean mIsCanRefresh = false;
    /**
     * 是否单选模式
     */
    private boolean isSingleSelect;
    /**
     * Compared with "material" in changeMultiSelection to decide whether WMDAUtils.points is
     * called; the empty default means no call.
     */
    private String fromPage = "";


    public MediaSelectorListAdapter(Context context, boolean isCanRefresh, String fromPage) {
        mContext = context;
        mIsCanRefresh = isCanRefresh;
        this.fromPage = fromPage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_VIDEO:
                View render = View.inflate(parent.getContext(), R.layout.wbvideoapp_selector_item, null);
                return new VideoViewHolder(render);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        int viewType = getItemViewType(position);
        if (viewType == TYPE_VIDEO && holder instanceof VideoViewHolder) {
            // Skips binding instead of throwing when the position lies past the end of the list.
            if (mFileInfoList == null || position >= mFileInfoList.size()) {
                return;
            }
            final FileInfo fileInfo = mFileInfoList.get(position);
            VideoViewHolder holder1 = (VideoViewHolder) holder;
            // Cleared first because views are recycled. Items of type 1 keep the empty text, and
            // others show their duration divided by 1000, e.g. 65000 becomes 65 seconds and
            // "01:05".
            holder1.duration.setText("");
            if (fileInfo.getType() != 1) {
                holder1.duration.setText(formattedTime(fileInfo.getDuration() / 1000));
            }

            //视频缩略图宽度
            int width_all = ScreenUtils.getScreenSize(mContext).x / 3;
            // Each thumbnail gets one third of the screen width, e.g. 360 px on a screen 1080 px
            // wide.
            ViewGroup.LayoutParams layoutParams = holder1.thumb.getLayoutParams();
            layoutParams.width=width_all;
            holder1.thumb.setLayoutParams(layoutParams);
            // Icons whose string contains "https" load from that address, and anything else loads
            // the local file at getFilePath. The current drawable serves as placeholder, so a
            // recycled view keeps its old image until the new one arrives.
            if (!TextUtils.isEmpty(fileInfo.getFileIcon()) && fileInfo.getFileIcon().contains("https")) {
                Glide.with(mContext)
                        .load(fileInfo.getFileIcon())
                        .placeholder(holder1.thumb.getDrawable())
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(holder1.thumb);
            } else {
                Glide.with(mContext)
                        .load(Uri.fromFile(new File(fileInfo.getFilePath())))
                        .placeholder(holder1.thumb.getDrawable())
                        .priority(Priority.HIGH)
                        .dontAnimate()
                        .centerCrop()
                        .skipMemoryCache(false)
                        .into(holder1.thumb);
            }
            holder1.thumb.setSelected(fileInfo.isSelected());

            if(fileInfo.isSelected() == true){
                holder1.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_selected_circle));
            }else{
                holder1.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_noselected_circle));
            }
            holder1.thumb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    changeMultiSelection(position);
                }
            });
            holder1.check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    videoPlayer(fileInfo.getFilePath());
                }
            });
        }
    }

    /**
     * Starts VideoPlayerActivity from mContext, passing the path under the "videoPath" extra.
     */
    private void videoPlayer(String videoPath) {
        Intent intent = new Intent(mContext, VideoPlayerActivity.class);
        intent.putExtra("videoPath", videoPath);
        mContext.startActivity(intent);
    }


    @Override
    public int getItemViewType(int position) {
         return TYPE_VIDEO;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return mFileInfoList.size();
    }
    /**
     * 设置多选还是单选
     *
     * @param singleSelect true为单选，false为多选
     */
    public void setSelectType(boolean singleSelect) {
        isSingleSelect = singleSelect;
    }

    /*获取文件列表数据源*/
    public ArrayList<FileInfo> getmFileInfos() {
        return mFileInfoList;
    }
    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen. A null argument leaves the current contents as they are, and the full refresh
     * still runs if copying throws.
     */
    public void setData( ArrayList<? extends FileInfo> data) {
        if(data==null){
            return;
        }
        try {

            mFileInfoList.clear();
            mFileInfoList.addAll(data);
        }catch (Exception e){
            Log.e(TAG,"设置数据源异常");
        }


        notifyDataSetChanged();
    }


    public void changeMultiSelection(int pos) {
        FileInfo file = mFileInfoList.get(pos);
        if (file == null) {
            return;
        }
        /**
         * 单选
         */
        int lastSelectedFile = mLastSelectedFile;
        // The size check skips an index that was left over after the list was replaced with a
        // shorter one.
        if (lastSelectedFile != -1 && lastSelectedFile < mFileInfoList.size()) {
            mFileInfoList.get(lastSelectedFile).setSelected(false);
        }

        // Only the previous item is cleared, so one item stays selected: tapping 4 after 2 clears
        // 2 and marks 4.
        file.setSelected(true);
        mLastSelectedFile = pos;

        // The flags are already set before the listener is asked. Its answer from
        // onSelectChange(pos) decides whether WMDAUtils.points runs and the view is redrawn.
        if (mOnSelectListener != null) {
            boolean isValid = mOnSelectListener.onSelectChange(pos);
            if (!isValid) {
                return;
            }
            if (!TextUtils.isEmpty(fromPage) && "material".equals(fromPage)) {
                WMDAUtils.points(10639L, mContext);
            }
            notifyDataSetChanged();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        mOnSelectListener = listener;
    }


    /**
     * Formats a count of seconds as mm:ss and drops whole hours: for 3725, 3725 % 3600 = 125 gives
     * 2 minutes and 3725 % 60 = 5 seconds, so the result is "02:05".
     */
    public static String formattedTime(long seconds) {
        long minutes = seconds % 3600 / 60;
        long remainingSec = seconds % 60;

        return (minutes < 10 ? "0" + minutes : minutes + "") + ":"
                + (remainingSec < 10 ? "0" + remainingSec : remainingSec + "");
    }

    /**
     * Rebuilds the list with an empty FileInfo at index 0 ahead of the given items. It then
     * selects index 1, the first given item, which also notifies the listener.
     */
    public void refreshTakeVideoPath( ArrayList<FileInfo> pathBean){
        mFileInfoList.clear();
        FileInfo bean=new FileInfo();
        mFileInfoList.add(0,bean);
        mFileInfoList.addAll(pathBean);
        changeMultiSelection(1);
        notifyDataSetChanged();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder  {
        private ImageView thumb;
        private TextView duration;
        private TextView textView;
        private ImageView check;

        public VideoViewHolder(View itemView) {
            super(itemView);

            thumb = itemView.findViewById(R.id.iv_thumb);
            duration = itemView.findViewById(R.id.tv_duration);
            textView = itemView.findViewById(R.id.selected_circle);
            check = itemView.findViewById(R.id.iv_check);
        }

    }
    /**
     * This adapter calls only onSelectChange(int), and its return value tells whether the
     * selection was accepted.
     */
    public interface OnSelectListener {

        void onSelectChange(FileInfo bean);

        /**
         * 选中后回调
         *
         * @param pos        选中资源的位置
         */
        boolean onSelectChange(int pos);

        void takeMedia();

        boolean isInSelected(FileInfo fileInfo);

        int itemPostion(FileInfo fileInfo);
    }


}
