/*
 * Backs the edit-shop-info screen: it binds views from the activity, styles the title bar, wires
 * listeners, fetches the shop record over HTTP and renders its name, hint text, spaced phone
 * number, categories, cities and logo. The contact field reformats itself while typing and sets
 * the flag that gates the save button. Saving sends the name, the phone without spaces and the
 * city and category ids back to the server; on success it posts the phone on EventBus and finishes
 * the activity. initView must run before setTitleBar, setListener and initData, since they use the
 * bound views. Saving reads the response stored by the fetch callback.
 */
package com.soldavik.model.business;

import android.app.Activity;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.business.UpdateShopInfoActivity;
import com.soldavik.bean.UploadShopInfoResponse;
import com.soldavik.bean.shop.BusinessInfoBean;
import com.soldavik.bean.shop.BusinessInfoResponse;
import com.soldavik.bean.shop.BusinessInfoTypeBean;
import com.soldavik.bean.shop.BusinessSaveResponse;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.okhttputils.OkHttpUtils;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.UpdateShopPhoneEvent;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class UpdateShopInfoModel extends BaseModel {

    /**
     * Serves as the source of views, the owner of progress dialogs, and the click listener for the
     * logo row.
     */
    private UpdateShopInfoActivity context;

    private TitleBar businessUpdateTitleBar;
    private TextView tvBusinessUpdateHint;
    private TextView tvBusinessTitleContent;
    private EditText etBusinessContactContent;
    private ImageView ivBusinessContactDelete;
    private TextView tvBusinessTypeContent;
    private TextView tvBusinessAddressContent;
    private TextView tvBusinessInfoSave;
    private TextView tvWelfareForbid;
    /**
     * Last successful fetch response; uploadShopInfo reads the shop name, cities and categories
     * from it, so it must be set before a save is sent.
     */
    private BusinessInfoResponse businessInfoBean;
    private RelativeLayout rlUpdateShopInfo;
    private RelativeLayout rlHead;
    private ImageView ivHead;
    private RelativeLayout rlTipShopInfo;
    private ImageView ivTipShopCloseIcon;

    public UpdateShopInfoModel(UpdateShopInfoActivity context) {
        this.context = context;
    }

    /**
     * True only while the trimmed contact text is 13 characters long, which is 11 digits plus two
     * spaces. It is cleared on each accepted save tap and set again when an upload response
     * carries data.
     */
    private boolean canClickSaveBtn = false;

    /**
     * 初始化相关View
     */
    public void initView() {

        // Every other method dereferences these fields, so this lookup has to happen first.
        businessUpdateTitleBar = (TitleBar) context.findViewById(R.id.business_update_title_bar);
        rlUpdateShopInfo = (RelativeLayout) context.findViewById(R.id.rl_updateshopinfo);
        rlTipShopInfo = (RelativeLayout) context.findViewById(R.id.rl_tip_shop_info);
        ivTipShopCloseIcon = (ImageView) context.findViewById(R.id.iv_tip_shop_close_icon);
        tvBusinessUpdateHint = (TextView) context.findViewById(R.id.tv_business_update_hint);
        tvBusinessTitleContent = (TextView) context.findViewById(R.id.tv_business_title_content);
        etBusinessContactContent = (EditText) context.findViewById(R.id.et_business_contact_content);
        tvBusinessTypeContent = (TextView) context.findViewById(R.id.tv_business_type_content);
        tvBusinessAddressContent = (TextView) context.findViewById(R.id.tv_business_address_content);
        tvBusinessInfoSave = (TextView) context.findViewById(R.id.tv_business_info_save);
        ivBusinessContactDelete = (ImageView) context.findViewById(R.id.iv_business_contact_delete);
        // Bound to the account-forbidden notice; the fetch callbacks swap it with the form
        // container.
        tvWelfareForbid = (TextView) context.findViewById(R.id.tv_account_forbid);
        rlHead = (RelativeLayout) context.findViewById(R.id.rl_head);
        ivHead = (ImageView) context.findViewById(R.id.iv_head);
    }

    /**
     * 设置titlebar的相关样式
     */
    public void setTitleBar() {
        businessUpdateTitleBar.setImmersive(true);
        businessUpdateTitleBar.setBackgroundColor(Color.WHITE);
        businessUpdateTitleBar.setLeftImageResource(R.mipmap.title_back);
        businessUpdateTitleBar.setTitle("修改店铺信息");
        businessUpdateTitleBar.setTitleColor(Color.BLACK);
        businessUpdateTitleBar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    public void setListener() {
        businessUpdateTitleBar.setLeftClickListener(new OnLeftClickListener());
        ivTipShopCloseIcon.setOnClickListener(new OnCloseTipListener());
        tvBusinessTitleContent.setOnClickListener(new OnClickShopNameListener());
        etBusinessContactContent.addTextChangedListener(new OnPhoneNumChangeListener());
        ivBusinessContactDelete.setOnClickListener(new OnDeletePhoneListener());
        tvBusinessInfoSave.setOnClickListener(new OnSavePhoneListener());
        // The activity handles the logo row click itself, so it must implement
        // View.OnClickListener.
        rlHead.setOnClickListener(context);
    }

    public void initData() {
        // showDialog is false, so the fetch runs without the progress dialog; GetShopInfo fills
        // the form from the result.
        OkHttpUtils.get("https://hyapp.merchant.example/app/shops/integrate/renderShop")
                .execute(new GetShopInfo(context,false));
    }

    /**
     * Loads through the application context, so the request does not follow the activity
     * lifecycle. The publish_add drawable shows while loading and on failure, and the SimpleTarget
     * then puts the loaded drawable into ivHead.
     */
    public void setHeadImage(String url) {
        Glide.with(HyApplicationContext.getApplication()).load(url).placeholder(R.drawable.publish_add)
                .error(R.drawable.publish_add).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                ivHead.setImageDrawable(resource);
            }
        });
    }

    /**
     * 标题栏左部控件点击事件
     */
    private class OnLeftClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            WmdaAgent.onViewClick(view);
            context.onBackPressed();
        }
    }

    private class OnCloseTipListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            rlTipShopInfo.setVisibility(View.GONE);
        }
    }

    private class OnClickShopNameListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            ToastUtils.showShortToast("暂不可修改店铺名称");
        }
    }

    private class OnPhoneNumChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Formatting runs before the state check. Any setText inside formatPhoneNum re-enters
            // this watcher with the new text, so the state ends up reflecting the final content.
            formatPhoneNum(s, before, count);
            changeViewState();
        }

        /**
         * Keeps the text in "3 4 4" groups and caps it at 13 characters. Typing the third digit of
         * "138" gives length 3 with an insert (before 0 < count 1), so it becomes "138 ".
         * Backspacing the space in "138 " leaves "138" with before 1 > count 0, so the last digit
         * goes too and "13" remains.
         */
        private void formatPhoneNum(CharSequence s, int before, int count) {
            String content = s.toString();
            // Over-long text, such as a paste or a longer stored number, is cut to 13 characters,
            // and the caret is placed at the end.
            if (content.length() > 13) {
                String newContent = content.substring(0, 13);
                etBusinessContactContent.setText(newContent);
                etBusinessContactContent.setSelection(13);
                return;
            }
            // before < count means characters were added, and before > count means some were
            // removed. Only lengths 3 and 8 ending in a non-space are treated as group boundaries.
            if ((content.length() == 3 || content.length() == 8) && content.charAt(content.length() - 1) != ' ' && before < count) {
                String newContent = content + " ";
                etBusinessContactContent.setText(newContent);
                etBusinessContactContent.setSelection(newContent.length());
            } else if ((content.length() == 3 || content.length() == 8) && content.charAt(content.length() - 1) != ' ' && before > count) {
                String newContent = content.substring(0, content.length() - 1);
                etBusinessContactContent.setText(newContent);
                etBusinessContactContent.setSelection(newContent.length());
            }
        }

        /**
         * An empty field hides the delete icon and disables saving. Otherwise the icon shows, and
         * saving is allowed only at exactly 13 characters.
         */
        private void changeViewState() {
            String text = etBusinessContactContent.getText().toString().trim();
            if ("".equals(text) || text.length() == 0) {
                ivBusinessContactDelete.setVisibility(View.GONE);
                canClickSaveBtn = false;
            } else {
                ivBusinessContactDelete.setVisibility(View.VISIBLE);
                canClickSaveBtn = text.length() == 13;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Clearing the text also re-enters the watcher, which clears canClickSaveBtn.
     */
    private class OnDeletePhoneListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            etBusinessContactContent.setText("");
            ivBusinessContactDelete.setVisibility(View.GONE);
        }
    }

    /**
     * The flag is cleared before validating and sending, so taps while a request is pending only
     * show the toast. If validation fails, the flag stays false until the text changes again.
     */
    private class OnSavePhoneListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            if (!canClickSaveBtn) {
                ToastUtils.showShortToast("请输入正确的手机号！");
            } else {
                canClickSaveBtn = false;
                if (verifyPhoneNumLegal()) {
                    uploadShopInfo();
                } else {
                    ToastUtils.showShortToast("请输入正确的手机号！");
                }
            }
        }
    }

    /**
     * Spaces are stripped first, so "138 0013 8000" is checked as "13800138000".
     */
    private boolean verifyPhoneNumLegal() {
        return StringUtil.isMobileNO(etBusinessContactContent.getText().toString().trim().replace(" ", ""));
    }

    /**
     * Kept past the request so UploadShopInfo can put the sent number into the event.
     */
    private String phone;

    private void uploadShopInfo() {
        // Ids are joined with "|" and the trailing bar is removed. Ids 10 and 20 give "10|20", and
        // an empty list gives "".
        StringBuilder builderCityId = new StringBuilder();
        for (BusinessInfoTypeBean bean : businessInfoBean.getData().getCities()) {
            builderCityId.append(bean.getId() + "|");
        }
        if (StringUtil.isNotEmpty(builderCityId.toString())) {
            builderCityId.deleteCharAt(builderCityId.length() - 1);
        }

        StringBuilder builderCateId = new StringBuilder();
        for (BusinessInfoTypeBean bean : businessInfoBean.getData().getCates()) {
            builderCateId.append(bean.getId() + "|");
        }
        if (StringUtil.isNotEmpty(builderCateId.toString())) {
            builderCateId.deleteCharAt(builderCateId.length() - 1);
        }

        // Spaces are removed, so the server receives plain digits, for example "13800138000".
        phone = etBusinessContactContent.getText().toString().replace(" ", "");
        OkHttpUtils.get("https://hyapp.merchant.example/app/shops/integrate/updateShop")
                .params("name", businessInfoBean.getData().getName())
                .params("phone", phone)
                .params("cityIds", builderCityId.toString())
                .params("cateIds", builderCateId.toString())
                .execute(new UploadShopInfo(context,false));
    }

    /**
     * Fills the form from a fetched shop record. The contents strings are concatenated with no
     * separator. Setting the contact text triggers the phone watcher, which also updates
     * canClickSaveBtn.
     */
    private void updateView(BusinessInfoBean bean) {
        if (bean.getContents() != null) {
            StringBuilder builder = new StringBuilder();
            for (String s : bean.getContents()) {
                builder.append(s);
            }
            tvBusinessUpdateHint.setText(builder.toString());
        }
        tvBusinessTitleContent.setText(bean.getName());

        String phoneNum = bean.getPhone();
        // An 11-digit phone such as "13800138000" becomes "138 0013 8000". A phone shorter than 11
        // characters leaves the field empty, and a longer one is later cut to 13 characters by the
        // watcher.
        if (StringUtil.isNotEmpty(phoneNum) && phoneNum.length() >= 11) {
            etBusinessContactContent.setText(phoneNum.substring(0, 3) + " " + phoneNum.substring(3, 7) + " " + phoneNum.substring(7, phoneNum.length()));
        } else {
            etBusinessContactContent.setText("");
        }

        // Category names are joined with "/" and the trailing slash is dropped, so "A" and "B"
        // give "A/B".
        StringBuilder typeBuilder = new StringBuilder();
        if (bean != null && bean.getCates() != null && bean.getCates().size() > 0) {
            for (BusinessInfoTypeBean taxonomy : bean.getCates()) {
                typeBuilder.append(taxonomy.getName() + "/");
            }
        }
        if (StringUtil.isNotEmpty(typeBuilder.toString())) {
            tvBusinessTypeContent.setText(typeBuilder.substring(0, typeBuilder.length() - 1));
        } else {
            tvBusinessTypeContent.setText("");
        }

        // Cities are joined the same way as categories.
        StringBuilder addressBuilder = new StringBuilder();
        if (bean != null && bean.getCities() != null && bean.getCities().size() > 0) {
            for (BusinessInfoTypeBean city : bean.getCities()) {
                addressBuilder.append(city.getName() + "/");
            }
        }
        if (StringUtil.isNotEmpty(addressBuilder.toString())) {
            tvBusinessAddressContent.setText(addressBuilder.substring(0, addressBuilder.length() - 1));
        } else {
            tvBusinessAddressContent.setText("");
        }

        // Sets the delete icon to match the field content after all the setText calls.
        ivBusinessContactDelete.setVisibility(etBusinessContactContent.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE);

        // Only a non-empty logo is requested, so otherwise ivHead keeps what it already shows.
        if (bean != null && !TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(HyApplicationContext.getApplication()).load(bean.getLogo()).placeholder(R.drawable.publish_add)
                    .error(R.drawable.publish_add).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    ivHead.setImageDrawable(resource);
                }
            });
        }
    }

    /**
     * Sends the given logo value. A success toast appears only when the response state is the
     * string "1"; other responses show nothing.
     */
    public void uploadAvator(String avator) {
        OkHttpUtils.get("https://hyapp.merchant.example/app/shops/integrate/logo")
                .params("logo", avator)
                .execute(new DialogCallback<BusinessSaveResponse>(context) {
                    @Override
                    public void onResponse(boolean isFromCache, BusinessSaveResponse bean, Request request, Response response) {
                        if (bean != null && bean.getData() != null && "1".equals(bean.getData().getState())) {
                            ToastUtils.showToast("上传成功");
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        // The parent error handling runs first, and then the failure toast is
                        // shown.
                        super.onError(isFromCache, call, response, e);
                        ToastUtils.showToast("上传失败");
                    }
                });

    }

    /**
     * The fetch callback: a response with data hides the forbidden notice, shows the form, stores
     * the response for saving and renders it.
     */
    private class GetShopInfo extends DialogCallback<BusinessInfoResponse> {
        public GetShopInfo(Activity activity, boolean showDialog) {
            super(activity, showDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, BusinessInfoResponse bean, Request request, Response response) {
            if (bean != null && bean.getData() != null) {
                if (tvWelfareForbid != null) {
                    tvWelfareForbid.setVisibility(View.GONE);
                }

                if (rlUpdateShopInfo != null) {
                    rlUpdateShopInfo.setVisibility(View.VISIBLE);
                }
                UpdateShopInfoModel.this.businessInfoBean = bean;
                updateView(bean.getData());
            }
        }

        @Override
        public void onError(boolean isFromCache, Call call, Response response, Exception e) {
            // The views are swapped only for this exact server message; any other error leaves the
            // screen as it was.
            if (e != null && !TextUtils.isEmpty(e.getMessage()) && "账号类型不合法".equals(e.getMessage())) {
                if (tvWelfareForbid != null) {
                    tvWelfareForbid.setVisibility(View.VISIBLE);
                }
                if (rlUpdateShopInfo != null) {
                    rlUpdateShopInfo.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The save callback. Any response with data re-enables saving. State 0 shows the server's
     * message; any other state broadcasts the new phone and finishes the activity.
     */
    private class UploadShopInfo extends DialogCallback<UploadShopInfoResponse> {
        public UploadShopInfo(Activity activity, boolean showDialog) {
            super(activity, showDialog);
        }

        @Override
        public void onResponse(boolean isFromCache, UploadShopInfoResponse bean, Request request, Response response) {
            if (bean != null && bean.getData() != null) {
                canClickSaveBtn = true;
                if (bean.getData().getState() == 0) {
                    ToastUtils.showShortToast(bean.getData().getMsg());
                } else {
                    //发消息
                    UpdateShopPhoneEvent event = new UpdateShopPhoneEvent();
                    event.setData(phone);
                    EventBus.getDefault().post(event);

                    ToastUtils.showShortToast("修改成功");
                    //关闭页面
                    context.finish();
                }
            }
        }
    }
}
