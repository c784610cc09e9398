/*
 * Backs a photo-picker grid in which each cell shows a photo and a tap toggles its selection. When
 * the adapter is built with isCanRefresh false, position 0 holds an empty FileInfo that is drawn
 * as a take-photo tile, and every real photo sits one index later. Taps on that tile check the
 * photo count in PhotoFileInfo against its maximum before calling the listener's takePhoto. Photo
 * cells load their image with Glide, and they ask OnItemListener whether the photo is selected and
 * which number it shows. A tap on a photo asks onAddItem first, and only then flips the photo's
 * selected flag and time stamp. If refreshTakePhotPath is called before setData, the photo whose
 * path matches that value is marked selected when the list is rebuilt.
 */
package com.example.zenvelor.selectview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.example.zenvelor.R;
import com.example.wbvideo.utils.GalleryUtil;
import com.utils.maidian.WMDAUtils;
import com.view.photo.ScreenUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.take_photo.PhotoFileInfo;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择
 */
public class PhotosPickerAdapter extends RecyclerView.Adapter {
    private static final String TAG = PhotosPickerAdapter.class.getSimpleName();

    /**
     * View types; TYPE_TAKEPHOTO is only ever returned for position 0 when mIsCanRefresh is false.
     */
    public static final int TYPE_TAKEPHOTO = 0;
    public static final int TYPE_PHOTO = 1;
    private Context mContext;
    private ArrayList<FileInfo> mFileInfoList = new ArrayList<>();
    private OnItemListener mItemListener;
    /**
     * Fixed in the constructor: true means there is no take-photo tile and every row is a photo.
     */
    private boolean mIsCanRefresh = false;
    /**
     * Held until the next setData, which selects the matching photo and clears this value, so it
     * takes effect once.
     */
    private String mTakePhotoPath;//拍照生成的文件路径
    private String fromPage = "";

