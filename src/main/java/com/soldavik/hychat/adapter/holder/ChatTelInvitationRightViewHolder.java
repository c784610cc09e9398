/*
 * Renders an outgoing telephone-invitation chat message as a list row and wires its two taps.
 * setData reads the TelInvitationIMMessage inside the MessageInfo and fills in the time, the
 * user's own avatar, the title, the description and a nested list of service info. It reports an
 * exposure event once per MessageInfo, guarded by isShow. Tapping the row reports a click and
 * opens a hybrid page at shangjizhongxin. Tapping the call icon asks the user to confirm a phone
 * number, posts it with the message's data to the server, and opens the system dialer with the
 * number that comes back; the first such tap also sends recClickTelMsg as a chat text through
 * EventBus.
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
import com.okhttputils.request.PostRequest;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class ChatTelInvitationRightViewHolder extends BaseViewHolder<MessageInfo> {

    /**
     * Replaced on every setData; the click listeners below capture the local imMessage taken from
     * it, so each listener acts on the message bound at that time.
     */
    private IMMessageWrapper mIMMessage;

    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.right_head)
    NetworkImageView rightHead;
    @BindView(R.id.tv_busi_title)
    TextView busiTitle;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.tv_busi_desc)
    TextView busiDesc;
    @BindView(R.id.rv_recInfoList)
    RecyclerView recInfoList;
    @BindView(R.id.iv_busi_call)
    ImageView busiCall;

    /**
     * Binds the annotated fields once per holder; setData then rebinds the same views for each
     * message the holder is reused for.
     */
    public ChatTelInvitationRightViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_chat_tel_invitation_right);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void setData(final MessageInfo data) {
        mIMMessage = new IMMessageWrapper(data.getImMessageWrapper().getmIMMessage());

        String chatTime = ChatUtils.getChatTime(data);
        time.setVisibility(TextUtils.isEmpty(chatTime) ? View.GONE : View.VISIBLE);
        time.setText(chatTime);
        ChatUtils.initRightUser(rightHead);
        // The cast assumes this holder is only given telephone-invitation messages; any other
        // message type throws ClassCastException here.
        final TelInvitationIMMessage imMessage = (TelInvitationIMMessage) mIMMessage.getmIMMessage();

        // isShow stays true on the MessageInfo, so scrolling away and back rebinds the row without
        // sending event 7801 again.
        if (!data.isShow) {
            data.isShow = true;
            // A null logParams is replaced with an empty map so the copy below can be built; the
            // extra keys go into the copy, not the message's own map.
            if (imMessage.logParams == null) {
                imMessage.logParams = new HashMap<String, String>(0);
            }
            Map<String, String> a = new HashMap<>(imMessage.logParams);
            // GTID is the user id string followed by the current milliseconds, e.g. id "42" at
            // 1000 ms gives "421000".
            a.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
            a.put("abVersion", "");
            a.put("timestamp", System.currentTimeMillis() + "");
            WMDAUtils.points(7801, getContext(), a);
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

        // The divider follows only the title, so a message with a description but no title shows
        // no divider.
        line.setVisibility(TextUtils.isEmpty(imMessage.recBusTitle) ? View.GONE : View.VISIBLE);

        // A null list clears the adapter, so a recycled row does not keep showing the previous
        // message's entries.
        if (imMessage.recInfoLDetailist != null) {
            recInfoList.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recInfoList.setAdapter(new TelInvitationServiceInfoAdapter(itemView.getContext(), imMessage.recInfoLDetailist));
        } else {
            recInfoList.setAdapter(null);
        }
        // With an empty shangjizhongxin the tap only records the view click; no event is reported
        // and no page opens.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (!TextUtils.isEmpty(imMessage.shangjizhongxin)) {
                    if (imMessage.logParams == null) {
                        imMessage.logParams = new HashMap<String, String>(0);
                    }
                    Map<String, String> a = new HashMap<>(imMessage.logParams);
                    a.put("GTID", UserUtils.getUserId(getContext()) + System.currentTimeMillis());
                    a.put("abVersion", "");
                    a.put("timestamp", System.currentTimeMillis() + "");
                    WMDAUtils.points(7802, getContext(), a);
                    Map<String, Object> params = new HashMap<>();
                    params.put("url", imMessage.shangjizhongxin);
                    params.put("isTitleBarShow", "true");
                    params.put("isTitleCloseShow", "true");
                    params.put("title", "商机中心");
                    Intent intent = CommonHybridActicity.newIntent(itemView.getContext(), params);
                    itemView.getContext().startActivity(intent);
                }
            }
        });

        // Any non-empty value other than "0" hides the icon; null, empty or "0" shows it.
        // INVISIBLE keeps the icon's space in the layout.
        boolean hidePhoneIcon = !TextUtils.isEmpty(imMessage.hidePhoneIcon) && !"0".equals(imMessage.hidePhoneIcon);
        busiCall.setVisibility(hidePhoneIcon ? View.INVISIBLE : View.VISIBLE);
        busiCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The dialog starts with the number from UserUtils.getUmcPhone; the number the
                // user confirms comes back as phoneBind.
                final CallPhoneDialog dialog = new CallPhoneDialog(itemView.getContext(), UserUtils.getUmcPhone(itemView.getContext()));
                dialog.setOnDialogClickListener(new CallPhoneDialog.OnDialogClickListener() {
                    @Override
                    public void onDialogClickSure(String phoneBind) {
                        dialog.dismiss();
                        // Sends the confirmed number as bPhone together with the message's tel,
                        // channel and infoId.
                        PostRequest request = OkHttpUtils.post("https://api.example/app/business/trace/imphone")
                                .params("bPhone", phoneBind)
                                .params("cPhone", imMessage.getTel())
                                .params("channel", imMessage.getChannel())
                                .params("infoId", imMessage.getInfoId())
                                .params("cPhoneEncrypt", "1");

                        request.execute(new JsonCallback<IMPhomeDataBean>() {

                            @Override
                            public void onResponse(boolean isFromCache, IMPhomeDataBean result, Request request, Response response) {
                                // The dialer opens only when the reply carries a non-empty
                                // data.phone; any other reply is ignored without feedback.
                                if (result != null && result.data != null && !TextUtils.isEmpty(result.data.phone)) {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:" + result.data.phone));
                                    // Checking for a handler first avoids
                                    // ActivityNotFoundException on devices with no dialer.
                                    if (intent.resolveActivity(itemView.getContext().getPackageManager()) != null) {
                                        // 找到了可以处理该action的Activity
                                        itemView.getContext().startActivity(intent); // 调用系统的拨号器
                                    }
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
                // isCall is set as soon as the dialog is shown, whether or not the user confirms,
                // so recClickTelMsg is posted only on the first tap for this message object.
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
