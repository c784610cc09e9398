/*
 * A vertical LinearLayout that shows a strip of header tabs and, below it, at most one dropdown
 * list of FilterBeans at a time. setFilterList builds everything in initView, making one tab, one
 * FilterAdapter and one RecyclerView per inner list and keeping them in parallel lists at the same
 * index. Tapping a tab calls chose, which puts that tab's RecyclerView into llrecycle and
 * stretches this view to full height. Tapping the same tab again, the dimmed background or an item
 * calls clearView, which detaches the list and shrinks the view back. headPosition holds the open
 * tab or -1, and positionList holds the chosen item index for each tab.
 */
package com.view.filter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.librarys.R;
import com.utils.DpPxUtil;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class FilterView extends LinearLayout {

    public FilterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public FilterView(Context context) {
        super(context);
        this.context = context;
    }

    public FilterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    Context context;
    LinearLayout tabView;
    LinearLayout llrecycle;
    List<RecyclerView> recyclerList = new ArrayList<>();
    List<FilterAdapter> adapterList = new ArrayList<>();
    List<TextView> tabTextViewList = new ArrayList<>();
    /**
     * -1 means no dropdown is open; chose sets it and clearView resets it, in step with what
     * llrecycle holds.
     */
    int headPosition = -1;
    List<List<FilterBean>> filterList;

    public void setFilterList(List<List<FilterBean>> filterList, List<String> headerList) {
        this.filterList = filterList;
        this.headerList = headerList;
        initView();
    }

    /**
     * One entry per inner filter list, each starting at 0 to match FilterAdapter's initial
     * checkedPosition.
     */
    List<Integer> positionList = new ArrayList<>();

    List<String> headerList;

    private void initView() {
        // initView runs again on every setFilterList, so old children and all parallel lists are
        // reset first to keep their indices aligned.
        removeAllViews();
        recyclerList.clear();
        adapterList.clear();
        tabTextViewList.clear();
        positionList.clear();
        headPosition = -1;
        setOrientation(VERTICAL);
        // Height is WRAP_CONTENT while closed, so only the tab strip takes space; chose switches
        // to MATCH_PARENT so the black70 background covers the rest.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.black70));
        // A tap on the dimmed area outside the tabs and list closes the open dropdown.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                clearView();
            }
        });

        //设置顶部指示条
        tabView = new LinearLayout(context);
        tabView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DpPxUtil.dip2px(context, 38)));
        tabView.setBackgroundColor(getResources().getColor(R.color.white));
        // Without headers, neither the strip nor the container is attached and no tabs are made,
        // so a list opens only through a direct call to chose.
        if (headerList != null && headerList.size() > 0) {
            addView(tabView);
        }

        //设置recycle容器
        llrecycle = new LinearLayout(context);
        llrecycle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (headerList != null && headerList.size() > 0) {
            addView(llrecycle);
        }

        // filterList must be non-null, and a non-empty headerList needs at least as many entries,
        // since headerList.get(i) is read for each i.
        for (int i = 0; i < filterList.size(); i++) {
            List<FilterBean> filters = filterList.get(i);
            positionList.add(0);
            TextView textView = new TextView(context);

            if (headerList != null && headerList.size() > 0) {
                LinearLayout ll = new LinearLayout(context);
                // Weight 1 on every tab cell splits the strip evenly; for example, three headers
                // each get a third of the width.
                ll.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1));
                ll.setGravity(Gravity.CENTER);

                textView.setText(headerList.get(i));
                textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                textView.setTextColor(getResources().getColor(R.color.common_text_gray_dark));
                Drawable drawable = getResources().getDrawable(R.mipmap.infolist_filter_icon);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                textView.setCompoundDrawablePadding(DpPxUtil.dip2px(context, 5));
                textView.setGravity(Gravity.CENTER);
                // A final copy of the loop index, so each tab's listener opens its own list.
                final int position = i;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        chose(position);
                    }
                });
                tabTextViewList.add(textView);
                ll.addView(textView);
                tabView.addView(ll);
            }

            //每个filterList项对应创建一个recycleView存放列表
            RecyclerView recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            final FilterAdapter filterAdaper = new FilterAdapter(context, filters);
            recyclerView.setAdapter(filterAdaper);
            filterAdaper.setOnItemClickListener(new FilterAdapter.onItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The choice is stored under the open tab before the listener fires, so the
                    // reported list already includes it. The same positionList object is passed on
                    // every call.
                    positionList.set(headPosition, position);
                    if (onItemClickListener != null) {
                        onItemClickListener.onClick(positionList);
                    }
                    // Highlights the item in this column, then replaces the tab's label with the
                    // chosen text; choosing item 2 under tab 1 shows the content of
                    // filterList.get(1).get(2). textView is the tab created in this same loop
                    // pass.
                    filterAdaper.setCheckedPosition(position);
                    if (headPosition != -1)
                        textView.setText(filterList.get(headPosition).get(position).getContent());
                    // Closing the dropdown also resets headPosition to -1.
                    clearView();
                }
            });
            adapterList.add(filterAdaper);
            recyclerList.add(recyclerView);
        }
    }

    public void chose(int i) {
        // Tapping the tab that is already open toggles it closed.
        if (headPosition == i) {
            clearView();
            return;
        }
        // clearView removes any other tab's list and detaches llrecycle first, so llrecycle never
        // holds more than one RecyclerView.
        clearView();
        // After clearView, the tab strip is the only child when headers exist (count 1), and there
        // is no child without headers (count 0), so llrecycle is attached again in both cases.
        if (getChildCount() < 2) {
            addView(llrecycle);
        }
        headPosition = i;
        llrecycle.addView(recyclerList.get(i));
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Guards the case without headers, where no tab TextViews exist.
        if (tabTextViewList.size() > i) {
            TextView textView = tabTextViewList.get(i);
            textView.setTextColor(getResources().getColor(R.color.common_text_orange));
            Drawable drawable = getResources().getDrawable(R.mipmap.infolist_filter_selected);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }

    }

    /**
     * Needs initView to have run, since llrecycle is created there.
     */
    void clearView() {
        clearTab();
        llrecycle.removeAllViews();
        removeView(llrecycle);
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headPosition = -1;
    }

    /**
     * Runs on every clearView, including the one inside chose before a new tab opens, so
     * onClearTabListener fires on switches as well as on closes.
     */
    void clearTab() {
        for (TextView textView : tabTextViewList) {
            textView.setTextColor(getResources().getColor(R.color.common_text_gray_dark));
            Drawable drawable = getResources().getDrawable(R.mipmap.infolist_filter_icon);
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }
        if (onClearTabListener != null) {
            onClearTabListener.onClick();
        }
    }

    /**
     * Rebinds every column, for example after the caller changes FilterBean text or click types in
     * place.
     */
    public void refreshFilter() {
        for (FilterAdapter filterAdaper : adapterList) {
            filterAdaper.notifyDataSetChanged();
        }
    }

    OnItemClickListener onItemClickListener;
    OnClearTabListener onClearTabListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnClearTabListener(OnClearTabListener onClearTabListener) {
        this.onClearTabListener = onClearTabListener;
    }

    public interface OnItemClickListener {
        /**
         * positionlist is indexed by tab, with one chosen item index per filter list.
         */
        void onClick(List<Integer> positionlist);
    }

    public interface OnClearTabListener {
        void onClick();

    }

    /**
     * True only while a RecyclerView is attached, that is, between chose and the next clearView.
     */
    public boolean isFilterVisible() {
        return llrecycle.getChildCount() > 0;
    }
}
