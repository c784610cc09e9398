/*
 * Renders a user's coupons in one of three states (pending, claimed, expired), fixed when the
 * adapter is built, and handles the two row actions. Tapping a row opens the detail screen with
 * that state. Tapping the action text while pending sends a claim request and posts
 * CouponObtainEvent on success. Tapping it while claimed copies the coupon code, opens the home
 * screen and, 100 ms later, posts a JumpInfoListAction on the event bus. All text and colours come
 * from the row's CouponListData in bindDataToItemView.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.activity.mycenter.CouponDetailActivity;
import com.soldavik.bean.CouponListData;
import com.soldavik.bean.CouponObtainResponse;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.JumpInfoListAction;
import com.utils.ToastUtils;
import com.utils.eventbus.CouponObtainEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds coupon rows. Text, colours and click behaviour depend on the list's card state, so every
 * row in the list is shown in the same state.
 */
public class CouponListAdapter extends BaseRecyclerViewAdapter<CouponListData, CouponListAdapter.CouponViewHolder> {
    /**
     * 待领取
     */
    private static final int PEDING_RECEIVE = 1;
    /**
     * 已领取
     */
    private static final int RECEIVED = 2;
    /**
     * 已过期
     */
    private static final int OUTOF_DATE = 3;
    /**
     * Kept as an Activity because obtainCoupon hands it to DialogCallback and the copy action
     * starts the home screen from it; the bind code otherwise uses the inherited context field.
     */
    private Activity mContext;
    /**
     * One of PEDING_RECEIVE, RECEIVED or OUTOF_DATE; any other value falls to the default branch,
     * so rows show only name, end time and description with no state styling.
     */
    private int cardState;

    public CouponListAdapter(Activity context, ArrayList<CouponListData> mList, int cardState) {
        super(context, mList);
        this.mContext = context;
        this.cardState = cardState;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(inflateItemView(parent, R.layout.personal_coupon_item));
    }

