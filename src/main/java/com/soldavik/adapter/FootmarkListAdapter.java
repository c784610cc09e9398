package com.soldavik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.db.dao.FootmarkEntity;
import com.db.dao.gen.FootmarkEntityDao;
import com.db.helper.FootmarkDaoOperate;
import com.google.gson.Gson;
import com.soldavik.R;
import com.soldavik.hychat.entity.ReferBeanEntity;
import com.soldavik.hychat.entity.ReferEntity;
import com.soldavik.hychat.eventbus.RefreshFootmarkEvent;
import com.soldavik.hychat.util.HyUiUtil;
import com.soldavik.utils.DateUtils;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.StringUtil;
import com.utils.UserUtils;
import com.utils.eventbus.RefreshTraceFreeEvent;
import com.utils.eventbus.RefreshTraceLocalEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CircleImageView;
import com.view.xrecyclerview.BaseRecyclerViewAdapter;
import com.view.xrecyclerview.SwipeMenuLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Adapter for footmark rows. cardState is added to every database key built here as the last "_"
 * part, and it decides which refresh event a row click posts: 0 posts RefreshTraceLocalEvent, any
 * other value posts RefreshTraceFreeEvent.
 */
public class FootmarkListAdapter extends BaseRecyclerViewAdapter<FootmarkEntity, FootmarkListAdapter.FootmarkViewHolder> {

    private Context context;
    private int cardState;
    /**
     * One value shared by all rows. It is set only when a bind reads a stored avatar color, and
     * every row's click sends it as "iconColor".
     */
    private String colorIcon;

    public FootmarkListAdapter(Context context, ArrayList<FootmarkEntity> data, int state) {
        super(context, data);
        this.context = context;
        // Keeps the caller's list by reference, so changes the caller makes to it show up on the
        // next bind.
        mList = data;
        cardState = state;
    }

