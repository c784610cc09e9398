/*
 * A cover thumbnail cell inflated from a layout with an image and a selection marker.
 * updateBaseConfig binds a frame bitmap and its frame time, and setSelectedState shows or hides
 * the marker. A click is reported to WmdaAgent and then passed to the select callback, which the
 * owner uses to decide which cell is selected.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wmda.autobury.WmdaAgent;

public class CoverItemView extends RelativeLayout implements View.OnClickListener {

    private ImageView mIvCoversImage;
    private View mIvSelectState;

    private Bitmap mCoverBtmap;
    private long mFrameTime;

    private OnSelectCallback mOnSelectCallback;

    public long getFrameTime(){
        return mFrameTime;
    }

    public CoverItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.overlayer_item_cover, this);
        mIvCoversImage = (ImageView) findViewById(R.id.iv_cover_image);
        mIvSelectState = findViewById(R.id.iv_selected_state);
        setClickable(true);
        setFocusable(true);
        setOnClickListener(this);
    }

    public void updateBaseConfig(Bitmap bitmap, long frameTimeUS) {
        // A null bitmap is ignored, so the previous bitmap and frame time stay in place.
        if (bitmap == null) {
            return;
        }
        mCoverBtmap = bitmap;
        mFrameTime = frameTimeUS;
        if (mIvCoversImage != null) {
            mIvCoversImage.setImageBitmap(bitmap);
        }
    }

    public void setSelectedState(boolean isSelected) {
        if (mIvSelectState != null) {
            mIvSelectState.setVisibility(isSelected ? VISIBLE : GONE);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        doSelectCoverAction();
    }

    private void doSelectCoverAction() {
        // Clicks are passed on only once a bitmap has been bound, so empty cells cannot be chosen.
        if (mOnSelectCallback != null && mCoverBtmap != null) {
            mOnSelectCallback.onTrySelectAction(CoverItemView.this);
        }
    }

    public void setOnSelectCallback(OnSelectCallback callback){
        // A null callback is ignored, so an existing callback cannot be cleared this way.
        if(callback != null){
            mOnSelectCallback = callback;
        }
    }

    public interface OnSelectCallback{
        void onTrySelectAction(CoverItemView view);
    }


}
