/*
 * Shows housekeeper-management cards, each with a title, an optional horizontal tag strip, and a
 * four-column content grid. adapterData supplies the rows; until then there are none. Each bind
 * resets the row's tags so the first is selected and refills contentDataBeans from the row's
 * management items. Choosing a different tag requests data for that tag id and the row's item
 * type. The response refills contentDataBeans and notifies the content adapter stored for that row
 * in houseKeeperContentAdapterList. The explain icon opens one shared SaasCommonDialog with the
 * row's title and popup text.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class RATHouseKeeperAdapter extends RecyclerView.Adapter {
    private SHomeActivity mContext;
    private List<RATBean.DataDTO.UiCardListDTO.HousekeeperManagementListDTO> mData;

    private View.OnClickListener mListener;
    /**
     * Holds the tag adapter from the most recent initTagList call; each bind replaces it.
     */
    private HousekeeperTagListAdapter housekeeperTagListAdapter;
    /**
     * Holds the content adapter from the most recent initContentList call; each bind replaces it.
     */
    private HouseKeeperContentAdapter houseKeeperContentAdapter;
    /**
     * Refilled with the current row's tags on every initTagList call.
     */
    private List<RATBean.DataDTO.UiCardListDTO.HousekeeperManagementListDTO.ManagementTagItemsDTO> tagDataBeans = new ArrayList<>();
    /**
     * Cleared and refilled both by initContentList on each bind and by each tag response, and this
     * same list instance is passed to every content adapter created here.
     */
    private List<RATScreenBean.DataDTO> contentDataBeans = new ArrayList<>();
    private int oldPosition = 0;
    /**
     * One dialog is created with the activity and reused for every explain tap.
     */
    private SaasCommonDialog mKnownDialog;
    /**
     * Content adapters are stored at their row position, replacing the previous one on rebind.
     * When a tag's data returns, the adapter is looked up by row position.
     */
    private List<HouseKeeperContentAdapter> houseKeeperContentAdapterList = new ArrayList<>();


    /**
     * No rows are set here; mData stays null until adapterData is called.
     */
    public RATHouseKeeperAdapter(SHomeActivity context) {
        mContext = context;
        mKnownDialog = new SaasCommonDialog(context);

    }

    public void setListener(View.OnClickListener listener) {
        this.mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HousekeeperListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_housekeeper_list, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position1) {
        // A null or empty list leaves the holder untouched.
        if (mData == null || mData.size() <= 0) {
            return;
        }
        HousekeeperListHolder listHolder = (HousekeeperListHolder) holder;
        listHolder.tv_title.setText(mData.get(position1).getManagementTitle());
        // The tag strip is shown and rebuilt only when the row has tag items.
        if (mData.get(position1).getManagementTagItems() != null) {
            listHolder.rv_tag_list.setVisibility(View.VISIBLE);
            initTagList(listHolder.rv_tag_list, position1);
        } else {
            listHolder.rv_tag_list.setVisibility(View.GONE);
        }
        // Rows without management items clear the content grid, the title click, the arrow and
        // the explain icon, and skip the setup below.
        if (mData.get(position1).getManagementItems() == null) {
            listHolder.rv_content_list.setAdapter(null);
            listHolder.ll_customer.setOnClickListener(null);
            listHolder.iv_title_arrow.setVisibility(View.GONE);
            listHolder.iv_explain.setVisibility(View.GONE);
            return;
        }

        // Also stores this row's content adapter at index position1, where tag responses look it
        // up.
        initContentList(listHolder.rv_content_list, position1);

        listHolder.ll_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                // The analytics map carries the row title as the comment and the title with a
                // fixed prefix as the card name.
                Map<String, String> pageMap = new HashMap<>();
                pageMap.put("comment", mData.get(position1).getManagementTitle());
                pageMap.put("card_name", "家政员管理_" + mData.get(position1).getManagementTitle());
                WMDAUtils.saasPoints(10404L, mContext, pageMap);
                // The analytics point is sent even when the jump URL is null or empty; only the
                // navigation is skipped.
                if (!TextUtils.isEmpty(mData.get(position1).getJumpUrl())) {
                    String jumpUrl = mData.get(position1).getJumpUrl();
                    SRouterUtils.openWebPage(mContext, jumpUrl);
                }
            }
        });

        if (mData.get(position1).isShowArrow()) {
            listHolder.iv_title_arrow.setVisibility(View.VISIBLE);
        } else {
            listHolder.iv_title_arrow.setVisibility(View.GONE);
        }

        // The click listener is set only when the popup is shown; a hidden icon cannot be tapped
        // anyway.
        if (mData.get(position1).isShowPopup()) {
            listHolder.iv_explain.setVisibility(View.VISIBLE);
            listHolder.iv_explain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Passes the title and popup text of the row bound at this position.
                    showExplainDialogByKnown(mContext,mKnownDialog, mData.get(position1).getManagementTitle(), mData.get(position1).getPopupText());
                }
            });
        } else {
            listHolder.iv_explain.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class HousekeeperListHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        ImageView iv_title_arrow;
        ImageView iv_explain;
        RecyclerView rv_tag_list;
        RecyclerView rv_content_list;
        LinearLayout ll_customer;

        public HousekeeperListHolder(View itemView) {
            super(itemView);

            ll_customer = itemView.findViewById(R.id.ll_customer);
            tv_title = itemView.findViewById(R.id.tv_title);
            iv_title_arrow = itemView.findViewById(R.id.iv_title_arrow);
            iv_explain = itemView.findViewById(R.id.iv_explain);
            rv_tag_list = itemView.findViewById(R.id.rv_tag_list);
            rv_content_list = itemView.findViewById(R.id.rv_content_list);

        }

    }


    /**
     * A null argument is ignored and the previous rows remain. Otherwise the list reference is
     * replaced and every row is redrawn.
     */
    public void adapterData(List<RATBean.DataDTO.UiCardListDTO.HousekeeperManagementListDTO> data) {

        if (data == null) return;

        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Builds a horizontal tag adapter over the row's tag list. Its listener changes the selection
     * and fetches new grid data for the newly chosen tag.
     */
    public void initTagList(RecyclerView rv_tag_list, final int mPosition) {
        final List<RATBean.DataDTO.UiCardListDTO.HousekeeperManagementListDTO.ManagementTagItemsDTO> managementTagItems = mData.get(mPosition).getManagementTagItems();
        // The first tag is marked selected on every bind, and the others are cleared.
        for (int i = 0; i < managementTagItems.size(); i++) {
            managementTagItems.get(i).setSelectedStatus(i == 0);
        }
        // Mirrors the row's tags into the shared field, replacing any earlier row's tags.
        tagDataBeans.clear();
        tagDataBeans.addAll(managementTagItems);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tag_list.setLayoutManager(manager);
        rv_tag_list.setHasFixedSize(true);

        housekeeperTagListAdapter = new HousekeeperTagListAdapter(mContext, managementTagItems);
        final HousekeeperTagListAdapter tagListAdapter = housekeeperTagListAdapter;
        // A one-element array lets the anonymous listener update the selection. A fresh array per
        // bind starts at 0, matching the reset loop above.
        final int[] selectedPosition = {0};
        housekeeperTagListAdapter.setListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Tapping the tag that is already selected does nothing. The selected index is
                // kept per row and starts at 0, matching the preselected first tag.
                if (selectedPosition[0] != position) {
                    // The new tag is marked before the old one is cleared, and then the index is
                    // stored. For example, with tag 0 selected, tapping tag 2 sets item 2 true,
                    // sets item 0 false, and stores 2.
                    managementTagItems.get(position).setSelectedStatus(true);
                    managementTagItems.get(selectedPosition[0]).setSelectedStatus(false);
                    selectedPosition[0] = position;
                    tagListAdapter.notifyDataSetChanged();

                    // dateType is the tapped tag's id and itemType is the row's item type.
                    // DialogCallback is built with the activity.
                    OkHttpUtils.get("https://api.merchant.example/api/v1/sjapp/home/keyIndex")
                            .params("dateType", managementTagItems.get(position).getId())
                            .params("itemType", mData.get(mPosition).getItemType())
                            .execute(new DialogCallback<RATScreenBean>(mContext) {


                                @Override
                                public void onResponse(boolean isFromCache, RATScreenBean t, Request request, @Nullable Response response) {
                                    // Any exception here, such as null data or no adapter stored
                                    // at the row index, is printed and otherwise ignored.
                                    try {
                                        List<RATScreenBean.DataDTO> data = t.getData();
                                        contentDataBeans.clear();
                                        contentDataBeans.addAll(data);
                                        // Notifies the adapter stored for the row that sent the
                                        // request, which is looked up by the captured row
                                        // position.
                                        houseKeeperContentAdapterList.get(mPosition).notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                }
            }
        });
        rv_tag_list.setAdapter(housekeeperTagListAdapter);
    }

    /**
     * Copies the row's management items into contentDataBeans, builds a grid adapter over that
     * list with the row title, and records the adapter by row position.
     */
    public void initContentList(RecyclerView rv_content_list, int position1) {
        List<RATScreenBean.DataDTO> managementItems = mData.get(position1).getManagementItems();
        contentDataBeans.clear();
        contentDataBeans.addAll(managementItems);
        // Four columns laid out vertically; items wrap into new rows after every fourth.
        rv_content_list.setLayoutManager(new GridLayoutManager(mContext, 4, RecyclerView.VERTICAL, false));
        rv_content_list.setHasFixedSize(true);
        houseKeeperContentAdapter = new HouseKeeperContentAdapter(mContext, contentDataBeans, mData.get(position1).getManagementTitle());
        // Pads with nulls so set(position1) is in range. For example, size 1 and position 3 add
        // three nulls to reach size 4, and then index 3 is set.
        while (houseKeeperContentAdapterList.size() <= position1) {
            houseKeeperContentAdapterList.add(null);
        }
        houseKeeperContentAdapterList.set(position1, houseKeeperContentAdapter);
        rv_content_list.setAdapter(houseKeeperContentAdapter);

    }

    /**
     * Does nothing while the dialog is already showing. Otherwise it fills in the title, the
     * content and its colour, shows the action bar and hides the sure and cancel buttons. The
     * cancel callback dismisses the dialog and the sure callback does nothing. The dialog is then
     * shown with the tag "known".
     */
    public static void showExplainDialogByKnown(Context context ,final SaasCommonDialog knownDialog, String title, String msg) {
        if (!knownDialog.isShowing()) {

            knownDialog.setTitle(title);
            knownDialog.setContent(msg);
            knownDialog.setContentColor(R.color.common_text_gray_dark);
            knownDialog.setTVActionBarVisible(View.VISIBLE);


            knownDialog.setSureOrCancelVisible(View.GONE);
            knownDialog.setOnDialogClickListener(new SaasCommonDialog.OnDialogClickListener() {
                @Override
                public void onDialogClickCancel() {
                    // 取消，隐藏弹框
                    knownDialog.dismiss();
                }

                @Override
                public void onDialogClickSure() {

                }
            });
            knownDialog.show("known");
        }
    }
}
