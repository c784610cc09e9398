/*
 * A scroll view that will not rest at x 0: any scroll to x 0 is followed at once by a scroll to
 * the stored offset, with y set to 0. Nothing is redirected until setScrollyX has been called,
 * because the offset starts at 0.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar;

import android.content.Context;
import android.util.AttributeSet;

import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageScrollView;

public class StickerSeekbar extends PopStageScrollView {
    private  int scrollyX;

    public StickerSeekbar(Context context) {
        super(context);
    }

    public StickerSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerSeekbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setScrollyX( int scrollyX){
        // 不能为0，否则scrollTo会无限递归
        if (scrollyX==0){
            this.scrollyX = 1;
        }else{
            this.scrollyX = scrollyX;

        }

    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
        // Example: with scrollyX at 120, scrollTo(0, 40) first goes to (0, 40), then calls itself
        // with (120, 0), which stops because x is no longer 0.
        if (x==0 && scrollyX!=0){
            scrollTo(scrollyX,0);
        }
    }


}
