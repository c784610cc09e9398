/*
 * Runs a form screen for creating or editing a goods listing: head and detail pictures, service
 * city and category, name, price, advance-booking rule, service hours and a 10–70 character
 * description. onCreate reads the mode and goods id from the intent, wires every view and builds
 * the static picker data, then requests the prefill record, whose callback binds each section
 * through the bindDataTo* methods. Choosing a city rebinds the category list, and every category
 * bind requests the category's tags, which refresh the name suggestions, price units and
 * description tags. Saving validates the fields in order, uploads head pictures, then detail
 * pictures, then posts everything in one request and broadcasts a success event. Back and the
 * cancel label both go through a confirmation dialog instead of closing directly.
 */
package com.soldavik.activity.mycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.GoodsCateBean;
import com.soldavik.bean.GoodsTagsResponse;
import com.soldavik.bean.GoodsUpdateInfoBean;
import com.soldavik.bean.GoodsUpdateInfoResponse;
import com.soldavik.bean.PickerTimeData;
import com.soldavik.bean.PublishCityInfoBean;
import com.soldavik.ui.HeadZoomScrollView;
import com.soldavik.ui.goodspublish.ChoiceBean;
import com.soldavik.ui.goodspublish.GoodsNameAdapter;
import com.soldavik.ui.goodspublish.GoodsPublishChoiceAdapter;
import com.soldavik.ui.goodspublish.GoodsPublishChoiceView;
import com.soldavik.ui.goodspublish.GoodsPublishItemView;
import com.soldavik.ui.goodspublish.GoodsPublishNameView;
import com.soldavik.ui.goodspublish.GoodsPublishPriceView;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.GoodsPublishSuccessEvent;
import com.view.AutoNewLineLayout;
import com.view.base.BaseActivity;
import com.view.base.BaseHybridActivity;
import com.view.base.BaseModel;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CommonDialog;
import com.view.picpick.PostPickImageView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class GoodsPublishActivity extends BaseActivity {
    /**
     * Intent extra keys read by getExtraData; GOODS_POST_TYPE carries GOODS_POST_ADD or
     * GOODS_POST_MODIFY, which picks both the prefill and the save endpoint.
     */
    public static final String GOODS_POST_TYPE = "goods_post_type";
    public static final String GOODS_ID = "goods_id";
    public static final int GOODS_POST_ADD = 0;
    public static final int GOODS_POST_MODIFY = 1;

    /**
     * Defaults to add mode, and getExtraData falls back to 0, which is also GOODS_POST_ADD, when
     * the extra is absent.
     */
    int type = GOODS_POST_ADD;
    /**
     * Sent as the "id" parameter on both the prefill and the save request; in add mode it is
     * whatever the caller passed, possibly null.
     */
    String goodId;
    private TextView tv_goods_publish_cancel;//取消
    private TextView tv_goods_publish_title;//页面标题
    private ImageView iv_goods_publish_help;//说明
    private View divider_goods_publish;//分割线
    private PostPickImageView piv_goods_publish_top_pic;//头图
    private RelativeLayout rl_goods_publish_top_pic;
    private RelativeLayout rl_goods_publish_pic;
    private ImageView iv_goods_publish_photo;//头图

    private GoodsPublishItemView giv_goods_publish_cate;
    private GoodsPublishItemView giv_goods_publish_city;
    private EditText et_goods_publish_name;
    private TextView tv_goods_publish_price;
    private GoodsPublishItemView giv_goods_publish_order;
    private GoodsPublishItemView giv_goods_publish_time;
    private ImageView iv_goods_publish_quick;
    private TextView tv_goods_publish_desc_tip;
    private EditText et_goods_publish_desc;
    private LinearLayout ll_goods_publish_desc;
    private PostPickImageView piv_goods_publish_detail_pic;
    private Button bt_goods_publish_save;

    private RelativeLayout rl_tb_goods_publish;

    /**
     * Overlay views opened from the form rows; each is only made VISIBLE here, and their own code
     * decides when they close.
     */
    GoodsPublishChoiceView gcv_goods_publish_city;
    GoodsPublishChoiceView gcv_goods_publish_cate;
    GoodsPublishNameView gnv_goods_publish;
    GoodsPublishPriceView gpv_goods_publish_price;
    private AutoNewLineLayout all_goods_publish_desc;
    /**
     * Scroll distance in pixels over which the title bar fades from transparent to opaque white;
     * set in initViewAndStaticData from 155 dp.
     */
    private int scrollSize;


    /**
     * Three-column data for the advance-booking picker: column one has two entries (by hours, by
     * days), column two holds hourArray or dayArray for the chosen entry, and column three holds
     * one unit label per value.
     */
    private List<PickerTimeData> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();
    /**
     * Only hourArray contains "0", so only the hours branch can produce the no-booking value in
     * initOrderOptionPicker.
     */
    private String[] hourArray = {"0", "2", "4", "8", "24"};
    private String[] dayArray = {"3", "7", "10", "30"};

    /**
     * Service-time picker data; hour1Items is the list of start times, and every row of hour2Items
     * and hour3Items is identical, which is why the picker listener reads their index 0.
     */
    private List<String> hour1Items;
    private List<List<String>> hour2Items = new ArrayList<>();
    private List<List<List<String>>> hour3Items = new ArrayList<>();
    /**
     * Twenty-five entries, so index i is hour i; setSelectOptions(8,0,20) in initHourOptionPicker
     * relies on this to preselect 8:00 and 20:00.
     */
    private String[] timeArray = {"0:00", "1:00", "2:00", "3:00",
            "4:00", "5:00", "6:00", "7:00", "8:00", "9:00", "10:00", "11:00", "12:00", "13:00",
            "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00",
            "23:00", "24:00"};

    /**
     * Created lazily on the first showDialog call and reused afterwards.
     */
    CommonDialog cancelDialog;


    /**
     * Builds the launch intent; pass GOODS_POST_MODIFY with an existing goods id to edit, or
     * GOODS_POST_ADD to create.
     */
    public static Intent newIntent(Context context, int type, String goodId) {
        Intent intent = new Intent(context, GoodsPublishActivity.class);
        intent.putExtra(GOODS_POST_TYPE, type);
        intent.putExtra(GOODS_ID, goodId);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the extras must be read before getDataFromServer chooses its endpoint,
        // and views must be found before the prefill callback writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_publish);
        getExtraData();
        initViewAndStaticData();
        getDataFromServer();
        firstComeShow();

    }

    private void getExtraData() {
        // A missing extra yields 0, i.e. add mode.
        type = getIntent().getIntExtra(GOODS_POST_TYPE, 0);
        goodId = getIntent().getStringExtra(GOODS_ID);
    }

    private void initViewAndStaticData() {
        rl_tb_goods_publish = findViewById(R.id.rl_tb_goods_publish);
        tv_goods_publish_cancel = findViewById(R.id.tv_goods_publish_cancel);
        tv_goods_publish_title = findViewById(R.id.tv_goods_publish_title);
        iv_goods_publish_help = findViewById(R.id.iv_goods_publish_help);
        divider_goods_publish = findViewById(R.id.divider_goods_publish);

        // Local only because it is needed just to attach the scroll listener below.
        HeadZoomScrollView sv_goods_publish = findViewById(R.id.sv_goods_publish);
        rl_goods_publish_pic = findViewById(R.id.rl_goods_publish_pic);
        iv_goods_publish_photo = findViewById(R.id.iv_goods_publish_photo);

        rl_goods_publish_top_pic = findViewById(R.id.rl_goods_publish_top_pic);
        piv_goods_publish_top_pic = findViewById(R.id.piv_goods_publish_top_pic);

        giv_goods_publish_cate = findViewById(R.id.giv_goods_publish_cate);
        giv_goods_publish_city = findViewById(R.id.giv_goods_publish_city);
        et_goods_publish_name = findViewById(R.id.et_goods_publish_name);
        // TYPE_NULL keeps a tap on the name field from raising the keyboard; showInputMethod
        // switches it to text input when direct editing is wanted.
        et_goods_publish_name.setInputType(InputType.TYPE_NULL);
        iv_goods_publish_quick = findViewById(R.id.iv_goods_publish_quick);
        tv_goods_publish_price = findViewById(R.id.tv_goods_publish_price);
        giv_goods_publish_order = findViewById(R.id.giv_goods_publish_order);
        giv_goods_publish_time = findViewById(R.id.giv_goods_publish_time);
        tv_goods_publish_desc_tip = findViewById(R.id.tv_goods_publish_desc_tip);
        et_goods_publish_desc = findViewById(R.id.et_goods_publish_desc);
        piv_goods_publish_detail_pic = findViewById(R.id.piv_goods_publish_detail_pic);

        gcv_goods_publish_city = findViewById(R.id.gcv_goods_publish_city);
        gcv_goods_publish_cate = findViewById(R.id.gcv_goods_publish_cate);
        gpv_goods_publish_price = findViewById(R.id.gpv_goods_publish_price);
        gnv_goods_publish = findViewById(R.id.gnv_goods_publish);
        all_goods_publish_desc = findViewById(R.id.all_goods_publish_desc);
        bt_goods_publish_save = findViewById(R.id.bt_goods_publish_save);

        tv_goods_publish_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click handler passes the view to WmdaAgent.onViewClick before doing its own
                // work.
                WmdaAgent.onViewClick(v);
                // Routed through onBackPressed so the cancel label also shows the discard
                // confirmation.
                onBackPressed();
            }
        });
        iv_goods_publish_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                gotoHelp();
            }
        });


        // Example: if 155 dp converted to 310 px, scrolling to y = 155 gives scale 0.5 and alpha
        // (int)127.5 = 127, a half-opaque white bar.
        scrollSize = DpPxUtil.dip2px(GoodsPublishActivity.this, 155);
        sv_goods_publish.setScrollViewListener(new HeadZoomScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HeadZoomScrollView scrollView, int x, int y, int oldx, int oldy, boolean sholdReLayout) {
                // Once the large photo placeholder is hidden (a head picture chosen or prefilled),
                // the bar stays solid and scrolling no longer changes it.
                if (rl_goods_publish_pic.getVisibility() == View.GONE) {
                    return;
                }
                // At the top the bar is fully transparent (#00000000) with white icons so it sits
                // over the placeholder image.
                if (y <= 0) {
                    rl_tb_goods_publish.setBackgroundColor(Color.parseColor("#00000000"));
                    divider_goods_publish.setVisibility(View.GONE);
                    tv_goods_publish_title.setVisibility(View.GONE);
                    iv_goods_publish_help.setImageResource(R.mipmap.goods_publish_help_white);
                    tv_goods_publish_cancel.setTextColor(getResources().getColor(R.color.white));

                } else if (y > 0 && y <= scrollSize) {
                    // Between 0 and scrollSize the bar background, divider and title all fade in
                    // with the same alpha, while the icons stay white.
                    float scale = (float) y / scrollSize;
                    float alpha = (255 * scale);
                    rl_tb_goods_publish.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    divider_goods_publish.setVisibility(View.VISIBLE);
                    divider_goods_publish.setBackgroundColor(Color.argb((int) alpha, 219, 219, 219));
                    tv_goods_publish_title.setVisibility(View.VISIBLE);
                    tv_goods_publish_title.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                    iv_goods_publish_help.setImageResource(R.mipmap.goods_publish_help_white);
                    tv_goods_publish_cancel.setTextColor(getResources().getColor(R.color.white));

                } else {
                    // Past scrollSize the bar is solid and the icons switch to the dark variants;
                    // the title keeps the last alpha set in the fading branch.
                    rl_tb_goods_publish.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    divider_goods_publish.setVisibility(View.VISIBLE);
                    iv_goods_publish_help.setImageResource(R.mipmap.goods_publish_help);
                    tv_goods_publish_cancel.setTextColor(getResources().getColor(R.color.common_text_gray_dark));
                }
            }
        });

        iv_goods_publish_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Same switch as the non-empty branch of bindDataToTopItem: solid bar, placeholder
                // hidden, picture picker shown, then initSelectPhoto starts the selection.
                tv_goods_publish_title.setVisibility(View.VISIBLE);
                tv_goods_publish_title.setTextColor(getResources().getColor(R.color.common_text_black));
                rl_tb_goods_publish.setBackgroundColor(Color.parseColor("#FFFFFF"));
                divider_goods_publish.setVisibility(View.VISIBLE);
                rl_goods_publish_pic.setVisibility(View.GONE);
                rl_goods_publish_top_pic.setVisibility(View.VISIBLE);
                piv_goods_publish_top_pic.initSelectPhoto();
                iv_goods_publish_help.setImageResource(R.mipmap.goods_publish_help);
                tv_goods_publish_cancel.setTextColor(getResources().getColor(R.color.common_text_gray_dark));

            }
        });

        giv_goods_publish_city.setKey("服务城市");
        giv_goods_publish_city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                gcv_goods_publish_city.setVisibility(View.VISIBLE);
            }
        });
        giv_goods_publish_cate.setKey("类别");
        giv_goods_publish_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                gcv_goods_publish_cate.setVisibility(View.VISIBLE);
            }
        });
        et_goods_publish_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // An empty name opens the suggestion overlay; a non-empty one is edited in place
                // with the cursor moved to the end of the trimmed text.
                if (StringUtil.isEmpty(et_goods_publish_name.getText().toString().trim())) {
                    gnv_goods_publish.setVisibility(View.VISIBLE);
                } else {
                    et_goods_publish_name.requestFocus();
                    et_goods_publish_name.setSelection(et_goods_publish_name.getText().toString().trim().length());
                    showInputMethod();
                }
            }
        });
        et_goods_publish_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The quick button, which reopens the suggestion overlay, is only shown while the
                // field holds text.
                if (StringUtil.isNotEmpty(s.toString())) {
                    iv_goods_publish_quick.setVisibility(View.VISIBLE);
                } else {
                    iv_goods_publish_quick.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        iv_goods_publish_quick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                gnv_goods_publish.setVisibility(View.VISIBLE);
                // Hides the keyboard so the overlay is not covered while a suggestion is picked.
                hideInputMethod(et_goods_publish_name);
            }
        });
        tv_goods_publish_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                gpv_goods_publish_price.setVisibility(View.VISIBLE);
            }
        });
        giv_goods_publish_order.setKey("提前预约");
        // Default shown until the prefill or the picker replaces it.
        giv_goods_publish_order.setValue("不需要提前预约");
        giv_goods_publish_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                initOrderOptionPicker();
            }
        });
        giv_goods_publish_time.setKey("服务时间");
        // Default service hours; the picker opens preselected at the same 8:00 and 20:00
        // positions.
        giv_goods_publish_time.setValue("8:00-20:00");
        giv_goods_publish_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                initHourOptionPicker();
            }
        });
        et_goods_publish_desc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The tip switches to the warning at 70 characters or more; the hard 10–70 check
                // happens only in uploadAndSave.
                if (s.length() >= 70) {
                    tv_goods_publish_desc_tip.setText("描述不要超过70个字");
                    tv_goods_publish_desc_tip.setTextColor(getResources().getColor(R.color.common_text_orange));
                } else {
                    tv_goods_publish_desc_tip.setText("(10-70字)");
                    tv_goods_publish_desc_tip.setTextColor(getResources().getColor(R.color.common_text_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bt_goods_publish_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // All validation and uploading is deferred to uploadAndSave.
                uploadAndSave();
            }
        });

        // These append to the field lists, so each must run exactly once per activity instance;
        // onCreate is their only caller.
        initOrderOptionData();
        initTimeOptionData();
        iniPicData();
    }

    private void getDataFromServer() {
        // Edit mode loads the existing goods, add mode loads blank-form defaults; both send goodId
        // as "id".
        String url = type == GOODS_POST_MODIFY ? "https://hyapp.example/app/goods/update/fill"
                : "https://hyapp.example/app/goods/fill/info";
        OkHttpUtils.get(url).params("id", goodId).execute(new DialogCallback<GoodsUpdateInfoResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, GoodsUpdateInfoResponse response, Request request, Response response2) {
                // A null response or data leaves the form with only the static defaults set in
                // initViewAndStaticData.
                if (response != null && response.getData() != null) {
                    GoodsUpdateInfoBean bean = response.getData();
                    fillDataToView(bean);
                }
            }
        });
    }

    private void firstComeShow() {
        try {
            // Opens the help page automatically the first time and clears the flag so it is not
            // shown again.
            if (UserUtils.getIsFirstGoodPublish(GoodsPublishActivity.this)) {
                gotoHelp();
                UserUtils.setIsFirstGoodPublish(GoodsPublishActivity.this, false);
            }
        } catch (Exception e) {
            // If reading the flag throws, the flag is still cleared so the help page is never
            // retried.
            UserUtils.setIsFirstGoodPublish(GoodsPublishActivity.this, false);
        }
    }

    private void gotoHelp() {
        // Opens the help page in the hybrid web activity with its title bar and close button
        // enabled.
        HashMap<String, Object> params = new HashMap<>();
        params.put("isTitleBarShow", "true");
        params.put("isTitleCloseShow", "true");
        params.put("url", "https://img.example/goods/publish/help/index.html");
        startActivity(BaseHybridActivity.newIntent(this,params, CommonHybridActicity.class));
    }

    private void fillDataToView(GoodsUpdateInfoBean bean) {
        // 绑定数据到照片
        bindDataToTopItem(bean.getPics());
        // 绑定数据到服务城市
        bindDataToCityItem(bean);

        // 绑定数据到标题
        bindDataToNameItem(bean.getTitle(), bean.getTitleList());

        // 绑定数据到价格
        bindDataToPriceItem(bean);

        // 绑定数据到提前预约
        bindDataToOrderItem(bean.getOrderDesc());

        // 绑定数据到服务时间
        bindDataToTimeItem(bean.getUseTime());

        // 绑定描述
        bindDataToDescItem(bean.getGoodsDesc(), bean.getGoodsDescList());

        // 绑定详情图
        bindDataToPicItem(bean);

    }

    private void bindDataToPicItem(GoodsUpdateInfoBean bean) {
        // setShowFirst(false) is applied to both pickers before any images are set, even when the
        // record has no pictures.
        piv_goods_publish_top_pic.setShowFirst(false);
        piv_goods_publish_detail_pic.setShowFirst(false);
        ArrayList<String> topImages = (ArrayList<String>) bean.getPics();
        // Images are only set for non-empty lists, so an empty or null list leaves the picker as
        // it was.
        if (topImages != null && topImages.size() > 0) {
            piv_goods_publish_top_pic.setImages(topImages);
        }
        ArrayList<String> detailImages = (ArrayList<String>) bean.getDescPics();
        if (detailImages != null && detailImages.size() > 0) {
            piv_goods_publish_detail_pic.setImages(detailImages);
        }
    }

    private void bindDataToTopItem(List<String> pic) {
        // With prefilled head pictures the screen starts in picker mode with a solid bar; without
        // them it shows the placeholder under a transparent bar with white icons.
        if (pic != null && pic.size() > 0) {
            tv_goods_publish_title.setVisibility(View.VISIBLE);
            rl_tb_goods_publish.setBackgroundColor(Color.parseColor("#FFFFFF"));
            divider_goods_publish.setVisibility(View.VISIBLE);
            tv_goods_publish_title.setTextColor(getResources().getColor(R.color.common_text_black));
            rl_goods_publish_pic.setVisibility(View.GONE);
            rl_goods_publish_top_pic.setVisibility(View.VISIBLE);
            iv_goods_publish_help.setImageResource(R.mipmap.goods_publish_help);
            tv_goods_publish_cancel.setTextColor(getResources().getColor(R.color.common_text_gray_dark));

        } else {
            tv_goods_publish_title.setVisibility(View.GONE);
            rl_tb_goods_publish.setBackgroundColor(Color.parseColor("#00000000"));
            divider_goods_publish.setVisibility(View.GONE);
            rl_goods_publish_pic.setVisibility(View.VISIBLE);
            rl_goods_publish_top_pic.setVisibility(View.GONE);
            iv_goods_publish_help.setImageResource(R.mipmap.goods_publish_help_white);
            tv_goods_publish_cancel.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Maps each city to its category list, selects the city whose id equals dispCityId, and falls
     * back to the first city when there is no match or no id.
     */
    private void bindDataToCityItem(final GoodsUpdateInfoBean bean) {
        List<PublishCityInfoBean> cityCateList = bean.getCityCateList();
        List<ChoiceBean> cityList = new ArrayList<>();
        ChoiceBean selectedCityChoiceBean = null;
        String dispCityId = bean.getDispCityId();
        PublishCityInfoBean selectedCityInfoBean = null;
        Map<String, List<GoodsCateBean>> cityCateMap = new HashMap<>();
        // Without any city the form cannot be filled; a toast is shown and neither city nor
        // category is bound.
        if (cityCateList == null || cityCateList.size() == 0) {
            ToastUtils.showShortToast("数据异常，请稍后退出此页面稍后重进");
            return;
        }
        for (PublishCityInfoBean infoBean : cityCateList) {
            ChoiceBean choiceBean = new ChoiceBean();
            choiceBean.setId(infoBean.getDispCityId());
            choiceBean.setContent(infoBean.getCityName());
            cityList.add(choiceBean);
            // The loop does not stop at a match, so with duplicate ids the last match is selected,
            // and cityCateMap.put likewise keeps the last category list for that id.
            if (StringUtil.isNotEmpty(dispCityId) && dispCityId.equals(choiceBean.getId())) {
                selectedCityChoiceBean = choiceBean;
                selectedCityInfoBean = infoBean;
            }
            cityCateMap.put(infoBean.getDispCityId(), infoBean.getCateList());
        }

        if (selectedCityChoiceBean == null) {
            selectedCityChoiceBean = cityList.get(0);
            selectedCityInfoBean = cityCateList.get(0);
        }
        final Map<String, List<GoodsCateBean>> fCityCateMap = cityCateMap;
        gcv_goods_publish_city.setData(cityList, "服务城市", selectedCityChoiceBean);
        gcv_goods_publish_city.setOnItemClickListener(new GoodsPublishChoiceAdapter.OnItemClickListener() {
            @Override
            public void onClick(ChoiceBean bean) {
                // A new city updates the row label and reloads categories with an empty
                // dispCateId, so its first category becomes selected; isInit false refreshes the
                // existing category overlay instead of replacing its listener.
                refreshGivCity(bean);
                List<GoodsCateBean> cateBeans = fCityCateMap.get(bean.getId());
                if (cateBeans != null && cateBeans.size() > 0) {
                    bindDataToCateItem("", cateBeans, false);
                } else {
                    ToastUtils.showShortToast("数据异常，请稍后退出此页面稍后重进");
                }
            }
        });

        ChoiceBean fSelectedCityChoiceBean = selectedCityChoiceBean;
        PublishCityInfoBean fSelectedCityInfoBean = selectedCityInfoBean;
        refreshGivCity(fSelectedCityChoiceBean);
        // Initial bind: isInit true installs the category overlay and its listener, and the
        // record's dispCateId picks the preselected category.
        bindDataToCateItem(bean.getDispCateId(), fSelectedCityInfoBean.getCateList(), true);
    }

    /**
     * Builds choices from cateList, selects dispCateId or the first entry, then requests tags for
     * the selection and updates the category row.
     */
    private void bindDataToCateItem(String dispCateId, List<GoodsCateBean> cateList, boolean isInit) {
        List<ChoiceBean> choiceBeans = new ArrayList<>();
        ChoiceBean selectedCateChoiceBean = null;
        // An empty list toasts and returns, leaving the previous category choice and label in
        // place.
        if (cateList == null || cateList.size() == 0) {
            ToastUtils.showShortToast("数据异常，请稍后退出此页面稍后重进");
            return;
        }
        for (GoodsCateBean cateBean : cateList) {
            ChoiceBean choiceBean = new ChoiceBean();
            choiceBean.setId(cateBean.getDispCateId());
            choiceBean.setContent(cateBean.getCateName());
            choiceBeans.add(choiceBean);
            if (StringUtil.isNotEmpty(dispCateId) && dispCateId.equals(choiceBean.getId())) {
                selectedCateChoiceBean = choiceBean;
            }
        }
        if (selectedCateChoiceBean == null) {
            selectedCateChoiceBean = choiceBeans.get(0);
        }
        // setData and the listener are installed only on the first bind; later binds from city
        // changes go through refreshData.
        if (isInit) {
            gcv_goods_publish_cate.setData(choiceBeans, "商品类别", selectedCateChoiceBean);
            gcv_goods_publish_cate.setOnItemClickListener(new GoodsPublishChoiceAdapter.OnItemClickListener() {
                @Override
                public void onClick(ChoiceBean bean) {
                    refreshGivCate(bean);
                    getTagData(bean.getId());
                }
            });
        } else {
            gcv_goods_publish_cate.refreshData(choiceBeans, selectedCateChoiceBean);
        }
        // Every bind, initial or after a city change, fetches tags for the chosen category;
        // picking a category in the overlay does the same via its listener.
        getTagData(selectedCateChoiceBean.getId());
        refreshGivCate(selectedCateChoiceBean);
    }

    private void refreshGivCity(ChoiceBean bean) {
        giv_goods_publish_city.setValue(bean.getContent());
    }

    private void refreshGivCate(ChoiceBean bean) {
        giv_goods_publish_cate.setValue(bean.getContent());
    }

    private void bindDataToNameItem(String title, List<String> titleList) {
        // The record's title is set directly; the watcher then shows the quick button if it is
        // non-empty.
        et_goods_publish_name.setText(title);
        gnv_goods_publish.init(titleList);
        gnv_goods_publish.setOnItemClickListener(new GoodsNameAdapter.OnItemClickListener() {
            @Override
            public void onClick(String name, int position) {
                // The first entry labelled with the custom-name text opens the field for typing
                // instead of copying the label into it.
                if (position == 0 && name.equals("自定义名称")) {
                    et_goods_publish_name.requestFocus();
                    et_goods_publish_name.setSelection(et_goods_publish_name.getText().toString().trim().length());
                    showInputMethod();
                } else {
                    et_goods_publish_name.setText(name);
                }
                // The overlay closes after any choice.
                gnv_goods_publish.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Loads the record into the price overlay; the summary text is rebuilt when the overlay
     * completes, using the overlay's getters rather than the unitName argument.
     */
    private void bindDataToPriceItem(GoodsUpdateInfoBean bean) {
        gpv_goods_publish_price.setData(bean);
        gpv_goods_publish_price.setOnCompleteListener(new GoodsPublishPriceView.OnCompleteListener() {
            @Override
            public void onComplete(String unitName) {
                tv_goods_publish_price.setText(getPriceText());
            }
        });
        tv_goods_publish_price.setText(getPriceText());
    }

    /**
     * Example: price "99", previous price "120", unit "hour" give "现价99,原价120/hour"; each part is
     * omitted when empty, so a bare unit yields just "/hour".
     */
    private String getPriceText() {
        StringBuilder sb = new StringBuilder();
        if (StringUtil.isNotEmpty(gpv_goods_publish_price.getPrice())) {
            sb.append("现价" + gpv_goods_publish_price.getPrice());
        }
        if (StringUtil.isNotEmpty(gpv_goods_publish_price.getPrePrice())) {
            sb.append(",原价" + gpv_goods_publish_price.getPrePrice());
        }
        if (StringUtil.isNotEmpty(gpv_goods_publish_price.getUnitName())) {
            sb.append("/" + gpv_goods_publish_price.getUnitName());
        }
        return sb.toString();
    }

    private void bindDataToOrderItem(String orderDesc) {
        // Empty values keep the defaults set in initViewAndStaticData.
        if (StringUtil.isNotEmpty(orderDesc)) {
            giv_goods_publish_order.setValue(orderDesc);
        }
    }

    private void bindDataToTimeItem(String useTime) {
        if (StringUtil.isNotEmpty(useTime)) {
            giv_goods_publish_time.setValue(useTime);
        }
    }

    /**
     * setDataSource is followed by addElement here and in refreshDynamicData.
     */
    private void bindDataToDescItem(String goodsDesc, List<String> goodsDescList) {
        et_goods_publish_desc.setText(goodsDesc);
        all_goods_publish_desc.setDataSource(goodsDescList);
        all_goods_publish_desc.addElement();
        all_goods_publish_desc.setOnItemClickListener(new AutoNewLineLayout.OnItemClickListener() {
            @Override
            public void onClick(String str) {
                String content = et_goods_publish_desc.getText().toString();
                // Each tapped tag is appended with a semicolon, e.g. "Clean" then "Fast" give
                // "Clean;Fast;"; tapping the same tag twice appends it twice.
                et_goods_publish_desc.setText(content + str + ";");
            }
        });
    }

    private void getTagData(String dispCateId) {
        // Loads the tags for one category; the result replaces the name suggestions, price units
        // and description tags in refreshDynamicData.
        OkHttpUtils.get("https://hyapp.example/app/goods/tags").params("dispCateId", dispCateId).execute(new DialogCallback<GoodsTagsResponse>(this) {
            @Override
            public void onResponse(boolean isFromCache, GoodsTagsResponse response, Request request, Response response2) {
                if (response != null && response.getData() != null) {
                    GoodsTagsResponse.Data data = response.getData();
                    refreshDynamicData(data);
                } else {
                    ToastUtils.showShortToast("获取信息异常，请重新进入发布页面");
                }
            }
        });
    }

    private void refreshDynamicData(GoodsTagsResponse.Data data) {
        gnv_goods_publish.refreshTitleData(data.getTitleList());
        // Units are refreshed with an empty first argument on every category change.
        gpv_goods_publish_price.refreshUnitList("", data.getUnits());
        all_goods_publish_desc.setDataSource(data.getGoodsDescList());
        all_goods_publish_desc.addElement();
    }

    private void uploadAndSave() {
        // City and category ids are read from the overlays without being checked.
        String dispCityId = gcv_goods_publish_city.getSelectedId();
        String dispCateId = gcv_goods_publish_cate.getSelectedId();

        // Checks run in form order and stop at the first failure with a toast; nothing is uploaded
        // until every field passes.
        int topPicSize = piv_goods_publish_top_pic.getPicSize();
        if (topPicSize <= 0) {
            ToastUtils.showToast("请选择头图图片");
            return;
        }

        // Unlike the click handler, the name is not trimmed here, so a name of only spaces passes.
        String title = et_goods_publish_name.getText().toString();
        if (StringUtil.isEmpty(title)) {
            ToastUtils.showToast("请输入商品名称");
            return;
        }

        String price = gpv_goods_publish_price.getPrice();
        if (StringUtil.isEmpty(price)) {
            ToastUtils.showToast("请输入价格");
            return;
        }

        //原价
        String origPrice = gpv_goods_publish_price.getPrePrice();

        String unit = gpv_goods_publish_price.getUnit();
        if (StringUtil.isEmpty(unit)) {
            ToastUtils.showToast("请输入价格单位");
            return;
        }
        String unitName = gpv_goods_publish_price.getUnitName();
        // Every occurrence of "每" is removed, e.g. "每次" becomes "次"; a unit name that was only
        // that character is rejected as missing.
        if (unitName != null) {
            unitName = unitName.replace("每", "");
        } else {
            unitName = "";
        }
        if (StringUtil.isEmpty(unitName)) {
            ToastUtils.showToast("请输入价格单位");
            return;
        }

        String orderDesc = giv_goods_publish_order.getValue();
        if (StringUtil.isEmpty(orderDesc)) {
            ToastUtils.showToast("请输入预约状态");
            return;
        }

        String useTime = giv_goods_publish_time.getValue();
        if (StringUtil.isEmpty(useTime)) {
            ToastUtils.showToast("请输入服务时间");
            return;
        }
        String goodsDesc = et_goods_publish_desc.getText().toString();
        if (StringUtil.isEmpty(goodsDesc)) {
            ToastUtils.showToast("请输入商品描述");
            return;
        }
        // Length is String.length(), i.e. UTF-16 units, so 10 to 70 inclusive passes.
        if (goodsDesc.length() > 70 || goodsDesc.length() < 10) {
            ToastUtils.showToast("商品描述要在10-70字之间");
            return;
        }
        // Blocks repeated taps while uploading and saving; it is made clickable again only in the
        // save request's onResponse.
        bt_goods_publish_save.setClickable(false);

        final String fUnitName = unitName;

        // Head pictures upload first, detail pictures are uploaded only from the head upload's
        // success, and the form is posted only from the detail upload's success.
        piv_goods_publish_top_pic.uploadPic(new PostPickImageView.UploadCallBack() {
            @Override
            public void onSuccess(final ArrayList<String> topPicList) {
                piv_goods_publish_detail_pic.uploadPic(new PostPickImageView.UploadCallBack() {
                    @Override
                    public void onSuccess(ArrayList<String> picUrlList) {
                        String topPicStr = "";
                        String detailPicStr = "";

                        // Joins URLs with "|": ["a","b"] becomes "a|b|", then the trailing bar is
                        // cut to give "a|b"; an empty list stays "".
                        if (topPicList.size() > 0) {
                            StringBuilder sb = new StringBuilder();
                            for (String url : topPicList) {
                                sb.append(url).append("|");
                            }
                            topPicStr = sb.toString();
                            topPicStr = topPicStr.substring(0, topPicStr.length() - 1);
                        }

                        if (picUrlList.size() > 0) {
                            StringBuilder sb2 = new StringBuilder();
                            for (String url : picUrlList) {
                                sb2.append(url).append("|");
                            }
                            detailPicStr = sb2.toString();
                            detailPicStr = detailPicStr.substring(0, detailPicStr.length() - 1);
                        }

                        // Same mode switch as the prefill: edit mode updates the existing goods,
                        // add mode saves a new one.
                        String url = type == GOODS_POST_MODIFY ? "https://hyapp.example/app/goods/update"
                                : "https://hyapp.example/app/goods/save";
                        OkHttpUtils.post(url)
                                .params("id", goodId)
                                .params("dispCityId", dispCityId)
                                .params("dispCateId", dispCateId)
                                .params("pics", topPicStr)
                                .params("title", title)
                                .params("price", price)
                                .params("origPrice", origPrice)
                                .params("unit", unit)
                                .params("unitName", fUnitName)
                                .params("orderDesc", orderDesc)
                                .params("useTime", useTime)
                                .params("goodsDesc", goodsDesc)
                                .params("descPics", detailPicStr)
                                .execute(new DialogCallback<TempResponse>(GoodsPublishActivity.this) {
                                                 @Override
                                                 public void onResponse(boolean b, TempResponse s, Request request, Response response) {
                                                     if (s != null) {
                                                         String status = s.getStatus();
                                                         String msg = s.getMsg();
                                                         // A response with an empty status or message shows
                                                         // nothing and only re-enables the button.
                                                         if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(msg)) {
                                                             /**正确*/
                                                             if (TextUtils.equals(status, "0")) {
                                                                 //发送通知
                                                                 GoodsPublishSuccessEvent event = new GoodsPublishSuccessEvent();
                                                                 event.setData("success");
                                                                 EventBus.getDefault().post(event);
                                                                 finish();
                                                             } else {
                                                                 ToastUtils.showToast(msg);
                                                             }
                                                         }
                                                     }
                                                    // Runs for every response reaching onResponse,
                                                    // success or not.
                                                    bt_goods_publish_save.setClickable(true);
                                                 }
                                             }
                                );
                    }
                });
            }
        });
    }

    /**
     * 预约时间
     */
    private void initOrderOptionPicker() {//条件选择器初始化
        //条件选择器
        OptionsPickerView pvNoLinkOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuilder tx = new StringBuilder();
                // Indices index the linked lists, e.g. options1 0, options2 2, options3 0 give the
                // first entry's getContent(), then "4", then "小时".
                String hour1 = options1Items.get(options1).getContent();
                String hour2 = options2Items.get(options1).get(options2);
                String hour3 = options3Items.get(options1).get(options2).get(options3);
                tx.append(hour1)
                        .append(hour2)
                        .append(hour3);
                // 预约时间
                if (TextUtils.equals(hour2, "0")) {
                    giv_goods_publish_order.setValue("无需预约");
                } else {
                    giv_goods_publish_order.setValue(tx.toString());
                }
            }
        })
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(Color.parseColor("#FF552E"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FF552E"))//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        // Three levels, linked so the second and third columns follow the first.
        pvNoLinkOptions.setPicker(options1Items, options2Items, options3Items);
        pvNoLinkOptions.show();
    }

    private void initOrderOptionData() {
        // Column two has five hour values for the first entry and four day values for the second;
        // column three must have one unit list per column-two value, 5 and 4 here, or the picker's
        // nested lookups go out of range.
        options1Items.add(new PickerTimeData("提前(小时)", "提前"));
        options1Items.add(new PickerTimeData("提前(天)", "提前"));
        List options2Item0 = Arrays.asList(hourArray);
        List options2Item1 = Arrays.asList(dayArray);

        options2Items.add(options2Item0);
        options2Items.add(options2Item1);

        List<List<String>> options3Items0 = new ArrayList<>();
        List<List<String>> options3Items1 = new ArrayList<>();

        /**第一条列表数据*/
        List options3Item00 = Arrays.asList(new String[]{"小时"});
        List options3Item01 = Arrays.asList(new String[]{"小时"});
        List options3Item02 = Arrays.asList(new String[]{"小时"});
        List options3Item03 = Arrays.asList(new String[]{"小时"});
        List options3Item04 = Arrays.asList(new String[]{"小时"});

        options3Items0.add(options3Item00);
        options3Items0.add(options3Item01);
        options3Items0.add(options3Item02);
        options3Items0.add(options3Item03);
        options3Items0.add(options3Item04);

        /**第二条列表数据*/
        List options3Item10 = Arrays.asList(new String[]{"天"});
        List options3Item11 = Arrays.asList(new String[]{"天"});
        List options3Item12 = Arrays.asList(new String[]{"天"});
        List options3Item13 = Arrays.asList(new String[]{"天"});
        options3Items1.add(options3Item10);
        options3Items1.add(options3Item11);
        options3Items1.add(options3Item12);
        options3Items1.add(options3Item13);

        options3Items.add(options3Items0);
        options3Items.add(options3Items1);
    }

    private void initTimeOptionData() {//条件选择器初始化
        // For each of the 25 start times one identical "至" column and one identical end-time
        // column are added, so all rows share the same choices.
        hour1Items = Arrays.asList(timeArray);
        for (String val : hour1Items) {
            List<String> temp = new ArrayList<>();
            temp.add("至");
            hour2Items.add(temp);
            List<List<String>> endTimes = new ArrayList<>();
            endTimes.add(Arrays.asList(timeArray));
            hour3Items.add(endTimes);
        }


    }

    private void iniPicData() {
        // Gives the head-image picker id 1 and the detail picker id 2.
        piv_goods_publish_top_pic.setPid(1);
        piv_goods_publish_detail_pic.setPid(2);
    }

    /**
     * 服务时间
     */

    private void initHourOptionPicker() {//条件选择器初始化
        //条件选择器
        OptionsPickerView pvHourOption = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                StringBuilder tx = new StringBuilder();
                // setLinkage(false) makes the columns independent, so the second and third indices
                // are looked up in row 0, which is identical to every other row.
                String hour1 = hour1Items.get(options1);
                String hour2 = hour2Items.get(0).get(options2);
                String hour3 = hour3Items.get(0).get(0).get(options3);
                tx.append(hour1)
                        .append(hour2)
                        .append(hour3);
                // 服务时间
                if (StringUtil.isTimeLegal(hour1, hour3)) {
                    // The full 0:00 to 24:00 range is shown as the all-day label rather than the
                    // joined text.
                    if (TextUtils.equals(hour1, "0:00") && TextUtils.equals(hour3, "24:00")) {
                        giv_goods_publish_time.setValue("全天");
                    } else {
                        giv_goods_publish_time.setValue(tx.toString());
                    }
                } else {
                    ToastUtils.showToast("开始时间应早于结束时间");
                }
            }
        }).setSelectOptions(8,0,20)
                .setSubmitText("完成")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setSubmitColor(Color.parseColor("#FF552E"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#FF552E"))//取消按钮文字颜色
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(18)
                .setLinkage(false)
                .setOutSideCancelable(true)//点击外部dismiss default true
                .build();
        pvHourOption.setPicker(hour1Items, hour2Items, hour3Items);
        pvHourOption.show();
    }


    /**
     * The sure button continues editing by dismissing; the cancel button discards the form by
     * finishing the activity.
     */
    public void showDialog() {
        if (cancelDialog == null) {
            cancelDialog = new CommonDialog(this);
            cancelDialog.setTitle("确认取消发布商品吗？");
            cancelDialog.setContent("如果取消，已编辑的内容不会被保存。");
            cancelDialog.setContentColor(R.color.common_text_gray_dark);
            cancelDialog.setBtnCancelColor(R.color.common_text_gray_dark);
            cancelDialog.setBtnSureColor(R.color.common_text_orange);
            cancelDialog.setBtnCancelText("取消发布");
            cancelDialog.setBtnSureText("继续发布");
            cancelDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    cancelDialog.dismiss();
                }

                @Override
                public void onDialogClickCancel() {
                    finish();
                }
            });
        }
        // Avoids calling show on a dialog that is already open.
        if (!cancelDialog.isShowing()) {
            cancelDialog.show();
        }
    }


    @Override
    public BaseModel createModel() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; leaving is only through the dialog or a
        // successful save.
        showDialog();
    }

    //显示键盘
    private void showInputMethod() {
        // Switches the name field from TYPE_NULL to text input, which then stays in effect, before
        // toggling the soft keyboard.
        et_goods_publish_name.setInputType(InputType.TYPE_CLASS_TEXT);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);//显示软键盘
    }

    //隐藏键盘
    private void hideInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the given field's window token, so it hides whatever keyboard is attached to that
        // window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);//隐藏软键盘

    }
}
