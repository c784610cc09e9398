/*
 * Runs the screen for adding or editing a shop. It binds the views of ShopAddInfoActivity, loads
 * prefill or existing shop data over HTTP, lays out the shop categories as rows of checkable
 * chips, and sends the form as a save or update request. The activity is expected to call initView
 * before initTitleBar, initListener and initData, because every later step reads the view fields
 * that initView fills. An area is picked in a BottomDialog; its callback stores the region ids and
 * runs a Baidu POI search for coordinates. A separate location screen then returns the final
 * address through onActivityResult, and the submit methods read the region ids, coordinates,
 * chosen category and oriType from fields.
 */
package com.soldavik.model.mycenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ShopAddInfoActivity;
import com.soldavik.activity.mycenter.ShopLocationActivity;
import com.soldavik.bean.ShopInfoBean;
import com.soldavik.bean.ShopInfoTypeResponse;
import com.soldavik.bean.ShopInfoUpdateResponse;
import com.soldavik.bean.ShopTypeBean;
import com.okhttputils.OkHttpUtils;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.ShopSaveSuccessEvent;
import com.utils.eventbus.ShopUpdateSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.adderssselector.OnAddressSelectedListener;
import com.view.adderssselector.districtdialog.BottomDialog;
import com.view.adderssselector.model.AddressBean;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.view.loadview.ShapeLoadingDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements OnAddressSelectedListener so that showLocationDialog can register this model as the
 * receiver of the area dialog's choice.
 */
public class ShopAddInfoActivityModel extends BaseModel implements OnAddressSelectedListener {
    /**
     * Intent extra keys and mode values. newIntent and initData write the same key strings as
     * literals, so a key changed here must also be changed in those two methods.
     */
    public static final String SHOP_TYPE_EXTRA = "shop_type_extra";
    public static final String SHOP_TYPE = "shop_type";
    /**
     * Add mode. initData assigns this exact constant to type when no shop bean arrives, and the
     * listeners choose the add branch when type matches it.
     */
    public static final String SHOP_TYPE_ADD = "0";
    public static final String SHOP_TYPE_MODIFY = "1";
    private BottomDialog dialog;
    private CommonDialog mConfirmDialog;
    private TitleBar shop_add_title_bar;
    private LinearLayout rl_shop_content_info, ll_shop_business_type,ll_open_bottom,ll_close_bottom;
    /**
     * Owning activity, used for view lookup, system services, dialogs, starting the location
     * screen and finishing.
     */
    private ShopAddInfoActivity context;
    private RelativeLayout rl_shop_area, rl_shop_address;
    private TextView tv_shop_area_content, et_shop_address_content,tv_shop_info_save;
    private EditText et_shop_title_content, et_shop_phone_content, et_detail_address_content;
    private ImageView iv_shop_title_delete, iv_shop_phone_delete;

    /**
     * Region ids kept as strings and sent with save and update. They are filled by
     * onAddressSelected or getInfoData, and a level the address dialog left unset becomes an empty
     * string.
     */
    private String areaId;
    private String districtId;
    private String cityId;
    /**
     * Coordinates kept as decimal strings. They are set by the POI search, the location screen or
     * getInfoData, and both must be non-empty before the location screen can open.
     */
    private String longitude;
    private String latitude;
    /**
     * Address passed to and from the location screen. The area click, the POI result, getInfoData
     * and onActivityResult each overwrite it.
     */
    private String shopAddress;
    /**
     * Id of the shop being edited. initData takes it from the bean, and it is sent to the info and
     * update endpoints; in add mode it stays null.
     */
    private String shopId;
    ShopInfoBean shopInfoBean;
    String type;
    String title;
    private List<ShopTypeBean> typeList;
    /**
     * Ids of the selected category. A user click leaves at most one entry, but server check flags
     * in modify mode can add several, and dealParams submits only the first.
     */
    List<String> checkBoxList = new ArrayList<>();
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * Request code that onActivityResult matches to recognise the location screen's result.
     */
    private int requestLocationCode = 110;
    /**
     * Origin flag from the server. The value "1" locks the name field and skips the name checks on
     * submit; an empty value or "2" makes those checks run.
     */
    private String oriType;

    public ShopAddInfoActivityModel(ShopAddInfoActivity context) {
        this.context = context;
    }

