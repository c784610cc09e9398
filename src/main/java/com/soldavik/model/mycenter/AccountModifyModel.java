/*
 * Drives the add-or-edit child account screen. It reads the page mode, an existing account and the
 * known child phone numbers from the launching Intent, builds one toggle per permission in
 * wrapping rows, and enables the confirm button while both name and phone are non-empty.
 * Confirming sends the name, phone and a "|"-joined string of checked action codes to either the
 * add or the update endpoint. A reply marking the phone as a new sub-user with verifyState 1 and
 * isNeedPay 1 opens a payment dialog; its confirm fetches pay parameters, starts the payment SDK
 * and shows the add-success dialog when the SDK reports result 0. initView must run before
 * initDataAndBindToView, and dialogs are created lazily and kept in fields, except the payment
 * dialog, which is rebuilt whenever it is not showing.
 */
package com.soldavik.model.mycenter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.braretec.bean.PayParamResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.AccountListBean;
import com.soldavik.bean.AddAccountResponse;
import com.soldavik.bean.PermissionBean;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.utils.AccountUtil;
import com.okhttputils.OkHttpUtils;
import com.telnetor.sdk.base.api.Pay58ResultCallback;
import com.telnetor.sdk.base.common.PayResult;
import com.galsavo.PaySdkUtil;
import com.utils.DpPxUtil;
import com.utils.StringUtil;
import com.utils.ToastUtils;
import com.utils.UserUtils;
import com.utils.eventbus.AccountListChangeEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.base.BaseModel;
import com.view.commonview.CommonDialog;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Page state lives in fields shared by the listeners below; account_type in particular is read by
 * the title, the confirm button and the duplicate check, and it can change after setup.
 */
public class AccountModifyModel extends BaseModel {
    /**
     * Source of views, Intent extras, resources and the dialog context; it is also finished when
     * the flow ends.
     */
    Activity activity;
    TitleBar tb_Change_title;
    private EditText et_child_account_modify_name;
    private EditText et_child_account_modify_phone;
    private LinearLayout ll_child_account_modify_permission;
    private TextView tv_child_account_modify_confirm;
    /**
     * Permissions to show as toggles: from AccountUtil in add mode, from the edited account's
     * actions in edit mode; null means no toggles are built.
     */
    List<PermissionBean> permissionBeanList;
    /**
     * Every toggle built by bindPermissionData, in list order; each tag holds its PermissionBean,
     * read back by dealActionsParam, and clearData unchecks them all.
     */
    List<CheckBox> checkBoxList = new ArrayList<>();
    // 已有子账号的手机号，逗号分隔
    String childPhoneList;
    // 0 添加 1 编辑
    private int account_type = 0;
    /**
     * commonQuickDialog asks whether to overwrite an existing child, commonTGBDialog offers paid
     * creation, commonErrorDialog shows a failure message.
     */
    CommonDialog commonQuickDialog, commonTGBDialog, commonErrorDialog;
    // 添加成功弹框，与覆盖确认弹框分开
    CommonDialog commonSuccessDialog;
    /**
     * Account being edited, read from the Intent; bindBasicData needs it in edit mode, and when
     * present requestModifyAccount sends its phone instead of the field text.
     */
    private AccountListBean accountListBean;
    public int orderPrice;
    public boolean isTGBCheckFlag = true;

    /**
     * Only stores the activity; views are looked up later by initView.
     */
    public AccountModifyModel(Activity activity) {
        this.activity = activity;
    }


    /**
     * Must run after the layout is set on the activity, otherwise findViewById returns null and
     * the bind steps fail on these fields.
     */
    public void initView() {
        tb_Change_title = (TitleBar) activity.findViewById(R.id.tb_child_account_modify);
        et_child_account_modify_name = (EditText) activity.findViewById(R.id.et_child_account_modify_name);
        et_child_account_modify_phone = (EditText) activity.findViewById(R.id.et_child_account_modify_phone);
        ll_child_account_modify_permission = (LinearLayout) activity.findViewById(R.id.ll_child_account_modify_permission);
        tv_child_account_modify_confirm = (TextView) activity.findViewById(R.id.tv_child_account_modify_confirm);
    }

