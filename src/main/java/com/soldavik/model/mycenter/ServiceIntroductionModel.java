/*
 * Drives the service-scope description screen that offers to open the service: initView binds the
 * title bar, list and open button, then initData sets up the title, fills the list and registers
 * the button handler. The list lines come from the launching intent's "introductionList" extra,
 * and with a null or empty list no adapter is set. Tapping the button sends an open request;
 * status "0" constructs a BDLocationUtils, starts ServiceAreaActivity and goes back from this
 * screen, while any other non-empty status shows a failure toast.
 */
package com.soldavik.model.mycenter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.soldavik.R;
import com.soldavik.activity.mycenter.ServiceAreaActivity;
import com.soldavik.activity.mycenter.ServiceIntroductionActivity;
import com.soldavik.adapter.ServiceIntroductionAdapter;
import com.view.HYListView;
import com.soldavik.utils.BDLocationUtils;
import com.okhttputils.OkHttpUtils;
import com.utils.PageSwitchUtils;
import com.utils.ToastUtils;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务范围说明实体类
 */
public class ServiceIntroductionModel extends BaseModel {

    /**
     * Owning activity, which supplies the intent extras, the view lookups and the context for
     * requests.
     */
    private ServiceIntroductionActivity context;
    //title
    private TitleBar tb_introduction_bar;
    //list view
    private HYListView lv_service_introduction;
    //按钮
    private Button bt_open_service;

    private ServiceIntroductionAdapter adapter;

    /**
     * Lines passed in by the caller, each shown as one row through ServiceIntroductionAdapter.
     */
    private ArrayList<String> inroductionList;

    public ServiceIntroductionModel(ServiceIntroductionActivity context) {
        this.context = context;
    }

    /**
     * Must run before initData, which uses all three widgets.
     */
    public void initView() {
        tb_introduction_bar = (TitleBar) context.findViewById(R.id.tb_introduction_bar);
        lv_service_introduction = (HYListView)context.findViewById(R.id.lv_service_introduction);
        bt_open_service = (Button)context.findViewById(R.id.bt_open_service);
    }

    public void initData() {
        initTitleBar();
        getData();
        initListener();
    }

    public void initTitleBar(){
        tb_introduction_bar.setImmersive(true);
        tb_introduction_bar.setBackgroundColor(Color.WHITE);
        tb_introduction_bar.setLeftImageResource(R.mipmap.title_back);
        tb_introduction_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                context.onBackPressed();
            }
        });
        tb_introduction_bar.setTitle("服务范围说明");
        tb_introduction_bar.setTitleColor(Color.BLACK);
        tb_introduction_bar.setDividerColor(Color.parseColor("#DFE0E1"));
    }

    private void getData(){

        // A missing extra yields null, and both null and an empty list leave the list view without
        // an adapter.
        inroductionList = (ArrayList<String>)context.getIntent().getSerializableExtra("introductionList");

        if(inroductionList!=null && inroductionList.size()>0){
            adapter = new ServiceIntroductionAdapter(context,inroductionList);
            lv_service_introduction.setAdapter(adapter);
        }
    }

    private void initListener(){

        bt_open_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);

                OkHttpUtils.get("https://merchant.example/app/fwscope/open")
                        .execute(new DialogCallback<TempResponse>(context) {
                            @Override
                            public void onResponse(boolean isFromCache, TempResponse tempResponse, Request request, Response response) {

                                // A null response or an empty status gives the user no feedback at
                                // all.
                                if(tempResponse!=null){
                                    String status = tempResponse.getStatus();
                                    if(!TextUtils.isEmpty(status)){
                                        if(TextUtils.equals(status,"0")){
                                            // On success the area screen is started first, and
                                            // this screen then goes back through onBackPressed.
                                            new BDLocationUtils(context.getApplicationContext());
                                            //跳转到服务区域详情页
                                            PageSwitchUtils.goToActivity(context,ServiceAreaActivity.class);
                                            context.onBackPressed();
                                        }
                                        else {
                                            ToastUtils.showToast("开通失败");
                                        }
                                    }
                                }
                            }
                        });
            }
        });
    }

}
