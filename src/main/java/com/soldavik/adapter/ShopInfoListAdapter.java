/*
 * Shows a list of shops in two row layouts, chosen by the item's type: "1" gives a master row and
 * any other value a branch row. Each row shows the name with its category, the phone and the
 * address, and swaps in a placeholder layout when a value is empty. Edit buttons on both row kinds
 * open ShopAddInfoActivityModel's intent for the bound bean. Only branch rows have a delete
 * button: it opens a confirmation dialog, sends a GET request with the shop id, and on status "0"
 * posts ShopDeleteSuccessEvent to the default EventBus instead of changing the list itself.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.bean.ShopInfoBean;
import com.soldavik.model.mycenter.ShopAddInfoActivityModel;
import com.okhttputils.OkHttpUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.ShopDeleteSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Row kinds come from getItemViewType, which onCreateViewHolder uses to pick a layout and
 * onBindViewHolder uses, through the holder's class, to pick how to fill it.
 */
public class ShopInfoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ShopInfoBean> shopInfoList;
    private Context context;
    /**
     * Holds the latest confirmation dialog so showDialog can dismiss one that is still showing
     * before it builds another.
     */
    private CommonDialog mConfirmDialog;
    /**
     * View type values that getItemViewType returns and onCreateViewHolder compares against.
     */
    private final static int MASTER_SHOP = 0;
    private final static int BRANCH_SHOP = 1;

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list appear
     * only after a notify call.
     */
    public ShopInfoListAdapter(Context context, List<ShopInfoBean> shopInfoList) {
        this.context = context;
        this.shopInfoList = shopInfoList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any value other than MASTER_SHOP gets the branch layout, so BRANCH_SHOP needs no
        // separate check.
        if (viewType == MASTER_SHOP) {
            return new ShopInfoMasterHolder(LayoutInflater.from(context).inflate(R.layout.item_master_shop_info, parent, false));
        } else {
            return new ShopInfoShopHolder(LayoutInflater.from(context).inflate(R.layout.item_branch_shop_info, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by onCreateViewHolder, decides which branch binds the row, so
        // these casts always match the holder.
        if (holder instanceof ShopInfoMasterHolder) {
            final ShopInfoBean shopInfoBean = shopInfoList.get(position);
            String tvMasterTitle = shopInfoBean.getName();
            // TextUtils.isEmpty is true for both null and "", so a missing name hides both title
            // layouts and shows only the placeholder title layout.
            if (TextUtils.isEmpty(tvMasterTitle)) {
                ((ShopInfoMasterHolder) holder).ll_item_master_title.setVisibility(View.GONE);
                ((ShopInfoMasterHolder) holder).ll_item_long_master_title.setVisibility(View.GONE);
                ((ShopInfoMasterHolder) holder).ll_master_supplement_title.setVisibility(View.VISIBLE);
            } else {
                ((ShopInfoMasterHolder) holder).ll_master_supplement_title.setVisibility(View.GONE);
                // Names over 18 characters go to the long-title layout: a 19-character name uses
                // it, an 18-character name uses the short one. Each branch sets both layouts'
                // visibility because recycled holders may still show the other one.
                if (tvMasterTitle.length() > 18) {
                    ((ShopInfoMasterHolder) holder).ll_item_master_title.setVisibility(View.GONE);
                    ((ShopInfoMasterHolder) holder).ll_item_long_master_title.setVisibility(View.VISIBLE);
                    ((ShopInfoMasterHolder) holder).tv_item_long_master_title.setText(tvMasterTitle);
                    ((ShopInfoMasterHolder) holder).tv_item_long_master_type.setText(shopInfoBean.getCateName());
                } else {
                    ((ShopInfoMasterHolder) holder).ll_item_long_master_title.setVisibility(View.GONE);
                    ((ShopInfoMasterHolder) holder).ll_item_master_title.setVisibility(View.VISIBLE);
                    ((ShopInfoMasterHolder) holder).tv_item_master_title.setText(tvMasterTitle);
                    ((ShopInfoMasterHolder) holder).tv_item_master_type.setText(shopInfoBean.getCateName());
                }
            }

            // A non-empty phone shows the contact text and hides its placeholder; an empty phone
            // does the reverse, so a recycled row never shows both.
            String tvMasterContent = shopInfoBean.getPhone();
            if (!TextUtils.isEmpty(tvMasterContent)) {
                ((ShopInfoMasterHolder) holder).tv_item_master_contact.setVisibility(View.VISIBLE);
                ((ShopInfoMasterHolder) holder).ll_master_supplement_contact.setVisibility(View.GONE);
                ((ShopInfoMasterHolder) holder).tv_item_master_contact.setText(tvMasterContent);
            } else {
                ((ShopInfoMasterHolder) holder).tv_item_master_contact.setVisibility(View.GONE);
                ((ShopInfoMasterHolder) holder).ll_master_supplement_contact.setVisibility(View.VISIBLE);
            }
            // Address uses the same show-text-or-placeholder rule as the phone.
            String tvMasterAddress = shopInfoBean.getAddress();
            if (!TextUtils.isEmpty(tvMasterAddress)) {
                ((ShopInfoMasterHolder) holder).tv_item_master_address.setVisibility(View.VISIBLE);
                ((ShopInfoMasterHolder) holder).ll_master_supplement_address.setVisibility(View.GONE);
                ((ShopInfoMasterHolder) holder).tv_item_master_address.setText(tvMasterAddress);
            } else {
                ((ShopInfoMasterHolder) holder).tv_item_master_address.setVisibility(View.GONE);
                ((ShopInfoMasterHolder) holder).ll_master_supplement_address.setVisibility(View.VISIBLE);
            }

            ((ShopInfoMasterHolder) holder).tv_edit_mater_info.setOnClickListener(new View.OnClickListener() {
                // Records the click with both analytics agents and then opens the edit screen for
                // this bean with mode "1".
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.DPGL_LB_BJ);

                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("shop_type", "1");
                    hashMap.put("shop_id", shopInfoBean.getId());
                    context.startActivity(ShopAddInfoActivityModel.newIntent(context, shopInfoBean, "1"));
                }
            });
        } else if (holder instanceof ShopInfoShopHolder) {
            // Branch rows repeat the master row's name, phone and address rules against their own
            // views.
            final ShopInfoBean shopInfoBean = shopInfoList.get(position);
            String tvShopTitle = shopInfoBean.getName();
            if (TextUtils.isEmpty(tvShopTitle)) {
                ((ShopInfoShopHolder) holder).ll_item_shop_title.setVisibility(View.GONE);
                ((ShopInfoShopHolder) holder).ll_item_long_shop_title.setVisibility(View.GONE);
                ((ShopInfoShopHolder) holder).ll_item_supplement_title.setVisibility(View.VISIBLE);
            } else {
                ((ShopInfoShopHolder) holder).ll_item_supplement_title.setVisibility(View.GONE);
                // Same 18-character threshold as master rows: longer names use the long-title
                // layout.
                if (tvShopTitle.length() > 18) {
                    ((ShopInfoShopHolder) holder).ll_item_shop_title.setVisibility(View.GONE);
                    ((ShopInfoShopHolder) holder).ll_item_long_shop_title.setVisibility(View.VISIBLE);
                    ((ShopInfoShopHolder) holder).tv_item_long_shop_title.setText(tvShopTitle);
                    ((ShopInfoShopHolder) holder).tv_item_Long_shop_type.setText(shopInfoBean.getCateName());
                } else {
                    ((ShopInfoShopHolder) holder).ll_item_long_shop_title.setVisibility(View.GONE);
                    ((ShopInfoShopHolder) holder).ll_item_shop_title.setVisibility(View.VISIBLE);
                    ((ShopInfoShopHolder) holder).tv_item_shop_title.setText(tvShopTitle);
                    ((ShopInfoShopHolder) holder).tv_item_shop_type.setText(shopInfoBean.getCateName());
                }
            }

            // A non-empty phone shows the contact text; an empty phone shows the placeholder
            // instead.
            String tvShopContent = shopInfoBean.getPhone();
            if (!TextUtils.isEmpty(tvShopContent)) {
                ((ShopInfoShopHolder) holder).tv_item_shop_contact.setVisibility(View.VISIBLE);
                ((ShopInfoShopHolder) holder).ll_item_supplement_contact.setVisibility(View.GONE);
                ((ShopInfoShopHolder) holder).tv_item_shop_contact.setText(tvShopContent);
            } else {
                ((ShopInfoShopHolder) holder).tv_item_shop_contact.setVisibility(View.GONE);
                ((ShopInfoShopHolder) holder).ll_item_supplement_contact.setVisibility(View.VISIBLE);
            }
            // A non-empty address shows the address text; an empty one shows the placeholder
            // instead.
            String tvShopAddress = shopInfoBean.getAddress();
            if (!TextUtils.isEmpty(tvShopAddress)) {
                ((ShopInfoShopHolder) holder).tv_item_shop_address.setVisibility(View.VISIBLE);
                ((ShopInfoShopHolder) holder).ll_item_supplement_address.setVisibility(View.GONE);
                ((ShopInfoShopHolder) holder).tv_item_shop_address.setText(tvShopAddress);
            } else {
                ((ShopInfoShopHolder) holder).tv_item_shop_address.setVisibility(View.GONE);
                ((ShopInfoShopHolder) holder).ll_item_supplement_address.setVisibility(View.VISIBLE);
            }

            ((ShopInfoShopHolder) holder).tv_edit_shop_info.setOnClickListener(new View.OnClickListener() {
                // Branch edit works like master edit: it logs the click and opens the same screen
                // with mode "1" for this bean.
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                    LogUmengAgent.ins().log(LogUmengEnum.DPGL_LB_BJ);
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("shop_type", "1");
                    hashMap.put("shop_id", shopInfoBean.getId());
                    context.startActivity(ShopAddInfoActivityModel.newIntent(context, shopInfoBean, "1"));
                }
            });

            ((ShopInfoShopHolder) holder).tv_delete_shop_info.setOnClickListener(new View.OnClickListener() {
                // Logs the delete click and opens the confirmation dialog. notifyDataSetChanged
                // then rebinds every row at once, before the user answers, and the list contents
                // stay the same.
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.DPGL_LB_SC);
                    showDialog(shopInfoBean);
                    notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows.
        return shopInfoList == null ? 0 : shopInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling "1".equals on the literal handles a null type, which becomes a branch row.
        if ("1".equals(shopInfoList.get(position).getType())) {
            return MASTER_SHOP;
        } else {
            return BRANCH_SHOP;
        }
    }

    /**
     * Caches the master row's views once per holder so binding does no view lookups. It has an
     * edit button and no delete button.
     */
    class ShopInfoMasterHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_master_title,ll_master_supplement_contact,
                ll_master_supplement_title,ll_master_supplement_address,ll_item_long_master_title;

        private TextView tv_item_master_title,tv_item_master_contact,tv_edit_mater_info,tv_item_master_address,
                tv_item_long_master_title,tv_item_long_master_label,tv_item_long_master_type,
                tv_item_master_label,tv_item_master_type;

        public ShopInfoMasterHolder(View itemView) {
            super(itemView);

            // Short-title group: the layout that holds it plus its text and category views.
            ll_item_master_title = itemView.findViewById(R.id.ll_item_master_title);
            tv_item_master_title = itemView.findViewById(R.id.tv_item_master_title);
            tv_item_master_label = itemView.findViewById(R.id.tv_item_master_label);
            tv_item_master_type = itemView.findViewById(R.id.tv_item_master_type);

            // Long-title group, shown in place of the short group for names over 18 characters.
            ll_item_long_master_title= itemView.findViewById(R.id.ll_item_long_master_title);
            tv_item_long_master_title= itemView.findViewById(R.id.tv_item_long_master_title);
            tv_item_long_master_label= itemView.findViewById(R.id.tv_item_long_master_label);
            tv_item_long_master_type= itemView.findViewById(R.id.tv_item_long_master_type);

            // Placeholder shown when the name is empty.
            ll_master_supplement_title= itemView.findViewById(R.id.ll_master_supplement_title);

            tv_item_master_contact = itemView.findViewById(R.id.tv_item_master_contact);
            ll_master_supplement_contact=itemView.findViewById(R.id.ll_master_supplement_contact);

            tv_item_master_address = itemView.findViewById(R.id.tv_item_master_address);
            ll_master_supplement_address = itemView.findViewById(R.id.ll_master_supplement_address);

            tv_edit_mater_info = itemView.findViewById(R.id.tv_edit_mater_info);

        }
    }

    /**
     * Caches the branch row's views, which add a delete button to the master row's set.
     */
    class ShopInfoShopHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item_shop_title,ll_item_supplement_contact,
                ll_item_supplement_title,ll_item_supplement_address,
                ll_item_long_shop_title;


        private TextView tv_item_shop_title,tv_item_shop_contact,tv_edit_shop_info,tv_item_shop_address,
                               tv_delete_shop_info,tv_item_long_shop_title,tv_item_Long_shop_type,tv_item_shop_type;

        public ShopInfoShopHolder(View itemView) {
            super(itemView);

            // Short-title and long-title groups, switched by the same 18-character rule as master
            // rows.
            ll_item_shop_title = itemView.findViewById(R.id.ll_item_shop_title);
            tv_item_shop_title= itemView.findViewById(R.id.tv_item_shop_title);
            tv_item_shop_type= itemView.findViewById(R.id.tv_item_shop_type);

            ll_item_long_shop_title= itemView.findViewById(R.id.ll_item_long_shop_title);
            tv_item_long_shop_title= itemView.findViewById(R.id.tv_item_long_shop_title);
            tv_item_Long_shop_type= itemView.findViewById(R.id.tv_item_Long_shop_type);

            // Placeholders for an empty name, phone and address, each paired with the text view it
            // replaces.
            ll_item_supplement_title = itemView.findViewById(R.id.ll_item_supplement_title);

            tv_item_shop_contact = itemView.findViewById(R.id.tv_item_shop_contact);
            ll_item_supplement_contact = itemView.findViewById(R.id.ll_item_supplement_contact);

            tv_item_shop_address= itemView.findViewById(R.id.tv_item_shop_address);
            ll_item_supplement_address= itemView.findViewById(R.id.ll_item_supplement_address);

            tv_edit_shop_info = itemView.findViewById(R.id.tv_edit_shop_info);

            // Delete button, present only on branch rows.
            tv_delete_shop_info = itemView.findViewById(R.id.tv_delete_shop_info);
        }
    }


    /**
     * Builds and shows a fresh confirmation dialog for one shop. The listeners capture
     * shopInfoBean, so the request sends the id of the row that was clicked.
     */
    private void showDialog(final ShopInfoBean shopInfoBean) {
        if (mConfirmDialog != null && mConfirmDialog.isShowing())
            mConfirmDialog.dismiss();

        String title = "删除提醒";
        String  content = "您确定删除当前店铺信息?";
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.common_orange));
        // Colors characters 3 through 8 of the message, "删除当前店铺", because the end index 9 is
        // exclusive. The INCLUSIVE_INCLUSIVE flag only affects text inserted at the span's edges.
        spannableString.setSpan(foregroundColorSpan, 3, 9, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        mConfirmDialog = new CommonDialog(context);
        // Back and outside touches can't close the dialog, so only the sure and cancel buttons
        // dismiss it.
        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);
        mConfirmDialog.setBtnSureColor(R.color.common_text_orange);
        mConfirmDialog.setTitle(title);
        mConfirmDialog.setContent(spannableString);
        mConfirmDialog.setBtnSureText("立即删除");
        mConfirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mConfirmDialog.dismiss();
                // Closes the dialog before sending the request. The callback casts context to
                // Activity, so the delete path needs an Activity context or it throws
                // ClassCastException.
                OkHttpUtils.get("https://api.example/app/shops/del")
                        .params("id", shopInfoBean.getId())
                        .execute(new DialogCallback<TempResponse>((Activity) context) {
                            @Override
                            public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request,
                                                   Response response) {
                                // Status "0" is the only success. A null response or any other
                                // status shows a failure toast and posts no event. The list
                                // changes only if a subscriber to ShopDeleteSuccessEvent reloads
                                // it.
                                if (tempResponse != null && "0".equals(tempResponse.getStatus())) {
                                    ToastUtils.showToast("删除成功");
                                    ShopDeleteSuccessEvent shopDeleteSuccessEvent = new ShopDeleteSuccessEvent();
                                    EventBus.getDefault().post(shopDeleteSuccessEvent);
                                } else {
                                    ToastUtils.showToast("删除失败");
                                }
                            }
                        });
            }

            @Override
            public void onDialogClickCancel() {
                // Cancel only closes the dialog; no request is sent.
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

}
