/*
 * Shows a screen for editing shop information and hands view setup, listeners, data loading and
 * avatar upload to an UpdateShopInfoModel. Tapping the rl_head view opens a picker limited to one
 * image. When the picker returns under request code 901, the chosen image is shown and uploaded.
 */
package com.soldavik.activity.business;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.soldavik.R;
import com.soldavik.model.business.UpdateShopInfoModel;
import com.utils.StringUtil;
import com.view.base.BaseActivity;
import com.view.picpick.PostPickActivity;
import com.dortefen.wmda.autobury.WmdaAgent;

public class UpdateShopInfoActivity extends BaseActivity<UpdateShopInfoModel> implements View.OnClickListener {
    /**
     * Tags the picker launch; onActivityResult matches it against the literal 901, so both must
     * change together.
     */
    private static final int requestCode = 901;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_shop_info);
        initView();
        initData();
    }
    private void initView(){
        model.initView();
        model.setTitleBar();
        model.setListener();
    }
    private void initData(){
        model.initData();
    }
    @Override
    public UpdateShopInfoModel createModel() {
        return new UpdateShopInfoModel(this);
    }

    @Override
    public void onClick(View v) {
        // Reports the click to WmdaAgent before the view id is handled.
        WmdaAgent.onViewClick(v);
        switch (v.getId()) {
            case R.id.rl_head:
                Intent i = new Intent(UpdateShopInfoActivity.this, PostPickActivity.class);
                // Asks the picker for at most one image.
                i.putExtra("max_number", 1);
                startActivityForResult(i, requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any returned intent carrying picList is used.
        if(901==requestCode){
            if (data != null && StringUtil.isNotEmpty(data.getStringExtra("picList"))) {
                String url = data.getStringExtra("picList");
                if(!TextUtils.isEmpty(url)){
                    // Shows the picked image before uploading it.
                    model.setHeadImage(url);
                    model.uploadAvator(url);

                }
                Log.e("onActivityResult","onActivityResult:  url:"+url);
            }

        }




    }
}
