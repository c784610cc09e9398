/*
 * Shows one RecyclerView row per filter, with the filter's name and a preview made by applying
 * that filter to a single default image. Callers supply the filters with setDate and the
 * highlighted row with setSelected. Each bind renders its preview on a shared thread pool and
 * posts the result to the main thread. There the result is applied only if the row still shows the
 * same filter. Taps go to an optional OnFilterSelectedListener.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.filter.adapter;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.R;
import com.dortefen.wbvideoandroidapp.commonbussiness.filter.register.RecFiltersRegister;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.LinkedHashMap;

public class FilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private Context mContext;
    /**
     * onBindViewHolder looks rows up using the position as the key, so a position with no matching
     * key leaves that row unbound.
     */
    private LinkedHashMap<Integer, RecFiltersRegister.Filter> mAvailableFilters;
    /**
     * -1 means no row is highlighted.
     */
    private int mSelected = -1;
    private Handler mMainHandler;
    private OnFilterSelectedListener mFilterSelectedListener;

    public FilterAdapter(Context context, int defaultImgId) {
        mMainHandler = new Handler(Looper.getMainLooper());
        mContext = context;
        // Decoded once here and shared by every preview job as its source image.
        defaultImg = BitmapFactory.decodeResource(context.getResources(), defaultImgId);
    }

    /**
     * Only stores the index. Rows change their highlight when they are next bound, so the caller
     * must trigger a rebind to see the change.
     */
    public void setSelected(int selected) {
        mSelected = selected;
    }

    /**
     * Paints an opaque rounded rectangle on a cleared ARGB_8888 canvas, then draws the source with
     * SRC_IN. SRC_IN keeps source pixels only where the rectangle was painted, so the corners
     * become transparent and the paint colour never shows.
     */
    public static Bitmap getRoundCornerBitmap(Bitmap bitmap, float roundPX) {

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        final int color = 0xff424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPX, roundPX, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;

    }

    /**
     * Replaces the map without notifying observers. getItemCount reads this map, so it must be set
     * before the list lays out.
     */
    public void setDate(LinkedHashMap<Integer, RecFiltersRegister.Filter> filterLinkedHashMap) {
        mAvailableFilters = filterLinkedHashMap;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_priview_filter_view, viewGroup, false);
        return new FilterViewHolder(view);
    }

    final Bitmap defaultImg;

    @Override
    public void onBindViewHolder(final FilterViewHolder holder, final int position) {
        final RecFiltersRegister.Filter filter = mAvailableFilters.get(position);
        if (filter == null) {
            return;
        }
        holder.filterName.setText(filter.getName());
        // The tag records which filter this row currently shows, and the posted preview is checked
        // against it.
        holder.filterImage.setTag(filter);
        // Until this job posts its result, a recycled row keeps the image it showed before.
        ThreadPoolHelper.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if (filter != null) {
                        bitmap = getRoundCornerBitmap(ZenveLorUtils.processBitmap(defaultImg, filter.getBitmapJson()), 19);
                    }

                    if (bitmap != null) {
                        if (mMainHandler != null) {
                            final Bitmap bm = bitmap;
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Identity check: if the holder was rebound to another filter
                                    // while rendering ran, the tag no longer matches and this
                                    // stale bitmap is dropped.
                                    if (holder.filterImage.getTag() == filter) {
                                        holder.filterImage.setImageBitmap(bm);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    // A rendering failure is only logged, and the row keeps its previous image.
                    e.printStackTrace();
                }
            }
        });
        // 设置点击反馈
        if (position == mSelected) {
            // Both branches set the background and the text colour, because a recycled holder may
            // still carry the other state from its previous row.
            holder.filterPanel.setBackgroundResource(R.drawable.shape_corner_arround_selected);
            holder.filterName.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
        } else {
            holder.filterPanel.setBackgroundResource(R.drawable.shape_corner_arround);
            holder.filterName.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
        }
        // 设置点击事件
        holder.filterRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position and filter captured at this bind are reported after the view is
                // passed to WmdaAgent.
                WmdaAgent.onViewClick(view);
                if (mFilterSelectedListener != null) {
                    mFilterSelectedListener.onFilterSelected(position, filter.getName());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mAvailableFilters.size();
    }

    public void setFilterSelectedListener(OnFilterSelectedListener filterSelectedListener) {
        mFilterSelectedListener = filterSelectedListener;
    }

    public interface OnFilterSelectedListener {
        void onFilterSelected(int index, String filterName);
    }
}
