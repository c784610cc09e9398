/*
 * Horizontal strip of video filter thumbnails with cancel and finish buttons for the editor. Only
 * the two-argument constructor inflates the layout, and initSelectFilterView must run after it: it
 * loads nine filters from asset JSON, applies the default one and builds one thumbnail per filter.
 * A worker thread renders each preview from a bundled image and posts it back to the main thread.
 * Tapping a thumbnail loads that filter's effect into the presenter at once. Finish commits it as
 * the final filter; cancel reloads the last committed one.
 */
package com.soldavik.video.ui.commonview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.soldavik.R;
import com.soldavik.video.contract.presenter.EditorVideoPresenter;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.core.util.JsonUtil;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class SelectFilterView extends LinearLayout implements View.OnClickListener{

    /**
     * Result of the most recent presenter load, from either a thumbnail tap or a cancel.
     */
    boolean success;
    @BindView(R.id.wbvideoapp_select_filter_hsv)
    public HorizontalScrollView mSelectFilterHsv;
    private ImageView mCancelImageView;
    private ImageView mfinishImageView;
    private LinearLayout mSelectFilterLl;
    /**
     * Called without a null check on cancel, finish and successful thumbnail taps, so it must be
     * set before the user can click.
     */
    private ISelectFilterView mISelectFilterView;
    /**
     * Filter of the latest thumbnail tap; null after a cancel or before any tap.
     */
    private Filter mCheckFilter;
    private EditorVideoPresenter mEditorVideoPresenter;
    private Bitmap mFirstFrame;
    DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    /**
     * The "无滤镜" entry built first in initFilter.
     */
    private Filter mDefultFilter;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * The worker thread posts finished thumbnails through this handler.
     */
    private final Handler mPreviewHandler = new Handler(Looper.getMainLooper());
    /**
     * Keyed by display name. Insertion order sets the order of the thumbnails in the strip.
     */
    private final LinkedHashMap<String, Filter> mFilters = new LinkedHashMap<>();
    /**
     * Thumbnail views under the same names as mFilters; the worker thread iterates this map.
     */
    private final LinkedHashMap<String, FilterView> mEffectViews = new LinkedHashMap<>();
    private int children;
    /**
     * Last committed filter, restored by cancel.
     */
    private Filter mFinalFilter;
    /**
     * View of the latest thumbnail tap; copied into mFinalFilterView on finish.
     */
    private FilterView filterView;
    private String name;
    private Filter filter;
    /**
     * Thumbnail re-highlighted on cancel; starts as the strip's first child.
     */
    private FilterView mFinalFilterView;

    public SelectFilterView(Context context) {
        // Inflates nothing, so the strip and buttons stay null with this constructor.
        super(context);
    }

    public SelectFilterView(Context context, AttributeSet attrs) {
        // Inflates the strip layout and wires both buttons to onClick.
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.wbvideoapp_select_filter_view, this);
        mSelectFilterLl = (LinearLayout)findViewById(R.id.wbvideoapp_select_filter_ll);

        mCancelImageView = (ImageView) findViewById(R.id.wbvideoapp_filter_commonview_cancel);
        mCancelImageView.setOnClickListener(this);

        mfinishImageView = (ImageView) findViewById(R.id.wbvideoapp_filter_commonview_finish);
        mfinishImageView.setOnClickListener(this);
    }

    public SelectFilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFilterViewLstener(ISelectFilterView mISelectFilterView) {
        this.mISelectFilterView = mISelectFilterView;
    }

    /**
     *初始化功能
     * @param mEditorVideoPresenter 必须初始化 用于调取和设置滤镜
     * @param mDisplayMetrics
     */
    public void initSelectFilterView(EditorVideoPresenter mEditorVideoPresenter , DisplayMetrics mDisplayMetrics ){
        this.mEditorVideoPresenter = mEditorVideoPresenter;
        this.mDisplayMetrics = mDisplayMetrics;
        // Must run first: it creates mDefultFilter, used on the next line, and fills mFilters,
        // which initFilterView iterates.
        initFilter();
        this.mEditorVideoPresenter.setCurrentFilter(mDefultFilter);
        // The default is also the committed filter, so a cancel before any finish falls back to
        // it.
        mFinalFilter = mDefultFilter;
        initFilterView();
    }

    /**
     * generateJson returns null for a missing or unparsable asset, so a filter can end up with
     * null effect or bitmap JSON.
     */
    private void initFilter() {
        mDefultFilter = new Filter();
        mDefultFilter.name = "无滤镜";
        mDefultFilter.effectJson =  generateJson("wbvideoapp_editor_default.json");
        mDefultFilter.bitmapJson =  generateJson("wbvideoapp_bitmap_default.json");
        // Inserted first, so its thumbnail becomes child 0 of the strip.
        putFilterDate(mDefultFilter.name, mDefultFilter);

        Filter gradientFilter = new Filter();
        gradientFilter.name = "自然清新";
        gradientFilter.effectJson = generateJson("wbvideoapp_editor_gradient.json");
        gradientFilter.bitmapJson = generateJson("wbvideoapp_bitmap_gradient.json");
        putFilterDate(gradientFilter.name, gradientFilter);

        Filter elegantFilter = new Filter();
        elegantFilter.name = "淡雅";
        elegantFilter.effectJson = generateJson("wbvideoapp_editor_elegant.json");
        elegantFilter.bitmapJson = generateJson("wbvideoapp_bitmap_elegant.json");
        putFilterDate(elegantFilter.name, elegantFilter);

        Filter clearanceFilter = new Filter();
        clearanceFilter.name = "清逸";
        clearanceFilter.effectJson = generateJson("wbvideoapp_editor_clearance.json");
        clearanceFilter.bitmapJson = generateJson("wbvideoapp_bitmap_clearance.json");
        putFilterDate(clearanceFilter.name, clearanceFilter);

        Filter fashionFilter = new Filter();
        fashionFilter.name = "时尚";
        fashionFilter.effectJson = generateJson("wbvideoapp_editor_fashion.json");
        fashionFilter.bitmapJson = generateJson("wbvideoapp_bitmap_fashion.json");
        putFilterDate(fashionFilter.name, fashionFilter);

        Filter warmFilter = new Filter();
        warmFilter.name = "暖暖";
        warmFilter.effectJson = generateJson("wbvideoapp_editor_warm.json");
        warmFilter.bitmapJson = generateJson("wbvideoapp_bitmap_warm.json");
        putFilterDate(warmFilter.name, warmFilter);

        Filter sunshineFilter = new Filter();
        sunshineFilter.name = "阳光物语";
        sunshineFilter.effectJson = generateJson("wbvideoapp_editor_sunshine.json");
        sunshineFilter.bitmapJson = generateJson("wbvideoapp_bitmap_sunshine.json");
        putFilterDate(sunshineFilter.name, sunshineFilter);

        Filter fantasyFilter = new Filter();
        fantasyFilter.name = "幻想";
        fantasyFilter.effectJson = generateJson("wbvideoapp_editor_fantasy.json");
        fantasyFilter.bitmapJson = generateJson("wbvideoapp_bitmap_fantasy.json");
        putFilterDate(fantasyFilter.name, fantasyFilter);

        Filter classicalFilter = new Filter();
        classicalFilter.name = "古典";
        classicalFilter.effectJson = generateJson("wbvideoapp_editor_classical.json");
        classicalFilter.bitmapJson = generateJson("wbvideoapp_bitmap_classical.json");
        putFilterDate(classicalFilter.name, classicalFilter);
    }

    private void putFilterDate(String name, Filter mFilter) {
        // Null names and filters are skipped; a repeated name replaces the value but keeps its
        // first position.
        if (name != null && mFilter != null) {
            mFilters.put(name, mFilter);
        }
    }

    public boolean initFilterView() {
        // Sizes below are in dip, e.g. density 2.0 gives 160x200 px thumbnails with a 10 px left
        // margin.
        float dip = mDisplayMetrics.density;
        // Source image for every preview; the worker thread reads it.
        mFirstFrame = BitmapFactory.decodeResource(getResources(), com.soldavik.R.mipmap.test);
        //添加滤镜展示widget
        int width = (int) (80 * dip);
        int height = (int) (100 * dip);
        LinearLayout.LayoutParams params_FilterView = new LinearLayout.LayoutParams(width, height);
        LinearLayout.LayoutParams params_line_horizontal = new LinearLayout.LayoutParams((int) (10 * dip), (int) (3 * dip));
        params_FilterView.leftMargin = (int) (5 * dip);
        for (Map.Entry<String, Filter> entry : mFilters.entrySet()) {
            final FilterView effectView = new FilterView(getContext());
            mSelectFilterLl.addView(effectView, params_FilterView);
            effectView.setName(entry.getValue().name);
            effectView.setOnClickListener(new EffectClickListener());
            mEffectViews.put(entry.getValue().name, effectView);
        }

        // A 10x3 dip spacer after the last thumbnail; it is not a FilterView, so allUncheck skips
        // it.
        View line_horizontal = new View(getContext());
        mSelectFilterLl.addView(line_horizontal, params_line_horizontal);

        mSelectFilterLl.setLayerType(LAYER_TYPE_SOFTWARE, null);
        //设置第一个滤镜item为选中状态
        mFinalFilterView = (FilterView) mSelectFilterLl.getChildAt(0);
        mFinalFilterView.setCoverImage(true);

        // Renders previews off the main thread, in the same order as the strip.
        ThreadPoolHelper.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Map.Entry<String, FilterView> entry : mEffectViews.entrySet()) {
                        Bitmap bitmap = null;
                        String nameString = entry.getKey();
                        // 获取滤镜
                        final Filter filter = mFilters.get(nameString);
                        if (filter != null) {
                            // Applies the filter's bitmap JSON to the shared frame, then crops the
                            // result to a circle.
                            bitmap = ZenveLorUtils.processBitmap(mFirstFrame,
                                    filter.bitmapJson);
                            bitmap = makeRoundCorner(bitmap);
                        }
                        if (bitmap != null) {
                            final BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                            final FilterView effectView = entry.getValue();
                            if (mMainHandler != null) {
                                final Bitmap newbm = bitmap;
                                // The view update has to run on the main thread.
                                mPreviewHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        effectView.setImage(newbm);
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    // An exception stops the remaining previews; ones already posted still appear.
                    e.printStackTrace();
                }
            }
        });
        return true;
    }

    /**
     * Returns a new bitmap the size of the input, transparent outside a circle inscribed in its
     * centred square, e.g. 200x120 gives rect 40..160 by 0..120 and corner radius 60, which is a
     * full circle.
     */
    public static Bitmap makeRoundCorner(Bitmap bitmap) {
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = 0, top = 0, right = width, bottom = height;
        float roundPx = height / 2;
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
        } else if (height > width) {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            roundPx = width / 2;
        }

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Starts fully transparent so only the mask drawn next has alpha.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        // The grey only serves as an opaque mask; its colour never shows.
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the image only where the mask is opaque.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Same rect as source and destination, so there is no scaling; pixels outside the rect
        // stay transparent.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }


    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        // Each button logs its own analytics event before acting.
        if (v.getId() == R.id.wbvideoapp_filter_commonview_cancel) {
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST","SP_POST_FILTERN"));
            onClickCancel();
        } else if (v.getId() == R.id.wbvideoapp_filter_commonview_finish) {
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST","SP_POST_FILTERY"));
            // 未选择过滤镜时保留原有的最终滤镜
            if (mCheckFilter != null) {
                mFinalFilter = mCheckFilter;
                // Moves the highlight target to the tapped thumbnail so a later cancel restores
                // that one.
                mFinalFilterView = filterView;
            }
            mISelectFilterView.onClickFilterFinishview();
        }
    }

    private void onClickCancel() {
        // Clears every highlight, drops the pending choice and re-highlights the committed
        // thumbnail.
        allUncheck();
        mCheckFilter = null;
        mFinalFilterView.setCoverImage(true);
        mISelectFilterView.onClickFilterCancleView();

        // This drops every pending post on the main handler. Preview images use their own
        // handler and are still delivered.
        mMainHandler.removeCallbacksAndMessages(null);
        // Reloads the committed filter's effect JSON over whatever a thumbnail tap previewed.
        success = mEditorVideoPresenter.loadJson(mFinalFilter.effectJson, mFinalFilter.name);
        if (success) {
            // Set before the callback, which reads the presenter's current filter.
            mEditorVideoPresenter.setCurrentFilter(mFinalFilter);
            mISelectFilterView.onFilterClickView(mFinalFilter.name);
        }
    }

    /**
     * For the resource, timeline and actions sections, removes audio, music and audio_actions from
     * the filter's sections and puts the current project's entries in their place. Exceptions are
     * swallowed.
     */
    private void reBuildJson(JSONObject json, JSONObject filterJson) {
        if(null == json  || null == filterJson ) return;
        Log.e("reBuildJson",json.toString() + "filterJson::" + filterJson.toString());
        try {
            JSONObject oldResource = JsonUtil.getParameterFromJson(json, "resource", new JSONObject());
            JSONObject oldTimeline = JsonUtil.getParameterFromJson(json, "timeline", new JSONObject());
            JSONObject oldActions = JsonUtil.getParameterFromJson(json, "actions", new JSONObject());
            JSONObject newResource = JsonUtil.getParameterFromJson(filterJson, "resource", new JSONObject());
            JSONObject newTimeline = JsonUtil.getParameterFromJson(filterJson, "timeline", new JSONObject());
            JSONObject newActions = JsonUtil.getParameterFromJson(filterJson, "actions", new JSONObject());

            if (JsonUtil.hasParameter(newResource, "audio")) {
                newResource.remove("audio");
            }
            if (JsonUtil.hasParameter(newTimeline, "music")) {
                newTimeline.remove("music");
            }
            if (JsonUtil.hasParameter(newActions, "audio_actions")) {
                newActions.remove("audio_actions");
            }

            if (JsonUtil.hasParameter(oldResource, "audio")) {
                newResource.put("audio", oldResource.getJSONArray("audio"));
            }
            if (JsonUtil.hasParameter(oldTimeline, "music")) {
                newTimeline.put("music", oldTimeline.getJSONArray("music"));
            }
            if (JsonUtil.hasParameter(oldActions, "audio_actions")) {
                newActions.put("audio_actions", oldActions.getJSONArray("audio_actions"));
            }
            Log.e("reBuildJson",json.toString() + "filterJson::" + filterJson.toString());
        } catch (Exception e) {
        }
    }

    private void allUncheck() {
        // Stores the child count and clears the highlight on every FilterView child.
        children = mSelectFilterLl.getChildCount();
        for (int i = 0; i < children; i++) {
            if (mSelectFilterLl.getChildAt(i) instanceof FilterView) {
                ((FilterView) mSelectFilterLl.getChildAt(i)).setCoverImage(false);
            }
        }
    }

    /**
     * Applies a tapped filter as a preview; nothing is committed until finish.
     */
    private class EffectClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            filterView = (FilterView) v;
            allUncheck();
            filterView.setCoverImage(true);
            // Thumbnail text is the map key, since setName was given the filter's name.
            name = filterView.getText();
            filter = mFilters.get(name);
            mCheckFilter = mFilters.get(name);
            name = mCheckFilter.name;
            if (null != filter) {
                try {
                    // Current project JSON, whose audio entries are merged into the filter's
                    // effect JSON before it loads.
                    JSONObject json = mEditorVideoPresenter.getJsonObject();
                    reBuildJson(json,filter.effectJson);
                    success = mEditorVideoPresenter.loadJson(filter.effectJson, name);
                    // mCheckFilter stays set even when loading fails, so finish would still commit
                    // it.
                    if (success) {
                        mISelectFilterView.onFilterClickView(name);
                        mEditorVideoPresenter.setCurrentFilter(filter);
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Reads an asset into text and parses it; returns null on a missing asset or bad JSON. The
     * stream is closed in every case.
     */
    private JSONObject generateJson(String path) {
        InputStream in = null;
        try {
            in = getContext().getAssets().open(path);
            String text = inputStream2String(in);
            return new JSONObject(text);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    String inputStream2String(InputStream in) {
        // Uses the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuffer out = new StringBuffer();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // Lines are joined without separators, which is harmless for JSON text outside
                // string values.
                out.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // After a read error this returns the text read so far.
        return out.toString();
    }
}
