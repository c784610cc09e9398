/*
 * Runs the shop-opening form screen, where the user gives a shop name, a phone number, business
 * categories and a shop address. The activity must call initView first, because initTitleBar,
 * initListener and initData all use the view fields it fills. initData loads the user's data from
 * the server and then does one of three things: it fills in the form and locks the category and
 * address rows, it builds picker dialogs for those rows, or it shows a blocking dialog that
 * finishes the activity. The category and address ids are kept in cates and cities, filled either
 * by initData or by the picker callbacks. save checks the visible fields, sends those ids, and on
 * success shows a dialog that posts a BusinessSaveSuccessEvent and closes the screen.
 */
package com.soldavik.model.business;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.business.BusinessAddInfoActivity;
import com.soldavik.bean.shop.BusinessInfoBean;
import com.soldavik.bean.shop.BusinessInfoResponse;
import com.soldavik.bean.shop.BusinessInfoTypeBean;
import com.soldavik.bean.shop.BusinessSaveResponse;
import com.soldavik.ui.businessdialog.BusinessAddressDialog;
import com.soldavik.ui.businessdialog.BusinessTypeDialog;
import com.soldavik.ui.businessdialog.OnAddressSelectedListener;
import com.soldavik.ui.businessdialog.OnBusinessTypeSelectedListener;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.eventbus.BusinessSaveSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.base.BaseModel;
import com.view.commonview.BusinessDialog;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own listener for both picker dialogs, so a choice made in a picker comes back
 * through onTypeSelected or onAddressSelected.
 */
public class BusinessAddInfoActivityModel extends BaseModel implements OnBusinessTypeSelectedListener, OnAddressSelectedListener {

    /**
     * The owning activity, used to find views, build dialogs, hide the keyboard and finish the
     * screen.
     */
    private BusinessAddInfoActivity context;

    private TitleBar business_add_title_bar;
    private LinearLayout ll_business_info;

    private EditText et_business_title_content;
    private ImageView iv_business_title_delete;

    private EditText et_business_contact_content;
    private ImageView iv_business_contact_delete;

    private RelativeLayout rl_business_type;
    private TextView tv_business_type_content;
    private ImageView iv_business_type_arrow;

    private RelativeLayout rl_business_address;
    private TextView tv_business_address_content;
    private ImageView iv_business_address_arrow;

    private TextView tv_business_info_save;

    /**
     * Both pickers stay null unless initData gets type "0" with a non-empty list, so the matching
     * show method does nothing while they are null.
     */
    private BusinessTypeDialog typeDialog;
    private BusinessAddressDialog addressDialog;

    private String name;
    private String phone;
    /**
     * Id strings sent as cateIds and cityIds on save. initData joins them with "|" (for example
     * "3|7"), while a picker callback stores a single id.
     */
    private String cates;
    private String cities;

    private BusinessDialog dialog;

    /**
     * The last server response, kept from initData, which reads the open-shop flag, the state, the
     * type and the lists from it.
     */
    private BusinessInfoBean infoBean;

    private CommonDialog haveShopDialog;
    private CommonDialog paramsErrorDialog;

    /**
     * Only keeps the activity; no view is looked up until initView runs.
     */
    public BusinessAddInfoActivityModel(BusinessAddInfoActivity businessAddInfoActivity) {
        this.context = businessAddInfoActivity;
    }

