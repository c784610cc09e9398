/*
 * Binds a consult-order chat card on the right side of the conversation, using the same card
 * fields as the left-side holder. It differs in having no name label, and the avatar is set up
 * without reading the message. setData stores the wrapped message in mImMessage, fills the card
 * and installs the search click handler. It then logs display event 10236 using parameters that
 * getWMDALogMap builds from mImMessage.
 */
package com.soldavik.hychat.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.adapter.ConsultOrderContentAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.extend.ConsultOrderIMMessage;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.ui.glidetransform.GlideRoundTransform;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

public class ChatConsultOrderRightViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_consult_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.iv_consult_order_pic)
    ImageView tvOrderPic;
    @BindView(R.id.iv_consult_order_name)
    TextView tvOrderName;
    @BindView(R.id.iv_consult_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_consult_order_unit)
    TextView rlOrderUnit;
    @BindView(R.id.tv_consult_order_search)
    TextView tvOrderSearch;
    @BindView(R.id.rv_contentList)
    RecyclerView rvContentList;

    /**
     * Replaced on every bind. The click listener installed by the same bind calls getWMDALogMap,
     * which reads this field.
     */
    private IMMessageWrapper mImMessage;

    public ChatConsultOrderRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_consult_order_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // Rewraps the underlying message so the sender and message id can be read through
        // mImMessage. Both data and its wrapper must be non-null.
        mImMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String chatTime = ChatUtils.getChatTime(data);
        // Visibility is set in both directions because a recycled holder may still carry the last
        // state. The label is hidden when getChatTime returns empty.
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);
        // Only the avatar view is passed, so the right-side head does not depend on the message
        // being bound.
        ChatUtils.initRightUser(rightHead);

        // Only consult-order messages may be routed here; any other message type makes this cast
        // throw ClassCastException.
        final ConsultOrderIMMessage imMessage = (ConsultOrderIMMessage) mImMessage.getmIMMessage();

        // 标题
        tvOrderTitle.setText(TextUtils.isEmpty(imMessage.bisTitle) ? "" : imMessage.bisTitle);
        // Null or empty values become "", so each bind overwrites all card text.
        tvOrderName.setText(TextUtils.isEmpty(imMessage.name) ? "" : imMessage.name);
        tvOrderPrice.setText(TextUtils.isEmpty(imMessage.price) ? "" : imMessage.price);
        rlOrderUnit.setText(!TextUtils.isEmpty(imMessage.unit) ? imMessage.unit : "");
        // Loads pic as a bitmap with corners rounded by GlideRoundTransform (argument 6) and cache
        // strategy ALL. The default shop icon is used as both placeholder and error image.
        Glide.with(getContext())
                .load(imMessage.pic)
                .asBitmap()
                .transform(new GlideRoundTransform(getContext(), 6))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.shop_icon_default)
                .error(R.mipmap.shop_icon_default)
                .into(tvOrderPic);
        // A non-null content list, even an empty one, is shown with a new LinearLayoutManager and
        // adapter. A null list hides the RecyclerView.
        if(imMessage.content != null){
            rvContentList.setVisibility(View.VISIBLE);
            rvContentList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            rvContentList.setAdapter(new ConsultOrderContentAdapter(itemView.getContext(), imMessage.content));
        }else{
            rvContentList.setVisibility(View.GONE);
        }
        // Each bind replaces the previous listener, so the closure always uses this bind's
        // imMessage.
        tvOrderSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reaches WmdaAgent in every case. Opening the page and logging event
                // 10237 both require a non-empty bisUrl.
                WmdaAgent.onViewClick(v);
                if (!TextUtils.isEmpty(imMessage.bisUrl)) {
                    getContext().startActivity(CommonHybridActicity.newIntent(getContext(), "", imMessage.bisUrl, "true", "false"));
                    WMDAUtils.points(10237L, itemView.getContext(), getWMDALogMap());
                }
            }
        });

        // 卡片展示埋点
        WMDAUtils.points(10236L, itemView.getContext(), getWMDALogMap());

    }

    /**
     * Returns the shared event parameters. card_type is constant, and cate_id and info_id are
     * always "". cuser_id and msg_id appear only when the message and its sender info are
     * non-null, giving 3 or 5 entries. The id is stringified, so 7 becomes "7".
     */
    private Map<String, String> getWMDALogMap() {

        Map<String, String> map = new HashMap<>(5);
        map.put("cate_id", "");
        map.put("info_id", "");
        if(mImMessage != null && mImMessage.getMessage() != null && mImMessage.getMessage().mSenderInfo != null) {
            map.put("cuser_id", mImMessage.getMessage().mSenderInfo.mUserId);
            map.put("msg_id", "" + mImMessage.getMessage().mMsgId);
        }
        map.put("card_type", "danbaozhifu_card");
        return map;
    }

}
