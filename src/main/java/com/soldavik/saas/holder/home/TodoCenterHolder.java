package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.TodoCenterListAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeTodoCenterData;
import com.soldavik.saas.bean.home.HomeTodoCenterDataBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class TodoCenterHolder extends SHomeBaseViewHolder {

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

    private HomeTodoCenterDataBean mDataBean;

    public TodoCenterHolder(View itemView) {
        super(itemView);
        mLlContainer = itemView.findViewById(R.id.ll_home_todo_center_container);
        mTvTodoCenterTitle = itemView.findViewById(R.id.tv_home_todo_center_title);
        mTvTodoCenterAll = itemView.findViewById(R.id.tv_home_todo_center_all);
        mTvTodoCenterCount = itemView.findViewById(R.id.tv_home_todo_center_count);
        mIvTodoCenterArrow = itemView.findViewById(R.id.tv_home_todo_center_arrow);
        mRvTodoCenterList = itemView.findViewById(R.id.rv_home_todo_center_list);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean typeBean) {
        mDataBean = (HomeTodoCenterDataBean) typeBean;
        // A null bean or null data returns before any view changes, so a recycled holder keeps the
        // previous card's content.
        if (mDataBean == null) {
            return;
        }
        HomeTodoCenterData data = mDataBean.getData();
        if (data == null) {
            return;
        }
        // The arrow image is loaded on every bind, with the default shop icon as placeholder.
        GlideUtils.loadNetworkImageWithPlaceholder(context, mIvTodoCenterArrow, data.getMoreIcon(), R.drawable.ic_saas_shop_icon_default);
        mTvTodoCenterTitle.setText(data.getTitle());
        // The "more" text and the count follow one rule: both show only when showMore equals 1,
        // and any other value hides them.
        mTvTodoCenterAll.setVisibility(data.getShowMore() == 1 ? View.VISIBLE : View.GONE);
        mTvTodoCenterAll.setText(data.getMoreTitle());
        mTvTodoCenterCount.setVisibility(data.getShowMore() == 1 ? View.VISIBLE : View.GONE);
        mTvTodoCenterCount.setText(String.valueOf(data.getCount()));

        // The listener is replaced on each bind. data is the local from this bind, while mDataBean
        // is read at click time, so it holds whichever bean was bound last.
        mLlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                //跳转
                String jumpUrl = data.getMoreJumpUrl();
                if (jumpUrl == null) {
                    // No jump URL was sent, so there is no page to open.
                } else if (jumpUrl.startsWith("hysjt")) {
                    SRouterUtils.openNativePage(context, jumpUrl);
                } else {
                    SRouterUtils.openWebPage(context, jumpUrl);
                }
                //埋点
                Map<String, String> map = new HashMap<>();
                // The click event is sent even when jumpUrl is null and nothing opens.
                map.put("module_name", mDataBean.getUiType());
                map.put("card_name", mDataBean.getUiType());
                map.put("abVersion", "daiban_new");
                WMDAUtils.saasPoints(10502L, context, map);
            }
        });

        //处理列表
        LinearLayoutManager todoManager = new LinearLayoutManager(context);
        todoManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTodoCenterList.setLayoutManager(todoManager);
        // A new layout manager and adapter are built on every bind, so the list always reflects
        // the current data.getList().
        TodoCenterListAdapter listAdapter = new TodoCenterListAdapter(context, data.getList());
        mRvTodoCenterList.setAdapter(listAdapter);
        //埋点
        Map<String, String> map = new HashMap<>();
        map.put("module_name", mDataBean.getUiType());
        map.put("card_name", mDataBean.getUiType());
        map.put("abVersion", "daiban_new");
        WMDAUtils.saasPoints(10501L, context, map);
    }
}
