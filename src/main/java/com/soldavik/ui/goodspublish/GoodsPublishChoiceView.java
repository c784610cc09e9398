/*
 * Wraps the choice chip grid in a titled panel inflated into this FrameLayout. Every constructor
 * builds the views and creates the adapter over this view's own list. setData and refreshData
 * refill that same list in place and then redraw. The selection lives in the adapter, and
 * getSelectedId reads it back. Tapping the rl_gpc area hides the whole panel.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsPublishChoiceView extends FrameLayout{

    TextView tv_gpc_title;
    RecyclerView rv_gpc_list;
    GoodsPublishChoiceAdapter adapter;
    /**
     * Shared by reference with the adapter. It must be cleared and refilled, never replaced, or
     * the adapter would keep showing the old list.
     */
    List<ChoiceBean> choiceBeanList = new ArrayList<>();
    RelativeLayout rl_gpc;
    ImageView iv_gpc_close;

    private Context context;

    public GoodsPublishChoiceView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public GoodsPublishChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public GoodsPublishChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }


    public void setData(List<ChoiceBean> data, String title, ChoiceBean selectedChoiceBean) {
        tv_gpc_title.setText(title);
        refreshData(data, selectedChoiceBean);
    }

    /**
     * Both data and selectedChoiceBean must be non-null, because addAll and the adapter's field
     * copy dereference them. The selection is set before notifying so that the chips rebind with
     * the new highlight.
     */
    public void refreshData(List<ChoiceBean> data, ChoiceBean selectedChoiceBean) {
        choiceBeanList.clear();
        choiceBeanList.addAll(data);
        adapter.setSelectedChoiceBean(selectedChoiceBean);
        adapter.notifyDataSetChanged();
    }



    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.goods_publish_choise, this, true);
        rl_gpc = view.findViewById(R.id.rl_gpc);
        iv_gpc_close = view.findViewById(R.id.iv_gpc_close);

        tv_gpc_title = view.findViewById(R.id.tv_gpc_title);
        rv_gpc_list = view.findViewById(R.id.rv_gpc_list);
        // Lays the chips out three per row.
        rv_gpc_list.setLayoutManager(new GridLayoutManager(context, 3));

        rl_gpc.setOnClickListener(new OnCloseClickListener());

        // Starts with no selection; callers supply one through setData or refreshData.
        adapter = new GoodsPublishChoiceAdapter(context, choiceBeanList, null);
        rv_gpc_list.setAdapter(adapter);

    }

    /**
     * The adapter's selected bean is never null, so this returns whatever id was last copied into
     * it, or that bean's default id if nothing has been selected.
     */
    public String getSelectedId() {
        if (adapter.getSelectedChoiceBean()!=null) {
            return adapter.getSelectedChoiceBean().getId();
        }
        return null;
    }

    public void setOnItemClickListener(GoodsPublishChoiceAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    class OnCloseClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            // Only hides the panel. The data and selection stay, so showing it again shows the
            // previous state.
            setVisibility(GONE);
        }
    }
}
