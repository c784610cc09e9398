/*
 * Lists customer-management sections in a RecyclerView, each row with a title, an optional arrow,
 * an optional explain icon, a horizontal tag strip and a content list. Data arrives through
 * adapterData, which also resets the per-row tag selection kept in selectedTagPositions. For each
 * bound row, initTagList marks the selected tag; a tap on another tag fetches key-index data for
 * that tag's id and the row's itemType, refills contentDataBeans and notifies the grid adapter
 * recorded for that row in customerContentAdapterMap. initContentList builds a single-column
 * follow-up list for itemType "customerFollowUp" and a four-column grid otherwise. The explain
 * icon opens one SaasCommonDialog that the adapter creates once and reuses.
 */
package com.soldavik.saas.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.braretec.callback.DialogCallback;
import com.soldavik.saas.R;
import com.soldavik.saas.activity.SHomeActivity;
import com.soldavik.saas.bean.RATBean;
import com.soldavik.saas.bean.RATScreenBean;
import com.soldavik.saas.utils.SRouterUtils;
import com.soldavik.saas.widget.SaasCommonDialog;
import com.okhttputils.OkHttpUtils;
import com.utils.maidian.WMDAUtils;
import com.view.rollerview.OnItemClickListener;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

public class RATCustomerAdapter extends RecyclerView.Adapter {
    /**
     * The activity serves as the context for inflation, web routing, analytics, the explain dialog
     * and the request callback.
     */
    private SHomeActivity mContext;
    private List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO> mData;
    private OnItemClickListener mListener;
    private CustomerTagListAdapter customerTagListAdapter;
    private CustomerContentAdapter customerContentAdapter;
    private CustomerContentFollowUpAdapter customerContentFollowUpAdapter;
    private SaasCommonDialog mKnownDialog;
    private int oldPosition = 0;
    private List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.ManagementTagItemsDTO> tagDataBeans = new ArrayList<>();
    private List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO> customerFollowUpContentDTO = new ArrayList<>();
    private List<RATScreenBean.DataDTO> contentDataBeans = new ArrayList<>();
    private List<CustomerContentAdapter> customerContentAdapterList = new ArrayList<>();
    /**
     * Maps a row's adapter position to the index of its selected tag. Entries are created on the
     * row's first bind and are all dropped by adapterData.
     */
    private Map<Integer, Integer> selectedTagPositions = new HashMap<>();
    /**
     * Maps a row's adapter position to the grid adapter last built for it, so that a tag response
     * notifies only that row's content list.
     */
    private Map<Integer, CustomerContentAdapter> customerContentAdapterMap = new HashMap<>();

