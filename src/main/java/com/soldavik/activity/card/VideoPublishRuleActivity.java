/*
 * Shows the video publishing rules for one listing and, once the user confirms, opens
 * CardVideoActivity with that listing. The extras arrive as a map under the PARAMS key that holds
 * a nested params map. initIntent reads the listing id from that map, and parseBean copies its
 * other fields into an InfoListBean. A missing level or an empty id finishes the activity before
 * any view is set up. Confirming logs an event, passes the id and bean on, and closes this page.
 */
package com.soldavik.activity.card;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.base.IMvpBasePresenter;
import com.base.MvpBaseActivity;
import com.soldavik.R;
import com.soldavik.bean.InfoListBean;
import com.utils.ToastUtils;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.commonview.CommonTitleBarBuilder;
import com.view.commonview.TitleBar;
import com.dortefen.huangye.route.annotation.RouterPage;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.HashMap;

/**
 * Registers this page with the router under the postingitempic key.
 */
@RouterPage(key="postingitempic")
public class VideoPublishRuleActivity extends MvpBaseActivity implements View.OnClickListener
{
    /**
     * Extra key whose value must be a HashMap that holds a nested "params" HashMap.
     */
    private static final String KEY = "PARAMS";

    private String mInfoId;

    private InfoListBean mCurrentInfo;

    private TitleBar mTitleBar;
    private Button mBtnOK;

    @Override
    protected int getLayoutResId()
    {
        return R.layout.activity_video_publish_rule;
    }

    @Override
    protected IMvpBasePresenter initPresenter()
    {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // initIntent has already called finish when it returns true, so view setup and listeners
        // are skipped.
        if(initIntent())
        {
            return;
        }
        initView();
        initListener();
    }

    /**
     * Returns true after finishing the activity when the bundle, the PARAMS map, the nested params
     * map or the infoId is missing. For example, an Integer infoId of 0 becomes "0" and passes,
     * while an absent key gives null and finishes.
     */
    private boolean initIntent()
    {
        Bundle mBundle = getIntent().getExtras();
        if(mBundle==null)
        {
            finish();
            return true;
        }
        HashMap PARAMS = (HashMap)mBundle.get(KEY);
        if(PARAMS==null)
        {
            finish();
            return true;
        }
        HashMap params = (HashMap) PARAMS.get("params");
        if(params==null)
        {
            finish();
            return true;
        }
        // Any value type is accepted through String.valueOf, but a null value stays null rather
        // than becoming text, so the empty check below catches it.
        mInfoId = params.get("infoId") == null ? null : String.valueOf(params.get("infoId"));
        if(TextUtils.isEmpty(mInfoId))
        {
            finish();
            return true;
        }
        parseBean(params);
        return false;
    }

    /**
     * Fields are read with direct casts, so each value must already have the type its setter
     * takes. The first failed cast stops the filling: the fields after it stay unset, and the
     * partly filled bean is still used.
     */
    private void parseBean(HashMap params)
    {
        try
        {
            mCurrentInfo = new InfoListBean();
            mCurrentInfo.setInfoId(mInfoId);
            mCurrentInfo.setCpcPv((String) params.get("cpcPv"));
            mCurrentInfo.setCpcClickRate((String) params.get("cpcClickRate"));
            mCurrentInfo.setClickPrice((String) params.get("clickPrice"));
            mCurrentInfo.setJzShow((Integer) params.get("jzShow"));
            mCurrentInfo.setMaxVideoNum((Integer) params.get("maxVideoNum"));
            mCurrentInfo.setPic((String) params.get("pic"));
            mCurrentInfo.setShareContent((String) params.get("shareContent"));
            mCurrentInfo.setShareUrl((String) params.get("shareUrl"));
            mCurrentInfo.setSortId((String) params.get("sortId"));
            mCurrentInfo.setAddDate((String) params.get("addDate"));
            mCurrentInfo.setCouponConsume((String) params.get("couponConsume"));
            // Unlike the casts around it, pv goes through String.valueOf, so a numeric value is
            // accepted here.
            mCurrentInfo.setPv(String.valueOf(params.get("pv")));
            mCurrentInfo.setConsume((String) params.get("consume"));
            mCurrentInfo.setCanShowVideo((Integer) params.get("canShowVideo"));
            mCurrentInfo.setAuditState((Integer) params.get("auditState"));
            mCurrentInfo.setShowVideoNum((Integer) params.get("showVideoNum"));
            mCurrentInfo.setShowJZResult((Integer) params.get("showJZResult"));
            mCurrentInfo.setYouxian((Integer) params.get("youxian"));
            mCurrentInfo.setTopShow((Integer) params.get("topShow"));
            mCurrentInfo.setAuditFailMsg((String) params.get("auditFailMsg"));
            mCurrentInfo.setTitle((String) params.get("title"));
        }
        catch (Exception e)
        {

        }
    }

    @Override
    public void initView()
    {
        mTitleBar = (TitleBar) findViewById(R.id.tb_title);
        mBtnOK = (Button)findViewById(R.id.btn_ok);
        mTitleBar.setTitle("视频发布规则");
        CommonTitleBarBuilder.makeCommonTitleBar(mTitleBar, this);
    }

    @Override
    public void initData()
    {

    }

    @Override
    public void initListener()
    {
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void showToast(String msg)
    {
        ToastUtils.showToast(msg);
    }

    @Override
    public void onClick(View v)
    {
        // Reports the click to WmdaAgent before acting on it.
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_ok) {
            LogUmengAgent.ins().log(LogUmengEnum.SP.getEventid(), LogUmengAgent.ins().genKeyValueMap("SP_POST", "SP_POST_AGREE"));
            // mCurrentInfo goes in as an extra, so InfoListBean must be Serializable or Parcelable
            // for this putExtra call to compile.
            Intent intent = new Intent(this, CardVideoActivity.class);
            intent.putExtra("infoId",mInfoId);
            intent.putExtra("infoBean",mCurrentInfo);
            startActivity(intent);
            // Finishing here removes the rules page, so pressing back from CardVideoActivity does
            // not return to it.
            finish();
        }
    }
}
