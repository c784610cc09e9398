/*
 * Chat row that shows a business opportunity card. setData fills the timestamp and the left-hand
 * sender, then reads a BusinessOpportunityResponse from the message's custom card entry. If that
 * response carries data, its content, creation time, name and source go into four text views.
 * Tapping tvOrderSearch then opens the detail URL in CommonHybridActicity. If the response has no
 * data, the row is blanked and left with no click handler.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.bean.footprint.BusinessOpportunityResponse;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.utils.DateUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class ChatWeChatBusinessOpportunityViewHolder extends BaseViewHolder<MessageInfo> {

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.tv_business_opportunity_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_creation_time)
    TextView tvCreationTime;
    @BindView(R.id.tv_business_opportunity_name)
    TextView tvBusinessOpportunityName;
    @BindView(R.id.tv_source_of_business_opportunities)
    TextView tvBusinessOpportunitySource;
    @BindView(R.id.tv_consult_order_search)
    TextView tvOrderSearch;

    public ChatWeChatBusinessOpportunityViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_business_opportunity);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // The shown time is taken from the clock when the row is bound, not from the message, so
        // it changes each time the row is rebound.
        time.setText(DateUtils.messageTimeFormat(System.currentTimeMillis()));

        // ChatUtils fills the avatar and name from the same message before the card fields are
        // set.
        ChatUtils.initLeftUser(leftHead, leftName, (data));
        // Precondition: the custom card entry must be a non-null BusinessOpportunityResponse, or
        // the cast or the following .data access throws.
        BusinessOpportunityResponse businessOpportunityResponse = (BusinessOpportunityResponse) data.getCustomCardEntry();
        // With no data payload the text fields are cleared and the click listener is removed.
        if (businessOpportunityResponse.data == null) {
            tvOrderTitle.setText("");
            tvCreationTime.setText("");
            tvBusinessOpportunityName.setText("");
            tvBusinessOpportunitySource.setText("");
            // Clearing the listener keeps a recycled row from opening the link of the card it
            // showed earlier.
            tvOrderSearch.setOnClickListener(null);
            return;
        }
        // Null or empty strings are set as "", so each text view is overwritten and no text from a
        // previous card remains.
        tvOrderTitle.setText(TextUtils.isEmpty(businessOpportunityResponse.data.businessContent) ? "" : businessOpportunityResponse.data.businessContent);
        // createTimestamp is passed straight to DateUtils.formatMillisToDateTime, with no empty
        // check.
        tvCreationTime.setText(DateUtils.formatMillisToDateTime(businessOpportunityResponse.data.createTimestamp));
        tvBusinessOpportunityName.setText(TextUtils.isEmpty(businessOpportunityResponse.data.businessName) ? "" : businessOpportunityResponse.data.businessName);
        tvBusinessOpportunitySource.setText(TextUtils.isEmpty(businessOpportunityResponse.data.businessSource) ? "" : businessOpportunityResponse.data.businessSource);

        // The listener captures the response and reads businessDetailURL only when tapped, not at
        // bind time.
        tvOrderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // With an empty or null URL, the tap is still reported to WmdaAgent but nothing is
                // opened.
                if (!TextUtils.isEmpty(businessOpportunityResponse.data.businessDetailURL)) {
                    // The activity is started from the row's own context, and the other three
                    // string arguments to newIntent are fixed values.
                    getContext().startActivity(
                            CommonHybridActicity.newIntent(getContext(),
                            "", businessOpportunityResponse.data.businessDetailURL, "true", "false"));
                }

            }
        });
    }

}
