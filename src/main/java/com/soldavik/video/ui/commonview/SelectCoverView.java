/*
 * A cover picker that pulls up to twenty evenly spaced frames from a video, runs each through the
 * presenter's current filter and shows them as a tappable horizontal strip above a large preview.
 * Callers set the listener, pass the video with initCoverView, then call initList with the frame
 * size; frames are decoded on a pool thread and the strip is attached on the main thread. The
 * picked bitmap is reported through ISelectCoverView on finish, and the first frame on cancel. The
 * static initFinish flag and filter are shared by every instance.
 */
package com.soldavik.video.ui.commonview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.R;
import com.soldavik.video.contract.presenter.EditorVideoPresenter;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class SelectCoverView extends LinearLayout implements View.OnClickListener {

    private static final int DEFAULT_WIDTH_VIDEO = 540;
    private static final int DEFAULT_HIGTH_VIDEO = 540;

    /**
     * Static, so a successful load in any instance makes later initList calls skip loading until
     * the inflating constructor resets it.
     */
    private static boolean initFinish;
    private static Filter mFilter;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Captured when a load starts and bumped by cancel and finish; a posted result whose captured
     * value no longer matches is dropped.
     */
    private int mLoadGeneration;

    private Bitmap mCoverView;
    private Bitmap mFirstCoverView;
    private EditorVideoPresenter mEditorVideoPresenter;
    private LinearLayout mSelectCoverLl;
    private String path;
    private long time;
    private Activity mActivity;
    private List<Bitmap> list = null;
    private int mWidth;
    private int mHeight;
    private ImageView mCancelImageView;
    private ImageView mFinishImageView;
    private ImageView mCoverImageView;
    public HorizontalScrollView mSelectFilterHsv;
    private ISelectCoverView mISelectCoverView;
    private TextView mLodingCover;

    public SelectCoverView(Context context) {
        super(context);
    }

    public SelectCoverView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor inflates the layout and looks up the views the other methods use.
        initFinish = false;
        LayoutInflater 	inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wbvideoapp_select_cover_view, this);
        mCancelImageView =  (ImageView) findViewById(R.id.wbvideoapp_cover_view_cancel);
        mCancelImageView.setOnClickListener(this);
        mFinishImageView = (ImageView) findViewById(R.id.wbvideoapp_cover_view_finish);
        mFinishImageView.setOnClickListener(this);
        mCoverImageView = (ImageView) findViewById(R.id.wbvideoapp_coverview_image);
        mSelectFilterHsv = (HorizontalScrollView) findViewById(R.id.wbvideoapp_select_cover_hsv);
        mLodingCover = (TextView) findViewById(R.id.wbvideoapp_cover_loding);
    }

    public SelectCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCoverViewLstener(ISelectCoverView listener) {
        mISelectCoverView = listener;
    }


    /**
     * Must run before initList, since the load reads path, time, the presenter and the activity
     * stored here.
     */
    public void initCoverView(Activity activity, EditorVideoPresenter editorVideoPresenter, String path, long time) {
        mActivity = activity;
        this.mEditorVideoPresenter = editorVideoPresenter;
        this.path = path;
        this.time = time;

    }

    /**
     * The width and height are kept for frame extraction, so they must be set before the
     * background load reads them.
     */
    public void initList(int w, int h) {
        mWidth = w;
        mHeight = h;
        if (! initFinish) {
            mLodingCover.setVisibility(VISIBLE);
            getVideoThumbnails(path, time);
        }
    }

    /**
     * 获取视频帧图
     * @param path 视频路径
     * @param time 视频时长
     */
    private void getVideoThumbnails(final String path, final long time) {
        // An empty or null path ends here, leaving the loading text visible and the listener
        // uncalled.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        final int generation = mLoadGeneration;
        ThreadPoolHelper.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The strip is built off the main thread but only attached to the window in
                    // the posted runnable.
                    mSelectCoverLl = new LinearLayout(getContext());
                    LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(getContext(), 100.0f));
                    mSelectCoverLl.setOrientation(HORIZONTAL);
                    mSelectCoverLl.setLayoutParams(params);
                    params.gravity = Gravity.CENTER;
                    // Stored before getVideoFrames runs, because each frame is processed with this
                    // filter's bitmapJson.
                    mFilter = mEditorVideoPresenter.getCurrentFilter();
                    list = getVideoFrames(path, time);
                    // View changes must happen on the main thread. Cancel and finish remove
                    // pending posts and end the current load, so a load that ends after either
                    // click changes nothing.
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (generation != mLoadGeneration) {
                                return;
                            }
                            for (int i = 0; i < list.size(); i ++) {
                                CoverView view = new CoverView(mActivity);
                                // The first thumbnail starts selected, matching the preview and
                                // mCoverView set below.
                                if (i == 0) {
                                    view.setCoverImage(true);
                                }
                                view.setImage(list.get(i));
                                view.setOnClickListener(new CoverClickListener());
                                mSelectCoverLl.addView(view);
                            }
                            // With no frames the loading text stays shown, initFinish stays false
                            // and the listener is not told.
                            if (list.size() > 0) {
                                mCoverImageView.setImageBitmap(list.get(0));
                                mCoverView = list.get(0);
                                mFirstCoverView = list.get(0);
                                ZenveLorUtil.setCoverBitmap(mFirstCoverView);
                                initFinish = true;
                                mLodingCover.setVisibility(GONE);
                                // The scroll view holds a single child, so any strip from an
                                // earlier load is removed before adding this one.
                                if (mSelectFilterHsv.getChildCount() > 0) {
                                    mSelectFilterHsv.removeAllViews();
                                }
                                mSelectFilterHsv.addView(mSelectCoverLl);
                                mSelectFilterHsv.setVisibility(VISIBLE);
                                // The listener must already be set through setCoverViewLstener by
                                // the time frames arrive.
                                mISelectCoverView.onFinishInitCoverDate(mCoverView);
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

    }
    /**
     * The (int) cast applies to time before the division, so the count is whole seconds: 12500
     * gives 12 frames at 0 to 11000 ms, 45000 is capped at 20, and anything under 1000, or zero or
     * negative, gives an empty list.
     */
    public List<Bitmap> getVideoFrames(String path_,long time) {
        List<Bitmap> bitmaps = new ArrayList<Bitmap>();
        if (time <= 0) return bitmaps;
        int totalTime = (int) time / 1000;
        int getFrames;
        getFrames = 20;
        if (totalTime < 20) {
            getFrames = totalTime;
        }
        try {
            // one frame per second, stopping at the first failure
            long startMs = 0L;
            for (int i = 0; i < getFrames; i++) {
                // An exception ends the loop at once, and the frames gathered so far are still
                // returned.
                bitmaps.add(ZenveLorUtils.processBitmap(ZenveLorUtils.getFrameAtTime(path_, startMs, mWidth, mHeight), mFilter.bitmapJson));
                startMs += 1000;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmaps;
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        if (v.getId() == R.id.wbvideoapp_cover_view_cancel) {
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),LogUmengAgent.ins().genKeyValueMap("SP_POST","SP_POST_COVERN"));
            // Dropping queued posts and bumping the generation means a load still running cannot
            // later overwrite the preview or call the listener again.
            mMainHandler.removeCallbacksAndMessages(null);
            mLoadGeneration++;
            // mFirstCoverView is null if no frames have loaded yet.
            mISelectCoverView.onClickCoverCancleView(mFirstCoverView);
        } else if (v.getId() == R.id.wbvideoapp_cover_view_finish) {
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(),LogUmengAgent.ins().genKeyValueMap("SP_POST","SP_POST_COVERY"));
            mMainHandler.removeCallbacksAndMessages(null);
            mLoadGeneration++;
            // Reports whichever frame was last tapped, or the first frame if none was tapped.
            mISelectCoverView.onClickCoverFinishview(mCoverView);
        }
    }

    /**
     * Converts density-independent pixels to pixels and truncates; for example, 100 dp at density
     * 2.0 gives 200.
     */
    private int dip2px(Context context, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Makes the tapped thumbnail the only selected one, then shows it in the preview and records
     * it as the cover finish will return.
     */
    private class CoverClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            CoverView view = (CoverView) v;
            // Every CoverView child is deselected first, so exactly one ends up marked after the
            // tapped view is set below.
            int i = mSelectCoverLl.getChildCount();
            for (int j = 0; j < i; j ++) {
                if (mSelectCoverLl.getChildAt(j) instanceof CoverView) {
                    CoverView childView = (CoverView) mSelectCoverLl.getChildAt(j);
                    childView.setCoverImage(false);
                }
            }
            view.setCoverImage(true);
            mCoverImageView.setImageBitmap(view.getImage());
            mCoverView = view.getImage();
        }
    }

}
