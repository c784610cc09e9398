/*
 * Feeds an ExpandableListView with to-do groups, each holding its own list of items. Group rows
 * show a count, a title and an expand/collapse indicator; the indicator's label, colour, arrow
 * icon and header background follow the expanded state. Child rows show content and a count, and
 * their divider and background depend on where the child sits in its group. Both row kinds reuse
 * views through holders stored as the view's tag. Tapping a child reports the click to WmdaAgent
 * and then opens the child's jump URL through SRouterUtils. The constructor's list is held by
 * reference.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.SMTodoOrderCardTodoListBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * 店主销售下方代办事件适配器
 *
 */
public class SShopSaleBacklogAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Each DTO is one group, and its getItems() list supplies that group's children. getGroupCount
     * treats a null list as zero groups, but the other methods assume the list is set.
     */
    private List<SMTodoOrderCardTodoListBean.SMTodoOrderCardTodoListDTO> dataEntity;

    public SShopSaleBacklogAdapter(Context context, List<SMTodoOrderCardTodoListBean.SMTodoOrderCardTodoListDTO> dataEntity) {
        this.context = context;
        this.dataEntity = dataEntity;
    }

    @Override
    public int getGroupCount() {
        return dataEntity == null ? 0 : dataEntity.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes every group's getItems() is non-null; a group with a null item list throws here.
        return dataEntity.get(groupPosition).getItems().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
            // Returns the group's title string, not the DTO itself.
            return dataEntity.get(groupPosition).getTitle();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataEntity.get(groupPosition).getItems().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        ParentHolder parentHolder;
        // A new row is inflated and its views are looked up once into a ParentHolder. A recycled
        // row reuses the cached lookups from its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.s_item_sale_backlog_lits_detail_parent, null);
            parentHolder = new ParentHolder();
            parentHolder.tv_customer_number = convertView.findViewById(R.id.tv_customer_number);
            parentHolder.tv_customer_status = convertView.findViewById(R.id.tv_customer_status);
            parentHolder.tv_item_status = convertView.findViewById(R.id.tv_item_status);
            parentHolder.iv_item_status = convertView.findViewById(R.id.iv_item_status);
            parentHolder.ll_backlog_parent = convertView.findViewById(R.id.ll_backlog_parent);
            convertView.setTag(parentHolder);
        } else {
            parentHolder = (ParentHolder) convertView.getTag();
        }

        parentHolder.tv_customer_number.setText(dataEntity.get(groupPosition).getCount());
        parentHolder.tv_customer_status.setText(dataEntity.get(groupPosition).getTitle());

        // Both branches set all four state properties because a recycled row may last have been
        // drawn in the other state. For example, a view last used expanded would keep the collapse
        // label if the collapsed branch skipped setting it.
        if (isExpanded) {
            parentHolder.tv_item_status.setText("收起");
            parentHolder.tv_item_status.setTextColor(context.getResources().getColor(R.color.color_s_ff552e));
            parentHolder.iv_item_status.setBackgroundResource(R.drawable.ic_backlog_list_close);
            parentHolder.ll_backlog_parent.setBackgroundResource(R.drawable.bg_s_shop_sale_backlog_parent);
        } else {
            parentHolder.tv_item_status.setText("展开");
            parentHolder.tv_item_status.setTextColor(context.getResources().getColor(R.color.color_s_999999));
            parentHolder.iv_item_status.setBackgroundResource(R.drawable.ic_backlog_list_open);
            parentHolder.ll_backlog_parent.setBackgroundResource(R.drawable.bg_s_shop_sale_backlog);

        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildrenHolder childrenHolder = null;
        // Inflation and view lookups happen only for a new row; a recycled row takes its
        // ChildrenHolder from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.s_item_sale_backlog_lits_detail_child, null);
            childrenHolder = new ChildrenHolder();
            childrenHolder.tv_customer_title = convertView.findViewById(R.id.tv_customer_title);
            childrenHolder.tv_item_status = convertView.findViewById(R.id.tv_item_status);
            childrenHolder.view_line_parent = convertView.findViewById(R.id.view_line_parent);
            childrenHolder.view_line_child = convertView.findViewById(R.id.view_line_child);
            childrenHolder.ll_backlog_child = convertView.findViewById(R.id.ll_backlog_child);
            convertView.setTag(childrenHolder);
        } else {
            childrenHolder = (ChildrenHolder) convertView.getTag();
        }

        childrenHolder.tv_customer_title.setText(dataEntity.get(groupPosition).getItems().get(childPosition).getContent());
        childrenHolder.tv_item_status.setText(dataEntity.get(groupPosition).getItems().get(childPosition).getCount());

        // Divider choice for a group of three children: child 0 shows view_line_parent and hides
        // view_line_child, while children 1 and 2 do the reverse.
        if (childPosition == 0) {
            childrenHolder.view_line_parent.setVisibility(View.VISIBLE);
            childrenHolder.view_line_child.setVisibility(View.GONE);
        } else {
            childrenHolder.view_line_parent.setVisibility(View.GONE);
            childrenHolder.view_line_child.setVisibility(View.VISIBLE);
        }
        // isLastChild selects the closing background. In a three-child group only child 2 gets it;
        // the only child of a one-child group gets both the parent line and the last background.
        if (isLastChild) {
            childrenHolder.ll_backlog_child.setBackgroundResource(R.drawable.bg_s_shop_sale_backlog_child_last);
        } else {
            childrenHolder.ll_backlog_child.setBackgroundResource(R.drawable.bg_s_shop_sale_backlog_child_center);

        }
        // A new listener is set on every bind so that a recycled row opens the URL for its current
        // positions. The item is read when the click happens, not when the row is bound.
        childrenHolder.ll_backlog_child.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                String jumpUrl = dataEntity.get(groupPosition).getItems().get(childPosition).getJumpUrl();
                SRouterUtils.openWebPage(context, jumpUrl);
            }
        });

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Header row views, found once per inflated row.
     */
    class ParentHolder {
        TextView tv_customer_number;
        TextView tv_customer_status;
        TextView tv_item_status;
        ImageView iv_item_status;
        LinearLayout ll_backlog_parent;
    }

    /**
     * Child row views, found once per inflated row.
     */
    class ChildrenHolder {
        TextView tv_customer_title;
        TextView tv_item_status;
        View view_line_parent;
        View view_line_child;
        LinearLayout ll_ExpandableListView;
        LinearLayout ll_backlog_child;
    }
}
