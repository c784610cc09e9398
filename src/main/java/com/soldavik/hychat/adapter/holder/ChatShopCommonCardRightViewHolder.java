/*
 * Shows a shop common card message in the right-hand chat row layout, with a time label, a head
 * view and a tree of views built from the card's element list. setData sets up the header on every
 * bind, clears the container and fills it again. createView maps each element's type to a text
 * label or a linear container and recurses into child lists. Clickable views are tagged with their
 * element, and onClick uses the tag's action to send a reply, make a card request or open a page.
 * onClick depends on mIMMessage, which setData assigns, so a bind must come before any click.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.common.gmacs.core.IBangBangManager;
import com.common.gmacs.core.WChatClient;
import com.common.gmacs.msg.data.IMShopCommonCard1Msg;
import com.common.gmacs.msg.data.IMTextMsg;
import com.common.gmacs.parse.message.Message;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.ChatVMUtils;
import com.soldavik.hychat.util.ToastUtil;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatShopCommonCardRightViewHolder extends BaseViewHolder<MessageInfo> implements View.OnClickListener {
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.auto_change_view)
    LinearLayout mAutoChangeView;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;

    /**
     * This is replaced on each bind. onClick reads it to see whether the current message was sent
     * by the local user.
     */
    private IMMessageWrapper mIMMessage;

    public ChatShopCommonCardRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_shop_common_card_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        // The bound item's message is wrapped again here. It must be an IMShopCommonCard1Msg,
        // because it is cast to that type below.
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String temp = ChatUtils.getChatTime(data);
        // The time row is shown only for a non-empty time string. GONE removes it from the layout
        // entirely.
        time.setVisibility(!TextUtils.isEmpty(temp) ? View.VISIBLE : View.GONE);
        time.setText(temp);
        // Only the head view is set up for this side. There is no name view in this layout.
        ChatUtils.initRightUser(rightHead);

        IMShopCommonCard1Msg mIMShopCommonCard1Msg = (IMShopCommonCard1Msg) mIMMessage.getmIMMessage();
        // Removing the old children is required because a reused holder would otherwise still show
        // the previous card's views.
        mAutoChangeView.removeAllViews();
        // A null element list leaves the container empty, which is not an error. Each element adds
        // one child, in order.
        if (mIMShopCommonCard1Msg.mElementList != null) {
            for (IMShopCommonCard1Msg.ElementItem card1ElementItem : mIMShopCommonCard1Msg.mElementList) {
                View vi = createView(card1ElementItem);
                mAutoChangeView.addView(vi);
            }
        }
    }

    /**
     * Builds one unattached view per element according to its type, recursing for container types
     * so that nesting is kept. An unrecognised type yields a blank View with padding, so sibling
     * order is unchanged. Sizes are given in raw pixels.
     */
    private View createView(IMShopCommonCard1Msg.ElementItem mcard1ElementItem) {
        View retView = null;
        switch (mcard1ElementItem.type) {
            // A "group" is a vertical column containing every child element.
            case "group":
                LinearLayout mLinearLayout = new LinearLayout(itemView.getContext());
                mLinearLayout.setOrientation(LinearLayout.VERTICAL);
                for (IMShopCommonCard1Msg.ElementItem mview : mcard1ElementItem.childs) {
                    mLinearLayout.addView(createView(mview));
                }
                mLinearLayout.setPadding(5, 5, 5, 5);
                retView = mLinearLayout;
                break;
            // A "buttons" element is a horizontal row limited to two children. Each child is cast
            // to TextView, so it must be a button, submit or text element.
            case "buttons":
                LinearLayout mLinearLayoutMax2 = new LinearLayout(itemView.getContext());
                mLinearLayoutMax2.setPadding(5, 0, 5, 0);
                mLinearLayoutMax2.setOrientation(LinearLayout.HORIZONTAL);
                int count = 0;
                for (IMShopCommonCard1Msg.ElementItem mview : mcard1ElementItem.childs) {
                    // For example, with four children, the first two are added at count 0 and 1.
                    // When count reaches 2 the loop exits, and the last two are dropped.
                    if (count >= 2) {
                        break;
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.leftMargin = 5;
                    params.rightMargin = 5;
                    TextView mTextView = (TextView) createView(mview);
                    mTextView.setLayoutParams(params);
                    mLinearLayoutMax2.addView(mTextView);
                    count++;

                }
                // Applied after the children, this replaces the earlier padding. The row ends with
                // 10 pixels at the bottom.
                mLinearLayoutMax2.setPadding(5, 5, 5, 10);
                retView = mLinearLayoutMax2;
                break;
            // "button" and "submit" both become a single styled label that is truncated with an
            // ellipsis at the end.
            case "button":
            case "submit":
                TextView tv = new TextView(itemView.getContext());
                tv.setText(mcard1ElementItem.text);
                tv.setTextColor(itemView.getContext().getResources().getColor(R.color.shop_common_card_button_text));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.shop_card1_button_size));
                tv.setBackgroundResource(R.drawable.shop_common_card_bt);
                tv.setSingleLine();
                tv.setEllipsize(TextUtils.TruncateAt.END);
                // The listener and the tag go together. onClick casts the tag to an ElementItem,
                // so any view using this listener needs one.
                tv.setOnClickListener(this);
                tv.setTag(mcard1ElementItem);
                retView = tv;
                break;
            case "text":
                TextView tv2 = new TextView(itemView.getContext());
                tv2.setText(mcard1ElementItem.text);
                // A text element without an action is black, and one with an action uses the
                // button colour. An empty action matches no case in onClick, so clicking it only
                // triggers the tracking call.
                if (TextUtils.isEmpty(mcard1ElementItem.action)) {
                    tv2.setTextColor(Color.BLACK);
                } else {
                    tv2.setTextColor(itemView.getContext().getResources().getColor(R.color.shop_common_card_button_text));
                }

                tv2.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.getContext().getResources()
                        .getDimensionPixelSize(R.dimen.shop_card1_text_size));
                tv2.setGravity(Gravity.LEFT);
                tv2.setPadding(5, 5, 5, 5);

                tv2.setOnClickListener(this);
                tv2.setTag(mcard1ElementItem);

                retView = tv2;
                break;
            // A "submits" element places all of its children side by side, with no cap and no
            // margins.
            case "submits":
                LinearLayout mLinearLayoutHor = new LinearLayout(itemView.getContext());
                mLinearLayoutHor.setPadding(5, 0, 5, 0);
                mLinearLayoutHor.setOrientation(LinearLayout.HORIZONTAL);
                for (IMShopCommonCard1Msg.ElementItem mview : mcard1ElementItem.childs) {
                    mLinearLayoutHor.addView(createView(mview));

                }
                mLinearLayoutHor.setPadding(5, 5, 5, 5);

                retView = mLinearLayoutHor;
                break;
            default:
                View vi = new View(itemView.getContext());
                vi.setPadding(5, 5, 5, 5);
                retView = vi;
                break;
        }
        return retView;
    }

    @Override
    public void onClick(View v) {
        // WmdaAgent receives every click before any other check runs.
        WmdaAgent.onViewClick(v);

        // Cards sent by the local user react to clicks only through the WmdaAgent call above.
        if (mIMMessage.getMessage().isSentBySelf) return;
        IMShopCommonCard1Msg.ElementItem mcard1ElementItem = (IMShopCommonCard1Msg.ElementItem) v.getTag();
        // Dispatches on the element's action. Actions other than these three do nothing.
        switch (mcard1ElementItem.action) {
            case "sendMsg":
                IMTextMsg msg = new IMTextMsg();
                msg.mMsg = mcard1ElementItem.text;
                // qaLog is carried in the reply's extra as JSON. A null qaLog is dropped by
                // org.json, which leaves "{}".
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("qaLog", mcard1ElementItem.qaLog);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                msg.extra = jsonObject.toString();
                // The recipient id and source are read from the ChatVMUtils singleton. The device
                // id is empty.
                Message.MessageUserInfo userInfo = new Message.MessageUserInfo();
                userInfo.mDeviceId = "";
                userInfo.mUserId = ChatVMUtils.INSTANCE.getSendToUserId();
                userInfo.mUserSource = ChatVMUtils.INSTANCE.getSendToSource();

                // The reply is sent through client 0's message manager for the shop parameters,
                // using the talk type from ChatVMUtils.
                WChatClient.at(0).getMessageManager(ChatVMUtils.INSTANCE.getShopParams()).sendIMMsg(
                        ChatVMUtils.INSTANCE.getTalkType(), msg, "", userInfo, null, null
                );
                break;
            case "ajax":
                // Sends the element's actionData and actionPostData as a card request and shows
                // the outcome in a toast.
                WChatClient.at(0).getBangBangManager().smartCardRequestSession(ChatVMUtils.INSTANCE.getShopParams(), mcard1ElementItem.actionData, mcard1ElementItem.actionPostData, new IBangBangManager.BangBangCallback() {
                    @Override
                    public void done(int errCode, String errMsg, String serviceInfo) {
                        // If errCode is 0, the toast shows the msg field of serviceInfo. For
                        // example, {"msg":"done"} shows "done", and an absent field shows "". Any
                        // other code shows the given errMsg. If the JSON is invalid, a fixed
                        // message is shown instead.
                        if (errCode == 0) {
                            try {
                                JSONObject object = new JSONObject(serviceInfo);
                                object.optInt("code");
                                String message = object.optString("msg");
                                errMsg = message;
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                                errMsg = "json解析失败";
                            }
                        }
                        ToastUtil.showToast(errMsg);
                    }
                });
                break;
            case "openURL":
                // Starts CommonHybridActicity from the row's context, passing the element's text
                // and actionData.
                Intent mintent = CommonHybridActicity.newIntent(itemView.getContext(), mcard1ElementItem.text, mcard1ElementItem.actionData);
                itemView.getContext().startActivity(mintent);
                break;
        }
    }
}
