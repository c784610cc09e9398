package com.dortefen.certify.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 录制视频的预览播放
 */
public class VideoView extends android.widget.VideoView {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
