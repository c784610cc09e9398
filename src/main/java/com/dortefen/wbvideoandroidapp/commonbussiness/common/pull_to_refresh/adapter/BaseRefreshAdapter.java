/*
 * Backs a RecyclerView with a list of items and hands holder creation to a HolderGeneratorManager.
 * The constructor registers the subclass's default generator under view type 0, then any extra
 * generators the subclass returns, each keyed by its view type. onCreateViewHolder looks up the
 * generator for the type that getItemViewType reports, and onBindViewHolder passes the item at
 * that position to the holder's updateData. The public editing methods change mItemsDatas in place
 * and send the matching notify call, so the view redraws only what changed. Detaching from the
 * RecyclerView empties the list and drops the context.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.commonbussiness.common.pull_to_refresh.holder.BaseRefreshViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseRefreshAdapter<T> extends RecyclerView.Adapter<BaseRefreshViewHolder<T>> {

    //垫底方法注册
    private final HolderGeneratorManager mHolderGeneratorManager;
    //适配器上下文
    protected Context mContext;
    //数据列表
    protected List<T> mItemsDatas = new ArrayList<T>();

    public BaseRefreshAdapter(Context context) {
        this.mContext = context;
        mHolderGeneratorManager = new HolderGeneratorManager();
        // A failed registration throws inside registerGenerator and is only printed here, for
        // example when initHolderGenerators also uses key 0. The constructor still completes with
        // whatever generators were registered before the failure.
        try {
            //注册默认的方法
            mHolderGeneratorManager.registerGenerator(0, initDefaultGenerator());

            //注册额外的方法
            Map<Integer, HolderGeneratorManager.HolderGenerator> extraGenerators = initHolderGenerators();
            if (extraGenerators != null) {
                for (Map.Entry<Integer, HolderGeneratorManager.HolderGenerator> generator : extraGenerators.entrySet()) {
                    mHolderGeneratorManager.registerGenerator(generator.getKey(), generator.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from the superclass constructor, before the subclass's own field initialisers have
     * run; its generator serves view type 0.
     */
    protected abstract HolderGeneratorManager.HolderGenerator initDefaultGenerator();

    /**
     * 新定义的Item类型，子类必须重写该方法来进行定义。数字要和 {@link #initHolderGenerators()}中的一致。
     * 默认{@link #initHolderGenerators()} 的Integer值必须是大于0的数字。
     *
     * @return 新定义的类型
     */
    @Override
    public int getItemViewType(int position) {
        // Returning 0 sends every row to the default generator until a subclass overrides this.
        return 0;
    }

    /**
     * Returning null, the default, registers no extra types; like initDefaultGenerator, it runs
     * during construction.
     */
    protected Map<Integer, HolderGeneratorManager.HolderGenerator> initHolderGenerators() {
        return null;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // clearData also calls notifyDataSetChanged, and it runs while the context is still set.
        clearData();
        mContext = null;
    }

    @Override
    public int getItemCount() {
        return mItemsDatas == null ? 0 : mItemsDatas.size();
    }

    @Override
    public BaseRefreshViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The cast is unchecked: whatever the registered generator returns is taken as a
            // holder. An unknown viewType, or a generator that throws, makes this method return
            // null.
            return (BaseRefreshViewHolder<T>) mHolderGeneratorManager.generateEntity(mContext, viewType, parent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onBindViewHolder(BaseRefreshViewHolder<T> holder, int position) {
        T data = getItemDataAt(position);
        holder.updateData(mContext, data, position);
    }

    /**
     * 获取对应位置的数据
     */
    private T getItemDataAt(int position) {
        // Relies on RecyclerView passing positions below getItemCount, so only the lower bound and
        // a null list are checked here.
        if (position < 0
                || mItemsDatas == null) {
            return null;
        }
        return mItemsDatas.get(position);
    }

    /**
     * 获取对应位置的数据
     */
    public T getDataAt(int position) {
        if (mItemsDatas == null || position < 0 || position >= getItemCount()) {
            return null;
        }
        return mItemsDatas.get(position);
    }

    /**
     * 设置数据
     */
    public void setData(List<T> data) {
        // When a different list is passed, the old one is emptied before it is replaced, so any
        // outside reference to it sees it cleared. Passing null leaves the adapter with zero
        // items.
        if (mItemsDatas != null && mItemsDatas != data) {
            mItemsDatas.clear();
        }
        this.mItemsDatas = data;
        notifyDataSetChanged();
    }

    /**
     * 重新设置数据
     */
    public void setDataNew(List<T> data) {
        if (data != null) {
            // Read before the clear because this count is the range reported as removed.
            int size = mItemsDatas == null ? 0 : mItemsDatas.size();
            // The adapter's own list would be emptied by the clear below before addAll could copy
            // it, so it is copied first. Example: 5 old items and 3 new ones give
            // notifyItemRangeRemoved(0, 5) and then notifyItemRangeInserted(0, 3).
            if (data == mItemsDatas) {
                data = new ArrayList<T>(data);
            }
            if (mItemsDatas != null) {
                mItemsDatas.clear();
            } else {
                mItemsDatas = new ArrayList<T>();
            }
            notifyItemRangeRemoved(0, size);
            mItemsDatas.addAll(data);
            notifyItemRangeInserted(0, data.size());
        }
    }

    /**
     * 添加数据
     */
    public void addData(List<T> data) {
        // With a null list nothing is added, yet a full refresh is still requested.
        if (mItemsDatas != null) {
            mItemsDatas.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * 获取数据
     */
    public List<T> getData() {
        return mItemsDatas;
    }

    /**
     * 清除数据
     */
    public void clearData() {
        if (mItemsDatas != null) {
            mItemsDatas.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * 插入数据到某个位置
     */
    public void insertItemAt(final int position, T data) {
        if (data == null || mItemsDatas == null) {
            return;
        }
        // A position equal to getItemCount() is allowed and appends at the end.
        if (position < 0 || position > getItemCount()) {
            return;
        }
        mItemsDatas.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * 删除数据
     */
    public void removeItemAt(final int position) {
        if (mItemsDatas == null) {
            return;
        }
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mItemsDatas.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * 更换数据位置
     */
    public void moveItemToNewPosition(final int oldPosition, final int newPosition) throws Exception {
        if (mItemsDatas == null) {
            return;
        }
        if (oldPosition < 0 || oldPosition >= getItemCount()) {
            return;
        }
        if (newPosition < 0 || newPosition >= getItemCount()) {
            return;
        }
        // Removing first and then adding at newPosition matches notifyItemMoved: moving 0 to 2 in
        // [A, B, C] gives [B, C, A].
        T data = mItemsDatas.get(oldPosition);
        mItemsDatas.remove(oldPosition);
        mItemsDatas.add(newPosition, data);
        notifyItemMoved(oldPosition, newPosition);
    }

    /**
     * 更新数据
     */
    public void updateItemDataAt(final int position, T data) {
        // Null data is ignored, so this method cannot set an item to null.
        if (mItemsDatas == null || data == null) {
            return;
        }
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        mItemsDatas.set(position, data);
        this.notifyItemChanged(position);
    }
}
