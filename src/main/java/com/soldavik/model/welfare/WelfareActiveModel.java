/*
 * Runs a screen that lists the items of one welfare activity in a two-column grid. initView binds
 * the title bar and RecyclerView. initData reads the activity id and title from the launching
 * intent, wires the adapter, layout manager and spacing decoration, and then fires the HTTP
 * request. When the request succeeds, it refills the list that was handed to the adapter and may
 * replace the title. SpacesItemDecoration reserves gaps around each grid cell and, given a colour,
 * paints divider bars into those gaps.
 */
package com.soldavik.model.welfare;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.welfare.WelfareActiveActivity;
import com.soldavik.adapter.welfare.ActiveAdapter;
import com.soldavik.bean.welfare.WelfareActive;
import com.soldavik.bean.welfare.WelfareActiveResponse;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

public class WelfareActiveModel extends BaseModel {
    private WelfareActiveActivity context;
    private TitleBar tbWelfareActive;
    private RecyclerView rvWelfareActive;
    private String titleBar;
    private String activeId;
    /**
     * Created once in initData and passed to ActiveAdapter. Later loads clear and refill this same
     * object instead of assigning a new list.
     */
    private List<WelfareActive.ActiveItem> welfareActiveItemList;
    private ActiveAdapter activeAdapter;
    public WelfareActiveModel( WelfareActiveActivity context){
        this.context=context;
    }


    /**
     * Must run before initData and initTitleBar, since both dereference the two views found here.
     */
    public void initView(){
        tbWelfareActive=context.findViewById(R.id.tb_welfareactive);
        rvWelfareActive=context.findViewById(R.id.xrv_welfareactive);
    }

    public void initData(){
        // A missing extra falls back to an empty string, so activeId is never null and the request
        // then sends an empty activityId.
        titleBar = context.getIntent().hasExtra("activeTitle")?context.getIntent().getStringExtra("activeTitle"):"";
        activeId = context.getIntent().hasExtra("activeId")?context.getIntent().getStringExtra("activeId"):"";
        welfareActiveItemList=new ArrayList<>();
        activeAdapter= new ActiveAdapter(context,welfareActiveItemList);
        rvWelfareActive.setAdapter(activeAdapter);
        // Two columns. The decoration reads this span count back from the manager for all of its
        // row and column arithmetic.
        GridLayoutManager layoutManager=new GridLayoutManager(context,2);
        rvWelfareActive.setLayoutManager(layoutManager);
        // Uses 2 dp for both gaps. The colour is non-zero, so bars are drawn in the gaps as well
        // as spacing reserved.
        rvWelfareActive.addItemDecoration(new SpacesItemDecoration(DpPxUtil.dip2px(context, 2), DpPxUtil.dip2px(context, 2)
                    , context.getResources().getColor(R.color.item_call_divider)));
        // Runs last, so the list and adapter already exist when the callback fills them.
        getActiveData();
    }