    @Override
    protected void bindDataToItemView(CouponViewHolder couponViewHolder, int position) {
        final CouponListData couponListBean=getItem(position);
        couponViewHolder.setText(R.id.tv_coupon_value, couponListBean.getName());
        couponViewHolder.setText(R.id.tv_coupon_time, couponListBean.getEndTime());
        // Because cardState never changes after construction, a recycled row view only ever
        // receives settings from this one branch, so no branch has to undo what another sets, such
        // as the unavailable background or the hidden action text.
        switch (cardState) {
            case PEDING_RECEIVE:
                couponViewHolder.tvCouponIntegralExchange.setText("免费领取");
                couponViewHolder.tvCouponIntegralExchange.setTextColor(context.getResources().getColorStateList(R.color.coupon_integral_exchange_txtcolor));
                couponViewHolder.setVisible(R.id.iv_coupon_status, false);
                couponViewHolder.tvCouponNumber.setVisibility(View.GONE);
                couponViewHolder.tvCouponCondition.setTextColor(context.getResources().getColor(R.color.lc_666666));
                break;
            case RECEIVED:
                couponViewHolder.tvCouponIntegralExchange.setText("复制券码");
                couponViewHolder.tvCouponIntegralExchange.setTextColor(context.getResources().getColorStateList(R.color.coupon_integral_exchange_txtcolor));
                couponViewHolder.setVisible(R.id.iv_coupon_status, false);
                couponViewHolder.tvCouponNumber.setVisibility(View.VISIBLE);
                // The code is shown for claimed and expired coupons; the pending branch hides the
                // number view instead.
                couponViewHolder.setText(R.id.tv_coupon_number, "券码：" + couponListBean.getCardCode());
                couponViewHolder.tvCouponCondition.setTextColor(context.getResources().getColor(R.color.lc_666666));
                break;
            case OUTOF_DATE:
                // Hiding the action text leaves expired rows with only the row click; the action
                // listener's switch below has no case for this state either.
                couponViewHolder.setVisible(R.id.tv_coupon_integral_exchange, false);
                couponViewHolder.setVisible(R.id.iv_coupon_status, true);
                couponViewHolder.llCouponItem.setBackgroundResource(R.mipmap.coupon_bg_unavailable);
                couponViewHolder.tvCouponNumber.setVisibility(View.VISIBLE);
                couponViewHolder.setText(R.id.tv_coupon_number, "券码：" + couponListBean.getCardCode());
                couponViewHolder.tvCouponCondition.setTextColor(context.getResources().getColor(R.color.lc_cccccc));
                break;
            default:
                break;
        }
        // Set after the switch so every state, including unknown ones, shows the condition text;
        // only its colour varies by state.
        couponViewHolder.setText(R.id.tv_coupon_condition, couponListBean.getDescribe());
        ((View)couponViewHolder.llCouponItem).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The detail screen receives the same state, so it opens in the mode this list is
                // showing.
                context.startActivity(CouponDetailActivity.newIntent(context, "coupon_action", couponListBean.getId(), cardState));
            }
        });
        // The action text does different work per state: claim for pending, copy and jump for
        // claimed; any other state does nothing beyond the click tracking.
        couponViewHolder.tvCouponIntegralExchange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                switch (cardState) {
                    case PEDING_RECEIVE:
                        LogUmengAgent.ins().log(LogUmengEnum.WDYHQ_DLQ_MFLQ);
                        obtainCoupon(couponListBean.getId());
                        break;
                    case RECEIVED:
                        LogUmengAgent.ins().log(LogUmengEnum.YLQYHQ_FZQM);
                        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // 将文本内容放到系统剪贴板里。
                        cm.setText(couponListBean.getCardCode());
                        Toast.makeText(context, "复制成功!", Toast.LENGTH_LONG).show();
                        // After copying, the user is sent to the home screen; the
                        // JumpInfoListAction is posted 100 ms later through a Handler on the
                        // clicking thread's looper rather than at once.
                        mContext.startActivity(new Intent(mContext, HomepageActivity.class));
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                EventBus.getDefault().post(
                                        new JumpInfoListAction(""));
                            }
                        }, 100);
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 领取优惠券
     * @param cardIds
     */
    private void obtainCoupon(String cardIds){
        // cardIds carries the single id of the clicked row as one query parameter.
        GetRequest getRequest= OkHttpUtils.get("https://api.example/app/prize/usercard/obtain");
        // DialogCallback is built on the Activity, and the parsed body arrives in onResponse
        // below.
        getRequest.params("cardIds",cardIds).execute(new DialogCallback<CouponObtainResponse>(mContext) {
            @Override
            public void onResponse(boolean isFromCache, CouponObtainResponse bean, Request request, Response response) {
                // Three outcomes: isSuccess of 1 posts CouponObtainEvent and shows a success
                // toast; any other isSuccess shows a failure toast; a null body or null data shows
                // a generic error toast.
                if(bean!=null&&bean.getData()!=null){
                    if(bean.getData().getIsSuccess()==1){
                        EventBus.getDefault().post(new CouponObtainEvent());
                        ToastUtils.showShortToast("领取成功");
                    }else {
                        ToastUtils.showShortToast("领取失败");
                    }
                }else {
                    ToastUtils.showShortToast("获取信息异常，请稍后再试");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null list so an adapter built with null shows nothing instead of
        // failing.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks each child view up once per inflated row; bindDataToItemView mixes these fields with
     * the id-based setText and setVisible helpers of the base holder.
     */
    public class CouponViewHolder extends SparseArrayViewHolder {
        LinearLayout llCouponItem;
        TextView tvCouponValue;
        TextView tvCouponTime;
        TextView tvCouponNumber;
        TextView tvCouponCondition;
        TextView tvCouponIntegralExchange;
        TextView tvCouponIntegralDetail;
        ImageView ivCouponStatus;

        public CouponViewHolder(View itemView) {
            super(itemView);
            llCouponItem = itemView.findViewById(R.id.ll_coupon_item);
            tvCouponValue = itemView.findViewById(R.id.tv_coupon_value);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            tvCouponNumber = itemView.findViewById(R.id.tv_coupon_number);
            tvCouponIntegralExchange = itemView.findViewById(R.id.tv_coupon_integral_exchange);
            tvCouponIntegralDetail = itemView.findViewById(R.id.tv_coupon_integral_detail);
            ivCouponStatus = itemView.findViewById(R.id.iv_coupon_status);
            tvCouponCondition = itemView.findViewById(R.id.tv_coupon_condition);
        }
    }
}
