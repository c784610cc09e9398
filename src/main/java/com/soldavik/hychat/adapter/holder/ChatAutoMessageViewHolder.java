/*
 * Renders an automatic chat message whose layout is picked by the "type" entry in the message's
 * paramsMap. Two list layouts ("quicktype" and "quickquestion") build one tappable row per entry
 * of the attached response entity, and a tap posts an EventBus event that carries that entry. The
 * "quick_answer" layout shows one answer text, and any other value shows the entries serialized as
 * JSON. ButterKnife binds the views once in the constructor, and setData rebuilds the rows each
 * time the holder is bound.
 */
package com.soldavik.hychat.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceDataEntity;
import com.soldavik.hychat.entity.ExclusiveCustomerServiceResponseEntity;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.eventbus.QuickListMessageEvent;
import com.soldavik.hychat.eventbus.QuickListQuestionEvent;
import com.soldavik.utils.DateUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.greenrobot.eventbus.EventBus;

public class ChatAutoMessageViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    /**
     * Not bound by ButterKnife: each row created in setData is assigned here, so after a bind it
     * points at the last row added. The click listeners capture the loop entry, not this field, so
     * reassigning it does not change what a tap posts.
     */
    private TextView mTVQucikText;
    @BindView(R.id.ll_quicklist_content)
    LinearLayout mLLQuickMessagebg;
    @BindView(R.id.tv_talk_tips)
    TextView mTVTips;
    @BindView(R.id.v_talk_divider)
    View mVDivider;

    /**
     * Key read from paramsMap. Its value is compared against "quicktype", "quickquestion" and
     * "quick_answer", and anything else, including a missing key (get returns null and equals is
     * false), takes the last branch.
     */
    public static final String QUICK_TYPE = "type";

    public ChatAutoMessageViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_auto_message);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo mData) {
        // Uses the current time when the row is bound, not a time carried by the message, so a
        // recycled row shows a new time each time it is rebound.
        time.setText(DateUtils.messageTimeFormat(System.currentTimeMillis()));
        // For a null message nothing below runs, so the container keeps whatever rows it already
        // had.
        if (null != mData) {
            if ("quicktype".equals(mData.paramsMap.get(QUICK_TYPE))) {
                mTVTips.setVisibility(View.VISIBLE);
                mVDivider.setVisibility(View.VISIBLE);
                // Holders are recycled, so the old rows must be cleared first; without this, each
                // rebind would append another set of rows below the previous ones.
                mLLQuickMessagebg.removeAllViews();

                // For this type the custom card entry must be an
                // ExclusiveCustomerServiceResponseEntity. Its getData list gives one row per
                // entry: three entries give three rows, and an empty list leaves the container
                // empty while the tips line stays visible.
                ExclusiveCustomerServiceResponseEntity exclusiveCustomerServiceEntity =  (ExclusiveCustomerServiceResponseEntity) mData.getCustomCardEntry();
                for (final ExclusiveCustomerServiceDataEntity dataEntry : exclusiveCustomerServiceEntity.getData()) {
                    mTVQucikText = new TextView(itemView.getContext());
                    mTVQucikText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mTVQucikText.setTextColor(itemView.getContext().getResources().getColor(R.color.account_talk_quicklist_textcolor));
                    // Padding is given in pixels, 16 on every side, and is not scaled by screen
                    // density.
                    mTVQucikText.setPadding(16, 16, 16, 16);
                    mTVQucikText.setText(dataEntry.getQuestion());
                    // dataEntry is final and captured per iteration, so each row posts its own
                    // entry when tapped.
                    mTVQucikText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            LogUmengAgent.ins().log(LogUmengEnum.jiqirentiwen);
                            QuickListMessageEvent quickListMessageEvent = new QuickListMessageEvent(dataEntry);
                            EventBus.getDefault().post(quickListMessageEvent);
                        }
                    });
                    mLLQuickMessagebg.addView(mTVQucikText);
                }
            }  else if ("quickquestion".equals(mData.paramsMap.get(QUICK_TYPE))) {
                mTVTips.setVisibility(View.VISIBLE);
                mVDivider.setVisibility(View.VISIBLE);
                mLLQuickMessagebg.removeAllViews();
                ExclusiveCustomerServiceResponseEntity exclusiveCustomerServiceEntity =  (ExclusiveCustomerServiceResponseEntity) mData.getCustomCardEntry();
                for (final ExclusiveCustomerServiceDataEntity entity : exclusiveCustomerServiceEntity.getData()) {
                    mTVQucikText = new TextView(itemView.getContext());
                    mTVQucikText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    mTVQucikText.setTextColor(itemView.getContext().getResources().getColor(R.color.account_talk_quicklist_textcolor));
                    mTVQucikText.setPadding(16, 16, 16, 16);
                    mTVQucikText.setText(entity.getQuestion());
                    mTVQucikText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WmdaAgent.onViewClick(v);
                            LogUmengAgent.ins().log(LogUmengEnum.jiqirenhuida);
                            QuickListQuestionEvent quickListQuestionEvent = new QuickListQuestionEvent(entity);
                            EventBus.getDefault().post(quickListQuestionEvent);
                        }
                    });
                    mLLQuickMessagebg.addView(mTVQucikText);
                }
            }  else if ("quick_answer".equals(mData.paramsMap.get(QUICK_TYPE))) {
                mTVTips.setVisibility(View.GONE);
                mVDivider.setVisibility(View.GONE);
                mLLQuickMessagebg.removeAllViews();
                ExclusiveCustomerServiceDataEntity exclusiveCustomerServiceEntity =  (ExclusiveCustomerServiceDataEntity) mData.getCustomCardEntry();
                mTVQucikText = new TextView(itemView.getContext());
                mTVQucikText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mTVQucikText.setTextColor(itemView.getContext().getResources().getColor(R.color.im_chat_edittext_text_color));
                // Adds 3 pixels of extra line spacing and keeps the multiplier at 1.
                mTVQucikText.setLineSpacing(3f, 1.0f);
                mTVQucikText.setText(exclusiveCustomerServiceEntity.getAnswer());
                mLLQuickMessagebg.addView(mTVQucikText);
            } else {
                mTVTips.setVisibility(View.GONE);
                mVDivider.setVisibility(View.GONE);
                mLLQuickMessagebg.removeAllViews();
                ExclusiveCustomerServiceResponseEntity exclusiveCustomerServiceEntity =  (ExclusiveCustomerServiceResponseEntity) mData.getCustomCardEntry();
                mTVQucikText = new TextView(itemView.getContext());
                mTVQucikText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                mTVQucikText.setTextColor(itemView.getContext().getResources().getColor(R.color.im_chat_edittext_text_color));
                mTVQucikText.setLineSpacing(3f, 1.0f);
                mTVQucikText.setText(new Gson().toJson(exclusiveCustomerServiceEntity.getData()));
                mLLQuickMessagebg.addView(mTVQucikText);
            }

        }



    }
}
