/*
 * Feeds a BaseAdapter list with one row per DirectoryInfo, showing its cover image, name and file
 * count. getView reuses rows through a ViewHolder stored as the row view's tag, and bindData fills
 * that holder from the directory at the row's position. The adapter reads the list passed to its
 * constructor, and setData refills that same list before asking the attached view to redraw.
 */
package com.example.zenvelor.selectview;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.zenvelor.R;
import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.DirectoryInfo;

import java.io.File;
import java.util.List;

public class PhotoDirectoryAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<DirectoryInfo> mPhotoDirs;

    public PhotoDirectoryAdapter(Context context, List<DirectoryInfo> photoDirs) {
        mContext = context;
        // The list is kept by reference. setData clears and refills this same list, so the
        // caller's list changes too; passing this very list keeps its contents.
        mPhotoDirs = photoDirs;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
        return mPhotoDirs.size();
    }

    @Override public DirectoryInfo getItem(int position) {
        return mPhotoDirs.get(position);
    }

    @Override public long getItemId(int position) {
        // Ids come from the DirectoryInfo's hashCode, so they follow the object rather than its
        // position.
        return mPhotoDirs.get(position).hashCode();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no view to reuse; a reused view already carries
        // its ViewHolder as the tag.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.wbvideoapp_photo_dir_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DirectoryInfo photoDirectory = mPhotoDirs.get(position);
        holder.bindData(photoDirectory);
        return convertView;
    }

    public void setData(List<DirectoryInfo> data) {
        if(data == null) {
            return;
        }
        // Clearing first would also empty data when it is this same list, so that case skips the
        // copy and only notifies, which shows changes made to the list in place.
        if (data != mPhotoDirs) {
            mPhotoDirs.clear();
            mPhotoDirs.addAll(data);
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView coverView;
        public TextView nameView;
        public TextView countView;

        public ViewHolder(View itemView) {
            super(itemView);
            coverView = (ImageView) itemView.findViewById(R.id.photo_dir_cover);
            nameView = (TextView) itemView.findViewById(R.id.photo_dir_name);
            countView = (TextView) itemView.findViewById(R.id.photo_dir_count);
        }

        public void bindData(DirectoryInfo directory) {
            if (directory == null) {
                return;
            }
            // The cover always comes from a local file path. Animation is off, so reused rows
            // switch images without a fade.
            Glide.with(mContext).load(Uri.fromFile(new File(directory.getCoverPath()))).dontAnimate().into(coverView);
            nameView.setText(directory.getName());
            // A directory without a file list shows an empty count rather than 0.
            if (directory.getFileInfos() != null) {
                countView.setText(directory.getFileInfos().size() + "");
            } else {
                countView.setText("");
            }
        }
    }

}