    /**
     * Reads titleBar, which initData sets, so initData has to run first for the intent title to
     * appear. A non-empty name from the server later overrides it.
     */
    public void initTitleBar(){
        tbWelfareActive.setImmersive(true);
        tbWelfareActive.setBackgroundColor(Color.WHITE);
        tbWelfareActive.setLeftImageResource(R.mipmap.title_back);
        tbWelfareActive.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to both logging agents before leaving the screen.
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_HDLB_FH);
                context.onBackPressed();
            }
        });
        if(StringUtil.isNotEmpty(titleBar)){
            tbWelfareActive.setTitle(titleBar);
        }
        tbWelfareActive.setTitleColor(Color.BLACK);
        tbWelfareActive.setDividerColor(Color.parseColor("#E0E0E4"));

    }

    private void getActiveData(){

        // The request is asynchronous and keyed by activeId; its result arrives in onResponse
        // below.
        OkHttpUtils.get("https://api.merchant.example/app/welfare/more")
                .params("activityId",activeId)
                .execute(new DialogCallback<WelfareActiveResponse>(context) {
            @Override
            public void onResponse(boolean isFromCache, WelfareActiveResponse welfareActiveResponse, Request request, Response response) {
                // A null body or null data counts as failure: it only shows a toast and leaves the
                // current list as it is.
                if(welfareActiveResponse!=null&&welfareActiveResponse.getData()!=null){
                    List<WelfareActive.ActiveItem> curList=welfareActiveResponse.getData().getItems();
                    // An empty item list keeps whatever is already shown instead of clearing it,
                    // but the adapter is notified either way.
                    if(curList.size()>0){
                        welfareActiveItemList.clear();
                        welfareActiveItemList.addAll(curList);
                    }
                    activeAdapter.notifyDataSetChanged();
                    if(StringUtil.isNotEmpty(welfareActiveResponse.getData().getName())){
                        tbWelfareActive.setTitle(welfareActiveResponse.getData().getName());
                    }
                }else{
                    ToastUtils.showToast("数据加载失败，请重试！");
                }
            }
        });

    }


    /**
     * Gives every grid cell insets of leftRight and topBottom and, when a colour is set, fills the
     * gaps with bars. It handles both orientations by swapping the roles of rows and columns.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int leftRight;
        private int topBottom;
        private Drawable mDivider;

        public SpacesItemDecoration(int leftRight, int topBottom, int mDividerColor) {
            this.leftRight = leftRight;
            this.topBottom = topBottom;
            // A colour of 0 leaves mDivider null. onDraw then draws nothing, while getItemOffsets
            // still reserves the gaps.
            if(mDividerColor!=0){
                mDivider= new ColorDrawable(mDividerColor);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            super.onDraw(canvas, parent, state);
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            if(mDivider==null||layoutManager.getChildCount()==0){
                return;
            }
            int left;//分割线左边起点，右边终点
            int right;
            int top;//分割线顶部起点，底部终点
            int bottom;
            // This is the item count modulo the span count, and 0 means the last line is full.
            // With span 2, 5 items give 1 and 4 items give 0.
            int lastLineFullNum = layoutManager.getItemCount() % layoutManager.getSpanCount();

            int childSize = parent.getChildCount();
            int orientation = layoutManager.getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {//画横线，就是往下偏移
                for (int i = 0; i < childSize; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int pos = parent.getChildAdapterPosition(child);
                    // Offset that centres a bar of width leftRight inside the left inset. The
                    // subtraction and halving happen in int before widening to float. If this is
                    // the only decoration, the inset equals leftRight and the offset is 0.
                    float dividerLeft = (layoutManager.getLeftDecorationWidth(child) - leftRight) / 2;
                    float dividerTop = (layoutManager.getTopDecorationHeight(child) - topBottom) / 2;
                    //last line judge
                    boolean isLastLine = false;
                    // Trace for span 2: with 4 items the remainder is 0, so pos > 1 marks pos 2
                    // and 3 as the last line. With 5 items the remainder is 1, so pos > 3 marks
                    // only pos 4.
                    if (lastLineFullNum == 0) {
                        if (pos > (layoutManager.getItemCount() - layoutManager.getSpanCount() - 1)) {
                            isLastLine = true;
                        }
                    } else {
                        if (pos > (layoutManager.getItemCount() - lastLineFullNum - 1)) {
                            isLastLine = true;
                        }
                    }

                    // Only the first cell of each row ((pos+1) % span == 1, meaning even pos when
                    // span is 2) draws the full-width bar below its row. The last row is skipped,
                    // so no bar appears under the grid.
                    if ((pos + 1) % layoutManager.getSpanCount() == 1 && !isLastLine) {
                        left = layoutManager.getLeftDecorationWidth(child);//left decoration包含了左右两边的margin，需要注意
                        right = parent.getWidth() - layoutManager.getLeftDecorationWidth(child);
                        top = (int) (child.getBottom() + params.bottomMargin + dividerTop);
                        bottom = top + topBottom;
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(canvas);
                    }

                    //item decoration
                    boolean needRightDecoration = false;
                    boolean needBottomDecoration = false;
                    // A cell gets a vertical bar on its right in two cases. One is when there are
                    // more items than span and the cell does not end its row. The other is when
                    // there are fewer items than span and it is not the last item. With 3 items
                    // and span 2, pos 0 and 2 get a bar and pos 1 does not. With exactly span
                    // items, no cell gets one.
                    if (layoutManager.getItemCount() > layoutManager.getSpanCount() && ((pos + 1) % layoutManager.getSpanCount() != 0)) {
                        needRightDecoration = true;
                    }
                    if (layoutManager.getItemCount() < layoutManager.getSpanCount() && (pos + 1) != layoutManager.getItemCount()) {
                        needBottomDecoration = true;
                    }
                    if (!needRightDecoration && !needBottomDecoration) {
                        continue;
                    }
                    // The bar starts just past the child's right margin, shifted by dividerLeft,
                    // and is leftRight wide.
                    left = (int) (child.getRight() + params.rightMargin + dividerLeft);
                    right = left + leftRight;
                    top = child.getTop() + params.topMargin;
                    bottom = child.getBottom() - params.bottomMargin;
                    // Rows after the first stretch the bar up into the horizontal gap, and rows
                    // before the last stretch it down, so the vertical and horizontal bars meet.
                    if (pos > layoutManager.getSpanCount() - 1) {
                        top = (int) (top - dividerTop);
                    }
                    if (!isLastLine) {
                        bottom = (int) (bottom + dividerTop);
                    }
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            } else {
                // Horizontal orientation mirrors the vertical branch with the axes swapped. The
                // per-span bar becomes vertical across the full parent height, and the per-cell
                // bar runs horizontally below the child.
                for (int i = 0; i < childSize; i++) {
                    View child = parent.getChildAt(i);
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                    int pos = parent.getChildAdapterPosition(child);
                    float dividerLeft = (layoutManager.getLeftDecorationWidth(child) - leftRight) / 2;
                    float dividerTop = (layoutManager.getTopDecorationHeight(child) - topBottom) / 2;
                    //last line judge
                    boolean isLastLine = false;
                    if (lastLineFullNum == 0) {
                        if (pos > (layoutManager.getItemCount() - layoutManager.getSpanCount() - 1)) {
                            isLastLine = true;
                        }
                    } else {
                        if (pos > (layoutManager.getItemCount() - lastLineFullNum - 1)) {
                            isLastLine = true;
                        }
                    }

                    if ((pos + 1) % layoutManager.getSpanCount() == 1 && !isLastLine) {
                        left = (int) (child.getRight() + params.rightMargin + dividerLeft);
                        right = left + leftRight;
                        top = layoutManager.getTopDecorationHeight(child);
                        bottom = parent.getHeight() - layoutManager.getTopDecorationHeight(child);
                        mDivider.setBounds(left, top, right, bottom);
                        mDivider.draw(canvas);
                    }

                    //item decoration
                    boolean needRightDecoration = false;
                    boolean needBottomDecoration = false;
                    if (layoutManager.getItemCount() > layoutManager.getSpanCount() && ((pos + 1) % layoutManager.getSpanCount() != 0)) {
                        needRightDecoration = true;
                    }
                    if (layoutManager.getItemCount() < layoutManager.getSpanCount() && (pos + 1) != layoutManager.getItemCount()) {
                        needBottomDecoration = true;
                    }
                    if (!needRightDecoration && !needBottomDecoration) {
                        continue;
                    }
                    // The per-cell bar spans the child's width. It is extended left for every pos
                    // past the first span and extended right unless the cell is on the last line.
                    left = child.getLeft() + params.leftMargin;
                    right = child.getRight() - params.rightMargin;
                    top = (int) (child.getBottom() + params.bottomMargin + dividerTop);
                    bottom = top + topBottom;
                    if (pos > layoutManager.getSpanCount() - 1) {
                        left = (int) (left - dividerLeft);
                    }
                    if (!isLastLine) {
                        right = (int) (right + dividerLeft);
                    }
                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }
            }
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // In a vertical grid every cell gets left and top insets. Last-row cells also get a
            // bottom inset, and cells ending a row get a right inset, so the outer edges match the
            // inner gaps. With 5 items and span 2, pos 1 and 3 gain a right inset and pos 4 a
            // bottom inset.
            GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
            int lastLineFullNum = layoutManager.getItemCount() % layoutManager.getSpanCount();
            int pos = parent.getChildAdapterPosition(view);
            int orientation = layoutManager.getOrientation();
            if (orientation == GridLayoutManager.VERTICAL) {//画横线，就是往下偏移
                if (lastLineFullNum == 0 && pos > (layoutManager.getItemCount() - layoutManager.getSpanCount() - 1))//正好可以满行数显示
                {
                    outRect.bottom = topBottom;//超过倒数第span个loc从0开始，不画横线
                } else if (lastLineFullNum != 0 && pos > (layoutManager.getItemCount() - lastLineFullNum - 1)) {
                    outRect.bottom = topBottom;//超过最后一行
                }
                if ((pos + 1) % layoutManager.getSpanCount() == 0)//竖边最后一个不画
                {
                    outRect.right = leftRight;//pos末尾不画竖线
                }
                outRect.top = topBottom;
                outRect.left = leftRight;
            } else {
                // The horizontal grid applies the same rule with the axes swapped: last-line cells
                // get a right inset and span-ending cells a bottom inset.
                if (lastLineFullNum == 0 && pos > (layoutManager.getItemCount() - layoutManager.getSpanCount() - 1))//正好可以满行数显示
                {
                    outRect.right = leftRight;
                } else if (lastLineFullNum != 0 && pos > (layoutManager.getItemCount() - lastLineFullNum - 1)) {
                    outRect.right = leftRight;
                }
                if ((pos + 1) % layoutManager.getSpanCount() == 0)
                {
                    outRect.bottom = topBottom;
                }
                outRect.top = topBottom;
                outRect.left = leftRight;
            }
        }
    }
}
