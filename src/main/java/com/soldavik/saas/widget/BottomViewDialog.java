/*
 * Shows a list of time periods as a bottom sheet and reports which row the user tapped. The base
 * class inflates the sheet layout, and initView then fills a vertical RecyclerView through
 * ConditionAdapter. Tapping a row sends its position to the OnItemClickCallBack and closes the
 * sheet, while the cancel text closes it without calling back. The constructor must call initView
 * before setListener, because tvCancel is only assigned in initView.
 */
package com.soldavik.saas.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.adapter.ConditionAdapter;
import com.soldavik.saas.bean.TimePeriodsBean;
import com.view.BottomView;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

/**
 * Description BottomViewDialog
 */
public class BottomViewDialog extends BottomView {

    /**
     * Handed to ConditionAdapter as given, so positions sent to the callback index into this list.
     */
    private List<TimePeriodsBean.DataDTO.TimeperiodsDTO> mSwitchList;
    private OnItemClickCallBack mCallBack;
    private RecyclerView rvCondition;
    private ConditionAdapter conditionAdapter;
    private Context mContext;
    private TextView tvCancel;

    public BottomViewDialog(Context context, List<TimePeriodsBean.DataDTO.TimeperiodsDTO> switchList, OnItemClickCallBack callBack) {
        super(context, R.style.BottomViewTheme_Defalut, R.layout.dialog_bottom_view);
        setAnimation(R.style.BottomToTopAnim);
        mContext = context;
        mSwitchList = switchList;
        mCallBack = callBack;
        initView();
        setListener();
    }

    private void initView() {
        View view = getView();
        rvCondition = view.findViewById(R.id.rv_condition);
        tvCancel = view.findViewById(R.id.tv_cancel);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvCondition.setLayoutManager(linearLayoutManager);
        // Marks the list's own size as not depending on adapter content changes, so updates to
        // items do not force the list to be measured again.
        rvCondition.setHasFixedSize(true);

        conditionAdapter = new ConditionAdapter(mContext, mSwitchList);
        rvCondition.setAdapter(conditionAdapter);
        conditionAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                // The callback is called before the sheet is dismissed. It must be non-null,
                // because a row tap calls it without a check.
                mCallBack.onConditionResult(pos);
                dismissBottomView();
            }
        });
    }

    private void setListener() {
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // Cancel only closes the sheet, so the callback never hears about it.
                dismissBottomView();
            }
        });
    }

}
