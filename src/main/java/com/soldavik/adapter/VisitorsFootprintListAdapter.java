/*
 * Renders a RecyclerView list of visitor footprints mixed with two kinds of banner rows. The
 * bean's type field picks the row: -100 gives a top banner, -200 a middle banner, and any other
 * value a visitor row. Visitor rows show the name, time, visit or chat text, an unread badge and
 * either a loaded avatar or an initial on a colour icon. A tap opens chat, while the call and
 * delete buttons only post EventBus events for a subscriber elsewhere to act on. The list is the
 * caller's own object, and binding writes isShow, selectIcon and unReadCount back into the beans,
 * so these values persist across rebinds and are visible to the caller.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.soldavik.R;
import com.soldavik.bean.footprint.VisitorsFootprintBean;
import com.soldavik.hychat.eventbus.CallPhoneEvent;
import com.soldavik.hychat.eventbus.DeleteVisitorsFootprintEvent;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.router.RouterUtil;
import com.soldavik.ui.dialog.CallPhoneDialog;
import com.soldavik.utils.DateUtils;
import com.peltavan.RouterCommonBean;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.maidian.WMDAUtils;
import com.view.base.CommonHybridActicity;
import com.view.commonview.CircleImageView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

public class VisitorsFootprintListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType; TYPE_LABEL and TYPE_MIDDLE both use LabelHolder
     * and differ only in the layout they inflate.
     */
    private static final int TYPE_MESSAGE = 1;
    private static final int TYPE_LABEL = 2;
    private static final int TYPE_MIDDLE = 3;
    /**
     * Holds the same list the constructor received, so changes the caller makes to it show up
     * after a notify call.
     */
    protected List<VisitorsFootprintBean> mList;
    private Activity context;
    /**
     * List kind from the caller: "10" turns on exposure logging and picks click event 17 instead
     * of 18, and the value is also passed along in delete events.
     */
    private String type;


    @Override
    public int getItemViewType(int position) {
        VisitorsFootprintBean item = mList.get(position);
        // Marker values on the bean decide the row kind; -100 gives the top banner, -200 the
        // middle banner, and every other value a visitor row.
        if (item != null && item.type == -100) {
            return TYPE_LABEL;

        } else if(item!=null && item.type==-200){
            return TYPE_MIDDLE;
        }else {
            return TYPE_MESSAGE;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return mList == null ? 0 : mList.size();
    }


    public VisitorsFootprintListAdapter(Activity cxt, CopyOnWriteArrayList<VisitorsFootprintBean> list, String type) {
        mList = list;
        this.context = cxt;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolderByViewType(parent, viewType);
    }

    private RecyclerView.ViewHolder getViewHolderByViewType(ViewGroup parent, int viewType) {
        // Each viewType wraps its own layout; getItemViewType only yields the three codes handled
        // below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_visitors_footprint_layout, parent, false);
        View labelTop = LayoutInflater.from(context).inflate(R.layout.item_visitors_label_layout, parent, false);
        View labelMiddle = LayoutInflater.from(context).inflate(R.layout.item_visitors_labelmiddle_layout, parent, false);
        RecyclerView.ViewHolder vh = null;
        switch (viewType) {
            case TYPE_MESSAGE:
                vh = new VisitorsFootprintViewHolder(view);
                break;
            case TYPE_LABEL:
                vh = new LabelHolder(labelTop);
                break;
            case TYPE_MIDDLE:
                vh = new LabelHolder(labelMiddle);
                break;
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, which follows the viewType chosen in
        // getViewHolderByViewType.
        if (holder instanceof VisitorsFootprintViewHolder) {
            bindDataToItemView(holder, position);
        } else if(holder instanceof LabelHolder) {
            bindLabelView(holder, position);
        }
    }


    private void bindLabelView(RecyclerView.ViewHolder holder, final int position) {
        LabelHolder lHolder = (LabelHolder) holder;
        // Both banner layouts get the same fixed texts, which ask the user to raise their credit
        // score to get more visitors; the adapter position is stored as a tag so the click handler
        // knows where the banner sits.
        lHolder.tvRight.setText("去提升");
        lHolder.tvTitle.setText("提升信用分获取更多访客");
        lHolder.rlRoot.setTag(position);
        lHolder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WmdaAgent.onViewClick(view);
                int pos = (int) view.getTag();
                Map<String, String> params = new HashMap<String, String>();
                // Position 0 is reported as "top" and any other as "mid"; for example, a middle
                // banner bound at position 5 sends pos=mid.
                if (pos == 0) {
                    params.put("pos", "top");
                } else {
                    params.put("pos", "mid");
                }
                // Members (getIsVip == 1) log event 188 and go through the router to a page with
                // its title bar hidden and close button shown; everyone else logs event 189 and
                // opens a hybrid page titled for opening a membership.
                if (UserUtils.getIsVip(context) == 1) {
                    WMDAUtils.points(188L, context, params);
                    RouterCommonBean commonBean = new RouterCommonBean();
                    commonBean.setState("1");
                    commonBean.setJumpType("2");
                    commonBean.setUrl("https://merchant-app.example/app/merchant/task/merchantScore");
                    Map<String, Object> map = new HashMap<>();
                    map.put("isShowTitleBar", "0");
                    map.put("isShowClose", "1");
                    // The extra options are serialised to JSON text because setParams takes a
                    // string.
                    JSONObject params1 = new JSONObject(map);
                    commonBean.setParams(params1.toString());
                    commonBean.setSymbol("sjfc");
                    RouterUtil.Companion.pageTrans(context, commonBean);
                } else {
                    WMDAUtils.points(189L, context, params);
                    Map<String, Object> params2 = new HashMap<String, Object>();
                    params2.put("url", "https://mall.example/intelligentmarket/home/getHomeIndex?source=app_sjt");
                    params2.put("isTitleBarShow", "true");
                    params2.put("isTitleCloseShow", "true");
                    params2.put("title", "开通会员");
                    params2.put("symbol", "selfServiceMall");
                    context.startActivity(CommonHybridActicity.newIntent(context, params2));
                }

            }
        });
    }

    protected void bindDataToItemView(final RecyclerView.ViewHolder holder, int position) {
        final VisitorsFootprintBean footprintBean = mList.get(position);
        // Runs on every bind, but handleExposureLogging reports each bean at most once through its
        // isShow flag.
        handleExposureLogging(footprintBean);

        VisitorsFootprintViewHolder footprintViewHolder = (VisitorsFootprintViewHolder) holder;

        footprintViewHolder.tvFootprintName.setText(footprintBean.cUserName);
        footprintViewHolder.tvFootprintTime.setText(DateUtils.messageTimeFormat(footprintBean.timestamp));

        // 内容展示
        if (TextUtils.isEmpty(footprintBean.imMsg)) {
            // 1. 无聊天记录
            footprintViewHolder.tvFootprintTips.setVisibility(View.GONE);
            // With no chat message, the visit ("visiting city+category") is the main text and the
            // tips line is hidden; with a message, the tips line shows the visit and the main text
            // shows the message. For example, cityName "A" and cateName "B" give 我在访问「AB」.
            String contentStr = String.format("我在访问「%s%s」", footprintBean.cityName, footprintBean.cateName);
            footprintViewHolder.tvFootprintContent.setText(contentStr);
        } else {
            // 2. 有聊天记录
            footprintViewHolder.tvFootprintTips.setVisibility(View.VISIBLE);
            footprintViewHolder.tvFootprintTips.setText(String.format("访问「%s%s」", footprintBean.cityName, footprintBean.cateName));
            footprintViewHolder.tvFootprintContent.setText(footprintBean.imMsg);
        }

        // 设置未读数量
        if (footprintBean.unReadCount > 0) {
            footprintViewHolder.tvFootprintCount.setVisibility(View.VISIBLE);
            footprintViewHolder.tvFootprintCount.setText(String.valueOf(footprintBean.unReadCount));
        } else {
            footprintViewHolder.tvFootprintCount.setVisibility(View.GONE);
        }

        //设置头像
        if (!TextUtils.isEmpty(footprintBean.faceUrl)) {
             // With a URL present, the text initial is hidden and Glide loads the image, using the
             // default user drawable as both placeholder and error image.
             String portraitUrl = footprintBean.faceUrl;
            footprintViewHolder.tvAvator.setVisibility(View.GONE);
            // URLs containing "https:" go through StringUtil.httpstohttp before loading; other
            // URLs load unchanged.
            if (portraitUrl.contains("https:")) {
                portraitUrl = StringUtil.httpstohttp(portraitUrl);
                Glide.with(context)
                        .load(portraitUrl)
                        .placeholder(R.drawable.iv_boy_user)
                        .error(R.drawable.iv_boy_user)
                        .dontAnimate()
                        .into(footprintViewHolder.userAvatar);
            } else {
                Glide.with(context)
                        .load(portraitUrl)
                        .placeholder(R.drawable.iv_boy_user)
                        .error(R.drawable.iv_boy_user)
                        .dontAnimate()
                        .into(footprintViewHolder.userAvatar);
            }
        } else {
            // Clears any earlier Glide request on this recycled view, so a late image cannot
            // replace the colour icon set below.
            Glide.clear(footprintViewHolder.userAvatar);
            footprintViewHolder.tvAvator.setVisibility(View.VISIBLE);
            // Shows the first character of the name as the initial, or blank when the name is null
            // or empty.
            if (StringUtil.isNotEmpty(footprintBean.cUserName) && footprintBean.cUserName.length() > 0) {
                footprintViewHolder.tvAvator.setText(footprintBean.cUserName.substring(0, 1));
            } else {
                footprintViewHolder.tvAvator.setText("");
            }
            // 蓝、黄、橙
            int icon = 0;
            // The colour is picked once per bean: nextInt(3) + 1 yields 1, 2 or 3, and it is saved
            // in selectIcon so rebinding and scrolling keep the same colour. Stored values above 3
            // fall to the yellow default.
            if (footprintBean.selectIcon > 0) {
                icon = footprintBean.selectIcon;
            } else {
                icon = new Random().nextInt(3) + 1;
                footprintBean.selectIcon = icon;
            }
            switch (icon) {
                case 1:
                    footprintViewHolder.userAvatar.setImageResource(R.drawable.blue_usericon);
                    break;
                case 2:
                    footprintViewHolder.userAvatar.setImageResource(R.drawable.yellow_usericon);
                    break;
                case 3:
                    footprintViewHolder.userAvatar.setImageResource(R.drawable.orange_usericon);
                    break;
                default:
                    footprintViewHolder.userAvatar.setImageResource(R.drawable.yellow_usericon);
                    break;
            }
        }

        // 点击进入聊天详情
        if (footprintBean.cUserId > 0) {
            footprintViewHolder.llFootprintItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    WmdaAgent.onViewClick(view);
                    // Logs event 17 for list type "10" and event 18 for any other type.
                    WMDAUtils.points("10".equals(type) ? 17L : 18L, context);
                    Intent chatIntent = HyUiUtil.createToChatActivity(context, 2, String.valueOf(footprintBean.cUserId), 2);
                    // Passes the footprint id as relationId and, when present, referJson, so the
                    // chat screen can link back to this visit.
                    chatIntent.putExtra("isCard", true);
                    chatIntent.putExtra("relationId", footprintBean.id);
                    if (!TextUtils.isEmpty(footprintBean.referJson)) {
                        chatIntent.putExtra("referJson", footprintBean.referJson);
                    }
                    // NEW_TASK is set on the intent before starting the chat screen from the
                    // stored Activity.
                    chatIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(chatIntent);

                    // Clears the unread count locally once chat opens and refreshes the whole list
                    // so the badge disappears.
                    footprintBean.unReadCount = 0;
                    notifyDataSetChanged();
                }
            });
        } else {
            footprintViewHolder.llFootprintItem.setOnClickListener(null);
        }

        //拨打电话
        footprintViewHolder.tvFootprintCallPhone.setVisibility(TextUtils.isEmpty(footprintBean.cphone) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(footprintBean.cphone)) {
            footprintViewHolder.tvFootprintCallPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    WMDAUtils.points(19L, context);
                    // 弹窗- 电话
                    final CallPhoneDialog dialog = new CallPhoneDialog(context, UserUtils.getUmcPhone(context));
                    dialog.setOnDialogClickListener(new CallPhoneDialog.OnDialogClickListener() {
                        @Override
                        public void onDialogClickSure(String phone) {
                            dialog.dismiss();
                            //上报电话号码
                            EventBus.getDefault().post(new CallPhoneEvent(footprintBean.id, phone, footprintBean.cphone));
                        }

                        @Override
                        public void onDialogClickCancel() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
        }

        // 删除点击
        footprintViewHolder.tvFootprintDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Only posts the footprint id and list type; the row is not removed here, so
                // whoever handles the event must update mList and notify the adapter.
                EventBus.getDefault().post(new DeleteVisitorsFootprintEvent(footprintBean.id, type));
            }
        });
    }

    /**
     * 埋点上报
     * @param footprintBean
     */
    private void handleExposureLogging(VisitorsFootprintBean footprintBean) {
        // Fires only for list type "10" and beans not yet shown. isShow is set before reporting,
        // so rebinding the same bean sends nothing more.
        if (!footprintBean.isShow && "10".equals(type)) {
            footprintBean.isShow = true;
            Map<String, String> params = new HashMap<>(4);
            // GTID is the user id followed by the current time in milliseconds, so user "42" at
            // 1700000000000 gives "421700000000000". The timestamp entry reads the clock again and
            // can differ by a millisecond.
            params.put("GTID", UserUtils.getUserId(context) + System.currentTimeMillis() + "");
            params.put("abVersion", "");
            params.put("timestamp", System.currentTimeMillis() + "");
            WMDAUtils.points(7807L, context, params);
        }
    }

    /**
     * Serves both banner layouts, so each of them must contain rl_root, tv_title and tv_right.
     */
    private class LabelHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlRoot;
        TextView tvTitle;
        TextView tvRight;

        public LabelHolder(View itemView) {
            super(itemView);
            rlRoot = (RelativeLayout) itemView.findViewById(R.id.rl_root);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvRight = (TextView) itemView.findViewById(R.id.tv_right);
        }
    }

    /**
     * Looks up each row view once when the holder is created, so bindDataToItemView only sets
     * values and listeners on it.
     */
    public class VisitorsFootprintViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout llFootprintItem;
        CircleImageView userAvatar;
        TextView tvAvator;
        TextView tvFootprintCount;
        TextView tvFootprintName;
        TextView tvFootprintTime;
        TextView tvFootprintContent;
        TextView tvFootprintTips;
        TextView tvFootprintDelete;
        TextView tvFootprintCallPhone;

        public VisitorsFootprintViewHolder(View itemView) {
            super(itemView);
            llFootprintItem = (RelativeLayout) itemView.findViewById(R.id.rl_footprint);
            userAvatar = (CircleImageView) itemView.findViewById(R.id.iv_footprint_avatar);// 头像
            tvAvator = (TextView) itemView.findViewById(R.id.tv_footprint_avatar);// 头像
            tvFootprintCount = (TextView) itemView.findViewById(R.id.tv_footprint_msg_count);// 未读数量
            tvFootprintName = (TextView) itemView.findViewById(R.id.tv_footprint_name);// 用户名
            tvFootprintTime = (TextView) itemView.findViewById(R.id.tv_footprint_msg_time);// 消息时间
            tvFootprintContent = (TextView) itemView.findViewById(R.id.tv_footprint_msg_text);// 聊天足迹内容
            tvFootprintTips = (TextView) itemView.findViewById(R.id.tv_footprint_hasim_tips);// 访问城市-行业
            tvFootprintDelete = (TextView) itemView.findViewById(R.id.tv_footprint_delete);// 删除
            tvFootprintCallPhone = (TextView) itemView.findViewById(R.id.tv_footprint_call_phone);// 拨打电话
        }
    }


}
