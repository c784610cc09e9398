/*
 * Binds a list of customer records into rows, each showing name, contact time, source, a contact
 * action and two horizontal tag strips. onBindViewHolder fills a row from a CustomerListBean,
 * attaches click listeners to each view the contact Group references and to the whole row, and
 * hands each tag list to initTags, which gives a strip a new horizontal layout and a
 * HyCustomerTagListAdapter. Rows are recycled, so each bind first resets what it may change: both
 * tag strips are hidden before tags are applied, and a null entry clears text, icons and
 * listeners. Contact taps branch on getShowContactType(): a phone call may go through a
 * CallPhoneAlertDialog first, a chat opens a chat Activity, and both log an analytics point with
 * the customer id.
 */
package com.soldavik.adapter.customer;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.sp.JSPrefersUtil;
import com.soldavik.R;
import com.soldavik.bean.customer.CustomerListBean;
import com.soldavik.bean.customer.CustomerTagDataBean;
import com.soldavik.bean.customer.CustomerTagItemBean;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.router.RouterUtil;
import com.soldavik.ui.dialog.CallPhoneAlertDialog;
import com.peltavan.RouterCommonBean;
import com.utils.PhoneCallUtils;
import com.utils.maidian.WMDAUtils;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HyCustomerListAdapter extends RecyclerView.Adapter<HyCustomerListAdapter.CustomerViewHolder> {

    /**
     * Held by reference, not copied. getItemCount treats a null list as empty, but
     * onBindViewHolder indexes it directly, so the list must be non-null whenever rows are bound;
     * individual entries may be null.
     */
    protected List<CustomerListBean> beans;

    public HyCustomerListAdapter(List<CustomerListBean> beans){
        this.beans = beans;
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @NonNull
    @Override
    public CustomerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hy_customer_list, parent, false);
        return new CustomerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerViewHolder viewHolder, final int position) {
        // A null entry clears the row's text, icon, tags and click listeners, then returns.
        final CustomerListBean bean = beans.get(position);
        if (bean == null){
            viewHolder.tvCustomerName.setText(null);
            viewHolder.tvCustomerTime.setText(null);
            viewHolder.tvCustomerFrom.setText(null);
            viewHolder.tvCustomerContractTip.setText(null);
            viewHolder.ivCustomerContract.setImageDrawable(null);
            initTags(null, viewHolder.rvCustomerContentTags);
            initTags(null, viewHolder.rvCustomerTitleTags);
            // Without clearing, a recycled row would keep listeners whose closures still point at
            // the customer last bound to it.
            for (Integer id : viewHolder.gpCustomerContract.getReferencedIds()){
                viewHolder.itemView.findViewById(id).setOnClickListener(null);
            }
            viewHolder.itemView.setOnClickListener(null);
            return;
        }
        viewHolder.tvCustomerName.setText(bean.cUserName);
        viewHolder.tvCustomerTime.setText(bean.contactTime);
        viewHolder.tvCustomerFrom.setText(bean.contactTypeName);
        viewHolder.tvCustomerFrom.setText(bean.contactTypeName);
        // Contact type 1 shows the phone action and 2 shows the chat action. Any other value
        // clears the icon and label.
        if (bean.getShowContactType() == 1){
            viewHolder.tvCustomerContractTip.setText("打电话");
            viewHolder.ivCustomerContract.setImageDrawable(ResourcesCompat.getDrawable(viewHolder.ivCustomerContract.getContext().getResources(), R.mipmap.icon_phone,null));
        }else if (bean.getShowContactType() == 2){
            viewHolder.tvCustomerContractTip.setText("在线聊");
            viewHolder.ivCustomerContract.setImageDrawable(ResourcesCompat.getDrawable(viewHolder.ivCustomerContract.getContext().getResources(), R.mipmap.icon_customer_chat,null));
        }else {
            viewHolder.tvCustomerContractTip.setText(null);
            viewHolder.ivCustomerContract.setImageDrawable(null);
        }
        // A listener goes on each view the Group references, so any of them is a tap target for
        // the same action. The contact type is read again at click time from the bean captured at
        // this bind.
        for (Integer id : viewHolder.gpCustomerContract.getReferencedIds()){
            viewHolder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    if (bean.getShowContactType() == 1) {
                        // When the cached phone_protocol_flag equals "1", the call starts at once.
                        // Any other value, including a missing one, first shows
                        // CallPhoneAlertDialog and starts the call only from its dismiss callback.
                        // The analytics point below is sent on the tap in both cases, not after
                        // the call.
                        if ("1".equals(JSPrefersUtil.getInstance(viewHolder.ivCustomerContract.getContext()).jsCacheGet("phone_protocol_flag"))){
                            showCallPhonePage(bean, v);
                        }else {
                            CallPhoneAlertDialog dialog = new CallPhoneAlertDialog(viewHolder.ivCustomerContract.getContext());
                            dialog.show();
                            dialog.setOnDismissListener(new CallPhoneAlertDialog.OnDialogListener() {
                                @Override
                                public void onDismiss() {
                                    showCallPhonePage(bean, v);
                                }
                            });
                        }
                        Map<String, String> map = new HashMap<String, String>(1);
                        map.put("customer_id", bean.cUserId);
                        WMDAUtils.points(10389, viewHolder.ivCustomerContract.getContext(), map);
                    } else if (bean.getShowContactType() == 2) {
                        // 在线聊,点击唤起会话
                        Intent intent = HyUiUtil.createToChatActivity(viewHolder.ivCustomerContract.getContext(), 2, bean.cUserId, 2);
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the view's
                        // context is not an Activity.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        viewHolder.ivCustomerContract.getContext().startActivity(intent);
                        Map<String, String> map = new HashMap<String, String>(1);
                        map.put("customer_id", bean.cUserId);
                        WMDAUtils.points(10390, viewHolder.ivCustomerContract.getContext(), map);
                    }
                }
            });
        }

        // Both strips are hidden first so a recycled row drops the previous customer's tags. A
        // strip becomes visible again only if a matching group below has items. If two groups
        // share an itemType, the later one wins, because initTags replaces the adapter.
        initTags(null, viewHolder.rvCustomerContentTags);
        initTags(null, viewHolder.rvCustomerTitleTags);
        if (bean.tags != null && bean.tags.size() > 0){
            for (CustomerTagDataBean dataBean : bean.tags){
                if (dataBean == null){
                    continue;
                }
                if ("contentTag".equals(dataBean.itemType)){
                    initTags(dataBean.item, viewHolder.rvCustomerContentTags);
                } else if ("titleTag".equals(dataBean.itemType)){
                    initTags(dataBean.item, viewHolder.rvCustomerTitleTags);
                }
            }
        }
        // The row tap routes to bean.detailUrl with state "1", empty params and jump type "2",
        // then logs point 10412 with the customer id.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                RouterCommonBean routerCommonBean = new RouterCommonBean();
                routerCommonBean.setState("1");
                routerCommonBean.setParams("");
                routerCommonBean.setJumpType("2");
                routerCommonBean.setUrl(bean.detailUrl);
                RouterUtil.Companion.pageTrans(viewHolder.itemView.getContext(), routerCommonBean);
                Map<String, String> map = new HashMap<>();
                map.put("customer_id", bean.cUserId);
                WMDAUtils.points(10412,viewHolder.ivCustomerContract.getContext(), map);
            }
        });

        // The divider is hidden only on the last row. With 5 items, position 4 hides it and
        // positions 0 to 3 show it.
        boolean lastItemFlag = getItemCount() - 1 == position;
        viewHolder.line.setVisibility(lastItemFlag ? View.GONE : View.VISIBLE);
    }

    /**
     * The clicked view's context is cast to Activity, so the list must be hosted in an Activity
     * context. It passes bean.id, not cUserId, to PhoneCallUtils.requestAndCall.
     */
    private void showCallPhonePage(CustomerListBean bean, View v) {
        PhoneCallUtils.requestAndCall((Activity)v.getContext(),bean.id);
    }

    /**
     * A null or empty list hides the strip and leaves its previous adapter in place. Otherwise a
     * new LinearLayoutManager and a new HyCustomerTagListAdapter are created on every call, which
     * means every bind. setHasFixedSize tells the RecyclerView that its own size does not change
     * with the adapter contents.
     */
    private void initTags(List<CustomerTagItemBean> items, RecyclerView rvCustomerTitleTags) {
        if (items == null || items.size() == 0){
            rvCustomerTitleTags.setVisibility(View.GONE);
            return;
        }
        rvCustomerTitleTags.setVisibility(View.VISIBLE);

        LinearLayoutManager manager = new LinearLayoutManager(rvCustomerTitleTags.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvCustomerTitleTags.setLayoutManager(manager);
        rvCustomerTitleTags.setHasFixedSize(true);
        HyCustomerTagListAdapter customerTagListAdapter = new HyCustomerTagListAdapter(items);
        rvCustomerTitleTags.setAdapter(customerTagListAdapter);
    }

    /**
     * Looks up the row's child views once per inflated item, so binds avoid repeated findViewById
     * calls. gpCustomerContract is a ConstraintLayout Group whose referenced ids become the
     * contact tap targets.
     */
    public static class CustomerViewHolder extends RecyclerView.ViewHolder{
        TextView tvCustomerName;
        TextView tvCustomerTime;
        TextView tvCustomerFrom;
        ImageView ivCustomerContract;
        Group gpCustomerContract;
        TextView tvCustomerContractTip;
        RecyclerView rvCustomerContentTags;
        RecyclerView rvCustomerTitleTags;
        View line;

        public CustomerViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCustomerName = itemView.findViewById(R.id.tv_customer_name);
            tvCustomerTime = itemView.findViewById(R.id.tv_customer_time);
            tvCustomerFrom = itemView.findViewById(R.id.tv_customer_from);
            ivCustomerContract = itemView.findViewById(R.id.iv_customer_contract);
            tvCustomerContractTip = itemView.findViewById(R.id.tv_customer_contract_tip);
            gpCustomerContract = itemView.findViewById(R.id.gp_customer_contract);
            rvCustomerContentTags = itemView.findViewById(R.id.rv_customer_content_tags);
            rvCustomerTitleTags = itemView.findViewById(R.id.rv_customer_title_tags);
            line = itemView.findViewById(R.id.customer_item_line);
        }
    }
}