    public RATCustomerAdapter(SHomeActivity context) {
        mContext = context;
        mKnownDialog = new SaasCommonDialog(context);
    }

    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_customer_list, parent, false);
        return new CustomerListHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A null or empty list binds nothing, leaving the holder's views as they were.
        if (mData != null && mData.size() > 0) {
            CustomerListHolder customerListHolder = (CustomerListHolder) holder;
            customerListHolder.tv_title.setText(mData.get(position).getManagementTitle());
            if (mData.get(position).getManagementTagItems() != null) {
                customerListHolder.rv_tag_list.setVisibility(View.VISIBLE);
                initTagList(customerListHolder.rv_tag_list, position);
            } else {
                customerListHolder.rv_tag_list.setVisibility(View.GONE);
            }
            initContentList(customerListHolder.rv_content_list, position);
            customerListHolder.ll_customer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    Map<String, String> map = new HashMap<>();
                    map.put("comment", mData.get(position).getManagementTitle());
                    // card_name prefixes the row title with a fixed label, while comment carries
                    // the bare title.
                    map.put("card_name", "客户管理_" + mData.get(position).getManagementTitle());
                    WMDAUtils.saasPoints(10404, mContext, map);
                    // With an empty jump URL the tap is still logged, but no page opens.
                    if (!TextUtils.isEmpty(mData.get(position).getJumpUrl())) {
                        String jumpUrl = mData.get(position).getJumpUrl();
                        SRouterUtils.openWebPage(mContext,jumpUrl);
                    }
                }
            });
            if (mData.get(position).isShowArrow()) {
                customerListHolder.iv_title_arrow.setVisibility(View.VISIBLE);
            } else {
                customerListHolder.iv_title_arrow.setVisibility(View.GONE);
            }
            // The explain listener is attached only when the popup is enabled. The dialog shows
            // the row title with the row's popup text.
            if (mData.get(position).isShowPopup()) {
                customerListHolder.iv_explain.setVisibility(View.VISIBLE);
                customerListHolder.iv_explain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        showExplainDialogByKnown(mContext, mKnownDialog, mData.get(position).getManagementTitle(), mData.get(position).getPopupText());
                    }
                });
            } else {
                customerListHolder.iv_explain.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void adapterData(List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO> data) {
        // Null input is ignored, and the previous list stays bound.
        if (data == null) {
            return;
        }
        mData = data;
        // Clearing the selections makes every row of the new data start again at its first tag,
        // since positions from the old list no longer match.
        selectedTagPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks up the row's views once per holder, so each bind only fills them.
     */
    public class CustomerListHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_customer;
        TextView tv_title;
        ImageView iv_title_arrow;
        ImageView iv_explain;
        RecyclerView rv_tag_list;
        RecyclerView rv_content_list;

        public CustomerListHolder(View itemView) {
            super(itemView);
            ll_customer = itemView.findViewById(R.id.ll_customer);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_title_arrow = itemView.findViewById(R.id.iv_title_arrow);
            iv_explain = itemView.findViewById(R.id.iv_explain);
            rv_tag_list = itemView.findViewById(R.id.rv_tag_list);
            rv_content_list = itemView.findViewById(R.id.rv_content_list);
        }
    }

    public void initTagList(RecyclerView rv_tag_list, final int mPosition) {
        // Called only when this list is non-null, as checked in onBindViewHolder.
        final List<RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.ManagementTagItemsDTO> managementTagItems = mData.get(mPosition).getManagementTagItems();
        // The row's remembered tag, or the first tag, is marked selected on every bind.
        if (!selectedTagPositions.containsKey(mPosition)) {
            selectedTagPositions.put(mPosition, 0);
        }
        // For example, with a remembered index of 1 and three tags, the statuses become false,
        // true, false. A stored index past the end of the list leaves every tag unselected.
        for (int i = 0; i < managementTagItems.size(); i++) {
            managementTagItems.get(i).setSelectedStatus(i == selectedTagPositions.get(mPosition));
        }
        tagDataBeans.clear();
        tagDataBeans.addAll(managementTagItems);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv_tag_list.setLayoutManager(layoutManager);
        rv_tag_list.setHasFixedSize(true);
        // The tag adapter receives managementTagItems itself, not tagDataBeans, so the
        // setSelectedStatus calls on those items are what it shows after notifyDataSetChanged.
        customerTagListAdapter = new CustomerTagListAdapter(mContext, managementTagItems);
        // This final copy lets the listener notify this row's tag adapter even after later binds
        // reassign the customerTagListAdapter field.
        final CustomerTagListAdapter tagListAdapter = customerTagListAdapter;
        customerTagListAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Tapping the already selected tag does nothing and sends no request. Each row
                // remembers its own selected tag, starting at the first one.
                Integer oldTag = selectedTagPositions.get(mPosition);
                // oldTag is unboxed for the comparison. A null entry, which would only appear
                // after adapterData clears the map, makes the tap do nothing.
                if (oldTag != null && oldTag != position) {
                    managementTagItems.get(position).setSelectedStatus(true);
                    managementTagItems.get(oldTag).setSelectedStatus(false);
                    selectedTagPositions.put(mPosition, position);
                    tagListAdapter.notifyDataSetChanged();
                    // The request sends the tapped tag's id as dateType and the row's itemType.
                    // DialogCallback is built with the activity.
                    OkHttpUtils.get("https://api.merchant.example/api/v1/sjapp/home/keyIndex")
                            .params("dateType", managementTagItems.get(position).getId())
                            .params("itemType", mData.get(mPosition).getItemType())
                            .execute(new DialogCallback<RATScreenBean>(mContext) {
                                @Override
                                public void onResponse(boolean isFromCache, RATScreenBean screenBean, Request request, Response response) {
                                    // Any failure while handling the response is caught and
                                    // printed instead of crashing the callback. This covers null
                                    // data.
                                    try {
                                        List<RATScreenBean.DataDTO> data = screenBean.getData();
                                        contentDataBeans.clear();
                                        contentDataBeans.addAll(data);
                                        // Only the adapter recorded for this row is notified,
                                        // after contentDataBeans has been refilled with the
                                        // response data.
                                        CustomerContentAdapter rowAdapter = customerContentAdapterMap.get(mPosition);
                                        if (rowAdapter != null) {
                                            rowAdapter.notifyDataSetChanged();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        rv_tag_list.setAdapter(customerTagListAdapter);
    }

    public void initContentList(RecyclerView rv_content_list, int mPosition) {
        String itemType = mData.get(mPosition).getItemType();
        // The isEmpty check also covers a null itemType, so equals is never called on null.
        if (!TextUtils.isEmpty(itemType) && itemType.equals("customerFollowUp")) {
            RATBean.DataDTO.UiCardListDTO.CustomerManagementListDTO.CustomerFollowUpContentDTO customerFollowUpContent = mData.get(mPosition).getCustomerFollowUpContent();
            // When the follow-up content is null, the content list keeps whatever layout manager
            // and adapter it already had.
            if (customerFollowUpContent != null) {
                customerFollowUpContentDTO.add(customerFollowUpContent);
                rv_content_list.setLayoutManager(new LinearLayoutManager(mContext));
                customerContentFollowUpAdapter = new CustomerContentFollowUpAdapter(mContext, customerFollowUpContent);
                rv_content_list.setAdapter(customerContentFollowUpAdapter);
            }
        } else {
            List<RATScreenBean.DataDTO> managementItems = mData.get(mPosition).getManagementItems();
            contentDataBeans.clear();
            // Refills the shared contentDataBeans with this row's items, which is the list the new
            // grid adapter is given.
            contentDataBeans.addAll(managementItems);
            // Lays the items out in four columns, filled row by row downward.
            rv_content_list.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
            rv_content_list.setHasFixedSize(true);
            customerContentAdapter = new CustomerContentAdapter(mContext, contentDataBeans, mData.get(mPosition).getManagementTitle());
            customerContentAdapterList.add(customerContentAdapter);
            // Recording the adapter under the row position lets the tag response in initTagList
            // notify this row's grid. A rebind of the same position replaces the entry.
            customerContentAdapterMap.put(mPosition, customerContentAdapter);
            rv_content_list.setAdapter(customerContentAdapter);
        }
    }

    public static void showExplainDialogByKnown(final Context context, final SaasCommonDialog dialog, String title, String text) {
        // If the shared dialog is already showing, the call does nothing, so a second tap cannot
        // rewrite an open dialog.
        if (!dialog.isShowing()) {
            dialog.setTitle(title);
            dialog.setContent(text);
            dialog.setContentColor(R.color.common_text_gray_dark);
            dialog.setTVActionBarVisible(View.VISIBLE);
            // Hides the sure and cancel pair and shows the action bar. The cancel callback
            // dismisses the dialog, and the sure callback is empty.
            dialog.setSureOrCancelVisible(View.GONE);
            dialog.setOnDialogClickListener(new SaasCommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickCancel() {
                    dialog.dismiss();
                }

                @Override
                public void onDialogClickSure() {

                }
            });
            dialog.show("known");
        }
    }
}