    /**
     * findViewById gives null for every id until the activity has set its content layout, so this
     * must run after that and before any other init method.
     */
    public void initView() {
        business_add_title_bar = (TitleBar) context.findViewById(R.id.business_add_title_bar);
        ll_business_info = (LinearLayout) context.findViewById(R.id.ll_business_info);
        et_business_title_content = (EditText) context.findViewById(R.id.et_business_title_content);
        iv_business_title_delete = (ImageView) context.findViewById(R.id.iv_business_title_delete);
        et_business_contact_content = (EditText) context.findViewById(R.id.et_business_contact_content);
        iv_business_contact_delete = (ImageView) context.findViewById(R.id.iv_business_contact_delete);
        rl_business_type = (RelativeLayout) context.findViewById(R.id.rl_business_type);
        tv_business_type_content = (TextView) context.findViewById(R.id.tv_business_type_content);
        iv_business_type_arrow = (ImageView) context.findViewById(R.id.iv_business_type_arrow);
        rl_business_address = (RelativeLayout) context.findViewById(R.id.rl_business_address);
        tv_business_address_content = (TextView) context.findViewById(R.id.tv_business_address_content);
        iv_business_address_arrow = (ImageView) context.findViewById(R.id.iv_business_address_arrow);
        tv_business_info_save = (TextView) context.findViewById(R.id.tv_business_info_save);
    }

