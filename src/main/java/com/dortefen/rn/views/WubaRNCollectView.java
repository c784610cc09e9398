/*
 * Inflates a layout with one main image and three small images, and plays the small ones as a
 * staggered burst. startAnimaiton disables the inner view, resets index and starts the first
 * image's parabola-and-fade set. Every set reports to this view as listener, so each start bumps
 * index and posts that number after 120 ms through mHandler. Messages 1 and 2 start the second and
 * third images, and message 3 settles the pressed look and re-enables the view. The handler drops
 * queued steps once the context is gone or its Activity is finishing.
 */
package com.dortefen.rn.views;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dortefen.rn.R;
import com.dortefen.rn.common.log.WubaRNLogger;

public class WubaRNCollectView extends RelativeLayout implements Animation.AnimationListener {
    private View view;
    private ImageView imgView1, imgView2, imgView3, imgView;
    /**
     * Set true by setPressedState and false by startAnimaiton and setNormalState.
     */
    private boolean mPressed;
    /**
     * Counts animation starts since the last startAnimaiton, and each value is the message code
     * posted, so it runs 1, 2, 3.
     */
    private int index = 0;
    /**
     * isFinished treats a null context as finished, so WubaRNHandler skips pending steps instead
     * of touching views.
     */
    private WubaRNHandler mHandler = new WubaRNHandler() {

        @Override
        public boolean isFinished() {
            if(getContext() == null){
                return true;
            }
            if (getContext() instanceof Activity) {
                return ((Activity) getContext()).isFinishing();
            } else {
                return false;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            WubaRNLogger.d("zzp", "handleMessage=" + msg.what);
            // Codes 1 and 2 arrive 120 ms after the previous set starts, while that image is still
            // fading over its 600 ms. Code 3 follows the third image's start and ends the
            // sequence, because setPressedState starts no further set.
            switch (msg.what) {
                case 1:
                    AnimationSet set = getAnimationSet(20.0f, -40.0f);
                    imgView2.startAnimation(set);
                    break;
                case 2:
                    AnimationSet set1 = getAnimationSet(-20.0f, -45.0f);
                    imgView3.startAnimation(set1);
                    break;
                case 3:
                    setPressedState();
                    break;
                default:
                    break;
            }

        }
    };

    public WubaRNCollectView(Context context) {
        super(context);
        initView(context);
    }

    public WubaRNCollectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WubaRNCollectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public void initView(Context context) {
        view = View.inflate(context, R.layout.rn_collect_anim_layout, null);
        addView(view);
        imgView1 = (ImageView) view.findViewById(R.id.img_view_big);
        imgView2 = (ImageView) view.findViewById(R.id.img_view_middle);
        imgView3 = (ImageView) view.findViewById(R.id.img_view_small);
        imgView = (ImageView) view.findViewById(R.id.img_view);
    }

    public void startAnimaiton() {
        setEnabled(false);
        mPressed = false;
        imgView.setImageResource(R.drawable.rn_wb_collect_pressed);
        imgView1.setVisibility(View.VISIBLE);
        imgView2.setVisibility(View.VISIBLE);
        imgView3.setVisibility(View.VISIBLE);
        // Reset so the first onAnimationStart posts 1 and the chain starts from the second image
        // again.
        index = 0;
        AnimationSet set = getAnimationSet(-30.0f, -55.0f);
        imgView1.startAnimation(set);
    }

    /**
     * Pairs the parabola move with a fade from 1 to 0 over 600 ms. For (-30, -55) the image ends
     * 60 px left and arcs up to 55 px above its start at the halfway point.
     */
    private AnimationSet getAnimationSet(float x, float y) {
        AnimationSet set = new AnimationSet(true);
        set.setDuration(600);
        WubaRNParabolaTranslateAnimation mAnimation = new WubaRNParabolaTranslateAnimation(x, y);
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(1, 0);
        set.addAnimation(mAnimation);
        set.addAnimation(mAlphaAnimation);
        set.setAnimationListener(this);
        return set;
    }

    /**
     * 设置点击状态
     */
    public void setPressedState() {
        imgView.setImageResource(R.drawable.rn_wb_collect_pressed);
        imgView1.setVisibility(View.GONE);
        imgView2.setVisibility(View.GONE);
        imgView3.setVisibility(View.GONE);
        mPressed = true;
        view.setEnabled(true);
    }

    /**
     * 设置禁用状态
     */
    public void setDisabledState() {
        imgView.setImageResource(R.drawable.rn_wb_collect_normal);
        imgView1.setVisibility(View.GONE);
        imgView2.setVisibility(View.GONE);
        imgView3.setVisibility(View.GONE);
        view.setEnabled(false);
        imgView.setEnabled(false);
    }

    /**
     * 设置正常状态
     */
    public void setNormalState() {
        imgView.setImageResource(R.drawable.rn_wb_collect_normal);
        imgView1.setVisibility(View.GONE);
        imgView2.setVisibility(View.GONE);
        imgView3.setVisibility(View.GONE);
        mPressed = false;
        view.setEnabled(true);
    }

    /**
     * Forwards only to the inflated child and does not call super, so this layout's own enabled
     * flag stays unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        view.setEnabled(enabled);
    }

    @Override
    public void onAnimationEnd(Animation arg0) {

    }

    @Override
    public void onAnimationRepeat(Animation arg0) {

    }

    /**
     * Fires for each of the three sets, so every start schedules the next step 120 ms later.
     */
    @Override
    public void onAnimationStart(Animation arg0) {
        WubaRNLogger.d("zzp", "on Animation Start");
        index++;
        mHandler.sendEmptyMessageDelayed(index, 120);
    }
}
