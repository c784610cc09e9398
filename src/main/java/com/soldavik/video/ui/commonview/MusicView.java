/*
 * A music tile that inflates its layout into itself and drives five parts: a label, a circular
 * image loaded from a path, a checked overlay, a loading spinner and a download icon. Each boolean
 * setter maps true to VISIBLE and false to GONE, and selection set on the tile is also set on its
 * children. The image load runs only when the view's context is an Activity that is not finishing.
 */
package com.soldavik.video.ui.commonview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soldavik.R;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;

public class MusicView extends RelativeLayout {
    public TextView mTv;
    public ImageView mMusicview;
    public ImageView mDownview;

    public ImageView mCheckview;
    public ProgressBar mLodingview;
    /**
     * Caller-assigned id, 0 until setID is called.
     */
    public int id;
    private View mBaseView;

    public MusicView(Context context) {
        super(context);
        mBaseView = LayoutInflater.from(context).inflate(R.layout.wbvideoapp_view_music, this);
        mMusicview = (ImageView) findViewById(R.id.wbvideoapp_view_image_iv);
        mCheckview = (ImageView) findViewById(R.id.wbvideoapp_view_image_iv_cover_music);
        mDownview = (ImageView)findViewById(R.id.wbvideoapp_view_download);
        mLodingview = (ProgressBar) findViewById(R.id.wbvideoapp_view_image_iv_loding);
        mTv = (TextView) findViewById(R.id.wbvideoapp_view_text_tv);
    }

    public void setName(String text) {
        mTv.setText(text);
    }

    /**
     * A null or empty path is ignored and the current image stays.
     */
    public void setmMusiImage(String pathurl) {
        if (!TextUtils.isEmpty(pathurl)) {
            Context context=getContext();
            if (context==null){
                return;
            }
            // The isFinishing check keeps a load from starting for a host activity that is going
            // away; a context that is not an activity ends the method with no load.
            if (context instanceof Activity){
                if (((Activity) context).isFinishing()){
                    return;
                }
            }else if (context instanceof AppCompatActivity){
                if (((AppCompatActivity)context).isFinishing()){
                    return;
                }
            }else {
                // only load into views hosted by an activity
                return;
            }
            // The image goes into mMusicview, the view found by wbvideoapp_view_image_iv.
            ImageUtil.getmInstance().loadCircleImage(getContext(), mMusicview, pathurl);

        }
    }

    public void setImageFilter(int resId) {
    }

    public void setCheckedImage(boolean isCheaked) {
        if (isCheaked)
            mCheckview.setVisibility(View.VISIBLE);
        else
            mCheckview.setVisibility(View.GONE);
    }

    public void setLodingView(boolean isCheaked) {
        if (isCheaked)
            mLodingview.setVisibility(View.VISIBLE);
        else
            mLodingview.setVisibility(View.GONE);
    }

    /**
     * False hides the download icon and true shows it, the same mapping as the other boolean
     * setters.
     */
    public  void  setmDowmloadView(boolean isDownload){
        if (!isDownload){
            mDownview.setVisibility(GONE);
        }else {
            mDownview.setVisibility(VISIBLE);
        }
    }

    public void setID(int id) {
        this.id = id;
    }

    public int getID() {
        return id;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Each direct child gets the tile's selected state, so selected-state drawables on the
        // label and images follow the tile.
        for (int i = 0, N = getChildCount(); i < N; i++)
            getChildAt(i).setSelected(selected);

    }

    public String getText() {
        return mTv.getText().toString();
    }
}
