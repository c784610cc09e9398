/*
 * Image view for an icon between clips whose picture follows an ImageType. setViewType records the
 * type and loads the matching mipmap, and TYPE_ADD_VIDEO clears the image. The view starts
 * invisible whichever constructor is used, and inInTarget hit-tests screen coordinates over a
 * widened area.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.dortefen.wbvideoandroidapp.editor.R;

public class SeekOperationClickItemView extends AppCompatImageView {

    public SeekOperationClickItemView(Context context) {
        super(context);
        initView();
    }

    public SeekOperationClickItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SeekOperationClickItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Four transition states plus the add-video type, which is also the starting value of
     * viewType.
     */
    public enum ImageType {
        TYPE_TRANSITION_UNCLICK,
        TYPE_TRANSITION_CLICK,
        TYPE_TRANSITION_CLICK_SELECTED,
        TYPE_TRANSITION_UNCLICK_SELECTED,
        TYPE_ADD_VIDEO
    }

    // 图标类型
    private ImageType viewType = ImageType.TYPE_ADD_VIDEO;

    private void initView() {
        setVisibility(INVISIBLE);
    }

    public ImageType getViewType() {
        return viewType;
    }

    public void setViewType(ImageType imageType) {
        viewType = imageType;
        switch (imageType) {
            case TYPE_ADD_VIDEO: {
                // Resource id 0 clears the drawable, so this type shows no image.
                setImageResource(0);
                invalidate();
                break;
            }

            case TYPE_TRANSITION_CLICK: {
                setImageResource(R.mipmap.clicktransitions_selected_empty);
                invalidate();
                break;
            }

            case TYPE_TRANSITION_UNCLICK: {
                setImageResource(R.mipmap.unclicktransitions);
                invalidate();
                break;
            }

            case TYPE_TRANSITION_CLICK_SELECTED: {
                setImageResource(R.mipmap.clicktransitions_selected);
                invalidate();
                break;
            }

            case TYPE_TRANSITION_UNCLICK_SELECTED: {
                setImageResource(R.mipmap.unclicktransitions_selected);
                invalidate();
                break;
            }

            default:
                break;
        }
    }


    /**
     * Tests raw screen coordinates against the view's screen bounds widened by 20px on the left
     * and right, with the height unchanged. A view at x 100 and 40 wide accepts x from 80 to 159.
     */
    public boolean inInTarget(int locX,int locY){
        Rect rect = new Rect();
        int[] location = new int[2];
        getLocationOnScreen(location);
        rect.set(location[0] - 20, location[1], location[0] + getWidth() + 20,
                location[1] + getHeight());
        return rect.contains(locX, locY);
    }

}
