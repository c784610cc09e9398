/*
 * Wraps a RecyclerView in a SmartRefresh pull-to-refresh layout with a pull-down refresh header
 * and a pull-up load-more footer, all inside a plain FrameLayout. The constructor builds the whole
 * hierarchy, and the setters then forward to the inner layout or the inner RecyclerView. The view
 * registers itself as the layout's multi-purpose listener. It relays header callbacks to the
 * refresh process listener with type 1 and footer callbacks to the load-more process listener with
 * type 2, and sends refresh and load-more requests to the request listener. finishRefresh,
 * finishLoadMore and finishLoadMoreWithNoMoreData hand each request's outcome back to the layout.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;

/**
 * desc   :　带有下拉刷新、上拉加载更多的RecyclerView
 */
public class PullToRefreshRecyclerView extends FrameLayout implements OnRefreshListener, OnLoadMoreListener,
        OnMultiPurposeListener {


    /**
     * Receives onRefresh and onLoadMore when the layout asks for data.
     */
    private OnRequestResultListener mRequestResultListener; // 请求结果监听器
    private OnPullProcessListener mOnRefreshProcessListener; // 刷新过程监听器
    private OnPullProcessListener mOnLoadmoreProcessListener; // 上拉过程监听器
    private MySmartRefreshLayout mSmartRefreshLayout; // 上拉、下拉容器
    private RecyclerView mContentRecyclerView; // 内容RecyclerView
    /**
     * Multiplies fling velocity before the RecyclerView uses it. A value of 1 keeps normal flings,
     * values below 1 shorten them, and a negative value reverses their direction.
     */
    private double mFlingScale = 1; // 控制惯性滑动的滑行距离

    public PullToRefreshRecyclerView(Context context) {
        this(context, null);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        // The inner layout gets this view's attrs and default style, so XML attributes set on this
        // view are also offered to it.
        this.mSmartRefreshLayout = new MySmartRefreshLayout(context, attrs, defStyleAttr);
        mSmartRefreshLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mSmartRefreshLayout.setRefreshHeader(new MaterialHeader(context));
        mSmartRefreshLayout.setRefreshFooter(new BallPulseFooter(context).setSpinnerStyle(SpinnerStyle.Scale));
        addView(mSmartRefreshLayout);
        // Anonymous subclass, so that every fling velocity passes through mFlingScale.
        mContentRecyclerView = new RecyclerView(context) {
            /**
             * 重写此方法，按比例缩放惯性滑动的速度
             * @param velocityX x方向速度
             * @param velocityY y方向速度
             * @return 是否执行了惯性滑动
             */
            @Override
            public boolean fling(int velocityX, int velocityY) {
                // The cast truncates toward zero: with scale 0.5, velocity 8000 becomes 4000 and
                // 333 becomes 166. A scale of 0 gives zero velocity, which RecyclerView does not
                // fling.
                int flingX = (int) (velocityX * mFlingScale);
                int flingY = (int) (velocityY * mFlingScale);
                return super.fling(flingX, flingY);
            }
        };
        // -1 for both sizes is the MATCH_PARENT value, so the RecyclerView fills the refresh
        // layout.
        mSmartRefreshLayout.setRefreshContent(mContentRecyclerView, -1, -1);
        // Without this registration, none of the header, footer or request callbacks below would
        // be called.
        mSmartRefreshLayout.setOnMultiPurposeListener(this);
    }

    /**
     * Gives callers the RecyclerView built in initView, for settings that this class does not
     * forward.
     */
    public RecyclerView getInnerRecyclerView() {
        return mContentRecyclerView;
    }

    /**
     * Replaces the MaterialHeader installed in initView.
     */
    public void setCustomRefreshView(RefreshHeader header) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshHeader(header);
        }
    }

    /**
     * Replaces the BallPulseFooter installed in initView.
     */
    public void setCustomLoadmoreView(RefreshFooter footer) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setRefreshFooter(footer);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (mContentRecyclerView != null) {
            mContentRecyclerView.setAdapter(adapter);
        }
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        if (mContentRecyclerView != null) {
            mContentRecyclerView.setLayoutManager(layoutManager);
        }
    }

    /**
     * 设置刷新可用性
     * @param enable
     */
    public void setEnableRefresh(boolean enable) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableRefresh(enable);
        }
    }

    /**
     * 设置上拉加载可用性
     * @param enable
     */
    public void setEnableLoadMore(boolean enable) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableLoadMore(enable);
        }
    }

    /**
     * 外部可设置惯性滑动速度比例，默认1
     */
    public void setFlingScale(double flingScale) {
        this.mFlingScale = flingScale;
    }

    /**
     * 通过反射将RecyclerView的触摸滑动阈值设为150
     */
    public void setScrollingTouchSlop() {
        try {
            // Writes RecyclerView's private mTouchSlop field by reflection and sets it to 150
            // pixels, so a finger must move that far before the list starts dragging. If the field
            // is not found or cannot be written, the stack trace is printed and the slop stays as
            // it was.
            Field mTouchSlop = RecyclerView.class.getDeclaredField("mTouchSlop");
            mTouchSlop.setAccessible(true);
            mTouchSlop.setInt(mContentRecyclerView, 150);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public void setOnPullListener(OnRequestResultListener requestResultListener) {
        this.mRequestResultListener = requestResultListener;
    }

    public void setOnRefreshProcessListener(OnPullProcessListener onPullProcessListener) {
        this.mOnRefreshProcessListener = onPullProcessListener;
    }

    public void setOnLoadmoreProcessListener(OnPullProcessListener onPullProcessListener) {
        this.mOnLoadmoreProcessListener = onPullProcessListener;
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        if (mContentRecyclerView != null) {
            mContentRecyclerView.addOnScrollListener(onScrollListener);
        }
    }

    public void autoRefresh() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoRefresh();
        }
    }

    public void autoLoadMore() {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.autoLoadMore();
        }
    }

    public void finishRefresh(final boolean delay) {
        if (mSmartRefreshLayout != null) {
            // The boolean goes to the layout's finishRefresh(boolean) unchanged.
            mSmartRefreshLayout.finishRefresh(delay);
        }
    }

    public void finishLoadMore(final boolean delay) {
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.finishLoadMore(delay);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        if (mSmartRefreshLayout != null) {
            // Ends the current load-more and marks the layout as having no more data to load.
            mSmartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
            int maxDragHeight) {
        if (mOnRefreshProcessListener != null) {
            // offset is the header's current pixel offset, passed on as a float; 1 is the value of
            // OnPullProcessListener.REFRESH.
            mOnRefreshProcessListener.onPull(header.getView(), offset, 1);
        }
    }

    @Override
    public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {
        if (mOnRefreshProcessListener != null) {
            // Releasing the header is reported as onStart.
            mOnRefreshProcessListener.onStart(header.getView(), 1);
        }
    }

    @Override
    public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {
        if (mOnRefreshProcessListener != null) {
            // The start of the header animation is reported as onHandling.
            mOnRefreshProcessListener.onHandling(header.getView(), 1);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (mRequestResultListener != null) {
            // The inner refresh layout is passed as the View argument, not the header view.
            mRequestResultListener.onRefresh(mSmartRefreshLayout);
        }
    }

    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
        if (mOnRefreshProcessListener != null) {
            mOnRefreshProcessListener.onFinish(header.getView(), 1);
        }
    }

    @Override
    public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight,
            int maxDragHeight) {
        if (mOnLoadmoreProcessListener != null) {
            // 2 is the value of OnPullProcessListener.LOADMORE, so one listener can tell footer
            // events from header events.
            mOnLoadmoreProcessListener.onPull(footer.getView(), offset, 2);
        }
    }

    @Override
    public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        if (mOnLoadmoreProcessListener != null) {
            // Releasing the footer is reported as onStart.
            mOnLoadmoreProcessListener.onStart(footer.getView(), 2);
        }
    }

    @Override
    public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {
        if (mOnLoadmoreProcessListener != null) {
            // The start of the footer animation is reported as onHandling.
            mOnLoadmoreProcessListener.onHandling(footer.getView(), 2);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (mRequestResultListener != null) {
            // As with refresh, the inner refresh layout is passed as the View argument.
            mRequestResultListener.onLoadMore(mSmartRefreshLayout);
        }
    }

    @Override
    public void onFooterFinish(RefreshFooter footer, boolean success) {
        if (mOnLoadmoreProcessListener != null) {
            // Reported once the footer finishes, whether or not loading succeeded.
            mOnLoadmoreProcessListener.onFinish(footer.getView(), 2);
        }
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }


    /**
     * 刷新结果监听
     */
    public interface OnRequestResultListener {
        /**
         * Gets the inner refresh layout as its argument, whatever the parameter name says.
         */
        void onRefresh(View refreshHeader);

        void onLoadMore(View refreshHeader);
    }

    /**
     * 刷新／上拉加载监听过程
     */
    public interface OnPullProcessListener {

        /**
         * Type codes for the last argument of each callback; this view passes the literals 1 and
         * 2, which match these values.
         */
        int REFRESH = 1;
        int LOADMORE = 2;

        void onPrepare(View headerFooterView, int type);

        void onStart(View headerFooterView, int type);

        void onPull(View headerFooterView, float offset, int type);

        void onHandling(View headerFooterView, int type);

        void onFinish(View headerFooterView, int type);
    }
}
