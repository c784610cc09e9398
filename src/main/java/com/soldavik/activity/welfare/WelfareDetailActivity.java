/*
 * Shows the details of a single welfare prize and lets the user exchange it. On creation the
 * activity binds its views, sets up the picture carousel and three reusable dialogs, then fetches
 * the prize detail using the prize id passed in the launch Intent. The response fills the title,
 * the styled price, the stock, the description sections with their anchored tabs, and the exchange
 * button. Pressing the button leads, directly or through a confirmation dialog, to a
 * WelfareEnsureDialogEvent on EventBus, which triggers the exchange request. The loaded
 * WelFareDetail is shared by every later step, and onDestroy sends a summary log if one was
 * loaded.
 */
package com.soldavik.activity.welfare;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braretec.callback.DialogCallback;
import com.db.helper.AppLogDetailDaoOperate;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.bean.welfare.PicDetail;
import com.soldavik.bean.welfare.WelFareDetail;
import com.soldavik.bean.welfare.WelFareDetailResponse;
import com.soldavik.bean.welfare.WelfareExchangeData;
import com.soldavik.bean.welfare.WelfareExchangeResponse;
import com.soldavik.utils.WelfareExchangeDialogUtil;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.cache.CacheMode;
import com.okhttputils.request.GetRequest;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.WelfareEnsureDialogEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.anchor.Anchor;
import com.view.anchor.ObservableScrollView;
import com.view.anchor.ScrollViewListener;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.Util;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.view.rollerview.hintview.ColorPointHintView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class WelfareDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which newIntent stores the prize id and getDataFromServer reads it
     * back.
     */
    public static final String PRIZE_ID                 = "prizeId";
    @BindView(R.id.rl_tb_welfare_detail)
    RelativeLayout             rlTbWelfareDetail;
    @BindView(R.id.iv_welfare_detail_cancel)
    ImageView                  ivWelfareDetailCancel;
    @BindView(R.id.tv_welfare_detail_center)
    TextView                   tvWelfareDetailCenter;
    @BindView(R.id.iv_welfare_detail_share)
    ImageView                  ivWelfareDetailShare;
    @BindView(R.id.divider_welfare_detail)
    View                       dividerWelfareDetail;

    /**
     * Shows server messages and non-zero exchange statuses, for both the detail request and the
     * exchange request.
     */
    private CommonDialog commonDialog;
    /**
     * Shows the message returned after a successful exchange of a virtual prize.
     */
    private CommonDialog mKnownDialog;
    /**
     * Confirmation dialog shown before exchanging a virtual prize, stating how many 通宝 the
     * exchange costs.
     */
    private CommonDialog mEnsureDialog;

    @BindView(R.id.rpv_welfare_detail)
    RollPagerView              rpvWelfareDetail;

    @BindView(R.id.sl_welfare_detail)
    ObservableScrollView       slWelfareDetail;
    @BindView(R.id.tl_welfare_detail_outside_tab)
    TabLayout                  tlWelfareDetailOutsideTab;
    @BindView(R.id.v_welfare_detail_outside_tab_line)
    View                       vWelfareDetailOutsideTabLine;
    @BindView(R.id.tv_welfare_detail_title)
    TextView                   tvWelfareDetailTitle;
    @BindView(R.id.tv_welfare_detail_price)
    TextView                   tvWelfareDetailPrice;
    @BindView(R.id.tv_welfare_detail_cate_city_time)
    TextView                   tvWelfareDetailCateCityTime;
    @BindView(R.id.tv_welfare_detail_state)
    TextView                   tvWelfareDetailState;
    @BindView(R.id.tl_welfare_detail_inside_tab)
    TabLayout                  tlWelfareDetailInsideTab;
    @BindView(R.id.ll_welfare_detail_desc)
    LinearLayout               llWelfareDetailDesc;
    @BindView(R.id.tv_welfare_detail_desc)
    TextView                   tvWelfareDetailDesc;
    @BindView(R.id.ll_welfare_detail_desc_pic)
    LinearLayout               llWelfareDetailDescPic;
    @BindView(R.id.tv_welfare_detail_exchange_desc)
    TextView                   tvWelfareDetailExchangeDesc;
    @BindView(R.id.rl_welfare_detail_bottom_tab)
    RelativeLayout             rlWelfareDetailBottomTab;
    @BindView(R.id.tv_welfare_detail_exchange)
    TextView                   tvWelfareDetailExchange;
    @BindView(R.id.rl_welfare_detail_pic)
    RelativeLayout             rlWelfareDetailPic;
    @BindView(R.id.rl_welfare_detail_exchange_detail)
    RelativeLayout             rlWelfareExchangeDetail;

    LoopPagerAdapter           loopPagerAdapter;
    /**
     * Backing list for the carousel adapter; it is cleared and refilled in bindDataToView, and
     * getRealCount and getView read from it.
     */
    List<PicDetail>            picList           = new ArrayList<>();

    /**
     * Set only when the detail request parses successfully; it stays null if the request fails or
     * returns no data.
     */
    private WelFareDetail      welFareDetail;

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscription made in onCreate so the destroyed activity no
        // longer receives WelfareEnsureDialogEvent.
        EventBus.getDefault().unregister(this);
        // The summary log is sent only when a detail was loaded, because its title and price come
        // from that detail.
        if (welFareDetail != null){
            Map<String, Object> data=new HashMap<>();
            data.put("title", welFareDetail.getName());
            data.put("price", welFareDetail.getEqualValue());
            data.put("entryTime", "");
            //0：点击兑换按钮前，1:点击兑换按钮后
            data.put("isClick",isClick);
            // isExchange is a static flag read from WelfareExchangeDialogUtil, not from this
            // activity's own state.
            data.put("isExchange", WelfareExchangeDialogUtil.isExchange);
            data.put("userid", UserUtils.getUserId(this));
            HashMap<String, Object> totaldata=new HashMap<>();
            // The whole record is nested under the single key "flsc" before it is handed to the
            // log sender.
            totaldata.put("flsc",data);
            AppLogDetailDaoOperate.sendLogEnent(totaldata);}
        super.onDestroy();
    }

    @Override
    public BaseModel createModel() {
        // No BaseModel is used; all requests are issued directly from this activity.
        return null;
    }

    /**
     * Builds the launch Intent. The prize id must be non-empty, or getDataFromServer shows a toast
     * and sends no request.
     */
    public static Intent newIntent(Context context, String prizeId) {
        Intent intent = new Intent(context, WelfareDetailActivity.class);
        intent.putExtra(PRIZE_ID, prizeId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welfare_detail);
        // Registration happens before any request goes out, so ensureDialog can receive events
        // posted once the button is wired.
        EventBus.getDefault().register(this);
        // Views must be bound before initView and the network callbacks touch the @BindView
        // fields.
        ButterKnife.bind(this);
        initView();
        getDataFromServer();
    }

    /**
     * Sets up listeners, the carousel and the dialogs, which do not depend on server data and so
     * can be created before the detail arrives.
     */
    private void initView() {
        ivWelfareDetailCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                LogUmengAgent.ins().log(LogUmengEnum.FLSC_SPXQ_FH);
                finish();
            }
        });
        rpvWelfareDetail.setHintView(new ColorPointHintView(this, getResources().getColor(R.color.common_orange), getResources().getColor
                (R.color.dynamic_fg)));
        // The hint padding values are given in dp and converted to pixels with Util.dip2px.
        rpvWelfareDetail.setHintPadding(Util.dip2px(this, 5), Util.dip2px(this, 2), Util.dip2px(this, 5), Util.dip2px(this, 17));
        // The adapter reads picList each time it asks for a page, so changes to picList appear
        // only after notifyDataSetChanged.
        loopPagerAdapter = new LoopPagerAdapter(rpvWelfareDetail) {
            @Override
            public View getView(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Images load asynchronously, and the same placeholder resource is shown both
                // while loading and on error.
                Glide.with(WelfareDetailActivity.this).load(picList.get(position).getUrl()).placeholder(R.mipmap.info_detail_no_pic).error(R
                        .mipmap.info_detail_no_pic).into(imageView);
                return imageView;
            }

            @Override
            public int getRealCount() {
                // Reports the number of actual pictures; an empty list gives a count of 0.
                return picList != null ? picList.size() : 0;
            }
        };
        rpvWelfareDetail.setAdapter(loopPagerAdapter);
        commonDialog = new CommonDialog(this);
        mKnownDialog = new CommonDialog(this);
        mEnsureDialog = new CommonDialog(this);
    }

    /**
     * Logged in onDestroy: it is 0 until the exchange button is clicked, and is set to 1 on the
     * first click.
     */
    private int isClick=0;
    /**
     * Runs on the main thread because the callback opens activities and dialogs. It receives the
     * event the exchange button posts for physical prizes, and any other WelfareEnsureDialogEvent
     * posted on the default bus while this activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ensureDialog(WelfareEnsureDialogEvent event) {
       LogUmengAgent.ins().log(LogUmengEnum.FLSC_SPXQ_LJDH);
        String requestUrl;
        //0：虚拟；1：实物
        if (welFareDetail.getRealPrize() == 1) {
            requestUrl = "https://api.example/app/welfare/isPermitExchange";
        } else {
            requestUrl = "https://api.example/app/welfare/exchange";
        }
        LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_XQ","FLDH_TJ"));
        // All three ids come from the loaded detail, so this handler relies on welFareDetail
        // having been set by a successful detail request.
        GetRequest getRequest = OkHttpUtils.get(requestUrl).cacheMode(CacheMode.DEFAULT).params("activityId", welFareDetail.getActivityId()).params
                ("prizeId", welFareDetail.getPrizeId()).params("activityPrizeId", welFareDetail.getActivityPrizeId());
        getRequest.execute(new DialogCallback<WelfareExchangeResponse>(this) {
            @Override
            public void onResponse(boolean b, WelfareExchangeResponse welfareExchangeResponse, Request request, Response response) {
                // The isFinishing check stops dialogs and new activities from being started from
                // an activity that is already closing.
                if (welfareExchangeResponse == null || welfareExchangeResponse.getData() == null || isFinishing()) {
                    ToastUtils.showShortToast("网络请求异常，请稍后再试！");
                    return;
                }
                WelfareExchangeData welfareExchangeData = welfareExchangeResponse.getData();
                // A status of "0" is treated as success. Any other status is passed whole to
                // showDialog, which decides what to display.
                if ("0".equals(welfareExchangeData.getStatus())) {
                    if (welFareDetail.getRealPrize() == 1) {
                        // For a physical prize, success here means exchange is allowed, so the
                        // full detail is handed to the address screen.
                        Intent intent = WelfareAddressActivity.newIntent(WelfareDetailActivity.this, welFareDetail);
                        startActivity(intent);
                    } else {
                        WelfareExchangeDialogUtil.showDialogByKnown(WelfareDetailActivity.this, mKnownDialog, welfareExchangeData.getMsg(),
                                welFareDetail.getRealPrize());
                    }
                } else {
                    WelfareExchangeDialogUtil.showDialog(WelfareDetailActivity.this, commonDialog, welfareExchangeData);
                }
            }
        });
    }

    /**
     * Reads the prize id, requests the detail as raw text, and hands a parsed WelFareDetail to
     * bindDataToView.
     */
    private void getDataFromServer() {
        String prizeId = getIntent().getStringExtra(PRIZE_ID);
        if (StringUtil.isEmpty(prizeId)) {
            ToastUtils.showShortToast("系统异常，请稍后再试");
            return;
        }
        GetRequest getRequest = OkHttpUtils.get("https://api.example/app/welfare/detail").params("prizeId", prizeId);
        getRequest.execute(new DialogCallback<String>(this) {
            @Override
            public void onResponse(boolean b, String response, Request request, Response response2) {
                // An empty or null body is treated as a network error, and nothing is bound.
                if (!StringUtil.isNotEmpty(response)) {
                    ToastUtils.showShortToast("网络请求异常，请稍后再试！");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // The body is a JSON object whose "result" field holds a further JSON string,
                    // which Gson then parses into WelFareDetailResponse. A missing field becomes
                    // an empty string.
                    String msg = jsonObject.has("msg") ? jsonObject.optString("msg", "") : "";
                    String result = jsonObject.has("result") ? jsonObject.optString("result", "") : "";
                    // An empty result means the server refused the request, so its msg is shown in
                    // commonDialog instead.
                    if (StringUtil.isNotEmpty(result)) {
                        Gson gson = new Gson();
                        WelFareDetailResponse welFareResponse = gson.fromJson(result, WelFareDetailResponse.class);
                        // If result parses but has no data, the method returns silently, with no
                        // toast, and the screen stays unbound.
                        if (welFareResponse == null || welFareResponse.getData() == null) {
                            return;
                        }
                        welFareDetail = welFareResponse.getData();
                        bindDataToView();
                    } else {
                        WelfareExchangeDialogUtil.showDialog(WelfareDetailActivity.this, commonDialog, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast("网络请求异常，请稍后再试！");
                }
            }
        });
    }

    /**
     * Fills every view from welFareDetail. It clears the lists, tabs and picture views it
     * rebuilds, so it can run more than once without duplicating content.
     */
    private void bindDataToView() {
        picList.clear();
        // The adapter is notified only when pictures were added.
        if (welFareDetail.getPics() != null && welFareDetail.getPics().size() > 0) {
            picList.addAll(welFareDetail.getPics());
            loopPagerAdapter.notifyDataSetChanged();
        }
        //礼品类型(0：虚拟；1：实物)
        if (welFareDetail.getRealPrize()==1){
           LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_JPLX","FLSC_SW"));
        }else {
            LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_JPLX","FLSC_YHQ"));
        }

        tvWelfareDetailTitle.setText(welFareDetail.getName());
        // Builds one string made of three styled parts: the 通宝 amount, the unit label, and the
        // real value. For example, equalValue 300 and realValue 30 give "300  通宝  价值30元", with
        // priceEnd 3, tbEnd 9 and totalLength 14.
        StringBuilder priceBuilder = new StringBuilder();
        priceBuilder.append("" + welFareDetail.getEqualValue());
        int priceEnd = priceBuilder.length();
        // The 6 equals the length of the "  通宝  " chunk appended next (two spaces, two characters,
        // two spaces), so this span covers exactly that label.
        int tbEnd = priceEnd + 6;
        priceBuilder.append("  通宝  " + "价值" + welFareDetail.getRealValue() + "元");
        int totalLength = priceBuilder.length();
        SpannableString spannableString = new SpannableString(priceBuilder.toString());
        // The amount is drawn at 24dp, bold and orange; the label is 12dp orange; the value text
        // is 12dp gray. SPAN_EXCLUSIVE_EXCLUSIVE keeps each style inside its own range.
        spannableString.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 24)), 0, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_text_orange)), 0, priceEnd, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 12)), priceEnd, tbEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_text_orange)), priceEnd, tbEnd, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 12)), tbEnd, totalLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.common_text_gray)), tbEnd, totalLength, Spanned
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        tvWelfareDetailPrice.setText(spannableString);

        tvWelfareDetailCateCityTime.setText(welFareDetail.getCondition());
        int remainAmount = welFareDetail.getRemainAmount();
        String stateText;
        // Stock of 0 or below shows an orange out-of-stock label; a positive count shows the
        // number left in gray.
        if (remainAmount > 0) {
            stateText = "剩余" + remainAmount + "件";
            tvWelfareDetailState.setTextColor(getResources().getColor(R.color.common_text_gray));
        } else {
            tvWelfareDetailState.setTextColor(getResources().getColor(R.color.common_text_orange));
            stateText = "库存不足";
        }
        tvWelfareDetailState.setText(stateText);

        // The tabs are built from the detail's fields and do not depend on the views set below.
        bindDataToAnchorView();

        tvWelfareDetailDesc.setText(welFareDetail.getGoodDes());
        // Removes the old description images so that rebinding does not stack a second set.
        llWelfareDetailDescPic.removeAllViews();
        if (welFareDetail.getPicDetails() != null) {
            for (final PicDetail pic : welFareDetail.getPicDetails()) {
                final ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // The image is full width with wrap_content height, and adjustViewBounds lets its
                // height follow the bitmap's aspect ratio once the bitmap is set.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setAdjustViewBounds(true);
                // The bitmap is set only when loading finishes; until then the view has no image
                // and shows only its bottom padding.
                Glide.with(this).load(pic.getUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);
                    }
                });
                // The 10dp bottom padding separates consecutive description images.
                imageView.setPadding(0, 0, 0, DpPxUtil.dip2px(this, 10));
                llWelfareDetailDescPic.addView(imageView);
            }
        }

        tvWelfareDetailExchangeDesc.setText(welFareDetail.getExchangeDes());

        // Only a validate value of 1 makes the button clickable with the orange style. Any other
        // value shows the gray style and clears the listener, which also removes one set by an
        // earlier bind.
        if (welFareDetail.getValidate() == 1) {
            tvWelfareDetailExchange.setBackground(getResources().getDrawable(R.drawable.common_orange_selector));
            tvWelfareDetailExchange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    isClick=1;
                    LogUmengAgent.ins().log(LogUmengEnum.FLSC.getEventid(), LogUmengAgent.ins().genKeyValueMap("FLSC_XQ","FLSC_DH"));
                    // Virtual prizes need the cost confirmed in mEnsureDialog first. Physical
                    // prizes post the event at once and skip the confirmation.
                    if (welFareDetail.getRealPrize() == 0/*虚拟*/) {
                        String text = "本次兑换需要使用" + welFareDetail.getEqualValue() + "通宝";
                        WelfareExchangeDialogUtil.showEnsureDialog(WelfareDetailActivity.this, mEnsureDialog, text);
                    } else {
                        EventBus.getDefault().post(new WelfareEnsureDialogEvent());
                    }
                }
            });
        } else {
            tvWelfareDetailExchange.setBackground(getResources().getDrawable(R.drawable.common_gray_button));
            tvWelfareDetailExchange.setOnClickListener(null);
        }
    }

    /**
     * Builds matching inside and outside tab bars from the sections that have content, and links
     * them to the scroll view through Anchor.
     */
    private void bindDataToAnchorView() {
        tlWelfareDetailInsideTab.removeAllTabs();
        tlWelfareDetailOutsideTab.removeAllTabs();
        // Listeners are cleared before the tabs are rebuilt, so old callbacks do not fire while
        // tabs are removed and added.
        tlWelfareDetailInsideTab.setOnTabSelectedListener(null);
        tlWelfareDetailOutsideTab.setOnTabSelectedListener(null);
        List<View> viewList = new ArrayList<>();
        List<String> tabList = new ArrayList<>();
        // viewList and tabList are filled in the same order and only for non-empty sections. The
        // tab at index i therefore always names the section at index i; for example, with no
        // picture details there are two tabs, and the second maps to the exchange section.
        if (StringUtil.isNotEmpty(welFareDetail.getGoodDes())) {
            viewList.add(llWelfareDetailDesc);
            llWelfareDetailDesc.setVisibility(View.VISIBLE);
            tabList.add("商品描述");
        } else {
            llWelfareDetailDesc.setVisibility(View.GONE);
        }
        if (welFareDetail.getPicDetails() != null && welFareDetail.getPicDetails().size() > 0) {
            viewList.add(rlWelfareDetailPic);
            rlWelfareDetailPic.setVisibility(View.VISIBLE);
            tabList.add("图片详情");
        } else {
            rlWelfareDetailPic.setVisibility(View.GONE);
        }
        if (StringUtil.isNotEmpty(welFareDetail.getExchangeDes())) {
            viewList.add(rlWelfareExchangeDetail);
            rlWelfareExchangeDetail.setVisibility(View.VISIBLE);
            tabList.add("兑换说明");
        } else {
            rlWelfareExchangeDetail.setVisibility(View.GONE);
        }
        // The same tabs are added to both bars, so their indexes match.
        for (String tabName : tabList) {
            tlWelfareDetailInsideTab.addTab(tlWelfareDetailInsideTab.newTab().setText(tabName));
            tlWelfareDetailOutsideTab.addTab(tlWelfareDetailOutsideTab.newTab().setText(tabName));
        }

        // Scroll distance over which the title bar fades from transparent to opaque white.
        final int scrollDistance = DpPxUtil.dip2px(this, 216);


        new Anchor(tlWelfareDetailInsideTab, tlWelfareDetailOutsideTab, slWelfareDetail, viewList, this, 64, 38, new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the top of the page the bar is transparent, and the title and divider are
                // hidden.
                if (y <= 0) {
                    rlTbWelfareDetail.setBackgroundColor(Color.parseColor("#00000000"));
                    dividerWelfareDetail.setVisibility(View.GONE);
                    tvWelfareDetailCenter.setVisibility(View.GONE);
                    ivWelfareDetailCancel.setImageResource(R.mipmap.tab_fanhui_black_icon_new);
                } else {
                    if (y > 0 && y <= scrollDistance) {
                        // Alpha grows in proportion to the scroll position. For example, y equal
                        // to half of scrollDistance gives 0.5 × 255, cast to 127.
                        int alpha = (int) ((float) y / scrollDistance * 255);
                        rlTbWelfareDetail.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
                        dividerWelfareDetail.setVisibility(View.VISIBLE);
                        dividerWelfareDetail.setBackgroundColor(Color.argb(alpha, 219, 219, 219));
                        tvWelfareDetailCenter.setVisibility(View.VISIBLE);
                        tvWelfareDetailCenter.setTextColor(Color.argb(alpha, 0, 0, 0));
                        ivWelfareDetailCancel.setImageResource(R.mipmap.tab_fanhui_black_icon_new);
                    } else {
                        tvWelfareDetailCenter.setVisibility(View.VISIBLE);
                        tvWelfareDetailCenter.setTextColor(getResources().getColor(R.color.common_text_black));
                        rlTbWelfareDetail.setBackgroundColor(Color.parseColor("#FFFFFF"));
                        dividerWelfareDetail.setVisibility(View.VISIBLE);
                        ivWelfareDetailCancel.setImageResource(R.mipmap.tab_fanhui_black_icon_new);
                    }
                }
            }
        }).setOnOutsideTabVisibilityChangeListener(new Anchor.OnOutsideTabVisibilityChangeListener() {
            @Override
            public void Onchange(int visibility) {
                // The line under the outside tab bar takes the same visibility that Anchor reports
                // for that tab bar.
                vWelfareDetailOutsideTabLine.setVisibility(visibility);
            }
        });
    }

}