    public void initTitleBar() {
        business_add_title_bar.setImmersive(true);
        business_add_title_bar.setBackgroundColor(Color.WHITE);
        business_add_title_bar.setLeftImageResource(R.mipmap.title_back);
        // The back arrow goes through the activity's normal back handling instead of finishing it
        // directly.
        business_add_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        business_add_title_bar.setTitle("填写开店信息");
        business_add_title_bar.setTitleColor(Color.BLACK);
        business_add_title_bar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    /**
     * Wires every input, so it needs the fields set by initView, and the pickers it opens exist
     * only after initData's response has arrived.
     */
    public void initListener() {
        //给整个页面的父布局，设置触摸监听事件，当点击到空白位置时，隐藏键盘
        ll_business_info.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try{
                    if (context != null) {
                        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Returns whether the hide request was handled. If no view has focus,
                        // getCurrentFocus gives null, the exception is swallowed, and the touch is
                        // still consumed by returning true below.
                        return imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
                    }
                }catch(Exception e){

                }

                return true;
            }
        });
        //店铺名称的文字监听事件
        et_business_title_content.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon is shown while the field has text and hidden once it is
                // cleared.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_business_title_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_business_title_delete.setVisibility(View.GONE);
                }
            }

        });
        iv_business_title_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Clearing the text runs afterTextChanged, which hides this delete icon again.
                et_business_title_content.setText("");
            }
        });
        //手机号码的文字监听事件
        et_business_contact_content.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same as the title field: the delete icon is visible only while there is text.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_business_contact_delete.setVisibility(View.VISIBLE);
                } else {
                    iv_business_contact_delete.setVisibility(View.GONE);
                }
            }

        });
        iv_business_contact_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                et_business_contact_content.setText("");
            }
        });
        //经营类别
        rl_business_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Closes the keyboard from both text fields before the picker opens.
                hideInputSoftKey();
                // When the row was locked by initData or the data has not loaded yet, typeDialog
                // is null and the tap does nothing.
                showBusinessTypeDialog();
            }
        });
        //经营地址
        rl_business_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                hideInputSoftKey();
                showBusinessAddressDialog();
            }
        });
        //保存按钮
        tv_business_info_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The tracking event is logged before validation, so every tap is counted, even
                // one that save rejects.
                LogUmengAgent.ins().log(LogUmengEnum.DP_KDLC_LJKD);
                save();
            }
        });
    }

    /**
     * Both branches of the outer check need isOpenShop "0". With state "1" the form is filled in,
     * with any other state the missing-info dialog appears, and with any other isOpenShop value
     * the already-open dialog appears. A null response or a null data object changes nothing.
     */
    public void initData() {
        OkHttpUtils.get("https://api.shop.example/app/shops/integrate/renderShop").execute(new DialogCallback<BusinessInfoResponse>(context) {
            @Override
            public void onResponse(boolean isFromCache, BusinessInfoResponse data, Request request, Response response) {
                if (data != null) {
                    infoBean = data.getData();
                    if (infoBean != null) {
                        if ("0".equals(infoBean.getIsOpenShop())) {
                            if ("1".equals(infoBean.getState())) {

                                name = infoBean.getName();
                                phone = infoBean.getPhone();

                                // A field is only overwritten when the server sent a non-empty
                                // value, so an empty name or phone leaves whatever the user typed.
                                if (StringUtil.isNotEmpty(name)) {
                                    et_business_title_content.setText(name);
                                }
                                if (StringUtil.isNotEmpty(phone)) {
                                    et_business_contact_content.setText(phone);
                                }

                                List<BusinessInfoTypeBean> cates = infoBean.getCates();
                                if (cates != null && cates.size() > 0) {
                                    //将经营类型显示出来
                                    if ("1".equals(infoBean.getType())) {
                                        StringBuilder sb = new StringBuilder();
                                        StringBuilder sbCates = new StringBuilder();
                                        for (int i = 0; i < cates.size(); i++) {
                                            // The last item gets no separator, so a single
                                            // category gives just its name and id.
                                            if(i == cates.size() - 1){
                                                sb.append(cates.get(i).getName());
                                                sbCates.append(cates.get(i).getId());
                                            }else{
                                                sb.append(cates.get(i).getName()).append("/");
                                                sbCates.append(cates.get(i).getId()).append("|");
                                            }
                                        }
                                        // Qualified with the outer class because the local list
                                        // named cates hides the String field.
                                        BusinessAddInfoActivityModel.this.cates = sbCates.toString();
                                        tv_business_type_content.setText(sb.toString());
                                        // Hiding the arrow and disabling the row stops the user
                                        // from opening a picker for values the server fixed.
                                        iv_business_type_arrow.setVisibility(View.GONE);
                                        rl_business_type.setEnabled(false);
                                    }else if("0".equals(infoBean.getType())){
                                        // With type "0" a picker is built from the list, and cates
                                        // stays unset until the user chooses in it.
                                        typeDialog = new BusinessTypeDialog(context);
                                        typeDialog.setOnTypeSelectedListener(BusinessAddInfoActivityModel.this);
                                        // The cast succeeds only when the list is an ArrayList at
                                        // runtime.
                                        typeDialog.setTypeProvider(( ArrayList<BusinessInfoTypeBean>)cates);
                                        iv_business_type_arrow.setVisibility(View.VISIBLE);
                                        rl_business_type.setEnabled(true);
                                    }
                                }

                                // Same handling as the categories, using the same type flag, for
                                // the address list and the cities field.
                                List<BusinessInfoTypeBean> cities = infoBean.getCities();
                                if (cities != null && cities.size() > 0) {
                                    //将地址显示出来
                                    if ("1".equals(infoBean.getType())) {
                                        StringBuilder sb = new StringBuilder();
                                        StringBuilder sbCities = new StringBuilder();
                                        for (int i = 0; i < cities.size(); i++) {
                                            if(i == cities.size() - 1){
                                                sb.append(cities.get(i).getName());
                                                sbCities.append(cities.get(i).getId());
                                            }else{
                                                sb.append(cities.get(i).getName()).append("/");
                                                sbCities.append(cities.get(i).getId()).append("|");
                                            }
                                        }
                                        // Qualified because the local list named cities hides the
                                        // String field.
                                        BusinessAddInfoActivityModel.this.cities = sbCities.toString();
                                        tv_business_address_content.setText(sb.toString());
                                        iv_business_address_arrow.setVisibility(View.GONE);
                                        rl_business_address.setEnabled(false);
                                    }else if("0".equals(infoBean.getType())){
                                        addressDialog = new BusinessAddressDialog(context);
                                        addressDialog.setOnAddressSelectedListener(BusinessAddInfoActivityModel.this);
                                        addressDialog.setAddressProvider(( ArrayList<BusinessInfoTypeBean>)cities);
                                        iv_business_address_arrow.setVisibility(View.VISIBLE);
                                        rl_business_address.setEnabled(true);
                                    }
                                }

                            } else {
                                showParamsErrorDialog();
                            }
                        } else {
                            showHaveShopDialog();
                        }
                    }

                }
            }
        });
    }

    /**
     * Hides the keyboard for each of the two text fields separately, whichever one holds focus.
     * Any exception is swallowed, so a failure here never stops the picker from opening.
     */
    private void hideInputSoftKey() {
        try{
            if (context != null) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (et_business_title_content != null) {
                    imm.hideSoftInputFromWindow(et_business_title_content.getWindowToken(), 0);
                }
                if (et_business_contact_content != null) {
                    imm.hideSoftInputFromWindow(et_business_contact_content.getWindowToken(), 0);
                }
            }
        }catch(Exception e){

        }
    }


    private void showBusinessTypeDialog() {
        try{
            // The isShowing check keeps a second tap from calling show on a picker that is already
            // open.
            if (typeDialog != null && !typeDialog.isShowing()) {
                typeDialog.show();
            }
        }catch(Exception e){

        }

    }

    private void showBusinessAddressDialog() {
        try{
            if (addressDialog != null && !addressDialog.isShowing()) {
                addressDialog.show();
            }
        }catch(Exception e){

        }

    }

    //点击保存成功后的弹窗
    private void showDialog() {
        // Any earlier success dialog is dismissed and replaced, so only one is ever tracked in the
        // dialog field.
        try{
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = new BusinessDialog(context);
            // Back presses and outside taps cannot close this dialog, so the confirm button is the
            // only way out, and that button also finishes the screen.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setTitle("恭喜您！\n已成功开通商家通店铺");
            dialog.setVisible(View.GONE);
            dialog.setContent("完成开店必做\n可大大提升用户浏览量");
            dialog.setOnDialogClickListener(new BusinessDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    LogUmengAgent.ins().log(LogUmengEnum.DP_KDLC_KDCGTC_DDL);
                    BusinessSaveSuccessEvent businessSaveSuccessEvent = new BusinessSaveSuccessEvent();
                    // Other subscribers learn of the saved shop through this event before the
                    // activity finishes.
                    EventBus.getDefault().post(businessSaveSuccessEvent);
                    dialog.dismiss();
                    context.finish();
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }catch(Exception e){

        }

    }

    //点击保存按钮操作
    private void save() {

        // Checks run in order and stop at the first failure, so only one toast appears per tap.
        // This local name hides the field, which save leaves unchanged.
        String name = et_business_title_content.getText().toString();
        if (StringUtil.isEmpty(name)) {
            ToastUtils.showToast("请填写店铺名称");
            return;
        }

        String phone = et_business_contact_content.getText().toString();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast("请填写手机号码");
            return;
        }

        // An empty phone is rejected above first, so this check only runs on text that is present.
        if(!StringUtil.isMobileNO(phone)){
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }

        // Category and address are checked by the label shown on screen, while the request below
        // sends the id fields this.cates and this.cities, not these local strings.
        String cates = tv_business_type_content.getText().toString();
        if (StringUtil.isEmpty(cates)) {
            ToastUtils.showToast("请选择经营类型");
            return;
        }

        String cities = tv_business_address_content.getText().toString();
        if (StringUtil.isEmpty(cities)) {
            ToastUtils.showToast("请选择店铺地址");
            return;
        }

        // Name and phone come straight from the text fields, and the ids come from the fields set
        // by initData or by the pickers.
        GetRequest request = OkHttpUtils.get("https://api.shop.example/app/shops/integrate/addOrUpdateShop").params("name", name)
                .params("phone", phone)
                .params("cateIds", this.cates)
                .params("cityIds", this.cities);
        request.execute(new DialogCallback<BusinessSaveResponse>(context) {
            @Override
            public void onResponse(boolean isFromCache, BusinessSaveResponse data, Request request, Response response) {
                // Only state "1" counts as success. Any other state shows the server's message,
                // and a missing response or data object shows nothing.
                if (data != null && data.getData() != null && "1".equals(data.getData().getState())) {
                    showDialog();
                } else if (data != null && data.getData() != null) {
                    ToastUtils.showToast(data.getData().getMsg());
                }
            }
        });
    }

    @Override
    public void onAddressSelected(BusinessInfoTypeBean bean1, BusinessInfoTypeBean bean2, BusinessInfoTypeBean bean3) {
        String areaStr = (bean1 == null ? "" : bean1.getName()) + (bean2 == null ? "" : bean2.getName()) + (bean3 == null ? "" : bean3.getName());
        // cities is only updated when the selection is not empty, so the id matches the label
        // on screen.
        if (!TextUtils.isEmpty(areaStr)) {
            // Only the first level's id is stored, and it becomes "" when bean1 is null even if a
            // lower level was chosen.
            cities = bean1 != null ? bean1.getId()+"" : "";
            addressDialog.dismiss();
            tv_business_address_content.setText(areaStr);
        }else{
            // When all names are empty, the picker stays open and only a toast appears.
            ToastUtils.showToast("请选择店铺地址");
        }
    }

    @Override
    public void onTypeSelected(BusinessInfoTypeBean bean1, BusinessInfoTypeBean bean2, BusinessInfoTypeBean bean3) {
        String typeStr = (bean1 == null ? "" : bean1.getName()) + (bean2 == null ? "" : bean2.getName()) + (bean3 == null ? "" : bean3.getName());
        if (!TextUtils.isEmpty(typeStr)) {
            cates = bean1 != null ? bean1.getId()+"" : "";
            typeDialog.dismiss();
            tv_business_type_content.setText(typeStr);
        } else{
            ToastUtils.showToast("请选择经营类别");
        }
    }

    //商铺已经开通，不能再开通
    public void showHaveShopDialog() {
        try {
            if (haveShopDialog == null) {
                haveShopDialog = new CommonDialog(context);
                haveShopDialog.setBtnCancelColor(R.color.common_text_gray);
                haveShopDialog.setContent("店铺已经开通");
                haveShopDialog.setContentColor(R.color.common_text_gray);
                haveShopDialog.setTitle("开店提醒");
                haveShopDialog.setBtnSureVisible(View.GONE);
                haveShopDialog.setBtnCancelColor(R.color.common_text_gray);
                haveShopDialog.setBtnCancelText("确定");
                haveShopDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickCancel() {
                        context.finish();
                    }

                    @Override
                    public void onDialogClickSure() {

                    }
                });
            }
            // The isShowing check keeps a repeated call from stacking a second show on the same
            // dialog.
            if (context != null && !haveShopDialog.isShowing()) {
                haveShopDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Shown by initData when the shop is not open but the state is not "1". It is built the same
     * way as the already-open dialog: created once, with one visible button that finishes the
     * activity.
     */
    public void showParamsErrorDialog() {
        try {
            if (paramsErrorDialog == null) {
                paramsErrorDialog = new CommonDialog(context);
                paramsErrorDialog.setBtnCancelColor(R.color.common_text_gray);
                paramsErrorDialog.setContent("尚未在商家通发布过任何信息，发布信息后才可进行开店");
                paramsErrorDialog.setContentColor(R.color.common_text_gray);
                paramsErrorDialog.setTitle("开店提醒");
                paramsErrorDialog.setBtnSureVisible(View.GONE);
                paramsErrorDialog.setBtnCancelColor(R.color.common_text_gray);
                paramsErrorDialog.setBtnCancelText("确定");
                paramsErrorDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickCancel() {
                        context.finish();
                    }

                    @Override
                    public void onDialogClickSure() {

                    }
                });
            }
            if (context != null && !paramsErrorDialog.isShowing()) {
                paramsErrorDialog.show();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses either notice dialog and drops it only if it is showing, so the next show call
     * builds it again. A dialog that is not showing keeps its instance.
     */
    public void stop() {
        try {
            if (paramsErrorDialog != null && paramsErrorDialog.isShowing()) {
                paramsErrorDialog.dismiss();
                paramsErrorDialog = null;
            }
            if (haveShopDialog != null && haveShopDialog.isShowing()) {
                haveShopDialog.dismiss();
                haveShopDialog = null;
            }
        } catch (Exception e) {

        }
    }

}
