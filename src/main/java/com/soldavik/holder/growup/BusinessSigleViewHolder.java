/*
 * Deprecated holder that shows a bean's items in a two-column grid of sub-services. The grid's
 * layout manager and divider decoration are set up on the first bind only. The adapter is rebuilt
 * on every bind.
 */
package com.soldavik.holder.growup;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.growup.SubBusinessServiceAdapter;
import com.soldavik.bean.growup.BusinessSigleBean;
import com.view.xrecyclerview.decoration.BaseItemDecoration;
import com.view.xrecyclerview.decoration.GridItemDecoration;

@Deprecated
public class BusinessSigleViewHolder extends BaseGrowUpViewHolder<BusinessSigleBean> {
    private RecyclerView mGridView;
    private GridLayoutManager mSubGridLayoutManage;
    private SubBusinessServiceAdapter mSubAdapter;

    public BusinessSigleViewHolder(View itemView) {
        super(itemView);
        // The grid view is looked up once here, and every bind depends on it being present in the
        // item layout.
        mGridView = itemView.findViewById(R.id.gv_business);
    }

    @Override
    public void onBindView(BusinessSigleBean bean) {

        // Guarding on the layout manager keeps the decoration from being added again when the
        // holder is recycled. Without the guard, each bind would stack one more divider
        // decoration.
        if (null == mSubGridLayoutManage){
            mSubGridLayoutManage = new GridLayoutManager(itemView.getContext(),2);
            mGridView.setLayoutManager(mSubGridLayoutManage);
            // The divider size is given in dp as 10. The two flags are passed unchanged to the
            // decoration builder.
            BaseItemDecoration.Builder mBusinessIndentDecorationBuilder = new BaseItemDecoration.Builder(itemView.getContext()).
                    appendDividerFlag(4)
                    .appendDividerFlag(2)
                    .setDividerDpSize(10);
            mGridView.addItemDecoration(mBusinessIndentDecorationBuilder.build(GridItemDecoration.class));
        }

        if (null == mSubAdapter){
            // The adapter keeps the items list of the bean it was created with. Later binds
            // create a new adapter with the new bean's items.
            mSubAdapter = new SubBusinessServiceAdapter(itemView.getContext(), bean.items);
            mGridView.setAdapter(mSubAdapter);
        }else {
            // This branch does the same work as the first-bind branch, so every bind ends with a
            // fresh adapter on the grid.
            mSubAdapter = new SubBusinessServiceAdapter(itemView.getContext(), bean.items);
            mGridView.setAdapter(mSubAdapter);
        }

    }

}