    public PhotosPickerAdapter(Context context, boolean isCanRefresh, String from) {
        mContext = context;
        mIsCanRefresh = isCanRefresh;
        fromPage = from;
        // The placeholder is added here as well as in setData so the tile shows before any data
        // arrives.
        if (!isCanRefresh) {
            FileInfo fileInfo = new FileInfo();
            mFileInfoList.add(0, fileInfo);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both types inflate the same layout and differ only in how they are bound; the null
        // return is never reached because getItemViewType yields only 0 or 1.
        switch (viewType) {
            case TYPE_TAKEPHOTO:
                View viewTake = View.inflate(parent.getContext(), R.layout.wbvideoapp_picker_photo_item, null);
                return new TakePhotoViewHolder(viewTake);
            case TYPE_PHOTO:
                View viewPhoto = View.inflate(parent.getContext(), R.layout.wbvideoapp_picker_photo_item, null);
                return new PhotoViewHolder(viewPhoto);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_TAKEPHOTO:
                if (holder instanceof PhotosPickerAdapter.TakePhotoViewHolder) {
                    TakePhotoViewHolder takePhotoViewHodler = (PhotosPickerAdapter.TakePhotoViewHolder) holder;
                    takePhotoViewHodler.takePhotoView.setImageResource(R.mipmap.zenvelor_goto_take_photo);
                    // The preview icon is hidden on the tile because it has no image to open.
                    takePhotoViewHodler.ivCheck.setVisibility(View.GONE);
                    takePhotoViewHodler.takePhotoView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WmdaAgent.onViewClick(view);
                            // The analytics point is sent only when the adapter was created with
                            // from equal to "material".
                            if (!TextUtils.isEmpty(fromPage) && fromPage.equals("material")) {
                                WMDAUtils.points(10638L, mContext);
                            }
                            // With a maximum of 9 and 9 photos already counted, a toast reading
                            // "最多选择9张图片" is shown and takePhoto is not called.
                            if (PhotoFileInfo.getInstance().getPhotoNumber() < PhotoFileInfo.getInstance().getMaxPhotoNumber()) {
                                mItemListener.takePhoto();
                            } else {
                                Toast.makeText(mContext, "最多选择" + PhotoFileInfo.getInstance().getMaxPhotoNumber() + "张图片",
                                        Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
                break;
            case TYPE_PHOTO: {
                // The bounds check skips binding if the list has shrunk below this position.
                if (holder instanceof PhotosPickerAdapter.PhotoViewHolder && null != mFileInfoList
                        && position < mFileInfoList.size()) {
                    final FileInfo fInfo = mFileInfoList.get(position);
                    int screenWith = ScreenUtils.getScreenSize(mContext).x;
                    // Each cell is a third of the screen width, for example 1080 px becomes 360
                    // px; only the width is set here.
                    int coverWith = screenWith / 3;
                    PhotoViewHolder holder1 = (PhotoViewHolder) holder;
                    ViewGroup.LayoutParams lp = holder1.coverView.getLayoutParams();
                    lp.width = coverWith;
                    holder1.coverView.setLayoutParams(lp);
                    // Any path containing "https" is loaded as a URL, and all other paths as a
                    // local file URI; the current drawable acts as placeholder so a recycled cell
                    // keeps its old image until the load finishes.
                    if (!TextUtils.isEmpty(fInfo.getFilePath()) && fInfo.getFilePath().contains("https")) {
                        Glide.with(mContext).load(fInfo.getFilePath())
                                .placeholder(holder1.coverView.getDrawable())
                                .priority(Priority.HIGH)
                                .dontAnimate()
                                .centerCrop()
                                .skipMemoryCache(false)
                                .into(holder1.coverView);
                    } else {
                        Glide.with(mContext).load(Uri.fromFile(new File(fInfo.getFilePath())))
                                .placeholder(holder1.coverView.getDrawable())
                                .priority(Priority.HIGH)
                                .dontAnimate()
                                .centerCrop()
                                .skipMemoryCache(false)
                                .into(holder1.coverView);
                    }

                    // The cover's selected state comes from the FileInfo flag, while the badge
                    // text and background come from the listener's answers.
                    if (null != mItemListener) {
                        holder1.coverView.setSelected(fInfo.isSelected());
                        holder1.textView.setSelected(mItemListener.isInSelected(fInfo));
                        if (mItemListener.isInSelected(fInfo)) {
                            // The badge shows whatever number itempostion returns for this photo.
                            holder1.textView.setText(String.valueOf(mItemListener.itempostion(fInfo)));
                            holder1.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_selected_circle));
                        } else {
                            holder1.textView.setText("");
                            holder1.textView.setBackground(mContext.getResources().getDrawable(R.drawable.bg_noselected_circle));
                        }

                    }

                    holder1.coverView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            if (null == mItemListener) {
                                return;
                            }
                            if (null == fInfo) {
                                return;
                            }
                            // A false result from onAddItem leaves the photo unchanged, so the
                            // listener decides whether a toggle is allowed.
                            if (!mItemListener.onAddItem(fInfo)) {
                                return;
                            }
                            if (fInfo.isSelected()) {
                                fInfo.setSelected(false);
                                fInfo.setSelectStamp(0);
                                if (!TextUtils.isEmpty(fromPage) && fromPage.equals("material")) {
                                    WMDAUtils.points(10640L, mContext);
                                }
                            } else {
                                fInfo.setSelected(true);
                                // The stamp records when the photo was selected; deselecting
                                // resets it to 0.
                                fInfo.setSelectStamp(System.currentTimeMillis());
                                if (!TextUtils.isEmpty(fromPage) && fromPage.equals("material")) {
                                    WMDAUtils.points(10639L, mContext);
                                }
                            }
                            // Only this cell is rebound, using the position captured when the cell
                            // was bound.
                            notifyItemChanged(position);
                        }
                    });

                    holder1.ivCheck.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            WmdaAgent.onViewClick(view);
                            // The preview icon hands the photo's path and the tapped view to
                            // GalleryUtil.checkImage.
                            GalleryUtil.checkImage(mContext, view, fInfo.getFilePath());
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // In refresh mode every index is a photo; otherwise index 0 is the tile and the rest are
        // photos.
        if (mIsCanRefresh) {
            return TYPE_PHOTO;
        } else if (position == 0) {
            return TYPE_TAKEPHOTO;
        } else {
            return TYPE_PHOTO;
        }
    }

    @Override
    public int getItemCount() {
        return mFileInfoList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id changes whenever items shift.
        return position;
    }

    /**
     * onAddItem gates each selection toggle, isInSelected and itempostion drive the badge, and
     * takePhoto starts a capture from the tile.
     */
    public interface OnItemListener {
        boolean onAddItem(FileInfo fInfo);

        boolean isInSelected(FileInfo fInfo);

        int itempostion(FileInfo fInfo);

        void takePhoto();
    }

    public void setItemListener(OnItemListener listener) {
        mItemListener = listener;
    }

    public class TakePhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView takePhotoView;
        private TextView textView;
        private ImageView ivCheck;

        public TakePhotoViewHolder(View itemView) {
            super(itemView);
            takePhotoView = (ImageView) itemView.findViewById(R.id.cover);
            textView = (TextView) itemView.findViewById(R.id.selected_circle);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverView;
        private TextView textView;
        private ImageView ivCheck;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.cover);
            textView = (TextView) itemView.findViewById(R.id.selected_circle);
            ivCheck = (ImageView) itemView.findViewById(R.id.iv_check);
        }
    }

    /**
     * 设置数据源
     * <p>
     * @param fileInfoList
     */
    public void setData(List<? extends FileInfo> fileInfoList) {
        // Any exception is only logged and notifyDataSetChanged still runs; a failure after clear
        // leaves at most the placeholder in the list.
        try {
            if (!TextUtils.isEmpty(mTakePhotoPath)) {
                // Only the first photo whose path matches is selected, then the path is cleared.
                for (FileInfo info : fileInfoList) {
                    if (mTakePhotoPath.equals(info.getFilePath())) {
                        info.setSelected(true);
                        break;
                    }
                }
                mTakePhotoPath = "";
            }
            // The list is rebuilt from scratch, and the placeholder is re-added at index 0 so the
            // caller's photo i ends up at adapter position i + 1.
            mFileInfoList.clear();
            if (!mIsCanRefresh) {
                FileInfo fileInfo = new FileInfo();
                mFileInfoList.add(0, fileInfo);
            }

            // addAll stores the caller's FileInfo objects, so selection changes made by taps show
            // up in the caller's instances.
            mFileInfoList.addAll(fileInfoList);
        } catch (Exception e) {
            Log.e(TAG, "设置数据源异常");
        }

        notifyDataSetChanged();
    }

    public void refreshTakePhotPath(String path) {
        mTakePhotoPath = path;
    }

    /**
     * Returns the live internal list, including the placeholder at index 0 when not in refresh
     * mode.
     */
    public ArrayList<FileInfo> getmFileInfoList() {
        return mFileInfoList;
    }


}
