/*
 * Drives a screen that lists stored quick replies. initView looks up the title bar and list from
 * the activity's layout. initData styles the title bar and fills the list from the local store
 * through an adapter, and refreshData reloads that same list in place. initView must run before
 * initData, and initData before refreshData, because each one uses fields that the earlier call
 * sets.
 */
package com.soldavik.model.message;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.db.dao.QuickReplyEntity;
import com.db.helper.QuickReplyDaoOperate;
import com.soldavik.R;
import com.soldavik.adapter.QuickReplyAdapter;
import com.view.base.BaseModel;
import com.view.commonview.CommonDecoration;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

public class QuickReplyModel extends BaseModel{

    /**
     * Passed to the adapter when it is built, so refreshData clears and refills this same list
     * object instead of assigning a new one.
     */
    List<QuickReplyEntity> quickReplyEntityList;
    QuickReplyAdapter adapter;
    TitleBar tb_quick_reply;
    RecyclerView rv_quick_reply;
    private Activity activity;

    public QuickReplyModel(Activity activity){
        this.activity=activity;
    }

    public void initView(){
        tb_quick_reply=activity.findViewById(R.id.tb_quick_reply);
        rv_quick_reply=activity.findViewById(R.id.rv_quick_reply);
    }

    public void initData(){
        bindTitleData();
        rv_quick_reply.setLayoutManager(new LinearLayoutManager(activity));
        CommonDecoration commonDecoration=new CommonDecoration(activity);
        rv_quick_reply.addItemDecoration(commonDecoration);
        quickReplyEntityList = QuickReplyDaoOperate.getAllList();
        adapter=new QuickReplyAdapter(activity,quickReplyEntityList);
        rv_quick_reply.setAdapter(adapter);

    }
    private void bindTitleData(){
        // Title bar setup mirrors the edit screen's: white background, back arrow, black title and
        // a light divider.
        tb_quick_reply.setImmersive(true);
        tb_quick_reply.setBackgroundColor(0xffffffff);
        tb_quick_reply.setLeftImageResource(R.mipmap.title_back);
        tb_quick_reply.setTitle("快捷回复");
        tb_quick_reply.setTitleColor(0xff000000);
        tb_quick_reply.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The back arrow goes through the activity's normal back handling, so it behaves
                // like the system back key.
                activity.onBackPressed();
            }
        });
        tb_quick_reply.setDividerColor(Color.parseColor("#DFE0E1"));
    }
    public void refreshData(){
        quickReplyEntityList.clear();
        quickReplyEntityList.addAll(QuickReplyDaoOperate.getAllList());
        // A full data-set notification is used because the whole list content may have changed,
        // not just single rows.
        adapter.notifyDataSetChanged();
    }
}
