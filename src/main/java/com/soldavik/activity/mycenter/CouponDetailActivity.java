/*
 * Shows the details of either a points-exchange card or a user coupon, chosen by the action extra,
 * and drives one bottom button from the item's state. onCreate reads the extras, binds the views
 * and the title bar, and then getData sends one GET request; the parsed data is stored in a field
 * and rendered by initExchangeData or initCouponData. For an exchange card, the button opens a
 * confirm dialog that calls the cash endpoint, posts ExchangeSuccessEvent, shows a success dialog
 * and fetches again. For a coupon, the button either claims it (then fetches again with
 * coupon_type set to 2) or copies its code and opens HomepageActivity. The id, mAction,
 * coupon_type and the two data fields are shared by all these steps.
 */
package com.soldavik.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.bean.CardObtainResponse;
import com.soldavik.bean.CashcardsResponse;
import com.soldavik.bean.CouponDetailData;
import com.soldavik.bean.CouponDetailResponse;
import com.soldavik.bean.ExchangeDetailData;
import com.soldavik.bean.ExchangeDetailResponse;
import com.soldavik.utils.CouponStateEnum;
import com.soldavik.utils.ExchangeStateEnum;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.DpPxUtil;
import com.utils.JumpInfoListAction;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.CouponObtainEvent;
import com.utils.eventbus.ExchangeSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class CouponDetailActivity extends BaseActivity {
    private static final String TAG = CouponDetailActivity.class.getSimpleName();
    /**
     * Key of the extra that picks which detail is loaded; its value must equal EXCHANGE_ACTION or
     * COUPON_ACTION, otherwise getData sends no request and the views keep their layout defaults.
     */
    public static final String COUPON_DETAIL_ACTION = "action";
    public static final String EXCHANGE_ACTION = "exchange_action";
    public static final String COUPON_ACTION = "coupon_action";
    /**
     * Key of the int state that initCouponData passes to CouponStateEnum.getEnumByState; the
     * exchange path never reads it.
     */
    public static final String COUPON_DETAIL_TYPE = "coupon_type";
    /**
     * Key of the id that is sent as "id" to the exchange info and cash endpoints and as "cardId"
     * to the coupon detail endpoint.
     */
    public static final String COUPON_DETAIL_ID = "id";

    /**
     * Passes 1 as coupon_type, the same default getExtraData uses when the extra is absent.
     */
    public static Intent newIntent(Context context, String action,String id) {
        return newIntent(context,action,id,1);
    }

    public static Intent newIntent(Context context, String action, String id, int coupon_type) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        intent.putExtra(COUPON_DETAIL_ACTION, action);
        intent.putExtra(COUPON_DETAIL_ID, id);
        intent.putExtra(COUPON_DETAIL_TYPE, coupon_type);
        return intent;
    }

    private TitleBar mTBCouponDetail;
    private TextView mTVCouponPrice;
    private TextView mTVExchangeTime;
    private TextView mTVExchageSurplus;
    private TextView mTVExchageCondition;
    private TextView mTVCouponIntegral;
    private LinearLayout mLLExchangeDetailContent;
    private TextView mbBtnExchangeDetail;
    private String mAction;
    /**
     * Set only by a successful exchange info response; showConfirmDialog reads it, and its button
     * listener is only attached after this field is filled.
     */
    private ExchangeDetailData exchangeDetailData;
    private CouponDetailData couponDetailData;
    private String id;
    /**
     * Starts as the intent value and is overwritten with 2 after a coupon is claimed, so a later
     * render maps the new value.
     */
    private int coupon_type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: the extras must be read before initData because the request uses
        // mAction and id, and initView must run before initTitleBar, which uses mTBCouponDetail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_detail);
        getExtraData();
        initView();
        initTitleBar();
        initData();
    }

    private void getExtraData() {
        mAction = getIntent().getStringExtra(COUPON_DETAIL_ACTION);
        // Falls back to 1 when the caller used an intent without this extra.
        coupon_type = getIntent().getIntExtra(COUPON_DETAIL_TYPE, 1);
        id = getIntent().getStringExtra(COUPON_DETAIL_ID);
    }

    private void initView() {
        mTBCouponDetail = (TitleBar) findViewById(R.id.tb_exchange_detail);
        mTVCouponPrice = (TextView) findViewById(R.id.tv_exchange_detail_price);
        mTVExchangeTime = (TextView) findViewById(R.id.tv_exchange_detail_time);
        mTVExchageSurplus = (TextView) findViewById(R.id.tv_exchange_detail_surplus);
        mTVExchageCondition = (TextView) findViewById(R.id.tv_exchange_detail_condition);
        mTVCouponIntegral = (TextView) findViewById(R.id.tv_exchange_detail_integral);
        mbBtnExchangeDetail = (TextView) findViewById(R.id.tv_exchange_detail);
        mLLExchangeDetailContent = (LinearLayout) findViewById(R.id.ll_exchange_detail_content);
    }

    private void initData() {
        getData();
    }

    private void initTitleBar() {
        // Back clicks are logged to both analytics agents before onBackPressed runs.
        mTBCouponDetail.setImmersive(true);
        mTBCouponDetail.setBackgroundColor(Color.WHITE);
        mTBCouponDetail.setLeftImageResource(R.mipmap.title_back);
        mTBCouponDetail.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.DH_YHQXQ_FH);
                onBackPressed();
            }
        });
        mTBCouponDetail.setTitle("优惠劵详情");
        mTBCouponDetail.setTitleColor(Color.BLACK);
        mTBCouponDetail.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void getData() {
        // The constant is compared first, so a null mAction (no extra given) falls through both
        // branches without a NullPointerException.
        if (EXCHANGE_ACTION.equals(mAction)) {//通宝兑换
            getExchangeData();
        } else if (COUPON_ACTION.equals(mAction)) {//优惠劵
            getCouponData();
        }
    }

    private void getExchangeData() {
        GetRequest getRequest = OkHttpUtils.get("https://merchant.example/app/cashcards/info");
        getRequest.params("id", id).execute(new DialogCallback<ExchangeDetailResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, ExchangeDetailResponse exchangeDetailResponse, Request request, Response response) {
                // A null response or a null data object only shows a toast, and the fields and
                // views stay as they were.
                if (exchangeDetailResponse != null && exchangeDetailResponse.getData() != null) {
                    exchangeDetailData = exchangeDetailResponse.getData();
                    initExchangeData();
                } else {
                    ToastUtils.showShortToast("获取信息异常，请稍后再试");
                }
            }
        });
    }

    private void getCouponData() {
        GetRequest getRequest = OkHttpUtils.get("https://merchant.example/app/prize/usercard/detail");
        // This endpoint names its parameter "cardId", while the exchange endpoints use "id".
        getRequest.params("cardId", id).execute(new DialogCallback<CouponDetailResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, CouponDetailResponse couponDetailResponse, Request request, Response response) {
                if (couponDetailResponse != null && couponDetailResponse.getData() != null) {
                    couponDetailData = couponDetailResponse.getData();
                    initCouponData();
                } else {
                    ToastUtils.showShortToast("获取信息异常，请稍后再试");
                }
            }
        });
    }

    private void initExchangeData() {
        mTVCouponPrice.setText(exchangeDetailData.getName());
        mTVExchangeTime.setText("兑换截止" + exchangeDetailData.getValidDate());
        mTVExchageSurplus.setText("(剩余" + exchangeDetailData.getUseCount() + "张)");
        mTVExchageCondition.setText(exchangeDetailData.getUseDescribe());
        // The points label is only set when a score is present; otherwise mTVCouponIntegral keeps
        // its previous text.
        if (StringUtil.isNotEmpty(exchangeDetailData.getUseScore())) {
            SpannableString spannableString = new SpannableString(exchangeDetailData.getUseScore() + " 通宝");
            // The size span covers only the score digits; for example, a score of "200" gives "200
            // 通宝", and the span 0..3 enlarges "200" to 30dp (converted to px) while " 通宝" keeps
            // the default size.
            spannableString.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 30)), 0, exchangeDetailData.getUseScore().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//第二个参数0是从哪个字符开始  第三个参数是到哪个字符结束
            mTVCouponIntegral.setText(spannableString);
        }
        // The container is cleared first because getData runs again after an exchange, and the
        // rows would otherwise be duplicated.
        mLLExchangeDetailContent.removeAllViews();
        // Each description string becomes one horizontal row made of a bullet image (10dp top
        // margin, 5dp right margin) followed by gray text (5dp top margin).
        for (String cardDescribe : exchangeDetailData.getCardDescribe()) {
            LinearLayout linearLayout = new LinearLayout(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.dynamic_rule_shape);
            LinearLayout.LayoutParams itemContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemContentParams.setMargins(0, DpPxUtil.dip2px(this, 10), DpPxUtil.dip2px(this, 5), 0);
            imageView.setLayoutParams(itemContentParams);
            linearLayout.addView(imageView);
            TextView textView = new TextView(this);
            textView.setText(cardDescribe);
            textView.setTextColor(getResources().getColor(R.color.common_text_gray));
            LinearLayout.LayoutParams itemTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemTextParams.setMargins(0, DpPxUtil.dip2px(this, 5), 0, 0);
            textView.setLayoutParams(itemTextParams);
            linearLayout.addView(textView);
            mLLExchangeDetailContent.addView(linearLayout);
        }
        // Only the DONE state gets the orange background and the listener that opens the confirm
        // dialog; every other state shows a gray button that cannot be clicked.
        ExchangeStateEnum stateEnum = ExchangeStateEnum.getEnumByState(exchangeDetailData.getState());
        mbBtnExchangeDetail.setText(stateEnum.getContent());
        if (stateEnum == ExchangeStateEnum.DONE) {
            mbBtnExchangeDetail.setClickable(true);
            mbBtnExchangeDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    LogUmengAgent.ins().log(LogUmengEnum.DH_YHQXQ_LJDH);
                    showConfirmDialog(id);
                }
            });
            mbBtnExchangeDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_orange_selector));
        } else {
            mbBtnExchangeDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gray_button));
            mbBtnExchangeDetail.setClickable(false);
        }
    }

    private void initCouponData() {
        mTVCouponPrice.setText(couponDetailData.getName());
        // The coupon layout hides the deadline, remaining count and points views, which only the
        // exchange data fills.
        mTVExchangeTime.setVisibility(View.GONE);
        mTVExchageSurplus.setVisibility(View.GONE);
        // The loop below builds the same bullet rows as initExchangeData, using the coupon's
        // explain list.
        mTVExchageCondition.setText(couponDetailData.getDescribe());
        mTVCouponIntegral.setVisibility(View.GONE);
        mLLExchangeDetailContent.removeAllViews();
        for (String cardDescribe : couponDetailData.getExplain()) {
            LinearLayout linearLayout = new LinearLayout(this);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.dynamic_rule_shape);
            LinearLayout.LayoutParams itemContentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemContentParams.setMargins(0, DpPxUtil.dip2px(this, 10), DpPxUtil.dip2px(this, 5), 0);
            imageView.setLayoutParams(itemContentParams);
            linearLayout.addView(imageView);
            TextView textView = new TextView(this);
            textView.setText(cardDescribe);
            textView.setTextColor(getResources().getColor(R.color.common_text_gray));
            LinearLayout.LayoutParams itemTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            itemTextParams.setMargins(0, DpPxUtil.dip2px(this, 5), 0, 0);
            textView.setLayoutParams(itemTextParams);
            linearLayout.addView(textView);
            mLLExchangeDetailContent.addView(linearLayout);
        }
        // The state comes from coupon_type (intent extra or the value set after a claim), not from
        // the detail response.
        final CouponStateEnum stateEnum = CouponStateEnum.getEnumByState(coupon_type);
        mbBtnExchangeDetail.setText(stateEnum.getContent());
        // An expired coupon gets a gray, unclickable button; any other state is orange and
        // clickable, and it then splits into claim (TOTAKE) or copy-code behaviour.
        if (stateEnum == CouponStateEnum.OUT_OF_DATE) {//过期
            mbBtnExchangeDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_gray_button));
            mbBtnExchangeDetail.setClickable(false);
        } else {
            mbBtnExchangeDetail.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_orange_selector));
            mbBtnExchangeDetail.setClickable(true);
            if (stateEnum == CouponStateEnum.TOTAKE) {//未领取
                mbBtnExchangeDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        LogUmengAgent.ins().log(LogUmengEnum.WDYHQ_DLQ_MFLQ);
                        GetRequest getRequest = OkHttpUtils.get("https://merchant.example/app/prize/usercard/obtain");
                        // The claim request sends the id from the fetched detail, not the intent
                        // id.
                        getRequest.params("cardIds", couponDetailData.getId())
                                .execute(new DialogCallback<CardObtainResponse>(CouponDetailActivity.this) {
                                    @Override
                                    public void onResponse(boolean isFromCache, CardObtainResponse cardObtainResponse, Request request, Response response) {
                                        // A claim counts as successful only when the response data
                                        // reports getIsSuccess() equal to 1; any other value, or a
                                        // null response or data, gives the failure toast.
                                        if (cardObtainResponse != null && cardObtainResponse.getData() != null && cardObtainResponse.getData().getIsSuccess() == 1) {
                                            ToastUtils.showShortToast("领取成功");
                                            // CouponObtainEvent is posted so that EventBus
                                            // subscribers can react to the claim.
                                            EventBus.getDefault().post(new CouponObtainEvent());
                                            // coupon_type is changed before getCouponData so that
                                            // the refetch renders with the new value; the refetch
                                            // rebuilds the rows and reassigns the button.
                                            coupon_type=2;
                                            getCouponData();
                                        } else {
                                            ToastUtils.showShortToast("领取失败，请重新进入页面");
                                        }
                                    }
                                });
                    }
                });
            } else {//未使用
                mbBtnExchangeDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        LogUmengAgent.ins().log(LogUmengEnum.YLQYHQXQ_FZQM);
                        // The system clipboard service is an android.content.ClipboardManager,
                        // which extends the android.text class used here, so the cast holds.
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setText(couponDetailData.getCardCode());
                        ToastUtils.showShortToast("复制成功");
                        // HomepageActivity is started without finishing this screen.
                        startActivity(new Intent(CouponDetailActivity.this,HomepageActivity.class));
                        // JumpInfoListAction is posted 100 ms after startActivity instead of at
                        // once, on a Handler bound to the main thread's looper.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                EventBus.getDefault().post(new JumpInfoListAction(""));
                            }
                        }, 100);
                    }
                });
            }
        }
    }

    /**
     * Kept as a field so that the cancel callback can dismiss the dialog it belongs to.
     */
    CommonDialog confirmDialog;

    /**
     * A new dialog is built on each call; the id parameter is the field value passed by the DONE
     * button listener and is sent to the cash endpoint.
     */
    public void showConfirmDialog(final String id) {
        confirmDialog = new CommonDialog(this);
        confirmDialog.setBtnCancelColor(R.color.common_text_gray);
        // The message uses the name and score from exchangeDetailData, which must already be
        // loaded.
        confirmDialog.setContent("兑换" + exchangeDetailData.getName() + "，需消耗您" + exchangeDetailData.getUseScore() + "通宝~");
        confirmDialog.setContentColor(getResources().getColor(R.color.black));
        confirmDialog.setTitle("通宝兑换");
        confirmDialog.setBtnCancelColor(R.color.common_text_gray);
        confirmDialog.setBtnSureText("立即兑换");
        confirmDialog.setBtnSureColor(R.color.tab_selected_text);
        confirmDialog.setBtnCancelText("取消");
        confirmDialog.setBtnCancelColor(getResources().getColor(R.color.black));
        confirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                LogUmengAgent.ins().log(LogUmengEnum.KJDHTC_LJDH);
                GetRequest getRequest = OkHttpUtils.get("https://merchant.example/app/cashcards/cash");
                getRequest.params("id", id).execute(new DialogCallback<CashcardsResponse>(CouponDetailActivity.this) {
                    @Override
                    public void onResponse(boolean isFromCache, CashcardsResponse cashcardsResponse, Request request, Response response) {
                        if (cashcardsResponse != null && cashcardsResponse.getData() != null) {
                            // Only a cash state of 0 is treated as success; any other state, or a
                            // null response, gives no feedback here.
                            if (cashcardsResponse.getData().getCashInfoState() == 0) {
                                // The event, the success dialog and the refetch happen together;
                                // the refetch keeps mAction, so the exchange button is redrawn
                                // from the new state.
                                EventBus.getDefault().post(new ExchangeSuccessEvent());
                                showDialog();
                                getData();
                            }
                        }
                    }
                });
            }

            @Override
            public void onDialogClickCancel() {
                LogUmengAgent.ins().log(LogUmengEnum.KJDHTC_QX);
                confirmDialog.dismiss();
            }
        });
        if (confirmDialog.isShowing() == false)
            confirmDialog.show();
    }

    /**
     * Built the first time it is needed and reused, so later successes show the same instance.
     */
    CommonDialog dialog;

    public void showDialog() {
        // Both buttons close this screen: the sure button only calls finish, and the cancel button
        // also opens PersonalCouponActivity with "FROM_EXCHANGE_RESULT" and 2.
        if (dialog == null) {
            dialog = new CommonDialog(this);
            dialog.setBtnCancelColor(R.color.common_text_gray);
            dialog.setContent("兑换成功，您可到\"我的优惠劵\"中进行查看。");
            dialog.setContentColor(R.color.common_text_gray);
            dialog.setTitle("兑换成功");
            dialog.setBtnCancelColor(R.color.common_text_gray);
            dialog.setBtnSureText("继续兑换");
            dialog.setBtnSureColor(R.color.tab_selected_text);
            dialog.setBtnCancelText("去查看");
            dialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    finish();
                }

                @Override
                public void onDialogClickCancel() {
                    finish();
                    startActivity(PersonalCouponActivity.newIntent(CouponDetailActivity.this, "FROM_EXCHANGE_RESULT", 2));
                }
            });
        }

        // show is skipped while the reused dialog is still on screen.
        if (dialog.isShowing() == false)
            dialog.show();
    }

    @Override
    public BaseModel createModel() {
        return null;
    }
}