    /**
     * Order matters: initData sets account_type and the permission list that the title, basic data
     * and permission binding read.
     */
    public void initDataAndBindToView() {
        initData();
        bindTitleData();
        bindBasicData();
        bindPermissionData();
    }

    /**
     * 初始化参数数据
     */
    private void initData() {
        // Runs first so account_type and accountListBean are set before the branch below.
        getIntentExtra();
        // 添加时使用当前用户的权限列表，编辑时使用子账号已有的权限
        if (0 == account_type) {
            permissionBeanList = AccountUtil.getUserPermissionList();
        } else {
            // Edit mode requires accountListBean in the Intent; a null bean makes this call throw.
            permissionBeanList = accountListBean.getActions();
        }
    }

    private void getIntentExtra() {
        // A missing extra defaults to 0, so a launch without it opens in add mode.
        account_type = activity.getIntent().getIntExtra("account_page_type", 0);
        accountListBean = (AccountListBean) activity.getIntent().getSerializableExtra("account_bean");
        // Comma-separated phones of existing children used by judgeBeenChild; getStringExtra gives
        // null when the extra is absent.
        childPhoneList = activity.getIntent().getStringExtra("account_phone_str");

    }

    private void bindTitleData() {
        tb_Change_title.setImmersive(true);
        tb_Change_title.setBackgroundColor(Color.WHITE);
        tb_Change_title.setLeftImageResource(R.mipmap.title_back);
        if (0 == account_type) {
            tb_Change_title.setTitle("新增子账号");
        } else {
            tb_Change_title.setTitle("编辑子账号");
        }
        tb_Change_title.setTitleColor(Color.BLACK);
        // Logs a different event per mode, then hands over to the activity's back handling.
        tb_Change_title.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // 返回
                if (0 == account_type) {
                    // 添加子账号页面-返回
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_TJZZH_FH);
                } else {
                    // 编辑子账号页面-返回
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_BJZZH_FH);
                }
                activity.onBackPressed();

            }
        });
        tb_Change_title.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    /**
     * 绑定基本信息
     */
    private void bindBasicData() {
        // The phone is editable only when adding; in edit mode it shows the stored number grayed
        // and disabled, and requestModifyAccount sends the stored number rather than the field
        // text.
        if (0 == account_type) {
            // 如果是添加，则可以编辑手机号码
            et_child_account_modify_phone.setEnabled(true);
            et_child_account_modify_phone.setTextColor(activity.getResources().getColor(R.color.common_text_black_dark));
            tv_child_account_modify_confirm.setText("添加");
        } else {
            // 如果是编辑，则不能编辑手机号码
            et_child_account_modify_phone.setText(accountListBean.getPhone());
            et_child_account_modify_phone.setEnabled(false);
            et_child_account_modify_phone.setTextColor(activity.getResources().getColor(R.color.common_text_gray_dark));
            et_child_account_modify_name.setText(accountListBean.getName());
            tv_child_account_modify_confirm.setText("确定");
        }
        // Re-evaluates the confirm button on every change in either field.
        et_child_account_modify_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeIsConfirmVilidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_child_account_modify_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                judgeIsConfirmVilidate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Needed once here because the edit-mode setText calls above run before the watchers are
        // attached, so they do not trigger the check.
        judgeIsConfirmVilidate();
    }

    /**
     * 绑定权限列表
     */
    private void bindPermissionData() {
        // With no permission list the container stays empty.
        if (null == permissionBeanList) {
            return;
        }
        // Width of the default display in pixels, the budget each row is measured against.
        int windowWith = activity.getWindowManager().getDefaultDisplay().getWidth();//获取屏幕的宽度
        // Total label characters and number of boxes already in the current row; both reset when a
        // row starts.
        int textLetterTotalLenth = 0;
        int count = 0;
        // Current row; the first kept label creates it, because count starts at 0.
        LinearLayout ll_permission_check = null;
        for (PermissionBean permissionBean : permissionBeanList) {
            // Beans without a label are skipped and get no toggle, so their action code can never
            // be sent.
            if (null == permissionBean.getMsg()) {
                continue;
            }
            int curTextLenth = permissionBean.getMsg().length();
            // 当前复选框宽度
            int curBoxWidth = DpPxUtil.dip2px(activity, 15 * curTextLenth + 13 * 2);
            // Space left in the row: screen width minus the placed labels, their padding, a 10 dp
            // margin per placed box and 30 dp more; after two 4-character labels that is
            // 15*8+26*2+30+2*10 = 222 dp subtracted.
            int curRemainBoxWith = windowWith - DpPxUtil.dip2px(activity, 15 * textLetterTotalLenth + 13 * 2 * count + 30 + count * 10);
            CheckBox checkBox = new CheckBox(activity);
            // The box joins the current row with a 10 dp left margin unless it is a row's first or
            // does not fit; then a new full-width row with a 10 dp bottom margin is added, the
            // counters reset and this box starts it.
            if (!(0 == count || curRemainBoxWith < curBoxWidth)) {
                // 获取LinearLayout.LayoutParams对象
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置间距
                params.setMargins(DpPxUtil.dip2px(activity, 10), 0, 0, 0);
                checkBox.setLayoutParams(params);

            } else {
                ll_permission_check = new LinearLayout(activity);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // 设置间距
                params1.setMargins(0, 0, 0, DpPxUtil.dip2px(activity, 10));
                ll_permission_check.setLayoutParams(params1);
                ll_child_account_modify_permission.addView(ll_permission_check);
                textLetterTotalLenth = 0;
                count = 0;
            }

            checkBox.setBackgroundResource(R.drawable.account_modify_permission_selector);
            // A transparent button drawable hides the check mark, so the selector background alone
            // shows the checked state.
            checkBox.setButtonDrawable(new ColorDrawable(0));
            checkBox.setText(permissionBean.getMsg());
            checkBox.setPadding(DpPxUtil.dip2px(activity, 13), DpPxUtil.dip2px(activity, 13), DpPxUtil.dip2px(activity, 13), DpPxUtil.dip2px(activity, 13));
            checkBox.setGravity(Gravity.CENTER);
            checkBox.setTextSize(15);
            // The tag links the toggle back to its bean for dealActionsParam.
            checkBox.setTag(permissionBean);
            // Only isOpen 1 starts checked; any other value starts unchecked.
            if (1 == permissionBean.getIsOpen()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            // ll_permission_check is non-null here because the first kept bean takes the new-row
            // branch.
            ll_permission_check.addView(checkBox);
            checkBoxList.add(checkBox);
            // Counters grow after placement, so the next box's fit check includes this one.
            textLetterTotalLenth += curTextLenth;
            count++;
        }
    }

    /**
     * 判断是否命中存在的子账号
     */
    private boolean judgeBeenChild() {
        // Only add mode checks; in edit mode, including after the overwrite dialog set
        // account_type to 1, this returns false.
        if (0 == account_type) {
            String curPhoneStr = et_child_account_modify_phone.getText().toString();
            if (StringUtil.isNotEmpty(childPhoneList)) {
                // A hit is any occurrence of the typed text inside the comma-joined string.
                if (childPhoneList.contains(curPhoneStr)) {
                    // A hit opens the overwrite dialog and returns true, so the confirm handler
                    // sends no add request.
                    creatDialog();
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 清空输入，以便继续添加
     */
    private void clearData() {
        // Appends the just-added phone so judgeBeenChild catches it next time; it must run before
        // the field is cleared below.
        childPhoneList = childPhoneList + "," + et_child_account_modify_phone.getText();
        et_child_account_modify_phone.setText("");
        et_child_account_modify_name.setText("");
        // The setText calls above also fire the watchers, which gray out the confirm button until
        // new input arrives.
        for (CheckBox checkBox : checkBoxList) {
            checkBox.setChecked(false);
        }
    }

    /**
     * Built once and reused, since its text never changes.
     */
    private void creatDialog() {
        if (null == commonQuickDialog) {
            commonQuickDialog = new CommonDialog(activity);
            commonQuickDialog.setContent("已添加过该子账号，确定覆盖原有权限吗？");
            commonQuickDialog.setBtnCancelText("取消");
            commonQuickDialog.setBtnSureText("确定");
            commonQuickDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    // 已添加过该子账号-确定
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_YTJGZZH_QD);
                    // Switches the page to edit mode for the rest of its life, so this and later
                    // confirms go to requestModifyAccount and skip the duplicate check.
                    account_type = 1;
                    requestModifyAccount();
                }

                @Override
                public void onDialogClickCancel() {
                    // 已添加过该子账号-取消
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_YTJGZZH_QX);
                    commonQuickDialog.dismiss();
                }
            });
        }
        if (!commonQuickDialog.isShowing()) {
            commonQuickDialog.show();
        }
    }

    /**
     * 添加子账号成功dialog弹框
     */
    private void showAddSuccessDialog() {
        // Built once; shown after a direct add or after a successful payment.
        if (null == commonSuccessDialog) {
            commonSuccessDialog = new CommonDialog(activity);
            commonSuccessDialog.setContent("添加成功！");
            commonSuccessDialog.setBtnCancelText("不再添加");
            commonSuccessDialog.setBtnSureText("继续添加");
            commonSuccessDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    // 添加子账号成功-继续添加
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_TJCG_JXTJ);
                    // Keeps the page open and resets the form for another entry.
                    clearData();
                }

                @Override
                public void onDialogClickCancel() {
                    // 添加子账号成功-不再添加(返回子账号列表页面)
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_TJCG_BZTJ);
                    // 用于更新列表页
                    EventBus.getDefault().post(new AccountListChangeEvent());
                    // Finishing after the post lets registered subscribers refresh the list.
                    activity.finish();
                }
            });
        }
        if (!commonSuccessDialog.isShowing()) {
            commonSuccessDialog.show();
        }
    }

    /**
     * 显示推广币支付dialog
     */
    private void showTGBDialog(final String name, final String phone, final String actions, final String money) {
        // 推广币支付弹框曝光
        Map<String, String> map = new HashMap<>();
        // 当前的用户id
        map.put("GTID", UserUtils.getUserId(activity) + System.currentTimeMillis());
        // Exposure event; GTID is the user id with the current time in milliseconds appended.
        WMDAUtils.points(316, activity, map);
        // A dialog that is not showing is built again, so the price text and the name, phone and
        // actions forwarded to payment are those of this call.
        if (null == commonTGBDialog || !commonTGBDialog.isShowing()) {
            commonTGBDialog = new CommonDialog(activity);
            // The price shown is the needPayMoney value the server returned, passed in as money.
            commonTGBDialog.setContent("最多给会员账号建立5个，如果还需继续添加，每个账号需支付" + money + "元。");
            commonTGBDialog.setContentColor(R.color.common_text_black_dark);
            commonTGBDialog.setBtnCancelText("不需创建");
            commonTGBDialog.setBtnSureText("马上支付");
            commonTGBDialog.setAutoClickCancel(false);
            commonTGBDialog.setBtnSureColor(R.color.card_price);
            commonTGBDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    // 支付确认埋点
                    Map<String, String> map = new HashMap<>();
                    // 当前的用户id
                    map.put("GTID", UserUtils.getUserId(activity) + System.currentTimeMillis());
                    // 1马上支付 2不需创建
                    map.put("buttonType", "1");
                    // Both buttons send event 317, told apart by buttonType.
                    WMDAUtils.points(317, activity, map);
                    // Forwards the values captured when this dialog was built; the payment result
                    // handler in requePayParam dismisses the dialog if it is still showing.
                    requePayParam(name, phone, actions, money);
                }

                @Override
                public void onDialogClickCancel() {
                    // 支付取消埋点
                    Map<String, String> map = new HashMap<>();
                    // 当前的用户id
                    map.put("GTID", UserUtils.getUserId(activity) + System.currentTimeMillis());
                    // 1马上支付 2不需创建
                    map.put("buttonType", "2");
                    WMDAUtils.points(317, activity, map);
                    // The cancel handler dismisses the dialog itself.
                    commonTGBDialog.dismiss();
                }
            });
        }
        if (!commonTGBDialog.isShowing()) {
            commonTGBDialog.show();
        }
    }

    /**
     * 展示错误dialog
     *
     * @param msg 错误信息
     */
    private void showErrorDialog(String msg) {
        // Built lazily with the sure button hidden; either handler dismisses it.
        if (null == commonErrorDialog) {
            commonErrorDialog = new CommonDialog(activity);
            commonErrorDialog.setTitle("添加失败！");
            commonErrorDialog.setContent(msg);
            commonErrorDialog.setBtnCancelText("确定");
            commonErrorDialog.setBtnSureVisible(View.GONE);
            commonErrorDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    // 添加子账号失败-确定
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_TJZZHSB_QD);
                    commonErrorDialog.dismiss();
                }

                @Override
                public void onDialogClickCancel() {
                    commonErrorDialog.dismiss();
                }
            });
        }
        if (!commonErrorDialog.isShowing()) {
            commonErrorDialog.show();
        }
    }

    /**
     * 判断确认按钮是否可以点击
     */
    private void judgeIsConfirmVilidate() {
        String phoneStr = et_child_account_modify_phone.getText().toString();
        String nameStr = et_child_account_modify_name.getText().toString();
        // In edit mode the stored phone counts, since the phone field is disabled.
        if (1 == account_type) {
            if (null != accountListBean && StringUtil.isNotEmpty(accountListBean.getPhone())) {
                phoneStr = accountListBean.getPhone();
            }
        }
        // An empty name or phone removes the click listener and shows the gray style, so taps do
        // nothing.
        if (StringUtil.isEmpty(phoneStr) || StringUtil.isEmpty(nameStr)) {
            tv_child_account_modify_confirm.setOnClickListener(null);
            tv_child_account_modify_confirm.setBackgroundResource(R.drawable.common_gray_button);
        } else {
            tv_child_account_modify_confirm.setBackgroundResource(R.drawable.common_orange_selector);
            // A new listener is set on each valid change; it reads account_type at click time, so
            // a switch to edit mode takes effect on the next tap.
            tv_child_account_modify_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    // A duplicate phone in add mode stops here and the overwrite dialog takes
                    // over.
                    if (!judgeBeenChild()) {
                        if (0 == account_type) {
                            // 添加子账号页面-添加
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_TJZZH_TJ);
                            requestAddAccount();
                        } else {
                            requestModifyAccount();
                            // 编辑子账号页面-确定
                            LogUmengAgent.ins().log(LogUmengEnum.LOG_BJZZH_QD);
                        }

                    }
                }
            });
        }
    }

    /**
     * Called from the confirm button in edit mode and from the overwrite dialog's confirm.
     */
    private void requestModifyAccount() {
        String name = et_child_account_modify_name.getText().toString();
        // Without a bean the typed phone is used.
        String phone = null == accountListBean ? et_child_account_modify_phone.getText().toString() : accountListBean.getPhone();
        // Built before validation; an empty string means no toggle is checked.
        String actions = dealActionsParam();
        if (StringUtil.isEmpty(phone)) {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(name)) {
            Toast.makeText(activity, "名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(actions)) {
            Toast.makeText(activity, "请至少选择一个权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // 编辑子账号埋点
        Map<String, String> map = new HashMap<>();
        // 浏览渠道
        map.put("url", "");
        // 当前的用户id
        map.put("GTID", UserUtils.getUserId(activity) + System.currentTimeMillis());
        // 子用户名称（可点击编辑进入输入码选择名称）
        map.put("subName", name);
        // 子用户手机号（可直接输入手机号,格式错误,报错）
        map.put("subMoble", phone);
        // 权限列表字符串
        map.put("quanxianFlags", actions);
        // Writes the event map as JSON to the error log under the tag "tag".
        Log.e("tag", JSON.toJSONString(map));
        WMDAUtils.points(315, activity, map);
        // DialogCallback is built with the activity; the result arrives in onResponse, onError or
        // onBusinessError.
        OkHttpUtils.get("https://api.example/app/master/slave/updateSubUser")
                .params("name", name)
                .params("phone", phone)
                .params("actions", actions)
                .execute(new DialogCallback<AddAccountResponse>(activity) {

                    @Override
                    public void onResponse(boolean isFromCache, AddAccountResponse addAccountResponse, Request request, Response response) {
                        if (addAccountResponse != null && addAccountResponse.getData() != null) {
                            // isNewSubUser 0 means the update applied: the list is told to
                            // refresh, a toast shows and the page closes.
                            if (addAccountResponse.getData().getIsNewSubUser() == 0) {
                                // 老账号，直接成功
                                // 用于更新列表页
                                EventBus.getDefault().post(new AccountListChangeEvent());
                                ToastUtils.showShortToast("修改成功");
                                activity.finish();
                            } else { // 新账号，需要创建
                                // 需先判断是否是推广币用户，不是显示给客服电话
                                if (addAccountResponse.getData().getVerifyState() == 1) {// 是推广币用户
                                    // 是否需要支付
                                    if (addAccountResponse.getData().getIsNeedPay() == 1) {
                                        showTGBDialog(name, phone, actions, addAccountResponse.getData().getNeedPayMoney());
                                    } else {
                                        ToastUtils.showShortToast("编辑子账号异常");
                                    }
                                } else {
                                    ToastUtil.showToast("请联系客服开通推广币功能");
                                }
                            }

                        } else if (addAccountResponse != null && !TextUtils.isEmpty(addAccountResponse.getMsg())) {
                            ToastUtils.showShortToast(addAccountResponse.getMsg());
                        } else {
                            ToastUtils.showShortToast("添加子账号异常");
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        ToastUtils.showShortToast("编辑子账号异常");
                    }

                    @Override
                    public void onBusinessError(String code) {
                        ToastUtils.showShortToast("编辑子账号异常");
                    }
                });
    }

    /**
     * 请求添加子账号接口
     */
    private void requestAddAccount() {
        // Called from the confirm button in add mode after judgeBeenChild found no hit.
        String name = et_child_account_modify_name.getText().toString();
        final String phone = et_child_account_modify_phone.getText().toString();
        String actions = dealActionsParam();
        // Same checks in the same order as requestModifyAccount: phone, then name, then at least
        // one action.
        if (StringUtil.isEmpty(phone)) {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(name)) {
            Toast.makeText(activity, "名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(actions)) {
            Toast.makeText(activity, "请至少选择一个权限", Toast.LENGTH_SHORT).show();
            return;
        }
        // 添加子账号整个流程的埋点
        Map<String, String> map = new HashMap<>();
        // 当前的用户id
        map.put("GTID", UserUtils.getUserId(activity) + System.currentTimeMillis());
        // 子用户名称（可直接输入名字）
        map.put("subName", name);
        // 子用户手机号（可直接输入手机号,格式错误,报错）
        map.put("subMoble", phone);
        // 权限列表字符串
        map.put("quanxianFlags", actions);
        // 浏览渠道
        map.put("url", "");
        WMDAUtils.points(315, activity, map);
        // Handled like requestModifyAccount, except a direct success shows the success dialog
        // instead of finishing, so the user can add more.
        OkHttpUtils.get("https://api.example/app/master/slave/addSubUser")
                .params("name", name)
                .params("phone", phone)
                .params("actions", actions)
                .execute(new DialogCallback<AddAccountResponse>(activity) {

                    @Override
                    public void onResponse(boolean isFromCache, final AddAccountResponse addAccountResponse, Request request, Response response) {
                        if (addAccountResponse != null && addAccountResponse.getData() != null) {
                            if (addAccountResponse.getData().getIsNewSubUser() == 0) {
                                // 老账号，直接成功
                                // 用于更新列表页
                                EventBus.getDefault().post(new AccountListChangeEvent());
                                // The list refresh is posted before the dialog, so it happens even
                                // if the user keeps adding.
                                showAddSuccessDialog();
                            } else { // 新账号，需要创建
                                // 需先判断是否是推广币用户，不是显示给客服电话
                                if (addAccountResponse.getData().getVerifyState() == 1) {// 是推广币用户
                                    // 是否需要支付
                                    if (addAccountResponse.getData().getIsNeedPay() == 1) {
                                        showTGBDialog(name, phone, actions, addAccountResponse.getData().getNeedPayMoney());
                                    } else {
                                        ToastUtils.showShortToast("添加子账号异常");
                                    }
                                } else {
                                    ToastUtil.showToast("请联系客服开通推广币功能");
                                }
                            }

                        } else if (addAccountResponse != null && !TextUtils.isEmpty(addAccountResponse.getMsg())) {
                            ToastUtils.showShortToast(addAccountResponse.getMsg());
                        } else {
                            ToastUtils.showShortToast("添加子账号异常");
                        }
                    }

                    @Override
                    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
                        ToastUtils.showShortToast("添加子账号异常");
                    }

                    @Override
                    public void onBusinessError(String code) {
                        ToastUtils.showShortToast("添加子账号异常");
                    }

                });
    }

    /**
     * 请求支付参数
     */
    private void requePayParam(String name, String phone, String actions, final String price) {
        // Re-validates the values captured in showTGBDialog before any request is made.
        if (StringUtil.isEmpty(phone)) {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(name)) {
            Toast.makeText(activity, "名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (StringUtil.isEmpty(actions)) {
            Toast.makeText(activity, "请至少选择一个权限", Toast.LENGTH_SHORT).show();
            return;
        }
        OkHttpUtils.get("https://api.example/app/promoteMoney/sdkpay")
                .params("type", "3")
                .params("subUserPhone", phone)
                .params("subUserName", name)
                .params("actions", actions)
                .params("price", price)
                .execute(new DialogCallback<PayParamResponse>(activity) {
                    @Override
                    public void onResponse(boolean isFromCache, PayParamResponse response, Request request, Response response2) {
                        // Payment starts only when the reply carries a non-empty orderId;
                        // otherwise a failure toast shows.
                        if (response != null && response.getData() != null && !TextUtils.isEmpty(response.getData().orderId)) {
                            PaySdkUtil.invokePay(activity, response.getData(), new Pay58ResultCallback() {
                                @Override
                                public void pay58ResultCallback(PayResult payResult) {
                                    // Result 0 is success: the payment dialog closes if still open
                                    // and the add-success dialog follows, offering another add or
                                    // a return to the list.
                                    if (payResult.result == 0) {
                                        if (commonTGBDialog != null && commonTGBDialog.isShowing()) {
                                            commonTGBDialog.dismiss();
                                        }
                                        showAddSuccessDialog();
                                    } else {
                                        ToastUtil.showToast("支付失败");
                                    }
                                }
                            });
                        } else {
                            ToastUtil.showToast("支付失败");
                        }
                    }
                });
    }

    /**
     * 处理权限字符串
     */
    private String dealActionsParam() {
        // Joins the action codes of checked toggles in list order, each followed by "|", e.g.
        // codes 3 and 7 give "3|7|"; with none checked it returns "", which every caller rejects.
        StringBuilder actionCodeStr = new StringBuilder();
        for (CheckBox checkBox : checkBoxList) {
            if (checkBox.isChecked()) {
                PermissionBean permissionBean = (PermissionBean) checkBox.getTag();
                // A toggle without a bean tag adds nothing.
                if (permissionBean != null) {
                    actionCodeStr.append(permissionBean.getActionCode() + "|");
                }
            }
        }
        return actionCodeStr.toString();
    }
}
