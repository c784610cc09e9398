/*
 * Binds a list of posted-info records to card rows in a RecyclerView. Each row shows a cover image
 * with a video-upload badge, the title, promotion tags, audit state and cost statistics.
 * onBindViewHolder fills each row from mDatas and stores the row position as a view tag, so click
 * handlers can look the record back up at click time. Tapping the promote button saves that
 * position in mCurrentPrecisePosition and opens a bottom dialog built once by showBootDialog. The
 * adapter is the dialog's click listener, and onClick uses the saved position to choose which
 * record's infoId is sent to the refresh, precise, top or priority promotion pages.
 */
package com.soldavik.adapter.card;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.activity.card.CardVideoActivity;
import com.soldavik.activity.card.FristPromoteActivity;
import com.soldavik.activity.card.InfoDetailActivity;
import com.soldavik.activity.card.PrecisionPromoteActivity;
import com.soldavik.activity.card.VideoPublishRuleActivity;
import com.soldavik.bean.InfoListBean;
import com.soldavik.sp.VideoSpUtil;
import com.soldavik.utils.InfoStateEnum;
import com.utils.DpPxUtil;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.view.sharecompview.MYSHARE_MEDIA;
import com.view.sharecompview.ShareCompUtils;
import com.view.sharecompview.ShareEntity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the View.OnClickListener for the promotion dialog's buttons, so its onClick handles
 * only those dialog ids; row views get their own anonymous listeners in onBindViewHolder.
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.CardHolder> implements View.OnClickListener {
    private Context mContext;
    /**
     * Held by reference from the constructor; getItemCount and every click handler index into it,
     * so it must still hold the bound positions when a click arrives.
     */
    private List<InfoListBean> mDatas;
    /**
     * Created lazily on the first showBootDialog call and then reused for every row; each onClick
     * case dismisses it before acting.
     */
    private Dialog mTgDialog;
    /**
     * Position of the row whose promote button was tapped last; set before the dialog is shown and
     * read by onClick to choose the record.
     */
    private int mCurrentPrecisePosition;

    public CardAdapter(Context context, List<InfoListBean> list) {
        this.mContext = context;
        this.mDatas = list;
    }

    @Override
    public CardAdapter.CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against parent with attachToRoot false, so the RecyclerView attaches the row
        // itself while the row still gets layout params suited to parent.
        return new CardHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_card, parent, false));
    }

    @Override
    public void onBindViewHolder(CardAdapter.CardHolder holder, int position) {
        InfoListBean infoListBean = mDatas.get(position);

        // The same fallback image is used while loading and on load error, so a record without a
        // usable pic still shows a cover.
        Glide.with(mContext).load(infoListBean.getPic()).placeholder(R.mipmap.info_list_no_pic).error(R.mipmap.info_list_no_pic).into(holder.ivIcon);
        // The same params object is edited in each branch below and set back, because a recycled
        // holder may still carry the margin from a previous record.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.llIconBottom.getLayoutParams();

        // Three badge states, chosen by comparing showVideoNum with maxVideoNum. None uploaded (<=
        // 0) gives a red, centred prompt with no icons. Partly uploaded, e.g. 2 of 5, shows the
        // upload text with 2/5, centred. Full (show >= max, e.g. 5 of 5) shows the video count
        // aligned right with a 16dp right margin.
        if (infoListBean.getShowVideoNum() <= 0) {
            //上传视频
            holder.ivIconBottom.setVisibility(View.GONE);
            holder.tvIconText.setText("上传视频获取曝光");
            holder.rlIconBottom.setBackgroundColor(mContext.getResources().getColor(R.color.card_video_icon_red_bg));
            holder.rlIconBottom.setGravity(Gravity.CENTER);
            holder.ivIconPlay.setVisibility(View.GONE);
            layoutParams.rightMargin = DpPxUtil.dip2px(mContext, 0f);
            holder.llIconBottom.setLayoutParams(layoutParams);
        } else if (infoListBean.getShowVideoNum() < infoListBean.getMaxVideoNum()) {
            holder.ivIconBottom.setVisibility(View.VISIBLE);
            holder.tvIconText.setText("上传视频（" + infoListBean.getShowVideoNum() + "/" + infoListBean.getMaxVideoNum() + ")");
            holder.rlIconBottom.setBackgroundColor(mContext.getResources().getColor(R.color.card_video_icon_black_bg));
            holder.rlIconBottom.setGravity(Gravity.CENTER);
            holder.ivIconPlay.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = DpPxUtil.dip2px(mContext, 0f);
            holder.llIconBottom.setLayoutParams(layoutParams);
        } else {
            holder.ivIconBottom.setVisibility(View.VISIBLE);
            holder.tvIconText.setText("视频" + infoListBean.getMaxVideoNum());
            holder.rlIconBottom.setBackgroundColor(mContext.getResources().getColor(R.color.card_video_icon_black_bg));
            holder.rlIconBottom.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
            holder.ivIconPlay.setVisibility(View.VISIBLE);
            layoutParams.rightMargin = DpPxUtil.dip2px(mContext, 16f);
            holder.llIconBottom.setLayoutParams(layoutParams);
        }

        // Runs after the badge branches and overrides the play icon visibility they set: when
        // canShowVideo is not 1, the whole badge and the play icon are hidden whatever the counts.
        if (infoListBean.getCanShowVideo() == 1) {
            holder.ivIconPlay.setVisibility(View.VISIBLE);
            holder.rlIconBottom.setVisibility(View.VISIBLE);
        } else {
            holder.ivIconPlay.setVisibility(View.GONE);
            holder.rlIconBottom.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(infoListBean.getTitle());

        // Each flag is compared with 1 exactly, and any other value hides the tag; both branches
        // set visibility so a recycled row doesn't keep a previous record's tag.
        if (infoListBean.getJzShow() == 1) {
            holder.tvPrecise.setVisibility(View.VISIBLE);
        } else {
            holder.tvPrecise.setVisibility(View.GONE);
        }

        if (infoListBean.getTopShow() == 1) {
            holder.tvSetTop.setVisibility(View.VISIBLE);
        } else {
            holder.tvSetTop.setVisibility(View.GONE);
        }

        if (infoListBean.getYouxian() == 1) {
            holder.tvFrist.setVisibility(View.VISIBLE);
        } else {
            holder.tvFrist.setVisibility(View.GONE);
        }

        // REFUSED uses orange, CHECKING uses dark text, and any other state from getEnumById uses
        // the pass colour; all three show the enum's own content text.
        InfoStateEnum infoStateEnum = InfoStateEnum.getEnumById(infoListBean.getAuditState());
        if (infoStateEnum == InfoStateEnum.REFUSED) {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.common_orange));
            holder.tvState.setText(infoStateEnum.getContent());
        } else if (infoStateEnum == InfoStateEnum.CHECKING) {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.common_text_black_dark));
            holder.tvState.setText(infoStateEnum.getContent());
        } else {
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.card_state_pass_color));
            holder.tvState.setText(infoStateEnum.getContent());
        }

        // The failure reason line appears only when the message is non-empty, and it is hidden
        // again for recycled rows otherwise.
        if (StringUtil.isEmpty(infoListBean.getAuditFailMsg())){
            holder.tvFailReason.setVisibility(View.GONE);
        } else {
            holder.tvFailReason.setVisibility(View.VISIBLE);
            holder.tvFailReason.setText(infoListBean.getAuditFailMsg());
        }

        // The statistics below are filled whether or not this block is visible; showJZResult only
        // controls whether the block is shown.
        if (infoListBean.getShowJZResult() == 1) {
            holder.rlJZData.setVisibility(View.VISIBLE);
        } else {
            holder.rlJZData.setVisibility(View.GONE);
        }

        holder.tvTime.setText(infoListBean.getAddDate());
        holder.tvPv.setText(infoListBean.getPv());
        // Each label is prefixed here, and the value is appended exactly as the bean returns it,
        // with no formatting or rounding.
        holder.tvShowCount.setText("展示量 " + infoListBean.getCpcPv());
        holder.tvClickCount.setText("点击量 " + infoListBean.getCpcClick());
        holder.tvClickRate.setText("点击率 " + infoListBean.getCpcClickRate());
        holder.tvConsume.setText("消费 " + infoListBean.getConsume());
        holder.tvPreferential.setText("优惠 " + infoListBean.getCouponConsume());
        holder.tvClickPrice.setText("点击单价 " + infoListBean.getClickPrice());

        // Each click handler reads the position back from the view tag set at bind time and
        // fetches the record from mDatas when the click happens.
        holder.tvPropaganda.setTag(position);
        holder.tvPropaganda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_TG"));
                // Must be stored before showBootDialog, because the shared dialog's buttons act on
                // this position through onClick.
                mCurrentPrecisePosition = (int) v.getTag();
                showBootDialog();
            }
        });

        holder.tvShare.setTag(position);
        holder.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_FX"));
                int curPosition = (int) v.getTag();
                LogUmengAgent.ins().log(LogUmengEnum.TZLB_FX);
                // Title, content and URL are read from the record at click time. Only the two
                // listed platforms are offered, and the log events array pairs with them in the
                // same order.
                ShareEntity shareEntity = new ShareEntity(mDatas.get(curPosition).getTitle(), mDatas.get(curPosition).getShareContent(), mDatas.get(curPosition).getShareUrl());
                shareEntity.setmShareCode("SHXXSU");
                MYSHARE_MEDIA[] platform = {MYSHARE_MEDIA.WEIXIN, MYSHARE_MEDIA.WEIXIN_CIRCLE};
                LogUmengEnum[] logUmengEnum = {LogUmengEnum.TZLB_FX_WXHY, LogUmengEnum.TZLB_FX_WXPYQ};
                ShareCompUtils.getInstance().toShare(shareEntity, platform,logUmengEnum, mContext);
            }
        });

        holder.rlCard.setTag(position);
        holder.rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_XXDJ"));
                int curPosition = (int) v.getTag();
                LogUmengAgent.ins().log(LogUmengEnum.LOG_TZLB_TZQY);
                Map<String, String> map = new HashMap<>();
                // Only the infoId is passed to the detail page, as a string extra through
                // PageSwitchUtils.
                map.put("infoId", mDatas.get(curPosition).getInfoId());
                PageSwitchUtils.goToActivityWithString(mContext, InfoDetailActivity.class, map);
            }
        });

        holder.flIcon.setTag(position);
        holder.flIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                int curPosition = (int) v.getTag();
                // Cover taps do nothing unless video is enabled for the record, which matches the
                // badge being hidden in onBindViewHolder.
                if (mDatas.get(curPosition).getCanShowVideo() != 1) {
                    return;
                }
                LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_RK", "SP_POST"));
                String infoId = mDatas.get(curPosition).getInfoId();
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_SP"));
                Intent intent;
                // The stored switch is turned off before the rules page opens. While the switch is
                // on, the next cover tap opens the rules page, and later taps go straight to the
                // video page.
                if(VideoSpUtil.getInstance().getVideoPublishRuleSwitch(mContext)){
                    VideoSpUtil.getInstance().setVideoPublishRuleSwitch(mContext,false);
                    intent = new Intent(mContext, VideoPublishRuleActivity.class);
                }else{
                    intent = new Intent(mContext, CardVideoActivity.class);
                }
                intent.putExtra("infoId", infoId);
                // Passes the whole bean as a Serializable extra alongside its infoId; the cast
                // requires InfoListBean to be Serializable.
                intent.putExtra("infoBean", (Serializable) mDatas.get(curPosition));
                mContext.startActivity(intent);

            }
        });

        // View.setOnScrollChangeListener exists only from API 23, so older devices skip this
        // scroll event. On newer ones, an event is logged for each scroll change of the data
        // strip.
        if (Build.VERSION.SDK_INT >= 23) {
            holder.scvData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_LB", "TZ_SJ"));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the live size of the shared list, so the adapter must be notified
        // whenever that list changes.
        return mDatas.size();
    }

    /**
     * Looks up the row's child views once per inflated row, so rebinding a recycled row needs no
     * further findViewById calls.
     */
    class CardHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCard;
        FrameLayout flIcon;
        ImageView ivIcon;
        ImageView ivIconPlay;
        RelativeLayout rlIconBottom;
        LinearLayout llIconBottom;
        ImageView ivIconBottom;
        TextView tvIconText;
        HorizontalScrollView scvData;
        TextView tvTitle;
        TextView tvPrecise;
        TextView tvSetTop;
        TextView tvFrist;
        TextView tvTime;
        TextView tvPv;
        TextView tvState;
        TextView tvFailReason;
        RelativeLayout rlJZData;
        TextView tvShowCount;
        TextView tvClickCount;
        TextView tvClickRate;
        TextView tvConsume;
        TextView tvPreferential;
        TextView tvClickPrice;
        TextView tvPropaganda;
        TextView tvShare;

        public CardHolder(View itemView) {
            super(itemView);
            rlCard = (RelativeLayout) itemView.findViewById(R.id.rl_card);
            flIcon = (FrameLayout) itemView.findViewById(R.id.fl_icon);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            ivIconPlay = (ImageView) itemView.findViewById(R.id.iv_icon_play);
            rlIconBottom = (RelativeLayout) itemView.findViewById(R.id.rl_icon_bottom_bg);
            llIconBottom = (LinearLayout) itemView.findViewById(R.id.ll_bottom_video);
            ivIconBottom = (ImageView) itemView.findViewById(R.id.iv_icon_bottom);
            tvIconText = (TextView) itemView.findViewById(R.id.tv_icon);
            scvData = (HorizontalScrollView) itemView.findViewById(R.id.scv_data);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvPrecise = (TextView) itemView.findViewById(R.id.tv_precise);
            tvSetTop = (TextView) itemView.findViewById(R.id.tv_set_top);
            tvFrist = (TextView) itemView.findViewById(R.id.tv_frist);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvPv = (TextView) itemView.findViewById(R.id.tv_pv);
            tvState = (TextView) itemView.findViewById(R.id.tv_state);
            tvFailReason = (TextView) itemView.findViewById(R.id.tv_fail_reason);
            rlJZData = (RelativeLayout) itemView.findViewById(R.id.rl_jz_data);
            tvShowCount = (TextView) itemView.findViewById(R.id.tv_show_count);
            tvClickCount = (TextView) itemView.findViewById(R.id.tv_click_count);
            tvClickRate = (TextView) itemView.findViewById(R.id.tv_click_rate);
            tvConsume = (TextView) itemView.findViewById(R.id.tv_consume);
            tvPreferential = (TextView) itemView.findViewById(R.id.tv_preferential);
            tvClickPrice = (TextView) itemView.findViewById(R.id.tv_click_price);
            tvPropaganda = (TextView) itemView.findViewById(R.id.tv_propaganda);
            tvShare = (TextView) itemView.findViewById(R.id.tv_share);
        }
    }

    /**
     * Handles only the dialog buttons wired in setClickListener. Each promotion case logs the
     * choice, dismisses the dialog if it is showing, opens a page for the record at
     * mCurrentPrecisePosition, then sends a point event; the cancel case only dismisses. Relies on
     * showBootDialog having run first, since that creates mTgDialog and the promote click sets the
     * position.
     */
    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.tv_shuaxin:
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGCZ_JG", "TZ_TGCZ_SX"));
                if (mTgDialog.isShowing()) {
                    mTgDialog.dismiss();
                }
                LogUmengAgent.ins().log(LogUmengEnum.shuaxinxiangqing);
                // The refresh page opens as a hybrid page from a parameter map. The record id goes
                // under the key InfoId, and the display flags are passed as the string "true", not
                // as booleans.
                Map<String, Object> refreshParams = new HashMap<>();
                refreshParams.put("title", mContext.getResources().getString(R.string.info_fresh));
                refreshParams.put("url", "https://mrefreshmgr.vip.example/m/common/refresh");
                refreshParams.put("InfoId", mDatas.get(mCurrentPrecisePosition).getInfoId());
                refreshParams.put("isTitleBarShow", "true");
                refreshParams.put("isTitleCloseShow", "true");
                refreshParams.put("isClearCache", "true");
                refreshParams.put("mrefreshmgr.vip.58", "mrefreshmgr.vip.58");
                mContext.startActivity(CommonHybridActicity.newIntent(mContext,refreshParams));
                WMDAUtils.points(7819, mContext, WMDAUtils.getParamMap(mContext, null));
                break;
            case R.id.tv_jingzhun:
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGCZ_JG", "TZ_TGCZ_JZ"));
                if (mTgDialog.isShowing()) {
                    mTgDialog.dismiss();
                }
                LogUmengAgent.ins().log(LogUmengEnum.LOG_TZLB_JZ);
                Map<String, String> map = new HashMap<>();
                map.put("infoId", mDatas.get(mCurrentPrecisePosition).getInfoId());
                PageSwitchUtils.goToActivityWithString(mContext, PrecisionPromoteActivity.class, map);
                WMDAUtils.points(7817, mContext, WMDAUtils.getParamMap(mContext, null));
                break;
            case R.id.tv_zhiding:
                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGCZ_JG", "TZ_TGCZ_ZD"));
                if (mTgDialog.isShowing()) {
                    mTgDialog.dismiss();
                }
                LogUmengAgent.ins().log(LogUmengEnum.LOG_TZLB_ZD);
                // Top promotion appends the record's infoId to a fixed page path and opens it in
                // the generic hybrid page with its own title.
                Intent intent = CommonHybridActicity.newIntent(mContext, "https://mcube.example/cube/infotop/loadpage/17131403/" + mDatas.get(mCurrentPrecisePosition).getInfoId(), "置顶推广", "true");
                mContext.startActivity(intent);
                WMDAUtils.points(7818, mContext, WMDAUtils.getParamMap(mContext, null));
                break;
            case R.id.tv_frist:

                LogUmengAgent.ins().log(LogUmengEnum.TZ.getEventid(), LogUmengAgent.ins().genKeyValueMap("TZ_TGCZ_JG", "TZ_TGCZ_YXTS"));
                if (mTgDialog.isShowing()) {
                    mTgDialog.dismiss();
                }
                // The priority promotion URL carries the record's infoId and the current user id
                // as query parameters, built by string concatenation.
                String url = "https://promotionplus.vip.example/promotionplus/m/initpromotion?source=5" +
                        "&infoId=" + mDatas.get(mCurrentPrecisePosition).getInfoId() + "&userId=" + UserUtils.getUserId(mContext);
                Log.d("优先推送"," f url:"+url);

                LogUmengAgent.ins().log(LogUmengEnum.shuaxinxiangqing);
                Map<String, Object> frist = new HashMap<>();
                frist.put("title", "优先推广");
                frist.put("url", url);
                frist.put("InfoId", mDatas.get(mCurrentPrecisePosition).getInfoId());
                frist.put("isTitleBarShow", "true");
                frist.put("isTitleCloseShow", "true");
                frist.put("isClearCache", "true");
                // Opened through FristPromoteActivity, not the generic hybrid activity, using the
                // same parameter keys as the refresh case plus the URL built above.
                mContext.startActivity(FristPromoteActivity.newIntent(mContext,frist));
                WMDAUtils.points(7820, mContext, WMDAUtils.getParamMap(mContext, null));
                break;
            // Cancel only closes the dialog; it logs nothing and leaves mCurrentPrecisePosition
            // unchanged until the next promote tap.
            case R.id.tv_quxiao:
                if (mTgDialog.isShowing()) {
                    mTgDialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the bottom sheet only once. It inflates the content with a null parent, wires its
     * buttons to this adapter, stretches the content to the full screen width in pixels, and pins
     * the window to the bottom with the slide animation style. Later calls only show the existing
     * dialog if it isn't already visible, so repeated taps don't stack dialogs.
     */
    public void showBootDialog() {
        if (mTgDialog == null) {
            mTgDialog = new Dialog(mContext, R.style.BottomDialog);
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom_tuiguang, null);
            setClickListener(contentView);
            mTgDialog.setContentView(contentView);
            // Read after setContentView so that the root view, which was inflated without a
            // parent, has layout params whose width can be edited.
            ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
            layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
            contentView.setLayoutParams(layoutParams);
            mTgDialog.getWindow().setGravity(Gravity.BOTTOM);
            mTgDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        }
        if (!mTgDialog.isShowing()) {
            mTgDialog.show();
        }
    }

    /**
     * Registers the adapter for all five dialog buttons; onClick's switch needs a case for every
     * id wired here, or that button does nothing.
     */
    private void setClickListener(View contentView) {
        contentView.findViewById(R.id.tv_jingzhun).setOnClickListener(this);
        contentView.findViewById(R.id.tv_zhiding).setOnClickListener(this);
        contentView.findViewById(R.id.tv_shuaxin).setOnClickListener(this);
        contentView.findViewById(R.id.tv_frist).setOnClickListener(this);
        contentView.findViewById(R.id.tv_quxiao).setOnClickListener(this);
    }
}
