/*
 * Binds each GoodsListBean to a row of the goods list: picture, title, last-edit time, a view
 * count with the number highlighted, and an audit label whose state code decides whether the
 * list/unlist button shows. Tapping a row opens the detail page, and the edit button opens
 * GoodsPublishActivity for the bean's id. Delete, list and unlist each go through a non-cancelable
 * CommonDialog and then send a GET request with the goods id. On success, delete removes the
 * matching bean from mList and refreshes, while list and unlist leave mList as it is and post an
 * EventBus event carrying the id.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.GoodsDetailPlusActivity;
import com.soldavik.activity.mycenter.GoodsPublishActivity;
import com.soldavik.bean.GoodsListBean;
import com.soldavik.utils.DateUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.ToastUtils;
import com.utils.eventbus.GoodsUpdateSuccessEvent;
import com.utils.eventbus.PutAwaySuccessEvent;
import com.utils.eventbus.SoldOutSuccessEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonDialog;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 商品列表
 */

public class GoodsListAdapter extends BaseRecyclerViewAdapter<GoodsListBean, GoodsListAdapter.GoodsViewHolder> {
    /**
     * Current delete confirmation; a new instance replaces it on every delete tap.
     */
    private CommonDialog mAlertDialog;
    /**
     * Same role as mAlertDialog for the list/unlist confirmation that showUseAlertDialog builds.
     */
    private CommonDialog mConfirmDialog;

    public GoodsListAdapter(Context context, ArrayList<GoodsListBean> list) {
        super(context, list);
    }

    /**
     * Runs on every bind, including recycled holders, so the row, delete and edit listeners are
     * set again each time and capture this position's bean rather than an earlier one.
     */
    @Override
    protected void bindDataToItemView(GoodsViewHolder holder, int position) {
        final GoodsListBean goodsListBean = getItem(position);

        ImageView imageView = (ImageView) holder.getView(R.id.iv_goods_image);

        // The same placeholder is used while loading and on failure, so a row whose picture cannot
        // be loaded still shows the default image.
        Glide.with(context)
                .load(goodsListBean.getPic())
                .placeholder(R.mipmap.info_list_no_pic)
                .error(R.mipmap.info_list_no_pic)
                .into(imageView);

        holder.setText(R.id.tv_goods_title, goodsListBean.getTitle());
        holder.setText(R.id.tv_goods_date, "最后修改时间：" + DateUtils.formatTime(goodsListBean.getOperatorTime()));

        String pv = goodsListBean.getPv();
        // The count follows a two-character prefix, so the span starts at index 2 and covers
        // pv.length() characters; for pv "12" the text is 浏览12次 and only characters 2 to 4, the
        // digits, take the colour.
        SpannableString styledText = new SpannableString("浏览" + pv + "次");
        styledText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF552E")), 2, 2 + pv.length(), Spannable
                .SPAN_INCLUSIVE_INCLUSIVE);
        holder.setText(R.id.tv_goods_read_count, styledText);

        final String state = goodsListBean.getState();

