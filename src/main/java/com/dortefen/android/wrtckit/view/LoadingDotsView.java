/*
 * Animates trailing dots in a text view. A handler posts itself a message every 500 ms, adding one
 * dot per tick up to three and then clearing the text to start again.
 */
package com.dortefen.android.wrtckit.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class LoadingDotsView extends TextView {

    private Handler mHandler;
    private int mIndex = 0;

    private static final long DURATION = 500;   //点增长的间隔时长
    private static final int NEXT_DOT = 1;
    
    public LoadingDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mHandler = new LoopIncrementHandler(this);
        mHandler.sendEmptyMessageDelayed(NEXT_DOT, DURATION);

    }

    /**
     * Holds the view weakly so queued messages do not keep a discarded view alive. Once the view
     * is collected, nothing is re-posted and the loop ends.
     */
    private static class LoopIncrementHandler extends Handler{

        private WeakReference<LoadingDotsView> weakReference;

        LoopIncrementHandler(LoadingDotsView textView){
            weakReference = new WeakReference<LoadingDotsView>(textView);
        }

        @Override
        public void handleMessage(Message msg) {
            LoadingDotsView loadingDotsView = weakReference.get();
            if(loadingDotsView != null){
                //点的数量没超过三个时，向后增长
                if(msg.what == NEXT_DOT && loadingDotsView.mIndex++ < 3){
                    loadingDotsView.append(".");
                } else {
                    loadingDotsView.setText("");
                    loadingDotsView.mIndex = 0;
                }
                //循环消息入列
                if (loadingDotsView.mHandler != null)
                    loadingDotsView.mHandler.sendEmptyMessageDelayed(NEXT_DOT, DURATION);
            }
            super.handleMessage(msg);
        }
    }

}
