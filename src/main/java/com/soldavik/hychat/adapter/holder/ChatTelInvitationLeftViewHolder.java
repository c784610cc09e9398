/*
 * Shows an incoming phone-invitation card: time, sender, business title, description, a divider
 * tied to the title, and a nested list of service info. An exposure point is logged once per
 * MessageInfo through its isShow flag. A tap on the card opens the business-center hybrid page
 * from the first usable of two links. The call icon opens a dialog prefilled with the user's
 * phone, and confirming posts both numbers to a trace endpoint and opens the dialer with the
 * returned number. The first call-icon tap per message also posts recClickTelMsg as a text message
 * through EventBus, guarded by isCall.
 */
package com.soldavik.hychat.adapter.holder;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braretec.callback.JsonCallback;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.soldavik.R;
import com.soldavik.bean.card.IMPhomeDataBean;
import com.soldavik.hychat.adapter.TelInvitationServiceInfoAdapter;
import com.soldavik.hychat.entity.MessageInfo;
import com.soldavik.hychat.entity.wrapper.IMMessageWrapper;
import com.soldavik.hychat.eventbus.SendTextMessageEvent;
import com.soldavik.hychat.extend.TelInvitationIMMessage;
import com.soldavik.hychat.ui.widget.NetworkImageView;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.ui.dialog.CallPhoneDialog;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChatTelInvitationLeftViewHolder extends BaseViewHolder<MessageInfo> {
    @BindView(R.id.left_head)
    NetworkImageView leftHead;
    @BindView(R.id.left_name)
    TextView leftName;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.tv_busi_title)
    TextView busiTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.rv_recInfoList)
    RecyclerView recInfoList;
    @BindView(R.id.tv_busi_desc)
    TextView busiDesc;
    @BindView(R.id.iv_busi_call)
    ImageView busiCall;

    public ChatTelInvitationLeftViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_tel_invitation_left);
        ButterKnife.bind(this, itemView);
    }

    private IMMessageWrapper mIMMessage;

    @Override
    public void setData(final MessageInfo data) {
        // A new wrapper around the same underlying message, so flags such as isCall and logParams
        // set below are written to the shared message object.
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());
        String label = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(label) ? View.GONE : View.VISIBLE);
        time.setText(label);
        ChatUtils.initLeftUser(leftHead, leftName, data);


        final TelInvitationIMMessage imMessage = (TelInvitationIMMessage) mIMMessage.getmIMMessage();
        // isShow lives on the MessageInfo, not the holder, so rebinding or recycling does not log
        // the exposure again for the same message.
        if (!data.isShow) {
            data.isShow = true;
            // A missing logParams is replaced with an empty map. The copy below keeps the GTID,
            // abVersion and timestamp keys out of the message's own map.
            if (imMessage.logParams == null)
                imMessage.logParams = new HashMap<>(0);
            Map<String, String> mWmdaParams = new HashMap<>(imMessage.logParams);
            mWmdaParams.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
            mWmdaParams.put("abVersion", "");
            mWmdaParams.put("timestamp", "" + System.currentTimeMillis());
            WMDAUtils.points(7801, getContext(), mWmdaParams);
        }
        if (TextUtils.isEmpty(imMessage.recBusTitle)) {
            busiTitle.setVisibility(View.GONE);
        } else {
            busiTitle.setVisibility(View.VISIBLE);
            busiTitle.setText(imMessage.recBusTitle);
        }
        if (TextUtils.isEmpty(imMessage.recBusDesc)) {
            busiDesc.setVisibility(View.GONE);
        } else {
            busiDesc.setVisibility(View.VISIBLE);
            busiDesc.setText(imMessage.recBusDesc);
        }
        // The divider follows the title, not the description: with no title there is no divider,
        // even when a description is shown.
        line.setVisibility(TextUtils.isEmpty(imMessage.recBusTitle) ? View.GONE : View.VISIBLE);
        if (imMessage.recInfoLDetailist != null) {
            recInfoList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recInfoList.setAdapter(new TelInvitationServiceInfoAdapter(itemView.getContext(), imMessage.recInfoLDetailist));
        } else {
            // Clearing the adapter stops a recycled holder from showing the previous message's
            // list.
            recInfoList.setAdapter(null);
        }
        // The listener is replaced on every bind so it always uses this bind's imMessage.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                //商机中心
                if (!TextUtils.isEmpty(imMessage.shangjizhongxin) && imMessage.shangjizhongxin.startsWith("http")) {
                    if (imMessage.logParams == null)
                        imMessage.logParams = new HashMap<>(0);
                    Map<String, String> mWmdaParams = new HashMap<>(imMessage.logParams);
                    mWmdaParams.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                    mWmdaParams.put("abVersion", "");
                    mWmdaParams.put("timestamp", "" + System.currentTimeMillis());
                    WMDAUtils.points(7802, getContext(), mWmdaParams);

                    final Map<String, Object> extraParams = new HashMap<>();
                    extraParams.put("url", imMessage.shangjizhongxin);
                    extraParams.put("isTitleBarShow", "true");
                    extraParams.put("isTitleCloseShow", "true");
                    extraParams.put("title", "商机中心");
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), extraParams);
                    itemView.getContext().startActivity(intent);
                } else if (!TextUtils.isEmpty(imMessage.shangjicenterforshangjiatong)) {
                    if (imMessage.logParams == null)
                        imMessage.logParams = new HashMap<>(0);
                    Map<String, String> mWmdaParams = new HashMap<>(imMessage.logParams);
                    mWmdaParams.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                    mWmdaParams.put("abVersion", "");
                    mWmdaParams.put("timestamp", "" + System.currentTimeMillis());
                    WMDAUtils.points(7802, getContext(), mWmdaParams);

                    final Map<String, Object> extraParams = new HashMap<>();
                    extraParams.put("url", imMessage.shangjicenterforshangjiatong);
                    extraParams.put("isTitleBarShow", "true");
                    extraParams.put("isTitleCloseShow", "true");
                    extraParams.put("title", "商机中心");
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), extraParams);
                    itemView.getContext().startActivity(intent);
                }
            }
        });
        // The icon shows when hidePhoneIcon is empty or "0", and any other value hides it.
        // INVISIBLE keeps its space, so the layout does not shift.
        boolean showBicall = TextUtils.isEmpty(imMessage.hidePhoneIcon) || "0".equals(imMessage.hidePhoneIcon);
        busiCall.setVisibility(!showBicall ? View.INVISIBLE : View.VISIBLE);
        busiCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                final CallPhoneDialog dialog = new CallPhoneDialog(itemView.getContext(), UserUtils.getUmcPhone(itemView.getContext()));
                dialog.setOnDialogClickListener(new CallPhoneDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickSure(final String phoneNumber) {
                        dialog.dismiss();

                        // cPhoneEncrypt "1" goes with the message's tel. The dialer opens only if
                        // the reply carries data.phone; a null bean, missing data or empty phone
                        // ends with nothing shown.
                        OkHttpUtils.post("https://hyapp.platform.example/app/business/trace/imphone")
                                .params("bPhone", phoneNumber)
                                .params("cPhone", imMessage.getTel())
                                .params("channel", imMessage.getChannel())
                                .params("infoId", imMessage.getInfoId())
                                .params("cPhoneEncrypt", "1")
                                .execute(new JsonCallback<IMPhomeDataBean>() {

                                    @Override
                                    public void onResponse(boolean isFromCache, IMPhomeDataBean iMPhomeDataBean, Request request, Response response) {
                                        if (iMPhomeDataBean == null
                                                || iMPhomeDataBean.data == null
                                                || TextUtils.isEmpty(iMPhomeDataBean.data.phone)) {
                                            return;
                                        }

                                        // ACTION_DIAL only fills in the dialer and does not place
                                        // the call. Checking resolveActivity avoids
                                        // ActivityNotFoundException on devices with no dialer.
                                        Intent dialIntent = new Intent("android.intent.action.DIAL");

                                        dialIntent.setData(Uri.parse("tel:" + iMPhomeDataBean.data.phone));
                                        if (dialIntent.resolveActivity(itemView.getContext().getPackageManager()) != null) {
                                            itemView.getContext().startActivity(dialIntent);
                                        }

                                    }
                                });
                    }

                    @Override
                    public void onDialogClickCancel() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // This runs on the first tap, whether or not the dialog is later confirmed. isCall
                // is set even when recClickTelMsg is empty, so the message is never sent on a
                // later tap.
                if (!imMessage.isCall) {
                    if (!TextUtils.isEmpty(imMessage.recClickTelMsg)) {
                        EventBus.getDefault().post(new SendTextMessageEvent(imMessage.recClickTelMsg));
                    }
                    imMessage.isCall = true;
                }
            }
        });
    }
}
