package com.soldavik.saas.holder.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.TodoCenterNewListAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeTodoCenterNewData;
import com.soldavik.saas.bean.home.HomeTodoCenterNewDataBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.ViewUtils;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.GridHorizontalDecoration;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class TodoCenterNewHolder extends SHomeBaseViewHolder {

    private View mLlContainer;
    //图标
    private ImageView mIvTodoCenterArrow;
    //标题
    private TextView mTvTodoCenterTitle;
    //跳转标题
    private TextView mTvTodoCenterAll;
    //待我处理选项
    private TextView mTvTodoCenterCount;
    //列表
    private RecyclerView mRvTodoCenterList;

    private HomeTodoCenterNewDataBean mDataBean;

    public TodoCenterNewHolder(View itemView) {
        super(itemView);
        mLlContainer = itemView.findViewById(R.id.ll_home_todo_center_container);
        mTvTodoCenterTitle = itemView.findViewById(R.id.tv_home_todo_center_title);
        mRvTodoCenterList = itemView.findViewById(R.id.rv_home_todo_center_list);
        mTvTodoCenterAll = itemView.findViewById(R.id.tv_home_todo_center_all);
        mTvTodoCenterCount = itemView.findViewById(R.id.tv_home_todo_center_count);
        mIvTodoCenterArrow = itemView.findViewById(R.id.tv_home_todo_center_arrow);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean typeBean) {
        mDataBean = (HomeTodoCenterNewDataBean) typeBean;
        // A null bean or null data returns early and leaves the views as they were.
        if (mDataBean == null) {
            return;
        }
        HomeTodoCenterNewData data = mDataBean.getData();
        if (data == null) {
            return;
        }
        mTvTodoCenterTitle.setText(data.getTitle());
        // With an empty moreIcon no load starts, so the arrow keeps whatever drawable it already
        // had.
        if (!TextUtils.isEmpty(data.getMoreIcon())) {
            GlideUtils.loadNetworkImageWithPlaceholder(context, mIvTodoCenterArrow, data.getMoreIcon(), R.drawable.ic_saas_shop_icon_default);
        }
        mTvTodoCenterAll.setText(data.getMoreTitle());
        mTvTodoCenterCount.setText(String.valueOf(data.getCount()));
        //控制展示
        ViewUtils.updateViewVisibility(data.getShowMore() == 1, mTvTodoCenterAll, mTvTodoCenterCount, mIvTodoCenterArrow);

        mLlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // These conditions differ from the visibility flag. For example, showMore of 2
                // hides the header extras yet still lets a tap navigate, while 0 blocks it.
                if (!TextUtils.isEmpty(data.getMoreJumpUrl()) && data.getShowMore() != 0) {
                    //跳转
                    String jumpUrl = data.getMoreJumpUrl();
                    // The "hysjt" prefix selects a native page; every other URL opens as a web
                    // page.
                    if (jumpUrl.startsWith("hysjt")) {
                        SRouterUtils.openNativePage(context, jumpUrl);
                    } else {
                        SRouterUtils.openWebPage(context, jumpUrl);
                    }
                    //埋点
                    Map<String, String> map = new HashMap<>(3);
                    // Tracking sits inside the check, so a tap that opens nothing sends no event.
                    // The map is sized for its three keys.
                    map.put("module_name", mDataBean.getUiType());
                    map.put("card_name", mDataBean.getUiType());
                    map.put("abVersion", "daiban_new");
                    WMDAUtils.saasPoints(10502L, context, map);
                }
            }
        });

        //处理列表
        GridLayoutManager todoManager = new GridLayoutManager(context, 2);
        // A recycled holder keeps its decorations, so the grid spacing decoration is added only on
        // the first bind; adding it on every bind would stack the spacing.
        if (mRvTodoCenterList.getItemDecorationCount() == 0) {
            mRvTodoCenterList.addItemDecoration(new GridHorizontalDecoration(context, 4, 2));
        }
        todoManager.setOrientation(GridLayoutManager.VERTICAL);
        mRvTodoCenterList.setLayoutManager(todoManager);
        // A new adapter over data.getList() replaces the previous one on each bind.
        TodoCenterNewListAdapter listAdapter = new TodoCenterNewListAdapter(context, data.getList());
        mRvTodoCenterList.setAdapter(listAdapter);
        //埋点
        Map<String, String> map = new HashMap<>(3);
        // This impression event is sent on every bind that passes both null checks.
        map.put("module_name", mDataBean.getUiType());
        map.put("card_name", mDataBean.getUiType());
        map.put("abVersion", "daiban_new");
        WMDAUtils.saasPoints(10501L, context, map);
    }
}
