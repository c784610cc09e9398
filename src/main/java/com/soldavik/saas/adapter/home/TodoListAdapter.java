/*
 * Binds each to-do group to a row with an icon, a title, an optional explain icon and a nested
 * four-column grid of detail items. Tapping the explain icon shows one informational dialog that
 * the adapter owns, set up with its action bar visible and its sure and cancel buttons hidden.
 * Each bind builds a fresh grid adapter from the group's detail list, so the nested grid always
 * matches the bean at that position.
 */
package com.soldavik.saas.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.saas.R;
import com.soldavik.saas.bean.home.HomeTodoDetailBean;
import com.soldavik.saas.bean.home.HomeTodoListBean;
import com.soldavik.saas.widget.SaasCommonDialog;
import com.utils.GlideUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class TodoListAdapter extends RecyclerView.Adapter<TodoListAdapter.TodoListHolder> {
    private Context mContext;
    private List<HomeTodoListBean> mData;
    private OnItemClickListener mListener;
    private SaasCommonDialog mKnownDialog;


    public void setListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }


    public TodoListAdapter(Context context, List<HomeTodoListBean> data) {
        this.mContext = context;
        this.mData = data;
        // One dialog per adapter is shared by every row's explain icon, so at most one explanation
        // is on screen at a time.
        mKnownDialog = new SaasCommonDialog(mContext);
    }

    @NonNull
    @Override
    public TodoListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TodoListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_todo_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TodoListHolder holder, final int position) {
        if (mData == null || mData.size() == 0)
            return;
        final HomeTodoListBean homeTodoListBean = mData.get(position);
        if (homeTodoListBean == null) {
            return;
        }
        GlideUtils.loadNetworkCircleImageWithPlaceholder(mContext, holder.mIvItemIcon, homeTodoListBean.getIcon(), R.drawable.ic_saas_shop_icon_default);
        holder.mTvItemTitle.setText(homeTodoListBean.getTitle());

        // The explain icon appears only when the group has popup text; otherwise GONE removes it
        // and the space it takes.
        if (!TextUtils.isEmpty(homeTodoListBean.getPopupText())) {
            holder.mIvExplain.setVisibility(View.VISIBLE);
            holder.mIvExplain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Title and text come from the bean captured at bind time, so the dialog
                    // matches the row that was tapped.
                    showExplainDialogByKnown(mContext, mKnownDialog, homeTodoListBean.getTitle(), homeTodoListBean.getPopupText());
                }
            });
        } else {
            holder.mIvExplain.setVisibility(View.GONE);
        }

        // Runs on every bind, so a recycled row never keeps another group's detail grid.
        initTodoDetailList(homeTodoListBean.getList(), holder.mRvItemTodoContainer);
    }

    /**
     * Gives the nested list a new 4-column vertical grid layout manager and a new detail adapter
     * on each call; with 6 details the grid lays out 2 rows, holding 4 and then 2 cells.
     */
    private void initTodoDetailList(List<HomeTodoDetailBean> list, RecyclerView mLlItemTodoContainer) {
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 4);
        //设置为垂直布局，这也是默认的
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mLlItemTodoContainer.setLayoutManager(mLayoutManager);
        mLlItemTodoContainer.setAdapter(new TodoListDetailAdapter(mContext, list));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class TodoListHolder extends RecyclerView.ViewHolder {
        ImageView mIvItemIcon;
        TextView mTvItemTitle;
        ImageView mIvExplain;
        RecyclerView mRvItemTodoContainer;

        public TodoListHolder(@NonNull View itemView) {
            super(itemView);
            mIvItemIcon = (ImageView) itemView.findViewById(R.id.iv_item_todo_icon);
            mTvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_todo_title);
            mIvExplain = (ImageView) itemView.findViewById(R.id.iv_explain);
            mRvItemTodoContainer = itemView.findViewById(R.id.rv_todo_list);
        }
    }

    /**
     * 以“已知晓”弹出弹窗
     */
    public static void showExplainDialogByKnown(final Context context, final SaasCommonDialog knownDialog, String dialogTitle, String dialogContent) {
        // Does nothing while the dialog is already showing, so repeated taps neither reconfigure
        // nor re-show it.
        if (!knownDialog.isShowing()) {
            knownDialog.setTitle(dialogTitle);
            knownDialog.setContent(dialogContent);
            knownDialog.setContentColor(R.color.common_text_gray_dark);
            // Shows the action bar and hides the sure and cancel pair, leaving the action bar as
            // the dialog's visible control.
            knownDialog.setTVActionBarVisible(View.VISIBLE);
            knownDialog.setSureOrCancelVisible(View.GONE);
            // The cancel callback closes the dialog, while the sure callback does nothing because
            // the sure button is hidden above.
            knownDialog.setOnDialogClickListener(new SaasCommonDialog.OnDialogClickListener() {
                @Override //取消按钮
                public void onDialogClickCancel() {
                    knownDialog.dismiss(); //关闭
                }

                @Override //确定按钮
                public void onDialogClickSure() {

                }
            });
            // The dialog is shown only after title, content, colour and buttons are all set, so it
            // never opens with a previous row's values.
            knownDialog.show("known");
        }
    }

}
