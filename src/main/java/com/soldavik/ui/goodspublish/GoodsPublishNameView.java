/*
 * A full-panel list of names whose first row is always one fixed literal entry, followed by the
 * caller's names. The constructors only store the context. init must be called first, because it
 * fills the list, inflates the layout and creates the adapter, which refreshTitleData and
 * setOnItemClickListener both use. The adapter holds nameList by reference, so a refresh rebuilds
 * it in place and then notifies. Tapping the rl_gpn area or the close icon hides the panel.
 */
package com.soldavik.ui.goodspublish;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class GoodsPublishNameView extends FrameLayout{

    private RecyclerView rv_gpn_list;

    private GoodsNameAdapter goodsNameAdapter;
    List<String> nameList = new ArrayList<>();
    RelativeLayout rl_gpn;
    ImageView iv_gpn_close;

    private Context context;

    public GoodsPublishNameView(Context context) {
        super(context);
        this.context = context;
    }

    public GoodsPublishNameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public GoodsPublishNameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }


    /**
     * Fills nameList before inflating so that the adapter starts with data. The raw List is
     * accepted, but its elements must be Strings because the adapter reads them as such.
     */
    public void init(List initNameList) {
        addDiyToData(initNameList);

        initView();
    }

    private void initView() {

        View view = LayoutInflater.from(context).inflate(R.layout.goods_publish_name, this, true);
        rv_gpn_list = findViewById(R.id.rv_gpn_list);
        rl_gpn = view.findViewById(R.id.rl_gpn);
        iv_gpn_close = view.findViewById(R.id.iv_gpn_close);

        rl_gpn.setOnClickListener(new OnCloseClickListener());
        iv_gpn_close.setOnClickListener(new OnCloseClickListener());

        goodsNameAdapter = new GoodsNameAdapter(context, nameList);
        rv_gpn_list.setLayoutManager(new LinearLayoutManager(context));
        rv_gpn_list.setAdapter(goodsNameAdapter);
    }

    public void refreshTitleData(List<String> data) {

        addDiyToData(data);
        goodsNameAdapter.notifyDataSetChanged();
    }

    /**
     * Example: data ["A","B"] gives [fixed entry, "A", "B"], and null data gives the fixed entry
     * alone, so the list is never empty.
     */
    private void addDiyToData(List<String> data) {
        nameList.clear();
        nameList.add("自定义名称");
        if (data!=null) {
            nameList.addAll(data);
        }
    }


    public void setOnItemClickListener(GoodsNameAdapter.OnItemClickListener onItemClickListener) {
        goodsNameAdapter.setOnItemClickListener(onItemClickListener);
    }

    class OnCloseClickListener implements OnClickListener {

        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            // Only hides the panel; the list contents and the item listener remain.
            setVisibility(GONE);
        }
    }
}
