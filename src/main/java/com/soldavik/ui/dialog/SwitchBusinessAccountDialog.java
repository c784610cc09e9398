/*
 * Bottom-anchored dialog that lists business accounts in a vertical RecyclerView so the user can
 * switch between them. The constructor does all of the setup: it inflates the layout, builds the
 * adapter over the caller's list, stretches the view to the screen width with wrap-content height,
 * pins the window to the bottom and sets its animation. Row taps pass from the adapter through an
 * inner listener to the listener stored by setListener, and refreshDialog redraws the rows and
 * closes the dialog.
 */
package com.soldavik.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.adapter.shangji.BusinessAccountAdapter;
import com.soldavik.bean.BusinessScreenResponse;
import com.view.rollerview.OnItemClickListener;

import java.util.List;

/**
 * 切换商家账户
 */
public class SwitchBusinessAccountDialog extends Dialog {


    private final Context mContext;
    private RecyclerView rl_business_account;
    private OnItemClickListener mListener;
    private List<BusinessScreenResponse.DataDTO.ParentAccountDTO.OptionsDTO> mBusinessAccountList;
    private BusinessAccountAdapter mBusinessAccountAdapter;
    private int oldPosition = 0;
    /**
     * Setup runs here rather than in onCreate, so the account list must be ready when the dialog
     * is constructed.
     */
    public SwitchBusinessAccountDialog(Context context, List<BusinessScreenResponse.DataDTO.ParentAccountDTO.OptionsDTO> business_account_list) {
        super(context, R.style.switch_business_account_dialog);
        mContext = context;
        mBusinessAccountList = business_account_list;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_business_account, null);// 获得dialog的view
        setContentView(view);
        initView(view);
        // A tap outside the sheet cancels it.
        setCanceledOnTouchOutside(true);
        // 设置view的布局属性
        ViewGroup.LayoutParams olp= view.getLayoutParams();
        // The width is the full display width in pixels, and the height follows the rows.
        olp.width = context.getResources().getDisplayMetrics().widthPixels;
        olp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setLayoutParams(olp);
        // 获取window属性
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 设置显示动画
        dialogWindow.setWindowAnimations(R.style.lbg_meeting_bottom_dialog_animation);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    private void initView(View view) {
        rl_business_account = (RecyclerView) view.findViewById(R.id.rl_business_account);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rl_business_account.setLayoutManager(linearLayoutManager);
        mBusinessAccountAdapter = new BusinessAccountAdapter(mContext, mBusinessAccountList);
        // Forwards the tapped position unchanged to mListener. The field is read at tap time, so
        // setListener must be called before the first tap.
        mBusinessAccountAdapter.setListener(new OnItemClickListener()  {
            @Override
            public void onItemClick(int position) {
                mListener.onItemClick(position);
            }
        });
        rl_business_account.setAdapter(mBusinessAccountAdapter);
    }

    /**
     * Redraws all rows from the adapter's data and then closes the dialog.
     */
    public void refreshDialog() {
        mBusinessAccountAdapter.notifyDataSetChanged();
        dismiss();
    }

}