    @Override
    public int getItemCount() {
        // A null list means zero rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public FootmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FootmarkViewHolder(inflateItemView(
                parent, R.layout.footmark_item_layout));
    }

    @Override
    protected void bindDataToItemView(final FootmarkViewHolder footmarkViewHolder, final int position) {
        final FootmarkEntity footmarkEntity = mList.get(position);
        // Badge rules: with no unread count, isDeleted 0 (unread, per the click handler) shows the
        // blue "新" badge and 1 hides it. A nonzero count shows the number in a bubble.
        if (footmarkEntity.getUnreadCount() == 0) {

            if (footmarkEntity.getIsDeleted() == 0) {
                footmarkViewHolder.tvFootmarkCount.setText("新");
                footmarkViewHolder.tvFootmarkCount.setVisibility(View.VISIBLE);
                footmarkViewHolder.tvFootmarkCount.setBackground(context.getResources().getDrawable(R.drawable.gmacs_blue_new));
            } else {
                footmarkViewHolder.tvFootmarkCount.setVisibility(View.GONE);
            }
        } else {
            footmarkViewHolder.tvFootmarkCount.setVisibility(View.VISIBLE);
            footmarkViewHolder.tvFootmarkCount.setText(footmarkEntity.getUnreadCount() + "");
            footmarkViewHolder.tvFootmarkCount.setBackground(context.getResources().getDrawable(R.drawable.gmacs_bg_bubble));
        }
        footmarkViewHolder.tvFootmarkName.setText(footmarkEntity.getcUserName());
        // traceTime must be a numeric string; Long.parseLong throws NumberFormatException on null
        // or non-digits.
        footmarkViewHolder.tvFootmarkTime.setText(DateUtils.messageTimeFormat(Long.parseLong(footmarkEntity.getTraceTime())));

        // A null URL, an empty URL and the literal text "null" all count as "no avatar", which
        // shows the name's first character on a colored icon.
        if (footmarkEntity.getFaceUrl() == null || footmarkEntity.getFaceUrl().equals("") || footmarkEntity.getFaceUrl().equals("null")) {// 默认头像逻辑
            footmarkViewHolder.tvAvator.setVisibility(View.VISIBLE);
            if (StringUtil.isNotEmpty(footmarkEntity.getcUserName()) && footmarkEntity.getcUserName().length() > 0) {
                footmarkViewHolder.tvAvator.setText(footmarkEntity.getcUserName().substring(0, 1));
            }
            final String userAvatarHead = footmarkEntity.getbUserId();
            final String userId = footmarkEntity.getcUserId();
            // Key is bUserId_cUserId_cardState, e.g. "b1_c9_0".
            String index_b_c = userAvatarHead + "_" + userId + "_" + cardState;
            WhereCondition whereCondition = FootmarkEntityDao.Properties.Index_b_c_trace.eq(index_b_c);
            List<FootmarkEntity> footmarkEntities = FootmarkDaoOperate.queryByCondition(context, whereCondition);
            // No stored record: choose a random color and write it onto this entity through
            // updateData.
            if (footmarkEntities == null || footmarkEntities.size() == 0) {

                Random r = new Random();
                // nextInt(3) is 0..2, so random is 1..3; the default case is only a fallback.
                int random = r.nextInt(3) + 1;
                String avatarColor = "";
                switch (random) {
                    case 1:
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.blue_usericon);
                        avatarColor = "blue";
                        break;
                    case 2:
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.yellow_usericon);
                        avatarColor = "yellow";
                        break;
                    case 3:
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.orange_usericon);
                        avatarColor = "orange";
                        break;
                    default:
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.yellow_usericon);
                        avatarColor = "yellow";

                        break;
                }
                footmarkEntity.setAvatarColor(avatarColor);
                FootmarkDaoOperate.updateData(context, footmarkEntity);

            } else {
                // When several records match, the last one wins. Null becomes "" because a switch
                // on a null String throws NullPointerException.
                colorIcon = footmarkEntities.get(footmarkEntities.size() - 1).getAvatarColor();// 先获取记录中的头像颜色
                if (colorIcon == null) {
                    colorIcon = "";
                }
                switch (colorIcon) {
                    case "blue":
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.blue_usericon);
                        break;
                    case "yellow":
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.yellow_usericon);
                        break;
                    case "orange":
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.orange_usericon);
                        break;
                    default:
                        footmarkViewHolder.userAvatar.setImageResource(R.drawable.yellow_usericon);

                        break;
                }

            }

        } else {
            footmarkViewHolder.tvAvator.setVisibility(View.GONE);
            final String faceUrl = footmarkEntity.getFaceUrl();
            // URLs containing "https:" are first passed through StringUtil.httpstohttp; otherwise
            // both branches load the same way.
            if (faceUrl.contains("https:")) {
                String httpFaceUrl = StringUtil.httpstohttp(footmarkEntity.getFaceUrl());

                // A SimpleTarget is not bound to the view, so the loaded drawable is applied by
                // hand in onResourceReady.
                Glide.with(context).load(httpFaceUrl)
                        .placeholder(R.drawable.iv_boy_user).error(R.drawable.iv_boy_user)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                footmarkViewHolder.userAvatar.setImageDrawable(resource);
                            }
                        });

            } else {
                Glide.with(context).load(faceUrl)
                        .placeholder(R.drawable.iv_boy_user).error(R.drawable.iv_boy_user)
                        .into(new SimpleTarget<GlideDrawable>() {
                            @Override
                            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                footmarkViewHolder.userAvatar.setImageDrawable(resource);
                            }
                        });

            }

        }

        // Without chat content the tips line is hidden, and the content line shows the visit text
        // only when both cityId and cateId are non-empty. With chat content, the visit text moves
        // to the tips line and the chat text fills the content line.
        if (StringUtil.isEmpty(footmarkEntity.getChatContent())) {
            footmarkViewHolder.tvFootmarkTips.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(footmarkEntity.getCityId()) && !StringUtil.isEmpty(footmarkEntity.getCateId())) {
                footmarkViewHolder.tvFootmarkContent.setText("我在访问" + footmarkEntity.getCityId() + " " + footmarkEntity.getCateId());
            } else {
                footmarkViewHolder.tvFootmarkContent.setText("");
            }

        } else {
            footmarkViewHolder.tvFootmarkTips.setVisibility(View.VISIBLE);
            footmarkViewHolder.tvFootmarkTips.setText("访问 " + footmarkEntity.getCityId() + " " + footmarkEntity.getCateId());
            footmarkViewHolder.tvFootmarkContent.setText(footmarkEntity.getChatContent());
        }

        // Row click: log, mark the stored record read, open the chat when the chat screen is
        // HyChatActivity, then always post the refresh events.
        footmarkViewHolder.llFootmarkItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                LogUmengAgent.ins().log(LogUmengEnum.FKZJ.getEventid(), LogUmengAgent.ins().genKeyValueMap("FKZJ_XXTJ", "FKZJ_XXDJ"));
                if (footmarkEntity != null) {
                    if (cardState == 0)
                        LogUmengAgent.ins().log(LogUmengEnum.BDFK_amount);
                    else LogUmengAgent.ins().log(LogUmengEnum.MFSJ_amount);

                    LogUmengAgent.ins().log(LogUmengEnum.FKZJ_DJ);
                    // This key uses the logged-in user id, not the entity's bUserId.
                    String b_c_trace_state = UserUtils.getUserId(context) + "_" + footmarkEntity.getcUserId() + "_" + cardState;
                    WhereCondition whereCondition = FootmarkEntityDao.Properties.Index_b_c_trace.eq(b_c_trace_state);
                    List<FootmarkEntity> list = FootmarkDaoOperate.queryByCondition(context, whereCondition);
                    if (list != null && list.size() > 0) {
                        FootmarkEntity footmark = list.get(list.size() - 1);
                        // After either branch, the record has unread count 0 and isDeleted 1.
                        if (footmark.getUnreadCount() > 0) {//有未读消息量
                            footmark.setUnreadCount(0);
                            footmark.setIsDeleted((byte) 1);
                        } else {//无消息量时,0：未读  1：已读
                            if (footmark.getIsDeleted() == 0) {
                                footmark.setIsDeleted((byte) 1);
                            }
                        }
                        FootmarkDaoOperate.updateData(context, footmark);
                    }
                    if (HyUiUtil.getChatClassName().endsWith("HyChatActivity")) {
                        Intent intent = HyUiUtil.createToChatActivity(context, 2, footmarkEntity.getCUserId(), 2);
                        String invatation = footmarkEntity.getInvatation();
                        // invatation must hold non-empty JSON. Gson returns null for null or empty
                        // input, and the next line would then throw.
                        ReferBeanEntity referBeanEntity = new Gson().fromJson(invatation, ReferBeanEntity.class);
                        if (referBeanEntity.getFlow_source() == null) {
                            // A ReferBeanEntity instance is needed only because Extra is an inner
                            // class and needs an enclosing instance. Both IMEI fields get the
                            // device UUID, and product_id is "1".
                            ReferBeanEntity referBeanEntity1 = new ReferBeanEntity();
                            ReferBeanEntity.Extra extra = referBeanEntity1.new Extra();
                            extra.setChannel_id(AppInfoUtils.getChannelId(context));
                            extra.setIMEI(DeviceUuidFactory.getInstance().getDeviceUuidString());
                            extra.setIMEI_extend(DeviceUuidFactory.getInstance().getDeviceUuidString());
                            extra.setProduct_id("1");
                            referBeanEntity.setFlow_source(extra);
                        }
                        ReferEntity referEntity = new ReferEntity();
                        referEntity.setInvatation(referBeanEntity);
                        // The refer data is sent twice: as a JSON string under "refer" and as an
                        // object under "referBean".
                        intent.putExtra("refer", new Gson().toJson(referEntity));
                        intent.putExtra("isCard", true);
                        intent.putExtra("cUserId", footmarkEntity.getcUserId());
                        intent.putExtra("referBean", referBeanEntity);//传入referbean
                        intent.putExtra("iconColor", colorIcon);
                        // Needed because context may not be an Activity. Starting an activity from
                        // a non-Activity context without this flag throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
                RefreshFootmarkEvent refreshFootmarkEvent = new RefreshFootmarkEvent();
                // The event carries the adapter position captured when this row was bound.
                refreshFootmarkEvent.setData(position);
                EventBus.getDefault().post(refreshFootmarkEvent);
                if(cardState==0)//本地
                    EventBus.getDefault().post(new RefreshTraceLocalEvent());
                else
                    EventBus.getDefault().post(new RefreshTraceFreeEvent());
            }
        });
        // The delete listener also keeps the bind-time position and holder.
        footmarkViewHolder.tvFootmarkDelete.setOnClickListener(new OnDeleteItemClickListener(position, footmarkViewHolder));

    }

    /**
     * Sets status 1 on every record for this user, cUserId and cardState. Does nothing when the
     * list is null, the position is past the end, or the entry is null.
     */
    private void setDeletedFlagInDB(int position) {
        if (mList != null && position < mList.size() && mList.get(position) != null) {
            String b_c_trace_state = UserUtils.getUserId(context) + "_" + mList.get(position).getcUserId() + "_" + cardState;
            WhereCondition whereCondition = FootmarkEntityDao.Properties.Index_b_c_trace.eq(b_c_trace_state);
            List<FootmarkEntity> footmarkList = FootmarkDaoOperate.queryByCondition(context, whereCondition);
            for (FootmarkEntity entity : footmarkList) {
                entity.setStatus((byte) 1);
                FootmarkDaoOperate.updateData(context, entity);
            }
        }
    }


    /** 收起该行左滑出的删除菜单 */
    private void closeDelMenu(FootmarkViewHolder footmarkViewHolder, int position) {
        ((SwipeMenuLayout) footmarkViewHolder.itemView).quickClose();
    }

    /**
     * Caches the views of footmark_item_layout so they are looked up once per holder.
     */
    public class FootmarkViewHolder extends SparseArrayViewHolder {
        RelativeLayout llFootmarkItem;
        CircleImageView userAvatar;
        TextView tvAvator;
        TextView tvFootmarkCount;
        TextView tvFootmarkName;
        TextView tvFootmarkTime;
        TextView tvFootmarkContent;
        TextView tvFootmarkTips;
        TextView tvFootmarkDelete;

        public FootmarkViewHolder(View itemView) {
            super(itemView);
            llFootmarkItem = (RelativeLayout) itemView.findViewById(R.id.rl_footmark);
            userAvatar = (CircleImageView) itemView.findViewById(R.id.iv_footmark_avatar);
            tvAvator = (TextView) itemView.findViewById(R.id.tv_footmark_avatar);
            tvFootmarkCount = (TextView) itemView.findViewById(R.id.tv_footmark_msg_count);
            tvFootmarkName = (TextView) itemView.findViewById(R.id.tv_footmark_name);
            tvFootmarkTime = (TextView) itemView.findViewById(R.id.tv_footmark_msg_time);
            tvFootmarkContent = (TextView) itemView.findViewById(R.id.tv_footmark_msg_text);
            tvFootmarkTips = (TextView) itemView.findViewById(R.id.tv_footmark_hasim_tips);
            tvFootmarkDelete = (TextView) itemView.findViewById(R.id.tv_footmark_delete);
        }
    }

    /**
     * Delete order: flag the records in the database first, then closeDelMenu, then post the
     * FootmarkEntity itself on EventBus. Subscribers receive it by its type, and the entity is
     * read from mList after closeDelMenu returns.
     */
    private class OnDeleteItemClickListener implements View.OnClickListener {
        int position;
        FootmarkViewHolder footmarkViewHolder;


        public OnDeleteItemClickListener(int position, FootmarkViewHolder footmarkViewHolder) {
            this.position = position;
            this.footmarkViewHolder = footmarkViewHolder;
        }

        @Override
        public void onClick(View v) {
            WmdaAgent.onViewClick(v);
            setDeletedFlagInDB(position);//删除
            closeDelMenu(footmarkViewHolder, position);
            EventBus.getDefault().post(mList.get(position));
            LogUmengAgent.ins().log(LogUmengEnum.FKZJ_SC);
        }
    }
}
