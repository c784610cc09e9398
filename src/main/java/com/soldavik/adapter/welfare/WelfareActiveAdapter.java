/*
 * Drives the welfare page's RecyclerView. Position 0 is the sign-in and score header and position
 * 1 holds the daily task, reward and lottery entries. Each entry of welfareActiveList then gets
 * one row with a nested three-column grid, followed by a footer row, which appears only when that
 * list is non-empty. getItemCount, getItemViewType and bindActive all rely on this same positional
 * layout: activity rows start at position 2 and map back to list index position − 2, so the three
 * must change together. Data arrives through the constructor and setGoldIngotInfo, and clicks
 * either open activities, send a sign-in request or show a notice dialog.
 */
package com.soldavik.adapter.welfare;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soldavik.R;
import com.soldavik.activity.welfare.DailyLotteryActivity;
import com.soldavik.activity.welfare.DailyTaskActivity;
import com.soldavik.activity.welfare.GoldIngotAwardActivity;
import com.soldavik.activity.welfare.WelfareActiveActivity;
import com.soldavik.application.HyApplication;
import com.soldavik.bean.welfare.GoldIngotListResponse;
import com.soldavik.bean.welfare.WelfareActive;
import com.soldavik.bean.welfare.WelfareData;
import com.soldavik.fragment.WelfareFragment;
import com.soldavik.model.welfare.SignModel;
import com.soldavik.utils.AccountUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class WelfareActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Source for both header rows; the constructor never leaves it null, so the bind methods read
     * it without checks.
     */
    private WelfareData welfareData;
    /**
     * One entry per activity row; may stay null when welfareData was given but the list was not,
     * which getItemCount and getItemViewType tolerate.
     */
    private List<WelfareActive> welfareActiveList;

    /**
     * Despite the name this holds the hosting fragment, used for the Context, the Activity,
     * resources and starting activities.
     */
    private Fragment mContext;
    /**
     * Refreshed from welfareData on every lottery click rather than at bind time, so the click
     * always uses the current data.
     */
    private int prizeListType = 0;
    /**
     * 0 签到积分
     * 1 任务和积分
     * 2 活动部分
     * 3 没有数据的结尾样式
     */
    private static final int TPYE_INTEGRAL_SIGNIN = 0;
    private static final int TPYE_TASK_INTEGRAL = 1;
    private static final int TYPE_ACTIVE = 2;
    private static final int TYPE_END = 3;


    /**
     * Shared by every nested activity grid, so item views scrolled out of one activity row can be
     * reused by another.
     */
    private RecyclerView.RecycledViewPool mSharedPool = new RecyclerView.RecycledViewPool();


    /**
     * When welfareData is null, the given list is ignored too and both are replaced by empty
     * defaults, leaving only the two header rows.
     */
    public WelfareActiveAdapter(WelfareFragment context, WelfareData welfareData, List<WelfareActive> welfareActiveList){
        mContext = context;
        if(welfareData != null){
            this.welfareData = welfareData;
            this.welfareActiveList = welfareActiveList;
        } else {
            this.welfareData = new WelfareData();
            this.welfareActiveList = new ArrayList<>();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    /**
     * Covers the four types getItemViewType can return, inflating each layout without attaching it
     * to parent as RecyclerView requires.
     */
    private RecyclerView.ViewHolder getViewHolderByViewType(ViewGroup parent, int viewType){
        switch (viewType){
            case TPYE_INTEGRAL_SIGNIN:
                return new IntegralSignInVH(LayoutInflater.from(mContext.getContext())
                        .inflate(R.layout.welfare_layout_integral_signin, parent, false));
            case TPYE_TASK_INTEGRAL:
                return new TaskIntegralVH(LayoutInflater.from(mContext.getContext())
                        .inflate(R.layout.welfare_layout_task_integral, parent, false));
            case TYPE_ACTIVE:
                return new ActiveVH(LayoutInflater.from(mContext.getContext())
                        .inflate(R.layout.welfare_layout_active, parent, false));
            case TYPE_END:
                return new ViewHolderEnd(LayoutInflater.from(mContext.getContext())
                        .inflate(R.layout.end_recyclerview_layout, parent, false));
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Index of the footer row, or 0 when there are no activities; in that case positions 0 and
        // 1 match first, so no footer type is produced.
        int LastPosition = 0;
        if(welfareActiveList != null && welfareActiveList.size() > 0){
            // With 4 activities LastPosition = 6: positions 2–5 are activity rows and 6 is the
            // footer, matching getItemCount's 7.
            LastPosition = welfareActiveList.size() + 2;
        }
        if(position == 0){
            return TPYE_INTEGRAL_SIGNIN;
        } else if(position == 1){
            return TPYE_TASK_INTEGRAL;
        } else if(position > 1 && position < LastPosition){
            return TYPE_ACTIVE;
        } else if(position == LastPosition){
            return TYPE_END;
        } else {
            return TPYE_INTEGRAL_SIGNIN;
        }
    }

    /**
     * The footer holder has nothing to bind, so it falls through.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof IntegralSignInVH){
            bindIntegralSignIn(holder);
        } else if(holder instanceof TaskIntegralVH){
            bindTaskIntegral(holder);
        } else if(holder instanceof ActiveVH){
            bindActive(holder, position);
        }
    }


    /**
     * Drives the claim notice in the task row; it is shown only while this is non-null and its
     * state equals 1.
     */
    private GoldIngotListResponse mGoldIngotInfo;

    public void setGoldIngotInfo(GoldIngotListResponse goldIngotInfo) {
        this.mGoldIngotInfo = goldIngotInfo;
        // Rebinds all rows so the task row picks up the new notice state.
        notifyDataSetChanged();
    }

    /**
     * Sets the sign-in button (tvCheckScore) from welfareData's string flags, then the current
     * score and the description text. The button is hidden when getGatherScore is empty. A
     * disabled button does not deliver clicks, so the listener set at the end only fires in the
     * enabled states.
     */
    private void bindIntegralSignIn(RecyclerView.ViewHolder holder){
        if(StringUtil.isNotEmpty(welfareData.getGatherScore())){
            // When getIsGather is "0", the button is hidden if getNextIsGather is also "0";
            // otherwise it shows tomorrow's score as a disabled label.
            if("0".equals(welfareData.getIsGather())){
                if("0".equals(welfareData.getNextIsGather())){
                    ((IntegralSignInVH)holder).tvCheckScore.setVisibility(View.GONE);
                }else{
                    ((IntegralSignInVH)holder).tvCheckScore.setVisibility(View.VISIBLE);
                    ((IntegralSignInVH)holder).tvCheckScore.setBackgroundResource(R.drawable.welfare_layout_signin_complete);
                    ((IntegralSignInVH)holder).tvCheckScore.setText(String.format(HyApplication.getApplication().getResources()
                            .getString(R.string.welfare_signin_tomorrow),welfareData.getNextGatherScore()));
                    ((IntegralSignInVH)holder).tvCheckScore.setTextColor(mContext.getResources().getColor(R.color.white));
                    ((IntegralSignInVH)holder).tvCheckScore.setEnabled(false);
                }
            }else{
                ((IntegralSignInVH)holder).tvCheckScore.setVisibility(View.VISIBLE);
                // State "1" shows today's score and leaves background, colour and enabled state as
                // they already are; states other than "1" and "2" only make the button visible.
                if("1".equals(welfareData.getGatherState())) {
                    ((IntegralSignInVH) holder).tvCheckScore.setText(String.format(HyApplication.getApplication().getResources()
                            .getString(R.string.welfare_signin_today),welfareData.getGatherScore()));
                }else if("2".equals(welfareData.getGatherState())) {
                    // State "2" always disables the button; the text is either the completed
                    // message or tomorrow's score, depending on getNextIsGather.
                    if("0".equals(welfareData.getNextIsGather())){
                        ((IntegralSignInVH)holder).tvCheckScore.setBackgroundResource(R.drawable.welfare_layout_signin_complete);
                        ((IntegralSignInVH)holder).tvCheckScore.setText(HyApplication.getApplication().getResources()
                                .getString(R.string.welfare_complete));
                        ((IntegralSignInVH)holder).tvCheckScore.setTextColor(mContext.getResources().getColor(R.color.white));
                        ((IntegralSignInVH)holder).tvCheckScore.setEnabled(false);
                    }else{
                        ((IntegralSignInVH)holder).tvCheckScore.setBackgroundResource(R.drawable.welfare_layout_signin_complete);
                        ((IntegralSignInVH)holder).tvCheckScore.setText(String.format(HyApplication.getApplication().getResources()
                                .getString(R.string.welfare_signin_tomorrow),welfareData.getNextGatherScore()));
                        ((IntegralSignInVH)holder).tvCheckScore.setTextColor(mContext.getResources().getColor(R.color.white));
                        ((IntegralSignInVH)holder).tvCheckScore.setEnabled(false);
                    }
                }
            }
        } else {
            ((IntegralSignInVH)holder).tvCheckScore.setVisibility(View.GONE);
        }
        // The score value and its companion label tvCurrentScored are shown or hidden together.
        if(StringUtil.isNotEmpty(welfareData.getCurrentScore())){
            ((IntegralSignInVH)holder).tvCurrentScore.setVisibility(View.VISIBLE);
            ((IntegralSignInVH)holder).tvCurrentScore.setText(welfareData.getCurrentScore());
            ((IntegralSignInVH)holder).tvCurrentScored.setVisibility(View.VISIBLE);
        } else {
            ((IntegralSignInVH)holder).tvCurrentScore.setVisibility(View.GONE);
            ((IntegralSignInVH)holder).tvCurrentScored.setVisibility(View.GONE);
        }
        // Falls back to a fixed description when the server gives none.
        if(StringUtil.isNotEmpty(welfareData.getScoreDesc())){
            ((IntegralSignInVH)holder).tvShowTongBao.setText(welfareData.getScoreDesc());
        } else {
            ((IntegralSignInVH)holder).tvShowTongBao.setText("示例商家版福利商城，你的省钱小帮手");
        }
        ((IntegralSignInVH) holder).tvCheckScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_QD);
                // When getVipUserType returns 2010, the notice dialog replaces the sign-in
                // request; the same check guards the daily task and reward entries.
                if(UserUtils.getVipUserType(mContext.getContext()) == 2010){
                    showDialog();
                } else {
                    new SignModel(mContext,"https://merchant-app.example/app/task/dogather").signIn();
                }


            }
        });
    }

    /**
     * Sets listeners on the three entry blocks and shows the claim notice from mGoldIngotInfo. The
     * notice text is lastWeekScore followed by a fixed suffix, and tapping it asks the hosting
     * WelfareFragment to show its dialog. The cast cannot fail, because the constructor only
     * accepts a WelfareFragment.
     */
    private void bindTaskIntegral(RecyclerView.ViewHolder holder){
        ((TaskIntegralVH)holder).rlDailyTask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_XT", "FLSC_MRRW"));
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_MRRW);
                if(UserUtils.getVipUserType(mContext.getContext()) == 2010){
                    showDialog();
                } else {
                    mContext.getActivity().startActivity(new Intent(mContext.getContext(), DailyTaskActivity.class));
                }
            }
        });

        ((TaskIntegralVH)holder).rlAward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.TBJL.getEventid(), LogUmengAgent.ins().genKeyValueMap("TBJL_RK", "TBJL_RK_FLSC_YM"));
                if(UserUtils.getVipUserType(mContext.getContext()) == 2010){
                    showDialog();
                } else {
                    mContext.getActivity().startActivity(new Intent(mContext.getContext(), GoldIngotAwardActivity.class));
                }
            }
        });

        ((TaskIntegralVH)holder).rlIntegralDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_XT", "FLSC_CJ"));
                prizeListType = welfareData.getPrizeListType();
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_FLCJ);
                // The lottery opens only when getAccountRole is not 2 and getPrizeListType is 1;
                // each other case shows its own toast.
                if (AccountUtil.getAccountRole() != 2) {
                    if(prizeListType == 1){
                        mContext.getActivity().startActivity(new Intent(mContext.getContext(), DailyLotteryActivity.class));
                    }else{
                        ToastUtils.showShortToast(HyApplication.getApplication().getResources()
                                .getString(R.string.welfare_noprize_today));
                    }
                } else {
                    ToastUtils.showShortToast(HyApplication.getApplication().getResources()
                            .getString(R.string.welfare_vip_only_prize));
                }
            }
        });

        //通宝领取提示
        if (mGoldIngotInfo != null && mGoldIngotInfo.state == 1) {
            ((TaskIntegralVH)holder).rlWelfareNotice.setVisibility(View.VISIBLE);
            ((TaskIntegralVH)holder).ivWelfareNoticeDot.setVisibility(View.VISIBLE);
            ((TaskIntegralVH)holder).tvWelfareNotice.setText(mGoldIngotInfo.lastWeekScore + "通宝等您领取");
            ((TaskIntegralVH) holder).rlWelfareNotice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.TBJL.getEventid(), LogUmengAgent.ins().genKeyValueMap("TBJL_RK", "TBJL_RK_FLSC_TC"));
                    ((WelfareFragment)mContext).initGoldIngotDialog(mGoldIngotInfo);
                }
            });
        } else {
            ((TaskIntegralVH)holder).rlWelfareNotice.setVisibility(View.GONE);
            ((TaskIntegralVH)holder).ivWelfareNoticeDot.setVisibility(View.GONE);
        }

    }

    /**
     * Rebinds an activity row: the title, the "more" link and a fresh nested grid adapter for the
     * entry's items. When the list entry is null, nothing in the holder is rebound.
     */
    private void bindActive(RecyclerView.ViewHolder holder, int position){
        // Activity rows start after the two header rows, so position 2 reads index 0 and position
        // 5 reads index 3.
        int count = position - 2;
        final WelfareActive welfareActive = welfareActiveList.get(count);
        if(welfareActive != null){
            String activeName = welfareActive.getName();
            if(StringUtil.isNotEmpty(activeName)){
                ((ActiveVH)holder).tvActiveName.setText(activeName);
            } else {
                ((ActiveVH)holder).tvActiveName.setText("");
            }

            ((ActiveVH)holder).llActiveMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_XT", "FLSC_TBDH"));
                    // Name and id are checked at click time and both are passed as extras; without
                    // them the detail page is not opened and a retry toast is shown.
                    if(StringUtil.isEmpty(welfareActive.getName()) || StringUtil.isEmpty(welfareActive.getId())){
                        ToastUtils.showToast("数据获取异常，请重试！");
                        return;
                    }
                    LogUmengAgent.ins().log(LogUmengEnum.FLSC_HD_GD);
                    Intent intent = new Intent(mContext.getContext(), WelfareActiveActivity.class);
                    intent.putExtra("activeTitle",welfareActive.getName());
                    intent.putExtra("activeId", welfareActive.getId());
                    mContext.startActivity(intent);
                }
            });

            // A new item adapter and layout manager are created on every bind, so the grid always
            // reflects this row's current items.
            WelfareActiveItemAdapter itemAdapter = new WelfareActiveItemAdapter(mContext.getContext(), welfareActive.getItems());
            // The grid has three columns, and the initial prefetch of 6 covers its first two rows.
            // The item view cache of 9 set below keeps three rows of views.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext.getContext(), 3);
            layoutManager.setInitialPrefetchItemCount(6);
            ((ActiveVH)holder).recyclerView.setLayoutManager(layoutManager);
            ((ActiveVH)holder).recyclerView.setAdapter(itemAdapter);

            ((ActiveVH)holder).recyclerView.setHasFixedSize(true);
            ((ActiveVH)holder).recyclerView.setRecycledViewPool(mSharedPool);
            ((ActiveVH)holder).recyclerView.setItemViewCacheSize(9);

            ((ActiveVH)holder).tvMore.setText("通宝兑换");
        }
    }

    /**
     * Shows a notice with only the cancel button visible; either callback just dismisses it.
     */
    private void showDialog() {
        final CommonDialog mBackDialog = new CommonDialog(mContext.getActivity());
        mBackDialog.setContent("尊敬的商家，系统积分发放暂不对渠道开放，请联系渠道客服~");
        mBackDialog.setContentColor(R.color.common_text_gray_dark);
        mBackDialog.setBtnSureVisible(View.GONE);
        mBackDialog.setBtnCancelColor(R.color.common_text_gray_dark);
        mBackDialog.setBtnCancelText("知道了");
        mBackDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mBackDialog.dismiss();
            }

            @Override
            public void onDialogClickCancel() {
                mBackDialog.dismiss();
            }
        });
        mBackDialog.show();
    }

    /**
     * Two header rows plus, when activities exist, one row per activity and a footer: 4 activities
     * give 2 + 4 + 1 = 7.
     */
    @Override
    public int getItemCount() {
        if(welfareActiveList != null && welfareActiveList.size() > 0){
            return 3 + welfareActiveList.size();
        }
        return 2 ;
    }

    /**
     * Header row views; tvCheckScore is the sign-in button that bindIntegralSignIn restyles.
     */
    class IntegralSignInVH extends RecyclerView.ViewHolder {

        TextView tvShowTongBao;
        TextView tvCurrentScore;
        TextView tvCurrentScored;
        TextView tvCheckScore;

        public IntegralSignInVH(View itemView) {
            super(itemView);
            tvCurrentScore = (TextView) itemView.findViewById(R.id.tv_welfare_layout_integral);
            tvCurrentScored = (TextView) itemView.findViewById(R.id.tv_welfare_layout_integrald);
            tvCheckScore = (TextView) itemView.findViewById(R.id.tv_welfare_layout_signin);
            tvShowTongBao = (TextView) itemView.findViewById(R.id.tv_show_tongbao);
        }
    }

    /**
     * Entry row views: the daily task, lottery and reward blocks, plus the claim notice and its
     * dot.
     */
    class TaskIntegralVH extends RecyclerView.ViewHolder {

        RelativeLayout rlDailyTask;
        RelativeLayout rlIntegralDraw;
        RelativeLayout rlAward;
        //通宝领取提示
        View ivWelfareNoticeDot;
        RelativeLayout rlWelfareNotice;
        TextView tvWelfareNotice;

        public TaskIntegralVH(View itemView) {
            super(itemView);
            rlDailyTask = (RelativeLayout) itemView.findViewById(R.id.rl_welfare_dailytask);
            rlIntegralDraw = (RelativeLayout) itemView.findViewById(R.id.rl_welfare_integraldraw);
            rlAward = (RelativeLayout) itemView.findViewById(R.id.rl_welfare_award);
            //通宝领取提示
            ivWelfareNoticeDot = (View) itemView.findViewById(R.id.iv_welfare_notice_dot);
            rlWelfareNotice = (RelativeLayout) itemView.findViewById(R.id.rl_welfare_notice);
            tvWelfareNotice = (TextView) itemView.findViewById(R.id.tv_welfare_notice);
        }
    }

    /**
     * Activity row views: a title, a "more" link whose label is set at bind time, and the nested
     * item grid.
     */
    class ActiveVH extends RecyclerView.ViewHolder {

        TextView tvActiveName;
        LinearLayout llActiveMore;
        RecyclerView recyclerView;
        TextView tvMore;

        public ActiveVH(View itemView) {
            super(itemView);
            tvActiveName = (TextView) itemView.findViewById(R.id.tv_welfare_active_name);
            llActiveMore = (LinearLayout) itemView.findViewById(R.id.ll_welfare_active_more);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_welfare_active_grid);
            tvMore = (TextView) itemView.findViewById(R.id.tv_more);
        }
    }

    /**
     * Footer row with no bound data; only its layout is inflated.
     */
    class ViewHolderEnd extends RecyclerView.ViewHolder {

        public ViewHolderEnd(View itemView) {
            super(itemView);
        }
    }
}
