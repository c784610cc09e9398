/*
 * Lists stored quick-reply messages in a RecyclerView, followed by one extra row that opens
 * QuickReplyModifyActivity to add a new reply. The extra row is dropped once ten replies exist.
 * Deleting a reply first posts its text to the server, and only inside the response callback is
 * the entity removed from the local database by id and a QuickReplyChangeEvent posted. The adapter
 * keeps the caller's list by reference and never edits it itself.
 */
package com.soldavik.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.DialogCallback;
import com.db.dao.QuickReplyEntity;
import com.db.helper.QuickReplyDaoOperate;
import com.soldavik.R;
import com.soldavik.activity.message.QuickReplyModifyActivity;
import com.okhttputils.OkHttpUtils;
import com.okhttputils.request.PostRequest;
import com.utils.PageSwitchUtils;
import com.utils.eventbus.QuickReplyChangeEvent;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.xrecyclerview.SwipeMenuLayout;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

public class QuickReplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity context;
    /**
     * Not copied, so it shows whatever the caller's list holds at bind time; it may be null, which
     * getItemCount and getItemViewType treat as empty.
     */
    List<QuickReplyEntity> quickReplyEntityList;
    /**
     * NORMAL_TYPE rows show one stored reply; END_TYPE is the single add row placed after all
     * replies.
     */
    private static final int NORMAL_TYPE = 0;
    private static final int END_TYPE = 1;


    public QuickReplyAdapter(Activity context, List<QuickReplyEntity> quickReplyEntityList) {
        this.context = context;
        this.quickReplyEntityList = quickReplyEntityList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == NORMAL_TYPE) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_quick_reply, parent, false));
        } else {
            return new ViewHolderAdd(LayoutInflater.from(context).inflate(R.layout.item_quick_reply_add, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            // Position is used directly as a list index because the add row, when shown, always
            // comes after every reply.
            final QuickReplyEntity quickReplyEntity = quickReplyEntityList.get(position);
            final ViewHolder holder1 = (ViewHolder) holder;
            holder1.tv_quick_reply.setText(quickReplyEntity.getMsg());
            holder1.tv_quick_reply_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);

                    // The message text is wrapped in a one-element list, turned into a JSON array,
                    // then URL-encoded into the templateJson parameter; the local delete below
                    // uses the entity id instead.
                    List<String> remove_templates = new ArrayList<>();
                    remove_templates.add(quickReplyEntity.getMsg());
                    PostRequest postRequest = OkHttpUtils.post("https://app.example/app/im/quick_reply_templates/remove")
                            .params("templateJson", URLEncoder.encode(JSON.toJSONString(remove_templates)));


                    // All local changes sit in onResponse, so the stored reply and the row stay as
                    // they are unless this callback runs.
                    postRequest.execute(new DialogCallback<Object>(context) {
                        public void onResponse(boolean fromcache, Object result, Request request, Response response) {

                            LogUmengAgent.ins().log(LogUmengEnum.LOG_KJHF_SHANCHU);
                            QuickReplyDaoOperate.deleteById(quickReplyEntity.getId());
                            // This adapter's list is not changed here; the event is posted so
                            // other code can react, and then the row's swipe menu is closed.
                            EventBus.getDefault().post(new QuickReplyChangeEvent());
                            ((SwipeMenuLayout) (holder1).itemView).quickClose();
                        }
                    });

                }
            });
        } else {
            ((ViewHolderAdd) holder).tv_quick_reply_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    LogUmengAgent.ins().log(LogUmengEnum.LOG_KJHF_JIAYIHANG);
                    // Opens the edit screen with no extra data, so it starts from an empty reply.
                    PageSwitchUtils.goToActivity(context, QuickReplyModifyActivity.class);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        // The trailing "add" row is hidden once 10 replies exist
        if (quickReplyEntityList != null) {
            // With 3 replies there are 4 rows (3 plus the add row); with 10 or more, only the
            // replies are shown.
            if (quickReplyEntityList.size() >= 10) {
                return quickReplyEntityList.size();
            } else {
                return quickReplyEntityList.size() + 1;
            }
        } else {
            // A null list still yields one row, the add row.
            return 1;
        }

    }

    @Override
    public int getItemViewType(int position) {
        int currCount = 0;
        if (quickReplyEntityList != null && quickReplyEntityList.size() > 0) {
            currCount = quickReplyEntityList.size();
        }
        // With 3 replies, position 3 is END_TYPE; with a null or empty list, position 0 is. With
        // 10 or more replies, no position equals the size, so every row is NORMAL_TYPE.
        if (position == currCount) {
            return END_TYPE;
        } else {
            return NORMAL_TYPE;
        }

    }

    /**
     * Holds a reply row, whose root view is cast to SwipeMenuLayout when a delete finishes.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_quick_reply;
        TextView tv_quick_reply_delete;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_quick_reply = itemView.findViewById(R.id.tv_quick_reply);
            tv_quick_reply_delete = itemView.findViewById(R.id.tv_quick_reply_delete);
        }
    }

    /**
     * Holds the add row's clickable text.
     */
    class ViewHolderAdd extends RecyclerView.ViewHolder {
        TextView tv_quick_reply_add;

        public ViewHolderAdd(View itemView) {
            super(itemView);
            tv_quick_reply_add = itemView.findViewById(R.id.tv_quick_reply_add);
        }
    }
}
