/*
 * Filter-picker overlay for the video editor. On its first open it fills a horizontal row with one
 * item per available filter and highlights the first. A pool thread then renders each thumbnail by
 * running the filter's parameters over one default image, cropping it to a circle and posting it
 * back to the main thread. A tap asks the presenter to apply that filter and moves the highlight
 * only if the presenter accepts. Confirm saves the highlighted item as the committed one; cancel
 * or back clicks the committed item again before closing.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorFiltersRegister;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.view.FilterItemView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.LinkedHashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PopupEditFiltersMenu extends BaseOverlayerComponent implements View.OnClickListener, FilterItemView.OnSelectCallback {

    private View mBtnCancel;
    private View mBtnFinish;
    private LinearLayout mSelectFilterLl;
    private Context mAppContext;

    /**
     * Used only to post finished thumbnails onto the UI thread; onClose drops any posts still
     * queued on it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the row from being built more than once per instance, so later opens reuse the same
     * item views and their selection.
     */
    private boolean isFirstOpen = true;

    private EditorVideoPresenterEx mEditorVideoPresenter;

    public PopupEditFiltersMenu(Context context) {
        super(context, R.layout.overlayer_menu_filter_editor);
        this.mAppContext = context.getApplicationContext();
        this.mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
    }

    @Override
    public void onOpen(Object obj) {
        initFilterView();
    }

    @Override
    public void onClose(Object obj) {
        if (mMainHandler != null) mMainHandler.removeCallbacksAndMessages(null);
        // The event carries this class so listeners can tell which overlay closed.
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditFiltersMenu.class));
    }

    @Override
    protected void initView(View v) {
        // Full width and content height for the menu root, set in code rather than taken from the
        // inflated layout.
        ViewGroup.LayoutParams controllerLp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(controllerLp);

        mSelectFilterLl = (LinearLayout) v.findViewById(R.id.ll_filter_list);
        mBtnCancel = v.findViewById(R.id.btn_cancel);
        mBtnFinish = v.findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
    }

    /**
     * 初始化滤镜一览视图
     */
    private void initFilterView() {
        // Cleared before building, so a second onOpen returns here and adds no duplicate items.
        if (mAppContext == null || !isFirstOpen) return;
        isFirstOpen = false;

        final Bitmap defultImg = BitmapFactory.decodeResource(mAppContext.getResources(),
                R.mipmap.wbvideoapp_editor_filter_defult);

        // Insertion order of the linked maps sets the row order. filterViews is keyed by filter
        // name, so a later filter with the same name replaces the earlier view there and only that
        // one gets a thumbnail.
        final LinkedHashMap<String, EditorFiltersRegister.Filter> filters = EditorFiltersRegister.getAvailableFilters(mAppContext);
        final LinkedHashMap<String, FilterItemView> filterViews = new LinkedHashMap<>();

        // Items are 80x100 dp with a 5 dp left margin; spaceLp is a 10x3 dp spacer added after the
        // last item.
        int itemWidth = UIUtils.dip2px(mAppContext, 80);
        int itemHeight = UIUtils.dip2px(mAppContext, 100);
        int itemMargin = UIUtils.dip2px(mAppContext, 10);
        int itemMarginV = UIUtils.dip2px(mAppContext, 3);
        LinearLayout.LayoutParams filterLp = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        LinearLayout.LayoutParams spaceLp = new LinearLayout.LayoutParams(itemMargin, itemMarginV);
        filterLp.leftMargin = UIUtils.dip2px(mAppContext,5);
        boolean isFirstItem = true;
        for (Map.Entry<String, EditorFiltersRegister.Filter> entry : filters.entrySet()) {
            EditorFiltersRegister.Filter filter = entry.getValue();
            FilterItemView itemView = new FilterItemView(mAppContext);
            itemView.updateBaseConfig(filter.getName());
            itemView.setOnSelectCallback(this);
            // The first item is highlighted and also committed, so a cancel before any confirm
            // returns to it.
            if (isFirstItem) {
                changeSelectedItemNow(itemView);
                recordSelectedState();
                isFirstItem = false;
            }
            mSelectFilterLl.addView(itemView, filterLp);
            filterViews.put(filter.getName(), itemView);
        }
        View space = new View(mAppContext);
        mSelectFilterLl.addView(space, spaceLp);
        mSelectFilterLl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ThreadPoolHelper.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Runs off the UI thread: each thumbnail is decoded from the same default
                    // bitmap, and the views are only touched inside the posted runnables.
                    for (final Map.Entry<String, FilterItemView> viewEntry : filterViews.entrySet()) {
                        String filterName = viewEntry.getKey();
                        EditorFiltersRegister.Filter filter = filters.get(filterName);
                        Bitmap bitmapThis = null;
                        if (filter != null)
                            bitmapThis = makeRoundCorner(ZenveLorUtils.processBitmap(defultImg, filter.getBitmapJson()));
                        // A filter with no entry or a null result is skipped, and its item keeps
                        // whatever image it had.
                        if (bitmapThis == null) continue;
                        final FilterItemView view = viewEntry.getValue();
                        final Bitmap finalBitmapThis = bitmapThis;
                        if (mMainHandler != null) mMainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                view.setImage(finalBitmapThis);
                            }
                        });
                    }
                    // Recycled only after every thumbnail is built; an exception skips this line
                    // and goes to the catch.
                    defultImg.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 生成圆角图片
     */
    private Bitmap makeRoundCorner(Bitmap bitmap) {
        // Crops the centred square of the bitmap and rounds it with a radius of half its side,
        // giving a circle. Example: 200x100 gives left=50, right=150, top=0, bottom=100 and a
        // radius of 50. Integer division truncates, so an odd side of 101 gives a radius of 50.
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int left = 0, top = 0, right = width, bottom = height;
        // These starting values are overwritten in both branches below.
        float roundPx = height / 2;
        if (width > height) {
            left = (width - height) / 2;
            top = 0;
            right = left + height;
            bottom = height;
            roundPx = height / 2;
        } else {
            left = 0;
            top = (height - width) / 2;
            right = width;
            bottom = top + width;
            roundPx = width / 2;
        }
        // The output keeps the source size; pixels outside the circle stay transparent.
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        int color = 0xff424242;
        Paint paint = new Paint();
        Rect rect = new Rect(left, top, right, bottom);
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent before the mask is drawn.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps bitmap pixels only where the circle was drawn, using its alpha. The grey
        // paint colour matters only for its opaque alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The same rect is used as source and destination, so the square is copied in place
        // without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    @Override
    public void onTrySelectAction(FilterItemView view, String filterName) {
        // If the presenter rejects the filter, the highlight stays on the previous item.
        if (doChageFilterAction(filterName)) changeSelectedItemNow(view);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_cancel) {
            doCancelAction();
        } else if (id == R.id.btn_confirm) {
            doConfirmAction();
        }
    }

    /**
     * Returns the presenter's result. With no presenter it returns true, so the highlight still
     * moves although no filter is applied.
     */
    private boolean doChageFilterAction(String filterName) {
        if (mEditorVideoPresenter != null) {
            return mEditorVideoPresenter.doChangeFilterJson(filterName);
        }
        return true;
    }

    /**
     * mLastSelectedItem is the item highlighted now; mOverSelectedItem is the one committed by the
     * last confirm or by the initial build.
     */
    private FilterItemView mLastSelectedItem;
    private FilterItemView mOverSelectedItem;

    /**
     * Reverts to the committed filter first, then closes.
     */
    private void doCancelAction() {
        resetSelectedStateToOpen();
        closeOverlayer();
    }

    private void doConfirmAction() {
        recordSelectedState();
        closeOverlayer();
    }

    private void changeSelectedItemNow(FilterItemView currentSelectedItem) {
        // The new item is set before the old one is cleared, then it becomes the tracked
        // highlight.
        if (currentSelectedItem != null) currentSelectedItem.setSelectedState(true);
        if (mLastSelectedItem != null) mLastSelectedItem.setSelectedState(false);
        mLastSelectedItem = currentSelectedItem;
    }

    private void resetSelectedStateToOpen() {
        // Nothing changed since the last commit, so there is nothing to revert.
        if (mOverSelectedItem == mLastSelectedItem) return;
        // performClick calls the committed item's click listener instead of only changing its
        // highlight flag.
        if (mOverSelectedItem != null) mOverSelectedItem.performClick();
    }

    private void recordSelectedState() {
        // A null current item leaves the previous commit in place.
        if (mLastSelectedItem != null) mOverSelectedItem = mLastSelectedItem;
    }

    @Override
    public boolean onBackPressed() {
        // Back acts like cancel, and returning true marks the press as handled.
        doCancelAction();
        return true;
    }

    @Override
    public int getAnimationType() {
        return 0;
    }

}
