package com.soldavik.saas.holder.home;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.home.TodoListAdapter;
import com.soldavik.saas.bean.home.BaseHomeDataBean;
import com.soldavik.saas.bean.home.HomeTodoDataBean;
import com.utils.GlideUtils;
import com.utils.maidian.WMDAUtils;

import java.util.HashMap;
import java.util.Map;

public class TodoListHolder extends SHomeBaseViewHolder {

    //图标
    private ImageView mIvTodoIcon;
    //标题
    private TextView mTvTodoTitle;
    //列表
    private RecyclerView mRvTodoList;

    private HomeTodoDataBean mDataBean;

    public TodoListHolder(View itemView) {
        super(itemView);
        mIvTodoIcon = itemView.findViewById(R.id.iv_home_todo_icon);
        mTvTodoTitle = itemView.findViewById(R.id.tv_home_todo_title);
        mRvTodoList = itemView.findViewById(R.id.rv_home_todo_list);
    }

    @Override
    public void onBindView(final Context context, BaseHomeDataBean typeBean) {
        // There is no null check here, so the bean and its getData() must be non-null when bound.
        mDataBean = (HomeTodoDataBean) typeBean;
        // Unlike the to-do center cards, the icon is loaded as a circle, with the default shop
        // icon as placeholder.
        GlideUtils.loadNetworkCircleImageWithPlaceholder(context, mIvTodoIcon, mDataBean.getData().getIcon(), R.drawable.ic_saas_shop_icon_default);
        mTvTodoTitle.setText(mDataBean.getData().getTitle());
        LinearLayoutManager todoManager = new LinearLayoutManager(context);
        todoManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvTodoList.setLayoutManager(todoManager);
        // A new layout manager and adapter replace the previous ones on every bind.
        TodoListAdapter listAdapter = new TodoListAdapter(context, mDataBean.getData().getList());
        mRvTodoList.setAdapter(listAdapter);
        //埋点
        Map<String, String> map = new HashMap<>();
        map.put("module_name", mDataBean.getUiType());
        map.put("card_name", mDataBean.getUiType());
        // This tag value separates this card's events from those of the to-do center cards, which
        // use the same event id.
        map.put("abVersion", "daiban_old");
        WMDAUtils.saasPoints(10501L, context, map);
    }
}
