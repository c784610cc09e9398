/*
 * Scrolls a RecyclerView without pause by posting a repeating task on the main-thread Handler.
 * setData passes the list to the adapter, which must implement ILoopAdapter, and records the list
 * size. start posts the task and stop removes it. Each run moves the view a few pixels and jumps
 * back to position 0 once the last visible position reaches the recorded size, so the items cycle
 * over and over.
 */
package com.soldavik.utils;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * 自动循环滚动控制类
 */
public class AutoScrollHelper {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isRunning = false;
    private RecyclerView.Adapter adapter;
    /**
     * At 2 px every 16 ms the list moves about 125 px per second (2 × 62.5 runs).
     */
    private int scrollStep = 2; // 每次滚动 2px
    private long intervalMs = 16;  // 每16ms滚动一次（约60fps）
    /**
     * Holds the size of the original list, not the loopCount argument; the task compares visible
     * positions against it.
     */
    private int loopCount = 0;

    public interface ILoopAdapter<T> {
        void setData(List<T> data, int loopCount);
    }

    /**
     * Throws unless the layout manager is already a LinearLayoutManager, because the task needs
     * findLastVisibleItemPosition; set the layout manager before constructing.
     */
    public AutoScrollHelper(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalArgumentException("需要 LinearLayoutManager");
        }
        this.recyclerView = recyclerView;
        this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
    }

    @SuppressWarnings("unchecked")
    public void setData(List<?> originData, int loopCount) {
        if (originData == null || originData.size() == 0)
            return;
        this.loopCount = originData.size();
        adapter = recyclerView.getAdapter();
        // Adapter 必须实现 ILoopAdapter
        if (adapter instanceof ILoopAdapter) {
            ((ILoopAdapter) adapter).setData((List<Object>) originData, loopCount);
        } else {
            throw new IllegalArgumentException("Adapter must implement ILoopAdapter");
        }
        recyclerView.scrollToPosition(0);
    }

    public void start() {
        if (isRunning)
            return;
        isRunning = true;
        handler.post(scrollTask);
    }

    public void stop() {
        isRunning = false;
        handler.removeCallbacks(scrollTask);
    }

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            // With no adapter or fewer than two items, the task clears isRunning and posts nothing
            // more, so a later start can try again.
            if (!isRunning || adapter == null || loopCount < 2) {
                isRunning = false;
                return;
            }
            // 每次滚动一个固定像素
            recyclerView.scrollBy(0, scrollStep);
            // 如果最后一个可见项已经滚到数据末尾，就跳回开头
            int lastVisible = layoutManager.findLastVisibleItemPosition();
            if (lastVisible >= loopCount) {
                recyclerView.scrollToPosition(0);
            }
            // 继续下一帧滚动
            handler.postDelayed(this, intervalMs);
        }
    };
}
