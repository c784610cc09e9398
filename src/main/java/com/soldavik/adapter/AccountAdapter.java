/*
 * Shows the sub-accounts as rows with name, phone, update time and a permission summary, and
 * handles three actions per row: opening the promotion coin page, editing, and deleting. The
 * summary text is built in onBindViewHolder, and whether it contains "推广币" decides both whether
 * the coin button is shown and which delete path runs. On delete, the row's bean is stored in
 * mAccountListBean. Then either the plain delete dialog opens, or a promoteCheck request runs
 * first and, if coins remain, a second dialog offers recalling them or deleting anyway. A
 * successful unbind posts AccountListChangeEvent instead of editing accountList; the rows change
 * only when notifyData is called.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.braretec.bean.PromoteCheckResponse;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.AccountModifyActivity;
import com.soldavik.activity.mycenter.MobileValidateActivity;
import com.soldavik.bean.AccountListBean;
import com.soldavik.bean.PermissionBean;
import com.soldavik.hychat.util.ToastUtil;
import com.soldavik.router.RouterUtil;
import com.peltavan.RouterCommonBean;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.GetRequest;
import com.utils.PageSwitchUtils;
import com.utils.UserUtils;
import com.utils.eventbus.AccountListChangeEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.utils.maidian.WMDAUtils;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.ViewHolder> {
    /**
     * An Activity, not a plain Context, because it starts activities and hosts the dialogs.
     */
    Activity context;
    List<AccountListBean> accountList;
    /**
     * The row chosen for deletion. It is set in the delete listener before any request or dialog,
     * and the reused dialogs read it at click time, so they always act on the latest row.
     */
    private AccountListBean mAccountListBean;

    /**
     * Both dialogs are built on first use and reused for every later row.
     */
    CommonDialog commonDeleteDialog;
    CommonDialog tgbDeleteDialog;
    //当前"去收回"跳转的地址
    private String mTgbRecycleUrl;
    public AccountAdapter(Activity context,List<AccountListBean> accountList) {
        // The list is stored as given; changes the caller makes show up only after notifyData.
        this.accountList = accountList;
        this.context = context;
    }

    @Override
    public AccountAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_account, parent, false);
        return new AccountAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountAdapter.ViewHolder holder, int position) {
        AccountListBean accountListBean = accountList.get(position);
        holder.tv_child_account_name.setText(accountListBean.getName());
        holder.tv_child_account_phone.setText(accountListBean.getPhone());
        holder.tvTime.setText(accountListBean.getUpdateTime());
        StringBuilder sb = new StringBuilder("权限：");
        String permission = "暂无权限";
         if(accountListBean.getActions() != null && accountListBean.getActions().size() > 0){
             for (PermissionBean bean: accountListBean.getActions()) {
                 if(bean.getIsOpen() == 1)
                     sb.append(bean.getMsg()+"，");
             }
             // Drops the trailing comma. Example: actions A (open), B (closed) and C (open) give
             // "权限：A，C，", which becomes "权限：A，C".
             permission = sb.substring(0,sb.length()-1);
         }
         // A plain substring test on the built text, so any open action whose message contains the
         // word makes the coin button appear.
         if(permission.contains("推广币")){
             // The bean travels on the view's tag so the listener reads the row it is bound to
             // now; holders are recycled, so the tag is reset on every bind.
             holder.tv_tuiguangbi.setTag(accountListBean);
             holder.tv_tuiguangbi.setVisibility(View.VISIBLE);
             holder.tv_tuiguangbi.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {
                     WmdaAgent.onViewClick(v);
                     AccountListBean bean = (AccountListBean) v.getTag();
                     Map<String,String> maplog = new HashMap<>();
                     // The user id and the current milliseconds are joined as text, not added: id
                     // "123" at 1000 ms gives "1231000".
                     maplog.put("GTID",  UserUtils.getUserId(context)+System.currentTimeMillis()+"");
                     maplog.put("buttonType", "1");
                     maplog.put("subID",bean.getUserId());
                     // The same event number is sent by all three buttons; buttonType tells them
                     // apart: 1 coin, 2 delete, 3 edit.
                     WMDAUtils.points(328, context, maplog);
                     if (bean==null || bean.getUserId()==null){
                         return;
                     }
                     //跳转到推广币
                     RouterCommonBean bean1 = new RouterCommonBean();
                     bean1.setState("1");
                     bean1.setJumpType("2");
                     // The sub-account's user id is appended as the subUserId query parameter.
                     bean1.setUrl("https://app.example/app/promoteMoney/tuiguangbi?isH5=1&"+ "subUserId="+bean.getUserId());
                     Map<String,String> mapparam = new HashMap<>();
                     mapparam.put("isShowTitleBar","1");
                     mapparam.put("isShowClose","1");
                     // The map becomes the JSON text {"isShowTitleBar":"1","isShowClose":"1"},
                     // with key order as HashMap iterates.
                     bean1.setParams(new JSONObject(mapparam).toString());
                     RouterUtil.Companion.pageTrans(context,bean1);
                 }
             });
         }else{
             holder.tv_tuiguangbi.setVisibility(View.GONE);
         }
        holder.tv_child_account_permission.setText(permission);

        holder.tv_child_account_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String,String> maplog = new HashMap<>();
                maplog.put("GTID",  UserUtils.getUserId(context)+System.currentTimeMillis()+"");
                maplog.put("buttonType", "3");
                maplog.put("subID",accountListBean.getUserId());
                WMDAUtils.points(328, context, maplog);
                // Editing requires a validated mobile. Otherwise only the validation page opens,
                // and the edit page is not opened afterwards.
                if(!UserUtils.getIsMobileValidate(context)){
                    PageSwitchUtils.goToActivity(context, MobileValidateActivity.class);
                }else{
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_ZZHGL_BJ);
                    Intent intent = new Intent(context, AccountModifyActivity.class);
                    intent.putExtra("account_page_type",1);//1代表编辑账号
                    // This putExtra compiles only because AccountListBean is Serializable or
                    // Parcelable.
                    intent.putExtra("account_bean",accountListBean);
                    context.startActivity(intent);
                }
            }
        });

        // The delete listener reads the permission text from this tag to pick its path.
        holder.tv_child_account_delete.setTag(permission);

        holder.tv_child_account_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                Map<String,String> maplog = new HashMap<>();
                maplog.put("GTID",  UserUtils.getUserId(context)+System.currentTimeMillis()+"");
                maplog.put("buttonType", "2");
                maplog.put("subID",accountListBean.getUserId());
                WMDAUtils.points(328, context, maplog);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_ZZHGL_SC);
                String pemission = (String) v.getTag();
                // Accounts with coin permission need a server check before deletion; all others go
                // straight to the confirm dialog.
                if (!TextUtils.isEmpty(pemission)&&pemission.contains("推广币")){
                    mAccountListBean = accountListBean;
                    //请求接口
                    shengYuTuiGuangBi();
                }else {
                    mAccountListBean = accountListBean;
                    showDeleteDialog();
                }


            }
        });
    }

    /*判断推广币逻辑*/
    private void shengYuTuiGuangBi() {
        // Asks whether the stored sub-account still holds promotion coins.
        GetRequest request = (GetRequest) OkHttpUtils.get("https://app.example/app/promoteMoney/promoteCheck").params("subUserId",mAccountListBean.getUserId());
        request.execute(new DialogCallback<PromoteCheckResponse>(context) {
            @Override
            public void onResponse(boolean isFromCache, PromoteCheckResponse promoteCheckResponse, Request request, Response response) {
                if (promoteCheckResponse!=null && promoteCheckResponse.getData()!=null){
                    // A value of 1 opens the recall dialog with that account's recall page. Any
                    // other value goes to the plain delete dialog.
                    if (promoteCheckResponse.getData().getHavePromoteMoney()==1){
                        showTGBDeleteDialog("https://app.example/app/promoteMoney/huishoutgb?isH5=1&subUserId="+mAccountListBean.getUserId());
                    }else {
                        showDeleteDialog();
                    }
                }else {
                    // A missing response or data only shows a toast; nothing is deleted.
                    ToastUtil.showToast("数据异常");
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing.
        if(accountList != null) {
            return accountList.size();
        }else{
            return 0;
        }
    }

    /**
     * Redraws every row. Call it after the caller changes the list passed to the constructor.
     */
    public void notifyData(){
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_child_account_name,tv_child_account_phone,tv_child_account_permission,tv_child_account_modify,tv_child_account_delete,tv_tuiguangbi;
        TextView tvTime;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_child_account_name = itemView.findViewById(R.id.tv_child_account_name);
            tv_child_account_phone = itemView.findViewById(R.id.tv_child_account_phone);
            tv_child_account_permission = itemView.findViewById(R.id.tv_child_account_permission);
            tv_child_account_modify = itemView.findViewById(R.id.tv_child_account_modify);
            tv_child_account_delete = itemView.findViewById(R.id.tv_child_account_delete);
            // The field name and the id differ; the view comes from R.id.tv_child_account_tgb.
            tv_tuiguangbi = itemView.findViewById(R.id.tv_child_account_tgb);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }

    private void showDeleteDialog() {
        // The listener is attached once, but it reads mAccountListBean when clicked, so it works
        // for whichever row set it last.
        if (commonDeleteDialog == null){
            commonDeleteDialog = new CommonDialog(context);
            commonDeleteDialog.setContent("删除子账号后，子账号将不能再查看店铺任何信息、不能做任何操作");
            commonDeleteDialog.setBtnCancelText("取消");
            commonDeleteDialog.setBtnCancelColor(R.color.common_text_gray);
            commonDeleteDialog.setBtnSureText("确认删除");
            commonDeleteDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_SCZZH_QDSC);
                    //做删除账号接口
                    GetRequest getRequest = (GetRequest) OkHttpUtils.get("https://app.example/app/master/slave/masterUnbindSub")
                            .params("id",mAccountListBean.getId())
                            .params("subUserId",mAccountListBean.getUserId());
                    // The unbind call sends both the record id and the sub-account's user id.
                    getRequest.execute(new DialogCallback<TempResponse>(context) {
                        @Override
                        public void onResponse(boolean isFromCache, TempResponse obj, Request request, Response response) {
                            // Success means status "0". The list is not changed here; any refresh
                            // depends on a subscriber to AccountListChangeEvent.
                            if (obj != null && !TextUtils.isEmpty(obj.getStatus()) && obj.getStatus().equals("0")){
                                //做一个刷新账号列表的事件
                                EventBus.getDefault().post(new AccountListChangeEvent());
                            }else{
                                Toast.makeText(context, "删除子账号异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }

                @Override
                public void onDialogClickCancel() {
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_SCZZH_QX);
                // Cancel dismisses the dialog explicitly.
                commonDeleteDialog.dismiss();
                }
            });
        }
        // Guards against showing the same reused dialog a second time.
        if (!commonDeleteDialog.isShowing()){
            commonDeleteDialog.show();
        }
    }

    /*有推广币不能直接删除提示框*/
    private void showTGBDeleteDialog(String url) {
        // Stored in a field because the listener below is created only with the first dialog;
        // reading the field gives the current row's URL.
        mTgbRecycleUrl = url;
        if (tgbDeleteDialog==null){
            tgbDeleteDialog = new CommonDialog(context);
            tgbDeleteDialog.setContent("该子账号还有您分配的推广币，删除后将不能收回，您是否先去收回再删除？");
            // In this dialog the cancel button means "delete anyway" and the sure button means "go
            // recall", so onDialogClickCancel performs the deletion.
            tgbDeleteDialog.setBtnCancelText("直接删除");
            tgbDeleteDialog.setBtnCancelColor(R.color.common_text_gray_black);
            tgbDeleteDialog.setBtnSureText("去收回");
            tgbDeleteDialog.setBtnSureColor(R.color.register_btn_normal_color);
            tgbDeleteDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickSure() {
                    //跳转到推广币
                    RouterCommonBean bean = new RouterCommonBean();
                    bean.setState("1");
                    bean.setJumpType("2");
                    bean.setUrl(mTgbRecycleUrl);
                    Map<String,String> mapparam = new HashMap<>();
                    mapparam.put("isShowTitleBar","1");
                    mapparam.put("isShowClose","1");
                    bean.setParams(new JSONObject(mapparam).toString());
                    RouterUtil.Companion.pageTrans(context,bean);
                }

                @Override
                public void onDialogClickCancel() {
                    //直接删除
                    GetRequest getRequest = (GetRequest) OkHttpUtils.get("https://app.example/app/master/slave/masterUnbindSub")
                            .params("id",mAccountListBean.getId())
                            .params("subUserId",mAccountListBean.getUserId());
                    getRequest.execute(new DialogCallback<TempResponse>(context) {
                        @Override
                        public void onResponse(boolean isFromCache, TempResponse obj, Request request, Response response) {
                            if (obj != null && !TextUtils.isEmpty(obj.getStatus()) && obj.getStatus().equals("0")){
                                //做一个刷新账号列表的事件
                                EventBus.getDefault().post(new AccountListChangeEvent());
                            }else{
                                Toast.makeText(context, "删除子账号异常", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
            });
        }
        if (!tgbDeleteDialog.isShowing()){
            tgbDeleteDialog.show();
        }
    }
}