    /**
     * Must run before initTitleBar, initListener and the loaders, since all of them use these
     * fields without null checks.
     */
    public void initView() {
        shop_add_title_bar = (TitleBar) context.findViewById(R.id.shop_add_title_bar);
        rl_shop_content_info = (LinearLayout) context.findViewById(R.id.rl_shop_content_info);
        ll_shop_business_type = (LinearLayout) context.findViewById(R.id.ll_shop_business_type);
        ll_open_bottom = (LinearLayout) context.findViewById(R.id.ll_open_bottom);
        ll_close_bottom = (LinearLayout) context.findViewById(R.id.ll_close_bottom);
        rl_shop_area = (RelativeLayout) context.findViewById(R.id.rl_shop_area);
        tv_shop_area_content = (TextView) context.findViewById(R.id.tv_shop_area_content);
        et_shop_title_content = (EditText) context.findViewById(R.id.et_shop_title_content);
        iv_shop_title_delete = (ImageView) context.findViewById(R.id.iv_shop_title_delete);
        et_shop_phone_content = (EditText) context.findViewById(R.id.et_shop_phone_content);
        iv_shop_phone_delete = (ImageView) context.findViewById(R.id.iv_shop_phone_delete);
        rl_shop_address = (RelativeLayout) context.findViewById(R.id.rl_shop_address);
        et_shop_address_content = (TextView) context.findViewById(R.id.et_shop_address_content);
        et_detail_address_content = (EditText) context.findViewById(R.id.et_detail_address_content);
        tv_shop_info_save = (TextView) context.findViewById(R.id.tv_shop_info_save);
    }