        // State codes 0, 4 and 3 only set the label and hide the action button; 1 shows it as a
        // list action and 2 as an unlist action. TextUtils.equals returns false for a null state,
        // so null matches no branch.
        if (TextUtils.equals(state, "0")) {
            holder.setText(R.id.tv_goods_audit, "审核中");
            holder.setVisible(R.id.bt_use_button, false);
        }
        else if (TextUtils.equals(state, "4")) {
            holder.setText(R.id.tv_goods_audit, "审核未通过");
            holder.setVisible(R.id.bt_use_button, false);
        }
        else if (TextUtils.equals(state, "3")) {
            holder.setText(R.id.tv_goods_audit, "强制下架");
            holder.setVisible(R.id.bt_use_button, false);
        }
        else if (TextUtils.equals(state, "1")) {
            holder.setText(R.id.tv_goods_audit, "未上架");
            holder.setVisible(R.id.bt_use_button, true);
            holder.setText(R.id.bt_use_button, "上架");
            holder.setOnClickListener(R.id.bt_use_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // true makes the dialog ask about listing and call putAway on confirm.
                    showUseAlertDialog(goodsListBean, true);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_QIYONG_CCLB);
                }
            });
        }
        else if (TextUtils.equals(state, "2")) {
            holder.setText(R.id.tv_goods_audit, "上架中");
            holder.setVisible(R.id.bt_use_button, true);
            holder.setText(R.id.bt_use_button, "下架");
            holder.setOnClickListener(R.id.bt_use_button, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // false makes the dialog ask about unlisting and call soldOut on confirm.
                    showUseAlertDialog(goodsListBean, false);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_TINGYONG_CCLB);
                }
            });
        }

        holder.setOnClickListener(R.id.goods_item, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The detail page is given the id in a map under the key goodsId.
                Map<String, String> data = new HashMap<String, String>();
                data.put("goodsId", goodsListBean.getId());
                PageSwitchUtils.goToActivityWithString(context, GoodsDetailPlusActivity.class, data);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SHANGPINCHUC_ANNIU);
            }
        });

        holder.setOnClickListener(R.id.bt_delete_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                showDeleteAlertDialog(goodsListBean);
                LogUmengAgent.ins().log(LogUmengEnum.LOG_SHANCHU_AALB);
            }
        });

        holder.setOnClickListener(R.id.bt_update_button, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                PageSwitchUtils.goToActivity(context, GoodsPublishActivity.newIntent(context, 1, goodsListBean.getId()));
            }
        });
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses item_goods_list whatever the viewType.
        return new GoodsViewHolder(inflateItemView(parent, R.layout.item_goods_list));
    }

    /**
     * Adds nothing to SparseArrayViewHolder; it gives the adapter a concrete holder type for its
     * generic parameter.
     */
    public class GoodsViewHolder extends BaseRecyclerViewAdapter.SparseArrayViewHolder {
        public GoodsViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the two buttons can close this dialog. On confirm, the row leaves mList and
     * GoodsUpdateSuccessEvent is posted only once the server reports success.
     */
    private void showDeleteAlertDialog(final GoodsListBean goodsListBean) {
        // Dismissing a still-open dialog before the field is overwritten keeps at most one delete
        // prompt on screen.
        if (mAlertDialog != null && mAlertDialog.isShowing()) {
            mAlertDialog.dismiss();
        }
        mAlertDialog = new CommonDialog(context);

        mAlertDialog.setCancelable(false);
        mAlertDialog.setCanceledOnTouchOutside(false);
        mAlertDialog.setContent("确定删除该信息？");
        mAlertDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                // The dialog closes before the request starts; the outcome arrives later in
                // delete's callback.
                mAlertDialog.dismiss();
                delete(goodsListBean.getId());
            }
            @Override
            public void onDialogClickCancel() {
                mAlertDialog.dismiss();
            }
        });
        mAlertDialog.show();
    }

    /**
     * isUse picks both the prompt text and, on confirm, whether putAway or soldOut runs for the
     * bean's id; back presses and outside touches do not close this dialog.
     */
    private void showUseAlertDialog(final GoodsListBean goodsListBean, final boolean isUse) {
        if (mConfirmDialog != null && mConfirmDialog.isShowing()) {
            mConfirmDialog.dismiss();
        }
        mConfirmDialog = new CommonDialog(context);

        mConfirmDialog.setCancelable(false);
        mConfirmDialog.setCanceledOnTouchOutside(false);

        if (isUse) {
            mConfirmDialog.setContent("确认上架该商品？");
        }
        else {
            mConfirmDialog.setContent("确认下架该商品？");
        }

        mConfirmDialog.setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
            @Override
            public void onDialogClickSure() {
                mConfirmDialog.dismiss();
                if (isUse) {
                    putAway(goodsListBean.getId());
                }
                else {
                    soldOut(goodsListBean.getId());
                }
                // This redraw runs as soon as the request is sent and uses mList as it stands,
                // which neither putAway nor soldOut changes.
                notifyDataSetChanged();
            }
            @Override
            public void onDialogClickCancel() {
                mConfirmDialog.dismiss();
            }
        });
        mConfirmDialog.show();
    }

    // 删除商品数据
    private void delete(final String id) {
        // context must be an Activity, or the cast for DialogCallback throws ClassCastException.
        // The row is removed only when the reply has status "0".
        OkHttpUtils.get("https://app.merchant.example/app/goods/del")
                .params("id", id)
                .execute(new DialogCallback<TempResponse>((Activity) context) {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                        // A null parsed reply ends the callback with nothing shown and the list
                        // untouched.
                        if (tempResponse == null) {
                            return;
                        }
                        if (TextUtils.equals(tempResponse.getStatus(), "0")) {
                            // Linear search by id that removes only the first match; if the id is
                            // no longer in mList, nothing is removed but the refresh and the event
                            // still happen.
                            for (int i = 0; i < mList.size(); i++) {
                                if (TextUtils.equals(mList.get(i).getId(), id)) {
                                    mList.remove(i);
                                    break;
                                }
                            }
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new GoodsUpdateSuccessEvent());
                        }
                        else if (!TextUtils.isEmpty(tempResponse.getMsg())) {
                            ToastUtils.showToast(tempResponse.getMsg());
                        }
                    }
                });
    }

    // 商品上架
    private void putAway(final String id) {
        // Success needs both a non-empty status and a non-empty message: status 0 shows a fixed
        // toast and posts PutAwaySuccessEvent with the id, and any other status shows the server
        // message. An empty status or message shows nothing. The context cast follows the same
        // Activity rule as delete.
        OkHttpUtils.get("https://app.merchant.example/app/goods/putaway")
                .params("id", id)
                .execute(new DialogCallback<TempResponse>((Activity) context) {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                        if (tempResponse != null) {
                            String status = tempResponse.getStatus();
                            String message = tempResponse.getMsg();
                            if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(message)) {
                                if (TextUtils.equals(status, "0")) {
                                    ToastUtils.showToast("上架成功");
                                    PutAwaySuccessEvent putAwaySuccessEvent = new PutAwaySuccessEvent();
                                    putAwaySuccessEvent.setData(id);
                                    EventBus.getDefault().post(putAwaySuccessEvent);
                                }
                                else {
                                    ToastUtils.showToast(message);
                                }
                            }
                        }
                    }
                });
    }

    // 商品下架
    private void soldOut(final String id) {
        // Mirrors putAway with the unlist endpoint, its own success text and SoldOutSuccessEvent;
        // mList is not changed here either.
        OkHttpUtils.get("https://app.merchant.example/app/goods/goaway")
                .params("id", id)
                .execute(new DialogCallback<TempResponse>((Activity) context) {
                    @Override
                    public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {
                        if (tempResponse != null) {
                            String status = tempResponse.getStatus();
                            String message = tempResponse.getMsg();
                            if (!TextUtils.isEmpty(status) && !TextUtils.isEmpty(message)) {
                                if (TextUtils.equals(status, "0")) {
                                    ToastUtils.showToast("下架成功");
                                    SoldOutSuccessEvent soldOutSuccessEvent = new SoldOutSuccessEvent();
                                    soldOutSuccessEvent.setData(id);
                                    EventBus.getDefault().post(soldOutSuccessEvent);
                                }
                                else {
                                    ToastUtils.showToast(message);
                                }
                            }
                        }
                    }
                });
    }

}
