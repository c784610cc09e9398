/*
 * Shows the detail page of one goods item, loaded by id from the server, and offers actions on it
 * that depend on its state. onCreate binds the views, then initData reads the id from the intent,
 * registers for EventBus events and requests the detail. The response flows into bindDataToView,
 * which fills the banner, price, shops, latest dynamic, description and bottom buttons, then calls
 * initScrollView to rebuild the anchor tabs. The bottom buttons route to delete, putAway, soldOut
 * or modify, all keyed by the shared goodId field. putAway and soldOut reload the detail on
 * success, a GoodsPublishSuccessEvent reloads it too, and the EventBus registration made in
 * initData is released in onDestroy.
 */
package com.soldavik.activity.mycenter;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.google.android.material.tabs.TabLayout;
import com.soldavik.R;
import com.soldavik.activity.shop.ShopDynamicListActivity;
import com.soldavik.bean.goods.GoodsDetailPlusBean;
import com.soldavik.bean.goods.GoodsDetailPlusResponse;
import com.soldavik.presenter.shop.ShopDynamicPrePubPresenter;
import com.soldavik.utils.GoodsStateEnum;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.DpPxUtil;
import com.utils.PageSwitchUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.GoodsPublishSuccessEvent;
import com.utils.eventbus.GoodsUpdateSuccessEvent;
import com.utils.eventbus.PutAwaySuccessEvent;
import com.utils.eventbus.SoldOutSuccessEvent;
import com.view.anchor.Anchor;
import com.view.anchor.ObservableScrollView;
import com.view.anchor.ScrollViewListener;
import com.view.base.BaseActivity;
import com.view.base.BaseModel;
import com.view.rollerview.RollPagerView;
import com.view.rollerview.Util;
import com.view.rollerview.adapter.LoopPagerAdapter;
import com.view.rollerview.hintview.ColorPointHintView;
import com.view.sheet.NormalActionSheet;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each view field below is looked up once in initView and rewritten by bindDataToView every time a
 * detail response is bound.
 */
public class GoodsDetailPlusActivity extends BaseActivity {

    private RelativeLayout rl_tb_goods_detail;
    private TabLayout tl_goods_detail_outside_tab;
    private View v_goods_detail_outside_tab_line;
    private ImageView iv_goods_detail_cancel, iv_goods_detail_share;
    private TextView tv_goods_publish_title;
    private TextView tv_goods_detail_company_auth;
    private TextView tv_goods_detail_person_auth;
    private LinearLayout ll_goods_detail_shop_other, ll_goods_detail_shops;
    private TextView tv_goods_detail_first_shop_name;
    private TextView tv_goods_detail_first_shop_address;
    private TextView tv_goods_detail_shop_count;

    private RelativeLayout rl_goods_detail_dynamic;
    private ImageView iv_goods_detail_dynamic_icon;
    private TextView tv_goods_detail_post_content;
    private TextView tv_goods_detail_dynamic_content;
    private TextView tv_goods_detail_post_icon;
    private RelativeLayout rl_goods_detail_dynamic_pic;
    private ImageView iv_goods_detail_dynamic_pic;

    private TabLayout tl_goods_detail_inside_tab;
    private TextView tv_goods_detail_order_time;
    private TextView tv_goods_detail_desc;
    private LinearLayout ll_goods_detail_desc;
    private RelativeLayout rl_goods_detail_pic;
    private LinearLayout ll_goods_detail_desc_pic;

    private TextView tv_goods_detail_audit_tip;
    private TextView tv_goods_detail_state;
    private TextView tv_goods_detail_second_button;
    private TextView tv_goods_detail_first_button;

    private RollPagerView rpv_goods_detail;
    private TextView tv_goods_detail_pv;
    private TextView tv_goods_detail_title;
    private TextView tv_goods_detail_price;
    private TextView tv_goods_detail_cate_city_time;
    private TextView tv_goods_detail_shop_name;
    private View divider_goods_detail;
    private ObservableScrollView sl_goods_detail;
    /**
     * Id of the goods being shown: first the goodsId intent extra, then replaced by the id
     * returned in the detail. The action buttons read it when they are clicked, not when they are
     * bound.
     */
    private String goodId;
    /**
     * Labels of the anchor tabs, rebuilt by initScrollView; entry i names the section held at
     * index i of mAimingPointList.
     */
    private String[] pointText;