    /**
     * The back arrow goes through onBackPressed, so the activity's own back handling decides what
     * happens instead of a direct finish here.
     */
    public void initTitleBar() {
        shop_add_title_bar.setImmersive(true);
        shop_add_title_bar.setBackgroundColor(Color.WHITE);
        shop_add_title_bar.setLeftImageResource(R.mipmap.title_back);
        shop_add_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        shop_add_title_bar.setTitle("店铺信息编辑");
        shop_add_title_bar.setTitleColor(Color.BLACK);
        shop_add_title_bar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void initListener() {
        // Touching the content area hides the keyboard. The handler returns true when nothing has
        // a focused window token, and otherwise returns whatever hideSoftInputFromWindow reports;
        // that return value decides whether the touch counts as handled.
        rl_shop_content_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
                    return imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
                }
                return true;
            }
        });
        // Expand control. Clearing isShowOpen makes setShopTypeData lay out every row. The
        // container is emptied first because setShopTypeData only appends. Modify mode passes
        // true, so server check flags are read again until the user picks a type.
        ll_open_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(type==SHOP_TYPE_ADD){
                    isShowOpen = false;
                    ll_shop_business_type.removeAllViews();
                    setShopTypeData(false);
                    ll_open_bottom.setVisibility(View.GONE);
                    ll_close_bottom.setVisibility(View.VISIBLE);
                }else{
                    isShowOpen = false;
                    ll_shop_business_type.removeAllViews();
                    setShopTypeData(true);
                    ll_open_bottom.setVisibility(View.GONE);
                    ll_close_bottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // Collapse control, the reverse of expand. Setting isShowOpen limits the chips to two rows
        // again and brings back the expand control.
        ll_close_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if(type==SHOP_TYPE_ADD){
                    isShowOpen = true;
                    ll_shop_business_type.removeAllViews();
                    setShopTypeData(false);
                    ll_open_bottom.setVisibility(View.VISIBLE);
                    ll_close_bottom.setVisibility(View.GONE);
                }else{
                    isShowOpen = true;
                    ll_shop_business_type.removeAllViews();
                    setShopTypeData(true);
                    ll_open_bottom.setVisibility(View.VISIBLE);
                    ll_close_bottom.setVisibility(View.GONE);
                }
            }
        });
        rl_shop_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Hides the keyboard, then logs the tap before opening the area dialog.
                hideInputSoftKey();
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPQY);
                if(type==SHOP_TYPE_ADD){
                    showLocationDialog(false);
                }else{
                    showLocationDialog(true);
                }
            }
        });
        et_shop_title_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Shows the clear icon once the name has text and logs on every edit that leaves text.
            // Nothing here hides the icon again when the field is emptied.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPMC);
                    iv_shop_title_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_shop_title_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                et_shop_title_content.setText("");
            }
        });
        et_shop_phone_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Same pattern for the phone field: the clear icon appears with text and each
            // non-empty edit is logged.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDH);
                    iv_shop_phone_delete.setVisibility(View.VISIBLE);
                }
            }
        });
        iv_shop_phone_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                et_shop_phone_content.setText("");
            }
        });
        // Opens the map location screen only after an area is picked and coordinates exist; the
        // POI search in searchAddress or getInfoData provides them. Without them a toast asks the
        // user to pick the shop's area.
        rl_shop_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideInputSoftKey();
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_DPDZ);
                // Overwrites the shopAddress field with the area text, not the address text,
                // before passing it on as the starting address.
                shopAddress = tv_shop_area_content.getText().toString();
                if (!TextUtils.isEmpty(shopAddress) && !TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
                    Intent intent = new Intent();
                    intent.setClass(context, ShopLocationActivity.class);
                    intent.putExtra("shop_address", shopAddress);
                    intent.putExtra("shop_latitude", latitude);
                    intent.putExtra("shop_longitude", longitude);
                    // The result arrives in this model's onActivityResult once the activity
                    // forwards it with the same request code.
                    context.startActivityForResult(intent, requestLocationCode);
                } else {
                    ToastUtils.showToast("请选择店铺所在区域");
                }
            }
        });
        et_detail_address_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs each edit of the detail address that leaves text; no icon is tied to this
                // field.
                if (!TextUtils.isEmpty(s.toString())) {
                    LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_XXDZ);
                }
            }
        });
        // Submits the form. Add mode goes to save; any other type value goes to update, which also
        // sends shopId.
        tv_shop_info_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_BC);
                if(type==SHOP_TYPE_ADD) {
                    save();
                }else{
                    update();
                }
            }
        });
    }

    /**
     * Hides the keyboard through each edit field's window token. The null checks keep it from
     * failing if it runs before initView.
     */
    public void hideInputSoftKey() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (et_shop_title_content != null) {
            imm.hideSoftInputFromWindow(et_shop_title_content.getWindowToken(), 0);
        }

        if (et_shop_phone_content != null) {
            imm.hideSoftInputFromWindow(et_shop_phone_content.getWindowToken(), 0);
        }

        if (et_detail_address_content != null) {
            imm.hideSoftInputFromWindow(et_detail_address_content.getWindowToken(), 0);
        }
    }

    /**
     * 新增店铺
     */
    private void save() {
        // Validation runs in the order shown and stops with a toast at the first failure: area,
        // category, name (only when oriType is empty or "2"), phone, address, then detail address.
        String areaName = tv_shop_area_content.getText().toString();
        if (StringUtil.isEmpty(areaName)) {
            ToastUtils.showToast("请选择店铺所在区域");
            return;
        }
        String dispCateId = dealParams();
        if (StringUtil.isEmpty(dispCateId)) {
            ToastUtils.showToast("请选择店铺类型");
            return;
        }
        String shopName = et_shop_title_content.getText().toString();
        // When oriType is "1" the name field is disabled and its text is sent unchecked. Any other
        // non-empty value except "2" also skips these checks.
        if(TextUtils.isEmpty(oriType)||"2".equals(oriType)) {
            if (StringUtil.isEmpty(shopName)) {
                ToastUtils.showToast("请填写店铺名称");
                return;
            }
            if (StringUtil.isEmoji(shopName)) {
                ToastUtils.showToast("请重新输入店铺名称");
                return;
            }
            // A name that passes as a mobile number is rejected, as is one containing emoji. The
            // next toast names a 3 to 20 character range for the isLength check.
            if (StringUtil.isMobileNO(shopName)) {
                ToastUtils.showToast("请重新输入店铺名称");
                return;
            }
            if (!StringUtil.isLength(shopName)) {
                ToastUtils.showToast("店铺名称字数在3~20字以内");
                return;
            }
        }
        String phone = et_shop_phone_content.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast("请填写手机号码");
            return;
        }
        if (!StringUtil.isMobileNO(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        // This local shadows the field, so the value sent is the text in the address view. Only
        // onActivityResult or getInfoData fill that view, so a new shop cannot be saved until the
        // location screen has returned.
        String shopAddress = et_shop_address_content.getText().toString();
        if (StringUtil.isEmpty(shopAddress)) {
            ToastUtils.showToast("请设置店铺地址");
            return;
        }

        String detailAddress = et_detail_address_content.getText().toString();
        // The detail address may be empty. It is rejected only when isHasCode flags it, and the
        // toast says an address must not contain contact details.
        if (StringUtil.isHasCode(detailAddress)) {
            ToastUtils.showToast("请输入正确的店铺地址,地址中不可出现联系方式。");
            return;
        }

        // All form values go as query parameters of a GET. The region ids and coordinates are
        // whatever the fields hold from the area dialog, the POI search or the location screen.
        OkHttpUtils.get("https://shopapp.example/app/shops/save")
                .params("name", shopName)
                .params("dispCateId", dispCateId)
                .params("cityId", cityId)
                .params("areaId", areaId)
                .params("districtId", districtId)
                .params("phone", phone)
                .params("shopAddress", shopAddress)
                .params("detailAddress", detailAddress)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new DialogCallback<TempResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, final TempResponse response, Request request, Response response1) {
                        // Status "0" means success: the POI search is released, the activity
                        // finishes and a ShopSaveSuccessEvent is posted to the default EventBus. A
                        // non-null failure shows the server's message, and a null response shows
                        // nothing here.
                        if (response != null && ("0").equals(response.getStatus())) {
                            ToastUtils.showToast("保存成功");
                            releasePoiSearch();
                            context.finish();
                            ShopSaveSuccessEvent event = new ShopSaveSuccessEvent();
                            EventBus.getDefault().post(event);
                        } else if (response != null) {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 修改店铺
     */
    private void update() {
        // Same validation chain as save; only the endpoint, the extra id parameter and the posted
        // event differ. A rule changed in one method needs the same change in the other to keep
        // add and edit consistent.
        String areaName = tv_shop_area_content.getText().toString();
        if (StringUtil.isEmpty(areaName)) {
            ToastUtils.showToast("请选择店铺所在区域");
            return;
        }
        String dispCateId = dealParams();
        if (StringUtil.isEmpty(dispCateId)) {
            ToastUtils.showToast("请选择店铺类型");
            return;
        }
        String shopName = et_shop_title_content.getText().toString();
        if(TextUtils.isEmpty(oriType)||"2".equals(oriType)) {
            if (StringUtil.isEmpty(shopName)) {
                ToastUtils.showToast("请填写店铺名称");
                return;
            }
            if (StringUtil.isEmoji(shopName)) {
                ToastUtils.showToast("请重新输入店铺名称");
                return;
            }
            if (StringUtil.isMobileNO(shopName)) {
                ToastUtils.showToast("请重新输入店铺名称");
                return;
            }
            if (!StringUtil.isLength(shopName)) {
                ToastUtils.showToast("店铺名称字数在3~20字以内");
                return;
            }
        }
        String phone = et_shop_phone_content.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast("请填写手机号码");
            return;
        }
        if (!StringUtil.isMobileNO(phone)) {
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        String shopAddress = et_shop_address_content.getText().toString();
        if (StringUtil.isEmpty(shopAddress)) {
            ToastUtils.showToast("请设置店铺地址");
            return;
        }

        String detailAddress = et_detail_address_content.getText().toString();
        if (StringUtil.isHasCode(detailAddress)) {
            ToastUtils.showToast("请输入正确的店铺地址,地址中不可出现联系方式。");
            return;
        }

        // shopId, taken from the bean in initData, is sent as id next to the same form parameters
        // that save sends.
        OkHttpUtils.get("https://shopapp.example/app/shops/update")
                .params("id", shopId)
                .params("name", shopName)
                .params("dispCateId", dispCateId)
                .params("cityId", cityId)
                .params("areaId", areaId)
                .params("districtId", districtId)
                .params("phone", phone)
                .params("shopAddress", shopAddress)
                .params("detailAddress", detailAddress)
                .params("longitude", longitude)
                .params("latitude", latitude)
                .execute(new DialogCallback<TempResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, final TempResponse response, Request request, Response response1) {
                        // On success this posts ShopUpdateSuccessEvent instead of the save event;
                        // the toast and finishing steps match save.
                        if (response != null && ("0").equals(response.getStatus())) {
                            ToastUtils.showToast("保存成功");
                            releasePoiSearch();
                            context.finish();
                            ShopUpdateSuccessEvent event = new ShopUpdateSuccessEvent();
                            EventBus.getDefault().post(event);
                        } else if (response != null) {
                            ToastUtils.showToast(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Builds the launch intent. A null bean makes initData fall back to add mode whatever type is
     * given.
     */
    public static Intent newIntent(Context context, ShopInfoBean shopInfoBean, String type) {
        Intent intent = new Intent(context, ShopAddInfoActivity.class);
        intent.putExtra("shop_type", type);
        intent.putExtra("shop_type_extra", shopInfoBean);
        return intent;
    }

    /**
     * Reads the extras that newIntent writes. Without a bean the mode is forced to add; with one,
     * type keeps the intent's value and shopId comes from the bean. Add mode loads prefill data,
     * and any other mode loads the existing shop.
     */
    public void initData() {
        shopInfoBean = (ShopInfoBean) context.getIntent().getSerializableExtra("shop_type_extra");
        type = context.getIntent().getStringExtra("shop_type");
        if (shopInfoBean == null) {

            type = SHOP_TYPE_ADD;
        } else {

            shopId = shopInfoBean.getId();
        }
        if (type == SHOP_TYPE_ADD) {
            getData();
        } else {
            getInfoData();
        }
    }

    /**
     * Add-mode prefill: sets the suggested name, applies the oriType lock and builds the category
     * chips with nothing preselected. getViewLines must run before setShopTypeData so that
     * isShowOpen reflects the row count. A missing or empty category list leaves the type area
     * blank, and save then stops at the category check.
     */
    public void getData() {
        OkHttpUtils.get("https://shopapp.example/app/shops/fill")
                .execute(new DialogCallback<ShopInfoTypeResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, final ShopInfoTypeResponse response, Request request, Response response1) {
                        if (response != null) {
                            if (response.getData() != null) {
                                title = response.getData().getName();
                                if (!TextUtils.isEmpty(title)) {
                                    // setSelection moves the cursor after the prefilled name; the
                                    // try keeps a failure there from ending the callback before
                                    // oriType and the categories are applied.
                                    try {
                                        et_shop_title_content.setText(title);
                                        et_shop_title_content.setSelection(title.length());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                oriType = response.getData().getOriType();
                                // A value of "1" disables the name field and hides its clear icon,
                                // matching the skipped name checks in save and update.
                                if(!TextUtils.isEmpty(oriType)&&"1".equals(oriType)){
                                    et_shop_title_content.setEnabled(false);
                                    iv_shop_title_delete.setVisibility(View.GONE);
                                }
                                typeList = response.getData().getCateList();
                                if (typeList != null && typeList.size() > 0) {
                                    getViewLines();
                                    setShopTypeData(false);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Modify-mode load. Chips are built with isHasData true so the server's check flags preselect
     * a category; then each non-empty text value fills its view. Ids and coordinates are copied
     * even when empty, so the location screen and update use whatever the server holds.
     */
    public void getInfoData() {
        OkHttpUtils.get("https://shopapp.example/app/shops/info")
                .params("id", shopId)
                .execute(new DialogCallback<ShopInfoUpdateResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, final ShopInfoUpdateResponse response, Request request, Response response1) {
                        if (response != null) {
                            if (response.getData() != null) {
                                typeList = response.getData().getCateList();
                                if (typeList != null && typeList.size() > 0) {
                                    getViewLines();
                                    setShopTypeData(true);
                                }

                                String phone = response.getData().getPhone();
                                if (!TextUtils.isEmpty(phone)) {
                                    et_shop_phone_content.setText(phone);
                                }

                                String shopArea = response.getData().getAreaName();
                                if (!TextUtils.isEmpty(shopArea)) {

                                    tv_shop_area_content.setText(shopArea);
                                }

                                title = response.getData().getName();
                                if (!TextUtils.isEmpty(title)) {

                                    et_shop_title_content.setText(title);
                                    et_shop_title_content.setSelection(title.length());
                                }

                                oriType = response.getData().getOriType();
                                if(!TextUtils.isEmpty(oriType)&&"1".equals(oriType)){
                                    et_shop_title_content.setEnabled(false);
                                    iv_shop_title_delete.setVisibility(View.GONE);
                                }


                                String detailAddress = response.getData().getDetailAddress();
                                if (!TextUtils.isEmpty(detailAddress)) {
                                    et_detail_address_content.setText(detailAddress);
                                }

                                // Stored without checks, so update resends them unchanged unless
                                // the user picks a new area or a new location.
                                cityId = response.getData().getCityId();
                                areaId = response.getData().getAreaId();
                                districtId = response.getData().getDistrictId();
                                longitude = response.getData().getLongitude();
                                latitude = response.getData().getLatitude();

                                // Besides onActivityResult, this is the only place that puts text
                                // into the address view that save and update require.
                                shopAddress = response.getData().getShopAddress();
                                if (!TextUtils.isEmpty(shopAddress)) {

                                    et_shop_address_content.setText(shopAddress);
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Returns the single category id to submit: the first list entry, or null when nothing is
     * selected, which both submit methods report as a missing type.
     */
    private String dealParams() {
        if (checkBoxList != null && checkBoxList.size() > 0) {
            return checkBoxList.get(0);
        }
        return null;
    }

    /**
     * Counts the rows the category chips would need, using the same wrapping rule as
     * setShopTypeData but creating no views, and sets collapsed mode when the count passes two.
     * Widths are in dp before dip2px: a chip needs 15 per character plus 20. The room left on a
     * row is the screen width minus 15 per character already placed, 30 per chip already placed
     * and a fixed 30.
     */
    private void getViewLines() {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        int length, padding, current, casentLength = 0, lines = 0, currentLines = 0; // 文本长度
        int px1, px2;
        for (ShopTypeBean typeBean : typeList) {
            if (typeBean.getName() == null) continue;
            length = typeBean.getName().length();
            padding = currentLines;
            current = casentLength;
            px1 = DpPxUtil.dip2px(context, length * 15 + 10 * 2);
            // Example, treating the screen as 360 dp: a row holding two chips with 8 characters in
            // total leaves 360 - (120 + 60 + 30) = 150. A 7-character name needs 125 and joins the
            // row, while a 10-character name needs 170 and starts a new one.
            px2 = screenWidth - DpPxUtil.dip2px(context, current * 15 + padding * 10 * 2 + 10 * 3 + padding * 10);
            // The first named chip always opens a row because currentLines starts at 0. Chips with
            // null names are skipped and take no space.
            if (currentLines == 0 || px2 < px1) {
                lines++;
                currentLines = 0;
                casentLength = 0;
            }
            casentLength += length;
            currentLines++;
        }
        // More than two rows means collapsed mode: only two rows are drawn and the expand control
        // is shown.
        if (lines > 2) {
            isShowOpen = true;
        } else {
            isShowOpen = false;
        }
    }

    /**
     * True while the chip list is collapsed to two rows. getViewLines sets it from the row count,
     * and the expand and collapse controls flip it.
     */
    boolean isShowOpen = false;
    /**
     * Set by the first chip click and never cleared; from then on, server check flags are no
     * longer read.
     */
    private boolean typePicked = false;

    /**
     * Appends category chips to ll_shop_business_type using the same row rule as getViewLines, so
     * every caller empties the container first. With isHasData true, server check flags can add
     * ids to checkBoxList. Each new row also sets the expand control's visibility, and each chip's
     * checked state is read from checkBoxList, so a rebuild after a click shows the new selection.
     */
    private void setShopTypeData(final boolean isHasData) {
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;

        int length, padding, current, casentLength = 0, lines = 0, currentLines = 0; // 文本长度
        int px1, px2;
        LinearLayout layout = null;

        for (ShopTypeBean typeBean : typeList) {
            if (typeBean.getName() == null) continue;
            length = typeBean.getName().length();
            padding = currentLines;
            current = casentLength;
            px1 = DpPxUtil.dip2px(context, length * 15 + 10 * 2);
            px2 = screenWidth - DpPxUtil.dip2px(context, current * 15 + padding * 10 * 2 + 10 * 3 + padding * 10);

            CheckBox checkBox = new CheckBox(context);

            // Starting a row adds a new full-width LinearLayout with a 6 dp bottom gap. The chip
            // that opens a row gets no margin; each later chip on that row gets a 6 dp left
            // margin.
            if (currentLines == 0 || px2 < px1) {
                lines++;
                currentLines = 0;
                casentLength = 0;
                layout = new LinearLayout(context);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 0, DpPxUtil.dip2px(context, 6.0F));
                layout.setLayoutParams(layoutParams);
                // When collapsed, reaching a third row returns at once, so chips from that point
                // on are not drawn and their check flags are not read on this pass.
                if (isShowOpen) {
                    if (lines <= 2) {
                        ll_shop_business_type.addView(layout);
                        ll_open_bottom.setVisibility(View.VISIBLE);
                    } else {
                        return;
                    }
                } else {
                    ll_shop_business_type.addView(layout);
                    ll_open_bottom.setVisibility(View.GONE);
                }
            } else {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(DpPxUtil.dip2px(context, 6.0F), 0, 0, 0);
                checkBox.setLayoutParams(layoutParams);
            }
            casentLength += length;
            currentLines++;


            final String id = typeBean.getId();
            final String name = typeBean.getName();
            final int check = typeBean.getCheck();
            checkBox.setBackgroundResource(R.drawable.shop_type_selector);
            checkBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            checkBox.setText(name);
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(14);
            checkBox.setTextColor(context.getResources().getColor(R.color.service_introduction_color));
            // The tag carries the whole bean, so code holding the chip view can get back its
            // category.
            checkBox.setTag(typeBean);

            // Server check flags are only read when isHasData is true, which happens on the
            // initial load in modify mode and on expand or collapse in modify mode. They are only
            // collected until the user picks a type, and an id already listed is not added again.
            if (isHasData && !typePicked && !checkBoxList.contains(id)) {
                if (check == 1) {
                    checkBoxList.add(id);
                }
            }
            // Clicks make the choice single-select: tapping the chosen id empties the list, and
            // tapping another id replaces it. The chips are then rebuilt with isHasData false,
            // keeping the current collapsed or expanded state.
            checkBox.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                WmdaAgent.onViewClick(v);
                                                typePicked = true;
                                                if (checkBoxList.contains(id)) {
                                                    checkBoxList.clear();
                                                } else {
                                                    checkBoxList.clear();
                                                    checkBoxList.add(id);
                                                }
                                                ll_shop_business_type.removeAllViews();
                                                setShopTypeData(false);
                                            }
                                        }

            );
            // Checked chips get white text and unchecked ones the normal text color, so the look
            // always follows checkBoxList after a rebuild.
            if (checkBoxList.contains(id)) {
                checkBox.setChecked(true);
                checkBox.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                checkBox.setChecked(false);
                checkBox.setTextColor(context.getResources().getColor(R.color.service_introduction_color));
            }
            // layout is never null here, because the first named chip always takes the new-row
            // branch that creates it.
            layout.addView(checkBox);
        }
    }

    /**
     * Logs the exit attempt, shows the discard confirmation and releases the POI search right
     * away. If the user cancels, the next area pick creates a fresh search through searchAddress.
     */
    public void close() {
        LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_HT);
        showDialog();
        releasePoiSearch();
    }

    /**
     * Destroys the Baidu search and nulls the field so searchAddress can create a new one; calling
     * it again does nothing.
     */
    private void releasePoiSearch() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
            mPoiSearch = null;
        }
    }

    /**
     * Dismisses any confirmation still showing before building a new one, so repeated calls do not
     * stack dialogs.
     */
    private void showDialog() {
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        Spannable msg = new SpannableString("您确定放弃编辑该店铺信息?");
        // Colors characters 3 up to 9 of the message orange; editing the text means adjusting
        // these indexes.
        msg.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_orange)), 3, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mConfirmDialog = new CommonDialog(context);
        // Neither back nor an outside tap dismisses it. Only the two buttons close it, and only
        // the confirm button finishes the activity.
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setBtnSureColor(R.color.common_text_orange);
        mConfirmDialog.setTitle("操作提醒");
        mConfirmDialog.setContent(msg);
        mConfirmDialog.setBtnSureText("放弃编辑");
        mConfirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mConfirmDialog.dismiss();
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_HT_FQBJ);
                context.finish();
            }

            @Override
            public void onDialogClickCancel() {
                mConfirmDialog.dismiss();
                LogUmengAgent.ins().log(LogUmengEnum.DPGL_BJ_HT_QX);
            }
        });
        mConfirmDialog.show();
    }

    private void showLocationDialog(boolean isHasData) {
        // A new BottomDialog is built on every call, loading choices from the address-select
        // endpoint and reporting the choice to this model.
        dialog = new BottomDialog(context, "https://shopapp.example/app/shops/address/select");
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    /**
     * Callback from the area dialog. Any level may be null and then counts as empty. The shown
     * text joins all the names, and the POI search uses the city as its region and county plus
     * town as its keyword. Example: city X, county Y and no town give area text XY, keyword Y and
     * an empty districtId.
     */
    @Override
    public void onAddressSelected(AddressBean city, AddressBean county, AddressBean town) {
        String address = (city == null ? "" : city.getName()) + (county == null ? "" : county.getName()) + (town == null ? "" : town.getName());
        String tempCityName = city == null ? "" : city.getName();
        String tempCountyName = (county == null ? "" : county.getName()) + (town == null ? "" : town.getName());
        // The ids are replaced on every call, even when the selection is rejected below, so an
        // empty pick clears earlier ids.
        cityId = city == null ? "" : city.getId() + "";
        areaId = county == null ? "" : county.getId() + "";
        districtId = town == null ? "" : town.getId() + "";

        if (!TextUtils.isEmpty(address)) {
            dialog.dismiss();
            tv_shop_area_content.setText(address);
            // The dialog closes whenever some name exists, but a search runs only when there is
            // both a city name and a county or town name; otherwise a toast asks the user to
            // choose a business district.
            if (StringUtil.isNotEmpty(tempCityName) && StringUtil.isNotEmpty(tempCountyName)) {
                try {
                    searchAddress(tempCityName, tempCountyName);
                } catch (Exception e) {
                    Log.e("onAddressSelected", "onAddressSelected: Exception");
                    e.printStackTrace();
                }
            } else {
                ToastUtils.showToast("请选择商圈");
            }
        } else {
            ToastUtils.showToast("请选择商圈");
        }
    }

    /**
     * Created on demand by searchAddress and destroyed by releasePoiSearch after a successful
     * submit or on close.
     */
    PoiSearch mPoiSearch;
    /**
     * Searches for the keyword inside the city with Baidu POI search and keeps only the first hit,
     * whose address and coordinates go into the fields used by the location screen and the submit
     * methods. The address view is not changed here. The listener is replaced on each call, and
     * the loading dialog stays up until a callback dismisses it.
     */
    private void searchAddress(String city, String name) {
        if (mPoiSearch == null) {
            mPoiSearch = PoiSearch.newInstance();
        }
        PoiCitySearchOption poiCitySearchOption = new PoiCitySearchOption();
        poiCitySearchOption.city(city);
        poiCitySearchOption.keyword(name);
        poiCitySearchOption.pageCapacity(20);

        if (shapeLoadingDialog == null) {
            shapeLoadingDialog = new ShapeLoadingDialog(context);
        }
        if (!shapeLoadingDialog.isShowing()) {
            shapeLoadingDialog.show();
        }
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(final PoiResult poiResult) {
                if (shapeLoadingDialog != null && shapeLoadingDialog.isShowing())
                    shapeLoadingDialog.dismiss();
                // A null result or RESULT_NOT_FOUND shows a toast. Any error other than these and
                // NO_ERROR only closes the loading dialog.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtils.showToast("没有该位置");
                    return;
                }

                if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    List<PoiInfo> allPoi = poiResult.getAllPoi();
                    if (allPoi != null && allPoi.size() > 0) {
                        PoiInfo info = allPoi.get(0);
                        if (info != null) {
                            shopAddress = info.address;
                            if (info.location != null) {
                                // Coordinates become strings by concatenation, so 39.9 is stored
                                // as "39.9".
                                latitude = info.location.latitude + "";
                                longitude = info.location.longitude + "";
                            }
                        }
                    } else {
                        ToastUtils.showToast("没有该位置");
                    }
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                if (shapeLoadingDialog != null && shapeLoadingDialog.isShowing())
                    shapeLoadingDialog.dismiss();
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                if (shapeLoadingDialog != null && shapeLoadingDialog.isShowing())
                    shapeLoadingDialog.dismiss();
            }
        });
        mPoiSearch.searchInCity(poiCitySearchOption);
    }

    /**
     * Handles only the location screen's request code with RESULT_OK, whose value is -1. The
     * address shown and later submitted comes from here, and a missing coordinate extra becomes
     * the string "0.0".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == requestLocationCode && resultCode == -1) {
            shopAddress = data.getStringExtra("location_address");
            latitude = data.getDoubleExtra("location_latitude", 0) + "";
            longitude = data.getDoubleExtra("location_longitude", 0) + "";
            et_shop_address_content.setText(shopAddress);
        }
    }
}
