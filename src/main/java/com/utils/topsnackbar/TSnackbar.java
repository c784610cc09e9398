/*
 * Shows a banner notification at the top of a screen, built from the layout_notify_pop layout and
 * laid over the content FrameLayout found by climbing up from an anchor view. make runs
 * setDuration, setMessage and setView in that order, because setView copies the stored title and
 * message into the inflated TextViews. show slides the banner in. When that animation ends,
 * message 1 is posted on the handler, which slides the banner out again after the residence time.
 * A static weak reference to the last banner lets the next setView take it off screen before
 * adding its own.
 */
package com.utils.topsnackbar;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.librarys.R;

import java.lang.ref.WeakReference;

/**
 * @ClassName TSnackbar
 * @Description 顶部消息显示 类似SnackBar
 */
public class TSnackbar {


    /**
     * Only the sign matters: setDuration turns any value of 0 or more into 5000 ms and any
     * negative value into 2000 ms.
     */
    public static final int LENGTH_LONG = 0;//长时间显示
    public static final int LENGTH_SHORT = -1;//短时间显示


    //驻留时间
    private int residenceTime = 0;

    /**
     * Stays null when no FrameLayout parent is found; show and the exit path then return without
     * doing anything.
     */
    private View mView;

    /**
     * Set by setMessage and read only inside setView, so they must be assigned before setView
     * runs.
     */
    private String title;
    private String message;
    //记录以前添加view
    private static WeakReference<View> oldView;
    /**
     * Built with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that creates the TSnackbar, normally the main thread. Message what 1 starts the exit
     * animation.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                animateViewOut();
            }
        }
    };


    /**
     * The result is returned even if setView found no parent; show on it is then a no-op.
     */
    public static TSnackbar make(View view,String title,String message,int duration, ISnackBarClickEvent iSnackBarClickEvent){
        TSnackbar tsb = new TSnackbar();
        tsb.setDuration(duration);
        tsb.setMessage(title, message);
        tsb.setView(view, iSnackBarClickEvent);
        return tsb;
    }

    /**
     * The banner was already added to its parent in setView; this only starts the 500 ms slide-in.
     */
    public void show(){
        animateViewIn();
    }

    /**
     * Width and height are copied from the anchor view's layout params. For example, an anchor of
     * MATCH_PARENT x WRAP_CONTENT gives a banner of MATCH_PARENT x WRAP_CONTENT.
     */
    public void setView(View view, ISnackBarClickEvent iSnackBarClickEvent) {


        //清除上一次消息
        if(oldView != null && oldView.get() != null){
            // The old banner is removed only while it is still attached; one that was already
            // dismissed has no parent and is left alone.
            View ov = oldView.get();
            if(ov.getParent() != null){
                handler.removeMessages(1);
                ((ViewGroup)ov.getParent()).removeView(ov);
            }
        }



        // Return before inflating, so mView stays null and later calls do nothing.
        ViewGroup viewGroup = findSuitableParent(view);
        if(viewGroup == null){
            return;
        }
        mView = LayoutInflater.from(view.getContext()).inflate(R.layout.layout_notify_pop,null);
        ViewGroup.LayoutParams targetParams = view.getLayoutParams();
        // FrameLayout params fit because findSuitableParent only ever returns a FrameLayout.
        FrameLayout.LayoutParams insertParams = new FrameLayout.LayoutParams(targetParams.width,targetParams.height);
        mView.setLayoutParams(insertParams);
        viewGroup.addView(mView);

        final TextView tv_title = (TextView) mView.findViewById(R.id.tv_title);
        final TextView tv_desc = (TextView) mView.findViewById(R.id.tv_desc);
        final TextView tv_notify_close = (TextView) mView.findViewById(R.id.tv_notify_close);
        final RelativeLayout rl_notify = (RelativeLayout) mView.findViewById(R.id.rl_notify);
        tv_title.setText(title);
        tv_desc.setText(message);
        // The close button only dismisses. A tap on the body dismisses first and then calls the
        // optional callback.
        tv_notify_close.setOnClickListener(v -> TSnackbar.this.animateViewOut());
        rl_notify.setOnClickListener(v -> {
            TSnackbar.this.animateViewOut();
            if(iSnackBarClickEvent != null){
                iSnackBarClickEvent.tvClickEvent();
            }

        });
        // Remembered so that the next setView, on any instance, can remove this banner.
        oldView = new WeakReference<>(mView);
    }

    private void setMessage(String title,String message) {
        this.title = title;
        this.message = message;
    }


    /**
     * Example: LENGTH_SHORT (-1) gives 2000 ms. LENGTH_LONG (0) gives 5000 ms, and so does 3.
     */
    public void setDuration(int duration) {
        if (duration >= 0){
            this.residenceTime = 5000;
        }else {
            this.residenceTime = 2000;
        }
    }

    /**
     * Walks from the view up to the root. It returns the first FrameLayout whose id is
     * android.R.id.content. Otherwise it returns the last FrameLayout seen, which is the outermost
     * one, or null if there is none.
     */
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // If we've hit the decor content view, then we didn't find a CoL in the
                    // hierarchy, so use it.
                    return (ViewGroup) view;
                } else {
                    // It's not the content view but we'll use it as our fallback
                    fallback = (ViewGroup) view;
                }
            }
            if (view != null) {
                // Else, we will loop and crawl up the view hierarchy and try to find a parent

                final ViewParent parent = view.getParent();
                // The top of the hierarchy has a parent that is not a View, or none at all; view
                // becomes null there, which ends the loop.
                if(parent instanceof View){
                    view = (View) parent;
                }else {
                    view = null;
                }
            }
        } while (view != null);

        return fallback;
    }

    /**
     * Total time on screen is about 500 ms in, then residenceTime, then 500 ms out. A short banner
     * gives 500 + 2000 + 500 = 3000 ms.
     */
    private void animateViewIn(){
        if(mView == null){
            return;
        }
        Animation topInAnim = getAnimationInFromTopToDown();
        topInAnim.setInterpolator(new FastOutSlowInInterpolator());
        topInAnim.setDuration(500);
        topInAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                handler.sendEmptyMessageDelayed(1,residenceTime);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mView.startAnimation(topInAnim);
    }

    /**
     * Can be reached from the timer message, the close button or a body tap. Each call starts a
     * fresh slide-out on the same view.
     */
    private void animateViewOut(){
        if(mView == null){
            return;
        }
        Animation topOutAnim = getAnimationOutFromTopToDown();
        topOutAnim.setInterpolator(new FastOutSlowInInterpolator());
        topOutAnim.setDuration(500);
        topOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting defers removeView until after the animation callback has returned,
                // rather than removing the view while its own animation is still reporting.
                handler.post(()->{
                    if(mView != null){
                        if(mView.getParent() != null){
                            ((ViewGroup)mView.getParent()).removeView(mView);
                        }
                    }

                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mView.startAnimation(topOutAnim);
    }

    /**
     * Both loaders read the context from mView, so they are only reached after the null checks in
     * the animate methods.
     */
    private Animation getAnimationInFromTopToDown(){
        return AnimationUtils.loadAnimation(mView.getContext(), R.anim.anim_top_notify_in);
    }

    private Animation getAnimationOutFromTopToDown(){
        return AnimationUtils.loadAnimation(mView.getContext(), R.anim.anim_top_notify_out);
    }


    /**
     * Called after a tap on the banner body, once the exit animation has been started.
     */
    public interface  ISnackBarClickEvent{
        void tvClickEvent();
    }
}