    /**
     * Section views the anchor tabs point at, in tab order: always the description block, plus the
     * picture block only when the detail has description pictures.
     */
    private ArrayList<View> mAimingPointList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, since every findViewById there resolves against
        // it; initView also runs before initData so the views exist by the time the response is
        // bound.
        setContentView(R.layout.activity_goods_detail_plus);
        initView();
        initData();
    }

    private void initView() {
        rl_tb_goods_detail = (RelativeLayout) findViewById(R.id.rl_tb_goods_detail);
        iv_goods_detail_cancel = (ImageView) findViewById(R.id.iv_goods_detail_cancel);
        tv_goods_publish_title = (TextView) findViewById(R.id.tv_goods_publish_title);
        iv_goods_detail_share = (ImageView) findViewById(R.id.iv_goods_detail_share);
        divider_goods_detail = findViewById(R.id.divider_goods_detail);
        tl_goods_detail_outside_tab = (TabLayout) findViewById(R.id.tl_goods_detail_outside_tab);
        v_goods_detail_outside_tab_line = findViewById(R.id.v_goods_detail_outside_tab_line);
        sl_goods_detail = (ObservableScrollView) findViewById(R.id.sl_goods_detail);
        rpv_goods_detail = (RollPagerView) findViewById(R.id.rpv_goods_detail);
        tv_goods_detail_pv = (TextView) findViewById(R.id.tv_goods_detail_pv);
        tv_goods_detail_title = (TextView) findViewById(R.id.tv_goods_detail_title);
        tv_goods_detail_price = (TextView) findViewById(R.id.tv_goods_detail_price);
        tv_goods_detail_cate_city_time = (TextView) findViewById(R.id.tv_goods_detail_cate_city_time);
        tv_goods_detail_shop_name = (TextView) findViewById(R.id.tv_goods_detail_shop_name);
        tv_goods_detail_company_auth = (TextView) findViewById(R.id.tv_goods_detail_company_auth);
        tv_goods_detail_person_auth = (TextView) findViewById(R.id.tv_goods_detail_person_auth);
        ll_goods_detail_shop_other = (LinearLayout) findViewById(R.id.ll_goods_detail_shop_other);
        tv_goods_detail_first_shop_name = (TextView) findViewById(R.id.tv_goods_detail_first_shop_name);
        tv_goods_detail_first_shop_address = (TextView) findViewById(R.id.tv_goods_detail_first_shop_address);
        tv_goods_detail_shop_count = (TextView) findViewById(R.id.tv_goods_detail_shop_count);
        ll_goods_detail_shops = (LinearLayout) findViewById(R.id.ll_goods_detail_shops);

        rl_goods_detail_dynamic = (RelativeLayout) findViewById(R.id.rl_goods_detail_dynamic);
        iv_goods_detail_dynamic_icon = (ImageView) findViewById(R.id.iv_goods_detail_dynamic_icon);
        tv_goods_detail_post_content = (TextView) findViewById(R.id.tv_goods_detail_post_content);
        tv_goods_detail_dynamic_content = (TextView) findViewById(R.id.tv_goods_detail_dynamic_content);
        tv_goods_detail_post_icon = (TextView) findViewById(R.id.tv_goods_detail_post_icon);
        rl_goods_detail_dynamic_pic = (RelativeLayout) findViewById(R.id.rl_goods_detail_dynamic_pic);
        iv_goods_detail_dynamic_pic = (ImageView) findViewById(R.id.iv_goods_detail_dynamic_pic);

        tl_goods_detail_inside_tab = (TabLayout) findViewById(R.id.tl_goods_detail_inside_tab);
        tv_goods_detail_order_time = (TextView) findViewById(R.id.tv_goods_detail_order_time);
        tv_goods_detail_desc = (TextView) findViewById(R.id.tv_goods_detail_desc);
        ll_goods_detail_desc = (LinearLayout) findViewById(R.id.ll_goods_detail_desc);
        rl_goods_detail_pic = (RelativeLayout) findViewById(R.id.rl_goods_detail_pic);
        ll_goods_detail_desc_pic = (LinearLayout) findViewById(R.id.ll_goods_detail_desc_pic);

        tv_goods_detail_audit_tip = (TextView) findViewById(R.id.tv_goods_detail_audit_tip);
        tv_goods_detail_state = (TextView) findViewById(R.id.tv_goods_detail_state);
        tv_goods_detail_second_button = (TextView) findViewById(R.id.tv_goods_detail_second_button);
        tv_goods_detail_first_button = (TextView) findViewById(R.id.tv_goods_detail_first_button);

        // The back button calls WmdaAgent.onViewClick with the clicked view and then closes the
        // screen.
        iv_goods_detail_cancel.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            finish();
                        }
        });
                    iv_goods_detail_share.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
            }

        });



    }

    /**
     * Rebuilds the two anchor tab bars and their scroll binding for one detail. It runs at the end
     * of every bindDataToView, so it clears the previous section list, tabs and tab listeners
     * first; without that a reload would append duplicate tabs. Example: two description pictures
     * give the tabs 商品描述 and 图片详情, pointing at ll_goods_detail_desc and rl_goods_detail_pic; no
     * pictures give a single tab, and the picture block is hidden.
     */
    private void initScrollView(final GoodsDetailPlusBean detailBean) {
        // A null picture list and an empty one both count as no pictures.
        boolean hasPic = detailBean.getDescPics() != null && detailBean.getDescPics().size() != 0;

        mAimingPointList.clear();
        mAimingPointList.add(ll_goods_detail_desc);
        if (hasPic) {
            mAimingPointList.add(rl_goods_detail_pic);
            rl_goods_detail_pic.setVisibility(View.VISIBLE);
            pointText = new String[]{"商品描述", "图片详情"};
        } else {
            rl_goods_detail_pic.setVisibility(View.GONE);
            pointText = new String[]{"商品描述"};
        }

        tl_goods_detail_inside_tab.removeAllTabs();
        tl_goods_detail_outside_tab.removeAllTabs();
        // Listeners are cleared before the tabs are added, so no listener from an earlier bind is
        // attached while the new tabs are built.
        tl_goods_detail_inside_tab.setOnTabSelectedListener(null);
        tl_goods_detail_outside_tab.setOnTabSelectedListener(null);
        // Both bars get the same labels in the same order, so tab i in either bar refers to
        // section i of mAimingPointList.
        for (int i = 0; i < pointText.length; i++) {
            addAimingPoint(tl_goods_detail_inside_tab, pointText[i]);
            addAimingPoint(tl_goods_detail_outside_tab, pointText[i]);
        }

        // Scroll distance in pixels over which the toolbar fades in; at a density of 2 this is 432
        // px.
        final int scrollSize = DpPxUtil.dip2px(this, 216);
        // Anchor receives both tab bars, the scroll view and the section list. The listener passed
        // here restyles the toolbar in three bands of the vertical scroll offset y.
        new Anchor(tl_goods_detail_inside_tab, tl_goods_detail_outside_tab, sl_goods_detail, mAimingPointList, this, 64f, 38f, new ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // At the very top the toolbar background is fully transparent, and the title and
                // divider are hidden.
                if (y <= 0) {   //设置标题的背景颜色
                    rl_tb_goods_detail.setBackgroundColor(Color.parseColor("#00000000"));
                    divider_goods_detail.setVisibility(View.GONE);
                    tv_goods_publish_title.setVisibility(View.GONE);
                    iv_goods_detail_share.setImageResource(R.mipmap.sjdt_lb_fenxiang_icon);
                    iv_goods_detail_cancel.setImageResource(R.mipmap.tab_fanhui_white_icon_new);
                } else if (y > 0 && y <= scrollSize) { //滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
                    // Worked example with scrollSize 432: y = 108 gives scale 0.25 and alpha
                    // 63.75, cast to 63, so the toolbar, divider and title text are all about a
                    // quarter opaque; y = 432 gives alpha 255.
                    float scale = (float) y / scrollSize;
                    float alpha = 255 * scale;
                    rl_tb_goods_detail.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    divider_goods_detail.setVisibility(View.VISIBLE);
                    divider_goods_detail.setBackgroundColor(Color.argb((int) alpha, 219, 219, 219));
                    tv_goods_publish_title.setVisibility(View.VISIBLE);
                    tv_goods_publish_title.setTextColor(Color.argb((int) alpha,0,0,0));
                    iv_goods_detail_share.setImageResource(R.mipmap.sjdt_lb_fenxiang_icon);
                    iv_goods_detail_cancel.setImageResource(R.mipmap.tab_fanhui_white_icon_new);
                } else {    //滑动到banner下面设置普通颜色
                    // Past scrollSize the toolbar is opaque white and the title uses the normal
                    // text colour. The share icon is set twice in this branch, and the later image
                    // is the one that remains.
                    tv_goods_publish_title.setVisibility(View.VISIBLE);
                    tv_goods_publish_title.setTextColor(getResources().getColor(R.color.common_text_black));
                    iv_goods_detail_share.setImageResource(R.mipmap.sjdt_lb_fenxiang_icon);
                    rl_tb_goods_detail.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    divider_goods_detail.setVisibility(View.VISIBLE);
                    iv_goods_detail_share.setImageResource(R.mipmap.sjdt_lb_fenxiang_icon_black);
                    iv_goods_detail_cancel.setImageResource(R.mipmap.tab_fanhui_black_icon_new);
                }
            }
        }).setOnOutsideTabVisibilityChangeListener(new Anchor.OnOutsideTabVisibilityChangeListener() {
            @Override
            public void Onchange(int isVisibility) {
                // The value from Anchor is passed straight to setVisibility, so it has to be one
                // of View.VISIBLE, View.INVISIBLE or View.GONE.
                v_goods_detail_outside_tab_line.setVisibility(isVisibility);
            }
        });

    }

    /**
     * 添加 瞄点布局到 tabLayout中
     */
    public void addAimingPoint(TabLayout tabLayout, String aim) {
        // addTab appends at the end, so the order of calls fixes the order of the tabs.
        tabLayout.addTab(tabLayout.newTab().setText(aim));
    }

    private void initData() {
        // Registration happens here, once per activity, and is paired with the unregister in
        // onDestroy; EventBus throws if the same subscriber registers twice.
        goodId = getIntent().getStringExtra("goodsId");
        EventBus.getDefault().register(this);
        getDataFromService();
    }

    private void getDataFromService() {
        // Fetches the detail for the current goodId. It is used for the first load and again for
        // every refresh after put-away, sold-out or a publish event.
        GetRequest request = OkHttpUtils.get("https://api.example/app/goods/detailV19").params("id", goodId);
        request.execute(new DialogCallback<GoodsDetailPlusResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, final GoodsDetailPlusResponse response, Request request, Response okHttpResponse) {
                // Only a response that carries data is bound. Otherwise a network-error toast is
                // shown, and the views keep whatever they showed before.
                if (response != null && response.getData() != null) {
                    final GoodsDetailPlusBean detailBean = response.getData();
                    bindDataToView(detailBean);
                } else {
                    ToastUtils.showShortToast("网络请求异常，请稍后再试！");
                }
            }
        });
    }

    /**
     * Writes one detail into every section of the page. It can run several times per activity, so
     * the sections that add child views clear them first. It ends by mapping the goods state to
     * the status text and the two bottom buttons; an unrecognised state stops it before that part.
     */
    private void bindDataToView(final GoodsDetailPlusBean detailBean) {
        // The server's id replaces the one from the intent, so every later action uses it.
        goodId = detailBean.getId();
        final List<String> picList = detailBean.getPics();

        rpv_goods_detail.setHintView(new ColorPointHintView(this,
                getResources().getColor(R.color.common_orange),
                getResources().getColor(R.color.dynamic_fg)));
        rpv_goods_detail.setHintPadding(Util.dip2px(this, 5), Util.dip2px(this, 2), Util.dip2px(this, 5), Util.dip2px(this, 17));
        // The adapter reads picList when it builds a page, and getRealCount treats a null list as
        // empty.
        rpv_goods_detail.setAdapter(new LoopPagerAdapter(rpv_goods_detail) {
            @Override
            public View getView(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Each page loads its URL with Glide and shows the no-picture image while the
                // picture loads and when it fails.
                Glide.with(GoodsDetailPlusActivity.this).load(picList.get(position)).placeholder(R.mipmap.info_detail_no_pic).error(R.mipmap.info_detail_no_pic).into(imageView);
                if (StringUtil.isNotEmpty(picList.get(position))) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                        }
                    });
                }
                return imageView;
            }

            @Override
            public int getRealCount() {
                return picList == null ? 0 : picList.size();
            }
        });
        // A single picture turns scrolling off, and no pictures at all removes the dot indicator
        // set just above.
        if (picList != null && picList.size() > 0) {
            if (picList.size() == 1)
                rpv_goods_detail.setNoScroll(true);
        } else {
            rpv_goods_detail.setHintView(null);
        }

        tv_goods_detail_pv.setText(detailBean.getEditTime() + "/浏览" + detailBean.getPv());
        tv_goods_detail_title.setText(detailBean.getTitle());

        // The price line is built as price + mid + tail, and its span bounds are running lengths.
        // Example: price "99", unit "次", original price "120" give priceLength 2; mid "  元 / 次  "
        // has 9 chars, so midLength is 11; tail "原价120元" has 6, so tailLength is 17, the full
        // length. Range 0–2 is large and orange, 2–11 small and orange, 11–17 small, gray and
        // struck through.
        String price = detailBean.getPrice();
        // price has to be non-null here, since its length is read directly.
        int priceLength = price.length();
        String mid = "  元 / " + detailBean.getUnitName() + "  ";
        int midLength = priceLength + mid.length();
        String tail = "原价" + detailBean.getOrigPrice() + "元";
        int tailLength = midLength + tail.length();
        SpannableString spannableString = new SpannableString(price + mid + tail);
        AbsoluteSizeSpan span1 = new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 24));
        spannableString.setSpan(span1, 0, priceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foreSpan = new ForegroundColorSpan(getResources().getColor(R.color.common_text_orange));
        spannableString.setSpan(foreSpan, 0, priceLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span2 = new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 12));
        spannableString.setSpan(span2, priceLength, midLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foreSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.common_text_orange));
        spannableString.setSpan(foreSpan2, priceLength, midLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan span3 = new AbsoluteSizeSpan(DpPxUtil.dip2px(this, 12));
        spannableString.setSpan(span3, midLength, tailLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        StrikethroughSpan span4 = new StrikethroughSpan();
        spannableString.setSpan(span4, midLength, tailLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foreSpan4 = new ForegroundColorSpan(getResources().getColor(R.color.common_text_gray));
        spannableString.setSpan(foreSpan4, midLength, tailLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_goods_detail_price.setText(spannableString);

        tv_goods_detail_cate_city_time.setText(detailBean.getCityName() + " / " + detailBean.getCateName());
        tv_goods_detail_shop_name.setText(detailBean.getShopName());

        // The company badge is shown only when the text is non-empty; the person badge text is
        // always set.
        if (StringUtil.isNotEmpty(detailBean.getCompanyAuth())) {
            tv_goods_detail_company_auth.setVisibility(View.VISIBLE);
            tv_goods_detail_company_auth.setText(detailBean.getCompanyAuth());
        } else {
            tv_goods_detail_company_auth.setVisibility(View.GONE);
        }
        tv_goods_detail_person_auth.setText(detailBean.getPersonAuth());

        // Example: three shops give "3家分店". The first fills the header row and the other two go
        // into the collapsible list. The count text is set before the first shop is removed below,
        // so it still counts all of them.
        int shopCount = 0;
        final List<GoodsDetailPlusBean.ShopBean> shops = detailBean.getShops();
        if (shops != null)
            shopCount = shops.size();
        tv_goods_detail_shop_count.setText(shopCount + "家分店");
        if (shopCount > 0) {
            GoodsDetailPlusBean.ShopBean shopBean = shops.get(0);
            tv_goods_detail_first_shop_name.setText(shopBean.getName());
            tv_goods_detail_first_shop_address.setText(shopBean.getAddress());
            ll_goods_detail_shop_other.setVisibility(View.VISIBLE);
        } else {
            ll_goods_detail_shop_other.setVisibility(View.GONE);
        }
        if (shopCount > 1) {
            // Removes the first shop from the bean's own list, so the loop below renders only the
            // others; the header row already shows the first.
            shops.remove(0);
            tv_goods_detail_shop_count.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.sx_zhankaisanjiao_icon), null);
            // Tapping the count toggles the list of the other shops and swaps the arrow icon to
            // match. The list's starting visibility comes from the layout.
            tv_goods_detail_shop_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (ll_goods_detail_shops.getVisibility() == View.VISIBLE) {
                        ll_goods_detail_shops.setVisibility(View.GONE);
                        tv_goods_detail_shop_count.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.sx_zhankaisanjiao_icon), null);
                    } else {
                        ll_goods_detail_shops.setVisibility(View.VISIBLE);
                        tv_goods_detail_shop_count.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.sx_zhankaisanjiao_icon_up), null);
                    }
                }
            });
            // Cleared first so a reload does not append a second copy of the rows.
            ll_goods_detail_shops.removeAllViews();
            for (GoodsDetailPlusBean.ShopBean shopBean : shops) {
                // Each other shop becomes a vertical row with the name above the address, both at
                // text size 12, with 7dp of padding above and below.
                LinearLayout v = new LinearLayout(this);
                v.setPadding(0, DpPxUtil.dip2px(this, 7), 0, DpPxUtil.dip2px(this, 7));
                v.setOrientation(LinearLayout.VERTICAL);
                TextView tv_name = new TextView(this);
                tv_name.setText(shopBean.getName());
                tv_name.setTextColor(getResources().getColor(R.color.common_text_gray_dark));
                tv_name.setTextSize(12);
                TextView tv_address = new TextView(this);
                tv_address.setText(shopBean.getAddress());
                tv_address.setTextColor(getResources().getColor(R.color.common_text_gray));
                tv_address.setTextSize(12);
                v.addView(tv_name);
                v.addView(tv_address);
                ll_goods_detail_shops.addView(v);
            }
        }


        // Only the first dynamic in the list is shown.
        GoodsDetailPlusBean.DynamicBean dynamicBean = null;
        if (detailBean.getDynamic() != null && detailBean.getDynamic().size() > 0)
            dynamicBean = detailBean.getDynamic().get(0);
        if (dynamicBean != null) {
            tv_goods_detail_post_content.setVisibility(View.GONE);
            tv_goods_detail_post_icon.setVisibility(View.GONE);
            tv_goods_detail_dynamic_content.setVisibility(View.VISIBLE);
            rl_goods_detail_dynamic_pic.setVisibility(View.VISIBLE);
            tv_goods_detail_dynamic_content.setText(dynamicBean.getContent());
            // The preview follows a fixed priority: the first picture if there is one, else a
            // video marker image when a video URL is present, else the preview area is hidden.
            if (dynamicBean.getPics() != null && dynamicBean.getPics().size() > 0) {
                Glide.with(this)
                        .load(dynamicBean.getPics().get(0))
                        .placeholder(R.mipmap.info_list_no_pic)
                        .error(R.mipmap.info_list_no_pic)
                        .into(iv_goods_detail_dynamic_pic);
            } else if (StringUtil.isNotEmpty(dynamicBean.getVideoUrl())) {
                iv_goods_detail_dynamic_pic.setImageResource(R.mipmap.spxq_shipintishi_icon);
            } else {
                rl_goods_detail_dynamic_pic.setVisibility(View.GONE);
            }
            // With a dynamic present, tapping the block opens the dynamic list screen.
            rl_goods_detail_dynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    PageSwitchUtils.goToActivity(GoodsDetailPlusActivity.this, ShopDynamicListActivity.class);
                }
            });
        } else {
            // Without a dynamic, the post prompt and its icon are shown, and a tap starts the
            // pre-publish flow through ShopDynamicPrePubPresenter with the tag "PublishDetail".
            tv_goods_detail_post_content.setVisibility(View.VISIBLE);
            tv_goods_detail_post_icon.setVisibility(View.VISIBLE);
            tv_goods_detail_dynamic_content.setVisibility(View.GONE);
            rl_goods_detail_dynamic_pic.setVisibility(View.GONE);
            rl_goods_detail_dynamic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    ShopDynamicPrePubPresenter shopDynamicPrePubPresenter = new ShopDynamicPrePubPresenter(GoodsDetailPlusActivity.this, "PublishDetail");
                    shopDynamicPrePubPresenter.callDynamicPrePub();
                }
            });
        }
        // Rebuilds the anchor tabs according to whether this detail has description pictures, the
        // same list the block below renders.
        initScrollView(detailBean);
        tv_goods_detail_order_time.setText("服务时间：" + detailBean.getUseTime() + " (" + detailBean.getOrderDesc() + ")");
        tv_goods_detail_desc.setText(detailBean.getGoodsDesc());
        // Cleared so a reload replaces the picture column instead of adding to it.
        ll_goods_detail_desc_pic.removeAllViews();
        if (detailBean.getDescPics() != null)
        for (String picUrl : detailBean.getDescPics()) {
            final ImageView i = new ImageView(this);
            // Full width with wrap-content height and adjustViewBounds, so each picture's height
            // follows its bitmap's aspect ratio once the bitmap is set.
            i.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            i.setScaleType(ImageView.ScaleType.FIT_XY);
            i.setAdjustViewBounds(true);
            // Loaded as a Bitmap into a SimpleTarget, and set on the view in onResourceReady. The
            // view is added to the column at once, before the load completes.
            Glide.with(this)
                    .load(picUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            i.setImageBitmap(resource);

                        }
                    });
            // A 10dp bottom padding keeps consecutive pictures apart.
            i.setPadding(0, 0, 0, DpPxUtil.dip2px(this, 10));
            ll_goods_detail_desc_pic.addView(i);
        }

        // A state with no matching GoodsStateEnum ends binding here, so the status text, the audit
        // tip and both buttons keep their previous values.
        GoodsStateEnum stateEnum = GoodsStateEnum.getEnumByState(detailBean.getState());
        if (stateEnum == null)
            return;
        // The status label, its colour and the default button texts all come from the enum; the
        // switch below then replaces the first button's text for the states it handles.
        tv_goods_detail_state.setText(stateEnum.getStr());
        tv_goods_detail_state.setTextColor(getResources().getColor(stateEnum.getColorRes()));
        tv_goods_detail_first_button.setText(stateEnum.getFirstText());
        tv_goods_detail_second_button.setText(stateEnum.getSecondText());

        // The audit message is shown only when it is non-empty, and hidden otherwise.
        if (StringUtil.isNotEmpty(detailBean.getAuditMsg())) {
            tv_goods_detail_audit_tip.setText(detailBean.getAuditMsg());
            tv_goods_detail_audit_tip.setVisibility(View.VISIBLE);
        } else {
            tv_goods_detail_audit_tip.setVisibility(View.GONE);
        }

        // First button: listed and closed goods get 更多, which opens the modify/delete sheet; goods
        // that are auditing, failed or forced get a direct 删除. Any other state keeps the enum's
        // text, and no listener is set for it here.
        switch (stateEnum) {
            case SHOWING:
            case CLOSED:
                tv_goods_detail_first_button.setText("更多");
                tv_goods_detail_first_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        showMoreSheet();
                    }
                });
                break;
            case AUDITING:
            case FAIL:
            case FORCE:
                tv_goods_detail_first_button.setText("删除");
                tv_goods_detail_first_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        delete(goodId);
                    }
                });
                break;
        }

        // Second button: listed goods can be taken off sale, closed goods put back on sale, and
        // auditing, failed and forced goods modified.
        switch (stateEnum) {
            case SHOWING:
                tv_goods_detail_second_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        soldOut(goodId);
                    }
                });
                break;
            case CLOSED:
                tv_goods_detail_second_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        putAway(goodId);
                    }
                });
                break;
            case FAIL:
            case FORCE:
                // Only failed and forced goods get the highlighted background and white text
                // before sharing the modify listener.
                tv_goods_detail_second_button.setBackground(getResources().getDrawable(R.drawable.goods_detail_button_important));
                tv_goods_detail_second_button.setTextColor(getResources().getColor(R.color.white));
                // falls through: failed and forced goods can also be modified
            case AUDITING:
                tv_goods_detail_second_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        modify();
                    }
                });
                break;
            default:
                break;
        }

    }

    /**
     * Action sheet for the 更多 button. The clicked label is matched by string, so the labels in the
     * array and in the checks have to stay identical.
     */
    private void showMoreSheet() {
        String[] strings = new String[]{"修改", "删除"};
        NormalActionSheet actionSheet = new NormalActionSheet(this)
                .builder();
        actionSheet.setItems(Arrays.asList(strings), Color.parseColor("#333333"));
        actionSheet.setListener(new NormalActionSheet.OnNormalItemClickListener() {
            @Override
            public void onClick(String item) {
                if (item.equals("修改")) {
                    modify();
                } else if (item.equals("删除")) {
                    delete(goodId);
                }
            }
        });
        actionSheet.show();

    }

    /**
     * Deletes by id. onResponse then posts GoodsUpdateSuccessEvent and closes the screen without
     * inspecting the response content.
     */
    private void delete(String goodsId) {
        GetRequest request = OkHttpUtils.get("https://api.example/app/goods/del").params("id", goodsId);
        request.execute(new DialogCallback<TempResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, final TempResponse response, Request request, Response okHttpResponse) {
                GoodsUpdateSuccessEvent event = new GoodsUpdateSuccessEvent();
                EventBus.getDefault().post(event);
                finish();
            }
        });
    }

    /**
     * Puts the goods back on sale. Success means status "0" with a non-empty message: it shows a
     * toast, posts a PutAwaySuccessEvent carrying the id and reloads the detail, so the state and
     * buttons update. Any other status shows the server's message. A null response, or an empty
     * status or message, shows nothing.
     */
    private void putAway(final String goodsId) {
        GetRequest request = OkHttpUtils.get("https://api.example/app/goods/putaway").params("id", goodsId);
        request.execute(new DialogCallback<TempResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, final TempResponse response, Request request, Response okHttpResponse) {
                if (response != null) {
                    String status = response.getStatus();
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(msg)) {
                        if (TextUtils.equals(status, "0")) {
                            ToastUtils.showToast("上架成功");
                            PutAwaySuccessEvent event = new PutAwaySuccessEvent();
                            event.setData(goodsId);
                            EventBus.getDefault().post(event);
                            getDataFromService();
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                }
            }
        });
    }

    /**
     * Takes the goods off sale, following the same status and message rules as putAway, but
     * posting SoldOutSuccessEvent and showing its own success toast.
     */
    private void soldOut(final String goodsId) {
        GetRequest request = OkHttpUtils.get("https://api.example/app/goods/goaway").params("id", goodsId);
        request.execute(new DialogCallback<TempResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, final TempResponse response, Request request, Response okHttpResponse) {
                if (response != null) {
                    String status = response.getStatus();
                    String msg = response.getMsg();
                    if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(msg)) {
                        if (TextUtils.equals(status, "0")) {
                            ToastUtils.showToast("下架成功");
                            SoldOutSuccessEvent event = new SoldOutSuccessEvent();
                            event.setData(goodsId);
                            EventBus.getDefault().post(event);
                            getDataFromService();
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                }
            }
        });
    }

    private void modify() {
        // Opens the publish screen through GoodsPublishActivity.newIntent for the current goodId,
        // passing 1 as its second argument.
        PageSwitchUtils.goToActivity(this, GoodsPublishActivity.newIntent(this, 1, goodId));
    }

    /**
     * Delivered on the main thread, so the reload starts directly from here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(GoodsPublishSuccessEvent event) {
        getDataFromService();
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown, so events are no longer delivered to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public BaseModel createModel() {
        // No model is supplied; this class makes its requests directly through OkHttpUtils.
        return null;
    }
}
